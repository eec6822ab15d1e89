package com.callelia.fitness.business.plan;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Copies each bound view from the layout into its activity field. The field name is passed along
 * so that a missing or mistyped view can be reported by field.
 */
public class PlanSuperMarketActivity$$ViewBinder<T extends com.callelia.fitness.business.plan.PlanSuperMarketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView requires the id to exist in the inflated layout. A layout without one of
    // these ids fails here, not later at first use.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.text_durationCatName, "field 'textDurationCatName'");
    target.textDurationCatName = finder.castView(view, R.id.text_durationCatName, "field 'textDurationCatName'");
    view = finder.findRequiredView(source, R.id.radio_group_duration_cat, "field 'radioGroupDurationCat'");
    target.radioGroupDurationCat = finder.castView(view, R.id.radio_group_duration_cat, "field 'radioGroupDurationCat'");
    view = finder.findRequiredView(source, R.id.text_keyPointCatName, "field 'textKeyPointCatName'");
    target.textKeyPointCatName = finder.castView(view, R.id.text_keyPointCatName, "field 'textKeyPointCatName'");
    view = finder.findRequiredView(source, R.id.radio_key_point_cat, "field 'radioKeyPointCat'");
    target.radioKeyPointCat = finder.castView(view, R.id.radio_key_point_cat, "field 'radioKeyPointCat'");
    view = finder.findRequiredView(source, R.id.layout_choose, "field 'layoutChoose'");
    target.layoutChoose = finder.castView(view, R.id.layout_choose, "field 'layoutChoose'");
    view = finder.findRequiredView(source, R.id.text_checked_duration_name, "field 'textCheckedDurationName'");
    target.textCheckedDurationName = finder.castView(view, R.id.text_checked_duration_name, "field 'textCheckedDurationName'");
    view = finder.findRequiredView(source, R.id.text_checked_keypoint_name, "field 'textCheckedKeypointName'");
    target.textCheckedKeypointName = finder.castView(view, R.id.text_checked_keypoint_name, "field 'textCheckedKeypointName'");
    view = finder.findRequiredView(source, R.id.layout_checked, "field 'layoutChecked'");
    target.layoutChecked = finder.castView(view, R.id.layout_checked, "field 'layoutChecked'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.layout_appbar, "field 'layoutAppbar'");
    target.layoutAppbar = finder.castView(view, R.id.layout_appbar, "field 'layoutAppbar'");
  }

  /**
   * Nulls every bound field, so after unbinding the activity holds no references to the old view
   * tree.
   */
  @Override
  public void unbind(T target) {
    target.titleLeft = null;
    target.titleText = null;
    target.textDurationCatName = null;
    target.radioGroupDurationCat = null;
    target.textKeyPointCatName = null;
    target.radioKeyPointCat = null;
    target.layoutChoose = null;
    target.textCheckedDurationName = null;
    target.textCheckedKeypointName = null;
    target.layoutChecked = null;
    target.recyclerView = null;
    target.layoutAppbar = null;
  }
}
