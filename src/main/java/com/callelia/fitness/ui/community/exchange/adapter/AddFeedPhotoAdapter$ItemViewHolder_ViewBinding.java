/*
 * Binds the two views of one photo item in the add-photo adapter and clears them on unbind.
 * Construction throws if either id is absent or has another type, and unbind throws on a second
 * call.
 */
package com.callelia.fitness.ui.community.exchange.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class AddFeedPhotoAdapter$ItemViewHolder_ViewBinding<T extends AddFeedPhotoAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public AddFeedPhotoAdapter$ItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // Each field is bound from the layout. findRequiredView throws if the id is missing.
    View view;
    view = Utils.findRequiredView(source, R.id.photo_img, "field 'photoImg'");
    target.photoImg = Utils.castView(view, R.id.photo_img, "field 'photoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_photo_item, "field 'addPhotoItem'");
    // add_photo_item must be a RelativeLayout or a subclass of it; otherwise castView throws.
    target.addPhotoItem = Utils.castView(view, R.id.add_photo_item, "field 'addPhotoItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.photoImg = null;
    target.addPhotoItem = null;
  }
}
