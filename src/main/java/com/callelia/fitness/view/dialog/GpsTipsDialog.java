/*
 * Builds an alert dialog from one inflated layout holding a title, a scrollable message, confirm,
 * cancel and dismiss buttons and a checkbox, and lets callers relabel, show, hide and wire each
 * part before showing it. Only the constructor taking just a Context inflates the layout, binds
 * the views and loads both animations; the other two constructors only pass the theme or cancel
 * settings to Dialog. onStart plays an entrance animation. dismiss plays an exit animation whose
 * end listener calls close, which is the step that actually removes the window.
 */
package com.callelia.fitness.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;

public class GpsTipsDialog extends Dialog {

    private TextView title_text;
    private TextView tips_content_text;
    private Button confirm_btn;
    private Button cancle_btn;
    private Button dismiss_btn;

    /**
     * 是否再显示的checkbox
     */
    public CheckBox mCheckbox;

    /**
     * Root of the inflated layout, used for sizing, for both animations and for posting the
     * deferred close.
     */
    View alertView;
    /**
     * Loaded once in initAnimation and reused on every show and dismiss; the casts require both
     * animation resources to be sets.
     */
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;


    @SuppressLint("InflateParams")
    public GpsTipsDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        // Inflated with no parent, so the root gets no layout params here; setContentView supplies
        // them, so it must run before initView reads getLayoutParams.
        alertView = LayoutInflater.from(context).inflate(
                R.layout.alert_gps_dialog_common_tips, null);
        setContentView(alertView);
        initView();
    }

    protected GpsTipsDialog(Context context, boolean cancelable,
                            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public GpsTipsDialog(Context context, int theme) {
        super(context, theme);
    }

    private void initView() {
        // Width is 83% of getWidthPixels, truncated: 1080 gives 896.4, stored as 896.
        alertView.getLayoutParams().width = (int) ((ApplicationEx.getInstance().getWidthPixels()) * 0.83);
        title_text = (TextView) findViewById(R.id.title_text);
        tips_content_text = (TextView) findViewById(R.id.tips_content_text);
        // Caps the message at 45% of getHeightPixels (1920 gives 864), and the scrolling movement
        // method lets longer text scroll inside the view instead of growing the dialog.
        tips_content_text.setMaxHeight((int)(ApplicationEx.getInstance().getHeightPixels() * 0.45));
        tips_content_text.setMovementMethod(ScrollingMovementMethod.getInstance());
        confirm_btn = (Button) findViewById(R.id.confirm_btn);
        cancle_btn = (Button) findViewById(R.id.cancle_btn);
        dismiss_btn = (Button) findViewById(R.id.dismiss_btn);
        mCheckbox = (CheckBox) findViewById(R.id.checkbox);
        initAnimation();
    }

    /**
     * 动画的设置
     */
    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Posting runs close after this animation callback returns rather than inside it,
                // and only then is the window really dismissed.
                alertView.post(
                        () -> close()
                );

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    public void setTitleMsg(String title) {
        // A null or empty title is ignored, leaving the previous text and visibility as they were;
        // hideTitle is the way to hide it.
        if (!TextUtils.isEmpty(title)) {
            title_text.setVisibility(View.VISIBLE);
            title_text.setText(title);
        }

    }

    public void hideTitle(boolean hide) {
        title_text.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setTipsContent(String tips) {
        // Unlike the title, an empty message hides the text view.
        if (!TextUtils.isEmpty(tips)) {
            tips_content_text.setVisibility(View.VISIBLE);
            tips_content_text.setText(tips);
        } else {
            tips_content_text.setVisibility(View.GONE);
        }

    }

    /**
     * 获取用户提示内容
     */
    public String getTipsContent() {
        return tips_content_text.getText().toString();
    }

    /**
     * 设置是否显示checkbox
     */
    public void setIsShowCheck(boolean isShowCheck) {
        if (isShowCheck) {
            mCheckbox.setVisibility(View.VISIBLE);
        } else {
            mCheckbox.setVisibility(View.GONE);
        }
    }

    public void setConfirmMsg(String confirmMsg) {
        if (!StringUtils.isEmpty(confirmMsg)) {
            confirm_btn.setVisibility(View.VISIBLE);
            confirm_btn.setText(confirmMsg);
        } else {
            confirm_btn.setVisibility(View.GONE);
        }
    }


    public void setCancleMsg(String cancleMsg) {
        // With a label, the cancel button takes the place of the dismiss button; without one, the
        // dismiss button shows instead and confirm switches to the btn_rect_bottom_corner_bg
        // drawable, which a later call with a label does not restore.
        if (!StringUtils.isEmpty(cancleMsg)) {
            cancle_btn.setVisibility(View.VISIBLE);
            cancle_btn.setText(cancleMsg);
            dismiss_btn.setVisibility(View.GONE);
        } else {
            cancle_btn.setVisibility(View.GONE);
            confirm_btn.setBackgroundResource(R.drawable.btn_rect_bottom_corner_bg);
            dismiss_btn.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(View.OnClickListener clickListener) {
        // A null listener is ignored rather than clearing existing ones; the same listener gets
        // all three buttons, so it has to tell them apart, for example by view id.
        if (null != clickListener) {
            confirm_btn.setOnClickListener(clickListener);
            cancle_btn.setOnClickListener(clickListener);
            dismiss_btn.setOnClickListener(clickListener);
        }
    }

    public void isHideCloseBtn(boolean isHide) {
        dismiss_btn.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }


    public void setCancleBtnBgRes(int resId, int textcolor) {
        cancle_btn.setBackgroundResource(resId);
        cancle_btn.setTextColor(textcolor);
    }

    public void setButtonSize(float size) {
        confirm_btn.setTextSize(size);
        cancle_btn.setTextSize(size);
    }

    /**
     * Each of these three setters replaces whatever setListener attached to that one button.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        confirm_btn.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        cancle_btn.setOnClickListener(listener);
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        dismiss_btn.setOnClickListener(listener);
    }


    @Override
    protected void onStart() {
        // The entrance animation runs every time the dialog starts.
        alertView.startAnimation(mModalInAnim);
    }

    @Override
    public void show() {
        alertView.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void dismiss() {
        // Does not remove the window; it only starts the exit animation, whose listener calls
        // close when it ends, and a second call during the animation restarts it.
        alertView.startAnimation(mModalOutAnim);
    }

    public void close() {
        // Skips the exit animation and dismisses the window at once.
        super.dismiss();
    }
}
