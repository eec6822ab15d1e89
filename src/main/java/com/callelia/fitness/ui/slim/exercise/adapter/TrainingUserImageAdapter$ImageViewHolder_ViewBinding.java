/*
 * Looks up the single user_image view in an item view and stores it in the holder. Binding fails
 * if the id is absent or the view is not an ImageView.
 */
package com.callelia.fitness.ui.slim.exercise.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds userImageView to R.id.user_image. Unbind nulls it so the holder holds no view after
 * unbinding.
 */
public class TrainingUserImageAdapter$ImageViewHolder_ViewBinding<T extends TrainingUserImageAdapter.ImageViewHolder> implements Unbinder {
  protected T target;

  public TrainingUserImageAdapter$ImageViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImageView'");
    target.userImageView = Utils.castView(view, R.id.user_image, "field 'userImageView'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.userImageView = null;
  }
}
