/*
 * ButterKnife binding for ThinRecommendHolder. The constructor looks up four views by id under the
 * source view and assigns them to the holder's fields. unbind later nulls those fields so the
 * holder stops referencing the views.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinRecommendModel$ThinRecommendHolder_ViewBinding implements Unbinder {
  private ThinRecommendModel.ThinRecommendHolder target;

  public ThinRecommendModel$ThinRecommendHolder_ViewBinding(
      ThinRecommendModel.ThinRecommendHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // requested class. The quoted field name is used in that error message.
    target.thin_recomend_layout = Utils.findRequiredViewAsType(source, R.id.thin_recomend_layout, "field 'thin_recomend_layout'", LinearLayout.class);
    target.thin_recomend_imageview = Utils.findRequiredViewAsType(source, R.id.thin_recomend_imageview, "field 'thin_recomend_imageview'", ImageView.class);
    target.thin_recomend_title_textview = Utils.findRequiredViewAsType(source, R.id.thin_recomend_title_textview, "field 'thin_recomend_title_textview'", TextView.class);
    target.thin_recomend_content_textview = Utils.findRequiredViewAsType(source, R.id.thin_recomend_content_textview, "field 'thin_recomend_content_textview'", TextView.class);
  }

  @Override
  public void unbind() {
    ThinRecommendModel.ThinRecommendHolder target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thin_recomend_layout = null;
    target.thin_recomend_imageview = null;
    target.thin_recomend_title_textview = null;
    target.thin_recomend_content_textview = null;
  }
}
