package com.callelia.fitness.ui.my.partner.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the fifteen header views of HeaderHolder. It implements ViewBinder directly with no
 * superclass binder, so nothing from BaseRecyclerViewHolder is bound here.
 */
public class PartnerDetailFragment$HeaderHolder$$ViewBinder<T extends PartnerDetailFragment.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Every id is required: view_partner_detail_header must contain all fifteen, or binding
    // throws.
    view = finder.findRequiredView(source, R.id.vs_text, "field 'vsText'");
    target.vsText = finder.castView(view, R.id.vs_text, "field 'vsText'");
    view = finder.findRequiredView(source, R.id.left_usericon_img, "field 'leftUsericonImg'");
    target.leftUsericonImg = finder.castView(view, R.id.left_usericon_img, "field 'leftUsericonImg'");
    view = finder.findRequiredView(source, R.id.left_username_text, "field 'leftUsernameText'");
    target.leftUsernameText = finder.castView(view, R.id.left_username_text, "field 'leftUsernameText'");
    view = finder.findRequiredView(source, R.id.left_currentweight_text, "field 'leftCurrentweightText'");
    target.leftCurrentweightText = finder.castView(view, R.id.left_currentweight_text, "field 'leftCurrentweightText'");
    view = finder.findRequiredView(source, R.id.left_targetweight_text, "field 'leftTargetweightText'");
    target.leftTargetweightText = finder.castView(view, R.id.left_targetweight_text, "field 'leftTargetweightText'");
    view = finder.findRequiredView(source, R.id.right_usericon_img, "field 'rightUsericonImg'");
    target.rightUsericonImg = finder.castView(view, R.id.right_usericon_img, "field 'rightUsericonImg'");
    view = finder.findRequiredView(source, R.id.right_username_text, "field 'rightUsernameText'");
    target.rightUsernameText = finder.castView(view, R.id.right_username_text, "field 'rightUsernameText'");
    view = finder.findRequiredView(source, R.id.right_currentweight_text, "field 'rightCurrentweightText'");
    target.rightCurrentweightText = finder.castView(view, R.id.right_currentweight_text, "field 'rightCurrentweightText'");
    view = finder.findRequiredView(source, R.id.right_targetweight_text, "field 'rightTargetweightText'");
    target.rightTargetweightText = finder.castView(view, R.id.right_targetweight_text, "field 'rightTargetweightText'");
    view = finder.findRequiredView(source, R.id.total_onsume_calories_text, "field 'totalOnsumeCaloriesText'");
    target.totalOnsumeCaloriesText = finder.castView(view, R.id.total_onsume_calories_text, "field 'totalOnsumeCaloriesText'");
    view = finder.findRequiredView(source, R.id.partner_b_name_text, "field 'partnerBNameText'");
    target.partnerBNameText = finder.castView(view, R.id.partner_b_name_text, "field 'partnerBNameText'");
    // Partner B's name is bound before partner A's here. The order has no effect, since each field
    // takes its own id.
    view = finder.findRequiredView(source, R.id.partner_a_name_text, "field 'partnerANameText'");
    target.partnerANameText = finder.castView(view, R.id.partner_a_name_text, "field 'partnerANameText'");
    // This is the chart container; createConsumeForm clears it and refills it with seven columns.
    view = finder.findRequiredView(source, R.id.partner_relation_curve_date_layout, "field 'partnerRelationCurveDateLayout'");
    target.partnerRelationCurveDateLayout = finder.castView(view, R.id.partner_relation_curve_date_layout, "field 'partnerRelationCurveDateLayout'");
    view = finder.findRequiredView(source, R.id.partner_a_week_consume_text, "field 'partnerAWeekConsumeText'");
    target.partnerAWeekConsumeText = finder.castView(view, R.id.partner_a_week_consume_text, "field 'partnerAWeekConsumeText'");
    view = finder.findRequiredView(source, R.id.partner_b_week_consume_text, "field 'partnerBWeekConsumeText'");
    target.partnerBWeekConsumeText = finder.castView(view, R.id.partner_b_week_consume_text, "field 'partnerBWeekConsumeText'");
  }

  @Override public void unbind(T target) {
    // Clearing every field drops the holder's references to the header views, so calling
    // initPartnerInfo after this would hit null fields.
    target.vsText = null;
    target.leftUsericonImg = null;
    target.leftUsernameText = null;
    target.leftCurrentweightText = null;
    target.leftTargetweightText = null;
    target.rightUsericonImg = null;
    target.rightUsernameText = null;
    target.rightCurrentweightText = null;
    target.rightTargetweightText = null;
    target.totalOnsumeCaloriesText = null;
    target.partnerBNameText = null;
    target.partnerANameText = null;
    target.partnerRelationCurveDateLayout = null;
    target.partnerAWeekConsumeText = null;
    target.partnerBWeekConsumeText = null;
  }
}
