package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.FlowLayout;
import com.callelia.fitness.view.ProfileImageView;

/**
 * Fills the ViewHolder fields by view id. Every lookup is required, so a layout missing any of
 * these ids throws an error that names the field.
 */
public class PlanAuthorInfoModel$ViewHolder$$ViewBinder<T extends PlanAuthorInfoModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found and then cast to the field's declared type. A view of a different class
    // fails at castView.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.text_author_name, "field 'textAuthorName'");
    target.textAuthorName = finder.castView(view, R.id.text_author_name, "field 'textAuthorName'");
    view = finder.findRequiredView(source, R.id.text_declaration, "field 'textDeclaration'");
    target.textDeclaration = finder.castView(view, R.id.text_declaration, "field 'textDeclaration'");
    view = finder.findRequiredView(source, R.id.text_add_follow, "field 'textAddFollow'");
    target.textAddFollow = finder.castView(view, R.id.text_add_follow, "field 'textAddFollow'");
    view = finder.findRequiredView(source, R.id.text_view_detail, "field 'textViewDetail'");
    target.textViewDetail = finder.castView(view, R.id.text_view_detail, "field 'textViewDetail'");
    view = finder.findRequiredView(source, R.id.text_author_message, "field 'textAuthorMessage'");
    target.textAuthorMessage = finder.castView(view, R.id.text_author_message, "field 'textAuthorMessage'");
    view = finder.findRequiredView(source, R.id.layout_plan_tag, "field 'layoutPlanTag'");
    target.layoutPlanTag = finder.castView(view, R.id.layout_plan_tag, "field 'layoutPlanTag'");
  }

  /**
   * Drops every view reference, so the holder no longer points at the old views.
   */
  @Override public void unbind(T target) {
    target.imgAvatar = null;
    target.textAuthorName = null;
    target.textDeclaration = null;
    target.textAddFollow = null;
    target.textViewDetail = null;
    target.textAuthorMessage = null;
    target.layoutPlanTag = null;
  }
}
