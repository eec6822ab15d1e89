/*
 * Connects the shake activity's layout to its fields and to its click handler. bind looks up each
 * view by id in source, casts it to the type of the matching field and stores it on target, and
 * two of the views also get a listener that routes clicks to target.onClick. unbind clears only
 * the ten fields, so it belongs after bind on the same target and leaves the listeners on the
 * views.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class M7ShakeActivity$$ViewBinder<T extends M7ShakeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the given description when the id is missing from source, so
    // every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.m7_shake_title_button, "field 'm7_shake_title_button'");
    // castView converts to whatever type the target field declares, so changing a field's type
    // means the layout must hold a matching view type.
    target.m7_shake_title_button = finder.castView(view, R.id.m7_shake_title_button, "field 'm7_shake_title_button'");
    view = finder.findRequiredView(source, R.id.m7_shake_before_layout, "field 'm7_shake_before_layout'");
    target.m7_shake_before_layout = finder.castView(view, R.id.m7_shake_before_layout, "field 'm7_shake_before_layout'");
    view = finder.findRequiredView(source, R.id.m7_shake_hand_bg, "field 'm7_shake_hand_bg'");
    target.m7_shake_hand_bg = finder.castView(view, R.id.m7_shake_hand_bg, "field 'm7_shake_hand_bg'");
    view = finder.findRequiredView(source, R.id.m7_shake_after_layout, "field 'm7_shake_after_layout'");
    target.m7_shake_after_layout = finder.castView(view, R.id.m7_shake_after_layout, "field 'm7_shake_after_layout'");
    view = finder.findRequiredView(source, R.id.m7_shake_redbag_nomal_reward_layout, "field 'm7_shake_redbag_nomal_reward_layout'");
    target.m7_shake_redbag_nomal_reward_layout = finder.castView(view, R.id.m7_shake_redbag_nomal_reward_layout, "field 'm7_shake_redbag_nomal_reward_layout'");
    view = finder.findRequiredView(source, R.id.m7_shake_reward_money_text, "field 'm7_shake_reward_money_text'");
    target.m7_shake_reward_money_text = finder.castView(view, R.id.m7_shake_reward_money_text, "field 'm7_shake_reward_money_text'");
    view = finder.findRequiredView(source, R.id.m7_shake_reward_greet_text, "field 'm7_shake_reward_greet_text'");
    target.m7_shake_reward_greet_text = finder.castView(view, R.id.m7_shake_reward_greet_text, "field 'm7_shake_reward_greet_text'");
    view = finder.findRequiredView(source, R.id.m7_shake_reward_result_text, "field 'm7_shake_reward_result_text'");
    target.m7_shake_reward_result_text = finder.castView(view, R.id.m7_shake_reward_result_text, "field 'm7_shake_reward_result_text'");
    view = finder.findRequiredView(source, R.id.m7_shake_reward_explain_text, "field 'm7_shake_reward_explain_text'");
    target.m7_shake_reward_explain_text = finder.castView(view, R.id.m7_shake_reward_explain_text, "field 'm7_shake_reward_explain_text'");
    view = finder.findRequiredView(source, R.id.text_send_feed, "field 'textSendFeed' and method 'onClick'");
    target.textSendFeed = finder.castView(view, R.id.text_send_feed, "field 'textSendFeed'");
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap on the send button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is looked up only to attach its listener; it has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m7_shake_back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the target no longer holds the views it was bound to.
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
  }
}
