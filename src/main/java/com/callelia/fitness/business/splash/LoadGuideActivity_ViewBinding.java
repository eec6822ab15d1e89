/*
 * Finds the guide screen's views by id, casts each to its expected type and stores it in the
 * activity's fields. It wires the join button's clicks to the activity's onClick through a
 * debouncing listener. The one-argument constructor searches the window's decor view. unbind
 * clears every field and the click listener, and may run only once.
 */
package com.callelia.fitness.business.splash;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class LoadGuideActivity_ViewBinding implements Unbinder {
  private LoadGuideActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View loadGuideRegistView;

  @UiThread
  public LoadGuideActivity_ViewBinding(LoadGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadGuideActivity_ViewBinding(final LoadGuideActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or of the wrong type; the text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.load_guide_viewpager, "field 'mViewPager'", UltraViewPager.class);
    target.mPageTabLayout = Utils.findRequiredViewAsType(source, R.id.load_guide_page_layout, "field 'mPageTabLayout'", LinearLayout.class);
    target.load_guide_icon = Utils.findRequiredViewAsType(source, R.id.load_guide_icon, "field 'load_guide_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.load_guide_regist, "field 'load_guide_regist' and method 'onClick'");
    target.load_guide_regist = Utils.castView(view, R.id.load_guide_regist, "field 'load_guide_regist'", Button.class);
    loadGuideRegistView = view;
    // Debouncing collapses clicks that arrive in quick succession into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_api_select = Utils.findRequiredViewAsType(source, R.id.layout_api_select, "field 'layout_api_select'", LinearLayout.class);
    target.radioGroupApi = Utils.findRequiredViewAsType(source, R.id.radio_group_api, "field 'radioGroupApi'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    LoadGuideActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPageTabLayout = null;
    target.load_guide_icon = null;
    target.load_guide_regist = null;
    target.layout_api_select = null;
    target.radioGroupApi = null;

    // Removes the listener so the button stops referring to the activity.
    loadGuideRegistView.setOnClickListener(null);
    loadGuideRegistView = null;
  }
}
