/*
 * Binds the six views of a ChallengeItemModel.ViewHolder, one ImageView and five TextViews, by
 * looking each one up by id in the row view, and clears them all on unbind. A missing view, or a
 * view of another type, makes the constructor throw IllegalStateException naming the field from
 * the quoted text.
 */
package com.callelia.fitness.business.property.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ChallengeItemModel$ViewHolder_ViewBinding implements Unbinder {
  private ChallengeItemModel.ViewHolder target;

  public ChallengeItemModel$ViewHolder_ViewBinding(ChallengeItemModel.ViewHolder target, View source) {
    this.target = target;

    // Each id here must match the @BindView id on the holder field it fills.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_textview, "field 'priceText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameText'", TextView.class);
    target.recordDetailText = Utils.findRequiredViewAsType(source, R.id.record_detail_textview, "field 'recordDetailText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengeItemModel.ViewHolder target = this.target;
    // Throwing on null makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleText = null;
    target.timeText = null;
    target.priceText = null;
    target.nameText = null;
    target.recordDetailText = null;
  }
}
