/*
 * Connects the shake screen's views to fields of M7ShakeActivity with ButterKnife and sends clicks
 * from three views to the activity's single onClick method. The two-argument constructor looks up
 * each required view under a root view and fails at once if one is missing or has the wrong type.
 * unbind undoes every step: it clears the fields, detaches the three listeners and allows only one
 * call.
 */
package com.callelia.fitness.business.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7ShakeActivity_ViewBinding implements Unbinder {
  private M7ShakeActivity target;

  /**
   * Kept so unbind can detach the click listener from the hand image; the two fields below do the
   * same for the send-feed text and the back button.
   */
  private View view2131298144;

  private View view2131299594;

  private View view2131298141;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set when this runs.
   */
  public M7ShakeActivity_ViewBinding(M7ShakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public M7ShakeActivity_ViewBinding(final M7ShakeActivity target, View source) {
    this.target = target;

    View view;
    target.m7_shake_title_button = Utils.findRequiredViewAsType(source, R.id.m7_shake_title_button, "field 'm7_shake_title_button'", TextView.class);
    target.m7_shake_before_layout = Utils.findRequiredViewAsType(source, R.id.m7_shake_before_layout, "field 'm7_shake_before_layout'", LinearLayout.class);
    // The hand image is both a bound field and a click source. It is found once as a plain View,
    // then cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.m7_shake_hand_bg, "field 'm7_shake_hand_bg' and method 'onClick'");
    target.m7_shake_hand_bg = Utils.castView(view, R.id.m7_shake_hand_bg, "field 'm7_shake_hand_bg'", ImageView.class);
    view2131298144 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. Each of the three listeners passes the tapped view through, so onClick must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.m7_shake_after_layout = Utils.findRequiredViewAsType(source, R.id.m7_shake_after_layout, "field 'm7_shake_after_layout'", RelativeLayout.class);
    target.m7_shake_redbag_nomal_reward_layout = Utils.findRequiredViewAsType(source, R.id.m7_shake_redbag_nomal_reward_layout, "field 'm7_shake_redbag_nomal_reward_layout'", RelativeLayout.class);
    target.m7_shake_reward_money_text = Utils.findRequiredViewAsType(source, R.id.m7_shake_reward_money_text, "field 'm7_shake_reward_money_text'", TextView.class);
    target.m7_shake_reward_greet_text = Utils.findRequiredViewAsType(source, R.id.m7_shake_reward_greet_text, "field 'm7_shake_reward_greet_text'", TextView.class);
    target.m7_shake_reward_result_text = Utils.findRequiredViewAsType(source, R.id.m7_shake_reward_result_text, "field 'm7_shake_reward_result_text'", TextView.class);
    target.m7_shake_reward_explain_text = Utils.findRequiredViewAsType(source, R.id.m7_shake_reward_explain_text, "field 'm7_shake_reward_explain_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_send_feed, "field 'textSendFeed' and method 'onClick'");
    target.textSendFeed = Utils.castView(view, R.id.text_send_feed, "field 'textSendFeed'", TextView.class);
    view2131299594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity; only its listener is wired, and the reference
    // kept here is the only way to remove it later.
    view = Utils.findRequiredView(source, R.id.m7_shake_back_button, "method 'onClick'");
    view2131298141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    M7ShakeActivity target = this.target;
    // A second call finds target already null and throws, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m7_shake_title_button = null;
    target.m7_shake_before_layout = null;
    target.m7_shake_hand_bg = null;
    target.m7_shake_after_layout = null;
    target.m7_shake_redbag_nomal_reward_layout = null;
    target.m7_shake_reward_money_text = null;
    target.m7_shake_reward_greet_text = null;
    target.m7_shake_reward_result_text = null;
    target.m7_shake_reward_explain_text = null;
    target.textSendFeed = null;

    // Clearing the listeners, not just the fields, stops these views from holding the anonymous
    // listeners, which reference the activity.
    view2131298144.setOnClickListener(null);
    view2131298144 = null;
    view2131299594.setOnClickListener(null);
    view2131299594 = null;
    view2131298141.setOnClickListener(null);
    view2131298141 = null;
  }
}
