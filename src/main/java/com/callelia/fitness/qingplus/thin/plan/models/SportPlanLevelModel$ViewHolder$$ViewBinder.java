/*
 * Binds the level model holder's name text and divider view by id and clears both on unbind. The
 * divider is stored without a cast because its field is a plain View.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SportPlanLevelModel$ViewHolder$$ViewBinder<T extends SportPlanLevelModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
  }

  @Override public void unbind(T target) {
    target.textName = null;
    target.viewLine = null;
  }
}
