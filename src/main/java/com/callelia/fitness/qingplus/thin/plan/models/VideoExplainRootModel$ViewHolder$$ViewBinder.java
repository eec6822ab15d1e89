/*
 * Looks up the root row's five views by id and stores them in the holder. Two of them are plain
 * Views, so they are stored without a cast. unbind clears all five fields so the holder drops its
 * links to the views.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class VideoExplainRootModel$ViewHolder$$ViewBinder<T extends VideoExplainRootModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, and
    // castView converts the result to TextView.
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.text_expand, "field 'textExpand'");
    target.textExpand = finder.castView(view, R.id.text_expand, "field 'textExpand'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is a plain View, so the found view is stored without castView.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.view_lock, "field 'viewLock'");
    target.viewLock = view;
  }

  @Override
  public void unbind(T target) {
    // Every bound field is set back to null.
    target.textName = null;
    target.textStatus = null;
    target.textExpand = null;
    target.viewLine = null;
    target.viewLock = null;
  }
}
