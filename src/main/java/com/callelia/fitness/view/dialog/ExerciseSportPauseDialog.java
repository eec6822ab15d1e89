/*
 * Shows a full-screen pause dialog that cannot be cancelled and has one continue button; the
 * caller decides what a click on that button does by calling setOnPositiveListener. The
 * constructor inflates the layout once and finds the button. onStart plays the modal-in animation
 * on the root view. dismiss starts the modal-out animation, and the real Dialog dismissal is
 * posted to the view only when that animation ends.
 */
package com.callelia.fitness.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.callelia.fitness.R;
import com.callelia.fitness.util.TouchedAnimationUtil;

/**
 * 运动过程中暂停的dialog
 */
public class ExerciseSportPauseDialog extends Dialog{

	
	/**
	 * The only click handler on this button comes from setOnPositiveListener, so until that is
	 * called a tap only plays the touch feedback animation.
	 */
	private Button exercise_continue_button;
	//提示框的背景  
	private View alertView;
	//进入时的动画
    private AnimationSet mModalInAnim;
    //退出时的动画
    private AnimationSet mModalOutAnim;
	//按钮的触摸反馈动画
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
	
	@SuppressLint("InflateParams")
	public ExerciseSportPauseDialog(Context context) {
        super(context, R.style.dialog_fullscreen);

        LayoutInflater inflater = LayoutInflater.from(context);
        alertView = inflater.inflate(R.layout.view_dialog_exercise_sport_pause, null);
        setContentView(alertView);
        
        initView();
        
        // The back key cannot close this dialog; it goes away only through dismiss.
        setCancelable(false);
    }
	
	private void initView() {

		exercise_continue_button = (Button) alertView.findViewById(R.id.exercise_continue_button);
		exercise_continue_button.setOnTouchListener(onToucDarkListenerWithAnimation);

		initAnimation();

	}
	
	private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),
                R.anim.alert_dialog_modal_in);

        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),
                R.anim.alert_dialog_modal_out);
        
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            	// super.dismiss is posted to the view instead of being called inside
            	// onAnimationEnd, so the window is removed after the current animation callback
            	// has returned.
            	alertView.post(new Runnable() {
					
					@Override
					public void run() {
						ExerciseSportPauseDialog.super.dismiss();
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
	
	/**
	 * This override only starts the exit animation. The dialog stays on screen until the listener
	 * set in initAnimation calls super.dismiss, and calling this again during the animation
	 * restarts it.
	 */
	@Override
	public void dismiss() {
		alertView.startAnimation(mModalOutAnim);
	}
	
	public void setOnPositiveListener(final android.view.View.OnClickListener listener) {
		exercise_continue_button.setOnClickListener(listener);
	}
	
}
