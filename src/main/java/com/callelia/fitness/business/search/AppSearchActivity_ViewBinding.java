/*
 * Binds AppSearchActivity's views by id from a root view and wires up its click handling. Each
 * bound field is looked up and cast as required, so a missing view fails at once. Three clickable
 * views forward to the activity's onClick through debouncing listeners and are kept in fields so
 * that unbind can detach them. unbind clears every bound field and the target, and a second call
 * throws.
 */
package com.callelia.fitness.business.search;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.callelia.fitness.R;
import com.callelia.fitness.view.FlowLayout;

public class AppSearchActivity_ViewBinding implements Unbinder {
  private AppSearchActivity target;

  private View view2131296637;

  private View view2131296636;

  private View view2131296470;

  public AppSearchActivity_ViewBinding(AppSearchActivity target) {
    // Uses the window's decor view as the root, so this constructor only finds the views once the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public AppSearchActivity_ViewBinding(final AppSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEditText'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'searchLayout'", RelativeLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.app_search_records_flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.app_search_result_layout, "field 'resultLayout'", LinearLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.app_search_result_category, "field 'mTabs'", CommonTabLayout.class);
    target.resultViewPager = Utils.findRequiredViewAsType(source, R.id.app_search_result_viewpager, "field 'resultViewPager'", ViewPager.class);
    // This view is both a bound field and a click target, so a single lookup serves both and the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.btn_clear_keyword, "field 'clearEditTextInput' and method 'onClick'");
    target.clearEditTextInput = view;
    view2131296637 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchRecordContainer = Utils.findRequiredViewAsType(source, R.id.rl_search_record_container, "field 'searchRecordContainer'", RelativeLayout.class);
    // The cancel view and the clear-records view are only click targets and get no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onClick'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_search_clear_records_text, "method 'onClick'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppSearchActivity target = this.target;
    // Because target is set to null just below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.searchLayout = null;
    target.mFlowLayout = null;
    target.resultLayout = null;
    target.mTabs = null;
    target.resultViewPager = null;
    target.clearEditTextInput = null;
    target.searchRecordContainer = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
