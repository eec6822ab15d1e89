/*
 * Connects the profile header's twenty-three views to its ViewHolder: post, follow and fan counts,
 * the avatar, level image and medals, details such as sex, city, age, height, id and declaration,
 * partner info, and follow, message and edit areas. The constructor fills every field from source
 * in one pass, and unbind nulls the same list. Nothing here sets text or click listeners.
 */
package com.callelia.fitness.ui.my.personal.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;
import com.zhy.android.percent.support.PercentLinearLayout;

// Injected by ButterKnife
public class PersonalHomePageHeader$ViewHolder_ViewBinding<T extends PersonalHomePageHeader.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; being protected, it is readable from
   * subclasses of this binder.
   */
  protected T target;

  /**
   * Each required id is looked up and cast to its field's type; a missing view or a wrong type
   * fails here, at bind time, not later as a null field.
   */
  public PersonalHomePageHeader$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // One local holds each found view between its lookup and its cast; it is reassigned for every
    // id and never kept.
    View view;
    view = Utils.findRequiredView(source, R.id.medals_layout, "field 'medalsLayout'");
    target.medalsLayout = Utils.castView(view, R.id.medals_layout, "field 'medalsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.level_img, "field 'levelImg'");
    target.levelImg = Utils.castView(view, R.id.level_img, "field 'levelImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sex_text, "field 'sexText'");
    target.sexText = Utils.castView(view, R.id.sex_text, "field 'sexText'", TextView.class);
    // toppicImg and partnerTopImg use the app's ProfileImageView, so the layout must declare that
    // class, or a subclass, at both ids.
    view = Utils.findRequiredView(source, R.id.toppic_img, "field 'toppicImg'");
    target.toppicImg = Utils.castView(view, R.id.toppic_img, "field 'toppicImg'", ProfileImageView.class);
    view = Utils.findRequiredView(source, R.id.post_count_text, "field 'postCountText'");
    target.postCountText = Utils.castView(view, R.id.post_count_text, "field 'postCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_count_text, "field 'followCountText'");
    target.followCountText = Utils.castView(view, R.id.follow_count_text, "field 'followCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fans_count_text, "field 'fansCountText'");
    target.fansCountText = Utils.castView(view, R.id.fans_count_text, "field 'fansCountText'", TextView.class);
    // The id named layout must be a PercentLinearLayout from the percent support library, not a
    // plain LinearLayout, or the cast throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", PercentLinearLayout.class);
    // The edit, follow and message areas are bound only as containers and text; this binder sets
    // no click listener on any of them.
    view = Utils.findRequiredView(source, R.id.edit_layout, "field 'editLayout'");
    target.editLayout = Utils.castView(view, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.follow_text, "field 'followText'");
    target.followText = Utils.castView(view, R.id.follow_text, "field 'followText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'followLayout'");
    target.followLayout = Utils.castView(view, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_layout, "field 'msgLayout'");
    target.msgLayout = Utils.castView(view, R.id.msg_layout, "field 'msgLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.city_text, "field 'cityText'");
    target.cityText = Utils.castView(view, R.id.city_text, "field 'cityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.age_text, "field 'ageText'");
    target.ageText = Utils.castView(view, R.id.age_text, "field 'ageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.height_text, "field 'heightText'");
    target.heightText = Utils.castView(view, R.id.height_text, "field 'heightText'", TextView.class);
    // The view with id id_text is stored in codeIdText, so the field and id names differ.
    view = Utils.findRequiredView(source, R.id.id_text, "field 'codeIdText'");
    target.codeIdText = Utils.castView(view, R.id.id_text, "field 'codeIdText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.declaration_text, "field 'declarationText'");
    target.declarationText = Utils.castView(view, R.id.declaration_text, "field 'declarationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.partner_layout, "field 'partnerLayout'");
    target.partnerLayout = Utils.castView(view, R.id.partner_layout, "field 'partnerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.partner_text, "field 'partnerText'");
    target.partnerText = Utils.castView(view, R.id.partner_text, "field 'partnerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.partner_top_img, "field 'partnerTopImg'");
    target.partnerTopImg = Utils.castView(view, R.id.partner_top_img, "field 'partnerTopImg'", ProfileImageView.class);
    view = Utils.findRequiredView(source, R.id.partner_arrow_img, "field 'partnerArrowImg'");
    target.partnerArrowImg = Utils.castView(view, R.id.partner_arrow_img, "field 'partnerArrowImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = Utils.castView(view, R.id.edit_text, "field 'editText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tarento_remark_text, "field 'tarentoRemarkText'");
    target.tarentoRemarkText = Utils.castView(view, R.id.tarento_remark_text, "field 'tarentoRemarkText'", TextView.class);
  }

  /**
   * Drops every view reference so the holder no longer keeps the inflated views alive.
   */
  @Override public void unbind() {
    // The field is copied to a local so the holder's fields can still be reached after this.target
    // is cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws on the check above instead of nulling
    // fields that are already null.
    this.target = null;
    // Fields are nulled in the order they were bound; a field added to the constructor needs a
    // matching line here, or the holder keeps that view referenced.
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
