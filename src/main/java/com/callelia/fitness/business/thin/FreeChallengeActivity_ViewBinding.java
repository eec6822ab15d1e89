/*
 * Binds a FreeChallengeActivity to its layout: the constructor looks up each required view under a
 * root view, casts it to the declared widget type and stores it in the activity's fields. It also
 * wires five clickable views to the activity's single onClick method through debouncing listeners.
 * Those five views are kept in private fields so that unbind can later detach their listeners.
 * unbind clears every field it set and can run once per binding; the activity must not touch these
 * fields before binding or after unbind.
 */
package com.callelia.fitness.business.thin;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FreeChallengeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind sets it to null and checks it to detect a repeated
   * call.
   */
  private FreeChallengeActivity target;

  /**
   * This field and the next four keep the sign button, red-package button, title_left,
   * more_change_textview and title_right_text views so unbind can remove the click listeners set
   * on them.
   */
  private View view2131299293;

  private View view2131297545;

  private View view2131299732;

  private View view2131298443;

  private View view2131299742;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs, or the required lookups fail.
   */
  public FreeChallengeActivity_ViewBinding(FreeChallengeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is absent under source or the view has
   * another type; the quoted string names the field in that error.
   */
  public FreeChallengeActivity_ViewBinding(final FreeChallengeActivity target, View source) {
    this.target = target;

    View view;
    target.mFirstDayIcon = Utils.findRequiredViewAsType(source, R.id.first_day_icon, "field 'mFirstDayIcon'", ImageView.class);
    target.mFirstDaySignIcon = Utils.findRequiredViewAsType(source, R.id.first_day_sign_icon, "field 'mFirstDaySignIcon'", ImageView.class);
    target.mFirstDayTitleITextView = Utils.findRequiredViewAsType(source, R.id.first_day_title_text, "field 'mFirstDayTitleITextView'", TextView.class);
    target.mFirstDaySignTextView = Utils.findRequiredViewAsType(source, R.id.first_day_sign_text, "field 'mFirstDaySignTextView'", TextView.class);
    target.mSecondDayIcon = Utils.findRequiredViewAsType(source, R.id.second_day_icon, "field 'mSecondDayIcon'", ImageView.class);
    target.mSecondDaySignIcon = Utils.findRequiredViewAsType(source, R.id.second_day_sign_icon, "field 'mSecondDaySignIcon'", ImageView.class);
    target.mSecondDayTitleITextView = Utils.findRequiredViewAsType(source, R.id.second_day_title_text, "field 'mSecondDayTitleITextView'", TextView.class);
    target.mSecondDayTargetTextView = Utils.findRequiredViewAsType(source, R.id.second_day_target_textview, "field 'mSecondDayTargetTextView'", TextView.class);
    target.mThirdDayIcon = Utils.findRequiredViewAsType(source, R.id.third_day_icon, "field 'mThirdDayIcon'", ImageView.class);
    target.mThirdDaySignIcon = Utils.findRequiredViewAsType(source, R.id.third_day_sign_icon, "field 'mThirdDaySignIcon'", ImageView.class);
    target.mThirdDayTitleITextView = Utils.findRequiredViewAsType(source, R.id.third_day_title_text, "field 'mThirdDayTitleITextView'", TextView.class);
    target.mThirdDayTargetTextView = Utils.findRequiredViewAsType(source, R.id.third_day_target_textview, "field 'mThirdDayTargetTextView'", TextView.class);
    target.mCurrentStepsLayout = Utils.findRequiredViewAsType(source, R.id.current_steps_layout, "field 'mCurrentStepsLayout'", LinearLayout.class);
    target.mCurrentStepsTextView = Utils.findRequiredViewAsType(source, R.id.current_steps_textview, "field 'mCurrentStepsTextView'", TextView.class);
    target.mFinishTargetTextView = Utils.findRequiredViewAsType(source, R.id.finish_target_textview, "field 'mFinishTargetTextView'", TextView.class);
    target.mSignTipsLayout = Utils.findRequiredViewAsType(source, R.id.sign_tips_layout, "field 'mSignTipsLayout'", LinearLayout.class);
    target.mSignTipsIcon = Utils.findRequiredViewAsType(source, R.id.sign_tips_icon, "field 'mSignTipsIcon'", ImageView.class);
    target.mSignTipsTextView = Utils.findRequiredViewAsType(source, R.id.sign_tips_textview, "field 'mSignTipsTextView'", TextView.class);
    target.mRefreshTextView = Utils.findRequiredViewAsType(source, R.id.refresh_step_textview, "field 'mRefreshTextView'", TextView.class);
    // The sign button is fetched once as a plain View, then cast for the field, so the field and
    // the click listener share the same instance.
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'mSignBtn' and method 'onClick'");
    target.mSignBtn = Utils.castView(view, R.id.sign_btn, "field 'mSignBtn'", TextView.class);
    view2131299293 = view;
    // Every listener forwards the clicked view to target.onClick, so the activity tells the
    // buttons apart by view id; DebouncingOnClickListener drops rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_red_package_btn, "field 'mGetRedPackageBtn' and method 'onClick'");
    target.mGetRedPackageBtn = Utils.castView(view, R.id.get_red_package_btn, "field 'mGetRedPackageBtn'", TextView.class);
    view2131297545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    // title_left is bound only for its click, so the activity has no field for it and only this
    // binding holds the reference.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131299732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like title_left, more_change_textview is wired for clicks only.
    view = Utils.findRequiredView(source, R.id.more_change_textview, "method 'onClick'");
    view2131298443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last click-only view; its reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_right_text, "method 'onClick'");
    view2131299742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and listeners; after this the activity's bound fields
   * are null.
   */
  @Override
  public void unbind() {
    FreeChallengeActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call fails at the guard above even though the local
    // copy is still used below.
    this.target = null;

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

    // The listeners hold the final target parameter, so removing them stops these views from
    // keeping the activity reachable.
    view2131299293.setOnClickListener(null);
    view2131299293 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
    view2131299732.setOnClickListener(null);
    view2131299732 = null;
    view2131298443.setOnClickListener(null);
    view2131298443 = null;
    view2131299742.setOnClickListener(null);
    view2131299742 = null;
  }
}
