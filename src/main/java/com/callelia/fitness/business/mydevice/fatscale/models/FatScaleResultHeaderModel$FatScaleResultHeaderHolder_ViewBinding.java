/*
 * Finds the four views of a measurement header in an inflated row and stores them on the holder,
 * then nulls them again on unbind. The constructor throws at once if an id is missing from the
 * layout or its view is of another class, so the layout and the holder's fields must change
 * together.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FatScaleResultHeaderModel$FatScaleResultHeaderHolder_ViewBinding implements Unbinder {
  private FatScaleResultHeaderModel.FatScaleResultHeaderHolder target;

  public FatScaleResultHeaderModel$FatScaleResultHeaderHolder_ViewBinding(FatScaleResultHeaderModel.FatScaleResultHeaderHolder target, View source) {
    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.fatscale_header_avatar_img, "field 'avatarImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.fatscale_header_name_tv, "field 'nameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.fatscale_header_sex_tv, "field 'sexTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.fatscale_header_time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FatScaleResultHeaderModel.FatScaleResultHeaderHolder target = this.target;
    // A second unbind is an error rather than a no-op, because target was set to null by the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.nameTv = null;
    target.sexTv = null;
    target.timeTv = null;
  }
}
