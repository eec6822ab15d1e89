package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class ThinAwardModel$ViewHolder$$ViewBinder<T extends ThinAwardModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view here is required: a missing id or wrong view type throws at bind time, naming the
    // field, instead of leaving a null to fail later.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.text_user_info, "field 'textUserInfo'");
    target.textUserInfo = finder.castView(view, R.id.text_user_info, "field 'textUserInfo'");
    view = finder.findRequiredView(source, R.id.text_award_title, "field 'textAwardTitle'");
    target.textAwardTitle = finder.castView(view, R.id.text_award_title, "field 'textAwardTitle'");
    view = finder.findRequiredView(source, R.id.text_award_amount, "field 'textAwardAmount'");
    target.textAwardAmount = finder.castView(view, R.id.text_award_amount, "field 'textAwardAmount'");
    view = finder.findRequiredView(source, R.id.text_award_unit, "field 'textAwardUnit'");
    target.textAwardUnit = finder.castView(view, R.id.text_award_unit, "field 'textAwardUnit'");
  }

  /**
   * All five references are cleared so the holder keeps no views after unbind. The order of the
   * clears does not matter.
   */
  @Override public void unbind(T target) {
    target.imgAvatar = null;
    target.textUserInfo = null;
    target.textAwardTitle = null;
    target.textAwardAmount = null;
    target.textAwardUnit = null;
  }
}
