/*
 * Binds LoadGuideActivity's pager, page indicator, login and register controls and the API
 * selection group, and routes clicks on the login and register views to target.onClick. Both
 * listeners call the same method with the clicked view, so the activity tells the two apart from
 * that view. unbind later nulls the seven fields.
 */
package com.callelia.fitness.qingplus.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class LoadGuideActivity_ViewBinding<T extends com.callelia.fitness.qingplus.main.LoadGuideActivity> implements Unbinder {
  protected T target;

  /**
   * target is final because the anonymous listeners below capture it to call onClick.
   */
  public LoadGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the field name is
    // given for the error message.
    view = Utils.findRequiredView(source, R.id.load_guide_viewpager, "field 'mViewPager'");
    target.mViewPager = Utils.castView(view, R.id.load_guide_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.load_guide_page_layout, "field 'mPageTabLayout'");
    target.mPageTabLayout = Utils.castView(view, R.id.load_guide_page_layout, "field 'mPageTabLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.load_guide_login, "field 'load_guide_login' and method 'onClick'");
    // The login control is a LinearLayout, not a Button, so the listener goes on that whole
    // layout.
    target.load_guide_login = Utils.castView(view, R.id.load_guide_login, "field 'load_guide_login'", LinearLayout.class);
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the target
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_guide_regist, "field 'load_guide_regist' and method 'onClick'");
    // The register control must be a Button, or castView fails binding.
    target.load_guide_regist = Utils.castView(view, R.id.load_guide_regist, "field 'load_guide_regist'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The API selection layout and both radio groups are bound without listeners here.
    view = Utils.findRequiredView(source, R.id.layout_api_select, "field 'layout_api_select'");
    target.layout_api_select = Utils.castView(view, R.id.layout_api_select, "field 'layout_api_select'", LinearLayout.class);
    // radio_group_api and radio_group_qmall must both be RadioGroups.
    view = Utils.findRequiredView(source, R.id.radio_group_api, "field 'radioGroupApi'");
    target.radioGroupApi = Utils.castView(view, R.id.radio_group_api, "field 'radioGroupApi'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.radio_group_qmall, "field 'radioGroupQmall'");
    target.radioGroupQmall = Utils.castView(view, R.id.radio_group_qmall, "field 'radioGroupQmall'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw at the check above.
    this.target = null;
    // Only the view fields are cleared. The click listeners set in bind stay attached to the
    // views.
    target.mViewPager = null;
    target.mPageTabLayout = null;
    // The listeners captured target itself, so a click after unbind still reaches onClick, where
    // these fields are now null.
    target.load_guide_login = null;
    target.load_guide_regist = null;
    target.layout_api_select = null;
    target.radioGroupApi = null;
    target.radioGroupQmall = null;
  }
}
