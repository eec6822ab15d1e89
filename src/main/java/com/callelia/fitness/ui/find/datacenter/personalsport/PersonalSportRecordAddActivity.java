/*
 * Lets the user log one personal sport session. A sport arrives either with the launching intent
 * or from the selection screen started for a result, and the screen then shows its name, avatar,
 * limit line and estimated calories. The completion handlers check the entered count against the
 * sport's upper limit. Accepted entries go through initSportRecord, which writes a data-center
 * row, a line-chart row and an exercise-history row for the chosen date or for today. The selected
 * sport lives in selectSport, shared by the listeners, initData and onActivityResult, and the
 * user's weight is read once in onCreate before any calorie math runs.
 */
package com.callelia.fitness.ui.find.datacenter.personalsport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.PersonalSportModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.find.datacenter.SportFinishActivity;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.Date;

public class PersonalSportRecordAddActivity extends BaseActivity{
	public static final String TAG = PersonalSportRecordAddActivity.class
			.getSimpleName();
	private TextView personal_sport_record_add_back_button;
	private TextView personal_sport_record_add_complete_textView;
	private RelativeLayout personal_sport_record_select_sport_rl;
	private IFindDao findDao;
	private ISlimDao slimDao;
	private Button personal_sport_record_add_complete_btn;
	private ImageView personal_sport_record_add_sport_avatar_imageView;
	private TextView personal_sport_record_add_sport_max_time_textView;
	private TextView personal_sport_record_add_sport_name_textView;
	private EditText personal_sport_record_add_value_editText;
	private View.OnTouchListener onToucDarkListener = TouchedAnimationUtil
			.getTouchDarkListener();
	private TextView personal_sport_record_add_date_tv;
	/**
	 * Date string from the launching intent, or null when the extra is absent, in which case
	 * initSportRecord uses today. Its first 7 characters are used as year-month and characters
	 * 8–10 as the day, so a yyyy-MM-dd form is assumed.
	 */
	private String chooseDate;
	/**
	 * Holds the over-limit dialog so that the dialog's own button listener can dismiss it; a new
	 * one is created each time the limit is exceeded.
	 */
	private CommonTipsDialog mTipsDialog;

	private TextView mPersonalSportConsume;

	/**
	 * Read once in onCreate; every calorie value on this screen is multiplied by it.
	 */
	private double currentWeight;

	private UserModel userModel;

	/**
	 * Passed to startActivityForResult and matched in onActivityResult.
	 */
	public static final int REQUEST_CODE_SELECTSPORT = 0;
	/**
	 * Set by initData or onActivityResult; onComplete reads its upper limit and heat meter.
	 */
	private PersonalSportModel selectSport;

	/**
	 * Sends the current choice along as "sportModel" when one exists; the picked sport comes back
	 * through onActivityResult under REQUEST_CODE_SELECTSPORT.
	 */
	private View.OnClickListener onSelectSport = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			Intent intent = new Intent();
			intent.putExtra("fromSelect", "true");
			if (selectSport != null) {
				intent.putExtra("sportModel", selectSport);
			}
			intent.setClass(PersonalSportRecordAddActivity.this, PersonalSportSelectSportActivity.class);
			startActivityForResult(intent,REQUEST_CODE_SELECTSPORT);
		}
	};

	private View.OnClickListener onBack = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	private View.OnClickListener onComplete = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Empty input shows an error on the field and saves nothing.
			if (StringUtils.isEmpty(personal_sport_record_add_value_editText
					.getText().toString())) {
				personal_sport_record_add_value_editText.setError("数据不能为空");
			} else {
				int count = Integer
						.parseInt(personal_sport_record_add_value_editText
								.getText().toString());
				// An upper limit of 0 means no limit, so any count is saved as entered, and input
				// equal to the limit is also saved directly. With a limit of 30 and an input of 45
				// a dialog opens: confirming saves 30, not 45, and cancelling saves nothing.
				if (count > selectSport.getUpLimit()) {
					if (selectSport.getUpLimit() != 0) {
						// Timed sports ("计时") get the message about subtracting rest time, and all
						// other sports get a general over-limit message; both dialogs clamp the
						// count the same way.
						if("计时".equals(selectSport.getHeatMeter())){
							mTipsDialog = AlertDialogUtil.getCommonTipsDialog(PersonalSportRecordAddActivity.this,
									"温馨提示","您记录的数据超出了运动上限时长，记得扣除中途休息的时间哦！",
									"确定", "取消",new View.OnClickListener(){

										@Override
										public void onClick(View v) {
											switch (v.getId()){
												case R.id.cancle_btn:
													mTipsDialog.dismiss();
													break;
												case R.id.confirm_btn:
													initSportRecord(selectSport.getUpLimit(),selectSport);
													mTipsDialog.dismiss();
													break;
												default:
													break;
											}
										}
									});
						}else{
							mTipsDialog = AlertDialogUtil.getCommonTipsDialog(PersonalSportRecordAddActivity.this,
									"温馨提示","您记录的数据超出了运动上限，您可以多运动几次，但每次运动不要过量哦！",
									"确定", "取消",new View.OnClickListener(){

										@Override
										public void onClick(View v) {
											switch (v.getId()){
												case R.id.cancle_btn:
													mTipsDialog.dismiss();
													break;
												case R.id.confirm_btn:
													initSportRecord(selectSport.getUpLimit(),selectSport);
													mTipsDialog.dismiss();
													break;
												default:
													break;
											}
										}
									});
						}

						// Only the over-limit path shows the dialog; the record is then written
						// later, from its confirm button.
						mTipsDialog.show();
					} else {
						initSportRecord(count,selectSport);
					}
				} else {
					initSportRecord(count,selectSport);
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_sport_record_add);
		// The current user must be available here, because initData computes calories from this
		// weight straight after.
		userModel  = applicationEx.getCurrentUser();
		currentWeight  = userModel.getCurrentWeight();
		if (getIntent().getStringExtra("chooseDate") != null) {
			this.chooseDate = getIntent().getStringExtra("chooseDate");
		}
		this.findDao = applicationEx.getUserDaoHelper().getFindDao();
		this.slimDao = applicationEx.getUserDaoHelper().getSlimDao();
		// initView must run first, since initData writes into the views that initView looks up.
		initView();
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * The title-bar text and the button both use onComplete, so either one submits the same
	 * record.
	 */
	private void initView() {
		// 返回
		personal_sport_record_add_back_button = (TextView) findViewById(R.id.personal_sport_record_add_back_button);
		personal_sport_record_add_back_button.setOnClickListener(onBack);
		// 完成
		personal_sport_record_add_complete_textView = (TextView) findViewById(R.id.personal_sport_record_add_complete_textView);
		personal_sport_record_add_complete_btn = (Button) findViewById(R.id.personal_sport_record_add_complete_btn);

		personal_sport_record_add_complete_textView
				.setOnClickListener(onComplete);
		personal_sport_record_add_complete_btn.setOnClickListener(onComplete);

		// 选择运动
		personal_sport_record_select_sport_rl = (RelativeLayout) findViewById(R.id.personal_sport_record_select_sport_rl);
		personal_sport_record_select_sport_rl.setOnClickListener(onSelectSport);

		personal_sport_record_add_sport_avatar_imageView = (ImageView) findViewById(R.id.personal_sport_record_add_sport_avatar_imageView);
		personal_sport_record_add_sport_max_time_textView = (TextView) findViewById(R.id.personal_sport_record_add_sport_max_time_textView);
		personal_sport_record_add_sport_name_textView = (TextView) findViewById(R.id.personal_sport_record_add_sport_name_textView);
		personal_sport_record_add_value_editText = (EditText) findViewById(R.id.personal_sport_record_add_value_editText);
		mPersonalSportConsume = (TextView) findViewById(R.id.personal_sport_record_add_sport_consume_textView);
		personal_sport_record_add_date_tv = (TextView) findViewById(R.id.personal_sport_record_add_date_tv);
		personal_sport_record_add_complete_btn
				.setOnTouchListener(onToucDarkListener);
	}

	private void initData() {
		personal_sport_record_add_date_tv.setText(""+chooseDate);
		// Fills the sport header only when a sport came with the intent and "isResult" is empty;
		// otherwise the header stays blank until the user picks a sport.
		if(getIntent().getSerializableExtra("sportModel")!=null
				&& StringUtils.isEmpty(getIntent().getStringExtra("isResult"))){
			selectSport = (PersonalSportModel)getIntent().getSerializableExtra("sportModel");
			// With a limit of 0 no limit line is set and the input hint is cleared. Otherwise the
			// unit is minutes for timed sports and a count for the rest.
			if(selectSport.getUpLimit() != 0){
				if("计时".equals(selectSport.getHeatMeter())){
					personal_sport_record_add_sport_max_time_textView.setText("每次运动不超过"+selectSport.getUpLimit()+"分钟");
				}else{
					personal_sport_record_add_sport_max_time_textView.setText("每次运动不超过"+selectSport.getUpLimit()+"个");
				}
			}else{
				personal_sport_record_add_value_editText.setHint("");
			}
			personal_sport_record_add_sport_name_textView.setText(selectSport.getSportName());
			// 设置头像
			personal_sport_record_add_sport_avatar_imageView.setImageBitmap(ImageUtils.getImageFromAssetsFile(this, "personalSport/"+selectSport.getSportAvatar()));
			long sportTime = selectSport.getUpLimit();
			double standardHeat = selectSport.getStandardHeat();
			// Estimate = weight × standardHeat × upLimit, rounded to 2 decimals. For example,
			// weight 60, standardHeat 0.1 and upLimit 30 give 6 × 30 = 180.0, shown as the
			// consumption for 30 minutes. The figure uses the limit, not the entered count.
			double calory = DoubleUtil.round(DoubleUtil.mul(DoubleUtil.mul(currentWeight,standardHeat),sportTime),2);
			mPersonalSportConsume.setText(sportTime+"分钟约消耗热量："+calory+"千卡");
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the sport picker's request is handled; a result other than RESULT_OK keeps the
		// previous selection.
		switch (requestCode) {
			case REQUEST_CODE_SELECTSPORT:
				if (resultCode == RESULT_OK) {
					selectSport = (PersonalSportModel)data.getSerializableExtra("sportModel");
					// Same header update as initData, except that the limit text carries an extra
					// leading word.
					if(selectSport.getUpLimit() != 0){
						if("计时".equals(selectSport.getHeatMeter())){
							personal_sport_record_add_sport_max_time_textView.setText("建议每次运动不超过"+selectSport.getUpLimit()+"分钟");
						}else{
							personal_sport_record_add_sport_max_time_textView.setText("建议每次运动不超过"+selectSport.getUpLimit()+"个");
						}
					}else{
						personal_sport_record_add_value_editText.setHint("");
					}
					personal_sport_record_add_sport_name_textView.setText(selectSport.getSportName());
					// 设置头像
					personal_sport_record_add_sport_avatar_imageView.setImageBitmap(ImageUtils.getImageFromAssetsFile(this, "personalSport/"+selectSport.getSportAvatar()));
					long sportTime = selectSport.getUpLimit();
					double standardHeat = selectSport.getStandardHeat();
					double calory =  DoubleUtil.round(DoubleUtil.mul(DoubleUtil.mul(currentWeight,standardHeat),sportTime),2);
					mPersonalSportConsume.setText(sportTime+"分钟约消耗热量："+calory+"千卡");
				}
				break;
			default:
				break;
		}

	}

	/**
	 * Stores one session in three places, closes the personal-sport activities and opens the
	 * summary screen.
	 */
	private void initSportRecord(int count,PersonalSportModel selectSport){

		UserExerciseHistoryModel model = new UserExerciseHistoryModel();
		// Recorded calories = count × weight × standardHeat, rounded to 1 decimal, unlike the
		// 2-decimal estimate. For example, count 20, weight 60 and standardHeat 0.05 give 20 × 3 =
		// 60.0.
		double calory = DoubleUtil.round(DoubleUtil.mul(count,DoubleUtil.mul(currentWeight,selectSport.getStandardHeat())),1);
		DataCenterModel dataCenter = new DataCenterModel();
		LineChartModel lineChartModel = new LineChartModel();
		if (!StringUtils.isEmpty(chooseDate)) {
			lineChartModel.setDate(this.chooseDate);
			// A shorter non-empty string still goes on the chart row as given, but the data-center
			// row then uses today's day and month.
			if (this.chooseDate.length() >= 10) {
				int day = Integer.valueOf(this.chooseDate.substring(8, 10));
				String yearAndMonth = this.chooseDate.substring(0, 7);
				dataCenter.setDay(day);
				dataCenter.setDataYearMonth(yearAndMonth);
			} else {
				dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
				dataCenter
						.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
			}
		} else {
			lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
			dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
			dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
		}
		// Both rows get the user's current schema stage code, or 0 when no stage exists.
		if (applicationEx.getUserDaoHelper().getSlimDao()
				.getCurrentUserSchemaStage() != null) {
			dataCenter.setStageCode(applicationEx.getUserDaoHelper()
					.getSlimDao().getCurrentUserSchemaStage().getStageCode());
			lineChartModel.setStageCode(applicationEx.getUserDaoHelper()
					.getSlimDao().getCurrentUserSchemaStage().getStageCode());
		} else {
			dataCenter.setStageCode(0);
			lineChartModel.setStageCode(0);
		}
		dataCenter.setIsMilestone(1);
		dataCenter.setIsRecord(0);
		dataCenter.setIsAchieveTarget(1);
		this.findDao.saveDataCenterModel(dataCenter);

		lineChartModel.setIsMilestone(1);
		lineChartModel.setIsRecord(0);
		lineChartModel.setIsAchieveTarget(1);
		this.findDao.saveLineChartModel(lineChartModel, false);
		model.setExerciseType(3);
		model.setExerciseNum(count);
		model.setExerciseCode(selectSport.getCode());
		model.setExerciseName(selectSport.getSportName());
		// The history date is chooseDate when present, otherwise today. The task code is derived
		// from that same date, while exerciseTime is always the current timestamp, even for a past
		// date.
		if(!StringUtils.isEmpty(this.chooseDate)){
			int taskCode = DateUtils.getDayTaskCode(this.chooseDate);
			model.setTaskCode(taskCode);
			model.setExerciseTime(DateUtils.getCurrentLong());
			model.setExerciseDate(this.chooseDate);
		}else{
			model.setTaskCode(DateUtils.getDayTaskCode(DateUtils.getCurrentDate("yyyy-MM-dd")));
			model.setExerciseTime(DateUtils.getCurrentLong());
			model.setExerciseDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
		}
		model.setExerciseCal(calory);
		slimDao.saveUserExerciseHistoryModel(model);
		toast("记录成功");
		// 结束整个模块中未结束的Activity
		for(int i = 0; i < applicationEx.mPersonalSportActivityList.size(); i++){
			applicationEx.mPersonalSportActivityList.get(i).finish();
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("sport_record", model);
		// The saved history model is handed to the summary screen under "sport_record", and this
		// activity then finishes itself.
		startUpActivity(SportFinishActivity.class, bundle);
		finish();
	}
}
