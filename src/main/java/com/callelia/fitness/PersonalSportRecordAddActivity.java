/*
 * Lets the user log a personal sport session and turns it into a saved calorie, gold and
 * experience award. onCreate caches the current user and weight and binds the views. initData then
 * picks the sport, either from the launching intent's extras (with a plan whose start and end
 * times give the minutes) or from the default "散步" entry, and shows an estimated calorie figure
 * and an input hint. Choosing another sport goes through PersonalSportSelectSportActivity and
 * comes back in onActivityResult. The complete button validates the count, may cap it at the
 * sport's upper limit after a dialog, and initSportRecord updates the user's daily totals and
 * hands the record to SportFinishActivity.
 */
package com.callelia.fitness;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.db.SportNewModel;
import com.callelia.fitness.db.SportPlanNewModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

public class PersonalSportRecordAddActivity extends BaseActivity
{
	public static final String TAG = PersonalSportRecordAddActivity.class
	        .getSimpleName();
	/**
	 * Request code passed to startActivityForResult for the sport picker; onActivityResult only
	 * acts on this code.
	 */
	public static final int REQUEST_CODE_SELECTSPORT = 0;

	/**
	 * Current user taken in onCreate; onComplete reads its daily loss-fat and daily out calories
	 * for the over-exercise check.
	 */
	private UserModel userModel;
	/**
	 * Multiplied by the sport's standard heat in every calorie estimate, so it must be set before
	 * initData runs.
	 */
	private double currentWeight;

	private ImageView personal_sport_record_add_sport_avatar_imageView;
	private TextView personal_sport_record_add_sport_name_textView;
	private EditText personal_sport_record_add_value_editText;
	private Button personal_sport_record_add_back_button;
	private TextView personal_sport_record_add_complete_button;
	private RelativeLayout personal_sport_record_select_sport_rl;
	private TextView mPersonalSportConsume;

	/**
	 * Plan passed in as the "sportplan" extra; only read in initData to work out the session
	 * length.
	 */
	private SportPlanNewModel sportPlan;
	/**
	 * Sport currently chosen; set by initData, replaced by onActivityResult, then used by
	 * onComplete for the limit and meter checks and passed to initSportRecord.
	 */
	private SportNewModel selectSport;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_sport_record_add);
		userModel = applicationEx.getCurrentUser();
		currentWeight = userModel.getCurrentWeight();
		// The views must exist before initData writes the name, avatar, estimate and hint into
		// them.
		initView();
		initData();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Page tracking starts here and ends in onPause under the same page name, so the two
		// strings must stay equal.
		MobclickAgent.onPageStart("个性运动记录添加页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("个性运动记录添加页");
		MobclickAgent.onPause(this);
	}

	private void initView()
	{
		personal_sport_record_add_back_button = (Button) findViewById(R.id.personal_sport_record_add_back_button);
		personal_sport_record_add_back_button.setOnClickListener(onBack);
		personal_sport_record_add_complete_button = (TextView) findViewById(R.id.personal_sport_record_add_complete_btn);
		personal_sport_record_add_complete_button.setOnClickListener(onComplete);
		personal_sport_record_select_sport_rl = (RelativeLayout) findViewById(R.id.personal_sport_record_select_sport_rl);
		personal_sport_record_select_sport_rl.setOnClickListener(onSelectSport);
		personal_sport_record_add_sport_avatar_imageView = (ImageView) findViewById(R.id.personal_sport_record_add_sport_avatar_imageView);
		personal_sport_record_add_sport_name_textView = (TextView) findViewById(R.id.personal_sport_record_add_sport_name_textView);
		personal_sport_record_add_value_editText = (EditText) findViewById(R.id.personal_sport_record_add_value_editText);
		mPersonalSportConsume = (TextView) findViewById(R.id.personal_sport_record_add_sport_consume_textView);
	}

	/**
	 * Fills the screen from the launching intent's extras when there are any, otherwise from a
	 * default sport, then sets the input hint from the chosen sport's upper limit.
	 */
	private void initData()
	{

		Intent mIntent = this.getIntent();
		Bundle mBundle = mIntent.getExtras();

		if (mBundle != null)
		{
			// With extras, both "sportplan" and "SportName" are read; the sport is looked up by
			// name in the database, and "ImageBitmap" is used as the asset path as given, without
			// the "personalSport/" prefix the other paths add.
			sportPlan = (SportPlanNewModel) mBundle.get("sportplan");
			selectSport = this.applicationEx.getDBService().getSportNewByName(
			        mBundle.getString("SportName"));
			personal_sport_record_add_sport_name_textView.setText(mBundle
			        .getString("SportName"));
			personal_sport_record_add_sport_avatar_imageView
			        .setImageBitmap(ImageUtils.getImageFromAssetsFile(this,
			                mBundle.getString("ImageBitmap")));
			Calendar startCalendar = DateUtils.calculateTimeForAlarm(sportPlan
			        .getHour(), sportPlan.getMinutes());
			Calendar endCalendar = DateUtils.calculateTimeForAlarm(sportPlan
			        .getEndHour(), sportPlan.getEndMinutes());
			// Session length is the millisecond difference of the two calendars divided by 60,000,
			// so 2,700,000 ms gives 45 minutes; integer division drops any leftover seconds.
			long minutes = (endCalendar.getTimeInMillis() - startCalendar
			        .getTimeInMillis()) / (60 * 1000);
			double standardHeat = selectSport.getStandardHeat();
			// Estimate is weight × standard heat × minutes rounded to two places; for example 60 ×
			// 0.05 × 45 gives 135.0.
			double heat = DoubleUtil.round(DoubleUtil.mul(DoubleUtil.mul(
			        currentWeight, standardHeat), minutes), 2);
			mPersonalSportConsume.setText(new StringBuilder().append(minutes)
			        .append("分钟消耗卡路里").append(heat).append("千卡").toString());
		}
		else
		{
			// Without extras the sport defaults to the database entry named "散步", and its upper
			// limit is used as the minute count for the estimate.
			selectSport = this.applicationEx.getDBService().getSportNewByName(
			        "散步");
			personal_sport_record_add_sport_name_textView.setText("散步");
			long minutes = selectSport.getUpLimit();
			double standardHeat = selectSport.getStandardHeat();
			double heat = DoubleUtil.round(DoubleUtil.mul(DoubleUtil.mul(
			        currentWeight, standardHeat), minutes), 2);
			mPersonalSportConsume.setText(new StringBuilder()
			        .append(minutes).append("分钟消耗卡路里").append(heat).append(
			                "千卡").toString());

			personal_sport_record_add_sport_avatar_imageView
			        .setImageBitmap(ImageUtils.getImageFromAssetsFile(this,
			                "personalSport/" + selectSport.getSportAvatar()));
		}
		// A zero upper limit clears the hint; otherwise the hint shows the limit with the unit 分钟
		// when the heat meter is "计时" and 个 for any other meter.
		if (selectSport.getUpLimit() != 0)
		{
			if ("计时".equals(selectSport.getHeatMeter()))
			{
				personal_sport_record_add_value_editText.setHint("建议时长（"
				        + selectSport.getUpLimit() + "分钟）");
			}
			else
			{
				personal_sport_record_add_value_editText.setHint("建议时长（"
				        + selectSport.getUpLimit() + "个）");
			}
		}
		else
		{
			personal_sport_record_add_value_editText.setHint("");
		}
	}

	/**
	 * Opens the picker for a result; the chosen sport comes back in onActivityResult under
	 * REQUEST_CODE_SELECTSPORT.
	 */
	private OnClickListener onSelectSport = new OnClickListener()
	{
		public void onClick(View v)
		{
			Intent intent = new Intent();
			intent.setClass(PersonalSportRecordAddActivity.this,
			        PersonalSportSelectSportActivity.class);
			PersonalSportRecordAddActivity.this.startActivityForResult(intent,
			        REQUEST_CODE_SELECTSPORT);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
		case REQUEST_CODE_SELECTSPORT:
			if (resultCode == RESULT_OK)
			{
				// The picker puts the chosen SportNewModel in the "sportModel" extra; it replaces
				// selectSport, and the hint, name, avatar and estimate are redone as in the
				// no-extras path of initData, with the sport's upper limit as the minutes.
				selectSport = (SportNewModel) data
				        .getSerializableExtra("sportModel");
				if (selectSport.getUpLimit() != 0)
				{
					if ("计时".equals(selectSport.getHeatMeter()))
					{
						personal_sport_record_add_value_editText.setHint("建议时长（"
						        + selectSport.getUpLimit() + "分钟）");
					}
					else
					{
						personal_sport_record_add_value_editText.setHint("建议时长（"
						        + selectSport.getUpLimit() + "个）");
					}
				}
				else
				{
					personal_sport_record_add_value_editText.setHint("");
				}
				personal_sport_record_add_sport_name_textView
				        .setText(selectSport.getSportName());
				personal_sport_record_add_sport_avatar_imageView
				        .setImageBitmap(ImageUtils.getImageFromAssetsFile(this,
				                "personalSport/" + selectSport.getSportAvatar()));

				long minutes = selectSport.getUpLimit();
				double standardHeat = selectSport.getStandardHeat();
				double heat = DoubleUtil.round(DoubleUtil.mul(DoubleUtil.mul(
				        currentWeight, standardHeat), minutes), 2);
				mPersonalSportConsume.setText(new StringBuilder()
				        .append(minutes).append("分钟消耗卡路里").append(heat).append(
				                "千卡").toString());
			}
			break;
		default:
			break;
		}
	}

	private OnClickListener onComplete = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// Empty input flags an error on the field and records nothing.
			if (StringUtils.isEmpty(personal_sport_record_add_value_editText
			        .getText().toString()))
			{
				personal_sport_record_add_value_editText.setError("数据不能为空");
			}
			else
			{
				int count;
				try
				{
					// Input that is not a whole number in int range, such as "12.5", throws
					// NumberFormatException, which is shown as a field error and ends the click.
					count = Integer
					        .parseInt(personal_sport_record_add_value_editText
					                .getText().toString());
				}
				catch (NumberFormatException e)
				{
					personal_sport_record_add_value_editText.setError("请输入有效的数字");
					return;
				}
				// When today's loss-fat already exceeds three times the daily out calories, only a
				// toast is shown and nothing is recorded; with 500 daily out calories, anything
				// above 1500 is cut off.
				if (userModel.getTodayLossFat() > userModel.getDailyOutCals() * 3)
				{
					Toast.makeText(PersonalSportRecordAddActivity.this,
					        "亲~您今天的运动量已经足够了哦~休息一下吧", Toast.LENGTH_LONG)
					        .show();
				}
				else
				{
					// A count above the limit only leads to the dialog when the limit is non-zero;
					// with a zero limit any count is recorded as entered.
					if (count > selectSport.getUpLimit())
					{
						if (selectSport.getUpLimit() != 0)
						{
							if ("计时".equals(selectSport.getHeatMeter()))
							{
								// The confirm button records the sport's upper limit instead of
								// the entered count, while the modify button keeps the screen open
								// and shows the soft keyboard on the input field so the value can
								// be edited.
								showAlertDialog("提示", "您记录的数据超出了运动上限时长，记得扣除中途休息的时间哦！", "确定",
								        new DialogInterface.OnClickListener()
								        {

									        @Override
									        public void onClick(
									                DialogInterface dialog,
									                int which)
									        {
										        initSportRecord(selectSport
										                .getUpLimit(),
										                selectSport);
									        }
								        }, "修改",
								        new DialogInterface.OnClickListener()
								        {

									        @Override
									        public void onClick(
									                DialogInterface dialog,
									                int which)
									        {
										        InputMethodManager inputManager = (InputMethodManager) personal_sport_record_add_value_editText
										                .getContext()
										                .getSystemService(
										                        Context.INPUT_METHOD_SERVICE);
										        inputManager
										                .showSoftInput(
										                        personal_sport_record_add_value_editText,
										                        0);
									        }
								        });
							}
							else
							{
								// Same two choices as the timed case, with a message for sports
								// that are not timed.
								showAlertDialog(
								        "提示",
								        "您记录的数据超出了运动上限，您可以多运动几次，但每次运动不要过量哦！",
								        "确定",
								        new DialogInterface.OnClickListener()
								        {

									        @Override
									        public void onClick(
									                DialogInterface dialog,
									                int which)
									        {
										        initSportRecord(selectSport
										                .getUpLimit(),
										                selectSport);
									        }
								        }, "修改",
								        new DialogInterface.OnClickListener()
								        {

									        @Override
									        public void onClick(
									                DialogInterface dialog,
									                int which)
									        {
										        InputMethodManager inputManager = (InputMethodManager) personal_sport_record_add_value_editText
										                .getContext()
										                .getSystemService(
										                        Context.INPUT_METHOD_SERVICE);
										        inputManager
										                .showSoftInput(
										                        personal_sport_record_add_value_editText,
										                        0);
									        }
								        });
							}
						}
						else
						{
							initSportRecord(count, selectSport);
						}
					}
					else
					{
						initSportRecord(count, selectSport);
					}
				}
			}
		}
	};

	private OnClickListener onBack = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			finish();
		}
	};

	/**
	 * 初始运动信息--》转到完成页面
	 * 
	 * @param count
	 */
	private void initSportRecord(int count, SportNewModel selectSport)
	{
		// The user is read again from the application rather than taken from userModel, and this
		// object is the one updated and saved.
		UserModel user = this.applicationEx.getCurrentUser();
		double currentWeight = user.getCurrentWeight();
		// Calories are count × weight × standard heat rounded to one place; for example 30 × 60 ×
		// 0.0517 gives 93.06, stored as 93.1.
		double calories = DoubleUtil.round(DoubleUtil.mul(count, DoubleUtil
		        .mul(currentWeight, selectSport.getStandardHeat())), 1);
		// Gold and experience added to the user's daily totals come from this whole-number
		// rounding, while the record's cals, exp and gold and the user's loss-fat use a plain int
		// cast of calories, which drops the fraction.
		double calories_int = DoubleUtil.round(calories, 0);
		int gold = (int) calories_int;
		int experience = (int) calories_int;

		SportRecordModel sportRecord = new SportRecordModel();
		sportRecord.setCals((int) calories);
		sportRecord.setExp((int) calories);
		sportRecord.setGold((int) calories);
		sportRecord.setTimes(count);
		sportRecord.setSportName(selectSport.getSportName());
		// Sport type and gold type are both set to 4 for records made on this screen.
		sportRecord.setSportType(4);
		sportRecord.setSportGoldType(4);
		sportRecord.setSportTime(System.currentTimeMillis());
		sportRecord.setSportDate(DateUtils.getCurrentDate());
		sportRecord.setSaveflag(1);
		// 添加当日经验值与金币值
		user.setTodayExperience(user.getTodayExperience() + experience);
		user.setTodayGold(user.getTodayGold() + gold);
		user.setTodayLossFat(user.getTodayLossFat() + (int) calories);
		user.setTodayDate(new Date());

		// Daily totals are saved before the finish screen is started.
		applicationEx.getDBService().updateUser(user);

		Bundle bundle = new Bundle();
		bundle.putSerializable("sport_record", sportRecord);
		// The unit passed to the finish screen follows the same "计时" test as the input hint: 分钟
		// for that meter, 个 otherwise.
		if ("计时".equals(selectSport.getHeatMeter()))
		{
			bundle.putString("unit", "分钟");
		}
		else
		{
			bundle.putString("unit", "个");
		}
		startUpActivity(SportFinishActivity.class, bundle);
		// Finishing here removes the form from the back stack, so going back from
		// SportFinishActivity does not return to it.
		this.finish();
	}
}
