package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class RecommendSchemeTitleModel$TitleHolder$$ViewBinder<T extends RecommendSchemeTitleModel.TitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required view: binding fails at once if the id is missing or the view is not a TextView.
    view = finder.findRequiredView(source, R.id.tv_recommend_scheme_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_recommend_scheme_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    // Dropped on unbind so the holder keeps no view reference.
    target.title = null;
  }
}
