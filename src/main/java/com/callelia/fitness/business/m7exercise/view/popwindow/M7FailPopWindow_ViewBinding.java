/*
 * ButterKnife binding for M7FailPopWindow that resolves five views by id in a source view, checks
 * their types and stores them in the dialog's fields. No click listeners are set here, so clicks
 * are wired only by the dialog's own setOnClickListener. unbind nulls the five fields once.
 */
package com.callelia.fitness.business.m7exercise.view.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7FailPopWindow_ViewBinding implements Unbinder {

    private M7FailPopWindow target;


    public M7FailPopWindow_ViewBinding(M7FailPopWindow target) {
        // The dialog window's decor view is the search root for this constructor.
        this(target, target.getWindow().getDecorView());
    }

    public M7FailPopWindow_ViewBinding(final M7FailPopWindow target, View source) {
        this.target = target;


        target.dismissBtn = Utils.findRequiredViewAsType(source, R.id.dismiss_btn, "field 'dismissBtn'", ImageView.class);
        target.continuousExerciseDayText = Utils.findRequiredViewAsType(source, R.id.continuous_exercise_day_text, "field 'continuousExerciseDayText'", TextView.class);
        target.startAginButton = Utils.findRequiredViewAsType(source, R.id.start_agin_button, "field 'startAginButton'", TextView.class);
        target.shareToFriendButton = Utils.findRequiredViewAsType(source, R.id.share_to_friend_button, "field 'shareToFriendButton'", TextView.class);
        target.finishDayText = Utils.findRequiredViewAsType(source, R.id.finish_day_text, "field 'finishDayText'", TextView.class);
    }

    @Override
    public void unbind() {
        M7FailPopWindow target = this.target;
        // Calling unbind twice throws, because the first call cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dismissBtn = null;
        target.continuousExerciseDayText = null;
        target.startAginButton = null;
        target.shareToFriendButton = null;
        target.finishDayText = null;

    }
}
