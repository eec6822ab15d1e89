/*
 * Fills a VideoExplainChildModel.ViewHolder with five TextViews found by id in the row view:
 * detail, apparatus and calorie texts and two hint labels. unbind sets all five back to null. The
 * quoted field names appear only in the IllegalStateException that findRequiredViewAsType throws
 * when a view is missing or has another type.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class VideoExplainChildModel$ViewHolder_ViewBinding implements Unbinder {
  private VideoExplainChildModel.ViewHolder target;

  public VideoExplainChildModel$ViewHolder_ViewBinding(VideoExplainChildModel.ViewHolder target, View source) {
    this.target = target;

    target.textDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'textDetail'", TextView.class);
    target.textApparatus = Utils.findRequiredViewAsType(source, R.id.text_apparatus, "field 'textApparatus'", TextView.class);
    target.textCal = Utils.findRequiredViewAsType(source, R.id.text_cal, "field 'textCal'", TextView.class);
    target.textDetailHint = Utils.findRequiredViewAsType(source, R.id.text_detail_hint, "field 'textDetailHint'", TextView.class);
    target.textApparatusHint = Utils.findRequiredViewAsType(source, R.id.text_apparatus_hint, "field 'textApparatusHint'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoExplainChildModel.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDetail = null;
    target.textApparatus = null;
    target.textCal = null;
    target.textDetailHint = null;
    target.textApparatusHint = null;
  }
}
