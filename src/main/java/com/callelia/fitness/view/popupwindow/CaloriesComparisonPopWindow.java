/*
 * Builds a dialog that compares the calories burned today with the calories eaten today. The
 * constructor binds the views, then reads today's sport, training and step calories and the food
 * calories of four meals from the DAOs. Each non-zero total counts up in its text view through a
 * self-reposting runnable. When the entry animation ends, two background threads post ever taller
 * bottom slices of gender-specific bitmaps to handlers that set them on the curve images.
 * dismiss() plays the exit animation first; only its end closes the dialog, unbinds the views and
 * clears all four handlers.
 */
package com.callelia.fitness.view.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;

import java.text.DecimalFormat;
import java.util.List;

public class CaloriesComparisonPopWindow extends Dialog {
	private Unbinder unbinder;
	@BindView(R.id.curve_imageview_left)
	ImageView leftImageview;
	@BindView(R.id.curve_imageview_right)
	ImageView rightImageview;
	@BindView(R.id.bg_imageview_left)
	ImageView bgImageViewLeft;
	@BindView(R.id.bg_imageview_right)
	ImageView bgImageViewRight;
	/**
	 * Created only when the entry animation ends with a current user, so they may still be null at
	 * dismissal, hence the null checks there.
	 */
	Handler leftAnimationHandler;
	Handler rightAnimationHandler;
	
	@BindView(R.id.calories_eat_text)
	TextView caloriesEatText;
	@BindView(R.id.calories_sport_text)
	TextView caloriesSportText;
	/**
	 * Each counter has its own handler, so clearing one handler's queue never stops the other
	 * counter.
	 */
	Handler updateSportKcalHandler = new Handler();
	Handler updateRecipeKcalHandler = new Handler();
	
	@BindView(R.id.time_text)
	TextView timeText;

	private IFindDao findDao;
	private ISlimDao slimDao;

	/**
	 * Set by initData() in the constructor and read later by the entry animation's end callback to
	 * size the fills.
	 */
	private double sportCaloriesSum;// 运动总计
	private double eatCaloriesSum;// 饮食总计

	Context context;
	ApplicationEx applicationEx;

	private AnimationSet mModalInAnim;
	private AnimationSet mModalOutAnim;
	View convertView;

	private UserDayTaskModel userDayTask;

	private UserModel currentUser;

	public CaloriesComparisonPopWindow(Context context,
			ApplicationEx applicationEx) {
		super(context, R.style.Login_Dialog_Alert_Theme);
		this.context = context;
		this.applicationEx = applicationEx;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = inflater.inflate(
				R.layout.layout_calories_comparison_popwindow, null);
		setContentView(convertView);
		setCanceledOnTouchOutside(true);
		setCancelable(true);

		// A null user leaves the backgrounds unset and skips the fill animation, but the calorie
		// numbers are still shown.
		currentUser = applicationEx.getCurrentUser();
		
		initView();
		initData();
		initAnimation();
	}

	public void initView() {
		unbinder = ButterKnife.bind(this, convertView);
		// The dialog is 83% of the screen width, e.g. 1080 px gives (int) 896.4 = 896 px.
		convertView.getLayoutParams().width = (int) (ApplicationEx
				.getInstance().getWidthPixels() * 0.83);
		if (currentUser != null) {
			// Any gender value other than "男" falls to the women's backgrounds.
			if (currentUser.getGender().equals("男")) {
				bgImageViewLeft
						.setImageResource(R.drawable.coloris_comparison_left_bg_man);
				bgImageViewRight
						.setImageResource(R.drawable.coloris_comparison_right_bg_man);
			} else {
				bgImageViewLeft
						.setImageResource(R.drawable.coloris_comparison_left_bg_women);
				bgImageViewRight
						.setImageResource(R.drawable.coloris_comparison_right_bg_women);
			}
		}
	}

	@Override
	protected void onStart() {
		// The fill animation starts only when this entry animation ends.
		convertView.startAnimation(mModalInAnim);
	}

	@Override
	public void dismiss() {
		// Only starts the exit animation; the real dismissal happens in that animation's end
		// listener.
		convertView.startAnimation(mModalOutAnim);
	}

	@Override
	public void show() {
		convertView.setVisibility(View.VISIBLE);
		super.show();
	}

	private void dismissDialog() {
		// Reaches Dialog.dismiss() directly, bypassing the animated override above.
		super.dismiss();
	}

	private void initAnimation() {
		// The cast requires the animation resource's root element to be a set.
		mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(
				getContext(), R.anim.alert_dialog_modal_in);
		mModalInAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Bitmap leftBitmap = null;
				Bitmap rightBitmap = null;
				if (currentUser != null) {
					// Any value other than "女" uses the men's bitmaps.
					if (currentUser.getGender().equals("女")) {
						leftBitmap = BitmapFactory.decodeResource(
								context.getResources(),
								R.drawable.coloris_comparison_left_normal_women);
						rightBitmap = BitmapFactory.decodeResource(
								context.getResources(),
								R.drawable.coloris_comparison_right_normal_women);
					} else {
						leftBitmap = BitmapFactory.decodeResource(
								context.getResources(),
								R.drawable.coloris_comparison_left_normal_man);
						rightBitmap = BitmapFactory.decodeResource(
								context.getResources(),
								R.drawable.coloris_comparison_right_normal_man);
					}
					leftAnimationHandler = new CustomHandler(leftImageview);
					rightAnimationHandler = new CustomHandler(rightImageview);

					// 下面这段代码是计算填充多少区域，以动画的形式呈现

					if (sportCaloriesSum != 0 || eatCaloriesSum != 0) {

						int sportHeight = 0;

						// Sport is scaled against 1000 kcal, capped at full height: 250 kcal on a
						// 400 px bitmap gives 0.25 * 400 = 100 px.
						if ((sportCaloriesSum / 1000) > 1) {
							sportHeight = leftBitmap.getHeight();
						} else {
							sportHeight = (int) ((sportCaloriesSum / 1000) * leftBitmap
									.getHeight());
						}

						int eatHeight = 0;
						// Food is scaled against 2000 kcal; 3000 kcal gives 1.5 > 1, so the full
						// bitmap height.
						if ((eatCaloriesSum / 2000) > 1) {
							eatHeight = rightBitmap.getHeight();
						} else {
							eatHeight = (int) ((eatCaloriesSum / 2000) * rightBitmap
									.getHeight());
						}
						new FillAnimation(leftBitmap, sportHeight,
								leftAnimationHandler).start();
						new FillAnimation(rightBitmap, eatHeight,
								rightAnimationHandler).start();
					}
				}

			};
		});

		mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(
				getContext(), R.anim.alert_dialog_modal_out);
		mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Posted so that the dialog closes after this animation callback has returned.
				convertView.post(new Runnable() {
					@Override
					public void run() {
						dismissDialog();
					}
				});
				// Clearing the handlers drops pending count-up steps and fill slices that have not
				// yet been delivered.
				unbinder.unbind();
				if (leftAnimationHandler != null) {
					leftAnimationHandler.removeCallbacksAndMessages(null);
				}
				if (rightAnimationHandler != null) {
					rightAnimationHandler.removeCallbacksAndMessages(null);
				}
				if (updateRecipeKcalHandler != null) {
					updateRecipeKcalHandler.removeCallbacksAndMessages(null);
				}
				if (updateSportKcalHandler != null) {
					updateSportKcalHandler.removeCallbacksAndMessages(null);
				}
			};
		});

	};

	private void initData() {
		findDao = applicationEx.getUserDaoHelper().getFindDao();
		slimDao = applicationEx.getUserDaoHelper().getSlimDao();
		// getMealCaloriesRecord() depends on this day task for its task code.
		userDayTask = slimDao.getUserDayTask(applicationEx);
		timeText.setText( DateUtils.getCurrentDate("yyyy年MM月dd日"));
		// Today's date yields the task code that keys the combined calorie record.
		int taskCode = DateUtils.getDayTaskCode( DateUtils.getCurrentDate("yyyy-MM-dd"));

		UserAllCalsModel userAllCalsModel = findDao
				.getUserAllCalsModel(taskCode);
		sportCaloriesSum = 0.0;
		eatCaloriesSum = 0.0;

		if (userAllCalsModel != null) {
			// Sport, training and step calories are summed and rounded to 0 decimals.
			sportCaloriesSum = DoubleUtil.round((userAllCalsModel
					.getSportCal() + userAllCalsModel.getTrainingCals() + userAllCalsModel
					.getStepCal()), 0);
		}

		// Meal codes 1 to 4 are queried and added together.
		for (int i = 1; i <= 4; i++) {
			eatCaloriesSum += getMealCaloriesRecord(i);
		}

		// A zero total is shown at once as "0.0", since a double concatenates to that text.
		if (sportCaloriesSum == 0) {
			caloriesSportText.setText(sportCaloriesSum + "");
		} else {
			UpdateKcalRunnable updateSportKcalRunnable = new UpdateKcalRunnable(
					sportCaloriesSum, updateSportKcalHandler, caloriesSportText);
			updateSportKcalHandler.post(updateSportKcalRunnable);
		}
		if (eatCaloriesSum == 0) {
			caloriesEatText.setText(eatCaloriesSum + "");
		} else {
			UpdateKcalRunnable updateRecipeKcalRunnable = new UpdateKcalRunnable(
					eatCaloriesSum, updateRecipeKcalHandler, caloriesEatText);
			updateRecipeKcalHandler.post(updateRecipeKcalRunnable);
		}

	}

	private double getMealCaloriesRecord(int mealCode) {
		// The running sum is cast to int after each item: 120.7 then 80.6 gives 120, then (int)
		// 200.6 = 200.
		List<UserRecipeHistoryModel> list = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), mealCode);
        int caloriesSum=0;
        for (UserRecipeHistoryModel userRecipeHistoryModel : list) {
			caloriesSum=(int) (caloriesSum+userRecipeHistoryModel.getFoodCal());
		}
        return caloriesSum;
	}
	// 绘制动画的线程
	class FillAnimation extends Thread {

		Bitmap bitmap;
		int height;
		Handler handler;

		public FillAnimation(Bitmap bitmap, int height, Handler handler) {
			this.bitmap = bitmap;
			this.height = height;
			this.handler = handler;
			init();
		}

		/**
		 * y is the top row of the current slice and add is its height; y + add always equals the
		 * bitmap height.
		 */
		int y;
		int rate;
		int add;

		private void init() {
			y = bitmap.getHeight();
			// Integer division aims at about 100 steps: height 250 gives rate 2, and any height
			// under 100 gives 0, forced to 1.
			rate = height / 100;
			if (rate <= 0) {
				rate = 1;
			}
		}

		@Override
		public void run() {
			// With height 250 and rate 2 the last slice has add 250; the next step makes add 252 >
			// 250 and ends the loop. A height of 0 ends at once because add becomes 1.
			while (true) {
				y -= rate;
				add += rate;
				if (add > height) {
					break;
				}
				// The region starts at y and spans add rows, so it is always the bottom part of
				// the bitmap, and it grows upward.
				Bitmap bm = Bitmap.createBitmap(bitmap, 0, y,
						bitmap.getWidth(), add);
				Message message = new Message();
				message.obj = bm;
				// The message is handled on the handler's own looper thread, where the ImageView
				// is updated; the sleep paces slices about 10 ms apart.
				handler.sendMessage(message);
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();

				}
			}
		}
	}

	// 绘制控件
	class CustomHandler extends Handler {

		ImageView imageView;

		public CustomHandler(ImageView imageView) {
			this.imageView = imageView;
		}

		@Override
		public void handleMessage(Message msg) {
			// msg.obj carries the slice that FillAnimation cut.
			Bitmap bitmap = (Bitmap) msg.obj;
			imageView.setImageBitmap(bitmap);
			if (!bitmap.isRecycled()) {
			}
		}
	}

	class UpdateKcalRunnable implements Runnable {

		Handler handler;
		TextView textView;
		double targetNum;
		private double mDiff = 0;
		private double mDynamic = 0;
		DecimalFormat df;

		public UpdateKcalRunnable(double targetNum, Handler handler,
				TextView textView) {
			this.targetNum = targetNum;
			this.handler = handler;
			this.textView = textView;
			// Dividing by 50 makes the counter reach the target in about 50 steps spaced 10 ms
			// apart.
			this.mDiff = targetNum / 50;
			this.df = new DecimalFormat("0.0");
		}

		@Override
		public void run() {
			// With target 125 the step is 2.5; a floating-point sum left just under 125 takes one
			// more step before it reaches this branch.
			if (mDynamic < targetNum) {
				mDynamic += mDiff;
				textView.setText(String.valueOf(df.format(mDynamic)));
				handler.postDelayed(this, 10);
			} else {
				// 确保目标总是会被达到
				textView.setText(String.valueOf((int) targetNum));
				// Clears the queue of this counter's own handler only.
				handler.removeCallbacksAndMessages(null);
			}
		}
	}

}
