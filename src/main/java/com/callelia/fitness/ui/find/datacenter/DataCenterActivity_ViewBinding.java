/*
 * Wires a DataCenterActivity to its inflated layout. The constructor looks up fifty-five views by
 * id, checks each against its expected class and stores it in a field of the activity. It also
 * attaches a DebouncingOnClickListener to thirteen views, all forwarding to the single
 * target.onClick. Lookups run top to bottom, so a missing id throws partway and leaves only the
 * earlier fields set. unbind clears the fifty-five fields once, while the listeners stay on their
 * views.
 */
package com.callelia.fitness.ui.find.datacenter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.find.datacenter.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.ui.find.datacenter.linechart.WeightGraphView;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.VerticalScrollView;
import com.callelia.fitness.view.WrapContentHitghViewPager;

/**
 * T is the activity type. The direct field assignments below compile only because the activity's
 * fields are visible from this package, so they cannot be made private.
 */
public class DataCenterActivity_ViewBinding<T extends DataCenterActivity> implements Unbinder {
  protected T target;

  /**
   * source must be the root view holding every id looked up below; target is final because the
   * anonymous listeners capture it and call onClick on it.
   */
  public DataCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView calls findViewById on source and throws IllegalStateException when that
    // returns null. The quoted text only names the field in the message; for example, a layout
    // without data_my_weight fails with a message mentioning field 'mMyweightTv'.
    view = Utils.findRequiredView(source, R.id.data_my_weight, "field 'mMyweightTv'");
    // castView casts the found view to TextView and throws IllegalStateException naming the field
    // if the view has another class.
    target.mMyweightTv = (TextView) Utils.castView(view, R.id.data_my_weight, "field 'mMyweightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_my_weight_right, "field 'mMyWeightRightTv'");
    target.mMyWeightRightTv = (TextView) Utils.castView(view, R.id.data_my_weight_right, "field 'mMyWeightRightTv'", TextView.class);
    // This id serves both as a field and as a click source, so the description names both, and a
    // failed lookup reports that the field and the onClick method were being bound.
    view = Utils.findRequiredView(source, R.id.data_edit_my_weight_btn, "field 'mEditWeightBtn' and method 'onClick'");
    target.mEditWeightBtn = (ImageButton) Utils.castView(view, R.id.data_edit_my_weight_btn, "field 'mEditWeightBtn'", ImageButton.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onClick receives mEditWeightBtn itself and can
        // tell it apart from the other twelve sources by id.
        target.onClick(p0);
      }
    });
    // This layout and mEditWeightBtn both forward to onClick with different views, so a handler
    // that switches on id has to list both data_edit_my_weight_btn and data_edit_my_weight_layout
    // to treat them alike.
    view = Utils.findRequiredView(source, R.id.data_edit_my_weight_layout, "field 'mEditWeightLayout' and method 'onClick'");
    target.mEditWeightLayout = (LinearLayout) Utils.castView(view, R.id.data_edit_my_weight_layout, "field 'mEditWeightLayout'", LinearLayout.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_my_po_describe_tv, "field 'mMyPoDescribeTv'");
    target.mMyPoDescribeTv = (TextView) Utils.castView(view, R.id.data_my_po_describe_tv, "field 'mMyPoDescribeTv'", TextView.class);
    // The image gets a listener, but data_my_po_layout, bound further down, only gets a field in
    // this binding.
    view = Utils.findRequiredView(source, R.id.data_my_po_img, "field 'mMyPoIv' and method 'onClick'");
    target.mMyPoIv = (ImageView) Utils.castView(view, R.id.data_my_po_img, "field 'mMyPoIv'", ImageView.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_my_task_schedule, "field 'mMyTaskscheduleTv'");
    target.mMyTaskscheduleTv = (TextView) Utils.castView(view, R.id.data_my_task_schedule, "field 'mMyTaskscheduleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_my_po_layout, "field 'mMyPoLayout'");
    target.mMyPoLayout = (RelativeLayout) Utils.castView(view, R.id.data_my_po_layout, "field 'mMyPoLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.data_my_ecercise_all_cals_tv, "field 'mExerciseAllCalsTv'");
    target.mExerciseAllCalsTv = (TextView) Utils.castView(view, R.id.data_my_ecercise_all_cals_tv, "field 'mExerciseAllCalsTv'", TextView.class);
    // The id, not the field name, decides what is found: mExercixeDoCalsTv is filled from
    // data_my_task, and mMyTaskscheduleTv above from data_my_task_schedule.
    view = Utils.findRequiredView(source, R.id.data_my_task, "field 'mExercixeDoCalsTv'");
    target.mExercixeDoCalsTv = (TextView) Utils.castView(view, R.id.data_my_task, "field 'mExercixeDoCalsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_my_body_sence_all_cals, "field 'mBodySenceCalsTv'");
    target.mBodySenceCalsTv = (TextView) Utils.castView(view, R.id.data_my_body_sence_all_cals, "field 'mBodySenceCalsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_my_body_sence_layout, "field 'mBodySenceCalsLayout'");
    target.mBodySenceCalsLayout = (RelativeLayout) Utils.castView(view, R.id.data_my_body_sence_layout, "field 'mBodySenceCalsLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.data_my_ped_all_cals, "field 'mPedCalsTv'");
    target.mPedCalsTv = (TextView) Utils.castView(view, R.id.data_my_ped_all_cals, "field 'mPedCalsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_my_ped_all_steps, "field 'mPedStepsTv'");
    target.mPedStepsTv = (TextView) Utils.castView(view, R.id.data_my_ped_all_steps, "field 'mPedStepsTv'", TextView.class);
    // castView checks against ScrollListView, so the layout must declare this id with that class
    // or a subclass; a plain ListView here would throw.
    view = Utils.findRequiredView(source, R.id.data_my_other_personal_sport_listview, "field 'mPersonalSportLv'");
    target.mPersonalSportLv = (ScrollListView) Utils.castView(view, R.id.data_my_other_personal_sport_listview, "field 'mPersonalSportLv'", ScrollListView.class);
    // mAddPersonalSportTv is both stored and clickable, and a missing id reports both uses in the
    // exception.
    view = Utils.findRequiredView(source, R.id.data_my_add_personal_sport, "field 'mAddPersonalSportTv' and method 'onClick'");
    target.mAddPersonalSportTv = (TextView) Utils.castView(view, R.id.data_my_add_personal_sport, "field 'mAddPersonalSportTv'", TextView.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_my_trainning_cals, "field 'mTrainingCalsTv'");
    target.mTrainingCalsTv = (TextView) Utils.castView(view, R.id.data_my_trainning_cals, "field 'mTrainingCalsTv'", TextView.class);
    // The four meal layouts and the four calorie texts after them are bound by separate ids and
    // get fields only, with no listener here.
    view = Utils.findRequiredView(source, R.id.data_breakfast_layout, "field 'mBreakFastLayout'");
    target.mBreakFastLayout = (LinearLayout) Utils.castView(view, R.id.data_breakfast_layout, "field 'mBreakFastLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.data_lunch_layout, "field 'mLunchLayout'");
    target.mLunchLayout = (LinearLayout) Utils.castView(view, R.id.data_lunch_layout, "field 'mLunchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.data_dinner_layout, "field 'mDinnerLayout'");
    target.mDinnerLayout = (LinearLayout) Utils.castView(view, R.id.data_dinner_layout, "field 'mDinnerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.data_nutrition_layout, "field 'mNutritionLayout'");
    target.mNutritionLayout = (LinearLayout) Utils.castView(view, R.id.data_nutrition_layout, "field 'mNutritionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.data_my_breakfast_cal, "field 'mBreakFastTv'");
    target.mBreakFastTv = (TextView) Utils.castView(view, R.id.data_my_breakfast_cal, "field 'mBreakFastTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_my_lunch_cal, "field 'mLunchTv'");
    target.mLunchTv = (TextView) Utils.castView(view, R.id.data_my_lunch_cal, "field 'mLunchTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_my_dinner_cal, "field 'mDinnerTv'");
    target.mDinnerTv = (TextView) Utils.castView(view, R.id.data_my_dinner_cal, "field 'mDinnerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_my_nutrition_cal, "field 'mNutritionTv'");
    target.mNutritionTv = (TextView) Utils.castView(view, R.id.data_my_nutrition_cal, "field 'mNutritionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_my_all_recipe, "field 'mAllRecipeCalsTv'");
    target.mAllRecipeCalsTv = (TextView) Utils.castView(view, R.id.data_my_all_recipe, "field 'mAllRecipeCalsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_my_target_recipe, "field 'mTargetRecipeTv'");
    target.mTargetRecipeTv = (TextView) Utils.castView(view, R.id.data_my_target_recipe, "field 'mTargetRecipeTv'", TextView.class);
    // Like mPersonalSportLv, mOtherLv must be a ScrollListView in the layout or castView throws.
    view = Utils.findRequiredView(source, R.id.data_my_other_food_listview, "field 'mOtherLv'");
    target.mOtherLv = (ScrollListView) Utils.castView(view, R.id.data_my_other_food_listview, "field 'mOtherLv'", ScrollListView.class);
    // The milestone layout gets a listener; mMilestoneText, bound next, does not.
    view = Utils.findRequiredView(source, R.id.data_milestone_layout, "field 'mMilestoneLayout' and method 'onClick'");
    target.mMilestoneLayout = (RelativeLayout) Utils.castView(view, R.id.data_milestone_layout, "field 'mMilestoneLayout'", RelativeLayout.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_milestone_text, "field 'mMilestoneText'");
    target.mMilestoneText = (TextView) Utils.castView(view, R.id.data_milestone_text, "field 'mMilestoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_date_title, "field 'mDateTitleLayout'");
    target.mDateTitleLayout = (RelativeLayout) Utils.castView(view, R.id.select_date_title, "field 'mDateTitleLayout'", RelativeLayout.class);
    // R.id.calendar_day is cast to WrapContentHitghViewPager and stored as mViewPager, so changing
    // the widget class in the layout needs the field type and this cast to change with it.
    view = Utils.findRequiredView(source, R.id.calendar_day, "field 'mViewPager'");
    target.mViewPager = (WrapContentHitghViewPager) Utils.castView(view, R.id.calendar_day, "field 'mViewPager'", WrapContentHitghViewPager.class);
    // The previous-month and next-month buttons both route to onClick, which receives the pressed
    // ImageButton and so can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.last_month_btn, "field 'mLastMonthBtn' and method 'onClick'");
    target.mLastMonthBtn = (ImageButton) Utils.castView(view, R.id.last_month_btn, "field 'mLastMonthBtn'", ImageButton.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_month_btn, "field 'mNextMonthBtn' and method 'onClick'");
    target.mNextMonthBtn = (ImageButton) Utils.castView(view, R.id.next_month_btn, "field 'mNextMonthBtn'", ImageButton.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back text is a click source too; because of the shared debounce flag, a tap on it before
    // the re-enable task from another bound click has run is dropped.
    view = Utils.findRequiredView(source, R.id.act_data_center_back, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = (TextView) Utils.castView(view, R.id.act_data_center_back, "field 'mBackBtn'", TextView.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The jump-to-today text forwards its click to the same onClick as the other twelve sources.
    view = Utils.findRequiredView(source, R.id.act_data_center_to_today_tv, "field 'mToTodayTv' and method 'onClick'");
    target.mToTodayTv = (TextView) Utils.castView(view, R.id.act_data_center_to_today_tv, "field 'mToTodayTv'", TextView.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two title texts, the two week GridViews and the week date layout that follow are fields
    // only; the grids must be android.widget.GridView or a subclass in the layout.
    view = Utils.findRequiredView(source, R.id.select_date_title_text, "field 'mSelectDateText'");
    target.mSelectDateText = (TextView) Utils.castView(view, R.id.select_date_title_text, "field 'mSelectDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendar_date_title_text, "field 'mCalendarDateText'");
    target.mCalendarDateText = (TextView) Utils.castView(view, R.id.calendar_date_title_text, "field 'mCalendarDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendar_week, "field 'mWeekGView'");
    target.mWeekGView = (GridView) Utils.castView(view, R.id.calendar_week, "field 'mWeekGView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.calendar_week_date_gv, "field 'mWeekDateGView'");
    target.mWeekDateGView = (GridView) Utils.castView(view, R.id.calendar_week_date_gv, "field 'mWeekDateGView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.calendar_week_date_layout, "field 'mWeekDateLayout'");
    target.mWeekDateLayout = (LinearLayout) Utils.castView(view, R.id.calendar_week_date_layout, "field 'mWeekDateLayout'", LinearLayout.class);
    // The view with id scrollView is stored as mPullLayout and must be a VerticalScrollView.
    view = Utils.findRequiredView(source, R.id.scrollView, "field 'mPullLayout'");
    target.mPullLayout = (VerticalScrollView) Utils.castView(view, R.id.scrollView, "field 'mPullLayout'", VerticalScrollView.class);
    view = Utils.findRequiredView(source, R.id.data_center_show_change_linechart_mark_layout, "field 'mLinechartMarkLayout'");
    target.mLinechartMarkLayout = (LinearLayout) Utils.castView(view, R.id.data_center_show_change_linechart_mark_layout, "field 'mLinechartMarkLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.data_center_show_change_calendar_mark_layout, "field 'mCalendarMarkLayout'");
    target.mCalendarMarkLayout = (LinearLayout) Utils.castView(view, R.id.data_center_show_change_calendar_mark_layout, "field 'mCalendarMarkLayout'", LinearLayout.class);
    // The line-chart and calendar choice buttons are separate click sources into the same onClick;
    // the two mark layouts bound just above get fields only.
    view = Utils.findRequiredView(source, R.id.btn_data_center_choose_linechart, "field 'mChooseLineChartBtn' and method 'onClick'");
    target.mChooseLineChartBtn = (ImageButton) Utils.castView(view, R.id.btn_data_center_choose_linechart, "field 'mChooseLineChartBtn'", ImageButton.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_data_center_choose_calendar, "field 'mChooseCalendarBtn' and method 'onClick'");
    target.mChooseCalendarBtn = (ImageButton) Utils.castView(view, R.id.btn_data_center_choose_calendar, "field 'mChooseCalendarBtn'", ImageButton.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lineChartGraphLayout must be a LineChartHorizontalScrollView and weightGraph, next, a
    // WeightGraphView; the graph view also gets a click listener.
    view = Utils.findRequiredView(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'");
    target.lineChartGraphLayout = (LineChartHorizontalScrollView) Utils.castView(view, R.id.weight_graph_layout, "field 'lineChartGraphLayout'", LineChartHorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.weight_graph, "field 'weightGraph' and method 'onClick'");
    target.weightGraph = (WeightGraphView) Utils.castView(view, R.id.weight_graph, "field 'weightGraph'", WeightGraphView.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two month texts and two month images of the line chart, and the layouts after them, are
    // fields only, with no listeners.
    view = Utils.findRequiredView(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'");
    target.mLastMonthLcTv = (TextView) Utils.castView(view, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'");
    target.mPreMonthLcTv = (TextView) Utils.castView(view, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.last_month_linechart_iv, "field 'mLastMonthLcIv'");
    target.mLastMonthLcIv = (ImageView) Utils.castView(view, R.id.last_month_linechart_iv, "field 'mLastMonthLcIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pre_month_linechart_iv, "field 'mPreMonthLcIv'");
    target.mPreMonthLcIv = (ImageView) Utils.castView(view, R.id.pre_month_linechart_iv, "field 'mPreMonthLcIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weight_y_layout, "field 'mLcYLayout'");
    target.mLcYLayout = (RelativeLayout) Utils.castView(view, R.id.weight_y_layout, "field 'mLcYLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.chooseLineLayout, "field 'mChooseLineLayout'");
    target.mChooseLineLayout = (LinearLayout) Utils.castView(view, R.id.chooseLineLayout, "field 'mChooseLineLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dashedLineLayout, "field 'mDashedLineLayout'");
    target.mDashedLineLayout = (RelativeLayout) Utils.castView(view, R.id.dashedLineLayout, "field 'mDashedLineLayout'", RelativeLayout.class);
    // data_my_add_other_food is looked up only to attach a listener. It is not stored, so unbind
    // has no field to null for it, and the lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.data_my_add_other_food, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fifty-five fields set by the constructor. The thirteen listeners are not removed,
   * so a click on one of those views after unbind still reaches target.onClick.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws IllegalStateException; target is cleared before
    // the fields, so the guard trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Fields are nulled in the same order they were bound, dropping the activity's references to
    // these views.
    target.mMyweightTv = null;
    target.mMyWeightRightTv = null;
    target.mEditWeightBtn = null;
    target.mEditWeightLayout = null;
    target.mMyPoDescribeTv = null;
    target.mMyPoIv = null;
    target.mMyTaskscheduleTv = null;
    target.mMyPoLayout = null;
    target.mExerciseAllCalsTv = null;
    target.mExercixeDoCalsTv = null;
    target.mBodySenceCalsTv = null;
    target.mBodySenceCalsLayout = null;
    target.mPedCalsTv = null;
    target.mPedStepsTv = null;
    target.mPersonalSportLv = null;
    target.mAddPersonalSportTv = null;
    target.mTrainingCalsTv = null;
    target.mBreakFastLayout = null;
    target.mLunchLayout = null;
    target.mDinnerLayout = null;
    target.mNutritionLayout = null;
    target.mBreakFastTv = null;
    target.mLunchTv = null;
    target.mDinnerTv = null;
    target.mNutritionTv = null;
    target.mAllRecipeCalsTv = null;
    target.mTargetRecipeTv = null;
    target.mOtherLv = null;
    target.mMilestoneLayout = null;
    target.mMilestoneText = null;
    target.mDateTitleLayout = null;
    target.mViewPager = null;
    target.mLastMonthBtn = null;
    target.mNextMonthBtn = null;
    target.mBackBtn = null;
    target.mToTodayTv = null;
    target.mSelectDateText = null;
    target.mCalendarDateText = null;
    target.mWeekGView = null;
    target.mWeekDateGView = null;
    target.mWeekDateLayout = null;
    target.mPullLayout = null;
    target.mLinechartMarkLayout = null;
    target.mCalendarMarkLayout = null;
    target.mChooseLineChartBtn = null;
    target.mChooseCalendarBtn = null;
    // The two chart views are released here as well; nulling weightGraph does not detach its click
    // listener.
    target.lineChartGraphLayout = null;
    target.weightGraph = null;
    target.mLastMonthLcTv = null;
    target.mPreMonthLcTv = null;
    target.mLastMonthLcIv = null;
    target.mPreMonthLcIv = null;
    target.mLcYLayout = null;
    target.mChooseLineLayout = null;
    target.mDashedLineLayout = null;
  }
}
