/*
 * Fills the view fields of a SportPlanHeaderModel.ViewHolder from an inflated layout and later
 * clears them. The constructor looks up all seven views by id and throws if any is missing. unbind
 * may be called once and nulls the same seven fields.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportPlanHeaderModel$ViewHolder_ViewBinding implements Unbinder {
  private SportPlanHeaderModel.ViewHolder target;

  public SportPlanHeaderModel$ViewHolder_ViewBinding(SportPlanHeaderModel.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class; the quoted
    // field name is what the error message reports when the view is absent.
    target.imgPlanBg = Utils.findRequiredViewAsType(source, R.id.img_plan_bg, "field 'imgPlanBg'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textSubname = Utils.findRequiredViewAsType(source, R.id.text_subname, "field 'textSubname'", TextView.class);
    target.textToBeUploadedNum = Utils.findRequiredViewAsType(source, R.id.text_to_be_uploaded_num, "field 'textToBeUploadedNum'", TextView.class);
    target.layoutToBeUploaded = Utils.findRequiredViewAsType(source, R.id.layout_to_be_uploaded, "field 'layoutToBeUploaded'", RelativeLayout.class);
    target.textViewVideo = Utils.findRequiredViewAsType(source, R.id.text_view_video, "field 'textViewVideo'", TextView.class);
    target.textContactCustomer = Utils.findRequiredViewAsType(source, R.id.text_contact_customer, "field 'textContactCustomer'", TextView.class);
  }

  @Override
  public void unbind() {
    SportPlanHeaderModel.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlanBg = null;
    target.textName = null;
    target.textSubname = null;
    target.textToBeUploadedNum = null;
    target.layoutToBeUploaded = null;
    target.textViewVideo = null;
    target.textContactCustomer = null;
  }
}
