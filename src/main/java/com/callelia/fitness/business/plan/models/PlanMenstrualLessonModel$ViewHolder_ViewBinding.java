/*
 * Wires the picture, title, description and progress views of a menstrual lesson holder by layout
 * id and releases them on unbind. Constructing with a layout that lacks any of the four ids
 * throws.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanMenstrualLessonModel$ViewHolder_ViewBinding implements Unbinder {
  private PlanMenstrualLessonModel.ViewHolder target;

  public PlanMenstrualLessonModel$ViewHolder_ViewBinding(PlanMenstrualLessonModel.ViewHolder target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'textProgress'", TextView.class);
  }

  /**
   * Allowed once; the null check below rejects a repeat call.
   */
  @Override
  public void unbind() {
    PlanMenstrualLessonModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the detached views be collected while the holder object is still
    // referenced.
    target.imgPic = null;
    target.textTitle = null;
    target.textDesc = null;
    target.textProgress = null;
  }
}
