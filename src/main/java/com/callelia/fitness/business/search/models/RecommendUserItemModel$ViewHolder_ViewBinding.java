/*
 * Connects the four view fields of RecommendUserItemModel.ViewHolder to views in an inflated item
 * layout through ButterKnife, and clears them again on unbind.
 */
package com.callelia.fitness.business.search.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendUserItemModel$ViewHolder_ViewBinding implements Unbinder {
  private RecommendUserItemModel.ViewHolder target;
  
  public RecommendUserItemModel$ViewHolder_ViewBinding(RecommendUserItemModel.ViewHolder target, View source) {
    this.target = target;
    // Each lookup is required: if the id is absent or the view has another type, ButterKnife
    // throws, and the quoted field name appears in its message.
    target.tarentoAvadarImageview = Utils.findRequiredViewAsType(source, R.id.tarento_avadar_imageview, "field 'tarentoAvadarImageview'", ImageView.class);
    target.tarentoNameTextview = Utils.findRequiredViewAsType(source, R.id.tarento_name_textview, "field 'tarentoNameTextview'", TextView.class);
    target.tarentoDescTextview = Utils.findRequiredViewAsType(source, R.id.tarento_desc_textview, "field 'tarentoDescTextview'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", TextView.class);
  }
  
  @Override
  public void unbind() {
    RecommendUserItemModel.ViewHolder viewHolder = this.target;
    // target is cleared first, so a second unbind finds null and throws instead of passing
    // silently.
    if (viewHolder != null) {
      this.target = null;
      viewHolder.tarentoAvadarImageview = null;
      viewHolder.tarentoNameTextview = null;
      viewHolder.tarentoDescTextview = null;
      viewHolder.btnFollow = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
