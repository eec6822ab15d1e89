/*
 * Shows one day's fitness record: a weight line chart or a month calendar on top, and below it the
 * chosen day's weight, progress photo, milestone, exercise calories and meal calories. A
 * DataCenterActivityViewPresenter is built with this activity as its view. The overridden view
 * methods initLineChart and updateCalendarData take the chart and calendar rows, while
 * getDetailData reads the day's rows directly from the presenter's slimDao and findDao. A day is
 * selected by tapping or scrolling the chart, by a calendar event in onDataUpdate, or by the today
 * button. Each path updates chooseDate, ApplicationEx.lineChartSelectDate, the balloon and the
 * detail panels. The calorie sum fields and the static flags on ApplicationEx carry state between
 * these paths.
 */
package com.callelia.fitness.ui.find.datacenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.db.DailyRecipeModel;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.SchemaStageModel;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserShowHistoryModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.json.user.PhotoDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.find.datacenter.adapter.OtherFoodAdapter;
import com.callelia.fitness.ui.find.datacenter.adapter.PersonalSportAdapter;
import com.callelia.fitness.ui.find.datacenter.adapter.WeekGridAdapter;
import com.callelia.fitness.ui.find.datacenter.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.ui.find.datacenter.linechart.WeightGraphItem;
import com.callelia.fitness.ui.find.datacenter.linechart.WeightGraphView;
import com.callelia.fitness.ui.find.datacenter.personalsport.PersonalSportSelectSportActivity;
import com.callelia.fitness.ui.find.datacenter.presenter.DataCenterActivityViewPresenter;
import com.callelia.fitness.ui.find.datacenter.view.DataCenterActivityView;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.ui.find.foodcalorie.CourseKeySearchActivity;
import com.callelia.fitness.ui.find.pedometer.AutoSubmitStepUtils;
import com.callelia.fitness.ui.slim.diet.adapter.DailyCaloriesHelper;
import com.callelia.fitness.util.CompatibleUtils;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.DashedLine;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.VerticalScrollView;
import com.callelia.fitness.view.WrapContentHitghViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataCenterActivity extends BaseActivity implements
		OnClickListener, ClassObserver, DataCenterActivityView {

	@BindView(R.id.act_data_center_back)
	TextView mBackBtn;

	@BindView(R.id.act_data_center_to_today_tv)
	TextView mToTodayTv;

	// 体重
	@BindView(R.id.data_center_show_change_linechart_mark_layout)
	LinearLayout mLinechartMarkLayout;
	/**
	 * This layout and mLinechartMarkLayout are swapped between VISIBLE and GONE by the two mode
	 * buttons, so only one legend is shown at a time.
	 */
	@BindView(R.id.data_center_show_change_calendar_mark_layout)
	LinearLayout mCalendarMarkLayout;
	@BindView(R.id.btn_data_center_choose_linechart)
	ImageButton mChooseLineChartBtn;
	@BindView(R.id.btn_data_center_choose_calendar)
	ImageButton mChooseCalendarBtn;
	@BindView(R.id.weight_graph)
	WeightGraphView weightGraph;
	/**
	 * Horizontal scroller around weightGraph. Every programmatic scroll uses width * (index - 7),
	 * which puts the point at index on the eighth column of the visible area.
	 */
	@BindView(R.id.weight_graph_layout)
	LineChartHorizontalScrollView lineChartGraphLayout;
	/**
	 * Holds the balloon views rebuilt by drawBalloon. It is hidden while the right-edge pull hint
	 * is shown, and shown again when the scroll stops.
	 */
	@BindView(R.id.chooseLineLayout)
	public LinearLayout mChooseLineLayout;
	// 纵轴坐标layout
	@BindView(R.id.weight_y_layout)
	RelativeLayout mLcYLayout;
	/**
	 * initLineChart fills this layout with seven dashed vertical lines, one per column boundary.
	 */
	@BindView(R.id.dashedLineLayout)
	RelativeLayout mDashedLineLayout;
	@BindView(R.id.data_edit_my_weight_btn)
	ImageButton mEditWeightBtn;
	@BindView(R.id.data_my_weight)
	TextView mMyweightTv;
	@BindView(R.id.data_my_weight_right)
	TextView mMyWeightRightTv;
	@BindView(R.id.data_edit_my_weight_layout)
	LinearLayout mEditWeightLayout;

	/**
	 * Left-edge pull hint. It gets text and an icon while the chart is dragged past its start, and
	 * is cleared on release or in the middle of the chart.
	 */
	@BindView(R.id.last_month_linechart_tv)
	TextView mLastMonthLcTv;
	@BindView(R.id.last_month_linechart_iv)
	ImageView mLastMonthLcIv;
	/**
	 * Right-edge pull hint. It shows either a load-more text or a cannot-go-further text,
	 * depending on whether the last chart point is before today.
	 */
	@BindView(R.id.pre_month_linechart_tv)
	TextView mPreMonthLcTv;
	@BindView(R.id.pre_month_linechart_iv)
	ImageView mPreMonthLcIv;

	// 日历选择
	@BindView(R.id.calendar_date_title_text)
	public TextView mCalendarDateText;
	@BindView(R.id.select_date_title_text)
	public TextView mSelectDateText;
	@BindView(R.id.select_date_title)
	RelativeLayout mDateTitleLayout;
	@BindView(R.id.calendar_week_date_layout)
	public LinearLayout mWeekDateLayout;
	@BindView(R.id.calendar_week_date_gv)
	GridView mWeekDateGView;
	@BindView(R.id.last_month_btn)
	ImageButton mLastMonthBtn;
	@BindView(R.id.next_month_btn)
	ImageButton mNextMonthBtn;
	@BindView(R.id.calendar_week)
	GridView mWeekGView;
	/**
	 * Month pages of the calendar, driven by DataCenterCalendarUtil. The month buttons move it one
	 * page at a time with animation.
	 */
	@BindView(R.id.calendar_day)
	WrapContentHitghViewPager mViewPager;

	// 里程碑
	@BindView(R.id.data_milestone_layout)
	public RelativeLayout mMilestoneLayout;
	/**
	 * Holds either the stage name followed by the milestone suffix, or the target-milestone text
	 * when stageCode equals isAchieveTargetTag.
	 */
	@BindView(R.id.data_milestone_text)
	TextView mMilestoneText;

	// 拍秀
	@BindView(R.id.data_my_po_layout)
	RelativeLayout mMyPoLayout;
	@BindView(R.id.data_my_po_img)
	ImageView mMyPoIv;
	@BindView(R.id.data_my_po_describe_tv)
	TextView mMyPoDescribeTv;

	// 任务完成进度
	@BindView(R.id.data_my_task_schedule)
	TextView mMyTaskscheduleTv;
	/**
	 * Shows the rounded sportCal of the day's UserAllCalsModel, or 0 when the day has none.
	 */
	@BindView(R.id.data_my_task)
	TextView mExercixeDoCalsTv;
	/**
	 * Shows the rounded sum of the five exercise sums. It is written in getDetailData and
	 * onResume, and read back as an integer in getDetailData.
	 */
	@BindView(R.id.data_my_ecercise_all_cals_tv)
	public TextView mExerciseAllCalsTv;
	@BindView(R.id.data_my_body_sence_all_cals)
	TextView mBodySenceCalsTv;
	@BindView(R.id.data_my_body_sence_layout)
	RelativeLayout mBodySenceCalsLayout;
	@BindView(R.id.data_my_trainning_cals)
	TextView mTrainingCalsTv;
	@BindView(R.id.data_my_ped_all_cals)
	TextView mPedCalsTv;
	@BindView(R.id.data_my_ped_all_steps)
	TextView mPedStepsTv;

	// 饮食
	@BindView(R.id.data_my_all_recipe)
	public TextView mAllRecipeCalsTv;
	@BindView(R.id.data_my_target_recipe)
	TextView mTargetRecipeTv;
	@BindView(R.id.data_breakfast_layout)
	LinearLayout mBreakFastLayout;
	@BindView(R.id.data_my_breakfast_cal)
	TextView mBreakFastTv;
	@BindView(R.id.data_lunch_layout)
	LinearLayout mLunchLayout;
	@BindView(R.id.data_my_lunch_cal)
	TextView mLunchTv;
	@BindView(R.id.data_dinner_layout)
	LinearLayout mDinnerLayout;
	@BindView(R.id.data_my_dinner_cal)
	TextView mDinnerTv;
	@BindView(R.id.data_nutrition_layout)
	LinearLayout mNutritionLayout;
	@BindView(R.id.data_my_nutrition_cal)
	TextView mNutritionTv;
	/**
	 * List of flag-1 recipe rows for the day. Its adapter's allCals is added into mAllRecipeCals.
	 */
	@BindView(R.id.data_my_other_food_listview)
	ScrollListView mOtherLv;

	// 运动
	@BindView(R.id.data_my_add_personal_sport)
	TextView mAddPersonalSportTv;
	@BindView(R.id.data_my_other_personal_sport_listview)
	ScrollListView mPersonalSportLv;

	/**
	 * Scrolled to the bottom 1.5 s after opening when the launch extra "from" is "slim_recipe".
	 */
	@BindView(R.id.scrollView)
	VerticalScrollView mPullLayout;
	/**
	 * Both adapters are replaced, not updated, on every detail load and on every later resume.
	 */
	public PersonalSportAdapter personalSportAdapter;
	public OtherFoodAdapter otherFoodAdapter;
	/**
	 * Recreated by every initCalendar call. It receives centerDataList, so the list filled by
	 * updateCalendarData reaches the calendar pages through notifyDataChange.
	 */
	public DataCenterCalendarUtil mDataCenterCalendarUtil;
	/**
	 * Chart mode when true, calendar mode when false. Each switch is also written to
	 * ApplicationEx.isShowLineChart, and drawBalloon and onResume read it.
	 */
	private boolean isShowLineChart = true;
	/**
	 * Column width in pixels, one eighth of the display width. It is set by initLineChart and
	 * stays 0 until then, so any earlier scroll goes to x 0.
	 */
	private int width;
	private int screenWidth;
	/**
	 * middleX1 and middleX2 bound a band two columns wide, centred on the screen. For a 1080 px
	 * screen, width is 135, middleX1 is (1080 - 270) / 2 = 405 and middleX2 is 675.
	 */
	private int middleX1;
	private int middleX2;
	/**
	 * Reused buffer of chart points. It is cleared and refilled on each initLineChart call, then
	 * handed to weightGraph.setData.
	 */
	private ArrayList<WeightGraphItem> weightGraphItems = new ArrayList<WeightGraphItem>();
	/**
	 * One map per calendar day, with keys isMilestone, isAchieveTarget, isRecord, day,
	 * yearAndMonth and stageCode. The same list object is shared with every
	 * DataCenterCalendarUtil, so it is cleared in place rather than reassigned.
	 */
	public ArrayList<Map<String, Object>> centerDataList = new ArrayList<Map<String, Object>>();
	public DataCenterActivityViewPresenter mPresenter;
	private UserWeightHistoryModel userWeightHistoryModel = new UserWeightHistoryModel();
	private UserShowHistoryModel userShowHistoryModel = new UserShowHistoryModel();
	/**
	 * The five exercise sums below are kept between calls. onResume recomputes only
	 * personalSportCalsSum and reuses the other four from the last getDetailData.
	 */
	public double mAllRecipeCals = 0;
	public double exerciseCalsSum = 0;
	public double bodySenceCalsSum = 0;
	public double personalSportCalsSum = 0;
	public double pedCalsSum = 0;
	public double trainingCalsSum = 0;
	/**
	 * Stage code of the milestone now shown. It equals isAchieveTargetTag (-100) when the target
	 * milestone is shown, and that value routes the milestone click to findTargetTaskMileStone
	 * instead of getMilestone.
	 */
	private int stageCode = 0;
	private int isAchieveTargetTag = -100;
	/**
	 * Set to false by init, so the first onResume after creation only flips it back. Each later
	 * resume reloads the lists that other screens may have changed.
	 */
	private boolean isResume = true;
	/**
	 * Index of today's point in the last chart data. A scroll that lands on a future date snaps
	 * back to it.
	 */
	private int lineChartIndex = 0;
	/**
	 * Local pull flags. ACTION_MOVE arms them at a chart edge and ACTION_UP consumes them. They
	 * are separate from the ApplicationEx flags of the same names, which tell initLineChart which
	 * point to select.
	 */
	private boolean getLeftLcData = false;
	private boolean getRightLcData = false;
	private OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil
			.getToucDarkListenerWithAnimation();
	/**
	 * Selected day as yyyy-MM-dd. getDetailData sets it, and it is passed to the add-sport and
	 * add-food screens.
	 */
	public String chooseDate;
	public String curTitleDate;
	/**
	 * Set to the current yyyy-MM in setTitleGirdView.
	 */
	public String sevenDayTitleDate;
	// 饮食各餐点总计
	public double bfCalorie = 0.0;
	public double luCalorie = 0.0;
	public double diCalorie = 0.0;
	public double nutritionCalorie = 0.0;

	/**
	 * Set true by updateRecipeView when a meal receives at least one row, and reset to false at
	 * the start of that meal's call.
	 */
	boolean isBfCalorie = false;
	boolean isLuCalorie = false;
	boolean isDiCalorie = false;
	boolean isNutrition = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_data_center;
	}

	/**
	 * Turns off swipe-back for this page before the private init, so horizontal chart drags are
	 * not taken as a back gesture.
	 */
	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
		this.init();
	}

	/**
	 * Handles a tap on the chart. Any point whose x lies within 50 px of the tap is selected. The
	 * loop does not stop at the first match, so with points closer than 100 px the last match
	 * wins. For example, with width 135 a tap on point 10 scrolls to 135 * 3 = 405.
	 */
	public void lineChartClick(final float x, float y) {
		for (int i = 0; i < weightGraph.points.size(); i++) {
			if (x > (weightGraph.points.get(i).x - 50)
					&& x < (weightGraph.points.get(i).x + 50)) {
				// Points 7 and later can be scrolled to without a negative offset, so they are
				// selected in place. A tap on one of the first seven points instead requests more
				// chart data before selecting.
				if (i > 6) {
					lineChartGraphLayout.smoothScrollTo(width * (i - 7), 0);
					weightGraph.setCurrentIndex(i);
					weightGraph.postInvalidate();
					LineChartModel lineChartModel = mPresenter.weightDtoList
							.get(i);
					refreshDetailData(lineChartModel);
				} else {
					String lastDate = mPresenter.weightDtoList.get(i).getDate();
					// Raises the static left flag so the next initLineChart selects the last
					// point, and clears the local flag and left hint so a pending release does not
					// load again.
					ApplicationEx.getLeftLcData = true;
					getLeftLcData = false;
					mLastMonthLcTv.setText(null);
					CompatibleUtils.setBackgroundNull(mLastMonthLcIv);
					mPresenter.getLineChart(
							mPresenter.weightDtoList.get(
									weightGraph.getCurrentIndex()).getDate(),
							"L");
					// Looks the tapped date up again because the request can change the list, and
					// the tapped point may now have a different index. When the date is not found,
					// nothing is selected.
					int index = -1;
					for (int j = 0; j < mPresenter.weightDtoList.size(); j++) {
						if (mPresenter.weightDtoList.get(j).getDate()
								.equals(lastDate)) {
							index = j;
						}
					}
					if (index > -1) {
						lineChartGraphLayout.smoothScrollTo(width * (index - 7),
								0);
						weightGraph.setCurrentIndex(index);
						weightGraph.invalidate();
						LineChartModel lineChartModel = mPresenter.weightDtoList
								.get(index);
						refreshDetailData(lineChartModel);
					}
				}

			}
		}
	}

	/**
	 * The presenter is created first because every later step reads from it. Left true and right
	 * false make the first chart load select its last point. The calendar and chooseDate start on
	 * today. Steps are submitted, then the chart, calendar and details for today are requested.
	 * isResume is set to false so the first onResume does not reload the same data again.
	 */
	private void init() {
		mPresenter = new DataCenterActivityViewPresenter(this, this,
				applicationEx);
		ApplicationEx.getLeftLcData = true;
		ApplicationEx.getRightLcData = false;
		mEditWeightBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
		setTitleGirdView();
		initCalendar(DateUtils.getCurrentDate("yyyy-MM-dd"));
		chooseDate = DateUtils.getCurrentDate("yyyy-MM-dd");
		ApplicationEx.lineChartSelectDate = DateUtils
				.parseDate(chooseDate);
		AutoSubmitStepUtils.submitStepDateToServer(this);
		mPresenter.getLineChart(chooseDate, "L");
		mPresenter.getCenterData(
				DateUtils.getCurrentDate("yyyy-MM-dd"), 0);
		getDetailData(DateUtils.getCurrentDate("yyyy-MM-dd"), null);
		isResume = false;
		// 判断是否为饮食页面跳转过来的，若为饮食页面跳转过来的，动画移动到饮食栏
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String from = bundle.getString("from");
			if ("slim_recipe".equals(from)) {
				try {
					mPullLayout.postDelayed(
							() -> {
								if (mPullLayout != null) {
									mPullLayout
											.fullScroll(View.FOCUS_DOWN);
								}
							}, 1500);
				} catch (NullPointerException e) {

				}
			}

		}
		// The daily intake target line is shown only when the presenter has a day task. The limit
		// comes from DailyCaloriesHelper.
		if (mPresenter.userDayTask != null) {
			mTargetRecipeTv.setVisibility(View.VISIBLE);
			DailyCaloriesHelper helper = new DailyCaloriesHelper();
			mTargetRecipeTv.setText("不胖秘诀，每天摄入不多于"
					+ helper.getDailyCaloriesSum() + "千卡");
		} else {
			mTargetRecipeTv.setVisibility(View.GONE);
		}
		// Registration is paired with removeObserver in onDestroy. Without it onDataUpdate would
		// get no calendar events.
		ClassConcrete.getInstance().addObserver(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Rebuilds the shared calendar list from the presenter's rows and sets the milestone panel
	 * from today's row. Today is matched by comparing the first seven characters of the current
	 * yyyy-MM-dd with getDataYearMonth, and characters 8-10 parsed as an int with getDay, so "07"
	 * becomes 7. In these rows a flag value of 0 means set.
	 */
	@Override
	public void updateCalendarData(List<DataCenterModel> dataCenterModelList) {
		centerDataList.clear();
		boolean isBreak = false;
		for (DataCenterModel dataCenterModel : dataCenterModelList) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("isMilestone", dataCenterModel.getIsMilestone());
			map.put("isAchieveTarget", dataCenterModel.getIsAchieveTarget());
			map.put("isRecord", dataCenterModel.getIsRecord());
			map.put("day", dataCenterModel.getDay());
			map.put("yearAndMonth", dataCenterModel.getDataYearMonth());
			map.put("stageCode", dataCenterModel.getStageCode());
			centerDataList.add(map);
			// isBreak stops today's handling once a milestone has been shown, so a second row for
			// today cannot hide it again.
			if (isBreak == false
					&& DateUtils.getCurrentDate("yyyy-MM-dd")
					.substring(0, 7).equals(dataCenterModel.getDataYearMonth())
					&& (Integer.valueOf(DateUtils.getCurrentDate(
							"yyyy-MM-dd").substring(8, 10))
							.intValue() == dataCenterModel.getDay())) {
				// 代表是今天
				if (dataCenterModel.getIsAchieveTarget() == 0) {
					// 已经达到目标，显示 目标里程碑 界面
					mMilestoneLayout.setVisibility(View.VISIBLE);
					isBreak = true;
					mMilestoneText.setText("目标里程碑");
					stageCode = isAchieveTargetTag;
					// Skips the stage lookup so the target-milestone text is kept. stageCode
					// already holds the sentinel that routes the milestone click.
					continue;
				} else if (dataCenterModel.getIsMilestone() == 0) {
					mMilestoneLayout.setVisibility(View.VISIBLE);
					isBreak = true;
				} else {
					mMilestoneLayout.setVisibility(View.GONE);
				}
				// The local shadows the field. getSchemaStageByCode stores it into the field.
				int stageCode = dataCenterModel.getStageCode();
				getSchemaStageByCode(stageCode);
			}
		}
		// Refreshes the calendar pages from the list just refilled in place.
		mDataCenterCalendarUtil.notifyDataChange();
	}

	/**
	 * Loads every detail panel for one yyyy-MM-dd date, synchronously from the DAOs. chooseDate is
	 * updated even when the activity is destroyed, because that check comes after it. isRecord may
	 * be null. Otherwise it must parse as an integer, and "1" triggers the local save further
	 * down.
	 */
	@Override
	public void getDetailData(String date,String isRecord) {
		chooseDate = date;
		if (isDestroy) {
			return;
		}
		// 设置是否显示编辑记录
		if (date.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))
				&& mPresenter.userDayTask != null) {
			mEditWeightBtn.setVisibility(View.VISIBLE);
			mEditWeightLayout.setEnabled(true);
		} else {
			mEditWeightBtn.setVisibility(View.GONE);
			mEditWeightLayout.setEnabled(false);
		}
		// 设置体重、拍秀数据
		userWeightHistoryModel = mPresenter.slimDao
				.getUserWeightHistory(date);
		if (userWeightHistoryModel != null) {
			// A recorded weight uses 22sp text and the unit label. A missing weight uses a smaller
			// "no record" text and hides the unit.
			mMyweightTv.setTextSize(22f);
			mMyweightTv.setText(String.valueOf(userWeightHistoryModel
					.getWeight()));
			mMyWeightRightTv.setVisibility(View.VISIBLE);
		} else {
			mMyweightTv.setTextSize(16f);
			mMyweightTv.setText("无记录");
			mMyWeightRightTv.setVisibility(View.GONE);
		}
		// Photo rows are keyed by the day task code, not by the date string.
		userShowHistoryModel = mPresenter.slimDao
				.getUserShowHistory(DateUtils.getDayTaskCode(date));
		if (userShowHistoryModel != null) {
			// 设置拍秀数据
			if (!StringUtils.isEmpty(userShowHistoryModel.getPhotoUrl())) {
				mMyPoLayout.setVisibility(View.VISIBLE);
				mMyPoDescribeTv.setText("" + userShowHistoryModel.getNoteText());
			} else {
				mMyPoLayout.setVisibility(View.GONE);
				mMyPoDescribeTv.setText("记录并分享你的蜕变");
			}
			// The tag is set whenever a row exists, even with an empty URL. The photo click
			// handler reads this PhotoDto and opens position 0.
			ArrayList<String> picList = new ArrayList<String>();
			picList.add(userShowHistoryModel.getPhotoUrl());
			PhotoDto photoDto = new PhotoDto(picList, 0);
			mMyPoIv.setTag(R.id.tag_select_image_photo, photoDto);
			GlideUtil.loadRoundCorners(this,
					userShowHistoryModel.getPhotoUrl(), mMyPoIv);
		} else {
			mMyPoLayout.setVisibility(View.GONE);
			mMyPoIv.setTag(R.id.tag_select_image_photo, null);
			mMyPoDescribeTv.setText("记录并分享你的蜕变");
			GlideUtil.loadRoundCorners(this, "", mMyPoIv);
		}

		// 设置运动数据(个人运动)
		int taskCode = DateUtils.getDayTaskCode(date);
		// Category 3 exercise rows feed both the personal sport list and personalSportCalsSum.
		List<UserExerciseHistoryModel> personalSportModels = new ArrayList<UserExerciseHistoryModel>();
		personalSportModels.clear();
		personalSportModels = mPresenter.slimDao.getUserExerciseHistoryModel(
				taskCode, 3);
		personalSportAdapter = new PersonalSportAdapter(this,
				personalSportModels);
		mPersonalSportLv.setAdapter(personalSportAdapter);
		personalSportCalsSum = mPresenter.slimDao.getUserExerciseHistoryCals(
				taskCode, 3);

		// 获取运动各项的数据
		UserAllCalsModel userAllCalsModel = mPresenter.findDao
				.getUserAllCalsModel(taskCode);
		// 塑身燃烧卡路里
		if (userAllCalsModel != null) {
			bodySenceCalsSum = userAllCalsModel.getShapeCal();
			// A zero shaping value hides the row rather than showing 0.
			if (bodySenceCalsSum > 0) {
				mBodySenceCalsTv.setText(""
						+ DoubleUtil.round(bodySenceCalsSum, 0).intValue());
				mBodySenceCalsLayout.setVisibility(View.VISIBLE);
			} else {
				mBodySenceCalsLayout.setVisibility(View.GONE);
			}
		} else {
			bodySenceCalsSum = 0;
			mBodySenceCalsLayout.setVisibility(View.GONE);
			mBodySenceCalsTv.setText("0");
		}
		// 今日任务完成进度
		if (userAllCalsModel != null) {
			double sportPercent = userAllCalsModel.getSportPercent();
			// sportPercent is a fraction. It is scaled by 100 and rounded, so 0.45 shows as 45.
			mMyTaskscheduleTv.setText(""
					+ DoubleUtil.round(sportPercent * 100, 0).intValue());
		} else {
			mMyTaskscheduleTv.setText("0");
		}
		// 今日任务完成数
		if (userAllCalsModel != null) {
			exerciseCalsSum = userAllCalsModel.getSportCal();
			mExercixeDoCalsTv.setText(""
					+ DoubleUtil.round(exerciseCalsSum, 0).intValue());
		} else {
			exerciseCalsSum = 0;
			mExercixeDoCalsTv.setText("0");
		}
		// 教练团训练卡路里
		if (userAllCalsModel != null) {
			trainingCalsSum = userAllCalsModel.getTrainingCals();
			mTrainingCalsTv.setText(""
					+ DoubleUtil.round(trainingCalsSum, 0).intValue());
		} else {
			trainingCalsSum = 0;
			mTrainingCalsTv.setText("0");
		}
		// 健身计步
		if (userAllCalsModel != null) {
			pedCalsSum = userAllCalsModel.getStepCal();
			int allSteps = userAllCalsModel.getSteps();
			mPedCalsTv.setText(""
					+ DoubleUtil.round(pedCalsSum, 0).intValue());
			mPedStepsTv.setText(allSteps + "");
		} else {
			pedCalsSum = 0;
			mPedCalsTv.setText("0");
			mPedStepsTv.setText("0");
		}
		// 运动消耗汇总
		mExerciseAllCalsTv.setText(""
				+ DoubleUtil.round(exerciseCalsSum + personalSportCalsSum
						+ bodySenceCalsSum + pedCalsSum + trainingCalsSum, 0).intValue());

		if (isRecord != null) {
			// The total is parsed back from the label, which holds the whole number just written.
			// The save runs only when isRecord is "1" and that total is above zero.
			if (Integer.valueOf(isRecord) == 1 && Integer.valueOf(mExerciseAllCalsTv.getText().toString()) > 0) {
				// 保存到本地
				String yearMonth = date.substring(0, 7).toString();
				int day = Integer.valueOf(date.substring(8, 10));

				// Writes a calendar row and a chart row for this date with isRecord 0, isMilestone
				// 1 and isAchieveTarget 1. The chart row gets the stage code of the presenter's
				// current userSchemaStage.
				DataCenterModel dataCenter = new DataCenterModel();
				dataCenter.setDay(day);
				dataCenter.setDataYearMonth(yearMonth);
				dataCenter.setIsRecord(0);
				dataCenter.setIsMilestone(1);
				dataCenter.setIsAchieveTarget(1);
				mPresenter.findDao.saveDataCenterModel(dataCenter);
				LineChartModel lineChartModel = new LineChartModel();
				lineChartModel.setDate(date);
				lineChartModel.setIsMilestone(1);
				lineChartModel.setIsRecord(0);
				lineChartModel.setIsAchieveTarget(1);
				lineChartModel.setStageCode(mPresenter.userSchemaStage
						.getStageCode());
				mPresenter.findDao.saveLineChartModel(lineChartModel, false);

			}
		}

		// 设置饮食各餐点数据
		List<UserRecipeHistoryModel> userRecipeHistorys = mPresenter.slimDao
				.getUserRecipeHistorysByTask(taskCode, 0);
		// Each updateRecipeView call appends one child to every one of these four containers, so
		// they are emptied first to avoid stacking rows from earlier days.
		mBreakFastLayout.removeAllViews();
		mLunchLayout.removeAllViews();
		mDinnerLayout.removeAllViews();
		mNutritionLayout.removeAllViews();
		// With no flag-0 rows, all four meal sums are zeroed and updateRecipeView is not called.
		if (userRecipeHistorys == null || userRecipeHistorys.size() == 0) {
			// 此天无饮食数据
			bfCalorie = 0.0;
			luCalorie = 0.0;
			diCalorie = 0.0;
			nutritionCalorie = 0.0;
			mBreakFastTv.setText("没记录");
			mLunchTv.setText("没记录");
			mDinnerTv.setText("没记录");
			mNutritionTv.setText("没记录");
			mAllRecipeCalsTv.setText("0");
		} else {
			// 有数据(数据里面已包含吃了别的数据)
			for (int i = 1; i <= 4; i++) {
				int MealCode = i;
				int recipeDay = 0;
				int mealTimeStatus = -1;
				// The seed values come from the day list at position i when it is long enough, so
				// index 0 of that list is not read here. The meal's own rows below override the
				// status, and override recipeDay only while it is still 0.
				if (userRecipeHistorys.size() > i) {
					recipeDay = userRecipeHistorys.get(i).getRecipeDay();
					mealTimeStatus = userRecipeHistorys.get(i)
							.getMealTimesStatus();
				}
				List<UserRecipeHistoryModel> recipeHistorys = mPresenter.slimDao
						.getUserRecipeHistorysByMealCode(taskCode, MealCode);
				if (recipeHistorys != null && recipeHistorys.size() != 0) {
					// 取该餐最后一条记录的状态
					UserRecipeHistoryModel tempHistory = null;
					for (UserRecipeHistoryModel recipeHistory : recipeHistorys) {
						tempHistory = recipeHistory;
					}
					if (tempHistory != null) {
						mealTimeStatus = tempHistory.getMealTimesStatus();
						if (recipeDay == 0) {
							recipeDay = tempHistory.getRecipeDay();
						}
					}
				}
				updateRecipeView(recipeDay, MealCode, mealTimeStatus,
						recipeHistorys);
			}
		}

		// 设置增加其他饮食数据
		List<UserRecipeHistoryModel> userOtherRecipeHistorys = new ArrayList<UserRecipeHistoryModel>();
		userOtherRecipeHistorys.clear();
		userOtherRecipeHistorys = mPresenter.slimDao
				.getUserRecipeHistorysByTask(taskCode, 1);
		otherFoodAdapter = new OtherFoodAdapter(this, userOtherRecipeHistorys);
		mOtherLv.setAdapter(otherFoodAdapter);

		// The other-food adapter computes allCals, which is added to the four meal sums for the
		// day's intake.
		mAllRecipeCals = bfCalorie + luCalorie + diCalorie + nutritionCalorie
				+ otherFoodAdapter.allCals;

		mAllRecipeCalsTv.setText(""
				+ DoubleUtil.round(mAllRecipeCals, 0).intValue());
	}

	/**
	 * 更新饮食
	 */
	private void updateRecipeView(int recipeDay, int mealCode,
								  int mealTimeStatus, List<UserRecipeHistoryModel> recipeHistorys) {
		// The planned dishes come from recipeDay, passed as a string, and the meal code. They are
		// listed only in status 0.
		List<DailyRecipeModel> dailyRecipes = mPresenter.slimDao
				.getDailyRecipe(recipeDay + "", mealCode);
		// When neither the day list nor the meal's last row gave a status, the meal's first record
		// supplies it. With no records the status stays -1, and no rows are listed.
		if (mealTimeStatus == -1) {
			if (recipeHistorys != null && recipeHistorys.size() != 0) {
				mealTimeStatus = recipeHistorys.get(0).getMealTimesStatus();
			}
		}
		LogUtil.d("mealTimeStatus===>", mealTimeStatus + "");
		boolean isOldEatOther = false;
		// Four fresh vertical containers are built, but only the one for mealCode gets rows. All
		// four are appended at the end.
		LinearLayout mBreakFastLayouts = new LinearLayout(this);
		LinearLayout mLunchLayouts = new LinearLayout(this);
		LinearLayout mDinnerLayouts = new LinearLayout(this);
		LinearLayout mNutritionLayouts = new LinearLayout(this);
		mBreakFastLayouts.setOrientation(LinearLayout.VERTICAL);
		mLunchLayouts.setOrientation(LinearLayout.VERTICAL);
		mDinnerLayouts.setOrientation(LinearLayout.VERTICAL);
		mNutritionLayouts.setOrientation(LinearLayout.VERTICAL);
		// Only this meal's sum and flag are reset, so sums set by earlier calls for other meals
		// are kept.
		switch (mealCode) {
			// 早餐
			case 1:
				bfCalorie = 0.0f;
				isBfCalorie = false;
				break;
			case 2:
				luCalorie = 0.0f;
				isLuCalorie = false;
				break;
			case 3:
				diCalorie = 0;
				isDiCalorie = false;
				break;
			case 4:
				nutritionCalorie = 0.0f;
				isNutrition = false;
				break;
			default:
				break;
		}
		// Status 1 lists only the recorded foods. A record with an empty food name sets
		// isOldEatOther, so that record adds no calories.
		if (mealTimeStatus == 1) {
			for (UserRecipeHistoryModel recipeHistory : recipeHistorys) {
				TextView mRecipeNameTv = new TextView(this);
				isOldEatOther = StringUtils.isEmpty(recipeHistory.getFoodName());
				// In status 1 a non-empty food weight is shown in parentheses after the name. The
				// status 0 path below shows names only.
				if (!StringUtils.isEmpty(recipeHistory.getFoodWeight())) {
					mRecipeNameTv.setText(recipeHistory.getFoodName() + "("
							+ recipeHistory.getFoodWeight() + ")");
				} else {
					mRecipeNameTv.setText(recipeHistory.getFoodName());
				}
				mRecipeNameTv.setTextSize(13f);
				LinearLayout.LayoutParams mTvParam = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// The 5 here is in pixels, not dp.
				mTvParam.leftMargin = 5;
				mRecipeNameTv.setLayoutParams(mTvParam);
				switch (mealCode) {
					// 早餐
					case 1:
						mBreakFastLayouts.setGravity(Gravity.RIGHT);
						mBreakFastLayouts.addView(mRecipeNameTv);
						if (!isOldEatOther) {
							bfCalorie += recipeHistory.getFoodCal();
						}
						isBfCalorie = true;
						break;
					case 2:
						mLunchLayouts.setGravity(Gravity.RIGHT);
						mLunchLayouts.addView(mRecipeNameTv);
						if (!isOldEatOther) {
							luCalorie += recipeHistory.getFoodCal();
						}
						isLuCalorie = true;
						break;
					case 3:
						mDinnerLayouts.setGravity(Gravity.RIGHT);
						mDinnerLayouts.addView(mRecipeNameTv);
						if (!isOldEatOther) {
							diCalorie += recipeHistory.getFoodCal();
						}
						isDiCalorie = true;
						break;
					case 4:
						isNutrition = true;
						if (!isOldEatOther) {
							nutritionCalorie += recipeHistory.getFoodCal();
						}
						mNutritionLayouts.setGravity(Gravity.RIGHT);
						mNutritionLayouts.addView(mRecipeNameTv);
						break;
					default:
						break;
				}
			}
		} else if (mealTimeStatus == 0) {
			if (dailyRecipes != null && dailyRecipes.size() != 0) {
				for (DailyRecipeModel dailyRecipe : dailyRecipes) {
					TextView mRecipeNameTv = new TextView(this);
					mRecipeNameTv.setText(dailyRecipe.getFoodName());
					mRecipeNameTv.setTextSize(13f);
					LinearLayout.LayoutParams mTvParam = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					mTvParam.leftMargin = 5;
					mRecipeNameTv.setLayoutParams(mTvParam);
					switch (mealCode) {
						// 早餐
						case 1:
							mBreakFastLayouts.setGravity(Gravity.RIGHT);
							mBreakFastLayouts.addView(mRecipeNameTv);
							bfCalorie += dailyRecipe.getCalorie();
							isBfCalorie = true;
							break;
						case 2:
							mLunchLayouts.setGravity(Gravity.RIGHT);
							mLunchLayouts.addView(mRecipeNameTv);
							luCalorie += dailyRecipe.getCalorie();
							isLuCalorie = true;
							break;
						case 3:
							mDinnerLayouts.setGravity(Gravity.RIGHT);
							mDinnerLayouts.addView(mRecipeNameTv);
							diCalorie += dailyRecipe.getCalorie();
							isDiCalorie = true;
							break;
						case 4:
							isNutrition = true;
							mNutritionLayouts.setGravity(Gravity.RIGHT);
							mNutritionLayouts.addView(mRecipeNameTv);
							break;
						default:
							break;
					}
				}
			}
			// Recorded rows follow the planned dishes. Rows with an empty food name are still
			// listed but add no calories.
			if (recipeHistorys.size() != 0) {
				for (UserRecipeHistoryModel recipeHistory : recipeHistorys) {
					TextView mRecipeNameTv = new TextView(this);
					if (StringUtils.isEmpty(recipeHistory.getFoodName())) {
						isOldEatOther = true;
					} else {
						isOldEatOther = false;
					}
					mRecipeNameTv.setText(recipeHistory.getFoodName());
					mRecipeNameTv.setTextSize(13f);
					LinearLayout.LayoutParams mTvParam = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					mTvParam.leftMargin = 5;
					mRecipeNameTv.setLayoutParams(mTvParam);
					switch (mealCode) {
						// 早餐
						case 1:
							mBreakFastLayouts.setGravity(Gravity.RIGHT);
							mBreakFastLayouts.addView(mRecipeNameTv);
							if (!isOldEatOther) {
								bfCalorie += recipeHistory.getFoodCal();
							}
							isBfCalorie = true;
							break;
						case 2:
							mLunchLayouts.setGravity(Gravity.RIGHT);
							mLunchLayouts.addView(mRecipeNameTv);
							if (!isOldEatOther) {
								luCalorie += recipeHistory.getFoodCal();
							}
							isLuCalorie = true;
							break;
						case 3:
							mDinnerLayouts.setGravity(Gravity.RIGHT);
							mDinnerLayouts.addView(mRecipeNameTv);
							if (!isOldEatOther) {
								diCalorie += recipeHistory.getFoodCal();
							}
							isDiCalorie = true;
							break;
						case 4:
							isNutrition = true;
							if (!isOldEatOther) {
								nutritionCalorie += recipeHistory.getFoodCal();
							}
							mNutritionLayouts.setGravity(Gravity.RIGHT);
							mNutritionLayouts.addView(mRecipeNameTv);
							break;
						default:
							break;
					}
				}
			}
		}
		// Label rule for meals 1 to 3. No records shows "no record". Records whose calories sum to
		// 0 show "ate something else". Otherwise the rounded kilocalories are shown.
		if (mealCode == 1) {
			if (recipeHistorys == null || recipeHistorys.size() == 0) {
				mBreakFastTv.setText("没记录");
			} else {
				if (bfCalorie != 0) {
					mBreakFastTv.setText(DoubleUtil.round(bfCalorie, 0).intValue() + "千卡");
				} else {
					mBreakFastTv.setText("吃了别的");
				}
			}
		}
		if (mealCode == 2) {
			if (recipeHistorys == null || recipeHistorys.size() == 0) {
				mLunchTv.setText("没记录");
			} else {
				if (luCalorie != 0) {
					mLunchTv.setText(DoubleUtil.round(luCalorie, 0).intValue() + "千卡");
				} else {
					mLunchTv.setText("吃了别的");
				}
			}
		}
		if (mealCode == 3) {
			if (recipeHistorys == null || recipeHistorys.size() == 0) {
				mDinnerTv.setText("没记录");
			} else {
				if (diCalorie != 0) {
					mDinnerTv.setText(DoubleUtil.round(diCalorie, 0).intValue() + "千卡");
				} else {
					mDinnerTv.setText("吃了别的");
				}
			}
		}
		// With no supplement records, the label depends on whether today's plan has a supplement.
		// The plan is looked up with userDayTask's recipe day, not the recipeDay argument. Without
		// a planned supplement the label reads "no supplement"; with one it reads "no record".
		// With records the label shows kilocalories even when they are 0.
		if (mealCode == 4) {
			if (recipeHistorys == null || recipeHistorys.size() == 0) {
				List<DailyRecipeModel> nutritionDailyRecipes = mPresenter.userDayTask == null ? null
						: mPresenter.slimDao
						.getDailyRecipe("" + mPresenter.userDayTask.getRecipeDay(), 4);
				if (nutritionDailyRecipes == null
						|| nutritionDailyRecipes.size() == 0) {
					mNutritionTv.setText("无增补");
				} else {
					mNutritionTv.setText("没记录");
				}
			} else {
				mNutritionTv
						.setText(DoubleUtil.round(nutritionCalorie, 0).intValue() + "千卡");
			}
		}
		// Appends the four built containers, so each meal row gets one child per call. Only the
		// matching one holds views.
		mBreakFastLayout.addView(mBreakFastLayouts);
		mLunchLayout.addView(mLunchLayouts);
		mDinnerLayout.addView(mDinnerLayouts);
		mNutritionLayout.addView(mNutritionLayouts);
	}

	/**
	 * Later resumes, such as after returning from the add-sport or add-food screens, reload only
	 * the personal sport and other-food lists for chooseDate. The totals are rebuilt from the
	 * other stored sums and meal sums. In chart mode the chart is requested for today, and
	 * chooseDate's point is selected again when it is present.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (isResume) {
			int taskCode = DateUtils.getDayTaskCode(chooseDate);
			List<UserExerciseHistoryModel> personalSportModels = new ArrayList<UserExerciseHistoryModel>();
			personalSportModels.clear();
			personalSportModels = mPresenter.slimDao
					.getUserExerciseHistoryModel(taskCode, 3);
			personalSportAdapter = new PersonalSportAdapter(this,
					personalSportModels);
			mPersonalSportLv.setAdapter(personalSportAdapter);
			personalSportCalsSum = mPresenter.slimDao
					.getUserExerciseHistoryCals(taskCode, 3);
			// 运动消耗汇总
			mExerciseAllCalsTv.setText(""
					+ DoubleUtil.round(
							exerciseCalsSum + personalSportCalsSum
									+ bodySenceCalsSum + pedCalsSum
									+ trainingCalsSum, 0).intValue());
			// 增加其他饮食数据
			List<UserRecipeHistoryModel> userOtherRecipeHistorys = new ArrayList<UserRecipeHistoryModel>();
			userOtherRecipeHistorys.clear();
			userOtherRecipeHistorys = mPresenter.slimDao
					.getUserRecipeHistorysByTask(taskCode, 1);
			otherFoodAdapter = new OtherFoodAdapter(this,
					userOtherRecipeHistorys);
			mOtherLv.setAdapter(otherFoodAdapter);
			// The meal sums are the ones the last getDetailData left, because the meal rows are
			// not reloaded here.
			mAllRecipeCals = bfCalorie + luCalorie + diCalorie
					+ nutritionCalorie + otherFoodAdapter.allCals;
			mAllRecipeCalsTv.setText(""
					+ DoubleUtil.round(mAllRecipeCals, 0).intValue());

			if (isShowLineChart) {
				mPresenter
						.getLineChart(
								DateUtils
										.getCurrentDate("yyyy-MM-dd"),
								"L");
				// The last match wins if a date appears more than once. When the date is absent,
				// the selection and balloon are left as they were.
				int index = -1;
				for (int i = 0; i < mPresenter.weightDtoList.size(); i++) {
					if (mPresenter.weightDtoList.get(i).getDate()
							.equals(chooseDate)) {
						index = i;
					}
				}
				if (index > -1) {
					lineChartGraphLayout.smoothScrollTo(width * (index - 7), 0);
					weightGraph.setCurrentIndex(index);
					weightGraph.invalidate();
					drawBalloon(mPresenter.weightDtoList.get(weightGraph
							.getCurrentIndex()));
				}
			}
		} else {
			isResume = true;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with addObserver in init, so no calendar events reach a destroyed activity.
		ClassConcrete.getInstance().removeObserver(this);
	}

	/**
	 * 设置标题日历样式
	 */
	private void setTitleGirdView() {
		// The week header grid is disabled so its day-name cells do not respond to input.
		sevenDayTitleDate = DateUtils.getCurrentDate("yyyy-MM");
		mSelectDateText.setText(DateUtils
				.getCurrentDate("yyyy-MM-dd"));
		mWeekGView.setEnabled(false);
		WeekGridAdapter weekAdapter = new WeekGridAdapter(this);
		mWeekGView.setAdapter(weekAdapter);
	}

	/**
	 * 初始日历
	 */
	private void initCalendar(String date) {
		// The calendar title shows yyyy-MM. Each call builds a new DataCenterCalendarUtil on the
		// same views and the shared centerDataList.
		mCalendarDateText.setText(date.substring(0, 7));
		mDataCenterCalendarUtil = new DataCenterCalendarUtil(this, mViewPager,
				mCalendarDateText, mSelectDateText, mToTodayTv, centerDataList,
				date);
	}

	/**
	 * Stores the code for the milestone click, then sets the milestone text. The sentinel
	 * isAchieveTargetTag selects the target text. Any other code is looked up as a schema stage,
	 * and a missing stage hides the panel and sets a no-milestone text.
	 */
	public void getSchemaStageByCode(int stageCode) {
		this.stageCode = stageCode;
		if (stageCode == isAchieveTargetTag) {
			// 已经达到目标，显示 目标里程碑 界面
			mMilestoneText.setText("目标里程碑");
		} else {
			SchemaStageModel schemaStageModel = mPresenter.slimDao
					.getSchemaStageByCode(stageCode);
			if (schemaStageModel != null) {
				String stageName = schemaStageModel.getStageName();
				mMilestoneText.setText(stageName + "里程碑");
			} else {
				mMilestoneLayout.setVisibility(View.GONE);
				mMilestoneText.setText("暂无里程碑");
			}
		}
	}

	@Override
	@OnClick({ R.id.last_month_btn, R.id.next_month_btn,
			R.id.act_data_center_back, R.id.act_data_center_to_today_tv,
			R.id.weight_graph, R.id.btn_data_center_choose_linechart,
			R.id.btn_data_center_choose_calendar,
			R.id.data_edit_my_weight_layout, R.id.data_edit_my_weight_btn,
			R.id.data_my_po_img, R.id.data_my_add_personal_sport,
			R.id.data_my_add_other_food, R.id.data_milestone_layout })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.last_month_btn:
				// The month buttons only page the calendar. The pager's listeners inside
				// DataCenterCalendarUtil decide what loads next.
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
				break;
			case R.id.next_month_btn:
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
				break;
			case R.id.act_data_center_back:
				onBackPressed();
				break;
			// The today button resets both the chart and the calendar. When chooseDate is more
			// than 80 days from today by DateUtils.subtractDateByDay, today's chart is requested.
			// Otherwise the chart scrolls to its last point. For example, 30 points at width 135
			// give 135 * 23 = 3105, and the last index is selected. The calendar, center data,
			// local details and server details are then all reloaded for today.
			case R.id.act_data_center_to_today_tv: {
				mViewPager.removeAllViews();
				if (mPresenter.weightDtoList.size() != 0) {
					if (DateUtils.subtractDateByDay(
							DateUtils.parseDate(chooseDate),
							DateUtils.parseDate(DateUtils
									.getCurrentDate("yyyy-MM-dd"))) > 80) {
						mPresenter.getLineChart(
								DateUtils
										.getCurrentDate("yyyy-MM-dd"),
								"L");
					} else {
						lineChartGraphLayout.smoothScrollTo(width
								* (mPresenter.weightDtoList.size() - 7), 0);
						weightGraph.setCurrentIndex(mPresenter.weightDtoList
								.size() - 1);
						weightGraph.invalidate();
						drawBalloon(mPresenter.weightDtoList
								.get(mPresenter.weightDtoList.size() - 1));
					}
					ApplicationEx.lineChartSelectDate = DateUtils
							.parseDate(DateUtils
									.getCurrentDate("yyyy-MM-dd"));
				}
				mDataCenterCalendarUtil.notifyDataChange();
				initCalendar(DateUtils
						.getCurrentDate("yyyy-MM-dd"));
				mPresenter.getCenterData(
						DateUtils.getCurrentDate("yyyy-MM-dd"), 0);
				getDetailData(DateUtils.getCurrentDate("yyyy-MM-dd"),null);
				mPresenter.getDetailDataFromServer(
						DateUtils.getCurrentDate("yyyy-MM-dd"), 1,
						null);
			}
				break;
			case R.id.weight_graph:
				// weightGraph stores the last touch position in viewX and viewY, and this click
				// reuses it as the tap point.
				lineChartClick(weightGraph.viewX, weightGraph.viewY);
				break;
			case R.id.btn_data_center_choose_linechart: {
				// Chart mode is refused with a no-record-this-month toast when isMoreMonth holds
				// for the current month against the month in the calendar title. A ParseException
				// is only logged, and the switch goes ahead.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
				try {
					if (mDataCenterCalendarUtil.isMoreMonth(
							formatter.parse(DateUtils
									.getCurrentDate("yyyy-MM")), formatter
									.parse((mDataCenterCalendarUtil.mCalendarDataText
											.getText().toString())))) {
						toast("该月无记录！");
						return;
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				isShowLineChart = true;
				ApplicationEx.isShowLineChart = isShowLineChart;
				mLcYLayout.setVisibility(View.VISIBLE);
				mChooseLineLayout.setVisibility(View.VISIBLE);
				mDashedLineLayout.setVisibility(View.VISIBLE);
				mLastMonthLcTv.setVisibility(View.VISIBLE);
				mPreMonthLcTv.setVisibility(View.VISIBLE);
				mPreMonthLcIv.setVisibility(View.VISIBLE);
				mLastMonthLcIv.setVisibility(View.VISIBLE);
				mViewPager.setVisibility(View.GONE);
				mDateTitleLayout.setVisibility(View.GONE);
				lineChartGraphLayout.setVisibility(View.VISIBLE);
				mCalendarMarkLayout.setVisibility(View.GONE);
				mLinechartMarkLayout.setVisibility(View.VISIBLE);
				mChooseLineChartBtn
						.setBackgroundResource(R.drawable.icon_datacenter_linechart_choose_selector);
				mChooseCalendarBtn
						.setBackgroundResource(R.drawable.icon_datacenter_calendar_no_choose_selector);
			}
				break;
			case R.id.btn_data_center_choose_calendar:
				// Calendar mode hides every chart view and rebuilds the calendar around
				// chooseDate. It also requests that month's center data, so updateCalendarData
				// refills the pages.
				isShowLineChart = false;
				ApplicationEx.isShowLineChart = isShowLineChart;
				mLcYLayout.setVisibility(View.GONE);
				mChooseLineLayout.setVisibility(View.GONE);
				mDashedLineLayout.setVisibility(View.GONE);
				mLastMonthLcTv.setVisibility(View.GONE);
				mPreMonthLcTv.setVisibility(View.GONE);
				mPreMonthLcIv.setVisibility(View.GONE);
				mLastMonthLcIv.setVisibility(View.GONE);
				mViewPager.setVisibility(View.VISIBLE);
				mDateTitleLayout.setVisibility(View.VISIBLE);
				lineChartGraphLayout.setVisibility(View.GONE);
				mCalendarMarkLayout.setVisibility(View.VISIBLE);
				mLinechartMarkLayout.setVisibility(View.GONE);
				mChooseLineChartBtn
						.setBackgroundResource(R.drawable.icon_datacenter_linechart_no_choose_selector);
				mChooseCalendarBtn
						.setBackgroundResource(R.drawable.icon_datacenter_calendar_choose_selector);
				mDataCenterCalendarUtil.notifyDataChange();
				mViewPager.removeAllViews();
				initCalendar(chooseDate);
				mPresenter.getCenterData(chooseDate, 0);
				break;
			case R.id.data_edit_my_weight_layout: {
				// Both the weight row and its button need a slimming plan from Utils.hasSimPlan
				// before the presenter's weight input opens.
				if (!Utils.hasSimPlan(this)) {
					showShortToast("请制定方案后再记录！");
					return;
				}
				mPresenter.inputWeight();
			}
				break;
			case R.id.data_edit_my_weight_btn: {
				if (!Utils.hasSimPlan(this)) {
					showShortToast("请制定方案后再记录！");
					return;
				}
				mPresenter.inputWeight();
			}
				break;
			case R.id.data_my_po_img: {
				// The tag set by getDetailData decides whether the photo viewer opens. With a null
				// tag the click does nothing.
				PhotoDto photoDto = (PhotoDto) v
						.getTag(R.id.tag_select_image_photo);
				if (photoDto != null) {
					// 单张处理
					int size = photoDto.getPhotoList().size();
					String[] photoArray = photoDto.getPhotoList().toArray(
							new String[size]);
					ImagePagerActivity.launchActivity(this,
							photoDto.getPosition(), null, photoArray);
				}
			}
				break;
			case R.id.data_my_add_personal_sport: {
				Bundle bundle = new Bundle();
				bundle.putString("chooseDate", chooseDate);
				Utils.jumpUI(this, PersonalSportSelectSportActivity.class,
						false, false, bundle);
			}
				break;
			case R.id.data_my_add_other_food: {
				Bundle bundle = new Bundle();
				bundle.putString("chooseDate", chooseDate);
				// The "center" tag goes with chooseDate, so the food search screen gets both.
				bundle.putString("tag", "center");
				Utils.jumpUI(this, CourseKeySearchActivity.class, false, false,
						bundle);
			}
				break;
			case R.id.data_milestone_layout: {// 跳转到里程碑

				// The sentinel stage code opens the target milestone for chooseDate, and any other
				// code opens that stage's milestone.
				if (stageCode == isAchieveTargetTag) {
					mPresenter.findTargetTaskMileStone(chooseDate);
				} else {
					mPresenter.getMilestone(chooseDate, stageCode);
				}
			}
				break;
			default:
				break;
		}
	}

	@Override
	public void postDataUpdate(Object data) {

	}

	/**
	 * Handles calendar day events: type 1 with click id 100. The payload is a String[] where [0]
	 * is the stage code, [1] the date, [2] isAchieveTarget and [3] the isRecord value forwarded to
	 * the server call. The method returns true only for this event.
	 */
	@Override
	public boolean onDataUpdate(Object data) {
		boolean isFinishEvent = false;
		EventBean mEventBean = (EventBean) data;
		if (1 == mEventBean.getType()) {
			switch (mEventBean.getClickId()) {
				case 100: {

					String[] bean = (String[]) mEventBean.getObj();
					int isAchieveTarget = Integer.valueOf(bean[2]);
					if (isAchieveTarget == 0) {
						// 已经达到目标，显示 目标里程碑 界面
						getSchemaStageByCode(isAchieveTargetTag);
					} else {
						int stageCode = Integer.valueOf(bean[0]);
						getSchemaStageByCode(stageCode);
					}

					// When the clicked date is already in the chart it is scrolled to. Otherwise
					// chart data is requested for that date with the left flag set, so the new
					// chart selects its last point.
					if (mPresenter.weightDtoList.size() > 0) {
						int index = -1;
						for (int i = 0; i < mPresenter.weightDtoList.size(); i++) {
							if (mPresenter.weightDtoList.get(i).getDate()
									.equals(bean[1])) {
								index = i;
							}
						}
						if (index > -1) {
							lineChartGraphLayout.smoothScrollTo(
									width * (index - 7), 0);
							weightGraph.setCurrentIndex(index);
							weightGraph.invalidate();
						} else {
							ApplicationEx.getLeftLcData = true;
							ApplicationEx.getRightLcData = false;
							mPresenter.getLineChart(bean[1], "L");
							// A date after chooseDate and less than 90 days from today triggers a
							// second request for today's chart. The date is then looked up again
							// in the list.
							if (DateUtils.getDayTaskCode(bean[1]) > DateUtils
									.getDayTaskCode(chooseDate)
									&& (DateUtils.subtractDateByDay(DateUtils
									.parseDate(bean[1]), DateUtils
									.parseDate(DateUtils
											.getCurrentDate("yyyy-MM-dd"))) < 90)) {
								mPresenter
										.getLineChart(
												DateUtils
														.getCurrentDate("yyyy-MM-dd"),
												"L");
								int index2 = -1;
								for (int i = 0; i < mPresenter.weightDtoList
										.size(); i++) {
									if (mPresenter.weightDtoList.get(i)
											.getDate().equals(bean[1])) {
										index2 = i;
									}
								}
								if (index2 > -1) {
									lineChartGraphLayout.smoothScrollTo(
											width * (index2 - 7), 0);
									weightGraph.setCurrentIndex(index2);
									weightGraph.invalidate();
								}
							}
						}
						// The index check keeps the balloon from reading past the end of the list
						// after a reload.
						if (mPresenter.weightDtoList.size() > weightGraph
								.getCurrentIndex()) {
							drawBalloon(mPresenter.weightDtoList
									.get(weightGraph.getCurrentIndex()));
						}
					}
					// Local details load first for the clicked date, then the server fetch runs
					// with the event's isRecord value.
					getDetailData(bean[1], null);
					mPresenter.getDetailDataFromServer(bean[1], 1, bean[3]);
					isFinishEvent = true;
				}
					break;
				default:
					break;
			}
		}
		return isFinishEvent;
	}

	/**
	 * 刷新每日图表数据
	 */
	private void refreshDetailData(LineChartModel lineChartModel) {
		// 根据数据设置是否显示里程碑
		if (lineChartModel.getIsMilestone() == 0
				|| lineChartModel.getIsAchieveTarget() == 0) {
			// The milestone panel is shown when either the milestone flag or the target flag is 0.
			mMilestoneLayout.setVisibility(View.VISIBLE);
		} else {
			mMilestoneLayout.setVisibility(View.GONE);
		}
		// A reached target forces the target milestone, whatever stage code the row has.
		int isAchieveTarget = lineChartModel.getIsAchieveTarget();
		if (isAchieveTarget == 0) {
			// 已经达到目标，显示 目标里程碑 界面
			getSchemaStageByCode(isAchieveTargetTag);
		} else {
			int stageCode = lineChartModel.getStageCode();
			getSchemaStageByCode(stageCode);
		}
		// The shared selected date is set before the calendar refresh, so the calendar marks the
		// same day as the chart. Then the balloon is drawn and local and server details are
		// loaded.
		ApplicationEx.lineChartSelectDate = DateUtils.parseDate(lineChartModel
				.getDate());
		mDataCenterCalendarUtil.notifyDataChange();
		drawBalloon(lineChartModel);
		getDetailData(lineChartModel.getDate(), null);
		mPresenter.getDetailDataFromServer(lineChartModel.getDate(), 1,String.valueOf(lineChartModel.getIsRecord()));
	}

	/**
	 * Rebuilds the chart from the presenter's rows and does nothing for an empty list. The static
	 * left or right flag selects the last or first point and is then cleared. With neither flag
	 * set, the current index is kept. The scroll-stop and touch listeners are installed again on
	 * every call, replacing the earlier ones.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void initLineChart(final List<LineChartModel> dataCenterModelList,
			String selectedDate) {
		if (dataCenterModelList.size() != 0) {
			// 赋初值
			width = getResources().getDisplayMetrics().widthPixels / 8;
			screenWidth = applicationEx.getWidthPixels();
			middleX1 = (screenWidth - 2 * width) / 2;
			middleX2 = middleX1 + 2 * width;
			weightGraphItems.clear();
			for (int i = 0; i < dataCenterModelList.size(); i++) {
				LineChartModel model = dataCenterModelList.get(i);
				if (model.getDate().equals(
						DateUtils.getCurrentDate("yyyy-MM-dd"))) {
					// Records the index of today's row for the future-date snap-back in the scroll
					// listener.
					lineChartIndex = i;
				}
				// A missing weight becomes "0.0" before the carry-forward check below.
				String weight = "0.0";
				if (!StringUtils.isEmpty(model.getWeight())) {
					weight = model.getWeight();
				}
				if (!model.getDate().equals(
						DateUtils.getCurrentDate("yyyy-MM-dd"))) {
					// A non-today point with zero or missing weight takes the previous model's own
					// weight string, when it has one, not a value already carried forward. Today keeps 0.0, so its
					// point is not filled in from yesterday.
					if (Double.valueOf(weight) == 0.0) {
						if (i != 0 && !StringUtils.isEmpty(dataCenterModelList.get(i - 1).getWeight())) {
							weight = dataCenterModelList.get(i - 1).getWeight();
						}
					}
				}
				// Only the first ten characters of the date, yyyy-MM-dd, are kept for each point.
				weightGraphItems.add(new WeightGraphItem(model.getDate()
						.substring(0, 10), Double.valueOf(weight), model
						.getIsMilestone(), model.getIsRecord(), model
						.getIsShowWeight()));
			}

			weightGraph.setData(weightGraphItems);
			lineChartGraphLayout.onWindowFocusChanged(true);
			if (ApplicationEx.getLeftLcData) {
				weightGraph.setCurrentIndex(weightGraphItems.size() - 1);
				ApplicationEx.getLeftLcData = false;
			} else if (ApplicationEx.getRightLcData) {
				weightGraph.setCurrentIndex(0);
				ApplicationEx.getRightLcData = false;
			}
			weightGraph.postInvalidate();

			mLcYLayout.removeAllViews();
			mDashedLineLayout.removeAllViews();

			// Draws seven dashed lines at x = width * j for j from 1 to 7. Each is 215dp tall and
			// starts 52dp from the top.
			for (int j = 1; j < 8; j++) {
				DashedLine line = new DashedLine(this);
				RelativeLayout.LayoutParams mParam = new RelativeLayout.LayoutParams(
						width * j, UIUtils.dip2px(this, 215));
				mParam.topMargin = UIUtils.dip2px(this, 52);
				mParam.leftMargin = width * j;
				line.setLayoutParams(mParam);
				mDashedLineLayout.addView(line);
			}
			// The axis labels are skipped when the view reports a zero vertical spacing.
			if (weightGraph.spacingOfY != 0) {
				int index = 7;
				int spacingY = 15;

				// 需要设置的坐标
				float spacingYKg = 0.3f;
				int spacingYKgKg = (int) weightGraph.minEnergy.weight / 10 * 10;

				int spacingY2 = 1;
				int spacingY3 = 1;

				// The label step grows with the weight range, and the base is the integer minimum
				// less one step. For example, min 52.6 and max 70 give a range of 17.4, step 5 and
				// base 47. Labels for i from 6 down to 1 then read 77, 72, 67, 62, 57 and 52.
				if (WeightGraphView.maxEnergy.weight
						- weightGraph.minEnergy.weight > 150) {
					spacingY2 = 40;
					spacingY3 = (int) weightGraph.minEnergy.weight - 40;
				} else if (WeightGraphView.maxEnergy.weight
						- weightGraph.minEnergy.weight > 100
						&& WeightGraphView.maxEnergy.weight
								- weightGraph.minEnergy.weight <= 150) {
					spacingY2 = 30;
					spacingY3 = (int) weightGraph.minEnergy.weight - 30;
				} else if (WeightGraphView.maxEnergy.weight
						- weightGraph.minEnergy.weight > 25
						&& WeightGraphView.maxEnergy.weight
								- weightGraph.minEnergy.weight <= 100) {
					spacingY2 = 20;
					spacingY3 = (int) weightGraph.minEnergy.weight - 20;
				} else if (WeightGraphView.maxEnergy.weight
						- weightGraph.minEnergy.weight > 5
						&& WeightGraphView.maxEnergy.weight
								- weightGraph.minEnergy.weight <= 25) {
					spacingY2 = 5;
					spacingY3 = (int) weightGraph.minEnergy.weight - 5;
				} else {
					spacingY2 = 1;
					spacingY3 = (int) weightGraph.minEnergy.weight - 1;
				}

				// Each label is a bottom-aligned TextView whose height ends at that grid line:
				// total height plus top margin, less i * 15 * spacingOfY. The top slot, i = 7,
				// holds the unit label, and it uses 14.7 in place of 15.
				for (int i = index; i > 0; i--) {
					TextView tv = new TextView(this);
					if (i == index) {
						RelativeLayout.LayoutParams mTvParam = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT,
								Integer.valueOf((int) (weightGraph.mTotalHeight
										+ weightGraph.coordinateMarginTop - i
										* (spacingY - spacingYKg)
										* weightGraph.spacingOfY)));
						tv.setText("kg");
						tv.setGravity(Gravity.BOTTOM);
						tv.setLayoutParams(mTvParam);
					} else {
						RelativeLayout.LayoutParams mTvParam = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT,
								Integer.valueOf((int) (weightGraph.mTotalHeight
										+ weightGraph.coordinateMarginTop - i
										* spacingY * weightGraph.spacingOfY)));
						tv.setText(i * spacingY2 + spacingY3 + "");
						tv.setGravity(Gravity.BOTTOM);
						tv.setLayoutParams(mTvParam);
					}
					mLcYLayout.addView(tv);
				}
			}

			// The balloon reads the passed list at the view's current index, so that index must
			// lie inside this list.
			drawBalloon(dataCenterModelList.get(weightGraph.getCurrentIndex()));
			lineChartGraphLayout
					.setOnScrollStopListner(new LineChartHorizontalScrollView.OnScrollStopListner() {
						@Override
						public void onScrollStoped() {
							// When a scroll stops, the points under the middle band are found with
							// lineChartCount * (band edge + scrollX) / graph width. Fixed offsets
							// then pick the point to centre. For example, with count 60, graph
							// width 8100, scrollX 2700 and width 135, minIndex is 23 and maxIndex
							// is 25, so middleIndex is 24 + 3.5, giving 27. The chart then scrolls
							// to 135 * 20 = 2700.
							if (isDestroy) {
								return;
							}
							mChooseLineLayout.setVisibility(View.VISIBLE);
							mPreMonthLcTv.setText(null);
							CompatibleUtils.setBackgroundNull(mPreMonthLcIv);
							int currentX = lineChartGraphLayout.getScrollX();
							int minIndex = mPresenter.lineChartCount
									* (middleX1 + currentX)
									/ weightGraph.getWidth();
							int maxIndex = mPresenter.lineChartCount
									* (middleX2 + currentX)
									/ weightGraph.getWidth();
							int middleIndex = 0;
							if (currentX <= width * 18 * 3) {
								middleIndex = (int) ((minIndex + maxIndex) / 2 + 3.5);
							} else if (currentX > width * 18 * 3
									&& currentX <= width * 20 * 3) {
								middleIndex = (int) ((minIndex + maxIndex) / 2 + 4.5);
							} else if (currentX > width * 20 * 3
									&& currentX <= width * 25 * 3) {
								middleIndex = (int) ((minIndex + maxIndex) / 2 + 4.5);
							} else if (currentX > width * 25 * 3
									&& currentX <= width * 27.3 * 3) {
								middleIndex = (int) ((minIndex + maxIndex) / 2 + 3.5);
							} else if (currentX > width * 27.3 * 3) {
								middleIndex = (maxIndex + minIndex) / 2 + 4;
							}
							lineChartGraphLayout.smoothScrollTo(width
									* (middleIndex - 7), 0);
							// The index is clamped after the scroll is issued, so near the end the
							// scroll target can be past the last point while the selection stays
							// on it.
							if (middleIndex > dataCenterModelList.size() - 1) {
								middleIndex = dataCenterModelList.size() - 1;
							}
							weightGraph.setCurrentIndex(middleIndex);
							weightGraph.invalidate();
							LineChartModel dataCenterModel = dataCenterModelList
									.get(weightGraph.getCurrentIndex());
							// A point after today is refused with a toast. The chart snaps back to
							// today's index and reloads today's chart. Any other point loads its
							// details through refreshDetailData.
							if (DateUtils.isMoreDate(DateUtils
									.getCurrentDate("yyyy-MM-dd"),
									dataCenterModel.getDate())) {
								toast("亲，您想穿越么？");
								lineChartGraphLayout.smoothScrollTo(
										width * (lineChartIndex - 7), 0);
								weightGraph.setCurrentIndex(lineChartIndex);
								weightGraph.invalidate();
								mPresenter
										.getLineChart(
												DateUtils
														.getCurrentDate("yyyy-MM-dd"),
												"L");
							} else {
								refreshDetailData(dataCenterModel);
							}
						}

						@Override
						public void onScrollToRightEdge() {

						}

						@Override
						public void onScrollToMiddle() {

						}

						@Override
						public void onScrollToLeftEdge() {

						}
					});
			// The listener returns false, so the scroll view still scrolls. ACTION_MOVE only arms
			// the edge flags and hints. ACTION_UP starts the scroll-stop check and sends at most
			// one armed load request.
			lineChartGraphLayout.setOnTouchListener(new OnTouchListener() {
				@SuppressLint("ClickableViewAccessibility")
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					switch (motionEvent.getAction()) {
						case MotionEvent.ACTION_UP:
							// Starts the scroll view's own stop detection, which ends in
							// onScrollStoped above.
							lineChartGraphLayout.startScrollerTask();
							if (getLeftLcData) {
								ApplicationEx.getLeftLcData = true;
								getLeftLcData = false;
								mLastMonthLcTv.setText(null);
								CompatibleUtils.setBackgroundNull(mLastMonthLcIv);
								// The left load requests data with the selected point's date and
								// "L", after raising the static left flag that initLineChart
								// reads.
								mPresenter
										.getLineChart(
												mPresenter.weightDtoList.get(
														weightGraph
																.getCurrentIndex())
														.getDate(), "L");
							} else if (getRightLcData) {
								ApplicationEx.getRightLcData = true;
								getRightLcData = false;
								mPreMonthLcTv.setText(null);
								CompatibleUtils.setBackgroundNull(mPreMonthLcIv);
								mChooseLineLayout.setVisibility(View.VISIBLE);
								// The right load requests data with the date of the eighth point
								// from the end and "R". The list needs at least eight points for
								// that index.
								mPresenter.getLineChart(
										mPresenter.weightDtoList
												.get(mPresenter.weightDtoList
														.size() - 8).getDate(),
										"R");
							}
							// Resets the stored touch x, so the next drag's distance starts from
							// zero.
							weightGraph.viewX = 0;
							break;
						case MotionEvent.ACTION_MOVE:
							if (mPresenter.weightDtoList.size() != 0) {
								// At the left edge a drag more than 200 px past the stored touch x
								// arms the left load. A shorter drag disarms it.
								if (view.getScrollX() == 0) {
									mPreMonthLcTv.setText(null);
									if (motionEvent.getX() - weightGraph.viewX > 200) {
										mLastMonthLcTv.setText("松开查看更多");
										mLastMonthLcIv
												.setBackgroundResource(R.drawable.icon_linechart_left_img);
										getLeftLcData = true;
									} else {
										getLeftLcData = false;
									}
								} else if (lineChartGraphLayout.getChildAt(0)
										.getMeasuredWidth() <= view
										.getScrollX()
										+ view.getWidth()) {
									mLastMonthLcTv.setText(null);
									// At the right edge more data is offered only when the last
									// point's day task code is before today's. A drag of over 30
									// px then arms the right load. Otherwise the same drag shows a
									// cannot-go-further hint without arming anything.
									if (DateUtils
											.getDayTaskCode(mPresenter.weightDtoList
													.get(mPresenter.weightDtoList
															.size() - 1)
													.getDate()) < DateUtils
											.getTodayTaskCode()) {
										if (weightGraph.viewX - motionEvent.getX() > 30) {
											mPreMonthLcTv.setText("松开查看更多");
											mChooseLineLayout
													.setVisibility(View.GONE);
											mPreMonthLcIv
													.setBackgroundResource(R.drawable.icon_linechart_left_img);
											getRightLcData = true;
										} else {
											getRightLcData = false;
										}
									} else {
										if (weightGraph.viewX
												- motionEvent.getX() > 30) {
											mPreMonthLcTv.setText("咦?不能穿越喔?");
											mChooseLineLayout
													.setVisibility(View.GONE);
											mPreMonthLcIv
													.setBackgroundResource(R.drawable.icon_linechart_right_img);
										}
									}
								} else {
									// Away from both edges, both flags and both hints are cleared,
									// so a release mid-chart loads nothing.
									getLeftLcData = false;
									getRightLcData = false;
									mLastMonthLcTv.setText(null);
									mPreMonthLcTv.setText(null);
									CompatibleUtils
											.setBackgroundNull(mLastMonthLcIv);
									CompatibleUtils
											.setBackgroundNull(mPreMonthLcIv);
								}
							}
							break;
						default:
							break;
					}
					return false;
				}
			});
		}
	}

	// 重新画气泡
	private void drawBalloon(LineChartModel lineChartModel) {
		// Rebuilds the balloon above the selected point: an image, then either the weight with a
		// unit label or a "none" text. Each view is raised 45dp above the point's y. weightGraph
		// must already hold points from setData, because the current index is read from them.
		mChooseLineLayout.removeAllViews();
		if (isShowLineChart) {
			mChooseLineLayout.setVisibility(View.VISIBLE);
		} else {
			mChooseLineLayout.setVisibility(View.GONE);
		}
		ImageView balloonIv = new ImageView(this);
		TextView weightTv = new TextView(this);
		TextView kgTv = new TextView(this);
		LinearLayout.LayoutParams mBalloonParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams mWeightParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams mKgParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mBalloonParam.topMargin = (int) weightGraph.points
				.get(weightGraph.getCurrentIndex()).y
				- UIUtils.dip2px(this, 45);
		mBalloonParam.rightMargin = width / 2 + UIUtils.dip2px(this, 3);
		balloonIv.setLayoutParams(mBalloonParam);
		mChooseLineLayout.addView(balloonIv);
		if (lineChartModel.getIsShowWeight()) {
			mWeightParam.topMargin = (int) weightGraph.points
					.get(weightGraph.getCurrentIndex()).y
					- UIUtils.dip2px(this, 45);
			weightTv.setTextSize(20f);
			// Parsing and printing the weight normalises the text, so "60" shows as "60.0". A
			// non-numeric weight would throw here.
			weightTv.setText(Double.valueOf(lineChartModel.getWeight())
					.toString());
			weightTv.setTextColor(getResources().getColor(R.color.white));
			weightTv.setLayoutParams(mWeightParam);
			mKgParam.rightMargin = width / 2 + UIUtils.dip2px(this, 6);
			mKgParam.topMargin = (int) weightGraph.points
					.get(weightGraph.getCurrentIndex()).y
					- UIUtils.dip2px(this, 45);
			kgTv.setTextSize(10f);
			kgTv.setText("kg");
			kgTv.setTextColor(Color.parseColor("#cccccc"));
			kgTv.setLayoutParams(mKgParam);
			mChooseLineLayout.addView(weightTv);
			mChooseLineLayout.addView(kgTv);
		} else {
			mWeightParam.rightMargin = width / 2 + UIUtils.dip2px(this, 14);
			mWeightParam.topMargin = (int) weightGraph.points
					.get(weightGraph.getCurrentIndex()).y
					- UIUtils.dip2px(this, 45);
			weightTv.setTextSize(14f);
			weightTv.setText("无");
			weightTv.setTextColor(getResources().getColor(R.color.white));
			weightTv.setLayoutParams(mWeightParam);
			mChooseLineLayout.addView(weightTv);
		}
	}

	@Override
	public void disProgress() {
		dismissProgressDialog();
		
	}

	@Override
	public void showToast(String msg) {
		toast(msg);
		
	}

	@Override
	public void showProgress(String msg) {
		showProgressDialog(msg);
		
	}

	@Override
	public void setWeightText(String value) {
		// Writes the presenter's value to the weight label as is. The text size and unit label are
		// left as getDetailData last set them.
		mMyweightTv.setText("" + value);
	}
}
