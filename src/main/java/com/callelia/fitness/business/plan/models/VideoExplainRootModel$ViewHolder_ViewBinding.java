/*
 * Finds the three text views and the two plain views of a VideoExplainRootModel.ViewHolder in the
 * inflated source view and assigns them to the holder; unbind() sets them back to null.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class VideoExplainRootModel$ViewHolder_ViewBinding implements Unbinder {
  private VideoExplainRootModel.ViewHolder target;

  public VideoExplainRootModel$ViewHolder_ViewBinding(VideoExplainRootModel.ViewHolder target,
      View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.textExpand = Utils.findRequiredViewAsType(source, R.id.text_expand, "field 'textExpand'", TextView.class);
    // findRequiredView returns a plain View with no cast, which is all viewLine and viewLock need;
    // a missing id throws.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLock = Utils.findRequiredView(source, R.id.view_lock, "field 'viewLock'");
  }

  @Override
  public void unbind() {
    VideoExplainRootModel.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textStatus = null;
    target.textExpand = null;
    target.viewLine = null;
    target.viewLock = null;
  }
}
