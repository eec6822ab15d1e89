/*
 * Finds the five award row views by id in the source and stores each one on the holder, cast to
 * that field's type. unbind sets the same five fields back to null, so the holder no longer refers
 * to the views.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SportPlanAwardModel$ViewHolder$$ViewBinder<T extends SportPlanAwardModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the text names the field in
    // that error; castView checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
    target.layoutShare = finder.castView(view, R.id.layout_share, "field 'layoutShare'");
    view = finder.findRequiredView(source, R.id.text_amount, "field 'textAmount'");
    target.textAmount = finder.castView(view, R.id.text_amount, "field 'textAmount'");
    view = finder.findRequiredView(source, R.id.text_unit, "field 'textUnit'");
    target.textUnit = finder.castView(view, R.id.text_unit, "field 'textUnit'");
    view = finder.findRequiredView(source, R.id.img_empty, "field 'imgEmpty'");
    target.imgEmpty = finder.castView(view, R.id.img_empty, "field 'imgEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.layoutShare = null;
    target.textAmount = null;
    target.textUnit = null;
    target.imgEmpty = null;
  }
}
