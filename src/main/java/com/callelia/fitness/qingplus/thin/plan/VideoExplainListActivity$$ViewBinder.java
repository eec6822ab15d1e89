/*
 * Butter Knife calls this binder to attach the activity's title text, back button and list view to
 * its fields. bind looks up each id in source and casts the view to the field's type. The text
 * argument names the field in the error raised when the view is missing. unbind clears all three
 * fields so the activity stops referencing its views.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class VideoExplainListActivity$$ViewBinder<T extends VideoExplainListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so each field is non-null once bind
    // returns.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.titleLeft = null;
    target.recyclerView = null;
  }
}
