/*
 * Shows one food's calories per unit with a short count-up animation and a five-row nutrient
 * table, and lets the user log an eaten amount. onCreate reads the FitNutrientV4VO parcel and the
 * extras (chooseDate, source tag, meal code), and binds nothing when the parcel is missing. init
 * wires services and DAOs and starts the count-up runnable on a Handler, then initNutrientList
 * inflates the table rows. A confirmed dialog builds a UserRecipeHistoryModel in recordRecipeTask;
 * recordRecipeOther detaches it from the stage when its day is outside the stage range and posts
 * it through dietService. On success the record is saved locally as submitted, data-center and
 * line-chart markers are written, and the registered record activities are finished.
 */
package com.callelia.fitness.ui.find.foodcalorie;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.slim.IDietService;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.ItemNutrientV4VO;
import com.callelia.fitness.ui.slim.diet.SlimDietRecordActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.FoodInputDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 热量信息Activity
 */
public class CourseInfoActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Extra naming the source screen; besides these constants the code also compares the literals
	 * "find" and "record", and the source decides whether mealCode is read, whether the meal
	 * picker shows and which recipe type is saved.
	 */
	public static final String INTENT_KEY = "tag";
	public static final String INTENT_FROM_RECIPE = "recipe";
	public static final String INTENT_FROM_CENTER = "center";

	/**
	 * Parcelable extra holding the food; without it onCreate leaves the layout unbound.
	 */
	public static final String COURSE_KEY = "FitNutrientV4VO";

	private TextView mTitleTv;

	private TextView mBackBtn;

	private TextView mCourseCalTv;

	public FitNutrientV4VO fitNutrientVO;

	private ImageView mCourseIv;

	private TextView mFoofNameTv;

	private TextView recordCalTv;
	private Button recordCalBtn;
/**
 * Optional date from the extras; when empty, the record and chart markers use today.
 */
private String chooseDate;
	private Context mContext = this;

	private List<ItemNutrientV4VO> nutrientList = new ArrayList<ItemNutrientV4VO>();
	private UserModel currentUser;
	private UserSchemaStageModel userSchemaStage;
	private IFindDao findDao;
	private ISlimDao slimDao;
	private ISlimService slimService;

	private IDietService dietService;
	/**
	 * Read only for the recipe, find and record sources; otherwise it stays 0.
	 */
	private int mealCode;
	private String from;
	/**
	 * Per-tick increment of the count-up, one thirtieth of the target, e.g. a target of 250 gives
	 * steps of about 8.33 and about 30 ticks.
	 */
	double diffCal = 0;
/**
 * Target calories rounded to a whole number, e.g. "123.6" becomes 124.
 */
private double mTargetCals;
	/**
	 * Current animated value, which grows by diffCal each tick until it reaches mTargetCals.
	 */
	double dynamicCal = 0;
	/**
	 * Drives the count-up ticks; its pending callbacks are cleared in onDestroy.
	 */
	private Handler updateCalstHandler = new Handler();

	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_courseinfo);
		SwipeBackHelper.getCurrentPage(this)
				.setSwipeBackEnable(false);
		fitNutrientVO = (FitNutrientV4VO) (getIntent() != null ? getIntent().getParcelableExtra(COURSE_KEY) : null);
		if (fitNutrientVO != null) {

			Bundle extras = getIntent().getExtras();
			if (!Utils.isEmpty(extras)) {
				chooseDate = extras.getString("chooseDate");
				from = extras.getString(INTENT_KEY);
				// Only these sources carry a preset meal code; "record" later forces it over the
				// dialog's choice.
				if (INTENT_FROM_RECIPE.equals(from) || "find".equals(from) || "record".equals(from)) {
					mealCode = extras.getInt("mealCode");
				}

			}

			// Views must be bound first because init writes to mTitleTv, mCourseCalTv and
			// mFoofNameTv.
			findViewById();
			init();
			initNutrientList();

		}

	}

	/**
	 * Binds the header views; init and the runnable dereference them, so this must run before
	 * init.
	 */
	private void findViewById() {

		mTitleTv = (TextView) findViewById(R.id.act_courseinfo_title_tv);
		mFoofNameTv = (TextView) findViewById(R.id.act_courseInfo_name_tv);

		mBackBtn = (TextView) findViewById(R.id.act_courseinfo_back_btn);
		mBackBtn.setVisibility(View.VISIBLE);
		mCourseIv = (ImageView) findViewById(R.id.act_courseInfo_course_iv);
		mCourseCalTv = (TextView) findViewById(R.id.act_courseInfo_cal_tv);

	}

	/**
	 * 初始化营养元素列表
	 */
	private void initNutrientList() {
		if (fitNutrientVO != null) {
			nutrientList.clear();
			// Row 0 is a header that shows the column captions ("nutrient" and "per 100 g") rather
			// than a value.
			ItemNutrientV4VO nutrientVO0 = new ItemNutrientV4VO();
			nutrientVO0.setNutrient("营养元素");
			nutrientVO0.setCalories("每100克");

			ItemNutrientV4VO nutrientVO1 = new ItemNutrientV4VO();
			nutrientVO1.setNutrient("碳水化合物");
			nutrientVO1.setCalories(fitNutrientVO.getCarbohydrate());

			ItemNutrientV4VO nutrientVO2 = new ItemNutrientV4VO();
			nutrientVO2.setNutrient("脂肪");
			nutrientVO2.setCalories(fitNutrientVO.getFat());

			ItemNutrientV4VO nutrientVO3 = new ItemNutrientV4VO();
			nutrientVO3.setNutrient("蛋白质");
			nutrientVO3.setCalories(fitNutrientVO.getProtein());

			ItemNutrientV4VO nutrientVO4 = new ItemNutrientV4VO();
			nutrientVO4.setNutrient("纤维素");
			nutrientVO4.setCalories(fitNutrientVO.getCellulose());

			// Always five rows, with the header first, so the corner styling below marks index 0
			// as top and index 4 as bottom.
			nutrientList.add(nutrientVO0);
			nutrientList.add(nutrientVO1);
			nutrientList.add(nutrientVO2);
			nutrientList.add(nutrientVO3);
			nutrientList.add(nutrientVO4);

		}

		// Skips inflating if the activity has already been destroyed.
		if (!isDestroy) {
			LinearLayout mFoodLayout = (LinearLayout) findViewById(R.id.act_courseInfo_food_layout);
			if (!Utils.isEmpty(nutrientList)) {
				for (int i = 0; i < nutrientList.size(); i++) {
					View ll = LayoutInflater.from(mContext).inflate(R.layout.view_food_item, null);
					LinearLayout mFoodItemLayout = (LinearLayout) ll.findViewById(R.id.food_item_layout);
					TextView mFoodNameTv = (TextView) ll.findViewById(R.id.food_item_name_tv);
					TextView mFoodCalTv = (TextView) ll.findViewById(R.id.food_item_amount_tv);
					View bottomLine = ll.findViewById(R.id.food_item_bottom_line);
					View leftLine = ll.findViewById(R.id.food_item_left_line);
					View rightLine = ll.findViewById(R.id.food_item_right_line);
					// The gram suffix is appended to every row, the header included.
					mFoodNameTv.setText(nutrientList.get(i).getNutrient() + " (克)");
					mFoodCalTv.setText(nutrientList.get(i).getCalories());
					// First row gets the top-corner background and last row the bottom-corner one,
					// both with dividers hidden; rows 1 to 3 get the middle background with
					// visible dividers.
					if (i == 0) {
						mFoodItemLayout.setBackgroundResource(R.drawable.conner_top);
						bottomLine.setVisibility(View.GONE);
						leftLine.setVisibility(View.GONE);
						rightLine.setVisibility(View.GONE);
					} else if (i == nutrientList.size() - 1) {
						mFoodItemLayout.setBackgroundResource(R.drawable.conner_bottom);
						bottomLine.setVisibility(View.GONE);
						leftLine.setVisibility(View.GONE);
						rightLine.setVisibility(View.GONE);
					} else {
						mFoodItemLayout.setBackgroundResource(R.drawable.conner_middle);
						bottomLine.setVisibility(View.VISIBLE);
						leftLine.setVisibility(View.VISIBLE);
						rightLine.setVisibility(View.VISIBLE);
					}
					mFoodLayout.addView(ll);
				}
			}
		}
	}

	private void init() {
		slimService = applicationEx.getServiceHelper().getSlimService();
		dietService = applicationEx.getServiceHelper().getDietService();
		slimDao = applicationEx.getUserDaoHelper().getSlimDao();
		findDao = applicationEx.getUserDaoHelper().getFindDao();
		currentUser = applicationEx.getCurrentUser();
		userSchemaStage = slimDao.getCurrentUserSchemaStage();
		mTitleTv.setText(fitNutrientVO.getFoodname());
		mBackBtn.setOnClickListener(this);

		// Double.valueOf throws NumberFormatException if the calories string is not numeric.
		mTargetCals = DoubleUtil.round(Double.valueOf(fitNutrientVO.getCalories()), 0).intValue();
		diffCal = mTargetCals / 30;

		// post only queues the first tick, so the next line shows the final value briefly until
		// that tick replaces it with the first step.
		updateCalstHandler.post(updateCalsRunnable);
		mCourseCalTv.setText("" + DoubleUtil.round(Double.valueOf(fitNutrientVO.getCalories()), 0).intValue());
		mFoofNameTv.setText("每" + fitNutrientVO.getUnit() + fitNutrientVO.getFoodname() + "热量为:");
		recordCalTv = (TextView) findViewById(R.id.act_courseInfo_recordCal_tv);
		recordCalBtn = (Button) findViewById(R.id.act_courseInfo_recordCal_btn);
		recordCalTv.setVisibility(View.VISIBLE);
		recordCalBtn.setVisibility(View.VISIBLE);
		recordCalBtn.setOnClickListener(this);
		recordCalTv.setOnClickListener(this);
		recordCalBtn.setOnTouchListener(onToucDarkListenerWithAnimation);

		// For the find source, a logged-out user gets the record controls hidden; INVISIBLE keeps
		// their layout space.
		if(!StringUtils.isEmpty(from) && from.equals("find")){
			if (!Utils.isLogin()) {
				recordCalTv.setVisibility(View.INVISIBLE);
				recordCalBtn.setVisibility(View.INVISIBLE);
			}

		}
	}

	/**
	 * Each tick adds diffCal and reposts itself after 10 ms; once dynamicCal is no longer below
	 * the target it shows the exact target and stops. A target of 0 stops on the first tick, since
	 * 0 < 0 is false.
	 */
	Runnable updateCalsRunnable = new Runnable() {
		@Override
		public void run() {
			if (dynamicCal < mTargetCals) {
				dynamicCal = dynamicCal + diffCal;
				mCourseCalTv.setText("" + DoubleUtil.round(Double.valueOf(dynamicCal), 0).intValue());
				updateCalstHandler.postDelayed(this, 10);
			} else {
				mCourseCalTv.setText(String.valueOf(DoubleUtil.round(Double.valueOf(mTargetCals), 0).intValue()));
				updateCalstHandler.removeCallbacks(this);
			}

		}
	};
	@Override
	public void onClick(View v) {
		// The record text and the record button both open the same dialog.
		switch (v.getId()) {
		case R.id.act_courseinfo_back_btn:
			finish();
			break;
		case R.id.act_courseInfo_recordCal_tv:
			showRecordDialog();
			break;
		case R.id.act_courseInfo_recordCal_btn:
			showRecordDialog();
			break;
		default:
			break;
		}
	}

	private void showRecordDialog() {
		CustomEventUtil.onEvent(mContext, "食物热量记录5_2");
		// Because && binds tighter than ||, this reads as recipe || (find && !record), which is
		// true for the recipe and find sources.
		boolean showMealCode = !StringUtils.isEmpty(from) && (from.equals(INTENT_FROM_RECIPE) || from.equals("find") && !from.equals("record"));
		final FoodInputDialog dialog = new FoodInputDialog(mContext,
				fitNutrientVO.getFoodname(),
				fitNutrientVO.getUnit(),
				Double.valueOf(fitNutrientVO.getCalories()), mealCode,
				showMealCode);

		dialog.setOnNegativeListener(view -> dialog.dismiss());
		dialog.setOnPositiveListener(view -> {
            // -1 means no meal was chosen; a tip is shown and the input dialog stays open.
            if (dialog.getSelectedMealCode() == -1) {
                // 未选择餐次
                final CommonTipsDialog dialog1 = new CommonTipsDialog(mContext);
                dialog1.setTitleMsg("温馨提示");
                dialog1.hideTitle(false);
                dialog1.setTipsContent("请选择餐次哦~");
                dialog1.setOnPositiveListener(v -> dialog1.dismiss());
                dialog1.setOnNegativeListener(v -> dialog1.dismiss());
                dialog1.show();
            } else {
                String value = dialog.getValue();
                // Value and weight must both be non-empty, otherwise nothing is saved and the
                // dialog stays open.
                if (!TextUtils.isEmpty(value)) {
                    String weight = dialog.getWeight();
                    if (!StringUtils.isEmpty(weight)) {
					
						if(!INTENT_FROM_RECIPE.equals(from)) {
							CustomEventUtil.onEvent(view.getContext(),"食物热量保存5_2");
						}
						// parseDouble throws if the entered value is not numeric; for the record
						// source the meal code from the extras overrides the dialog's selection.
						recordRecipeTask(fitNutrientVO.getFoodname(),
								Double.parseDouble(value), weight, "record".equals(from) ? mealCode : dialog.getSelectedMealCode());
                        dialog.dismiss();
                    }
                }
            }
        });

		dialog.show();
	}

	private void recordRecipeTask(String foodName, double foodCal,
			String weight, int selectedMealCode) {
		// Uses locals that shadow the slimDao and currentUser fields and reloads the current
		// stage, while recordRecipeOther checks the stage held in the field.
		ISlimDao slimDao = applicationEx.getUserDaoHelper().getSlimDao();
		UserModel currentUser = applicationEx.getCurrentUser();
		UserSchemaStageModel stageModel = slimDao.getCurrentUserSchemaStage();
		UserDayTaskModel dayTaskModel = slimDao.getUserDayTask(applicationEx);
        /*菜谱Day，默认取当前任务Day */
        String recipeDay = dayTaskModel.getRecipeDay() + "";
		UserRecipeHistoryModel historyModel = new UserRecipeHistoryModel();
		if (stageModel != null) {
			historyModel.setStageServerId(stageModel.getStageServerId());
		}
		historyModel.setUserId(currentUser.getServerId());
		// The chosen date's day code is used only when it differs from the current task's code;
		// otherwise the current task code is used.
		if (!StringUtils.isEmpty(chooseDate) && DateUtils.getDayTaskCode(chooseDate) != dayTaskModel.getTaskCode()) {
			historyModel.setTaskCode(DateUtils.getDayTaskCode(chooseDate));
		} else {
			historyModel.setTaskCode(dayTaskModel.getTaskCode());
		}
		historyModel.setSourceType("SS");
		if (stageModel != null) {
			historyModel.setStageCode(stageModel.getStageCode());
		}
		historyModel.setRecipeDay(Integer.parseInt(recipeDay));

		historyModel.setMealTimes(selectedMealCode);
		historyModel.setMealTimesStatus(1);
		historyModel.setFoodName(foodName);
		historyModel.setFoodCal(foodCal);
		historyModel.setFoodWeight(weight);
		historyModel.setFinishTime(DateUtils.getCurrentLong());
		historyModel.setFinishDate(DateUtils.getCurrentDate());
		// Marked unsubmitted here, then set to 1 only after the server accepts it.
		historyModel.setIsSubmit(0);

		// Recipe, find and record sources save recipe type 0 with the selected meal; any other
		// source saves type 1 and forces meal times to 5.
		if ((!StringUtils.isEmpty(from) && (from.equals(INTENT_FROM_RECIPE) || from.equals("find") || from.equals("record")))) {
			historyModel.setRecipeType(0);
		}else{
			historyModel.setRecipeType(1);
			historyModel.setMealTimes(5);
		}
		recordRecipeOther(historyModel);
	}

	private void recordRecipeOther(
			final UserRecipeHistoryModel userRecipeHistoryModel) {
		// Dismissed in both the success and the failure callback.
		showProgressDialog("保存中");
		// 还需要判断返回日期是否在当前的轮子日期范围内
		if (userSchemaStage != null) {
			String stageStartTime = DateUtils.getDateByLong(
					userSchemaStage.getFirstStageStartTime());
			String stageEndTime = DateUtils.getDateByLong(
					userSchemaStage.getStageEndTime());
			int stageStartTimeCode = DateUtils.getDayTaskCode(stageStartTime);
			int stageEndTimeCode = DateUtils.getDayTaskCode(stageEndTime);
			if (!isBetweenDate(userRecipeHistoryModel.getTaskCode(),
					stageStartTimeCode, stageEndTimeCode)) {
				userRecipeHistoryModel.setStageServerId(null);
				userRecipeHistoryModel.setStageCode(-1);
			}
		} else {
			userRecipeHistoryModel.setStageServerId(null);
			userRecipeHistoryModel.setStageCode(-1);
		}
		List<UserRecipeHistoryModel> userRecipeHistoryModels = new ArrayList<UserRecipeHistoryModel>();
		userRecipeHistoryModels.add(userRecipeHistoryModel);
		dietService.saveDietRecord(this, new ValidationHttpResponseHandler() {

			@Override

			public void onSuccess(int statusCode, String responseString)

					throws Exception {

				dismissProgressDialog();
				Result result = Result.parse(responseString);
				// If the result is not OK, nothing is saved locally and the activity stays open;
				// the base onSuccess still runs below.
				if (result.OK()) {
					// Only the recipe and find sources broadcast the diet-record refresh event.
					if (!StringUtils.isEmpty(from) && (from.equals(INTENT_FROM_RECIPE) || from.equals("find"))) {
						ClassConcrete.getInstance().postDataUpdate(
								new EventBean(2, R.id.diet_record_refresh, null));
					}
					// The flag is set before the local save, so the stored copy is marked as
					// submitted.
					userRecipeHistoryModel.setIsSubmit(1);
					slimDao.saveUserRecipeHistory(userRecipeHistoryModel);

					DataCenterModel dataCenterModel = new DataCenterModel();
					LineChartModel lineChartModel = new LineChartModel();
					if (!StringUtils.isEmpty(chooseDate)) {
						lineChartModel.setDate(chooseDate);
						// Characters 8 to 10 are parsed as the day and 0 to 7 kept as the
						// year-month; a shorter date falls back to today for the data-center model
						// but keeps chooseDate on the chart.
						if (chooseDate.length() >= 10) {

							int day = Integer.valueOf(chooseDate.substring(8, 10));
							String yearMonth = chooseDate.substring(0, 7);
							dataCenterModel.setDay(day);
							dataCenterModel.setDataYearMonth(yearMonth);
						} else {
							dataCenterModel.setDay(DateUtils
									.getDayOfMonth(new Date()));
							dataCenterModel.setDataYearMonth(DateUtils
									.getCurrentDate("yyyy-MM"));
						}
					} else {
						lineChartModel.setDate(DateUtils
								.getCurrentDate("yyyy-MM-dd"));
						dataCenterModel.setDay(DateUtils
								.getDayOfMonth(new Date()));
						dataCenterModel.setDataYearMonth(DateUtils
								.getCurrentDate("yyyy-MM"));
					}
					if (slimDao.getCurrentUserSchemaStage() != null) {
						dataCenterModel.setStageCode(slimDao
								.getCurrentUserSchemaStage().getStageCode());
					}
					// The data-center entry and the chart point get the same three flags.
					dataCenterModel.setIsMilestone(1);
					dataCenterModel.setIsRecord(0);
					dataCenterModel.setIsAchieveTarget(1);
					findDao.saveDataCenterModel(dataCenterModel);

					lineChartModel.setIsMilestone(1);
					lineChartModel.setIsRecord(0);
					lineChartModel.setIsAchieveTarget(1);

					findDao.saveLineChartModel(lineChartModel, false);
                    Toast.makeText(mContext, "记录成功", Toast.LENGTH_SHORT).show();
					// With no chosen date the diet record screen opens for the saved meal; both
					// branches then finish every registered record activity, clear the list and
					// finish this one.
					if (StringUtils.isEmpty(chooseDate)) {
                        SlimDietRecordActivity.launchActivity(mContext, userRecipeHistoryModel.getMealTimes());
						for (int i = 0; i < applicationEx
								.mRecordCalActivityList.size(); i++) {
							applicationEx.mRecordCalActivityList.get(i)
									.finish();
						}
						applicationEx.mRecordCalActivityList.clear();
						finish();
					}else {
						for (int i = 0; i < applicationEx
								.mRecordCalActivityList.size(); i++) {
							applicationEx.mRecordCalActivityList.get(i)
									.finish();
						}
						applicationEx.mRecordCalActivityList.clear();
						finish();
					}
				}
				super.onSuccess(statusCode, responseString);
			}

			@Override

			public void onFailure(int statusCode, String errorMessage,
					String responseString) {
				dismissProgressDialog();
				// Concatenating with "" makes a null message show as "null" instead of failing.
				toast(""+errorMessage);

			}

		}, userRecipeHistoryModels);

	}

	/**
	 * Both bounds are inclusive, e.g. current 5 with start 1 and end 5 gives true.
	 */
	private Boolean isBetweenDate(int currentDate, int startDate, int endDate) {

		if (currentDate >= startDate && currentDate <= endDate) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (updateCalstHandler != null) {
			// Removes pending count-up ticks so the runnable no longer touches views after
			// destruction.
			updateCalstHandler.removeCallbacksAndMessages(null);
		}
	}

}
