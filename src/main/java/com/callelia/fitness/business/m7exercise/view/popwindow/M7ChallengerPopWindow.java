/*
 * Challenge reminder pop-up built on BasePopWindow. Its layout is bound during the superclass
 * constructor, after which the invite text is underlined. Callers attach their own handlers for
 * the invite button and the invite text, while the close button dismisses the dialog.
 */
package com.callelia.fitness.business.m7exercise.view.popwindow;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.util.Utils;

/**
 * 挑战赛插入提醒弹窗
 */

public class M7ChallengerPopWindow extends BasePopWindow {


    /**
     * 邀请好友按钮
     */
    @BindView(R.id.m7_exercise_challenger_invite_button)
    TextView inviteButton;

    /**
     * 邀请好友文本
     */
    @BindView(R.id.m7_exercise_challenger_invite_text)
    TextView challengerText;

    /**
     * By the time super returns, ButterKnife has filled challengerText, so its paint can be
     * changed here.
     */
    public M7ChallengerPopWindow(Context context) {
        super(context);

        challengerText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        challengerText.getPaint().setAntiAlias(true);//抗锯齿

    }

    @OnClick({R.id.dismiss_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.dismiss_btn) {
            this.dismiss();
        }
    }

    /**
     * 挑战赛 弹框,邀请好友(Button)点击事件
     *
     * @param itemClick
     */
    public void setInviteButtonClickListener(View.OnClickListener itemClick) {
        // Each setter hands its listener to Utils.setRxViewClicks for that one view.
        Utils.setRxViewClicks(inviteButton, itemClick);
    }

    /**
     * 挑战赛 弹框,邀请好友(文本)点击事件
     *
     * @param itemClick
     */
    public void setCheckClickListener(View.OnClickListener itemClick) {
        Utils.setRxViewClicks(challengerText, itemClick);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_m7_challenger_pop_window;
    }
}
