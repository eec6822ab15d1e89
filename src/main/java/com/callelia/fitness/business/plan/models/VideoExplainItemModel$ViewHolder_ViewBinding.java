/*
 * Finds the image view and the info text view of a VideoExplainItemModel.ViewHolder inside the
 * inflated source view, stores them on the holder, and clears them again in unbind().
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class VideoExplainItemModel$ViewHolder_ViewBinding implements Unbinder {
  private VideoExplainItemModel.ViewHolder target;

  public VideoExplainItemModel$ViewHolder_ViewBinding(VideoExplainItemModel.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class; the
    // quoted field name is used in that error.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.textSportInfo = Utils.findRequiredViewAsType(source, R.id.text_sport_info, "field 'textSportInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoExplainItemModel.ViewHolder target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.textSportInfo = null;
  }
}
