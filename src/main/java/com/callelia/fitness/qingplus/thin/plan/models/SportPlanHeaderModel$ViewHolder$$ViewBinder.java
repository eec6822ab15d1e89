/*
 * Binds each view field of the header model's holder from an inflated row layout, and clears the
 * fields again. bind looks up every view by id, casts it to the field's declared type and stores
 * it on the holder. unbind sets the same seven fields to null, so the holder's views are usable
 * only between a bind and the next unbind.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SportPlanHeaderModel$ViewHolder$$ViewBinder<T extends SportPlanHeaderModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id,
    // so an id removed from the layout must also be removed from the holder.
    view = finder.findRequiredView(source, R.id.img_plan_bg, "field 'imgPlanBg'");
    target.imgPlanBg = finder.castView(view, R.id.img_plan_bg, "field 'imgPlanBg'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_subname, "field 'textSubname'");
    target.textSubname = finder.castView(view, R.id.text_subname, "field 'textSubname'");
    view = finder.findRequiredView(source, R.id.text_to_be_uploaded_num, "field 'textToBeUploadedNum'");
    target.textToBeUploadedNum = finder.castView(view, R.id.text_to_be_uploaded_num, "field 'textToBeUploadedNum'");
    view = finder.findRequiredView(source, R.id.layout_to_be_uploaded, "field 'layoutToBeUploaded'");
    target.layoutToBeUploaded = finder.castView(view, R.id.layout_to_be_uploaded, "field 'layoutToBeUploaded'");
    view = finder.findRequiredView(source, R.id.text_view_video, "field 'textViewVideo'");
    target.textViewVideo = finder.castView(view, R.id.text_view_video, "field 'textViewVideo'");
    view = finder.findRequiredView(source, R.id.text_contact_customer, "field 'textContactCustomer'");
    target.textContactCustomer = finder.castView(view, R.id.text_contact_customer, "field 'textContactCustomer'");
  }

  @Override public void unbind(T target) {
    // Nulling every field drops the holder's references to the views of the unbound layout.
    target.imgPlanBg = null;
    target.textName = null;
    target.textSubname = null;
    target.textToBeUploadedNum = null;
    target.layoutToBeUploaded = null;
    target.textViewVideo = null;
    target.textContactCustomer = null;
  }
}
