/*
 * Butter Knife binding that stores the required view_img ImageView into PhotoViewHolder.viewImg
 * and clears it on unbind.
 */
package com.callelia.fitness.business.personal.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PhotoViewHolder_ViewBinding implements Unbinder {
  private PhotoViewHolder target;

  public PhotoViewHolder_ViewBinding(PhotoViewHolder target, View source) {
    this.target = target;

    target.viewImg = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'viewImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a repeated unbind throws IllegalStateException.
    this.target = null;

    target.viewImg = null;
  }
}
