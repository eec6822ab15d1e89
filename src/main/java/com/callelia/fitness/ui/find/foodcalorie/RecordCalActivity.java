/*
 * Lets the user type a gram amount for one food passed in the intent and records it as a manual
 * calorie entry. onCreate reads the food, the chosen day and the source tag, then loads the
 * current user and schema stage that onClick and recordRecipe rely on. onClick validates the
 * amount, builds a UserRecipeHistoryModel and hands it to recordRecipe, which clears the stage if
 * the entry's day falls outside it and sends the entry to the server. Only after a successful
 * reply is the entry stored locally and mirrored into data-center and chart rows, and the
 * recording screens are closed.
 */
package com.callelia.fitness.ui.find.foodcalorie;

import android.content.Context;
import android.os.Bundle;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 * 手动输入记录界面
 */
public class RecordCalActivity extends BaseActivity implements View.OnClickListener {

	private TextView mCommitTv;
	private Button mCommitBtn;
	private EditText amountEt;
	private View.OnTouchListener onToucDarkListener = TouchedAnimationUtil.getTouchDarkListener();
	private Context mContext;

	private UserModel currentUser;

	private ISlimService slimService;
	private ISlimDao slimDao;
	private IFindDao findDao;
	/**
	 * Loaded once in onCreate and may be null; it supplies the stage fields set in onClick and the
	 * date window checked in recordRecipe.
	 */
	private UserSchemaStageModel userSchemaStage;
	/**
	 * Food being recorded; its name is shown in initView and its calorie value is scaled by amount
	 * / 100 in onClick.
	 */
	private FitNutrientV4VO course;
	/**
	 * Optional day string; it is later cut by character position, so it is expected in yyyy-MM-dd
	 * form.
	 */
	private String chooseDate;
	// 从哪个页面过来的餐厅还是记录
	private String from;
	/**
	 * Read from the extras only when the source tag equals INTENT_FROM_RECIPE; otherwise it stays
	 * 0.
	 */
	private int mealCode;
	/**
	 * Extras key holding the source tag that is compared against INTENT_FROM_RECIPE and
	 * INTENT_FROM_CENTER.
	 */
	public static final String INTENT_KEY = "tag";
	public static final String INTENT_FROM_RECIPE = "recipe";
	public static final String INTENT_FROM_CENTER = "center";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recordcal);

		mContext = this;
		slimService = applicationEx.getServiceHelper().getSlimService();
		slimDao = applicationEx.getUserDaoHelper().getSlimDao();
		findDao = applicationEx.getUserDaoHelper().getFindDao();

		// The food is read from the parcelable extra before initView runs, because initView shows
		// its name.
		course = (FitNutrientV4VO) (this.getIntent() != null ? this.getIntent().getParcelableExtra("FitNutrientV4VO") : null);

		Bundle bundle = getIntent().getExtras();
		if (!Utils.isEmpty(bundle)) {
			chooseDate = bundle.getString("chooseDate");
			from = bundle.getString(INTENT_KEY);
			if (INTENT_FROM_RECIPE.equals(from)) {
				mealCode = bundle.getInt("mealCode");
			}
		}
		currentUser = applicationEx.getCurrentUser();
		// The stage is fetched once here; the success callback queries the DAO again instead of
		// using this field.
		userSchemaStage = slimDao.getCurrentUserSchemaStage();
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// 保存activity实例到Map中
		ApplicationEx.mActivityMap.put("hasActivity", this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 置空本activity实例
		ApplicationEx.mActivityMap.put("hasActivity", null);
	}

	private void initView() {
		mCommitTv = (TextView) findViewById(R.id.act_recordCal_commit_tv);
		mCommitTv.setOnClickListener(this);

		TextView backBtn = (TextView) findViewById(R.id.act_recordCal_back_btn);
		backBtn.setOnClickListener(this);

		mCommitBtn = (Button) findViewById(R.id.act_recordCal_commit_btn);
		mCommitBtn.setOnClickListener(this);

		TextView courseNameTv = (TextView) findViewById(R.id.act_recordCal_name_tv);
		courseNameTv.setText(course.getFoodname());

		amountEt = (EditText) findViewById(R.id.act_recordCal_amount_et);

		// 让输入框默认选中
		Selection.selectAll(amountEt.getText());

		// Darkens the commit button while it is touched.
		mCommitBtn.setOnTouchListener(onToucDarkListener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_recordCal_back_btn:
			onBackPressed();
			break;

		case R.id.act_recordCal_commit_tv:
		case R.id.act_recordCal_commit_btn:
			// Commit does nothing unless Utils.isLogin reports a signed-in user.
			if (Utils.isLogin(this)) {
				if (!Utils.isEmpty(amountEt.getText().toString())) {
					// Text over 10 characters is rejected before any parsing; otherwise parseLong
					// reads it so that values just above Integer.MAX_VALUE, such as 9999999999,
					// are caught before parseInt.
					if (amountEt.getText().toString().length() > 10 || Long.parseLong(amountEt.getText().toString()) > Integer.MAX_VALUE) {
						amountEt.setError("重量输入过大");
					} else {
						int amount = Integer.parseInt(amountEt.getText().toString());
						if (amount > 0) {
							UserRecipeHistoryModel userRecipeHistoryModel = new UserRecipeHistoryModel();
							userRecipeHistoryModel.setUserId(currentUser.getServerId());

							// The task code comes from the chosen day, or from today formatted as
							// yyyy-MM-dd when no day was passed.
							if (!StringUtils.isEmpty(chooseDate)) {
								int taskCode = DateUtils.getDayTaskCode(chooseDate);
								userRecipeHistoryModel.setTaskCode(taskCode);
							} else {
								userRecipeHistoryModel.setTaskCode(DateUtils.getDayTaskCode(DateUtils.getCurrentDate("yyyy-MM-dd")));
							}

							userRecipeHistoryModel.setFoodName(course.getFoodname());
							// Calories are rounded to a whole number, multiplied by the grams,
							// then divided by 100 in integer math: 250 calories and 33 g give
							// 250*33/100 = 82, with the fraction dropped.
							double foodCal = DoubleUtil.round(Double.valueOf(course.getCalories()), 0).intValue() * amount / 100;
							userRecipeHistoryModel.setFoodCal(foodCal);
							userRecipeHistoryModel.setRecipeType(1);
							userRecipeHistoryModel.setMealTimes(5);
							userRecipeHistoryModel.setMealTimesStatus(0);

							// Stage fields set here are provisional; recordRecipe may clear them.
							if (userSchemaStage != null) {
								userRecipeHistoryModel.setStageServerId(userSchemaStage.getStageServerId());// 设置方案阶段服务端主键
								userRecipeHistoryModel.setStageCode(userSchemaStage.getStageCode());// 设置方案阶段code
							}

							userRecipeHistoryModel.setUserId(currentUser.getServerId());
							userRecipeHistoryModel.setRecipeDay(0);// 饮食天数，手动记录饮食设置为0

							userRecipeHistoryModel.setFinishTime(DateUtils.getCurrentLong());
							userRecipeHistoryModel.setFinishDate(DateUtils.getCurrentDate());
							userRecipeHistoryModel.setIsSubmit(0);// 是否已经提交，手动记录热量默认是未提交的
							recordRecipe(userRecipeHistoryModel, amount);
						} else {
							amountEt.setError("重量必须大于0克");
						}
					}
				} else {
					amountEt.setError("重量不能为空");
				}
			}
			break;
		default:
			break;

		}
	}

	/**
	 * Shows a progress dialog that both callbacks dismiss, adjusts the stage fields, and posts the
	 * single entry as a one-element list.
	 */
	private void recordRecipe(final UserRecipeHistoryModel userRecipeHistory, final int amount) {

		showProgressDialog("保存中");

		// The entry keeps its stage only when its task code lies inclusively between the codes of
		// the first stage start day and the stage end day; otherwise, or with no stage, the stage
		// id becomes null and the code -1.
		if (userSchemaStage != null) {
			String stageStartTime = DateUtils.getDateByLong(userSchemaStage.getFirstStageStartTime());
			String stageEndTime = DateUtils.getDateByLong(userSchemaStage.getStageEndTime());
			int stageStartTimeCode = DateUtils.getDayTaskCode(stageStartTime);
			int stageEndTimeCode = DateUtils.getDayTaskCode(stageEndTime);
			if (!isBetweenDate(userRecipeHistory.getTaskCode(), stageStartTimeCode, stageEndTimeCode)) {
				userRecipeHistory.setStageServerId(null);
				userRecipeHistory.setStageCode(-1);
			}
		} else {
			userRecipeHistory.setStageServerId(null);
			userRecipeHistory.setStageCode(-1);
		}

		final List<UserRecipeHistoryModel> userRecipeList = new ArrayList<UserRecipeHistoryModel>();
		userRecipeList.add(userRecipeHistory);
		slimService.saveUserRecipeHistory(this, new ValidationHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, String responseString) throws Exception {

				dismissProgressDialog();
				Result result = Result.parse(responseString);
				if (result.OK()) {
					// The local copy is written only after the server accepts the entry.
					slimDao.saveUserRecipeHistory(userRecipeHistory);

					// update data center model table
					DataCenterModel dataCenter = new DataCenterModel();
					LineChartModel lineChartModel = new LineChartModel();

					// 图表
					if (!StringUtils.isEmpty(chooseDate)) {
						lineChartModel.setDate(chooseDate);

						// 数据中心
						if (chooseDate.length() >= 10) {
							int day = Integer.valueOf(chooseDate.substring(8, 10));
							String yearAndMonth = chooseDate.substring(0, 7);
							dataCenter.setDay(day);
							dataCenter.setDataYearMonth(yearAndMonth);
						} else {
							dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
							dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
						}
					} else {
						// 图表
						lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));

						// 数据中心
						dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
						dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
					}

					if (slimDao.getCurrentUserSchemaStage() != null) {
						// 数据中心
						dataCenter.setStageCode(slimDao.getCurrentUserSchemaStage().getStageCode());
					}

					// 数据中心
					dataCenter.setIsMilestone(1);
					dataCenter.setIsRecord(0);
					dataCenter.setIsAchieveTarget(1);
					findDao.saveDataCenterModel(dataCenter);

					// 图表
					lineChartModel.setIsMilestone(1);
					lineChartModel.setIsRecord(0);
					lineChartModel.setIsAchieveTarget(1);
					findDao.saveLineChartModel(lineChartModel, false);

					Toast.makeText(mContext, "记录成功", Toast.LENGTH_SHORT).show();

					// With no chosen day the data center opens first; in both branches every
					// activity in mRecordCalActivityList is finished, the list is cleared, and
					// this activity finishes.
					if (StringUtils.isEmpty(chooseDate)) {
						// 跳转到数据中心页面
						Bundle bundle = new Bundle();
						bundle.putString("from", "slim_recipe");
						Utils.jumpUI(RecordCalActivity.this, DataCenterActivity.class, false, false, bundle);
						for (int i = 0; i < applicationEx.mRecordCalActivityList.size(); i++) {
							applicationEx.mRecordCalActivityList.get(i).finish();
						}
						applicationEx.mRecordCalActivityList.clear();
						finish();
					} else {
						// 关闭所有managerActivity返回详情页面
						for (int i = 0; i < applicationEx.mRecordCalActivityList.size(); i++) {
							applicationEx.mRecordCalActivityList.get(i).finish();
						}
						applicationEx.mRecordCalActivityList.clear();
						finish();
					}
				}
				// Runs after the handling above, including when the result is not OK.
				super.onSuccess(statusCode, responseString);
			}

			@Override
			public void onFailure(int statusCode, String errorMessage, String responseString) {
				dismissProgressDialog();
				// String concatenation shows a null message as the text null rather than throwing.
				toast("" + errorMessage);
			}

		}, userRecipeList, false);

	}

	/**
	 * Inclusive on both ends, so an entry on the first or last stage day counts as inside.
	 */
	private Boolean isBetweenDate(int curdateCode, int dateCode1, int dateCode2) {
		return (curdateCode >= dateCode1 && curdateCode <= dateCode2) ? true : false;
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

}
