/*
 * Binds the photo, name and content views of a TrainingDoneUserViewHolder row to its fields and
 * clears them on unbind. Each id is looked up under the row view and cast. A missing id or a wrong
 * type throws IllegalStateException in the constructor.
 */
package com.callelia.fitness.ui.slim.exercise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TrainingDoneUserViewHolder_ViewBinding<T extends com.callelia.fitness.ui.slim.exercise.adapter.TrainingDoneUserViewHolder> implements Unbinder {
  protected T target;

  public TrainingDoneUserViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // imgPhoto must be an ImageView, and txt_name and txt_content must be TextViews.
    view = Utils.findRequiredView(source, R.id.imgPhoto, "field 'imgPhoto'");
    target.imgPhoto = Utils.castView(view, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = Utils.castView(view, R.id.txt_name, "field 'txt_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
    target.txt_content = Utils.castView(view, R.id.txt_content, "field 'txt_content'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgPhoto = null;
    target.txt_name = null;
    target.txt_content = null;
  }
}
