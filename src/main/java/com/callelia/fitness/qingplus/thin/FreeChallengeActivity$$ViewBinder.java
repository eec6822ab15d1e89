package com.callelia.fitness.qingplus.thin;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class FreeChallengeActivity$$ViewBinder<T extends FreeChallengeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_day_icon, "field 'mFirstDayIcon'");
    target.mFirstDayIcon = finder.castView(view, R.id.first_day_icon, "field 'mFirstDayIcon'");
    view = finder.findRequiredView(source, R.id.first_day_sign_icon, "field 'mFirstDaySignIcon'");
    target.mFirstDaySignIcon = finder.castView(view, R.id.first_day_sign_icon, "field 'mFirstDaySignIcon'");
    view = finder.findRequiredView(source, R.id.first_day_title_text, "field 'mFirstDayTitleITextView'");
    target.mFirstDayTitleITextView = finder.castView(view, R.id.first_day_title_text, "field 'mFirstDayTitleITextView'");
    view = finder.findRequiredView(source, R.id.first_day_sign_text, "field 'mFirstDaySignTextView'");
    target.mFirstDaySignTextView = finder.castView(view, R.id.first_day_sign_text, "field 'mFirstDaySignTextView'");
    view = finder.findRequiredView(source, R.id.second_day_icon, "field 'mSecondDayIcon'");
    target.mSecondDayIcon = finder.castView(view, R.id.second_day_icon, "field 'mSecondDayIcon'");
    view = finder.findRequiredView(source, R.id.second_day_sign_icon, "field 'mSecondDaySignIcon'");
    target.mSecondDaySignIcon = finder.castView(view, R.id.second_day_sign_icon, "field 'mSecondDaySignIcon'");
    view = finder.findRequiredView(source, R.id.second_day_title_text, "field 'mSecondDayTitleITextView'");
    target.mSecondDayTitleITextView = finder.castView(view, R.id.second_day_title_text, "field 'mSecondDayTitleITextView'");
    view = finder.findRequiredView(source, R.id.second_day_target_textview, "field 'mSecondDayTargetTextView'");
    target.mSecondDayTargetTextView = finder.castView(view, R.id.second_day_target_textview, "field 'mSecondDayTargetTextView'");
    view = finder.findRequiredView(source, R.id.third_day_icon, "field 'mThirdDayIcon'");
    target.mThirdDayIcon = finder.castView(view, R.id.third_day_icon, "field 'mThirdDayIcon'");
    view = finder.findRequiredView(source, R.id.third_day_sign_icon, "field 'mThirdDaySignIcon'");
    target.mThirdDaySignIcon = finder.castView(view, R.id.third_day_sign_icon, "field 'mThirdDaySignIcon'");
    view = finder.findRequiredView(source, R.id.third_day_title_text, "field 'mThirdDayTitleITextView'");
    target.mThirdDayTitleITextView = finder.castView(view, R.id.third_day_title_text, "field 'mThirdDayTitleITextView'");
    view = finder.findRequiredView(source, R.id.third_day_target_textview, "field 'mThirdDayTargetTextView'");
    target.mThirdDayTargetTextView = finder.castView(view, R.id.third_day_target_textview, "field 'mThirdDayTargetTextView'");
    view = finder.findRequiredView(source, R.id.current_steps_layout, "field 'mCurrentStepsLayout'");
    target.mCurrentStepsLayout = finder.castView(view, R.id.current_steps_layout, "field 'mCurrentStepsLayout'");
    view = finder.findRequiredView(source, R.id.current_steps_textview, "field 'mCurrentStepsTextView'");
    target.mCurrentStepsTextView = finder.castView(view, R.id.current_steps_textview, "field 'mCurrentStepsTextView'");
    view = finder.findRequiredView(source, R.id.finish_target_textview, "field 'mFinishTargetTextView'");
    target.mFinishTargetTextView = finder.castView(view, R.id.finish_target_textview, "field 'mFinishTargetTextView'");
    view = finder.findRequiredView(source, R.id.sign_tips_layout, "field 'mSignTipsLayout'");
    target.mSignTipsLayout = finder.castView(view, R.id.sign_tips_layout, "field 'mSignTipsLayout'");
    view = finder.findRequiredView(source, R.id.sign_tips_icon, "field 'mSignTipsIcon'");
    target.mSignTipsIcon = finder.castView(view, R.id.sign_tips_icon, "field 'mSignTipsIcon'");
    view = finder.findRequiredView(source, R.id.sign_tips_textview, "field 'mSignTipsTextView'");
    target.mSignTipsTextView = finder.castView(view, R.id.sign_tips_textview, "field 'mSignTipsTextView'");
    view = finder.findRequiredView(source, R.id.refresh_step_textview, "field 'mRefreshTextView'");
    target.mRefreshTextView = finder.castView(view, R.id.refresh_step_textview, "field 'mRefreshTextView'");
    view = finder.findRequiredView(source, R.id.sign_btn, "field 'mSignBtn' and method 'onClick'");
    target.mSignBtn = finder.castView(view, R.id.sign_btn, "field 'mSignBtn'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // which limits duplicate submit calls from the sign button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The red packet button shares onClick with the sign button. onClick tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.get_red_package_btn, "field 'mGetRedPackageBtn' and method 'onClick'");
    target.mGetRedPackageBtn = finder.castView(view, R.id.get_red_package_btn, "field 'mGetRedPackageBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = finder.castView(view, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    // title_left, more_change_textview and title_right_text are looked up only to attach
    // listeners. No field holds them.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_change_textview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right_text, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mFirstDayIcon = null;
    target.mFirstDaySignIcon = null;
    target.mFirstDayTitleITextView = null;
    target.mFirstDaySignTextView = null;
    target.mSecondDayIcon = null;
    target.mSecondDaySignIcon = null;
    target.mSecondDayTitleITextView = null;
    target.mSecondDayTargetTextView = null;
    target.mThirdDayIcon = null;
    target.mThirdDaySignIcon = null;
    target.mThirdDayTitleITextView = null;
    target.mThirdDayTargetTextView = null;
    target.mCurrentStepsLayout = null;
    target.mCurrentStepsTextView = null;
    target.mFinishTargetTextView = null;
    target.mSignTipsLayout = null;
    target.mSignTipsIcon = null;
    target.mSignTipsTextView = null;
    target.mRefreshTextView = null;
    target.mSignBtn = null;
    target.mGetRedPackageBtn = null;
    target.pullRefreshLayout = null;
  }
}
