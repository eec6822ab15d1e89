package com.callelia.fitness.ui.slim.exercise.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds userImageView to R.id.user_image. Unbind nulls it so the holder holds no view after
 * unbinding.
 */
public class TrainingUserImageAdapter$ImageViewHolder$$ViewBinder<T extends TrainingUserImageAdapter.ImageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_image, "field 'userImageView'");
    target.userImageView = finder.castView(view, R.id.user_image, "field 'userImageView'");
  }

  @Override public void unbind(T target) {
    target.userImageView = null;
  }
}
