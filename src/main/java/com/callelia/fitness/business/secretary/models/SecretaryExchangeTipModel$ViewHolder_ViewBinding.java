/*
 * Attaches the two TextView fields of SecretaryExchangeTipModel.ViewHolder to views in an inflated
 * row by resource id, using ButterKnife's Unbinder contract. unbind drops those references again.
 */
package com.callelia.fitness.business.secretary.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SecretaryExchangeTipModel$ViewHolder_ViewBinding implements Unbinder {
  private SecretaryExchangeTipModel.ViewHolder target;

  public SecretaryExchangeTipModel$ViewHolder_ViewBinding(SecretaryExchangeTipModel.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists or if the view is not a
    // TextView. The quoted field name appears in that error message.
    target.textProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'textProgress'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SecretaryExchangeTipModel.ViewHolder target = this.target;
    // Unbinding works only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textProgress = null;
    target.textTitle = null;
  }
}
