/*
 * Binds the three views of a hot sport row to ThinHotActivitiySportHolder and nulls them on
 * unbind. Each lookup checks both that the id exists and that the view has the field's type.
 * unbind clears the stored holder first, so it runs only once per binding.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Not generic; it binds only ThinHotActivitiySportHolder.
 */
public class ThinHotActivitiySportModel$ThinHotActivitiySportHolder_ViewBinding implements Unbinder {
  private ThinHotActivitiySportModel.ThinHotActivitiySportHolder target;

  public ThinHotActivitiySportModel$ThinHotActivitiySportHolder_ViewBinding(ThinHotActivitiySportModel.ThinHotActivitiySportHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the required lookup and the typed cast, throwing if either
    // check fails.
    target.picImg = Utils.findRequiredViewAsType(source, R.id.hot_sport_pic_img, "field 'picImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.hot_sport_name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.hot_sport_time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ThinHotActivitiySportModel.ThinHotActivitiySportHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated call fails the check above.
    this.target = null;

    target.picImg = null;
    target.nameTv = null;
    target.timeTv = null;
  }
}
