/*
 * Full-screen pop-up shown when a challenge fails. It shows the longest streak and the
 * finished-day count, and offers close, retry and share buttons. Setters return this for chaining,
 * and each writes to a bound view. They must therefore be called before dismissal clears the
 * bindings.
 */
package com.callelia.fitness.business.m7exercise.view.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;

/**
 * 挑战赛失败弹框
 */

public class M7FailPopWindow extends BaseFullScreenPopWindow {


    /**
     * 关闭按钮
     */
    @BindView(R.id.dismiss_btn)
    ImageView dismissBtn;

    /**
     * 最长连续训练天数
     */
    @BindView(R.id.continuous_exercise_day_text)
    TextView continuousExerciseDayText;

    /**
     * 分享给好友
     */
    @BindView(R.id.share_to_friend_button)
    TextView shareToFriendButton;

    /**
     * 再来一次
     */
    @BindView(R.id.start_agin_button)
    TextView startAginButton;

    /**
     * 完成天数
     */
    @BindView(R.id.finish_day_text)
    TextView finishDayText;


    public M7FailPopWindow(Context context) {
        super(context);
    }


    /**
     * 坚持时长
     */
    public M7FailPopWindow setContinuousExerciseDay(int continuousDay) {
        // %d inserts the integer, so 5 gives the phrase with 5 as the day count.
        continuousExerciseDayText.setText(String.format("最长连续训练%d天", continuousDay));
        return this;
    }

    /**
     * 再来一次按钮,是否可以点击
     */
    public M7FailPopWindow setStartAginButtonStatus(boolean status) {

        // A hidden button is also disabled, and INVISIBLE keeps its layout space.
        startAginButton.setVisibility((status) ? View.VISIBLE : View.INVISIBLE);
        startAginButton.setEnabled(status);
        return this;
    }

    /**
     * 分享给好友按钮,是否可以点击
     */
    public M7FailPopWindow setShareButtonStatus(boolean status) {
        shareToFriendButton.setVisibility((status) ? View.VISIBLE : View.INVISIBLE);
        shareToFriendButton.setEnabled(status);
        return this;
    }


    /**
     * 完成天数
     */
    public M7FailPopWindow setFinishDay(int finishDay) {
        // Concatenation with an empty string turns 7 into "7".
        finishDayText.setText(finishDay + "");
        return this;
    }


    /**
     * 添加点击按钮监听
     *
     * @param itemClick 点击监听器
     */
    public M7FailPopWindow setOnClickListener(View.OnClickListener itemClick) {
        // Unlike the completion pop-up, a null listener is passed through here and clears all
        // three listeners. A shared listener must distinguish the views by id.
        dismissBtn.setOnClickListener(itemClick);
        startAginButton.setOnClickListener(itemClick);
        shareToFriendButton.setOnClickListener(itemClick);
        return this;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.layout_m7_fail_pop_window;
    }
}
