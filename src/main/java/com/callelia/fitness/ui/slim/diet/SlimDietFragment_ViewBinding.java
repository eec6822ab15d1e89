/*
 * Connects the diet fragment to its layout. Nine views are stored in fields, and six views, the
 * three meal add buttons plus three click-only ids, forward taps to the fragment's single onClick.
 * Lookups run in a fixed order, and the first missing id or wrong type throws, leaving the later
 * fields unset. unbind clears the fields once, while the listeners stay on the views and keep
 * calling the captured fragment.
 */
package com.callelia.fitness.ui.slim.diet;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callelia.fitness.view.ScrollListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * T is bounded to SlimDietFragment or a subclass, so the same field names are assigned on any
 * subclass passed in.
 */
public class SlimDietFragment_ViewBinding<T extends com.callelia.fitness.ui.slim.diet.SlimDietFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind. That null is the only guard against a
   * second unbind.
   */
  protected T target;

  /**
   * findRequiredView throws when an id is missing from the inflated layout, naming the field or
   * method in its message, so every id here must exist in fragment_slim_diet.
   */
  public SlimDietFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The two text fields come first, and they are plain lookups with no listener.
    view = Utils.findRequiredView(source, R.id.slim_diet_make_sbean_text, "field 'mMakeSBeanText'");
    target.mMakeSBeanText = Utils.castView(view, R.id.slim_diet_make_sbean_text, "field 'mMakeSBeanText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_receive_sbean_text, "field 'mReceiveSBeanText'");
    target.mReceiveSBeanText = Utils.castView(view, R.id.slim_diet_receive_sbean_text, "field 'mReceiveSBeanText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_breakfast_add_button, "field 'mBreakFastAddButton' and method 'onClick'");
    target.mBreakFastAddButton = Utils.castView(view, R.id.slim_diet_breakfast_add_button, "field 'mBreakFastAddButton'", Button.class);
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread. This keeps a double tap from opening two screens or sending two reward
    // requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // p0 is the tapped button. onClick must branch on its id to tell breakfast, lunch and
          // dinner apart, since all three call the same method.
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.slim_diet_lunch_add_button, "field 'mLunchAddButton' and method 'onClick'");
    target.mLunchAddButton = Utils.castView(view, R.id.slim_diet_lunch_add_button, "field 'mLunchAddButton'", Button.class);
    // ButterKnife's debouncing listeners share one static enabled flag. A tap on any of these
    // views therefore briefly blocks taps on all the others until the posted reset runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.slim_diet_dinner_add_button, "field 'mDinnerAddButton' and method 'onClick'");
    target.mDinnerAddButton = Utils.castView(view, R.id.slim_diet_dinner_add_button, "field 'mDinnerAddButton'", Button.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These two containers must be RelativeLayouts at their ids, or castView throws and names the
    // field.
    view = Utils.findRequiredView(source, R.id.slim_diet_make_sbean_layout, "field 'mMakeSBeanLayout'");
    target.mMakeSBeanLayout = Utils.castView(view, R.id.slim_diet_make_sbean_layout, "field 'mMakeSBeanLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_plan_null_layout, "field 'mDietPlanNullLayout'");
    target.mDietPlanNullLayout = Utils.castView(view, R.id.slim_diet_plan_null_layout, "field 'mDietPlanNullLayout'", RelativeLayout.class);
    // ScrollListView is the app's own list type. The view at this id must be that class or a
    // subclass.
    view = Utils.findRequiredView(source, R.id.slim_diet_plan_join_listview, "field 'mDietPlanJoinListView'");
    target.mDietPlanJoinListView = Utils.castView(view, R.id.slim_diet_plan_join_listview, "field 'mDietPlanJoinListView'", ScrollListView.class);
    view = Utils.findRequiredView(source, R.id.diet_new_flag, "field 'updateFlag'");
    target.updateFlag = Utils.castView(view, R.id.diet_new_flag, "field 'updateFlag'", ImageView.class);
    // This id and the next two have no field; they only get the click listener.
    view = Utils.findRequiredView(source, R.id.slim_diet_make_sbean_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Because this view has no field, it is bound only for its click, and unbind has nothing
          // to clear for it.
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.slim_diet_plan_add_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The whole slim_diet_layout view also routes to onClick. Taps anywhere in it that its child
    // views do not consume reach the same handler.
    view = Utils.findRequiredView(source, R.id.slim_diet_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the nine field references, since click-only views have nothing to clear. Callbacks
   * that touch these fields must not run after unbind.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeat unbind throws at the check above instead of running
    // again.
    this.target = null;
    target.mMakeSBeanText = null;
    target.mReceiveSBeanText = null;
    target.mBreakFastAddButton = null;
    target.mLunchAddButton = null;
    target.mDinnerAddButton = null;
    target.mMakeSBeanLayout = null;
    target.mDietPlanNullLayout = null;
    target.mDietPlanJoinListView = null;
    target.updateFlag = null;
  }
}
