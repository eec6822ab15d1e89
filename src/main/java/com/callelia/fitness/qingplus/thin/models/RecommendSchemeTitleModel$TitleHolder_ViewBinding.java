/*
 * Binds the single title text of a recommended-scheme title row to its holder and clears it on
 * unbind.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendSchemeTitleModel$TitleHolder_ViewBinding<T extends RecommendSchemeTitleModel.TitleHolder> implements Unbinder {
  protected T target;

  public RecommendSchemeTitleModel$TitleHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Throws IllegalStateException if tv_recommend_scheme_title is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_recommend_scheme_title, "field 'title'");
    target.title = Utils.castView(view, R.id.tv_recommend_scheme_title, "field 'title'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.title = null;
  }
}
