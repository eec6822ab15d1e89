/*
 * Shows a non-cancelable modal with a title, a description, a calorie count and a line comparing
 * that count to a food or drink. The constructor inflates the layout, binds the views and loads
 * the entry animation. Each onStart fills the texts, applies an asset font to the number, builds
 * the comparison through showKcalLike and getDouble, and then plays the animation. Callers attach
 * the share action with setButtonClickListener.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.Utils;

public class PlanFinishWatchingVideoDialog extends Dialog {
    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_cal)
    TextView tvCal;
    @BindView(R.id.tv_cal_desc)
    TextView tvCalDesc;
    @BindView(R.id.share_button)
    Button shareButton;
    private String title;
    private String desc;
    private int cal;

    private View dialogBaseView;
    /**
     * 出现动画
     */
    private AnimationSet mModalInAnim;

    public PlanFinishWatchingVideoDialog(@NonNull Context context, String title, String desc, int cal) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        this.title = title;
        this.desc = desc;
        this.cal = cal;
        dialogBaseView = LayoutInflater.from(context).inflate(R.layout.layout_plan_finish_watching_video_dialog, null);
        setContentView(dialogBaseView);
        ButterKnife.bind(this,dialogBaseView);
        // Back presses and outside taps cannot close it, so the close icon or caller code must
        // dismiss it.
        setCancelable(false);
        initAnimation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        tvTitle.setText(title);
        tvDesc.setText(desc);
        tvCal.setText(cal + "");
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Fitness.ttf");
        tvCal.setTypeface(typeface);
        showKcalLike();
        dialogBaseView.startAnimation(mModalInAnim);
    }

    private void showKcalLike(){
        // no comparison text when no calories were burned
        int cal_num = 0;
        String cal_desc = "";
        // The bands pick the divisor and the unit: 1 to 109 uses 21, 110 to 377 uses 110, and 378
        // and up uses 378.
        if (cal > 0 && cal < 110) {
            cal_num = 21;
            cal_desc = "颗大红枣";
        } else if (cal >= 110 && cal < 378) {
            cal_num = 110;
            cal_desc = "杯星巴克";
        } else if (cal >= 378) {
            cal_num = 378;
            cal_desc = "块奶油蛋糕";
        }

        // The double cast keeps the fraction, so cal 220 gives 220 / 110.0 = 2.0. When cal is zero
        // or negative, cal_num stays 0, the division is skipped and %s gets an empty string.
        String kcalDesc = cal_num > 0 ? getDouble(cal / (double)cal_num) + cal_desc : "";
        tvCalDesc.setText(String.format("消耗%s的热量", kcalDesc));
    }

    private double getDouble(double value) {
        double value2 = DoubleUtil.decimalOne(value);
        // Floors the result of DoubleUtil.decimalOne at 0.1, so small ratios never print as 0; for
        // example, cal 1 gives 1/21 ≈ 0.048 before rounding.
        if (value2 < 0.1) {
            value2 = 0.1;
        }

        return value2;
    }
    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
    }
    /**
     * Returns this for chaining; share clicks pass through Utils.setRxViewClicks rather than a
     * plain listener.
     */
    public PlanFinishWatchingVideoDialog setButtonClickListener(View.OnClickListener listener) {
        Utils.setRxViewClicks(shareButton, listener);
        return this;
    }
    @OnClick(R.id.dialog_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.dialog_close) {
            dismiss();
        }
    }
}
