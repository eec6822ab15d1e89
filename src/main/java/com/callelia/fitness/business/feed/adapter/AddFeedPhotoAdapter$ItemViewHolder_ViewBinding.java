/*
 * Binds an AddFeedPhotoAdapter.ItemViewHolder's photo image and add-photo tile from its item view,
 * and clears them again on unbind.
 */
package com.callelia.fitness.business.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class AddFeedPhotoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AddFeedPhotoAdapter.ItemViewHolder target;

  public AddFeedPhotoAdapter$ItemViewHolder_ViewBinding(AddFeedPhotoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view id is missing or of another type, so a layout without these
    // views fails at binding rather than later.
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", ImageView.class);
    target.addPhotoItem = Utils.findRequiredViewAsType(source, R.id.add_photo_item, "field 'addPhotoItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddFeedPhotoAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImg = null;
    target.addPhotoItem = null;
  }
}
