/*
 * Shows a full-screen card that the user cannot cancel with Back, reporting calories burned after
 * an exercise session, with a reward button and a dismiss button. The constructor inflates the
 * layout, binds views through ButterKnife and loads the entrance animation. Each onStart fills the
 * calorie text, wires the dismiss button and replays the animation. setScheduleInfo and
 * setRewardButtonOnclick use views bound in the constructor.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;

public class M7ExerciseFinishDialog extends Dialog {
    ImageButton dismissBtn;
    TextView scheduleText;
    TextView caloriesText;
    ImageButton rewardButton;
    private int calories;
    View layoutContet;
    private AnimationSet mModalInAnim;

    public void setScheduleInfo(String text) {
        scheduleText.setText(text);
    }

    public void setRewardButtonOnclick(View.OnClickListener onClickListener) {
        Utils.setRxViewClicks(rewardButton, onClickListener);
    }

    public M7ExerciseFinishDialog(Context context, int calories) {
        super(context, R.style.FullScreenNoTitleDialog);
        setContentView(R.layout.layout_m7_exercise_finish_dialog);
        ButterKnife.bind(this);
        this.calories = calories;
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),
                R.anim.alert_dialog_modal_in);
        setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The stored calories gain the 千卡 suffix here, so 300 shows as "300千卡"; this is rewritten
        // on every start.
        caloriesText.setText(calories + "千卡");
        rewardButton.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());
        dismissBtn.setOnClickListener(v -> {
            dismiss();
            // The flag and the event are raised after dismiss so plan-detail screens reload; RxBus
            // carries true under the tag refresh_data.
            SportPlanDetailActivity.isRefresh = true;
            RxBus.getDefault().post(true, "refresh_data");
        });
        layoutContet.startAnimation(mModalInAnim);
    }
}
