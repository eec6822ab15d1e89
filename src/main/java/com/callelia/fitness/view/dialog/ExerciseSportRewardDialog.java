/*
 * Shows the reward after an exercise stage is finished. nextSection, which is 1, 2 or 3 and maps
 * to the section codes X, Y and Z, chooses the texts, the image, the analytics event and what the
 * next button does. initView sets up the controls for that stage. initData then reads today's
 * calories, gold and experience for the section from ISlimDao and shows them; this depends on
 * section having been set first. The next button, and for stage 3 the cancel image, route the
 * ExerciseDoActivity onward and then call dismiss, which animates the reward image out before the
 * dialog closes.
 */
package com.callelia.fitness.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.slim.exercise.ExerciseDoActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;

/**
 * 运动阶段完成后的奖励dialog
 */
public class ExerciseSportRewardDialog extends Dialog{
	
	/**
	 * This is taken from the application's DAO helper in initData.
	 */
	private ISlimDao slimDao;
	private ExerciseDoActivity exerciseDoActivity;
	
	private TextView exercise_reward_calorie_textview, exercise_reward_encourage_textview;
	private ImageView exercise_reward_imageview, mImgCancel;
	private LinearLayout exercise_reward_gold_exp_layout;
	private TextView exercise_reward_sbean_textview, exercise_reward_exp_textview;
	private Button exercise_reward_next_button;
	
	/**
	 * nextSection picks the branch in initView. Any value other than 1, 2 or 3 leaves section null
	 * and keeps the layout's default texts and image.
	 */
	private int nextSection;
	/**
	 * This section code, together with today's task code, is the key for all three DAO queries in
	 * initData.
	 */
	private String section;
	
	//进入时的动画
	private AnimationSet mModalInAnim;
	//退出时的动画
    private AnimationSet mModalOutAnim;
    //按钮的触摸反馈动画
  	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
  	//提示框的背景
  	private View alertView;
  	private ApplicationEx applicationEx;
	
	@SuppressLint("InflateParams")
	public ExerciseSportRewardDialog(ExerciseDoActivity context, int nextSection, ApplicationEx applicationEx, UserExerciseHistoryModel userExerciseHistory, double percent, String ussId) {
        super(context, R.style.dialog_fullscreen);
        
        setCancelable(false);
        
        exerciseDoActivity = context;
        
        this.nextSection = nextSection;
        
        this.applicationEx = applicationEx;
        
        LayoutInflater inflater = LayoutInflater.from(context);
        alertView = inflater.inflate(R.layout.view_dialog_exercise_sport_reward, null);
        setContentView(alertView);
        
        // initView must run before initData, because initData queries by the section that initView
        // assigns.
        initView();
		initData();
	}

	private void initView() {

		exercise_reward_imageview = (ImageView) alertView.findViewById(R.id.exercise_reward_imageview);
		exercise_reward_calorie_textview = (TextView) alertView.findViewById(R.id.exercise_reward_calorie_textview);
		exercise_reward_encourage_textview = (TextView) alertView.findViewById(R.id.exercise_reward_encourage_textview);
		exercise_reward_gold_exp_layout = (LinearLayout) alertView.findViewById(R.id.exercise_reward_gold_exp_layout);
		exercise_reward_sbean_textview = (TextView) alertView.findViewById(R.id.exercise_reward_sbean_textview);
		exercise_reward_exp_textview = (TextView) alertView.findViewById(R.id.exercise_reward_exp_textview);
		// The gold and experience row stays hidden unless initData finds both values positive.
		exercise_reward_gold_exp_layout.setVisibility(View.GONE);
		
		exercise_reward_next_button = (Button) alertView.findViewById(R.id.exercise_reward_next_button);
		mImgCancel = (ImageView) alertView.findViewById(R.id.img_cancel);

		if(nextSection == 1) {
			
			section = "X";
			exercise_reward_encourage_textview.setText("成功刚刚开始！");
			exercise_reward_next_button.setText("开始燃脂运动");
			GlideUtil.loadResourceNoHolder(exerciseDoActivity, R.mipmap.bg_sport_x_reward, exercise_reward_imageview);
			CustomEventUtil.onEvent(exerciseDoActivity,"领取热身运动奖励");
		} else if(nextSection == 2) {
			
			section = "Y";
			exercise_reward_encourage_textview.setText("怒赞！脂肪在流泪！");
			exercise_reward_next_button.setText("开始拉伸运动");
			GlideUtil.loadResourceNoHolder(exerciseDoActivity, R.mipmap.bg_sport_y_reward, exercise_reward_imageview);
			CustomEventUtil.onEvent(exerciseDoActivity,"领取燃脂运动奖励");
		} else if(nextSection == 3) {
			
			section = "Z";
			exercise_reward_encourage_textview.setText("线条更美了！");
			exercise_reward_next_button.setText("发布动态");
			GlideUtil.loadResourceNoHolder(exerciseDoActivity, R.mipmap.bg_sport_z_reward, exercise_reward_imageview);
			CustomEventUtil.onEvent(exerciseDoActivity,"领取拉伸运动奖励");
			// Only stage 3 shows the cancel image, which lets the user finish without posting.
			mImgCancel.setVisibility(View.VISIBLE);
		}

		// For stages 1 and 2 the button calls JumpToReday. For stage 3 it logs an event and calls
		// JumpToFeed. In every case the dialog is then dismissed.
		exercise_reward_next_button.setOnClickListener(view -> {
			if(nextSection != 3) {

				exerciseDoActivity.JumpToReday();
			}else{
				CustomEventUtil.onEvent(exerciseDoActivity,"发布动态");
				exerciseDoActivity.JumpToFeed();
			}
			dismiss();
		});
		// Cancel logs its own event, sends the activity to JumpToFinish, then dismisses.
		mImgCancel.setOnClickListener(v -> {
			CustomEventUtil.onEvent(v.getContext(),"取消发布动态");
			exerciseDoActivity.JumpToFinish();
			dismiss();
		});
		exercise_reward_next_button.setOnTouchListener(onToucDarkListenerWithAnimation);

		initAnimation();

	}
	
	private void initData() {
		
		slimDao = applicationEx.getDaoHelper().getSlimDao();
		
		double sectionCals = slimDao.getUserExerciseHistoryCals(DateUtils.getTodayTaskCode(), section);
		int sectionGold = slimDao.getUserExerciseHistoryGold(DateUtils.getTodayTaskCode(), section);
		int sctionExp = slimDao.getUserExerciseHistoryExp(DateUtils.getTodayTaskCode(), section);
		
		// The double is concatenated as is, so a value of 12.0 is shown as 12.0, not 12.
		exercise_reward_calorie_textview.setText("干掉了" + sectionCals + "千卡");
		
		// Both values must be above zero; if either one is zero or negative, the row stays hidden.
		if(sectionGold > 0 && sctionExp > 0) {
			exercise_reward_gold_exp_layout.setVisibility(View.VISIBLE);
			exercise_reward_sbean_textview.setText("" + sectionGold);
			exercise_reward_exp_textview.setText("" + sctionExp);
		}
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
						ExerciseSportRewardDialog.super.dismiss();
					}
				});
            }
        });

    }
	
	@Override
	protected void onStart() {
		// Unlike the other dialogs, the entry animation runs only on the reward image, not on the
		// whole root view.
		exercise_reward_imageview.startAnimation(mModalInAnim);
		
	}
	
	@Override
	public void show() {
		exercise_reward_imageview.setVisibility(View.VISIBLE);
		super.show();
	}
	
	@Override
	public void dismiss() {
		// Only the image is animated out. The window closes when the exit animation's listener
		// posts super.dismiss.
		exercise_reward_imageview.startAnimation(mModalOutAnim);
	}

}
