/*
 * Connects the hide icon of RecommendUsersTitleModel's holder to its view through ButterKnife, and
 * clears it on unbind.
 */
package com.callelia.fitness.business.search.models;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendUsersTitleModel$RecommendUserViewHolder_ViewBinding implements Unbinder {
  private RecommendUsersTitleModel.RecommendUserViewHolder target;
  
  public RecommendUsersTitleModel$RecommendUserViewHolder_ViewBinding(RecommendUsersTitleModel.RecommendUserViewHolder target, View source) {
    this.target = target;
    // This lookup is required: a missing view, or one that is not an ImageView, makes ButterKnife
    // throw with the field named.
    target.ivHideUsers = Utils.findRequiredViewAsType(source, R.id.iv_hide_recommend_users, "field 'ivHideUsers'", ImageView.class);
  }
  
  @Override
  public void unbind() {
    RecommendUsersTitleModel.RecommendUserViewHolder recommendUserViewHolder = this.target;
    // A second unbind finds target null and throws.
    if (recommendUserViewHolder != null) {
      this.target = null;
      recommendUserViewHolder.ivHideUsers = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
