package com.callelia.fitness.ui.slim.exercise;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomRecyclerViewEx;

/**
 * Fills the activity's annotated view fields from the layout by id. findRequiredView fails when an
 * id is absent, and castView fails when the view is not of the field's type.
 */
public class StageSportListActivity$$ViewBinder<T extends com.callelia.fitness.ui.slim.exercise.StageSportListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = (ImageButton) finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = (View) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
    view = (View) finder.findRequiredView(source, R.id.title_bg_view, "field 'titleBgView'");
    // title_bg_view is kept as a plain View, since only its alpha is changed.
    target.titleBgView = view;
    view = (View) finder.findRequiredView(source, R.id.stage_sport_list_recyclerview, "field 'recyclerView'");
    target.recyclerView = (PullToZoomRecyclerViewEx) finder.castView(view, R.id.stage_sport_list_recyclerview, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.desc_button, "field 'descButton'");
    target.descButton = (ImageView) finder.castView(view, R.id.desc_button, "field 'descButton'");
  }

  @Override
  public void unbind(T target) {
    target.titleLeft = null;
    target.titleText = null;
    target.titleBgView = null;
    target.recyclerView = null;
    target.descButton = null;
  }
}
