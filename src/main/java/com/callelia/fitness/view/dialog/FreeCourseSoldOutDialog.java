/*
 * Shows a non-cancelable notice dialog with fixed text and a single confirm button, sized to 83%
 * of the screen width. Each start plays a modal-in animation on the root view, dismiss plays a
 * modal-out animation, and the real dismissal runs when that animation ends. The content is passed
 * in the constructor and set once in initView.
 */
package com.callelia.fitness.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.TouchedAnimationUtil;

public class FreeCourseSoldOutDialog extends Dialog {


    /**
     * A field initializer runs before the constructor body, so this listener is ready when
     * initView attaches it to the confirm button.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
    private View alertView;

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    private TextView mContentTextView;
    private Button mConfirmButton;

    private String content;


    public FreeCourseSoldOutDialog(Context context, String content) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        this.content = content;
        alertView = LayoutInflater.from(context).inflate(R.layout.view_freecourse_soldout, null);
        setContentView(alertView);
        initView();
        // Neither the back key nor an outside touch closes the dialog; it goes away only when code
        // calls dismiss, normally from the confirm listener.
        setCancelable(false);
    }


    private void initView() {
        android.view.ViewGroup.LayoutParams layoutParams = alertView.getLayoutParams();
        ApplicationEx application = ApplicationEx.getInstance();
        layoutParams.width = (int) (application.getWidthPixels() * 0.83);

        mContentTextView = (TextView) alertView.findViewById(R.id.freecourse_soldout_content_textview);
        mContentTextView.setText(content);
        mConfirmButton = (Button) alertView.findViewById(R.id.freecourse_soldout_confirm_button);
        mConfirmButton.setOnTouchListener(onToucDarkListenerWithAnimation);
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
                alertView.post(new Runnable() {
                    @Override
                    public void run() {
                        // FreeCourseSoldOutDialog.super.dismiss reaches Dialog's dismiss, avoiding
                        // the override, which would only restart the out-animation.
                        FreeCourseSoldOutDialog.super.dismiss();
                    }
                });
            }
        });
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
        // The dialog stays on screen until mModalOutAnim ends.
        alertView.startAnimation(mModalOutAnim);
    }


    public void setOnPositiveListener(View.OnClickListener positiveListener) {
        // The confirm click does not close the dialog by itself, so the listener must call
        // dismiss.
        mConfirmButton.setOnClickListener(positiveListener);
    }
}
