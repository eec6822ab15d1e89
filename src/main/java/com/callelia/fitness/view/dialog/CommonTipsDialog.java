/*
 * Shows a general-purpose tip dialog with a title, a scrollable content text, confirm and cancel
 * buttons and a close icon, sized from the screen dimensions held by ApplicationEx. Callers
 * configure it through the setters, which mostly show a part when given non-empty text and hide it
 * otherwise. Each start plays a modal-in animation on the root view; dismiss only starts a
 * modal-out animation, and the real dismissal runs once that animation ends, while close skips the
 * animation entirely.
 */
package com.callelia.fitness.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;

public class CommonTipsDialog extends Dialog {

    /**
     * Root of the inflated layout; onStart, show, dismiss and the out-animation listener all act
     * on it, so it must be set by a constructor that calls initView.
     */
    private View alertView;

    private TextView title_text;
    private TextView tips_content_text;
    private Button confirm_btn;
    private Button cancle_btn;
    private ImageView dismiss_btn;

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    public CommonTipsDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        alertView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_common_tips, null);
        // setContentView attaches alertView and gives it layout params; inflating with a null
        // parent leaves none, so initView, which reads them, has to run after this line.
        setContentView(alertView);
        initView();
    }

    /**
     * This constructor neither inflates alertView nor calls initView, so every view field
     * stays null. The Context and themed constructors build the views.
     */
    protected CommonTipsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CommonTipsDialog(Context context, int theme) {
        super(context, theme);
        alertView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_common_tips, null);
        setContentView(alertView);
        initView();
    }

    private void initView() {
        android.view.ViewGroup.LayoutParams layoutParams = alertView.getLayoutParams();
        ApplicationEx application = ApplicationEx.getInstance();
        // The dialog takes 83% of the screen width, for example 1080 px gives 896 px.
        layoutParams.width = (int) (application.getWidthPixels() * 0.83);

        title_text = (TextView) findViewById(R.id.title_text);

        tips_content_text = (TextView) findViewById(R.id.tips_content_text);

        // Content taller than 45% of the screen height scrolls inside the text view, for example
        // 1920 px gives a cap of 864 px.
        tips_content_text.setMaxHeight((int) (application.getHeightPixels() * 0.45));

        tips_content_text.setMovementMethod(ScrollingMovementMethod.getInstance());

        confirm_btn = (Button) findViewById(R.id.confirm_btn);
        cancle_btn = (Button) findViewById(R.id.cancle_btn);

        dismiss_btn = (ImageView) findViewById(R.id.dismiss_btn);

        initAnimation();
    }

    private void initAnimation() {
        // The cast requires each animation resource to have a set as its root element.
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);

        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // super.dismiss reaches Dialog's own dismiss; calling the overridden dismiss here
                // would start the out-animation again. Posting defers the close until the
                // animation callback has returned.
                alertView.post(() -> CommonTipsDialog.super.dismiss());
            }
        });
    }

    /**
     * An empty title leaves the title view as it was rather than hiding it; use hideTitle for
     * that.
     */
    public void setTitleMsg(String titleMsg) {
        if (!TextUtils.isEmpty(titleMsg)) {
            title_text.setVisibility(View.VISIBLE);
            title_text.setText(titleMsg);
        }

    }

    public void hideTitle(boolean hide) {
        title_text.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setTipsContent(String tipsContent) {
        if (!TextUtils.isEmpty(tipsContent)) {
            tips_content_text.setVisibility(View.VISIBLE);
            // The string is parsed as HTML, so tags in it style the text rather than appear in it.
            tips_content_text.setText(Html.fromHtml(tipsContent));
        } else {
            tips_content_text.setVisibility(View.GONE);
        }
    }

    public void setTipsContent(Spanned tipsContent) {
        if (!TextUtils.isEmpty(tipsContent)) {
            tips_content_text.setVisibility(View.VISIBLE);
            tips_content_text.setText(tipsContent);
        } else {
            tips_content_text.setVisibility(View.GONE);
        }
    }

    public void setTipsContentGravity(int gravity) {
        tips_content_text.setGravity(gravity);
    }

    public String getTipsContent() {
        // Returns the displayed text, so for HTML content the tags are no longer in it.
        return tips_content_text.getText().toString();
    }

    public void setConfirmMsg(String confirm) {
        if (!StringUtils.isEmpty(confirm)) {
            confirm_btn.setVisibility(View.VISIBLE);
            confirm_btn.setText(confirm);
        } else {
            confirm_btn.setVisibility(View.GONE);
        }
    }

    public void setCancleMsg(String cancle) {
        if (!StringUtils.isEmpty(cancle)) {
            cancle_btn.setVisibility(View.VISIBLE);
            cancle_btn.setText(cancle);
        } else {
            cancle_btn.setVisibility(View.GONE);
            // Hiding the cancel button also swaps the confirm button's background; showing cancel
            // again later does not restore it.
            confirm_btn.setBackgroundResource(R.drawable.btn_rect_bottom_corner_bg);
        }
    }

    /**
     * One listener serves all three buttons, so it has to tell them apart by the clicked view;
     * null is ignored and leaves earlier listeners in place.
     */
    public void setListener(View.OnClickListener mListener) {
        if (mListener != null) {
            confirm_btn.setOnClickListener(mListener);
            cancle_btn.setOnClickListener(mListener);
            dismiss_btn.setOnClickListener(mListener);
        }
    }

    public void isHideCloseBtn(boolean isHide) {
        dismiss_btn.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    public void setCancleBtnBgRes(int bgRes, int textColor) {
        cancle_btn.setBackgroundResource(bgRes);
        cancle_btn.setTextColor(textColor);
    }

    public void setButtonSize(float dimension) {
        confirm_btn.setTextSize(dimension);
        cancle_btn.setTextSize(dimension);
    }

    /**
     * These per-button setters replace whatever setListener installed for that button.
     */
    public void setOnPositiveListener(View.OnClickListener positiveListener) {
        confirm_btn.setOnClickListener(positiveListener);
    }

    public void setOnNegativeListener(View.OnClickListener negativeListener) {
        cancle_btn.setOnClickListener(negativeListener);
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        dismiss_btn.setOnClickListener(listener);
    }

    @Override
    protected void onStart() {
        // Runs each time the dialog starts, so every show replays the in-animation.
        alertView.startAnimation(mModalInAnim);
    }

    @Override
    public void show() {
        // The root is made visible before showing so the in-animation has something to draw.
        alertView.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void dismiss() {
        // The dialog stays on screen until mModalOutAnim ends; calling this again while it runs
        // restarts the animation.
        alertView.startAnimation(mModalOutAnim);
    }

    // 直接关闭没有动画效果,用于处于动画过程中的关闭
    public void close() {
        super.dismiss();
    }
}
