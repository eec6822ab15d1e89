/*
 * Binds MoreRecommendM7SportActivity's three title-bar text views and its recycler view by
 * resource id, and sets them back to null on unbind. The field title is bound to title_page_name
 * and titleRight to title_right_text, so the field names and the ids do not match one to one.
 */
package com.callelia.fitness.business.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MoreRecommendM7SportActivity_ViewBinding implements Unbinder {
  private MoreRecommendM7SportActivity target;

  public MoreRecommendM7SportActivity_ViewBinding(MoreRecommendM7SportActivity target) {
    // Searches from the window's decor view, so the activity's layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoreRecommendM7SportActivity_ViewBinding(MoreRecommendM7SportActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_page_name, "field 'title'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreRecommendM7SportActivity target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.title = null;
    target.titleRight = null;
    target.recyclerView = null;
  }
}
