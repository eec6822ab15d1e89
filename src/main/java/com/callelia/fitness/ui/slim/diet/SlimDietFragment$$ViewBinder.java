package com.callelia.fitness.ui.slim.diet;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class SlimDietFragment$$ViewBinder<T extends com.callelia.fitness.ui.slim.diet.SlimDietFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the inflated layout, naming the field or
   * method in its message, so every id here must exist in fragment_slim_diet.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slim_diet_make_sbean_text, "field 'mMakeSBeanText'");
    target.mMakeSBeanText = finder.castView(view, R.id.slim_diet_make_sbean_text, "field 'mMakeSBeanText'");
    view = finder.findRequiredView(source, R.id.slim_diet_receive_sbean_text, "field 'mReceiveSBeanText'");
    target.mReceiveSBeanText = finder.castView(view, R.id.slim_diet_receive_sbean_text, "field 'mReceiveSBeanText'");
    view = finder.findRequiredView(source, R.id.slim_diet_breakfast_add_button, "field 'mBreakFastAddButton' and method 'onClick'");
    target.mBreakFastAddButton = finder.castView(view, R.id.slim_diet_breakfast_add_button, "field 'mBreakFastAddButton'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread. This keeps a double tap from opening two screens or sending two reward
    // requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.slim_diet_lunch_add_button, "field 'mLunchAddButton' and method 'onClick'");
    target.mLunchAddButton = finder.castView(view, R.id.slim_diet_lunch_add_button, "field 'mLunchAddButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.slim_diet_dinner_add_button, "field 'mDinnerAddButton' and method 'onClick'");
    target.mDinnerAddButton = finder.castView(view, R.id.slim_diet_dinner_add_button, "field 'mDinnerAddButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.slim_diet_make_sbean_layout, "field 'mMakeSBeanLayout'");
    target.mMakeSBeanLayout = finder.castView(view, R.id.slim_diet_make_sbean_layout, "field 'mMakeSBeanLayout'");
    view = finder.findRequiredView(source, R.id.slim_diet_plan_null_layout, "field 'mDietPlanNullLayout'");
    target.mDietPlanNullLayout = finder.castView(view, R.id.slim_diet_plan_null_layout, "field 'mDietPlanNullLayout'");
    view = finder.findRequiredView(source, R.id.slim_diet_plan_join_listview, "field 'mDietPlanJoinListView'");
    target.mDietPlanJoinListView = finder.castView(view, R.id.slim_diet_plan_join_listview, "field 'mDietPlanJoinListView'");
    view = finder.findRequiredView(source, R.id.diet_new_flag, "field 'updateFlag'");
    target.updateFlag = finder.castView(view, R.id.diet_new_flag, "field 'updateFlag'");
    // This id and the next two have no field; they only get the click listener.
    view = finder.findRequiredView(source, R.id.slim_diet_make_sbean_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.slim_diet_plan_add_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.slim_diet_layout, "method 'onClick'");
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
  @Override public void unbind(T target) {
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
