/*
 * Shows a full-screen dialog for a weight check-in: gold and experience amounts, plus the weight
 * change since the plan started. The change is computed in the constructor from the user's stored
 * slim schema. A reward sound plays during construction when the music setting allows. Opening and
 * closing work as in the photo reward dialog: show animates the image in, dismiss animates it out,
 * and the out-animation listener posts close for the real dismissal.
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
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;

public class WeightRewardPopupWindow extends Dialog {

	public static final String TAG = "WeightRewardPopupWindow";
	private View mMenuView;

	private TextView weight_reward_sbean_textview;
	private TextView weight_reward_exp_textview;

	private ImageView weight_reward_loss_imageview;

	private TextView weight_reward_loss_textview;
	private TextView weight_reward_loss_describe_textview;

	private Button weight_reward_confirm_button;

	private boolean rewarpPlayBeep = true;
	private MediaPlayer rewarpMediaPlayer;

	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
	
	@SuppressLint("InflateParams") 
	public WeightRewardPopupWindow(Activity context, ApplicationEx applicationEx,double lossWeight,int gold,int exp) {
		super(context, R.style.dialog_fullscreen);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.view_weight_reward_pop_window, null);

		//奖励提示音效
		if(StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music"))) {
			rewarpMediaPlayer = Utils.initBeepSound(context, rewarpMediaPlayer, rewarpPlayBeep, R.raw.reward_success);
			Utils.playBeep(rewarpMediaPlayer, rewarpPlayBeep);
		}
		this.weight_reward_loss_imageview = (ImageView) mMenuView.findViewById(R.id.weight_reward_loss_imageview);
		this.weight_reward_loss_textview = (TextView) mMenuView.findViewById(R.id.weight_reward_loss_textview);
		this.weight_reward_loss_describe_textview = (TextView) mMenuView.findViewById(R.id.weight_reward_loss_describe_textview);
		this.weight_reward_sbean_textview = (TextView) mMenuView.findViewById(R.id.weight_reward_sbean_textview);
		this.weight_reward_exp_textview = (TextView) mMenuView.findViewById(R.id.weight_reward_exp_textview);

		// Reads the stored schema each time the dialog is built, so the text reflects the weights
		// saved before construction.
		ISlimDao slimDao = applicationEx.getUserDaoHelper().getSlimDao();
		UserSlimSchemaModel userSlimSchema = slimDao.getUserSlimSchema();

		double firstStartWeight = userSlimSchema.getInitWeight();
		double currentWeight = userSlimSchema.getCurrentWeight();
		// The difference is doubled to show it in jin and passed to DoubleUtil.round with 1.
		// Example: initial 70.0 and current 68.5 give (1.5) * 2 = 3.0, shown as 轻了3.0斤.
		double doubleValue = DoubleUtil.round((firstStartWeight - currentWeight) * 2, 1);

		// Zero change counts as lighter and gets the encouraging text and light image.
		if(doubleValue >= 0) {
			this.weight_reward_loss_textview.setText("轻了" + doubleValue + "斤");
			this.weight_reward_loss_describe_textview.setText("一定要再接再厉！");

			// An OutOfMemoryError while decoding the background is swallowed, so the dialog still
			// shows without the image.
			try {
				this.weight_reward_loss_imageview.setImageResource(R.mipmap.bg_weight_light_reward);
			} catch(OutOfMemoryError e) {
				
			}
			
		} else {
			// The negated value is shown, e.g. initial 60.0 and current 61.0 give -2.0, shown as
			// 重了2.0斤.
			this.weight_reward_loss_textview.setText("重了" + (-doubleValue) + "斤");
			this.weight_reward_loss_describe_textview.setText("别泄气，坚持运动明天有惊喜！");

			try {
				this.weight_reward_loss_imageview.setImageResource(R.mipmap.bg_weight_heavy_reward);
			} catch(OutOfMemoryError e) {
				
			}

		}

		this.weight_reward_sbean_textview.setText(gold+"");
		this.weight_reward_exp_textview.setText(exp+"");

		this.weight_reward_confirm_button = (Button) mMenuView.findViewById(R.id.weight_reward_confirm_button);
		weight_reward_confirm_button.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WeightRewardPopupWindow.this.dismiss();
			}
		});
		weight_reward_confirm_button.setOnTouchListener(this.onToucDarkListenerWithAnimation);

		// The animations are loaded from getContext() and do not need the content view set on the
		// next line.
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

				// new Handler() binds to the looper of the thread running this callback, so
				// close() runs after the callback returns.
				new Handler().post(new Runnable () {
					@Override
					public void run() {
						WeightRewardPopupWindow.this.close();
					}
				});
				
			}
		});
	}

	@Override
	public void dismiss() {
		// Only starts the exit animation on the weight image; the window closes later in close().
		this.weight_reward_loss_imageview.startAnimation(mModalOutAnim);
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
		this.weight_reward_loss_imageview.startAnimation(mModalInAnim);

	}
}
