/*
 * Finds the thumbnail ImageView and the title TextView by id in the source view and stores them on
 * a RecommendFeedModel.ViewHolder. unbind clears them again. Utils.findRequiredViewAsType throws
 * if a view is missing or has the wrong type.
 */
package com.callelia.fitness.business.community.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendFeedModel$ViewHolder_ViewBinding implements Unbinder {
  private RecommendFeedModel.ViewHolder target;

  public RecommendFeedModel$ViewHolder_ViewBinding(RecommendFeedModel.ViewHolder target, View source) {
    this.target = target;

    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_imageview, "field 'thumbnailImageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendFeedModel.ViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImageView = null;
    target.titleText = null;
  }
}
