/*
 * Wires the notice row holder's text view by id and clears it on unbind.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CshRollMessageModel$CshRollMessageHolder_ViewBinding implements Unbinder {
  private CshRollMessageModel.CshRollMessageHolder target;

  public CshRollMessageModel$CshRollMessageHolder_ViewBinding(CshRollMessageModel.CshRollMessageHolder target,
      View source) {
    this.target = target;

    // Throws at once if the layout lacks this id or the view there is not a TextView.
    target.csh_roll_message_tv = Utils.findRequiredViewAsType(source, R.id.csh_roll_message_tv, "field 'csh_roll_message_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CshRollMessageModel.CshRollMessageHolder target = this.target;
    // Unbinding twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csh_roll_message_tv = null;
  }
}
