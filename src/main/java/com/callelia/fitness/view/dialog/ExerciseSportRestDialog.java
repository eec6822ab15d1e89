/*
 * Shows a rest countdown of restTime seconds that cannot be cancelled, with a random encouragement
 * line and a round progress bar. The constructor inflates and wires the views, then starts a
 * java.util.Timer. Once a second the timer sends an empty Message to a Handler built on the
 * constructor's thread. The Handler updates the progress and the remaining seconds, and when
 * progress reaches restTime it calls dismiss. dismiss stops the timer and closes the dialog, then
 * ends the sport on the hosting ExerciseDoActivity, opens ExerciseReadyActivity and finishes that
 * activity.
 */
package com.callelia.fitness.view.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.slim.exercise.ExerciseDoActivity;
import com.callelia.fitness.ui.slim.exercise.ExerciseReadyActivity;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.RoundProgressBar;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 动作休息时的dialog
 */
public class ExerciseSportRestDialog extends Dialog{
	
	private TextView round_rest_time_tv;
	private RoundProgressBar mRoundProgressBar;
	/**
	 * Counts elapsed ticks from 0 up to restTime. While ticking, progress plus countDownProgress
	 * always equals restTime.
	 */
	private int progress = 0;
	private RelativeLayout exercise_rest_root_layout;
	
	private int countDownProgress = 0;
	private int restTime = 0;
	private TextView round_random_rest_tv;
	private Timer mSeekBarTimer;
	private Handler sleepHandler;
	
	private ExerciseDoActivity exerciseDoActivity;
	
	/**
	 * countTimer picks one of these at random each time it runs, using an index from 0 to length
	 * minus 1.
	 */
	private String[] textStr = { 
			"放松一下，甩甩胳膊抖抖腿~" , 
			"喝一小口水，补充身体水分哟~", 
			"休息一下，调整呼吸哟~",
			"运动中少量喝温水，有助于脂肪燃烧~",
			"全身脂肪都在抖，马上要被扫地出门啦~",
			"动作做到位，才能刺激脂肪燃烧~",
			"肌肉不是坏东东，它能刺激脂肪燃烧",
			"好好做拉伸，纤细修长全靠它了~",
			"甩掉的每一滴汗水都是脂肪的化身哟~",
			"坚持下去吧~你其实可以变得更美丽~", 
			"为了人前显瘦，人后必定默默努力哦~", 
			"感受到了吗？你的每一颗脂肪都在颤抖~",
			"破茧成蝶，绽放美丽就在一步之遥啦~",
			"最美的蜕变来源最努力的锻炼哟~",
			"跳动的脂肪告诉你，他们在变小啦~", 
			"肌肉会让你的身体更有线条哟~", 
			"动作做到位，瘦身效果倍增哟~",
			"这一次，你一定要坚持到最后遇见最美的自己哦~",
			"学着坚持，学着等待，一场大大的惊艳等着你哟~", 
			"遇见完美曲线，就不要辜负每一次锻炼哟~"
	};
	
	private AnimationSet mModalInAnim;
    //退出时的动画
    private AnimationSet mModalOutAnim;
    
    //提示框的背景
    private View alertView;
	
	public ExerciseSportRestDialog(ExerciseDoActivity context, int restTime) {
        super(context, R.style.dialog_fullscreen);
        
        exerciseDoActivity = context;
        
        this.restTime = restTime;
        // The visible countdown starts at the full rest time and drops by one on each tick.
        countDownProgress = restTime;

        LayoutInflater inflater = LayoutInflater.from(context);
        alertView = inflater.inflate(R.layout.view_dialog_exercise_sport_rest, null);
        setContentView(alertView);
        
        initView();
        
        countTimer();
        
        setCancelable(false);
        
    }
	
	private void initView() {
		
		exercise_rest_root_layout = (RelativeLayout) alertView.findViewById(R.id.exercise_rest_root_layout);
		mRoundProgressBar = (RoundProgressBar) alertView.findViewById(R.id.roundProgressBar);
		round_rest_time_tv = (TextView) alertView.findViewById(R.id.round_rest_time_tv);
		round_random_rest_tv = (TextView) alertView.findViewById(R.id.round_random_rest_tv);

		// A tap anywhere on the root ends the rest early through dismiss; setOnPositiveListener
		// replaces this handler.
		exercise_rest_root_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		initAnimation();
		
	}
	
	private void countTimer() {
		
		randomText();
		
		// The max is restTime so that each tick moves the bar one unit; with restTime 30, after 10
		// ticks the bar is at 10 of 30 and the text shows 20.
		mRoundProgressBar.setMax(restTime);
		
		// 每秒推进一次倒计时，到时后关闭
		sleepHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// With restTime 3, ticks one to three show 2, 1 and 0, and the fourth tick finds
				// progress 3 and dismisses, about three seconds after start. A restTime of zero or
				// less dismisses on the first tick.
				if(progress >= restTime) {
					mSeekBarTimer.cancel();
					// The timer is nulled so that the null check in dismiss skips a second cancel.
					mSeekBarTimer = null;
					progress = 0;
					dismiss();
				} else {
					progress = progress + 1;
					countDownProgress = countDownProgress - 1;
					round_rest_time_tv.setText("" + countDownProgress);
					mRoundProgressBar.setProgress(progress);
				}
			} 
		};
		
		final TimerTask mTimerTask = new TimerTask() {
			
			@Override
			public void run() {
				// The TimerTask runs on the timer's own thread. Sending an empty message hands
				// each tick to the Handler's thread, where the views are updated; the Handler
				// counts arrivals and ignores the content.
				Message message = new Message();
				sleepHandler.sendMessage(message);
			}
		};

		mSeekBarTimer = new Timer();
		// The first tick comes after 1 ms and each later one 1000 ms after the previous.
		mSeekBarTimer.schedule(mTimerTask, 1L, 1000L);
		
	}
	
	private void randomText() {
		
		Random random = new Random();
		String randomText = textStr[random.nextInt(textStr.length)];

		round_random_rest_tv.setText("" + randomText);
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
            	alertView.post(new Runnable() {
					
					@Override
					public void run() {
						ExerciseSportRestDialog.super.dismiss();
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
		alertView.startAnimation(mModalOutAnim);
		
		if(mSeekBarTimer != null) {
			mSeekBarTimer.cancel();
		}
		
		// super.dismiss is posted here directly as well as from the exit animation listener.
		alertView.post(new Runnable() {
			
			@Override
			public void run() {
				ExerciseSportRestDialog.super.dismiss();
			}
		});
	
		// The activity is left in every case, whether dismiss came from the timer or from a tap:
		// closeSport runs first, then Utils.jumpUI opens ExerciseReadyActivity and the current
		// activity is finished.
		exerciseDoActivity.closeSport();
		Utils.jumpUI(exerciseDoActivity, ExerciseReadyActivity.class, false, false);
		
		exerciseDoActivity.finish();
	}
	
	/**
	 * This replaces the root click handler set in initView, so a tap then runs the given listener
	 * instead of dismiss.
	 */
	public void setOnPositiveListener(final android.view.View.OnClickListener listener) {
		exercise_rest_root_layout.setOnClickListener(listener);
	}
	
}
