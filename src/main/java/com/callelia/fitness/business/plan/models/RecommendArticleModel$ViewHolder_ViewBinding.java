/*
 * Binds the image and title views of a recommended article holder by layout id and sets them back
 * to null on unbind, which is allowed once per instance.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendArticleModel$ViewHolder_ViewBinding implements Unbinder {
  private RecommendArticleModel.ViewHolder target;

  public RecommendArticleModel$ViewHolder_ViewBinding(RecommendArticleModel.ViewHolder target, View source) {
    this.target = target;

    // Both lookups check the view class, so img_view must be an ImageView and text_title a
    // TextView.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendArticleModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.textTitle = null;
  }
}
