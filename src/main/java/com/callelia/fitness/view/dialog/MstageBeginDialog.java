/*
 * Shows a modal card with a confirm button and a close icon, sized to 83% of the screen width,
 * that animates in and out. show makes the root visible, onStart plays the enter animation, and
 * dismiss only starts the exit animation. The window is removed by Dialog.dismiss from the exit
 * animation's end listener. Outside taps and the back key both cancel the dialog.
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
import android.widget.Button;
import android.widget.ImageView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;

public class MstageBeginDialog extends Dialog {

    private View alertView;

    private Button mConfirmButton;
    private ImageView closeImageView;

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    public MstageBeginDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);

        final LayoutInflater inflater = LayoutInflater.from(context);
        alertView = inflater.inflate(R.layout.view_dialog_mstage_begin, null);
        // initView reads the root's layout params, and this view was inflated without a parent, so
        // setContentView has to run first to attach them.
        this.setContentView(alertView);
        initView();
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    private void initView() {
        ViewGroup.LayoutParams rootLayoutParams = this.alertView.getLayoutParams();
        // Example: a 1080-pixel-wide screen gives (int)(1080 * 0.83) = 896 pixels.
        rootLayoutParams.width = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.83);

        mConfirmButton = (Button)this.alertView.findViewById(R.id.mstage_begin_confirm_button);
        closeImageView = (ImageView)this.alertView.findViewById(R.id.close_img);
        // Goes through the overridden dismiss, so closing also plays the exit animation.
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

            // Posting to alertView runs Dialog.dismiss after this callback returns; the super call
            // is needed because this class's dismiss would only start the exit animation again.
            @Override
            public void onAnimationEnd(Animation animation) {
                // 退出窗口
                alertView.post(() -> MstageBeginDialog.super.dismiss());
            }
        });
    }

    @Override
    protected void onStart() {
        // Runs each time the dialog starts, so every show replays the enter animation.
        alertView.startAnimation(mModalInAnim);
    }

    @Override
    public void show() {
        alertView.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void dismiss() {
        // Returns at once; isShowing stays true until the exit animation ends.
        alertView.startAnimation(mModalOutAnim);
    }

    /**
     * 设置正面按钮响应
     */
    public void setOnPositiveListener(final View.OnClickListener listener) {
        // Replaces any listener set earlier; the button does nothing until this is called.
        mConfirmButton.setOnClickListener(listener);
    }

    /**
     * 设置负面按钮响应
     */
    public void setOnNegativeListener(final View.OnClickListener listener) {

    }
}
