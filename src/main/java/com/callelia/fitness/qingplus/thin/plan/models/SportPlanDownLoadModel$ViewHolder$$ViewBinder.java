/*
 * Finds the view-all and download text views by id in the source, casts them to the holder's field
 * types and stores them; unbind sets both fields back to null. A missing id fails in
 * findRequiredView with a message that names the field.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SportPlanDownLoadModel$ViewHolder$$ViewBinder<T extends SportPlanDownLoadModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_all, "field 'textViewAll'");
    target.textViewAll = finder.castView(view, R.id.text_view_all, "field 'textViewAll'");
    view = finder.findRequiredView(source, R.id.text_download, "field 'textDownload'");
    target.textDownload = finder.castView(view, R.id.text_download, "field 'textDownload'");
  }

  @Override
  public void unbind(T target) {
    target.textViewAll = null;
    target.textDownload = null;
  }
}
