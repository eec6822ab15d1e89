/*
 * Binds the four header views from a ButterKnife source into the fields of
 * PlanSuperMarketHeaderModel.ViewHolder by id, and clears them again on unbind.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class PlanSuperMarketHeaderModel$ViewHolder$$ViewBinder<T extends PlanSuperMarketHeaderModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the source, and
    // castView fails when the view is not the field's type, so a layout missing one of these views
    // breaks at bind time.
    view = finder.findRequiredView(source, R.id.radio_group_duration_cat, "field 'radioGroupDurationCat'");
    target.radioGroupDurationCat = finder.castView(view, R.id.radio_group_duration_cat, "field 'radioGroupDurationCat'");
    view = finder.findRequiredView(source, R.id.radio_key_point_cat, "field 'radioKeyPointCat'");
    target.radioKeyPointCat = finder.castView(view, R.id.radio_key_point_cat, "field 'radioKeyPointCat'");
    view = finder.findRequiredView(source, R.id.text_durationCatName, "field 'textDurationCatName'");
    target.textDurationCatName = finder.castView(view, R.id.text_durationCatName, "field 'textDurationCatName'");
    view = finder.findRequiredView(source, R.id.text_keyPointCatName, "field 'textKeyPointCatName'");
    target.textKeyPointCatName = finder.castView(view, R.id.text_keyPointCatName, "field 'textKeyPointCatName'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the views.
    target.radioGroupDurationCat = null;
    target.radioKeyPointCat = null;
    target.textDurationCatName = null;
    target.textKeyPointCatName = null;
  }
}
