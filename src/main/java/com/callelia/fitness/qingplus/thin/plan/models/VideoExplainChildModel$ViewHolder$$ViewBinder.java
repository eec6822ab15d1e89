package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * All five views are required and cast to TextView. A missing id, or a view of another type at one
 * of them, fails the bind.
 */
public class VideoExplainChildModel$ViewHolder$$ViewBinder<T extends VideoExplainChildModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_detail, "field 'textDetail'");
    target.textDetail = finder.castView(view, R.id.text_detail, "field 'textDetail'");
    view = finder.findRequiredView(source, R.id.text_apparatus, "field 'textApparatus'");
    target.textApparatus = finder.castView(view, R.id.text_apparatus, "field 'textApparatus'");
    view = finder.findRequiredView(source, R.id.text_cal, "field 'textCal'");
    target.textCal = finder.castView(view, R.id.text_cal, "field 'textCal'");
    view = finder.findRequiredView(source, R.id.text_detail_hint, "field 'textDetailHint'");
    target.textDetailHint = finder.castView(view, R.id.text_detail_hint, "field 'textDetailHint'");
    view = finder.findRequiredView(source, R.id.text_apparatus_hint, "field 'textApparatusHint'");
    target.textApparatusHint = finder.castView(view, R.id.text_apparatus_hint, "field 'textApparatusHint'");
  }

  @Override
  public void unbind(T target) {
    target.textDetail = null;
    target.textApparatus = null;
    target.textCal = null;
    target.textDetailHint = null;
    target.textApparatusHint = null;
  }
}
