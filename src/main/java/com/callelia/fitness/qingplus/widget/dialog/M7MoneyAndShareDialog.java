/*
 * Full-screen dialog announcing a cash reward and offering a share button; the user cannot cancel
 * it with Back. The constructor stores the amount, binds views and loads the entrance animation.
 * Each onStart writes the amount into two texts, plays the entrance animation and registers a show
 * listener that slides the reward block up 500 ms after showing. The dismiss button reaches
 * onClick through the binding, which raises the refresh flag, posts refresh_data and closes.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.util.Utils;

public class M7MoneyAndShareDialog extends Dialog {
    ImageButton dismissButton;
    TextView moneyText;
    TextView shareButton;
    RelativeLayout rewardMontyRl;
    TextView extraMoneyText;

    View fl_m7_reward_center_content;
    private double money;
    private AnimationSet mModalInAnim;

    public M7MoneyAndShareDialog(Context context, double money) {
        super(context, R.style.FullScreenNoTitleDialog);
        this.money = money;
        setContentView(R.layout.layout_m7_receive_money_and_share_dialog);
        ButterKnife.bind(this);
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),
                R.anim.alert_dialog_modal_in);
        setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();

        initView();

        fl_m7_reward_center_content.startAnimation(mModalInAnim);

        setOnShowListener(dialog -> new Handler().postDelayed(() -> {
            rewardMontyRl.startAnimation(getAnimation());
        }, 500));
    }

    private void initView() {
        // Concatenating a double keeps its decimal part: 5 shows as "5.0" and 12.5 as "12.5".
        moneyText.setText(money + "");
        extraMoneyText.setText(money + "元已存入您的奖金账户");
    }

    private Animation getAnimation() {
        // Moves the block up by half its own height over 500 ms, and fill-after leaves it there; a
        // 200 px block ends 100 px higher.
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.5f);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    public void setButtonClickListener(View.OnClickListener onClickListener) {
        Utils.setRxViewClicks(shareButton, onClickListener);
    }

    public void onClick(View view) {
        // Only the dismiss button is wired to this method, and the id check keeps any other caller
        // from closing the dialog.
        if (view.getId() == R.id.m7_exercise_reward_dismiss_btn) {
            SportPlanDetailActivity.isRefresh = true;
            RxBus.getDefault().post(true, "refresh_data");
            dismiss();

        }
    }


}
