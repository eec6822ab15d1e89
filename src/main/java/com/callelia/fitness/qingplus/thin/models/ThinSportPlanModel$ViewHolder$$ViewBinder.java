package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the four text views by id. findRequiredView throws when the layout lacks one of them.
 */
public class ThinSportPlanModel$ViewHolder$$ViewBinder<T extends com.callelia.fitness.qingplus.thin.models.ThinSportPlanModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_progress, "field 'textProgress'");
    target.textProgress = finder.castView(view, R.id.text_progress, "field 'textProgress'");
    view = finder.findRequiredView(source, R.id.text_type_name, "field 'textTypeName'");
    target.textTypeName = finder.castView(view, R.id.text_type_name, "field 'textTypeName'");
    view = finder.findRequiredView(source, R.id.text_level, "field 'textLevel'");
    target.textLevel = finder.castView(view, R.id.text_level, "field 'textLevel'");
  }

  /**
   * Nulls every field so the holder drops its views on unbind.
   */
  @Override
  public void unbind(T target) {
    target.textName = null;
    target.textProgress = null;
    target.textTypeName = null;
    target.textLevel = null;
  }
}
