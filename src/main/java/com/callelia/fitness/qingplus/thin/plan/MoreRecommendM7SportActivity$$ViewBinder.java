/*
 * Binds the activity's title bar views and its list to the activity's fields by resource id, and
 * clears those fields again on unbind.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class MoreRecommendM7SportActivity$$ViewBinder<T extends MoreRecommendM7SportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description if the layout lacks that id.
    // castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'title'");
    target.title = finder.castView(view, R.id.title_page_name, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right_text, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.titleLeft = null;
    target.title = null;
    target.titleRight = null;
    target.recyclerView = null;
  }
}
