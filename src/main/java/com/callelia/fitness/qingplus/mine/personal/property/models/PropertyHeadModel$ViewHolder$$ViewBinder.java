package com.callelia.fitness.qingplus.mine.personal.property.models;

import android.view.View;

import com.callelia.fitness.R;

/**
 * ButterKnife binder that assigns PropertyHeadModel.ViewHolder fields to views found by id in the
 * bound layout.
 */
public class PropertyHeadModel$ViewHolder$$ViewBinder<T extends PropertyHeadModel.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {

  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.cash_back_total_text, "field 'totalText'");
    target.totalText = finder.castView(view, R.id.cash_back_total_text, "field 'totalText'");
    view = (View)finder.findRequiredView(source, R.id.deposit_num_text, "field 'depositNumText'");
    target.depositNumText = finder.castView(view, R.id.deposit_num_text, "field 'depositNumText'");
    view = (View)finder.findRequiredView(source, R.id.banner_view_pager_layout, "field 'bannerContainer'");
    target.bannerContainer = finder.castView(view, R.id.banner_view_pager_layout, "field 'bannerContainer'");
    view = (View)finder.findRequiredView(source, R.id.banner_viewpager, "field 'bannerViewPager'");
    target.bannerViewPager = finder.castView(view, R.id.banner_viewpager, "field 'bannerViewPager'");
    view = (View)finder.findRequiredView(source, R.id.banner_page_round_layout, "field 'bannerIndicatorContainer'");
    target.bannerIndicatorContainer = finder.castView(view, R.id.banner_page_round_layout, "field 'bannerIndicatorContainer'");
    view = (View)finder.findRequiredView(source, R.id.cash_back_question_text, "field 'questionText'");
    target.questionText = finder.castView(view, R.id.cash_back_question_text, "field 'questionText'");
    view = (View)finder.findRequiredView(source, R.id.cash_back_detail_text, "field 'detailText'");
    target.detailText = finder.castView(view, R.id.cash_back_detail_text, "field 'detailText'");
    view = (View)finder.findRequiredView(source, R.id.head_challenge_project_hint_text, "field 'projectItemsHintText'");
    target.projectItemsHintText = finder.castView(view, R.id.head_challenge_project_hint_text, "field 'projectItemsHintText'");
    view = (View)finder.findRequiredView(source, R.id.prize_text, "field 'prizeText'");
    target.prizeText = finder.castView(view, R.id.prize_text, "field 'prizeText'");
  }

  /**
   * Drops the view references so the holder no longer keeps the old view hierarchy reachable after
   * unbinding.
   */
  public void unbind(T target) {
    target.totalText = null;
    target.depositNumText = null;
    target.bannerContainer = null;
    target.bannerViewPager = null;
    target.bannerIndicatorContainer = null;
    target.questionText = null;
    target.detailText = null;
    target.projectItemsHintText = null;
    target.prizeText = null;
  }
}
