/*
 * ButterKnife binding for M7ChallengerPopWindow. It looks up the invite button, the invite text
 * and the close button in a source view, and stores the first two in the dialog's fields.
 * Close-button clicks are routed to the dialog's onClick. unbind reverses this once, nulling the
 * fields and the close listener.
 */
package com.callelia.fitness.business.m7exercise.view.popwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7ChallengerPopWindow_ViewBinding implements Unbinder {

    private M7ChallengerPopWindow target;

    private View dismissBtnView;

    public M7ChallengerPopWindow_ViewBinding(M7ChallengerPopWindow target) {
        // Without an explicit source, the dialog window's decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public M7ChallengerPopWindow_ViewBinding(final M7ChallengerPopWindow target, View source) {
        this.target = target;


        target.inviteButton = Utils.findRequiredViewAsType(source, R.id.m7_exercise_challenger_invite_button, "field 'inviteButton'", TextView.class);
        target.challengerText = Utils.findRequiredViewAsType(source, R.id.m7_exercise_challenger_invite_text, "field 'challengerText'", TextView.class);
        dismissBtnView = Utils.findRequiredView(source, R.id.dismiss_btn, "method 'onClick'");
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the
        // dialog's onClick.
        dismissBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        M7ChallengerPopWindow target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.inviteButton = null;
        target.challengerText = null;

        dismissBtnView.setOnClickListener(null);
        dismissBtnView = null;

    }
}
