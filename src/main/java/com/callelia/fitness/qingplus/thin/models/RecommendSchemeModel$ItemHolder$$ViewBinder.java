package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Both ids must exist in the inflated layout and match their declared types, or binding throws.
 */
public class RecommendSchemeModel$ItemHolder$$ViewBinder<T extends RecommendSchemeModel.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_scheme_item, "field 'schemeItem'");
    target.schemeItem = (TextView) finder.castView(view, R.id.tv_scheme_item, "field 'schemeItem'");
    view = finder.findRequiredView(source, R.id.recommend_scheme_container, "field 'schemeContainer'");
    target.schemeContainer = (RelativeLayout) finder.castView(view, R.id.recommend_scheme_container, "field 'schemeContainer'");
  }

  /**
   * Clears both references so the holder keeps no views.
   */
  @Override public void unbind(T target) {
    target.schemeItem = null;
    target.schemeContainer = null;
  }
}
