package com.callelia.fitness.ui.my.personal.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;
import com.zhy.android.percent.support.PercentLinearLayout;

// Injected by ButterKnife
public class PersonalHomePageHeader$ViewHolder$$ViewBinder<T extends PersonalHomePageHeader.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required id is looked up and cast to its field's type; a missing view or a wrong type
   * fails here, at bind time, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.medals_layout, "field 'medalsLayout'");
    target.medalsLayout = finder.castView(view, R.id.medals_layout, "field 'medalsLayout'");
    view = finder.findRequiredView(source, R.id.level_img, "field 'levelImg'");
    target.levelImg = finder.castView(view, R.id.level_img, "field 'levelImg'");
    view = finder.findRequiredView(source, R.id.sex_text, "field 'sexText'");
    target.sexText = finder.castView(view, R.id.sex_text, "field 'sexText'");
    view = finder.findRequiredView(source, R.id.toppic_img, "field 'toppicImg'");
    target.toppicImg = finder.castView(view, R.id.toppic_img, "field 'toppicImg'");
    view = finder.findRequiredView(source, R.id.post_count_text, "field 'postCountText'");
    target.postCountText = finder.castView(view, R.id.post_count_text, "field 'postCountText'");
    view = finder.findRequiredView(source, R.id.follow_count_text, "field 'followCountText'");
    target.followCountText = finder.castView(view, R.id.follow_count_text, "field 'followCountText'");
    view = finder.findRequiredView(source, R.id.fans_count_text, "field 'fansCountText'");
    target.fansCountText = finder.castView(view, R.id.fans_count_text, "field 'fansCountText'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'editLayout'");
    target.editLayout = finder.castView(view, R.id.edit_layout, "field 'editLayout'");
    view = finder.findRequiredView(source, R.id.follow_text, "field 'followText'");
    target.followText = finder.castView(view, R.id.follow_text, "field 'followText'");
    view = finder.findRequiredView(source, R.id.follow_layout, "field 'followLayout'");
    target.followLayout = finder.castView(view, R.id.follow_layout, "field 'followLayout'");
    view = finder.findRequiredView(source, R.id.msg_layout, "field 'msgLayout'");
    target.msgLayout = finder.castView(view, R.id.msg_layout, "field 'msgLayout'");
    view = finder.findRequiredView(source, R.id.city_text, "field 'cityText'");
    target.cityText = finder.castView(view, R.id.city_text, "field 'cityText'");
    view = finder.findRequiredView(source, R.id.age_text, "field 'ageText'");
    target.ageText = finder.castView(view, R.id.age_text, "field 'ageText'");
    view = finder.findRequiredView(source, R.id.height_text, "field 'heightText'");
    target.heightText = finder.castView(view, R.id.height_text, "field 'heightText'");
    view = finder.findRequiredView(source, R.id.id_text, "field 'codeIdText'");
    target.codeIdText = finder.castView(view, R.id.id_text, "field 'codeIdText'");
    view = finder.findRequiredView(source, R.id.declaration_text, "field 'declarationText'");
    target.declarationText = finder.castView(view, R.id.declaration_text, "field 'declarationText'");
    view = finder.findRequiredView(source, R.id.partner_layout, "field 'partnerLayout'");
    target.partnerLayout = finder.castView(view, R.id.partner_layout, "field 'partnerLayout'");
    view = finder.findRequiredView(source, R.id.partner_text, "field 'partnerText'");
    target.partnerText = finder.castView(view, R.id.partner_text, "field 'partnerText'");
    view = finder.findRequiredView(source, R.id.partner_top_img, "field 'partnerTopImg'");
    target.partnerTopImg = finder.castView(view, R.id.partner_top_img, "field 'partnerTopImg'");
    view = finder.findRequiredView(source, R.id.partner_arrow_img, "field 'partnerArrowImg'");
    target.partnerArrowImg = finder.castView(view, R.id.partner_arrow_img, "field 'partnerArrowImg'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.tarento_remark_text, "field 'tarentoRemarkText'");
    target.tarentoRemarkText = finder.castView(view, R.id.tarento_remark_text, "field 'tarentoRemarkText'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the inflated views alive.
   */
  @Override public void unbind(T target) {
    target.medalsLayout = null;
    target.levelImg = null;
    target.sexText = null;
    target.toppicImg = null;
    target.postCountText = null;
    target.followCountText = null;
    target.fansCountText = null;
    target.layout = null;
    target.editLayout = null;
    target.followText = null;
    target.followLayout = null;
    target.msgLayout = null;
    target.cityText = null;
    target.ageText = null;
    target.heightText = null;
    target.codeIdText = null;
    target.declarationText = null;
    target.partnerLayout = null;
    target.partnerText = null;
    target.partnerTopImg = null;
    target.partnerArrowImg = null;
    target.editText = null;
    target.tarentoRemarkText = null;
  }
}
