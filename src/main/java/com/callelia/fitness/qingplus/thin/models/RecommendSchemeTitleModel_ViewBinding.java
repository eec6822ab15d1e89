/*
 * Binds the title container layout directly onto the recommended-scheme title model itself, not
 * onto one of its holders, and clears it on unbind.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendSchemeTitleModel_ViewBinding<T extends RecommendSchemeTitleModel> implements Unbinder {
  protected T target;

  public RecommendSchemeTitleModel_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.recommend_scheme_title_container, "field 'titleContainer'");
    // The container must be a RelativeLayout or a subclass. A differently typed view under this id
    // makes castView throw.
    target.titleContainer = Utils.castView(view, R.id.recommend_scheme_title_container, "field 'titleContainer'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleContainer = null;
  }
}
