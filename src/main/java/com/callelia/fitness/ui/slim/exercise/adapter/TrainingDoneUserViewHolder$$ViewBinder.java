package com.callelia.fitness.ui.slim.exercise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Assigns each field from its view id. Any id missing from the layout makes findRequiredView fail
 * at bind time, naming the field in the error.
 */
public class TrainingDoneUserViewHolder$$ViewBinder<T extends com.callelia.fitness.ui.slim.exercise.adapter.TrainingDoneUserViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgPhoto, "field 'imgPhoto'");
    target.imgPhoto = (ImageView) finder.castView(view, R.id.imgPhoto, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = (TextView) finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
    target.txt_content = (TextView) finder.castView(view, R.id.txt_content, "field 'txt_content'");
  }

  /**
   * After this the fields are null, so initData must not run on this holder again.
   */
  @Override public void unbind(T target) {
    target.imgPhoto = null;
    target.txt_name = null;
    target.txt_content = null;
  }
}
