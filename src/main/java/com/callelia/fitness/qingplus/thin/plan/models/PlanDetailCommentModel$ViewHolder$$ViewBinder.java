/*
 * Binds the two views that the plan comment holder adds to the inherited comment holder. The
 * superclass binds and unbinds its own fields first, then each added view is looked up and cast by
 * id, and both are set to null on unbind.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.models.CommentModel$ViewHolder$$ViewBinder;

public class PlanDetailCommentModel$ViewHolder$$ViewBinder<T extends PlanDetailCommentModel.ViewHolder> extends CommentModel$ViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A required lookup: the quoted field description goes into the error raised when the layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.text_view_all, "field 'textViewAll'");
    target.textViewAll = finder.castView(view, R.id.text_view_all, "field 'textViewAll'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.textViewAll = null;
    target.layoutContent = null;
  }
}
