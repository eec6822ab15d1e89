/*
 * Binds twenty-two view fields of FreeChallengeActivity by id and routes clicks from five views to
 * the activity's single onClick(View). The constructor first resolves three rows of day views,
 * then the step and sign-tip views, then the two buttons that are both fields and click sources,
 * then the refresh layout, and last three views that only get click listeners. Each listener
 * captures the constructor's final target parameter rather than this.target, so clearing
 * this.target in unbind does not detach them. unbind may run only once: it clears this.target
 * first and throws on a second call.
 */
package com.callelia.fitness.qingplus.thin;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * The field writes below need the activity's fields to be non-private, because they are assigned
 * from this class. The type parameter lets a subclass of FreeChallengeActivity be bound the same
 * way.
 */
public class FreeChallengeActivity_ViewBinding<T extends FreeChallengeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  protected T target;

  /**
   * target is final so the anonymous listeners can capture it. source is the root view that is
   * searched for every id.
   */
  public FreeChallengeActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each pair of lines first finds the view, throwing IllegalStateException with the quoted
    // description if the id is absent, and then casts it to the field's type, throwing if the
    // class differs. A layout change that renames or retypes a view therefore fails here at bind
    // time rather than later. The first day row binds a sign text view, while the second and third
    // rows bind a target text view, so the three rows do not have the same fields.
    view = Utils.findRequiredView(source, R.id.first_day_icon, "field 'mFirstDayIcon'");
    target.mFirstDayIcon = Utils.castView(view, R.id.first_day_icon, "field 'mFirstDayIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.first_day_sign_icon, "field 'mFirstDaySignIcon'");
    target.mFirstDaySignIcon = Utils.castView(view, R.id.first_day_sign_icon, "field 'mFirstDaySignIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.first_day_title_text, "field 'mFirstDayTitleITextView'");
    target.mFirstDayTitleITextView = Utils.castView(view, R.id.first_day_title_text, "field 'mFirstDayTitleITextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.first_day_sign_text, "field 'mFirstDaySignTextView'");
    target.mFirstDaySignTextView = Utils.castView(view, R.id.first_day_sign_text, "field 'mFirstDaySignTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.second_day_icon, "field 'mSecondDayIcon'");
    target.mSecondDayIcon = Utils.castView(view, R.id.second_day_icon, "field 'mSecondDayIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.second_day_sign_icon, "field 'mSecondDaySignIcon'");
    target.mSecondDaySignIcon = Utils.castView(view, R.id.second_day_sign_icon, "field 'mSecondDaySignIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.second_day_title_text, "field 'mSecondDayTitleITextView'");
    target.mSecondDayTitleITextView = Utils.castView(view, R.id.second_day_title_text, "field 'mSecondDayTitleITextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.second_day_target_textview, "field 'mSecondDayTargetTextView'");
    target.mSecondDayTargetTextView = Utils.castView(view, R.id.second_day_target_textview, "field 'mSecondDayTargetTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.third_day_icon, "field 'mThirdDayIcon'");
    target.mThirdDayIcon = Utils.castView(view, R.id.third_day_icon, "field 'mThirdDayIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.third_day_sign_icon, "field 'mThirdDaySignIcon'");
    target.mThirdDaySignIcon = Utils.castView(view, R.id.third_day_sign_icon, "field 'mThirdDaySignIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.third_day_title_text, "field 'mThirdDayTitleITextView'");
    target.mThirdDayTitleITextView = Utils.castView(view, R.id.third_day_title_text, "field 'mThirdDayTitleITextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.third_day_target_textview, "field 'mThirdDayTargetTextView'");
    target.mThirdDayTargetTextView = Utils.castView(view, R.id.third_day_target_textview, "field 'mThirdDayTargetTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.current_steps_layout, "field 'mCurrentStepsLayout'");
    target.mCurrentStepsLayout = Utils.castView(view, R.id.current_steps_layout, "field 'mCurrentStepsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.current_steps_textview, "field 'mCurrentStepsTextView'");
    target.mCurrentStepsTextView = Utils.castView(view, R.id.current_steps_textview, "field 'mCurrentStepsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_target_textview, "field 'mFinishTargetTextView'");
    target.mFinishTargetTextView = Utils.castView(view, R.id.finish_target_textview, "field 'mFinishTargetTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_tips_layout, "field 'mSignTipsLayout'");
    target.mSignTipsLayout = Utils.castView(view, R.id.sign_tips_layout, "field 'mSignTipsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_tips_icon, "field 'mSignTipsIcon'");
    target.mSignTipsIcon = Utils.castView(view, R.id.sign_tips_icon, "field 'mSignTipsIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sign_tips_textview, "field 'mSignTipsTextView'");
    target.mSignTipsTextView = Utils.castView(view, R.id.sign_tips_textview, "field 'mSignTipsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_step_textview, "field 'mRefreshTextView'");
    target.mRefreshTextView = Utils.castView(view, R.id.refresh_step_textview, "field 'mRefreshTextView'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both. The same view is cast into mSignBtn and then given the listener below.
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'mSignBtn' and method 'onClick'");
    target.mSignBtn = Utils.castView(view, R.id.sign_btn, "field 'mSignBtn'", TextView.class);
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // which limits duplicate submit calls from the sign button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Passes the tapped view itself, so onClick must branch on p0's id to know which of the
        // five views fired.
        target.onClick(p0);
      }
    });
    // The red packet button shares onClick with the sign button. onClick tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.get_red_package_btn, "field 'mGetRedPackageBtn' and method 'onClick'");
    target.mGetRedPackageBtn = Utils.castView(view, R.id.get_red_package_btn, "field 'mGetRedPackageBtn'", TextView.class);
    // DebouncingOnClickListener keeps its enabled flag static. A tap here is therefore also
    // ignored if any other debounced view was tapped and its posted re-enable has not yet run on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // If a lookup throws, binding stops at that id, so the views bound after it get neither fields
    // nor listeners.
    view = Utils.findRequiredView(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = Utils.castView(view, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    // title_left, more_change_textview and title_right_text are looked up only to attach
    // listeners. No field holds them.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // These listeners stay on their views after unbind and still call onClick on the captured
        // target.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_change_textview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_text, "method 'onClick'");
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
  public void unbind() {
    // Copies target to a local, then nulls this.target before clearing the fields. A second call
    // sees null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    // Only the two button fields are cleared. The listeners set on these views are not removed.
    target.mSignBtn = null;
    target.mGetRedPackageBtn = null;
    target.pullRefreshLayout = null;
  }
}
