/*
 * Binds seven views of the plan author card by id when constructed, including a ProfileImageView
 * avatar and a FlowLayout for plan tags, and nulls them all on unbind. Only the first unbind is
 * allowed.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.view.FlowLayout;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.R;

public class PlanAuthorInfoModel$ViewHolder_ViewBinding implements Unbinder {
  private PlanAuthorInfoModel.ViewHolder target;

  public PlanAuthorInfoModel$ViewHolder_ViewBinding(PlanAuthorInfoModel.ViewHolder target, View source) {
    this.target = target;

    // The view at img_avatar must be a ProfileImageView; a plain ImageView there fails the type
    // check and throws.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ProfileImageView.class);
    target.textAuthorName = Utils.findRequiredViewAsType(source, R.id.text_author_name, "field 'textAuthorName'", TextView.class);
    target.textDeclaration = Utils.findRequiredViewAsType(source, R.id.text_declaration, "field 'textDeclaration'", TextView.class);
    target.textAddFollow = Utils.findRequiredViewAsType(source, R.id.text_add_follow, "field 'textAddFollow'", TextView.class);
    target.textViewDetail = Utils.findRequiredViewAsType(source, R.id.text_view_detail, "field 'textViewDetail'", TextView.class);
    target.textAuthorMessage = Utils.findRequiredViewAsType(source, R.id.text_author_message, "field 'textAuthorMessage'", TextView.class);
    // The type check targets the app's own FlowLayout class, so changing this container in XML
    // breaks the binding.
    target.layoutPlanTag = Utils.findRequiredViewAsType(source, R.id.layout_plan_tag, "field 'layoutPlanTag'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    PlanAuthorInfoModel.ViewHolder target = this.target;
    // target is copied into a local first, so the null check and the clearing act on the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.textAuthorName = null;
    target.textDeclaration = null;
    target.textAddFollow = null;
    target.textViewDetail = null;
    target.textAuthorMessage = null;
    target.layoutPlanTag = null;
  }
}
