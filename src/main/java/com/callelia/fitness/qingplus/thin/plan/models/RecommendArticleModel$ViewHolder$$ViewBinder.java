package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class RecommendArticleModel$ViewHolder$$ViewBinder<T extends RecommendArticleModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this view, and the message names the field.
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulls both fields so the holder keeps no view references after unbind.
    target.imgView = null;
    target.textTitle = null;
  }
}
