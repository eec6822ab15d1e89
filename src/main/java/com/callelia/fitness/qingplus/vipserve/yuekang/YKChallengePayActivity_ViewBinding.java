/*
 * Connects YKChallengePayActivity's layout to its fields. The constructor looks up nine views by
 * id, stores them on the activity, and wires the agreement text, rule text and join button to its
 * onClick through debouncing listeners. The three clickable views are also kept here, so unbind
 * can detach their listeners and then clear every field it set.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class YKChallengePayActivity_ViewBinding implements Unbinder {
  private YKChallengePayActivity target;

  /**
   * Holds the agreement text view so unbind can remove its click listener; the two fields below do
   * the same for the rule text and the join button.
   */
  private View view2131300054;

  private View view2131300062;

  private View view2131300060;

  /**
   * Searches the activity's whole decor view, so the layout must already be set.
   */
  public YKChallengePayActivity_ViewBinding(YKChallengePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YKChallengePayActivity_ViewBinding(final YKChallengePayActivity target, View source) {
    this.target = target;

    // Each findRequired lookup fails with the quoted description when the id is missing or has the
    // wrong type, so a layout change surfaces here instead of as a null field later.
    View view;
    target.yk_challenge_pay_item_icon_iv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_pay_item_icon_iv, "field 'yk_challenge_pay_item_icon_iv'", ImageView.class);
    target.yk_challenge_pay_item_name_tv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_pay_item_name_tv, "field 'yk_challenge_pay_item_name_tv'", TextView.class);
    target.yk_challenge_pay_item_price_tv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_pay_item_price_tv, "field 'yk_challenge_pay_item_price_tv'", TextView.class);
    target.yk_challenge_pay_phone_et = Utils.findRequiredViewAsType(source, R.id.yk_challenge_pay_phone_et, "field 'yk_challenge_pay_phone_et'", EditText.class);
    target.yk_challenge_pay_wexin_et = Utils.findRequiredViewAsType(source, R.id.yk_challenge_pay_wexin_et, "field 'yk_challenge_pay_wexin_et'", EditText.class);
    target.yk_challenge_pay_checkbox_accept = Utils.findRequiredViewAsType(source, R.id.yk_challenge_pay_checkbox_accept, "field 'yk_challenge_pay_checkbox_accept'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.yk_challenge_pay_checkbox_accept_tv, "field 'yk_challenge_pay_checkbox_accept_tv' and method 'onClick'");
    target.yk_challenge_pay_checkbox_accept_tv = Utils.castView(view, R.id.yk_challenge_pay_checkbox_accept_tv, "field 'yk_challenge_pay_checkbox_accept_tv'", TextView.class);
    view2131300054 = view;
    // Butterknife's debouncing listener filters rapid repeat taps before they reach onClick; the
    // same kind of listener is used for the other two views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_challenge_pay_rule_tv, "field 'yk_challenge_pay_rule_tv' and method 'onClick'");
    target.yk_challenge_pay_rule_tv = Utils.castView(view, R.id.yk_challenge_pay_rule_tv, "field 'yk_challenge_pay_rule_tv'", TextView.class);
    view2131300062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_challenge_pay_join_btn, "field 'yk_challenge_pay_join_btn' and method 'onClick'");
    target.yk_challenge_pay_join_btn = Utils.castView(view, R.id.yk_challenge_pay_join_btn, "field 'yk_challenge_pay_join_btn'", Button.class);
    view2131300060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YKChallengePayActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the listeners are then
    // removed from the kept views.
    target.yk_challenge_pay_item_icon_iv = null;
    target.yk_challenge_pay_item_name_tv = null;
    target.yk_challenge_pay_item_price_tv = null;
    target.yk_challenge_pay_phone_et = null;
    target.yk_challenge_pay_wexin_et = null;
    target.yk_challenge_pay_checkbox_accept = null;
    target.yk_challenge_pay_checkbox_accept_tv = null;
    target.yk_challenge_pay_rule_tv = null;
    target.yk_challenge_pay_join_btn = null;

    view2131300054.setOnClickListener(null);
    view2131300054 = null;
    view2131300062.setOnClickListener(null);
    view2131300062 = null;
    view2131300060.setOnClickListener(null);
    view2131300060 = null;
  }
}
