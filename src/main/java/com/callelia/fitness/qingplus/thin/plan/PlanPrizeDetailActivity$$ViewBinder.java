/*
 * Connects PlanPrizeDetailActivity's four view fields to views found by id in the given source,
 * and clears them again on unbind. Each lookup uses findRequiredView with a field description.
 * Typed fields go through castView, while viewTitleBg is a plain View and is assigned directly.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class PlanPrizeDetailActivity$$ViewBinder<T extends PlanPrizeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If no view has this id, findRequiredView fails and reports the field description passed
    // here.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
    target.viewTitleBg = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from holding on to the views after unbind.
    target.recyclerView = null;
    target.titleBack = null;
    target.layoutTitle = null;
    target.viewTitleBg = null;
  }
}
