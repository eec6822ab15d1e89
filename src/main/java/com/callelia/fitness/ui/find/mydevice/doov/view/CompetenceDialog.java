/*
 * Shows a modal alert with scrollable tip text, a confirm and a cancel button and a checkbox,
 * sized to a share of the screen and animated in and out. The one-argument constructor inflates
 * the layout, sets it as the content and runs initView, which binds the widgets and loads both
 * animations. The setters and isCheck read those bound widgets, so they rely on that constructor
 * having run. show makes the view visible and onStart plays the in-animation. dismiss only plays
 * the out-animation, and the animation's end listener performs the real dismissal.
 */
package com.callelia.fitness.ui.find.mydevice.doov.view;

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
import com.callelia.fitness.util.TouchedAnimationUtil;

public class CompetenceDialog extends Dialog {

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    private View alertView;
    private TextView tips_content_text;
    /**
     * One touch listener from TouchedAnimationUtil, shared by both buttons in initView.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
    private Button confirm_btn;
    private Button cancle_btn;
    private CheckBox checkBox;
    @SuppressLint("InflateParams")
    public CompetenceDialog(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        alertView = LayoutInflater.from(context).inflate(R.layout.view_competence_alert, null);
        this.setContentView(alertView);
        initView();
    }

    /**
     * Unlike the one-argument constructor, this one and the next neither inflate the layout nor
     * call initView, so alertView and the widget fields stay null.
     */
    public CompetenceDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CompetenceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    
    private void initView() {
        alertView.setVisibility(View.VISIBLE);
        // Runs after setContentView, which attaches alertView with layout params; inflating with a
        // null parent gives it none. The width is 83% of the screen width, e.g. 1080 px gives 896
        // px after the cast truncates 896.4.
        alertView.getLayoutParams().width = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.83);

        tips_content_text = (TextView) this.findViewById(R.id.content_text);
        // Caps the text at 45% of the screen height (1920 px gives 864) and lets it scroll within
        // that height.
        tips_content_text.setMaxHeight((int)(ApplicationEx.getInstance().getHeightPixels()*0.45));
        tips_content_text.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Only the layout's initial text goes through ToDBC; text passed later to setTipsContent
        // is set unchanged.
        tips_content_text.setText(ToDBC(tips_content_text.getText().toString()));
        confirm_btn = (Button) findViewById(R.id.confirm_button);
        cancle_btn = (Button)findViewById(R.id.cancle_button);
        checkBox = (CheckBox)findViewById(R.id.checkbox);

        confirm_btn.setOnTouchListener(onToucDarkListenerWithAnimation);
        cancle_btn.setOnTouchListener(onToucDarkListenerWithAnimation);

        initAnimation();
    }

    //全角转换成半角
    public static String ToDBC(String input) {
        // Works on a char copy and returns a new String. 12288 becomes 32. Chars strictly between
        // 65280 and 65375 (65281 to 65374) shift down by 65248, so 65281 becomes 33 and 65374
        // becomes 126. Every other char passes through unchanged.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i]> 65280&& c[i]< 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);

        // Both animations are loaded once here and reused on every show and dismiss.
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers super.dismiss to the view's message queue rather than running it
                // inside the animation callback. It calls super because this class's dismiss only
                // restarts the out-animation, which would repeat endlessly.
                alertView.post(new Runnable() {
                    public void run() {
                        CompetenceDialog.super.dismiss();
                    }
                });
            }
        });
    }

    public void setTipsContent(String tips) {
        // Null or empty text hides the text view; otherwise the view is shown and its text,
        // including the initial layout text, is replaced.
        if(!TextUtils.isEmpty(tips)) {
            tips_content_text.setVisibility(View.VISIBLE);
            tips_content_text.setText(tips);
        }else
            tips_content_text.setVisibility(View.GONE);
    }

    public String getTipsContent() {
        return tips_content_text.getText().toString();
    }
    
    public void setConfirmMsg(String confirmMsg) {
    	// An empty message hides the button, so an empty string for one of the two setters leaves
    	// a one-button dialog.
    	if(!StringUtils.isEmpty(confirmMsg)) {
    		confirm_btn.setVisibility(View.VISIBLE);
    		confirm_btn.setText(confirmMsg);
    	}else {
    		confirm_btn.setVisibility(View.GONE);
    	}
    }
    
    public void setCancleMsg(String cancleMsg) {
    	if(!StringUtils.isEmpty(cancleMsg)) {
    		cancle_btn.setVisibility(View.VISIBLE);
    		cancle_btn.setText(cancleMsg);
    	}else {
    		cancle_btn.setVisibility(View.GONE);
    	}
    }

    /**
     * The same listener goes on both buttons, so it must tell them apart by view id. Null is
     * ignored and keeps any listener set before. Nothing here dismisses the dialog on click.
     */
    public void setListener(View.OnClickListener clickListener) {
        if(clickListener != null) {
            confirm_btn.setOnClickListener(clickListener);
            cancle_btn.setOnClickListener(clickListener);
        }
    }

    @Override
    protected void onStart() {
        // Plays the in-animation each time the dialog window starts.
        alertView.startAnimation(mModalInAnim);
    }

    @Override
    public void show() {
        alertView.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void dismiss() {
        // Only starts the out-animation; the window stays up and isShowing stays true until the
        // end listener calls super.dismiss.
        alertView.startAnimation(mModalOutAnim);
    }
    
    /**
     * Returns the checkbox state at the moment of the call.
     */
    public boolean isCheck() {
    	return checkBox.isChecked();
    }

}
