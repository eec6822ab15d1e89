/*
 * Binds M7MoneyAndShareDialog's fields to its layout views and sends dismiss-button clicks,
 * debounced, to the dialog's onClick. The single-argument constructor looks views up in the dialog
 * window's decor view. unbind clears every field and removes that click listener.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7MoneyAndShareDialog_ViewBinding implements Unbinder {
    private M7MoneyAndShareDialog target;

    private View dismissButtonView;

    public M7MoneyAndShareDialog_ViewBinding(M7MoneyAndShareDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public M7MoneyAndShareDialog_ViewBinding(final M7MoneyAndShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView separates lookup from typing, so the untyped view
        // can receive the listener and also be stored; the message names both the field and the
        // method for errors.
        view = Utils.findRequiredView(source, R.id.m7_exercise_reward_dismiss_btn, "field 'dismissButton' and method 'onClick'");
        target.dismissButton = Utils.castView(view, R.id.m7_exercise_reward_dismiss_btn, "field 'dismissButton'", ImageButton.class);
        dismissButtonView = view;
        // The listener uses the constructor's final parameter, so it keeps calling the dialog
        // until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are fields only and carry no listeners; each lookup fails if its id
        // is missing or the type differs.
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_money_text, "field 'moneyText'", TextView.class);
        target.shareButton = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_done_share_button, "field 'shareButton'", TextView.class);
        target.rewardMontyRl = Utils.findRequiredViewAsType(source, R.id.rl_redbag_nomal_reward, "field 'rewardMontyRl'", RelativeLayout.class);
        target.extraMoneyText = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_monty_bottom, "field 'extraMoneyText'", TextView.class);
        target.fl_m7_reward_center_content = Utils.findRequiredView(source, R.id.fl_m7_reward_center_content, "field 'fl_m7_reward_center_content'");
    }

    @Override
    public void unbind() {
        M7MoneyAndShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismissButton = null;
        target.moneyText = null;
        target.shareButton = null;
        target.rewardMontyRl = null;
        target.extraMoneyText = null;
        target.fl_m7_reward_center_content = null;

        // Removed so the button stops holding the dialog through the anonymous listener.
        dismissButtonView.setOnClickListener(null);
        dismissButtonView = null;
    }
}
