/*
 * Shows a full-screen reward dialog with the gold and experience amounts passed in. When the music
 * setting allows, it plays a sound while it is being constructed. show animates the image in.
 * dismiss animates it out, and the out-animation listener then posts close, which performs the
 * real Dialog dismissal.
 */
package com.callelia.fitness.view.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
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
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;

public class PoPhotoRewardPopupWindow extends Dialog {

	public static final String TAG = "PoPhotoRewardPopupWindow";
	private View mMenuView;

	private TextView pophoto_reward_sbean_textview;
	private TextView pophoto_reward_exp_textview;

	private ImageView reward_img;

	private Button pophoto_reward_confirm_button;

	private boolean rewarpPlayBeep = true;
	private MediaPlayer rewarpMediaPlayer;

	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
	
	/**
	 * The sound plays here in the constructor, not in show, whenever the "perf_music" setting is
	 * empty or "true"; any other value mutes it.
	 */
	@SuppressLint("InflateParams") 
	public PoPhotoRewardPopupWindow(Activity context, ApplicationEx applicationEx,int gold,int exp) {
		super(context, R.style.dialog_fullscreen);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.view_po_photo_reward_pop_window, null);

		//奖励提示音效
		if(StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music"))) {
			rewarpMediaPlayer = Utils.initBeepSound(context, rewarpMediaPlayer, rewarpPlayBeep, R.raw.reward_success);
			Utils.playBeep(rewarpMediaPlayer, rewarpPlayBeep);
		}
		this.pophoto_reward_sbean_textview = (TextView) mMenuView.findViewById(R.id.pophoto_reward_sbean_textview);
		this.pophoto_reward_exp_textview = (TextView) mMenuView.findViewById(R.id.pophoto_reward_exp_textview);
		this.reward_img = (ImageView) mMenuView.findViewById(R.id.reward_img);

		// The ints are turned into text by string concatenation.
		this.pophoto_reward_sbean_textview.setText(gold+"");
		this.pophoto_reward_exp_textview.setText(exp+"");

		this.pophoto_reward_confirm_button = (Button) mMenuView.findViewById(R.id.pophoto_reward_confirm_button);
		pophoto_reward_confirm_button.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PoPhotoRewardPopupWindow.this.dismiss();
			}
		});
		pophoto_reward_confirm_button.setOnTouchListener(this.onToucDarkListenerWithAnimation);

		// The animations are loaded from getContext(), so they do not depend on the content view
		// set afterwards.
		initAnimation();
		setContentView(mMenuView);
	}

	// 显示对话框动画
	private AnimationSet mModalInAnim;
	// 隐藏对话框动画
	private AnimationSet mModalOutAnim;

	/**
	 * 初始化动画
	 */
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

				// new Handler() binds to the looper of the thread running this callback. close()
				// then runs after the callback returns, not inside it.
				new Handler().post(new Runnable () {
					@Override
					public void run() {
						PoPhotoRewardPopupWindow.this.close();
					}
				});
				
			}
		});
	}

	@Override
	public void dismiss() {
		// Only starts the exit animation on the reward image; the window stays open until close()
		// runs.
		this.reward_img.startAnimation(mModalOutAnim);
	}
	/**
	 * Calls Dialog's own dismiss, bypassing the override that would start the animation again.
	 */
	private void close(){
		super.dismiss();
	}
	@Override
	public void show() {
		// super.show() runs first so the image is attached before its entry animation starts.
		super.show();
		this.reward_img.startAnimation(mModalInAnim);

	}
}
