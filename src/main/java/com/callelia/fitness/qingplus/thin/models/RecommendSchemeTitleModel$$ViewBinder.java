package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class RecommendSchemeTitleModel$$ViewBinder<T extends RecommendSchemeTitleModel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required view: binding throws, naming the field, when the layout has no view with this id or
    // its type does not match.
    view = finder.findRequiredView(source, R.id.recommend_scheme_title_container, "field 'titleContainer'");
    target.titleContainer = finder.castView(view, R.id.recommend_scheme_title_container, "field 'titleContainer'");
  }

  @Override public void unbind(T target) {
    // Clears the reference so the model keeps no view after unbind.
    target.titleContainer = null;
  }
}
