/*
 * Shows today's slimming recipe as one card per meal code (1, 2, 3), where the user can mark a
 * meal as eaten as planned or swap it for foods they pick themselves. onCreate binds the views and
 * listeners, then init loads the service, the DAOs, the current user, the stage and the day task,
 * and builds RecipeListAdapter with a footer that links to tomorrow's recipe. Each card's look
 * comes from the meal's stored recipe history rows, which initListItemView reads on every bind.
 * recordRecipe sends history rows to the server and, on success, stores them locally, writes
 * data-center and chart entries, and may complete the day or move the stage on a day. Results from
 * the food search screen and deletions in a card's food list rebuild only that card, through
 * updateDataByMealCode.
 */
package com.callelia.fitness.ui.slim.recipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DailyRecipeModel;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.SchemaStageModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.ui.find.foodcalorie.CourseKeySearchActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SlimRecipeActivity extends BaseActivity implements OnClickListener {

	/*食谱刷新请求代码*/
	public static final int REQUEST_CODE_REFRESH = 1;

	/**
	 * Server access and local storage; all three are taken from applicationEx in init, so no code
	 * path may use them before onCreate has called init.
	 */
	ISlimService slimService;
	private IFindDao findDao;
	private ISlimDao slimDao;

	/**
	 * Holds one row per meal code plus a footer; updateItem maps adapter positions onto its
	 * visible children.
	 */
	private ListView mRecipeListView;

	private TextView mBackButton;
	private TextView mIngredientsListButton;
	private TextView mStageNameText;
	private TextView mStageDayText;

	/**
	 * Row data for RecipeListAdapter: after init, position i holds meal code i + 1, which both
	 * setSelection in init and the lookup in updateDataByMealCode depend on.
	 */
	private List<Integer> mealCodeList = new ArrayList<Integer>();

	private RecipeListAdapter recipeListAdapter;

	/**
	 * A single touch listener shared by the footer button and the complete and abandon buttons of
	 * every card.
	 */
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
	private UserModel currentUser;
	/**
	 * Current stage; initStageDay reloads it, and recordRecipe changes and saves it in place when
	 * the day first becomes effective.
	 */
	private UserSchemaStageModel userSchemaStage;
	/**
	 * Today's task: its task code keys every history lookup, and its effective flag decides both
	 * the day label and whether a save moves the stage forward.
	 */
	private UserDayTaskModel userDayTask;
	/**
	 * The day task's recipe day as a decimal string; getDailyRecipe uses it as a key, and
	 * recordRecipe parses it back into an int.
	 */
	private String typeAndDay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// findViewById must run before setListener and init, because both read the view fields it
		// fills.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slim_recipe);
		findViewById();
		setListener();
		init();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page tracking begins here and ends in onPause under the same page name, so the two
		// strings must stay identical.
		MobclickAgent.onPageStart("今日瘦身大餐页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("今日瘦身大餐页");
		MobclickAgent.onPause(this);
	}

	/**
	 * A private no-argument overload that calls Activity.findViewById(int) to cache the header
	 * buttons, the texts and the list.
	 */
	private void findViewById() {
		mBackButton = (TextView) findViewById(R.id.slim_recipe_back_button);
		mIngredientsListButton = (TextView) findViewById(R.id.slim_recipe_ingredients_list_button);
		mStageNameText = (TextView) findViewById(R.id.slim_recipe_stage_name_text);
		mStageDayText = (TextView) findViewById(R.id.slim_recipe_stage_day_text);
		mRecipeListView = (ListView) findViewById(R.id.slim_recipe_listview);
	}

	private void setListener() {
		mBackButton.setOnClickListener(this);
		mIngredientsListButton.setOnClickListener(this);
	}

	/**
	 * When there are no extras the meal code defaults to 1; if extras exist but lack the key,
	 * Bundle.getInt returns 0.
	 */
	@SuppressLint("InflateParams") private void init() {

		int mealCode = 1;

		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null) {
			mealCode = bundle.getInt("mealCode");
		}

		mealCodeList.add(1);// 早餐
		mealCodeList.add(2);// 午餐
		mealCodeList.add(3);// 晚餐

		// The service and DAOs must be assigned before the adapter is built, because getView calls
		// slimDao straight away.
		slimService = applicationEx.getServiceHelper().getSlimService();
		findDao = applicationEx.getUserDaoHelper().getFindDao();
		slimDao = applicationEx.getUserDaoHelper().getSlimDao();
		currentUser = applicationEx.getCurrentUser();

		userSchemaStage = slimDao.getCurrentUserSchemaStage();
		// The stage and the day task are loaded before the adapter is created, because every card
		// bind reads userDayTask and typeAndDay.
		userDayTask = slimDao.getUserDayTask(applicationEx);
		typeAndDay = userDayTask.getRecipeDay() + "";

		recipeListAdapter = new RecipeListAdapter(this, mealCodeList, R.layout.adapter_slim_recipe_list_item);
		// The footer is inflated with no parent, which is why InflateParams is suppressed; its
		// button opens TomorrowRecipeActivity.
		View footView = getLayoutInflater().inflate(R.layout.adapter_slim_recipe_list_foot, null);
		TextView tomorrowButton = (TextView) footView.findViewById(R.id.slim_recipe_item_tomorrow_button);
		tomorrowButton.setOnTouchListener(onToucDarkListenerWithAnimation);
		tomorrowButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.jumpUI(SlimRecipeActivity.this, TomorrowRecipeActivity.class, false, false);
			}
		});
		// The footer is added before setAdapter, as older platform versions require for ListView
		// footers.
		mRecipeListView.addFooterView(footView);
		mRecipeListView.setAdapter(recipeListAdapter);
		// Scrolls to the requested meal's row: mealCode 2 selects position 1, the lunch card.
		mRecipeListView.setSelection(mealCode -1);

		initStageDay();
	}

	/**
	 * Fills the stage header. Stages 1 and 2 are shown against fixed lengths of 3 and 4 days, and
	 * any other stage against its stored total. The stage is read from the DAO again so the text
	 * shows the stored values.
	 */
	private void initStageDay() {
		userSchemaStage = slimDao.getCurrentUserSchemaStage();

		int stageCode = userSchemaStage.getStageCode();
		SchemaStageModel schemaStageModel = slimDao.getSchemaStageByCode(stageCode);
		mStageNameText.setText(schemaStageModel.getStageName());

		int stageDay = userSchemaStage.getStageDayNo();
		userSchemaStage.getStageRemainingDays();
		if (userSchemaStage.getStageCode() == 1) {
			String startDayMsg = null;
			// If today is not yet effective, the label shows the day one past the stored day
			// number, capped at the stage length. This is the same day that recordRecipe will
			// store once a meal is saved. Example: stage 1 with stageDay 1 shows "2/3", and
			// stageDay 5 shows "3/3".
			if (userDayTask.getIsEffective() == 0) {
				if (stageDay > 2) {
					startDayMsg = "3";
				} else {
					startDayMsg = (stageDay + 1) + "";
				}
			} else {
				startDayMsg = stageDay + "";
			}
			// An effective day with a stored day number of 0 would read "0/3", so the label is
			// raised to 1.
			if (startDayMsg.equals("0")) {
				startDayMsg = "1";
			}
			mStageDayText.setText(startDayMsg + "/3天");
		} else if (userSchemaStage.getStageCode() == 2) {
			String startDayMsg = null;
			// Same rule as stage 1, but capped at 4: stageDay 3 with isEffective 0 shows "4/4".
			if (userDayTask.getIsEffective() == 0) {
				if (stageDay > 3) {
					startDayMsg = "4";
				} else {
					startDayMsg = (stageDay + 1) + "";
				}
			} else {
				startDayMsg = stageDay + "";
			}
			if (startDayMsg.equals("0")) {
				startDayMsg = "1";
			}
			mStageDayText.setText(startDayMsg + "/4天");
		} else {
			// For other stages the stored day number and total are shown unchanged, for example
			// "5/21天".
			stageDay = userSchemaStage.getStageDayNo();
			int totalDay = userSchemaStage.getTotalDay();
			mStageDayText.setText(stageDay + "/" + totalDay + "天");
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.slim_recipe_back_button:// 返回按钮
			finish();
			break;
		case R.id.slim_recipe_ingredients_list_button:// 配料表
			// The today flag tells IngredientsListActivity that the ingredients asked for are
			// today's.
			Bundle bundle = new Bundle();
			bundle.putBoolean("today", true);
			Utils.jumpUI(this, IngredientsListActivity.class, false, false, bundle);
			break;
		default:
			break;
		}
	}

	/**
	 * Saves one meal's result to the server. A mealTimesStatus of 0 builds one new, unsubmitted
	 * row for the planned meal. A status of 1 sends the custom food rows already stored locally
	 * for this meal code. The rows are marked submitted and persisted only in the success
	 * callback.
	 */
	private void recordRecipe(final int mealTimesStatus, final int mealCode, final double foodCal) {
		final List<UserRecipeHistoryModel> userRecipeList = new ArrayList<UserRecipeHistoryModel> ();
		if (mealTimesStatus == 0) {
			CustomEventUtil.onEvent(SlimRecipeActivity.this, "点击我完成了");

			UserRecipeHistoryModel userRecipeHistory = new UserRecipeHistoryModel();
			userRecipeHistory.setStageServerId(userSchemaStage.getStageServerId());
			userRecipeHistory.setUserId(currentUser.getServerId());
			userRecipeHistory.setTaskCode(userDayTask.getTaskCode());
			userRecipeHistory.setStageCode(userSchemaStage.getStageCode());
			// typeAndDay came from getRecipeDay() + "", so parseInt gets back the same int.
			userRecipeHistory.setRecipeDay(Integer.parseInt(typeAndDay));
			userRecipeHistory.setRecipeType(0);
			userRecipeHistory.setMealTimes(mealCode);
			userRecipeHistory.setMealTimesStatus(mealTimesStatus);
			userRecipeHistory.setFoodCal(foodCal);
			userRecipeHistory.setFinishTime(DateUtils.getCurrentLong());
			userRecipeHistory.setFinishDate(DateUtils.getCurrentDate());
			userRecipeHistory.setIsSubmit(0);
			userRecipeList.add(userRecipeHistory);
		} else if (mealTimesStatus == 1) {
			CustomEventUtil.onEvent(SlimRecipeActivity.this, "自定义饮食完成");
			List<UserRecipeHistoryModel> userRecipeHistorys = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), mealCode);
			userRecipeList.addAll(userRecipeHistorys);
		}

		boolean isFinish = false;

		// Collects the meals already counted as done. A meal counts when its first stored row has
		// status 0, or status 1 with isSubmit 1, and only that first row is checked. The meal now
		// being saved is never counted yet: the complete button shows only when the meal has no
		// rows, and the submit button only when its rows are unsubmitted.
		List<Integer> codeList = new ArrayList<Integer> ();
		List<UserRecipeHistoryModel> breakfastHistorys = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), 1);
		if (breakfastHistorys != null && breakfastHistorys.size() > 0) {
			UserRecipeHistoryModel breakfastHistory = breakfastHistorys.get(0);
			if (breakfastHistory.getMealTimesStatus() == 0) {
				codeList.add(1);
			} else {
				if (breakfastHistory.getIsSubmit() == 1) {
					codeList.add(1);
				}
			}
		}
		List<UserRecipeHistoryModel> lunchHistorys = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), 2);
		if (lunchHistorys != null && lunchHistorys.size() > 0) {
			UserRecipeHistoryModel lunchHistory = lunchHistorys.get(0);
			if (lunchHistory.getMealTimesStatus() == 0) {
				codeList.add(2);
			} else {
				if (lunchHistory.getIsSubmit() == 1) {
					codeList.add(2);
				}
			}
		}
		List<UserRecipeHistoryModel> dinnerHistorys = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), 3);
		if (dinnerHistorys != null && dinnerHistorys.size() > 0) {
			UserRecipeHistoryModel dinnerHistory = dinnerHistorys.get(0);
			if (dinnerHistory.getMealTimesStatus() == 0) {
				codeList.add(3);
			} else {
				if (dinnerHistory.getIsSubmit() == 1) {
					codeList.add(3);
				}
			}
		}
		// Two other meals done means this save completes the day. Example: breakfast stored with
		// status 0, lunch submitted with status 1, dinner being saved gives codeList [1, 2] and
		// isFinish true. A first row with meal code 4 is excluded.
		if (codeList.size() == 2) {
			UserRecipeHistoryModel _userRecipeHistory = userRecipeList.get(0);
			if (_userRecipeHistory.getMealTimes() != 4) {
				isFinish = true;
			}
		}

		// isFinish is reassigned above, so the anonymous handler needs this final copy.
		final boolean finalFinish = isFinish;

		showProgressDialog("保存中");
		// The finish flag goes to the server together with the rows, and a progress dialog stays
		// open until one of the callbacks dismisses it.
		slimService.saveUserRecipeHistory(this, new ValidationHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, String errorMessage, String responseString) {
				super.onFailure(statusCode, errorMessage, responseString);

				// The dialog and the toast are touched only while the activity is still alive.
				if(!isDestroy) {
					dismissProgressDialog();
					toast(errorMessage + "");
				}
			}

			@Override
			public void onSuccess(int statusCode, String responseString) throws Exception {
				dismissProgressDialog();
				// The progress dialog is dismissed before parsing, so it closes whether or not the
				// result is OK.
				Result result = Result.parse(responseString);

				if (result.OK()) {
					// Rows are marked submitted only after the server accepts them. New planned
					// rows (status 0) are inserted, while custom rows (status 1) already exist
					// locally and are updated.
					for (UserRecipeHistoryModel urh : userRecipeList) {
						urh.setIsSubmit(1);
						if (mealTimesStatus == 0) {
							slimDao.saveUserRecipeHistory(urh);
						} else {
							slimDao.updateUserRecipeHistory(urh);
						}
					}

					/** 记录到数据中心 */
					DataCenterModel dataCenter = new DataCenterModel();
					// Adds today's data-center record for the current stage, keyed by day of month
					// and year-month, with the milestone and achieved-target flags set to 1.
					dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
					dataCenter.setIsMilestone(1);
					dataCenter.setIsRecord(0);
					dataCenter.setIsAchieveTarget(1);
					dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
					dataCenter.setStageCode(userSchemaStage.getStageCode());
					findDao.saveDataCenterModel(dataCenter);

					// Adds the matching chart point for today's full date.
					LineChartModel lineChartModel = new LineChartModel();
					lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
					lineChartModel.setIsMilestone(1);
					lineChartModel.setIsRecord(0);
					lineChartModel.setIsAchieveTarget(1);
					lineChartModel.setStageCode(userSchemaStage.getStageCode());
					findDao.saveLineChartModel(lineChartModel, false);

					// Marks the day's recipe complete and stamps the completion time, only when
					// this save finished the third meal.
					if (finalFinish) {
						userDayTask.setRecipeComplete(0);
						userDayTask.setRecipeCompleteTime(DateUtils.getCurrentLong());
						slimDao.updateUserDayTask(userDayTask);
					}

					// The first successful save on a day that is not yet effective moves stage 1
					// or 2 on by a day. Remaining days are the stage length minus the new day, and
					// the end date is today plus that remainder. Example: stage 2, day 1 becomes
					// day 2, with 2 remaining, ending two days from now.
					if (userDayTask.getIsEffective() == 0) {
						if (userSchemaStage.getStageCode() == 1 || userSchemaStage.getStageCode() == 2) {
							userSchemaStage.setStageDayNo(userSchemaStage.getStageDayNo() + 1);
							if (userSchemaStage.getStageCode() == 1) {
								userSchemaStage.setStageRemainingDays((3 - userSchemaStage.getStageDayNo()));
							} else {
								userSchemaStage.setStageRemainingDays((4 - userSchemaStage.getStageDayNo()));
							}
							userSchemaStage.setStageEndDate(DateUtils.getSpecifiedDateAfterDay(new Date(), userSchemaStage.getStageRemainingDays()));
							userSchemaStage.setStageEndTime(DateUtils.getSpecifiedTimeAfterDay(new Date(), userSchemaStage.getStageRemainingDays()));
							slimDao.updateUserSchemaStage(userSchemaStage);

							// Setting the effective flag makes the advance above happen at most
							// once per day task.
							userDayTask.setIsEffective(1);
							slimDao.updateUserDayTask(userDayTask);

							// The new stage day is pushed to the server with a bare handler, so
							// this response is not acted on here.
							slimService.updateStageDay(SlimRecipeActivity.this, new ValidationHttpResponseHandler(), userSchemaStage);
						}
					}

					// Rebuilds every card from local storage, so the saved meal switches to its
					// finished state.
					recipeListAdapter.notifyDataSetChanged();
				}
				super.onSuccess(statusCode, responseString);
			}
		}, userRecipeList, isFinish);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is passed on as a meal code. A value with no matching row, such as 0, changes
		// nothing.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_REFRESH://通知食谱刷新，更新listview
			recipeListAdapter.updateDataByMealCode(resultCode);
			break;

		default:
			break;
		}
	}

	/**
	 * Adapter over the meal code list; each bind rebuilds the whole card from the DAO instead of
	 * from cached row objects.
	 */
	class RecipeListAdapter extends BaseAdapter {

		private Context mContext;
		private List<Integer> listItems;
		private LayoutInflater listContainer;
		private int itemViewResource;

		public RecipeListAdapter(Context context, List<Integer> data, int resource) {
			this.mContext = context;
			this.listContainer = LayoutInflater.from(mContext);
			this.itemViewResource = resource;
			this.listItems = data;
		}

		/**
		 * Finds the row holding this meal code (the last match wins); Integer == int unboxes, so
		 * the values are compared. The refresh is posted to the handler, so it runs on the
		 * handler's looper after the current call returns.
		 */
		private void updateDataByMealCode(int mealCode) {
			Message msg = Message.obtain();
			int ids = -1;
			for (int i = 0; i < listItems.size(); i++) {
				if (listItems.get(i) == mealCode) {
					ids = i;
				}
			}
			if (ids != -1) {
				msg.arg1 = ids;
				listItems.set(ids, mealCode);
				han.sendMessage(msg);
			}
		}

		/**
		 * Created with the no-argument Handler constructor, so it is bound to the looper of the
		 * thread that built the adapter, the main thread in init.
		 */
		private Handler han = new Handler() {
			public void handleMessage(Message msg) {
				updateItem(msg.arg1);
			};
		};

		/**
		 * Turns an adapter position into a child index by subtracting the first visible position.
		 * Example: first visible 1 and index 2 gives child 1. Rows that are off screen give no
		 * child and are skipped, since getView rebuilds them when they scroll back into view.
		 */
		private void updateItem(int index){

			if(mRecipeListView != null) {
				int visiblePosition = mRecipeListView.getFirstVisiblePosition();
				View view = mRecipeListView.getChildAt(index - visiblePosition);
				if (view != null) {
					ListItemView listItemView = (ListItemView) view.getTag();
					initListItemView(index, listItemView, view);
				}
			}
		}


		@Override
		public int getCount() {
			// Only the meal rows are counted; ListView adds the footer on its own.
			return listItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// The holder is created once per inflated row and reused through the view tag, but
			// initListItemView fills its fields again on every bind.
			ListItemView listItemView = null;
			if (convertView == null) {
				convertView = listContainer.inflate(this.itemViewResource, null);
				listItemView = new ListItemView();
				convertView.setTag(listItemView);
			}else {
				listItemView = (ListItemView)convertView.getTag();
			}
			initListItemView(position, listItemView, convertView);

			return convertView;
		}


		/**
		 * Holder for one meal card's views: the header texts, the planned-food gallery, the
		 * chosen-food list and the three button or result bars.
		 */
		class ListItemView {
			public TextView slim_recipe_item_type_textview;
			public TextView slim_recipe_item_calorie_textview;
			public TextView slim_recipe_item_calorie_tip_textview;

			public LinearLayout slim_recipe_item_recyclerview_layout;
			public RecyclerView slim_recipe_item_recyclerview;
			public LinearLayout slim_recipe_item_listview_layout;
			public ScrollListView slim_recipe_item_listview;
			public LinearLayout slim_recipe_item_complete_layout;
			public TextView slim_recipe_item_complete_button;
			public TextView slim_recipe_item_abond_button;
			public LinearLayout slim_recipe_item_selected_layout;
			public TextView slim_recipe_item_submit_button;
			public TextView slim_recipe_item_continue_button;
			public LinearLayout slim_recipe_item_result_layout;
			public TextView slim_recipe_item_result_textview;
		}

		/**
		 * Chooses one of three card states from the meal's stored history: no rows, first row with
		 * status 0, or first row with status 1. It sets visibility and listeners for every branch,
		 * because recycled rows may keep the previous state's settings.
		 */
		private void initListItemView(int position, ListItemView listItemView, View convertView) {

			listItemView.slim_recipe_item_type_textview = (TextView) convertView.findViewById(R.id.slim_recipe_item_type_textview);
			listItemView.slim_recipe_item_calorie_textview = (TextView) convertView.findViewById(R.id.slim_recipe_item_calorie_textview);
			listItemView.slim_recipe_item_calorie_tip_textview = (TextView) convertView.findViewById(R.id.slim_recipe_item_calorie_tip_textview);
			listItemView.slim_recipe_item_recyclerview_layout = (LinearLayout) convertView.findViewById(R.id.slim_recipe_item_recyclerview_layout);
			listItemView.slim_recipe_item_recyclerview = (RecyclerView) convertView.findViewById(R.id.slim_recipe_item_recyclerview);
			listItemView.slim_recipe_item_listview_layout = (LinearLayout) convertView.findViewById(R.id.slim_recipe_item_listview_layout);
			listItemView.slim_recipe_item_listview = (ScrollListView) convertView.findViewById(R.id.slim_recipe_item_listview);
			listItemView.slim_recipe_item_complete_layout = (LinearLayout) convertView.findViewById(R.id.slim_recipe_item_complete_layout);
			listItemView.slim_recipe_item_complete_button = (TextView) convertView.findViewById(R.id.slim_recipe_item_complete_button);
			listItemView.slim_recipe_item_abond_button = (TextView) convertView.findViewById(R.id.slim_recipe_item_abond_button);
			listItemView.slim_recipe_item_selected_layout = (LinearLayout) convertView.findViewById(R.id.slim_recipe_item_selected_layout);
			listItemView.slim_recipe_item_submit_button = (TextView) convertView.findViewById(R.id.slim_recipe_item_submit_button);
			listItemView.slim_recipe_item_continue_button = (TextView) convertView.findViewById(R.id.slim_recipe_item_continue_button);
			listItemView.slim_recipe_item_result_layout = (LinearLayout) convertView.findViewById(R.id.slim_recipe_item_result_layout);
			listItemView.slim_recipe_item_result_textview = (TextView) convertView.findViewById(R.id.slim_recipe_item_result_textview);

			final int mealCode = listItems.get(position);
			// The planned calories are the sum of the calories of today's recipe items for this
			// meal, passed through Utils.keepDecimal. This figure is the limit that chosen foods
			// are compared against.
			List<DailyRecipeModel> dailyRecipes = slimDao.getDailyRecipe(typeAndDay, mealCode);
			double foodCal = 0d;
			for (DailyRecipeModel rdm : dailyRecipes) {
				foodCal += rdm.getCalorie();
			}
			final double foodCalorie = Utils.keepDecimal(foodCal);
			// Starts as the breakfast name so the calorie tip always has a name, even for codes
			// outside 1–3.
			String mealCodeName = "早餐";
			switch (mealCode) {
			case 1:
				mealCodeName = "早餐";
				listItemView.slim_recipe_item_type_textview.setText("早餐");
				listItemView.slim_recipe_item_recyclerview_layout.setBackgroundResource(R.drawable.slim_recipe_breakfast_bg);
				break;

			case 2:
				mealCodeName = "午餐";
				listItemView.slim_recipe_item_type_textview.setText("午餐");
				listItemView.slim_recipe_item_recyclerview_layout.setBackgroundResource(R.drawable.slim_recipe_lunch_bg);
				break;

			case 3:
				mealCodeName = "晚餐";
				listItemView.slim_recipe_item_type_textview.setText("晚餐");
				listItemView.slim_recipe_item_recyclerview_layout.setBackgroundResource(R.drawable.slim_recipe_dinner_bg);
				break;

			default:
				break;
			}

			// The same rows feed both the state decision and the chosen-food list, so deleting
			// from that list changes what this card shows after a rebuild.
			final List<UserRecipeHistoryModel> userRecipeHistorys = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), mealCode);
			if (userRecipeHistorys != null && userRecipeHistorys.size() > 0) {
				UserRecipeHistoryModel userRecipeHistory0 = userRecipeHistorys.get(0);
				// Status 0 means the planned meal was eaten: the gallery, the planned calories and
				// a success message are shown, with no buttons.
				if (userRecipeHistory0.getMealTimesStatus() == 0) {

					listItemView.slim_recipe_item_listview_layout.setVisibility(View.GONE);
					listItemView.slim_recipe_item_recyclerview_layout.setVisibility(View.VISIBLE);

					listItemView.slim_recipe_item_calorie_textview.setText(DoubleUtil.round(foodCalorie, 0).intValue() + "");
					listItemView.slim_recipe_item_calorie_tip_textview.setVisibility(View.GONE);

					LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
					linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
					listItemView.slim_recipe_item_recyclerview.setLayoutManager(linearLayoutManager);
					RecipeGallaryAdapter recipeGallaryAdapter = new RecipeGallaryAdapter(mContext, dailyRecipes);
					listItemView.slim_recipe_item_recyclerview.setAdapter(recipeGallaryAdapter);

					listItemView.slim_recipe_item_complete_layout.setVisibility(View.GONE);
					listItemView.slim_recipe_item_selected_layout.setVisibility(View.GONE);
					listItemView.slim_recipe_item_result_layout.setVisibility(View.VISIBLE);
					listItemView.slim_recipe_item_result_textview.setText("耶！我有坚持饮食计划！");
					listItemView.slim_recipe_item_result_textview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_slim_recipe_complete_good, 0);

				} else {
					// Unsubmitted custom foods show the submit button, which calls recordRecipe
					// with status 1, and the continue button, which opens the food search to add
					// more. Submitted ones hide both bars and show only the result.
					if (userRecipeHistory0.getIsSubmit() == 0) {
						listItemView.slim_recipe_item_complete_layout.setVisibility(View.GONE);
						listItemView.slim_recipe_item_selected_layout.setVisibility(View.VISIBLE);
						listItemView.slim_recipe_item_result_layout.setVisibility(View.GONE);

						listItemView.slim_recipe_item_submit_button.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								recordRecipe(1, mealCode, foodCalorie);
							}
						});
						listItemView.slim_recipe_item_continue_button.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Bundle _bundle = new Bundle();
								String chooseDate = DateUtils.getCurrentDate("yyyy-MM-dd");
								_bundle.putString("chooseDate", chooseDate);
								_bundle.putInt("mealCode", mealCode);
								_bundle.putString("tag", "recipe");
								Intent _intent = new Intent();
								_intent.putExtras(_bundle);
								_intent.setClass(SlimRecipeActivity.this, CourseKeySearchActivity.class);
								SlimRecipeActivity.this.startActivityForResult(_intent, REQUEST_CODE_REFRESH);
							}
						});
					} else {
						listItemView.slim_recipe_item_complete_layout.setVisibility(View.GONE);
						listItemView.slim_recipe_item_selected_layout.setVisibility(View.GONE);
						listItemView.slim_recipe_item_continue_button.setVisibility(View.GONE);
						listItemView.slim_recipe_item_result_layout.setVisibility(View.VISIBLE);
					}

					// The selected calories total every stored row for this meal, not only the
					// first one.
					double selectFoodCal = 0d;
					for (UserRecipeHistoryModel model : userRecipeHistorys) {
						selectFoodCal += model.getFoodCal();
					}
					listItemView.slim_recipe_item_calorie_textview.setText(DoubleUtil.round(selectFoodCal, 0).intValue() + "");

					// The limit tip is hidden for meal code 4 and otherwise names the meal and its
					// planned calories.
					if (mealCode == 4) {
						listItemView.slim_recipe_item_calorie_tip_textview.setVisibility(View.GONE);
					} else {
						listItemView.slim_recipe_item_calorie_tip_textview.setVisibility(View.VISIBLE);
						listItemView.slim_recipe_item_calorie_tip_textview.setText(mealCodeName + "摄入量不应多于" + DoubleUtil.round(foodCalorie, 0).intValue() + "千卡");
					}

					listItemView.slim_recipe_item_listview_layout.setVisibility(View.VISIBLE);
					listItemView.slim_recipe_item_recyclerview_layout.setVisibility(View.GONE);
					// The list shares the userRecipeHistorys instance, so a delete in
					// RecipeSelectedAdapter removes the row from the same list this card uses.
					RecipeSelectedAdapter recipeSelectedAdapter = new RecipeSelectedAdapter(mContext, userRecipeHistorys, R.layout.adapter_slim_recipe_selected_item);
					listItemView.slim_recipe_item_listview.setAdapter(recipeSelectedAdapter);

					// The comparison uses the raw difference before rounding. Example: 620
					// selected against 500 planned shows "over by 120", and 480 shows the
					// under-limit message.
					if (selectFoodCal - foodCalorie > 0) {
						listItemView.slim_recipe_item_result_textview.setText("竟然多吃了" + DoubleUtil.round(selectFoodCal - foodCalorie, 0).intValue() + "千卡！");
						listItemView.slim_recipe_item_result_textview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_slim_recipe_complete_bad, 0);
					} else if (selectFoodCal - foodCalorie == 0){
						listItemView.slim_recipe_item_result_textview.setText("耶！我有坚持饮食计划！");
						listItemView.slim_recipe_item_result_textview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_slim_recipe_complete_good, 0);
					} else if (selectFoodCal - foodCalorie < 0){
						listItemView.slim_recipe_item_result_textview.setText("摄入量竟然没有超标！");
						listItemView.slim_recipe_item_result_textview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_slim_recipe_complete_good, 0);
					}
				}
			} else {

				// With no rows yet, the planned gallery is shown with the complete and abandon
				// buttons, and no result.
				listItemView.slim_recipe_item_listview_layout.setVisibility(View.GONE);
				listItemView.slim_recipe_item_recyclerview_layout.setVisibility(View.VISIBLE);

				listItemView.slim_recipe_item_calorie_textview.setText(DoubleUtil.round(foodCalorie, 0).intValue() + "");
				listItemView.slim_recipe_item_calorie_tip_textview.setVisibility(View.GONE);

				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
				linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				listItemView.slim_recipe_item_recyclerview.setLayoutManager(linearLayoutManager);
				RecipeGallaryAdapter recipeGallaryAdapter = new RecipeGallaryAdapter(mContext, dailyRecipes);
				listItemView.slim_recipe_item_recyclerview.setAdapter(recipeGallaryAdapter);

				listItemView.slim_recipe_item_complete_layout.setVisibility(View.VISIBLE);
				listItemView.slim_recipe_item_selected_layout.setVisibility(View.GONE);
				listItemView.slim_recipe_item_result_layout.setVisibility(View.GONE);
				listItemView.slim_recipe_item_complete_button.setOnTouchListener(onToucDarkListenerWithAnimation);
				listItemView.slim_recipe_item_complete_button.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Records the planned meal as eaten, using the planned calories worked out
						// above.
						recordRecipe(0, mealCode, foodCalorie);
					}
				});

				listItemView.slim_recipe_item_abond_button.setOnTouchListener(onToucDarkListenerWithAnimation);
				listItemView.slim_recipe_item_abond_button.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Opens the food search for this date and meal code. The search screen's
						// result comes back in onActivityResult under REQUEST_CODE_REFRESH.
						CustomEventUtil.onEvent(SlimRecipeActivity.this, "自定义饮食");
						Bundle _bundle = new Bundle();
						String chooseDate = DateUtils.getCurrentDate("yyyy-MM-dd");
						_bundle.putString("chooseDate", chooseDate);
						_bundle.putInt("mealCode", mealCode);
						_bundle.putString("tag", "recipe");
						Intent _intent = new Intent();
						_intent.putExtras(_bundle);
						_intent.setClass(SlimRecipeActivity.this, CourseKeySearchActivity.class);
						SlimRecipeActivity.this.startActivityForResult(_intent, REQUEST_CODE_REFRESH);
					}
				});
			}
		}
	}

	/**
	 * Horizontal gallery of the planned foods for one meal; each item shows a name and an image,
	 * and tapping it opens the food's detail screen.
	 */
	class RecipeGallaryAdapter extends RecyclerView.Adapter<RecipeGallaryAdapter.ViewHolder> {

		private LayoutInflater mInflater;
		private List<DailyRecipeModel> mDatas;

		public RecipeGallaryAdapter(Context context, List<DailyRecipeModel> datas) {
			mInflater = LayoutInflater.from(context);
			mDatas = datas;
		}

		@Override
		public int getItemCount() {
			return mDatas.size();
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			// Inflated with the parent but not attached, so the RecyclerView can measure the item
			// against its layout parameters.
			View view = mInflater.inflate(R.layout.adapter_slim_recipe_gridview_item, viewGroup, false);
			ViewHolder viewHolder = new ViewHolder(view);

			viewHolder.slim_recipe_food_image = (ImageView) view.findViewById(R.id.slim_recipe_food_image);
			viewHolder.slim_recipe_food_textview = (TextView) view.findViewById(R.id.slim_recipe_food_textview);

			return viewHolder;
		}

		@Override
		public void onBindViewHolder(ViewHolder viewHolder, int position) {
			final DailyRecipeModel dailyRecipeModel = mDatas.get(position);

			viewHolder.slim_recipe_food_textview.setText(dailyRecipeModel.getFoodName());

			// The image address is a fixed thumbnail host joined to the model's icon path, loaded
			// through GlideUtil with this activity as context.
			GlideUtil.loadRecipeMenu(SlimRecipeActivity.this, "http://thumbnail.fitness-app.example" + dailyRecipeModel.getIconUrl(), viewHolder.slim_recipe_food_image);

			viewHolder.slim_recipe_food_image.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// The whole model is passed as a Serializable, so RecipeDayFoodActivity needs
					// no further lookup.
					bundle.putSerializable("dailyRecipe", dailyRecipeModel);
					Utils.jumpUI(SlimRecipeActivity.this, RecipeDayFoodActivity.class, false, false, bundle);
				}
			});
		}

		/**
		 * Holds the image and name views, which onCreateViewHolder looks up once.
		 */
		class ViewHolder extends RecyclerView.ViewHolder {

			ImageView slim_recipe_food_image;
			TextView slim_recipe_food_textview;

			public ViewHolder(View itemView) {
				super(itemView);
			}
		}

	}

	/**
	 * Lists the custom foods chosen for one meal, with calories and a delete button that is
	 * visible only for rows not yet submitted.
	 */
	class RecipeSelectedAdapter extends BaseAdapter {

		private Context mContext;
		private List<UserRecipeHistoryModel> listItems;
		private LayoutInflater listContainer;
		private int itemViewResource;

		public RecipeSelectedAdapter(Context context, List<UserRecipeHistoryModel> data, int resource) {
			this.mContext = context;
			this.listContainer = LayoutInflater.from(mContext);
			this.itemViewResource = resource;
			this.listItems = data;
		}

		@Override
		public int getCount() {
			return listItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListItemView listItemView = null;

			if (convertView == null) {
				convertView = listContainer.inflate(this.itemViewResource, null);
				listItemView = new ListItemView();
				listItemView.recipe_selected_food_name = (TextView) convertView.findViewById(R.id.recipe_selected_food_name);
				listItemView.recipe_selected_food_calorie = (TextView) convertView.findViewById(R.id.recipe_selected_food_calorie);
				listItemView.recipe_selected_food_delete = (ImageButton) convertView.findViewById(R.id.recipe_selected_food_delete);

				convertView.setTag(listItemView);
			}else {
				listItemView = (ListItemView)convertView.getTag();
			}

			final UserRecipeHistoryModel selectRecipe = listItems.get(position);

			listItemView.recipe_selected_food_name.setText(selectRecipe.getFoodName());
			// Calories are shown as DoubleUtil.round(…, 0).intValue() with a "kcal" suffix.
			listItemView.recipe_selected_food_calorie.setText(DoubleUtil.round(selectRecipe.getFoodCal(), 0).intValue() + "kcal");
			// Submitted rows are made INVISIBLE rather than GONE, so the row keeps its layout
			// width.
			if (selectRecipe.getIsSubmit() == 1) {
				listItemView.recipe_selected_food_delete.setVisibility(View.INVISIBLE);
			} else {
				listItemView.recipe_selected_food_delete.setVisibility(View.VISIBLE);
			}
			listItemView.recipe_selected_food_delete.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The row is deleted from storage and from the shared list, and this list is
					// refreshed. The outer card is then rebuilt by meal code so its totals and
					// state are read again from the store; deleting the last row makes the card
					// show the untouched-meal state.
					slimDao.deleteUserRecipeHistoryModel(selectRecipe);
					listItems.remove(selectRecipe);
					notifyDataSetChanged();

					recipeListAdapter.updateDataByMealCode(selectRecipe.getMealTimes());
				}
			});

			return convertView;
		}

		/**
		 * Holder for one chosen-food row, filled once when the row is inflated.
		 */
		class ListItemView {
			public TextView recipe_selected_food_name;
			public TextView recipe_selected_food_calorie;
			public ImageButton recipe_selected_food_delete;
		}
	}
}
