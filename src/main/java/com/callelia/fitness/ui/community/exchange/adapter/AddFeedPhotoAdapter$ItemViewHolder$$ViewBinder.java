package com.callelia.fitness.ui.community.exchange.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class AddFeedPhotoAdapter$ItemViewHolder$$ViewBinder<T extends AddFeedPhotoAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field is bound from the layout. findRequiredView throws if the id is missing.
    View view;
    view = (View) finder.findRequiredView(source, R.id.photo_img, "field 'photoImg'");
    target.photoImg = (ImageView) finder.castView(view, R.id.photo_img, "field 'photoImg'");
    view = (View) finder.findRequiredView(source, R.id.add_photo_item, "field 'addPhotoItem'");
    target.addPhotoItem = (RelativeLayout) finder.castView(view, R.id.add_photo_item, "field 'addPhotoItem'");
  }

  @Override
  public void unbind(T target) {
    target.photoImg = null;
    target.addPhotoItem = null;
  }
}
