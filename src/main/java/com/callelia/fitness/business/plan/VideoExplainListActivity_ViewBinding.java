/*
 * ButterKnife binder for the title text, back button and recycler view of
 * VideoExplainListActivity. The constructor finds each view by id in the source view, the window's
 * decor view by default, and unbind sets them back to null.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class VideoExplainListActivity_ViewBinding implements Unbinder {
  private VideoExplainListActivity target;

  @UiThread
  public VideoExplainListActivity_ViewBinding(VideoExplainListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoExplainListActivity_ViewBinding(VideoExplainListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a mismatched layout
    // fails when binding.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoExplainListActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.titleLeft = null;
    target.recyclerView = null;
  }
}
