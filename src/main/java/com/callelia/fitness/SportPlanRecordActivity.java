/*
 * Lets the user enter how many repetitions or minutes of one exercise they did, caps the value at
 * an upper limit, converts it into calories, gold and experience, credits those to the current
 * user, and hands the record on to SportFinishActivity. onCreate reads a type flag and a
 * serialized model from the intent extras and copies name, count kind and limit into fields. It
 * then finds the views, wires the listeners and fills the labels. Saving flows from onSave,
 * through an optional over-limit dialog, into initSportRecord, which updates the user in the
 * database, reuses the incoming bundle for the next screen and closes this one.
 */
package com.callelia.fitness;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.callelia.fitness.db.SportNewModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.TutorialSportModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/*
 * 专业/个性运动记录页
 * */
public class SportPlanRecordActivity extends BaseActivity {

	public static final String TAG = "SportPlanRecordActivity";

	public static final int REQUEST_CODE_ADDSUCCESS = 0;
	public static final int REQUEST_CODE_SELECTSUCCESS = 1;
	// 标题栏
	private ImageButton sportplan_record_back_button;
	private TextView sportplan_record_save_button;
	private EditText sportplan_record_value_editText;

	private TextView sportplan_record_name_textView;
	private TextView sportplan_record_upLimit_textView;
	private TextView sportplan_record_unit_textView;

	// 添加成功时传的值
	private Bundle bundle;
	// 指导运动或个性运动Model
	private TutorialSportModel tutorialSportModel;
	/**
	 * Only the model matching type is set and the other stays null; initSportRecord reads only the
	 * one that matches type.
	 */
	private SportNewModel sportNewModel;
	// 判断是指导运动还是个性运动
	private String type;
	// 运动名称
	private String name;
	// 运动计数类型，主要用来分是按“次”还是按“分钟”
	private String countType;
	// 运动上限
	private int upLimit;
	// 运动单位
	private String unit;
	// 延时弹出键盘用的计时器
	private Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sport_plan_record);

		// With no extras, or a type other than "tutorial" or "personal", no model is read: name
		// and countType stay null and upLimit stays 0, so init shows the counted-units wording.
		bundle = getIntent().getExtras();

		if (bundle != null) {
			type = bundle.getString("type");
			if ("tutorial".equals(type)) {
				tutorialSportModel = (TutorialSportModel) bundle
						.getSerializable("object");
				name = tutorialSportModel.getName();
				// The two model kinds supply the count kind from different getters, getType and
				// getHeatMeter, and both feed the same minutes-versus-count switch in init and
				// onSave.
				countType = tutorialSportModel.getType();
				upLimit = tutorialSportModel.getUpLimit();
			} else if ("personal".equals(type)){
				sportNewModel = (SportNewModel) bundle
						.getSerializable("object");
				countType = sportNewModel.getHeatMeter();
				name = sportNewModel.getSportName();
				upLimit = sportNewModel.getUpLimit();
			}
		}

		// Order matters: views must exist before setListener and init use them, and init must run
		// after the extras are read because it formats name, upLimit and countType.
		findViewById();

		setListener();

		init();

	}

	@Override
	public void onResume() {
		super.onResume();
		// The page start and end calls pair with onPause under the same label, so the analytics
		// agent can attribute time to this screen.
		MobclickAgent.onPageStart("专业/个性运动记录页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("专业/个性运动记录页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		// Cancelling drops the pending keyboard task if the screen closes before the delay runs
		// out.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	private void findViewById() {

		sportplan_record_back_button = (ImageButton) findViewById(R.id.sportplan_record_back_button);
		sportplan_record_save_button = (TextView) findViewById(R.id.sportplan_record_save_button);
		sportplan_record_value_editText = (EditText) findViewById(R.id.sportplan_record_value_editText);

		sportplan_record_name_textView = (TextView) findViewById(R.id.sportplan_record_name_textView);
		sportplan_record_upLimit_textView = (TextView) findViewById(R.id.sportplan_record_upLimit_textView);
		sportplan_record_unit_textView = (TextView) findViewById(R.id.sportplan_record_unit_textView);
		
		// Schedules a single run, 998 ms later, that asks the input method manager to show the
		// keyboard for the value field; the task runs on the Timer's own thread.
		timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) sportplan_record_value_editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(sportplan_record_value_editText, 0);
            }
        }, 998);

	}

	private void setListener() {
		sportplan_record_back_button.setOnClickListener(onBack);
		sportplan_record_save_button.setOnClickListener(onSave);
	}

	private void init() {

		// Only the exact string "计时" selects the minutes wording and the unit "分钟". Any other
		// value, null included, gets the count wording and the unit "个". The unit is later passed
		// on to the finish screen.
		if ("计时".equals(countType)) {
			sportplan_record_name_textView.setText("请输入您的" + name + "运动的运动时长（分钟）");
			sportplan_record_upLimit_textView.setText("运动上限（" + upLimit + "分钟）");
			sportplan_record_unit_textView.setText("分钟");
			unit = "分钟";
		} else {
			sportplan_record_name_textView.setText("请输入您的" + name + "运动的运动次数（个数）");
			sportplan_record_upLimit_textView.setText("运动上限（" + upLimit + "个）");
			sportplan_record_unit_textView.setText("个");
			unit = "个";
		}

	}

	// 保存当前运动记录
	private View.OnClickListener onSave = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 输入为空则提示错误
			if (StringUtils.isEmpty(sportplan_record_value_editText.getText()
					.toString())) {
				sportplan_record_value_editText.setError("数据不能为空");
			} else {
				int count;
				// Text that is not a plain integer, such as "12.5", or a number beyond int range
				// fails parseInt; the field then only shows an error and nothing is saved.
				try {
					count = Integer.parseInt(sportplan_record_value_editText
							.getText().toString());
				} catch (NumberFormatException e) {
					sportplan_record_value_editText.setError("请输入有效的数字");
					return;
				}
				// An over-limit count is never saved as typed. Confirming the dialog records
				// upLimit instead, so 150 against a limit of 100 records 100, and "修改" only
				// reopens the keyboard without saving. A count equal to the limit saves directly.
				if (count > upLimit) {
					if ("tutorial".equals(type)) {
						showAlertDialog("提示",
								"您记录的数据超出了运动上限，您可以多运动几次，但每次运动不要过量哦！", "确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										initSportRecord(upLimit, type);
									}
								}, "修改",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										InputMethodManager inputManager =
												(InputMethodManager)sportplan_record_value_editText.getContext()
												.getSystemService(Context.INPUT_METHOD_SERVICE);
										inputManager.showSoftInput(sportplan_record_value_editText, 0);
									}
								});
					} else if ("personal".equals(type)) {
						if ("计时".equals(countType)) {
							showAlertDialog("提示",
									"您记录的数据超出了运动上限时长，记得扣除中途休息的时间哦！", "确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int which) {
											initSportRecord(upLimit, type);
										}
									}, "修改",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int which) {
											InputMethodManager inputManager =
													(InputMethodManager)sportplan_record_value_editText.getContext()
													.getSystemService(Context.INPUT_METHOD_SERVICE);
											inputManager.showSoftInput(sportplan_record_value_editText, 0);
										}
									});
						} else {
							showAlertDialog("提示",
									"您记录的数据超出了运动上限，您可以多运动几次，但每次运动不要过量哦！", "确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int which) {
											initSportRecord(upLimit, type);
										}
									}, "修改",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int which) {
											InputMethodManager inputManager =
													(InputMethodManager)sportplan_record_value_editText.getContext()
													.getSystemService(Context.INPUT_METHOD_SERVICE);
											inputManager.showSoftInput(sportplan_record_value_editText, 0);
										}
									});
						}
					}
				} else {
					initSportRecord(count, type);
				}
			}
		}
	};

	private View.OnClickListener onBack = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	/**
	 * Calories are count times the user's current weight times the model's per-unit factor,
	 * rounded through DoubleUtil at scale 1. For example, count 10, weight 60 and factor 0.05 give
	 * 10 × (60 × 0.05) = 30. The factor comes from getCalorie or getStandardHeat depending on
	 * type.
	 */
	private void initSportRecord(int count, String type) {
		UserModel user = applicationEx.getCurrentUser();
		SportRecordModel sportRecord = new SportRecordModel();
		double currentWeight = user.getCurrentWeight();
		double calories = 0;
		if ("tutorial".equals(type)) {
			calories = DoubleUtil.round(
					DoubleUtil.mul(
							count,
							DoubleUtil.mul(currentWeight,
									tutorialSportModel.getCalorie())), 1);
			sportRecord.setSportType(2);
		} else if ("personal".equals(type)) {
			calories = DoubleUtil.round(
					DoubleUtil.mul(
							count,
							DoubleUtil.mul(currentWeight,
									sportNewModel.getStandardHeat())), 1);
			sportRecord.setSportType(4);
		}

		// Gold and experience both come from this scale-0 rounding of calories.
		double calories_int = DoubleUtil.round(calories, 0);

		int gold = (int) calories_int;
		int experience = (int) calories_int;

		// cals and the user's fat-loss total use a truncating int cast of the scale-1 value, while
		// gold and experience use the scale-0 rounded one, so the two figures need not match.
		sportRecord.setCals((int) calories);
		sportRecord.setExp(experience);
		sportRecord.setGold(gold);
		sportRecord.setTimes(count);
		sportRecord.setSportName(name);
		sportRecord.setSportTime((new Date()).getTime());
		sportRecord.setSportDate(DateUtils.getCurrentDate());
		sportRecord.setSaveflag(1);

		// Gold and experience are added both to the running totals and to today's totals, and
		// today's date is set to now.
		user.setGold(user.getGold() + gold);
		user.setExperience(user.getExperience() + experience);
		user.setTodayExperience(user.getTodayExperience() + experience);
		user.setTodayGold(user.getTodayGold() + gold);
		user.setTodayLossFat(user.getTodayLossFat() + (int) calories);
		user.setTodayDate(new Date());

		// The user row is written before navigating, so the credit is stored even if the finish
		// screen is left at once.
		applicationEx.getDBService().updateUser(user);

		// The bundle still holds the original type and object extras; unit and the new record are
		// added to it and the whole bundle goes to SportFinishActivity.
		bundle.putSerializable("unit", unit);
		bundle.putSerializable("sport_record", sportRecord);
		startUpActivity(SportFinishActivity.class,bundle);
		// Finishing here removes this screen, so going back from the finish screen does not return
		// to this entry form.
		finish();
	}

}
