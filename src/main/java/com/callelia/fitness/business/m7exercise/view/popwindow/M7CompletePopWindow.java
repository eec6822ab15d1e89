/*
 * Full-screen pop-up shown when a challenge chapter is completed. It has a title, a reward amount
 * split into integer and decimal views, and three clickable elements. Each setter returns this so
 * callers can chain configuration before show. All setters write to bound views, so they must run
 * before dismissal releases them.
 */
package com.callelia.fitness.business.m7exercise.view.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.util.StringUtils;

/**
 * 挑战赛完成章节
 */

public class M7CompletePopWindow extends BaseFullScreenPopWindow {


    /**
     * 关闭按钮
     */
    @BindView(R.id.dismiss_btn)
    ImageView dismissBtn;

    /**
     * 标题
     */
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * 领取奖励金额
     */
    @BindView(R.id.m7_exercise_reward_money_text)
    TextView m7ExerciseRewardMoneyText;

    /**
     * 领取按钮
     */
    @BindView(R.id.m7_exercise_reward_button)
    TextView m7ExerciseRewardButton;

    /**
     * 领取奖励金额 小数位
     */
    @BindView(R.id.m7_exercise_reward_money_decimal_text)
    TextView getM7ExerciseRewardMoneyDecimalText;

    /**
     * 残忍拒绝
     */
    @BindView(R.id.regret_text)
    TextView regretText;


    public M7CompletePopWindow(Context context) {
        super(context);
    }

    /**
     * An empty title leaves whatever text the layout already has; otherwise a fixed prefix is
     * prepended.
     */
    public M7CompletePopWindow setTitle(String title) {
        if (StringUtils.isEmpty(title)) {
            return this;
        }

        titleText.setText("你已完成" + title);
        return this;
    }

    public M7CompletePopWindow setRewardMoney(double money) {

        // Splits the decimal text at the dot: 12.5 becomes "12" and ".5", and 3.0 becomes "3" and
        // ".0". The fraction is not padded, so 3.05 shows ".05" but 3.5 shows ".5".
        String reward = String.valueOf(money);
        String rewardInteger = (reward.contains(".")) ? reward.substring(0, reward.indexOf(".")) : reward;
        String rewardDecimal = (reward.contains(".")) ? reward.substring(reward.indexOf(".") + 1, reward.length()) : "0";

        m7ExerciseRewardMoneyText.setText(rewardInteger);
        getM7ExerciseRewardMoneyDecimalText.setText("." + rewardDecimal);
        return this;
    }

    public M7CompletePopWindow setStartNextChapterButtonStatus(boolean status) {
        // INVISIBLE keeps the text's space in the layout, so hiding it does not shift the other
        // views.
        this.regretText.setVisibility((status) ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public M7CompletePopWindow setExerciseButtonStatus(boolean status) {
        this.m7ExerciseRewardButton.setVisibility((status) ? View.VISIBLE : View.INVISIBLE);
        this.m7ExerciseRewardButton.setEnabled(status);
        return this;
    }


    public M7CompletePopWindow setOnClickListener(View.OnClickListener itemClick) {
        // A null listener is ignored and earlier listeners stay. One listener serves all three
        // views, so it must tell them apart by id.
        if (itemClick != null) {
            this.dismissBtn.setOnClickListener(itemClick);
            this.regretText.setOnClickListener(itemClick);
            this.m7ExerciseRewardButton.setOnClickListener(itemClick);
        }
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_m7_complete_pop_window;
    }
}
