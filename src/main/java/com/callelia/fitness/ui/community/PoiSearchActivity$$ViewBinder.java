package com.callelia.fitness.ui.community;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

// Generated code from Butter Knife. Do not modify!
public class PoiSearchActivity$$ViewBinder<T extends com.callelia.fitness.ui.community.PoiSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.search_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn'");
    target.searchBtn = finder.castView(view, R.id.search_btn, "field 'searchBtn'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
  }

  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.searchBtn = null;
    target.titleLeft = null;
  }
}
