/*
 * Shows a modal card with only a close icon, at 83% of the screen width, that plays an enter
 * animation on start and an exit animation on dismiss before its window is removed. The
 * constructor inflates the layout, sets the width and wires the close icon, then lets the back key
 * and outside taps cancel the dialog. The real Dialog.dismiss runs only from the exit animation's
 * end listener.
 */
package com.callelia.fitness.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.TouchedAnimationUtil;

public class MstageEndDialog extends Dialog {

    private View alertView;

    private ImageView closeImageView;


    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    public MstageEndDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);

        final LayoutInflater inflater = LayoutInflater.from(context);
        alertView = inflater.inflate(R.layout.view_dialog_mstage_end, null);
        // Must come before initView: the view has no parent after inflation, and its layout params
        // come from setContentView.
        this.setContentView(alertView);
        initView();
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    private void initView() {
        ViewGroup.LayoutParams rootLayoutParams = this.alertView.getLayoutParams();
        // Width is 83% of the screen width in pixels, cut to an int; a 720-pixel screen gives
        // (int)597.6 = 597.
        rootLayoutParams.width = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.83);

        closeImageView = (ImageView)this.alertView.findViewById(R.id.close_img);
        // The icon calls the overridden dismiss, so the exit animation plays first.
        closeImageView.setOnClickListener(v -> dismiss());

        initAnimation();
    }

    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),
                R.anim.alert_dialog_modal_in);

        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(
                getContext(), R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // The window is removed on a later pass of the view's message queue, after this
            // callback has finished.
            @Override
            public void onAnimationEnd(Animation animation) {
                // 退出窗口
                alertView.post(new Runnable() {

                    @Override
                    public void run() {
                        // Calls Dialog.dismiss directly; this.dismiss would restart the exit
                        // animation instead of closing.
                        MstageEndDialog.super.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        // Replays the enter animation every time the dialog starts.
        alertView.startAnimation(mModalInAnim);
    }

    @Override
    public void show() {
        alertView.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void dismiss() {
        // The dialog stays showing until the exit animation's end listener runs.
        alertView.startAnimation(mModalOutAnim);
    }


    /**
     * 设置正面按钮响应
     */
    public void setOnPositiveListener(final View.OnClickListener listener) {

    }

    /**
     * 设置负面按钮响应
     */
    public void setOnNegativeListener(final View.OnClickListener listener) {

    }
}
