/*
 * Shows a tips card with a confirm button, a close icon and a question text, widened to 83% of the
 * screen, that animates in on start and out on dismiss. Only the Context constructor inflates the
 * layout and looks up these views; the other two constructors call the Dialog constructor alone.
 * The listener, visibility and show or dismiss methods all use the views set up there. dismiss
 * animates before the window goes, while close removes it at once.
 */
package com.callelia.fitness.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;

public class PropertyTipsDialog extends Dialog {

    private View alertView;
    private Button confirm_btn;
    private ImageView dismiss_btn;
    TextView questionText;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    /**
     * Sets no content view, so alertView and the three views stay null.
     */
    protected PropertyTipsDialog(
            Context context,
            boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PropertyTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * setContentView must come before initView, which reads the root's layout params and finds
     * views through the dialog's content.
     */
    public PropertyTipsDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        final LayoutInflater inflater = LayoutInflater.from(context);
        alertView = inflater.inflate(R.layout.alert_dialog_property_tips, null);
        this.setContentView(alertView);
        initView();
    }

    private void initView() {
        ViewGroup.LayoutParams rootLayoutParams = this.alertView.getLayoutParams();
        // Example: a 1080-pixel screen gives (int)(1080 * 0.83) = 896 pixels.
        rootLayoutParams.width = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.83);
        confirm_btn = (Button) findViewById(R.id.confirm_btn);
        dismiss_btn = (ImageView) findViewById(R.id.dismiss_btn);
        questionText = (TextView) findViewById(R.id.cash_back_question_text);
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

            // Posting to alertView runs Dialog.dismiss after this callback, and the super call
            // skips the animated dismiss of this class.
            @Override
            public void onAnimationEnd(Animation animation) {
                // 退出窗口
                alertView.post(() -> PropertyTipsDialog.super.dismiss());
            }
        });
    }

    /**
     * One listener for all three views, so callers tell the clicks apart by the view passed in; a
     * null listener is ignored, and any listeners set before stay in place.
     */
    public void setListener(View.OnClickListener listener) {
        if (listener != null) {
            confirm_btn.setOnClickListener(listener);
            dismiss_btn.setOnClickListener(listener);
            questionText.setOnClickListener(listener);
        }
    }

    public void isHideCloseBtn(boolean isHide) {
        // true uses GONE, so the icon also gives up its layout space; false shows it again.
        dismiss_btn.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置正面按钮响应
     */
    public void setOnPositiveListener(final View.OnClickListener listener) {
        // Replaces the confirm listener from setListener; whichever call comes last wins.
        confirm_btn.setOnClickListener(listener);
    }

    public void setOnCloseListener(View.OnClickListener listener){
        // Replaces the close icon's listener from setListener in the same way.
        dismiss_btn.setOnClickListener(listener);
    }

    @Override
    protected void onStart() {
        alertView.startAnimation(mModalInAnim);
    }

    @Override
    public void show() {
        alertView.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void dismiss() {
        // Animated close: the window stays until the exit animation's end listener runs.
        alertView.startAnimation(mModalOutAnim);
    }

    public void close() {
        // Removes the window at once, without the exit animation.
        super.dismiss();
    }
}
