/*
 * Looks up the views of a ServeMainFragment layout by resource id through ButterKnife and stores
 * each one in the fragment field of the same name, then sets those same fields back to null when
 * unbind is called. The constructor must run on the fragment's inflated root view before any code
 * reads these fields. unbind must run once, when that view goes away, so the fragment no longer
 * holds views of a destroyed layout. The fields filled in the constructor match the fields cleared
 * in unbind one for one, so adding or removing a view means changing both lists.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServeMainFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private ServeMainFragment target;

  /**
   * Every lookup here is required. If the layout under source has no view with that id, or the
   * view is not of the requested class, binding fails with an error whose text includes the quoted
   * field description. A layout change that drops or retypes a view therefore shows up at bind
   * time, not later as a null field.
   */
  public ServeMainFragment_ViewBinding(ServeMainFragment target, View source) {
    this.target = target;

    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // Each container and each of its child views is looked up on its own from the same source, so
    // only the ids decide which view lands in which field, not where a view sits in the hierarchy.
    target.serve_main_left_layout = Utils.findRequiredViewAsType(source, R.id.serve_main_left_layout, "field 'serve_main_left_layout'", LinearLayout.class);
    target.serve_main_left_iv = Utils.findRequiredViewAsType(source, R.id.serve_main_left_iv, "field 'serve_main_left_iv'", ImageView.class);
    target.serve_main_left_tv = Utils.findRequiredViewAsType(source, R.id.serve_main_left_tv, "field 'serve_main_left_tv'", TextView.class);
    target.serve_main_customer_iv = Utils.findRequiredViewAsType(source, R.id.serve_main_customer_iv, "field 'serve_main_customer_iv'", ImageView.class);
    target.serve_main_day_layout = Utils.findRequiredViewAsType(source, R.id.serve_main_day_layout, "field 'serve_main_day_layout'", RelativeLayout.class);
    target.serve_main_day_tv = Utils.findRequiredViewAsType(source, R.id.serve_main_day_tv, "field 'serve_main_day_tv'", TextView.class);
    target.serve_main_index_layout = Utils.findRequiredViewAsType(source, R.id.serve_main_index_layout, "field 'serve_main_index_layout'", RelativeLayout.class);
    target.serve_main_index_three_layout = Utils.findRequiredViewAsType(source, R.id.serve_main_index_three_layout, "field 'serve_main_index_three_layout'", RelativeLayout.class);
    target.serve_main_sport_layout = Utils.findRequiredViewAsType(source, R.id.serve_main_sport_layout, "field 'serve_main_sport_layout'", LinearLayout.class);
    target.serve_main_sport_count_layout = Utils.findRequiredViewAsType(source, R.id.serve_main_sport_count_layout, "field 'serve_main_sport_count_layout'", LinearLayout.class);
    target.serve_main_sport_count_tv = Utils.findRequiredViewAsType(source, R.id.serve_main_sport_count_tv, "field 'serve_main_sport_count_tv'", TextView.class);
    target.serve_main_sport_day_tv = Utils.findRequiredViewAsType(source, R.id.serve_main_sport_day_tv, "field 'serve_main_sport_day_tv'", TextView.class);
    // Buttons are only stored as fields here and get no click listener, so any click handling has
    // to be attached by the fragment.
    target.serve_main_sport_center_btn = Utils.findRequiredViewAsType(source, R.id.serve_main_sport_center_btn, "field 'serve_main_sport_center_btn'", Button.class);
    target.serve_main_diet_layout = Utils.findRequiredViewAsType(source, R.id.serve_main_diet_layout, "field 'serve_main_diet_layout'", LinearLayout.class);
    target.serve_main_diet_clock_iv = Utils.findRequiredViewAsType(source, R.id.serve_main_diet_clock_iv, "field 'serve_main_diet_clock_iv'", ImageView.class);
    target.serve_main_clockin_layout = Utils.findRequiredViewAsType(source, R.id.serve_main_clockin_layout, "field 'serve_main_clockin_layout'", LinearLayout.class);
    target.serve_main_clockin_count_tv = Utils.findRequiredViewAsType(source, R.id.serve_main_clockin_count_tv, "field 'serve_main_clockin_count_tv'", TextView.class);
    target.serve_main_clockin_percent_tv = Utils.findRequiredViewAsType(source, R.id.serve_main_clockin_percent_tv, "field 'serve_main_clockin_percent_tv'", TextView.class);
    target.serve_main_clockin_question_layout = Utils.findRequiredViewAsType(source, R.id.serve_main_clockin_question_layout, "field 'serve_main_clockin_question_layout'", LinearLayout.class);
    target.serve_main_clockin_detail_btn = Utils.findRequiredViewAsType(source, R.id.serve_main_clockin_detail_btn, "field 'serve_main_clockin_detail_btn'", Button.class);
    target.serve_main_course_layout = Utils.findRequiredViewAsType(source, R.id.serve_main_course_layout, "field 'serve_main_course_layout'", LinearLayout.class);
    target.serve_main_course_count_tv = Utils.findRequiredViewAsType(source, R.id.serve_main_course_count_tv, "field 'serve_main_course_count_tv'", TextView.class);
    target.serve_main_course_desc_btn = Utils.findRequiredViewAsType(source, R.id.serve_main_course_desc_btn, "field 'serve_main_course_desc_btn'", Button.class);
  }

  /**
   * May be called at most once per binding; it returns every bound field of the fragment to null
   * so the views of a torn-down layout are no longer referenced from it.
   */
  @Override
  public void unbind() {
    ServeMainFragment target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, and the local copy is used for the field resets
    // below.
    this.target = null;

    // Every field set in the constructor is reset here. A field added to only one list would
    // either keep a stale view or never be bound.
    target.app_bar_layout = null;
    target.tab_layout = null;
    target.view_pager = null;
    target.serve_main_left_layout = null;
    target.serve_main_left_iv = null;
    target.serve_main_left_tv = null;
    target.serve_main_customer_iv = null;
    target.serve_main_day_layout = null;
    target.serve_main_day_tv = null;
    target.serve_main_index_layout = null;
    target.serve_main_index_three_layout = null;
    target.serve_main_sport_layout = null;
    target.serve_main_sport_count_layout = null;
    target.serve_main_sport_count_tv = null;
    target.serve_main_sport_day_tv = null;
    target.serve_main_sport_center_btn = null;
    target.serve_main_diet_layout = null;
    target.serve_main_diet_clock_iv = null;
    target.serve_main_clockin_layout = null;
    target.serve_main_clockin_count_tv = null;
    target.serve_main_clockin_percent_tv = null;
    target.serve_main_clockin_question_layout = null;
    target.serve_main_clockin_detail_btn = null;
    target.serve_main_course_layout = null;
    target.serve_main_course_count_tv = null;
    target.serve_main_course_desc_btn = null;
  }
}
