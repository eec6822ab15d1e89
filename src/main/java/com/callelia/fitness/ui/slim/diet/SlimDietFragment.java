/*
 * Shows the user's joined diet plans and today's breakfast, lunch and dinner check-ins, and lets
 * the user claim the diet task reward. init registers on RxBus, takes the slim service and DAO,
 * and, at most once a day, fetches the plan list and caches its size. Each onResume calls
 * initDietPlan, which reloads the user, stage, day task and joined plans, swaps the list and empty
 * layouts, updates the new-plan badge, and then calls initDietTask. initDietTask marks each meal
 * button and picks the reward UI; once all three meals are logged, updateEffectiveTask saves the
 * task and may advance the stage day. getTaskReward and the adapter's row clicks lead to the
 * network call and other screens.
 */
package com.callelia.fitness.ui.slim.diet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.util.CacheKey;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.popupwindow.RecipeRewardPopupWindow;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SlimDietFragment extends BaseFragment implements View.OnClickListener{

	public static final String TAG = "SLIMDIETFRAGMENT";

	@BindView(R.id.slim_diet_make_sbean_text)
	TextView mMakeSBeanText;
	@BindView(R.id.slim_diet_receive_sbean_text)
	TextView mReceiveSBeanText;
	@BindView(R.id.slim_diet_breakfast_add_button)
	Button mBreakFastAddButton;
	@BindView(R.id.slim_diet_lunch_add_button)
	Button mLunchAddButton;
	@BindView(R.id.slim_diet_dinner_add_button)
	Button mDinnerAddButton;
	@BindView(R.id.slim_diet_make_sbean_layout)
	RelativeLayout mMakeSBeanLayout;

	@BindView(R.id.slim_diet_plan_null_layout)
	RelativeLayout mDietPlanNullLayout;
	@BindView(R.id.slim_diet_plan_join_listview)
	ScrollListView mDietPlanJoinListView;

	@BindView(R.id.diet_new_flag)
	ImageView updateFlag;    // 新的食谱方案的标志

	private ISlimService slimService;
	private ISlimDao slimDao;

	/**
	 * These three are reloaded on every onResume, and updateEffectiveTask and getTaskReward change
	 * and save these same instances, so they must be loaded before either runs.
	 */
	private UserModel currentUser;
	private UserSchemaStageModel userSchemaStage;
	private UserDayTaskModel userDayTask;
	/**
	 * This is reassigned both by initDietPlan and by the daily refresh callback in init, but the
	 * adapter keeps only the list it was given when built.
	 */
	List<DietPlanModel> dietPlanJoinList;
	DietPlanJoinAdapter dietPlanJoinAdapter;

	public static SlimDietFragment newInstance() {
		return new SlimDietFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_slim_diet;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reads all state again each time the fragment resumes, so data saved while other screens
		// were open replaces the values held from before.
		initDietPlan();
	}

	@Override
	public void onDestroy() {
		// Unregisters before super.onDestroy, pairing with the register call in init.
		RxBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void init() {
		RxBus.getDefault().register(this);
		// initDietPlan and every later method use slimService and slimDao, so they depend on these
		// assignments.
		this.slimService = applicationEx.getServiceHelper().getSlimService();
		this.slimDao = applicationEx.getUserDaoHelper().getSlimDao();

		// The daily plan-count refresh runs unless the stored update date is today's date string.
		if(!DateUtils.convertDate(new Date()).equals(appConfig.get(CacheKey.getKeyDietCountUpdateDate(applicationEx)))) {
					// The callback stores the fetched list size as the "last" plan count, which
					// updateDietFlag compares with the cached "current" count.
					applicationEx.getServiceHelper().getDietService().getDietPlanList(mActivity,new ValidationHttpResponseHandler() {
						@Override
						public void onComplete(Result result) {
							super.onComplete(result);
							JSONArray jsonArray = JSONArray.parseArray(result.getData());
							// If the data does not parse to an array, neither cache key is
							// written, so the fetch is tried again on the next init.
							if (jsonArray == null) return;
							LogUtil.i("nieqi", "==========Daily updated lastDietCount == " + jsonArray.size());
							appConfig.set(CacheKey.getKeyDietLastCount(applicationEx), String.valueOf(jsonArray.size()));
							// Records today's date as the plan-count update date, so the refresh
							// runs at most once a day.
							appConfig.set(CacheKey.getKeyDietCountUpdateDate(applicationEx), DateUtils.convertDate(new Date()));
							dietPlanJoinList = slimDao.getJoinDietPlans();
							updateDietFlag(dietPlanJoinList);
						}
					});
		}
	}

	@OnClick({R.id.slim_diet_layout, R.id.slim_diet_breakfast_add_button, R.id.slim_diet_lunch_add_button,
			R.id.slim_diet_dinner_add_button, R.id.slim_diet_make_sbean_button,R.id.slim_diet_plan_add_button})
	@Override
	public void onClick(View v) {
		// Flags passed to the record screen: 0 for the whole layout, then 1, 2 and 3 for
		// breakfast, lunch and dinner, which match the meal codes initDietTask queries.
		switch (v.getId()) {
			case R.id.slim_diet_layout:
				jumpToRecord(0);
				break;
			case R.id.slim_diet_breakfast_add_button:
				jumpToRecord(1);
				break;
			case R.id.slim_diet_lunch_add_button:
				jumpToRecord(2);
				break;
			case R.id.slim_diet_dinner_add_button:
				jumpToRecord(3);
				break;
			case R.id.slim_diet_make_sbean_button:
				getTaskReward();
				break;
			case R.id.slim_diet_plan_add_button:
				CustomEventUtil.onEvent(getActivity(),"发现食谱方案5_2");
				DietPlanListActivity.launchActivity(getActivity());
				break;
			default:
				break;
		}
	}

	private void jumpToRecord(int flag) {
		CustomEventUtil.onEvent(getActivity(),"饮食记录页5_2");
		SlimDietRecordActivity.launchActivity(mActivity, flag);
	}

	private void initDietPlan() {
		currentUser = applicationEx.getCurrentUser();
		userSchemaStage = slimDao.getCurrentUserSchemaStage();
		userDayTask = slimDao.getUserDayTask(applicationEx);
		dietPlanJoinList = slimDao.getJoinDietPlans();
		updateDietFlag(dietPlanJoinList);
		// The adapter is rebuilt on every resume rather than refreshed; with a null or empty list
		// it is not built and the empty-plan layout shows instead.
		if (dietPlanJoinList != null && dietPlanJoinList.size()>0) {
			mDietPlanNullLayout.setVisibility(View.GONE);
			mDietPlanJoinListView.setVisibility(View.VISIBLE);
			dietPlanJoinAdapter = new DietPlanJoinAdapter(getActivity(), dietPlanJoinList, R.layout.adapter_diet_plan_join_list_item);
			mDietPlanJoinListView.setAdapter(dietPlanJoinAdapter);
		}else{
			mDietPlanNullLayout.setVisibility(View.VISIBLE);
			mDietPlanJoinListView.setVisibility(View.GONE);
		}
		initDietTask();
	}

	/**
	 * The parameter shadows the field of the same name.
	 */
	private void updateDietFlag(List<DietPlanModel> dietPlanJoinList) {
		// The badge shows if no plans are joined and the stored "is enter" value is exactly
		// "false". Otherwise, when both counts are cached, it shows only if last > current; for
		// example, last "12" and current "10" show it, and "10" and "10" hide it. With neither
		// case, its visibility is left as it was, and a non-numeric cached count makes parseInt
		// throw.
		if(Utils.isListEmpty(dietPlanJoinList)&&"false".equals(appConfig.get(CacheKey.getKeyDietIsEnter(applicationEx)))){
			updateFlag.setVisibility(View.VISIBLE);
		}else if(!StringUtils.isEmpty(appConfig.get(CacheKey.getKeyDietCurrentCount(applicationEx)))&&
				!StringUtils.isEmpty(appConfig.get(CacheKey.getKeyDietLastCount(applicationEx)))){
			if(Integer.parseInt(appConfig.get(CacheKey.getKeyDietLastCount(applicationEx)))>
					Integer.parseInt(appConfig.get(CacheKey.getKeyDietCurrentCount(applicationEx)))) {
				updateFlag.setVisibility(View.VISIBLE);
			}else {
				updateFlag.setVisibility(View.GONE);
			}
		}
	}

	private void initDietTask() {
		{
			boolean eatBreakfast = false;
			// Each meal is logged if today's task code has at least one history row for meal code
			// 1, 2 or 3; the button then gets the check selector instead of the add selector.
			List<UserRecipeHistoryModel> userRecipeHistoryList = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), 1);
			if (userRecipeHistoryList != null && userRecipeHistoryList.size() != 0) {
				eatBreakfast = true;
				mBreakFastAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_check_selector));
			} else {
				eatBreakfast = false;
				mBreakFastAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_add_selector));
			}
			boolean eatLunch = false;
			userRecipeHistoryList = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), 2);
			if (userRecipeHistoryList != null && userRecipeHistoryList.size() != 0) {
				eatLunch = true;
				mLunchAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_check_selector));
			} else {
				eatLunch = false;
				mLunchAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_add_selector));
			}
			boolean eatDinner = false;
			userRecipeHistoryList = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), 3);
			if (userRecipeHistoryList != null && userRecipeHistoryList.size() != 0) {
				eatDinner = true;
				mDinnerAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_check_selector));
			} else {
				eatDinner = false;
				mDinnerAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_add_selector));
			}
			// With recipeComplete == 1 and all three meals logged, updateEffectiveTask resets
			// recipeComplete to 0, so on the next resume the recipeReward branch below decides the
			// layout. userDayTask must not be null here.
			if (userDayTask.getRecipeComplete() == 1) {
				if (eatBreakfast && eatLunch && eatDinner) {
					updateEffectiveTask();
					mMakeSBeanLayout.setVisibility(View.VISIBLE);
					mReceiveSBeanText.setVisibility(View.GONE);
					mMakeSBeanText.setVisibility(View.VISIBLE);
				} else {
					mMakeSBeanLayout.setVisibility(View.GONE);
					mReceiveSBeanText.setVisibility(View.GONE);
					mMakeSBeanText.setVisibility(View.VISIBLE);
				}
			} else {
				// recipeReward == 1 means a reward is still open, so the claim layout shows;
				// otherwise only the received text shows.
				if (userDayTask.getRecipeReward() == 1) {
					mMakeSBeanLayout.setVisibility(View.VISIBLE);
					mReceiveSBeanText.setVisibility(View.GONE);
					mMakeSBeanText.setVisibility(View.VISIBLE);
				} else {
					mMakeSBeanLayout.setVisibility(View.GONE);
					mReceiveSBeanText.setVisibility(View.VISIBLE);
					mMakeSBeanText.setVisibility(View.GONE);
				}
			}
		}
	}

	private void updateEffectiveTask() {
		// Clears recipeComplete and isSubmit and stamps the completion time, so initDietTask does
		// not enter its completion branch for this task again.
		userDayTask.setRecipeComplete(0);
		userDayTask.setRecipeCompleteTime(DateUtils.getCurrentLong());
		userDayTask.setIsSubmit(0);
		slimDao.saveUserDayTask(userDayTask);
		// isEffective guards the stage-day advance, so it happens once per day task, and only for
		// stage codes 1 and 2.
		if (userDayTask.getIsEffective() == 0 && (userSchemaStage.getStageCode() == 1 || userSchemaStage.getStageCode() == 2)) {
			userSchemaStage.setStageDayNo(userSchemaStage.getStageDayNo() + 1);
			if (userSchemaStage.getStageCode() == 1) {
				// Stage 1 spans 3 days and stage 2 spans 4. For example, stage 1 at dayNo 1
				// becomes dayNo 2 with 1 remaining day, so the end date and time are set one day
				// after now.
				userSchemaStage.setStageRemainingDays(3 - userSchemaStage.getStageDayNo());
			} else {
				userSchemaStage.setStageRemainingDays(4 - userSchemaStage.getStageDayNo());
			}
			userSchemaStage.setStageEndDate(DateUtils.getSpecifiedDateAfterDay(new Date(), userSchemaStage.getStageRemainingDays()));
			userSchemaStage.setStageEndTime(DateUtils.getSpecifiedTimeAfterDay(new Date(), userSchemaStage.getStageRemainingDays()));
			slimDao.updateUserSchemaStage(userSchemaStage);
			userDayTask.setIsEffective(1);
			slimDao.saveUserDayTask(userDayTask);
			// The stage is sent with a plain handler, so this method does not act on the server's
			// reply.
			slimService.updateStageDay(getActivity(), new ValidationHttpResponseHandler(), userSchemaStage);
		}
	}

	private void getTaskReward() {
		// The handler dismisses the progress dialog shown before the request on both failure and
		// completion.
		ValidationHttpResponseHandler getTaskRewardHandler = new ValidationHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, String errorMessage, String responseString) {
				super.onFailure(statusCode, errorMessage, responseString);
				dismissProgressDialog();
				// Status 101020 makes the failure handler clear the reward locally and show the
				// received state, as a success would; any failure message is toasted.
				if (statusCode == 101020) {
					userDayTask.setRecipeReward(0);
					slimDao.saveUserDayTask(userDayTask);
					mMakeSBeanLayout.setVisibility(View.GONE);
					mReceiveSBeanText.setVisibility(View.VISIBLE);
					mMakeSBeanText.setVisibility(View.GONE);
				}
				Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onComplete(Result result) {
				super.onComplete(result);
				dismissProgressDialog();
				// A result that is not OK only dismisses the dialog and leaves the task and layout
				// unchanged.
				if (result.OK()) {
					int experience = 0;
					int gold = 0;
					int addExperience = 0;
					int addGold = 0;
					try {
						// The JSON holds totals (experience, gold) and gains (addexperience,
						// addgold). A missing key throws part way through, so later values stay 0
						// and the user is not updated, yet the reward is still cleared and the
						// popup shows what was read.
						JSONObject dataObject = new JSONObject(result.getData());
						experience = dataObject.getInt("experience");
						gold = dataObject.getInt("gold");
						addExperience = dataObject.getInt("addexperience");
						addGold = dataObject.getInt("addgold");
						currentUser.setExperience(experience);
						currentUser.setGold(gold);
						applicationEx.getDBService().updateUser(currentUser);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The reward is cleared before the popup and saved after it, and the layout
					// then switches to the received state.
					userDayTask.setRecipeReward(0);

					showRecipeRewardWindow(addGold, addExperience);

					slimDao.saveUserDayTask(userDayTask);
					mMakeSBeanLayout.setVisibility(View.GONE);
					mReceiveSBeanText.setVisibility(View.VISIBLE);
					mMakeSBeanText.setVisibility(View.GONE);
				}
			}
		};

		showProgressDialog("领取中");
		// The type value 3 is sent with the day task code and the stage's ussId and stage code, so
		// userDayTask and userSchemaStage must already be loaded.
		slimService.getTaskReward(getActivity(), getTaskRewardHandler, 3, userDayTask.getTaskCode(), userSchemaStage.getUssId(), userSchemaStage.getStageCode());
	}

	/**
	 * Gold comes before experience here, matching the order in which the popup's constructor
	 * receives them.
	 */
	private void showRecipeRewardWindow(int gold, int exp) {
		RecipeRewardPopupWindow recipeRewardPopupWindow = new RecipeRewardPopupWindow(getActivity(), applicationEx, gold, exp);
		recipeRewardPopupWindow.show();
	}

	class DietPlanJoinAdapter extends BaseAdapter{

		private Context mContext;

		private LayoutInflater listContainer;
		private int itemViewResource;

		private List<DietPlanModel> listItems;

		/**
		 * The caller's list is stored as given, and getCount reads its size, so the list must not
		 * be null; initDietPlan builds this only for a non-empty list.
		 */
		public DietPlanJoinAdapter(Context context, List<DietPlanModel> data,
								 int resource) {
			this.mContext = context;
			this.listContainer = LayoutInflater.from(this.mContext);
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
		public View getView(int position, View view, ViewGroup viewGroup) {
			ListItemView listItemView = null;
			// A new row is inflated only when none is recycled; the holder stored in the tag saves
			// repeated findViewById calls on reused rows.
			if (view == null) {
				view = listContainer.inflate(this.itemViewResource, null);
				listItemView = new ListItemView();
				listItemView.diet_plan_bg_imageView = ((ImageView) view.findViewById(R.id.diet_plan_bg_imageView));
				listItemView.diet_plan_name_text = ((TextView) view.findViewById(R.id.diet_plan_name_text));
				listItemView.diet_plan_day_textview = ((TextView) view.findViewById(R.id.diet_plan_day_textview));
				listItemView.diet_plan_progressbar = (ProgressBar) view.findViewById(R.id.diet_plan_progressbar);
				view.setTag(listItemView);
			} else {
				listItemView = (ListItemView) view.getTag();
			}
			final DietPlanModel dietPlanModel = listItems.get(position);
			GlideUtil.loadBanners(mActivity,dietPlanModel.getListPicUrl(), listItemView.diet_plan_bg_imageView);
			listItemView.diet_plan_name_text.setText(dietPlanModel.getName());
			int eatDay = dietPlanModel.getEatDay();
			int totalDay = dietPlanModel.getTotalDay();
			// Progress is capped: when eatDay passes totalDay, the text shows total/total and the
			// bar uses totalDay over itself. Otherwise the bar is DoubleUtil.div(eatDay, totalDay,
			// 2) times 100, cut to an int.
			if(eatDay>totalDay){
				listItemView.diet_plan_day_textview.setText(totalDay+"/"+totalDay+"天");
				int percent = (int) (DoubleUtil.div(Double.valueOf(totalDay), Double.valueOf(totalDay), Integer.valueOf(2)) * 100);
				listItemView.diet_plan_progressbar.setProgress(percent);
			}else {
				listItemView.diet_plan_day_textview.setText(eatDay+"/"+totalDay+"天");
				int percent = (int) (DoubleUtil.div(Double.valueOf(eatDay), Double.valueOf(totalDay), Integer.valueOf(2)) * 100);
				listItemView.diet_plan_progressbar.setProgress(percent);
			}
			// The listener is set again on every bind, so a recycled row opens the plan now at its
			// position and not the one it showed before.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					CustomEventUtil.onEvent(view.getContext(),"首页食谱浏览5_2");
					SlimDietDetailActivity.launchActivity(mActivity,dietPlanModel);
				}
			});
			return view;
		}
		/**
		 * This holds the four child views of one row, kept in the row's tag.
		 */
		class ListItemView {
			public ImageView      diet_plan_bg_imageView;
			public TextView diet_plan_name_text;
			public TextView diet_plan_day_textview;
			public ProgressBar diet_plan_progressbar;
		}
	}

}
