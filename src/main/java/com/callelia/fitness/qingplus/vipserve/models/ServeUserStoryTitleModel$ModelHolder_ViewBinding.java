/*
 * Fills and clears the one view field of ServeUserStoryTitleModel.ModelHolder. The constructor
 * looks up model_serve_three_layout in the given view, and unbind sets it back to null.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServeUserStoryTitleModel$ModelHolder_ViewBinding implements Unbinder {
  private ServeUserStoryTitleModel.ModelHolder target;

  public ServeUserStoryTitleModel$ModelHolder_ViewBinding(
      ServeUserStoryTitleModel.ModelHolder target,
      View source) {
    this.target = target;

    // Throws if the view lacks that id or the view is not a RelativeLayout.
    target.model_serve_three_layout = Utils.findRequiredViewAsType(source, R.id.model_serve_three_layout, "field 'model_serve_three_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServeUserStoryTitleModel.ModelHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_serve_three_layout = null;
  }
}
