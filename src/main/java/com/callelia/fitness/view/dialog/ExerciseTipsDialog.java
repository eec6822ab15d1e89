/*
 * Shows a modal tips dialog with one confirm button, sized to 83% of the screen width and animated
 * on entry and exit. Constructing it also writes "perf_first_exercise_startup" = "1" through
 * AppConfig, so creating the dialog is enough to record that the tips were shown, whether or not
 * it is ever displayed. dismiss() only starts the out animation. The real Dialog dismissal runs
 * when that animation ends, posted to the view's message queue.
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
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.TouchedAnimationUtil;

/**
 * 运动相关的tips
 */
public class ExerciseTipsDialog extends Dialog{

	private View alertView;
	private Button confirm_btn;
	private AnimationSet mModalInAnim;
	private AnimationSet mModalOutAnim;
	
	protected AppConfig appConfig;
	
	/**
	 * Touch listener from TouchedAnimationUtil, attached to the confirm button for press feedback.
	 */
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

	@SuppressLint("InflateParams")
	public ExerciseTipsDialog(Context context) {
		super(context, R.style.Login_Dialog_Alert_Theme);
		alertView = LayoutInflater.from(context).inflate(R.layout.view_dialog_exercise_tips, null);
		this.setContentView(alertView);
		// initView must run after setContentView. The view was inflated with a null parent and has
		// no layout params until the dialog window attaches it, so getLayoutParams() would be null
		// earlier.
		this.initView();
		
		appConfig = AppConfig.getAppConfig(context);
		appConfig.set("perf_first_exercise_startup", "1");
	}

	/**
	 * Width is derived from the application's screen width. On a 1080 px wide screen, 1080 * 0.83
	 * = 896.4, which the cast truncates to 896.
	 */
	private void initView() {
		//设置dialog的宽度为当前手机屏幕的83%
		alertView.getLayoutParams().width = (int) (ApplicationEx.getInstance().getWidthPixels()*0.83);
		
		confirm_btn = (Button) alertView.findViewById(R.id.exercise_confirm_button);
		confirm_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Goes through the overridden dismiss(), so pressing confirm plays the out
				// animation before the dialog closes.
				dismiss();
			}
		});
		confirm_btn.setOnTouchListener(onToucDarkListenerWithAnimation);

		initAnimation();
	}
	
	private void initAnimation() {

		mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
		mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);

		// 退出动画结束后再真正关闭dialog
		mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Posting defers the close until the animation callback has returned, instead of
				// tearing down the window inside it.
				alertView.post(new Runnable() {

					@Override
					public void run() {
						// Calls Dialog.dismiss directly. Calling the overridden dismiss() here
						// would only start the out animation again and never close.
						ExerciseTipsDialog.super.dismiss();
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

	}

	protected void onStart() {
		// Runs on every start, so the in animation replays each time the dialog is shown again.
		alertView.startAnimation(mModalInAnim);
	}

	public void show() {

		alertView.setVisibility(View.VISIBLE);
		super.show();
	}
	
	 /**
	  * Any caller's dismiss(), including the confirm button, only starts the out animation. The
	  * window closes later, from the animation listener.
	  */
	 public void dismiss() {
         alertView.startAnimation(mModalOutAnim);
	 }
}
