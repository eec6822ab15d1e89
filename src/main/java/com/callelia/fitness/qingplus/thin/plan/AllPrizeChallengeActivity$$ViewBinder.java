/*
 * Looks up the four views that AllPrizeChallengeActivity uses by id, assigns them to its fields,
 * and clears those fields again on unbind. findRequiredView fails with the quoted field
 * description if an id is missing from the layout, and castView converts each view to the field's
 * declared type.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class AllPrizeChallengeActivity$$ViewBinder<T extends AllPrizeChallengeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    target.titlePageName = finder.castView(view, R.id.title_page_name, "field 'titlePageName'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'titleRightText'");
    target.titleRightText = finder.castView(view, R.id.title_right_text, "field 'titleRightText'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * After this, the activity's view fields are null, so any use of them after unbind throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titlePageName = null;
    target.titleRightText = null;
    target.recyclerView = null;
  }
}
