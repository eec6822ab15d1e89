package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Assigns each holder field from its view id. findRequiredView fails if the layout lacks any of
 * these ids, so the layout and the fields must change together.
 */
public class PirzeDetailHeaderModel$ViewHolder$$ViewBinder<T extends PirzeDetailHeaderModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_amount, "field 'textAmount'");
    target.textAmount = finder.castView(view, R.id.text_amount, "field 'textAmount'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.text_user_title, "field 'textUserTitle'");
    target.textUserTitle = finder.castView(view, R.id.text_user_title, "field 'textUserTitle'");
    view = finder.findRequiredView(source, R.id.text_explain, "field 'textExplain'");
    target.textExplain = finder.castView(view, R.id.text_explain, "field 'textExplain'");
    view = finder.findRequiredView(source, R.id.text_prize_quota_hint, "field 'textPrizeQuotaHint'");
    target.textPrizeQuotaHint = finder.castView(view, R.id.text_prize_quota_hint, "field 'textPrizeQuotaHint'");
    view = finder.findRequiredView(source, R.id.text_show_more_winner, "field 'textShowMoreWinner'");
    target.textShowMoreWinner = finder.castView(view, R.id.text_show_more_winner, "field 'textShowMoreWinner'");
  }

  /**
   * Nulls every view field so the holder keeps no references to the views after unbind.
   */
  @Override public void unbind(T target) {
    target.textAmount = null;
    target.imgAvatar = null;
    target.textUserTitle = null;
    target.textExplain = null;
    target.textPrizeQuotaHint = null;
    target.textShowMoreWinner = null;
  }
}
