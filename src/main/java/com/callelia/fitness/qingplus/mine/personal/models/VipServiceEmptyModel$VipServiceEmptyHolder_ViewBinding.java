/*
 * Fills the two view fields of a VipServiceEmptyHolder from a root view and clears them again on
 * unbind.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class VipServiceEmptyModel$VipServiceEmptyHolder_ViewBinding implements Unbinder {
  private VipServiceEmptyModel.VipServiceEmptyHolder target;

  public VipServiceEmptyModel$VipServiceEmptyHolder_ViewBinding(
      VipServiceEmptyModel.VipServiceEmptyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // the requested type; the quoted name is used in that message.
    target.vipservice_empty_tv = Utils.findRequiredViewAsType(source, R.id.vipservice_empty_tv, "field 'vipservice_empty_tv'", TextView.class);
    target.vipservice_empty_btn = Utils.findRequiredViewAsType(source, R.id.vipservice_empty_btn, "field 'vipservice_empty_btn'", Button.class);
  }

  @Override
  public void unbind() {
    VipServiceEmptyModel.VipServiceEmptyHolder target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipservice_empty_tv = null;
    target.vipservice_empty_btn = null;
  }
}
