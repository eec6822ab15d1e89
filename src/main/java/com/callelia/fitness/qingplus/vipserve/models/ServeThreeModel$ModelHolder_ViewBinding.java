/*
 * Butter Knife binding for ServeThreeModel.ModelHolder: it finds the clickable RelativeLayout in
 * the inflated view, stores it in the holder, and clears it on unbind.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServeThreeModel$ModelHolder_ViewBinding implements Unbinder {
  private ServeThreeModel.ModelHolder target;

  public ServeThreeModel$ModelHolder_ViewBinding(ServeThreeModel.ModelHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RelativeLayout.
    target.model_serve_three_layout = Utils.findRequiredViewAsType(source, R.id.model_serve_three_layout, "field 'model_serve_three_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServeThreeModel.ModelHolder target = this.target;
    // Only the first unbind is allowed. Later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_serve_three_layout = null;
  }
}
