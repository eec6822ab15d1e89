/*
 * Shows one diet plan's detail screen and acts as the View side of DietDetailContract. The top is
 * a pull-to-zoom header with the banner image, plan name, progress and join count. Below it sit
 * meal tabs, an optional city card, recipe cards and calorie totals. The presenter must be
 * injected through setPresenter before onResume, which calls mPresenter.start(). After that the
 * presenter pushes data in through the set... and show... methods, and taps on tabs, menu items
 * and dialog buttons call back into it. Two inner holders bind separately inflated layouts and
 * share the fragment's mTitleText, zoomView and mPresenter.
 */
package com.callelia.fitness.ui.slim.diet.dietdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.slim.IDietDao;
import com.callelia.fitness.db.DailyDietModel;
import com.callelia.fitness.db.DietAreaModel;
import com.callelia.fitness.db.DietIngredientsModel;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.ui.slim.diet.RecipeDayFoodActivity;
import com.callelia.fitness.ui.slim.diet.SlimCitySelectActivity;
import com.callelia.fitness.ui.slim.view.DietDetailMorePopupWindow;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.RecordDietDialog;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

import java.util.List;

/**
 * 饮食方案详情页
 */
public class DietDetailFragment extends BaseFragment implements PullToZoomScrollViewEx.OnScrollListener,DietDetailContract.View{

	/**
	 * App-config key written with "1" when the user declines the city-switch prompt.
	 */
	public static final String CONFIG_DIET_AREA_SWITCH_TIP = "diet_area_switch_tip";
	/**
	 * Plan type compared against dietPlan.getType(); any type other than DIET_TYPE_WM gets
	 * ingredient lists instead of the city card and recommend values.
	 */
	public static final String DIET_TYPE_JT = "JT";
	public static final String DIET_TYPE_WM = "WM";
	/**
	 * Request code passed to SlimCitySelectActivity, which is launched from the host activity, so
	 * the result is delivered there.
	 */
	public static final int REQUEST_CODE_CHANGE_CITY = 2;

	@BindView(R.id.slim_diet_detail_title_back_button)
	ImageButton mTitleBackButton;//返回按钮

	@BindView(R.id.slim_diet__detail_title_text)
	TextView mTitleText;//标题

	@BindView(R.id.slim_diet__detail_title_more_button)
	ImageButton mTitleMoreButton;

	@BindView(R.id.slim_diet_detail_title_bg_view)
	View mTitleBgView;//背景布局

	/**
	 * Found and configured in initView; the holders below wrap layouts inflated there, not part of
	 * the fragment's own layout.
	 */
	PullToZoomScrollViewEx pullToZoomScrollViewEx;//顶部放大控件
	HeadViewHolder headViewHolder;//头部视图
	ContentViewHolder contentViewHolder;//内容视图

	/**
	 * Header height in pixels, kept at a 16:9 ratio to the screen width.
	 */
	private int headerHeight;
	/**
	 * Scroll distance at which the title bar becomes fully opaque.
	 */
	private float changeTitleStatusHeight;//改变标题状态
	/**
	 * Receives the plan banner in HeadViewHolder.bindData and is the view that zooms on pull-down.
	 */
	private ImageView zoomView;

	public final static int REQUEST_CODE_CHANGE_DIET = 1;//方案详情请求码

	/**
	 * Null until setPresenter runs; onResume and every click handler dereference it.
	 */
	private DietDetailContract.Presenter mPresenter;
	/**
	 * Kept so dismissRecordDietDialog can close it; stays null until showRecordWindow first opens
	 * one.
	 */
	private RecordDietDialog recordDietDialog;//添加饮食弹窗

	/**
	 * Puts the plan into the arguments under the key "dietPlanModel".
	 */
	public static DietDetailFragment newInstance(DietPlanModel dietPlanModel){
		Bundle bundle = new Bundle();
		bundle.putSerializable("dietPlanModel", dietPlanModel);
		DietDetailFragment dietDetailFragment = new DietDetailFragment();
		dietDetailFragment.setArguments(bundle);
		return dietDetailFragment;
	}

	public DietDetailFragment() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_slim_diet_detail;
	}

	@Override
	public void init() {
		this.initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning from city selection or another screen restarts the
		// presenter's loading.
		mPresenter.start();
	}

	@Override
	public void setPresenter(DietDetailContract.Presenter presenter) {
		this.mPresenter = presenter;
	}

	private void initView(){
		// The fragment's bound title-bar views are used here, so this must run after they are
		// bound.
		pullToZoomScrollViewEx = (PullToZoomScrollViewEx) findViewById(R.id.slim_diet_detail_scrollview);

		//初始化UI
		View headView = getActivity().getLayoutInflater().inflate(R.layout.layout_slim_diet_detail_head_view, null, false);
		View contentView = getActivity().getLayoutInflater().inflate(R.layout.layout_slim_diet_detail_content_view, null, false);
		zoomView = (ImageView) getActivity().getLayoutInflater().inflate(R.layout.view_tag_detail_zoom, null, false);

		headViewHolder = new HeadViewHolder(headView);
		contentViewHolder = new ContentViewHolder(contentView);

		// 下拉回弹图片高度控制
		headerHeight = (int)((9.0/16.0) * DisplayUtils.getScreenWidth(this.getActivity()));
		// Example: with 50dp at 3x density (150 px), a 607 px header gives 457 px before the bar
		// is fully shown.
		changeTitleStatusHeight = headerHeight - DisplayUtils.dip2px(this.getActivity(), 50);
		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(this.getActivity()), headerHeight);
		pullToZoomScrollViewEx.setHeaderLayoutParams(headerParams);
		// Each scroll event goes to onScroll, which drives the title-bar fade.
		pullToZoomScrollViewEx.setOnScrollListener(this);

		pullToZoomScrollViewEx.setZoomView(zoomView);
		pullToZoomScrollViewEx.setHeaderView(headView);
		pullToZoomScrollViewEx.setScrollContentView(contentView);

		mTitleBackButton.setOnClickListener((v)->{
				getActivity().finish();
		});

		mTitleMoreButton.setOnClickListener((v)->{
			DietDetailMorePopupWindow dietDetailMorePopupWindow = new DietDetailMorePopupWindow(getActivity());
			// Each menu item id maps to one presenter call or to the end-subscription
			// confirmation.
			dietDetailMorePopupWindow.setOnDetailMoreItemClickListener((viewId)->{
				switch (viewId){
					case R.id.slim_diet_detail_desc:
						mPresenter.dietPlanIntroduction();
						break;
					case R.id.slim_diet_detail_preview:
						mPresenter.previewDiet(true);
						break;
					case R.id.slim_diet_detail_un_subscribe:
						showEndSubscribeDietDialog();
						break;
				}
			});
			// v is only used to reach the window token; the popup is centered in the window.
			dietDetailMorePopupWindow.showAtLocation(v, Gravity.CENTER,0,0);
		});
	}

	/**
	 * 上拉下拉状态
	 * @param scrollY
	 */
	@Override
	public void onScroll(float scrollY) {
		// Example: scrollY 228.5 over 457 gives 0.5. Negative values from pulling down, and values
		// past the threshold, are clamped in changeTitleStatus.
		float alpha = scrollY / changeTitleStatusHeight;
		changeTitleStatus(alpha);
	}

	private void changeTitleStatus(float alpha){
		if(alpha > 1){
			alpha = 1;
		}
		if(alpha < 0){
			alpha = 0;
		}

		// Icons and title switch once, at 75% opacity, while the background alpha below changes
		// continuously. The dark back and more icons are swapped in and the title is shown.
		if(alpha >= 0.75){
			mTitleBackButton.setImageResource(R.drawable.back_btn_state);
			mTitleMoreButton.setImageResource(R.drawable.icon_ped_more_state);
			mTitleText.setVisibility(View.VISIBLE);
		}else{
			// Transparent-style icons are used while the banner is still mostly visible. Padding
			// is reset only on this branch.
			mTitleBackButton.setPadding(0,0,0,0);
			mTitleBackButton.setImageResource(R.drawable.transparent_back_btn_state);
			mTitleMoreButton.setImageResource(R.mipmap.sport_detail_more);
			mTitleText.setVisibility(View.INVISIBLE);
		}

		mTitleBgView.setAlpha(alpha);
	}

	@Override
	public void showLoadingDialog(String message) {
		this.showProgressDialog(message);
	}

	@Override
	public void dismissLoadingDialog() {
		this.dismissProgressDialog();
	}

	@Override
	public void setCurrentCityName(String cityName, String dietPlanType) {
		// Delegates to the holder, which shows the city only for DIET_TYPE_WM plans.
		this.contentViewHolder.setMealCity(cityName, dietPlanType);
	}

	@Override
	public void setHeadViewData(DietPlanModel dietPlanModel) {
		headViewHolder.bindData(dietPlanModel);
	}

	@Override
	public void setContentViewCheckedRadioButton(int id) {
		contentViewHolder.bindData(id);
	}

	@Override
	public void setContentViewMealData(List<DailyDietModel> dailyDietList, DietPlanModel dietPlan, IDietDao dietDao, List<UserRecipeHistoryModel> dietHistory) {
		contentViewHolder.setMealData(dailyDietList, dietPlan, dietDao, dietHistory);
	}

	@Override
	public void showSwitchCityTipDialog(String planCity, String city, DietAreaModel dietArea) {
		// Builds the prompt from the plan's current city and the suggested city.
		String tip = "您当前选择的城市是" + planCity + ",是否切换至" + city + "？";
		final CommonTipsDialog tipDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", tip, "确定", "取消");
		tipDialog.setOnPositiveListener((view)->{
			tipDialog.dismiss();
			// Confirming hands the suggested area to the presenter.
			mPresenter.selectCity(dietArea);
		});
		tipDialog.setOnNegativeListener((view)->{
			tipDialog.dismiss();
			// Declining records the refusal in app config under CONFIG_DIET_AREA_SWITCH_TIP.
			applicationEx.setAppConfig(CONFIG_DIET_AREA_SWITCH_TIP, "1");
		});
		tipDialog.show();
	}

	@Override
	public void showContinueSubscribeDietDialog() {
		String tip = "规律科学饮食，瘦起来更容易哟！";
		final CommonTipsDialog tipDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", tip, "继续订阅", "结束订阅");
		tipDialog.isHideCloseBtn(false);
		tipDialog.setOnPositiveListener((view)->{
			tipDialog.dismiss();
			// Both buttons go to the presenter. The negative button ends the subscription
			// directly, without the confirmation in showEndSubscribeDietDialog.
			mPresenter.continueSubscribeDiet();
		});

		tipDialog.setOnNegativeListener((view)->{
			tipDialog.dismiss();
			mPresenter.endSubscribeDiet();
		});
		tipDialog.show();
	}

	@Override
	public void showEndSubscribeDietDialog() {
		String tip = "结束订阅后，食谱进度将被清空，您确定要结束吗？";
		final CommonTipsDialog tipDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", tip, "确定", "取消");
		tipDialog.setOnPositiveListener((v)->{
			tipDialog.dismiss();
			// Only the positive button ends the subscription; the negative one just closes the
			// dialog.
			mPresenter.endSubscribeDiet();
		});
		tipDialog.setOnNegativeListener((v)->{tipDialog.dismiss();});
		tipDialog.show();
	}

	@Override
	public void dismissRecordDietDialog() {
		// The guard covers the case where showRecordWindow never created a dialog.
		if(recordDietDialog != null){
			recordDietDialog.dismiss();
		}
	}

	@Override
	public Context getViewContext() {
		return getActivity();
	}

	@Override
	public void finishActivity() {
		getActivity().finish();
	}

	/**
	 * 饮食详情头部视图
	 */
	class HeadViewHolder{
	    /**
	     * Released by destroy(), which unbinds the ButterKnife views.
	     */
	    Unbinder unbinder;

		@BindView(R.id.slim_diet_detail_diet_name)
		TextView nameTextView;//方案名称

		@BindView(R.id.slim_diet_detail_diet_day)
		TextView dayTextView;//订阅天数

		@BindView(R.id.slim_diet_detail_diet_joined_num)
		TextView joinedTextView;//参与人数

		public HeadViewHolder(View headView){
			unbinder = ButterKnife.bind(this, headView);
		}

		/**
		 * 绑定数据
		 * @param dietPlanModel
		 */
		public void bindData(DietPlanModel dietPlanModel){

			if(dietPlanModel != null){
				//方案名称
				nameTextView.setText(dietPlanModel.getName());
				// Also fills the title-bar text, so the faded-in title matches the header name.
				mTitleText.setText(dietPlanModel.getName());

				//订阅天数
				dayTextView.setText(dietPlanModel.getEatDay() + "/" + dietPlanModel.getTotalDay());

				//加入人数
				joinedTextView.setText(dietPlanModel.getPartake() + "人加入");

				// Loads the banner into the shared zoom view rather than into a view of the head
				// layout.
				GlideUtil.loadBanners(DietDetailFragment.this.getActivity(), dietPlanModel.getTitlePicUrl(), zoomView);
			}
		}

		public void destroy(){
			unbinder.unbind();
		}
	}

	/**
	 * 饮食内容视图
	 */
	class ContentViewHolder {
	    Unbinder unbinder;

		@BindView(R.id.slim_diet_detail_content_diet_type_radio_group)
		RadioGroup radioGroup;//饮食选择切换radio

		@BindView(R.id.slim_diet_detail_content_city_layout)
		CardView cityCardView;//本地名菜加载布局

		@BindView(R.id.slim_diet_detail_city_text)
		TextView cityTextView;//当前所选城市

		@BindView(R.id.slim_diet_detail_model_layout)
		LinearLayout modelLayout;//食谱组布局

		@BindView(R.id.diet_today_detail_caloris_text)
		TextView caloriesText;//热量

		@BindView(R.id.diet_add_food_text)
		TextView dietAddText;//添加饮食

		@BindView(R.id.diet_add_result_text)
		TextView dietResultText;//已摄入热量

		@BindView(R.id.diet_refresh_recipe)
		TextView dietRefreshText;//切换饮食

		@BindView(R.id.slim_diet_detail_content_diet_breakfast)
		RadioButton slimDietDetailContentDietBreakfast;//早餐按钮

		@BindView(R.id.slim_diet_detail_content_diet_lunch)
		RadioButton slimDietDetailContentDietLunch;//午餐按钮

		@BindView(R.id.slim_diet_detail_content_diet_dinner)
		RadioButton slimDietDetailContentDietDinner;//晚餐按钮

		@BindView(R.id.slim_diet_detail_content_diet_add)
		RadioButton slimDietDetailContentDietAdd;//加餐按钮

		/**
		 * Only logs an analytics event. Loading the meal's data is left to the
		 * OnCheckedChangeListener set in setListener.
		 */
		private View.OnClickListener radioBtnOnclickListener  = (v)->{
			CustomEventUtil.onEvent(v.getContext(), "餐次选择5_2");
		};

		public ContentViewHolder(View contentView){
			unbinder = ButterKnife.bind(this, contentView);
			// Must run after binding, because setListener dereferences the bound radio buttons.
			setListener();
		}

		public void bindData(int id){
			// RadioGroup.check fires the checked-change listener only when the id actually
			// changes, which then calls mPresenter.setMealData.
			radioGroup.check(id);
		}

		/**
		 *  设置城市
		 * @param cityName
		 * @param dietPlanType
		 */
		public void setMealCity(String cityName, String dietPlanType){
			// Only plans of type DIET_TYPE_WM show the local-dish city card; all other types hide
			// it with GONE.
			if(DIET_TYPE_WM.equals(dietPlanType)){
				cityCardView.setVisibility(View.VISIBLE);
				cityTextView.setText(cityName);
			}else{
				cityCardView.setVisibility(View.GONE);
			}
		}

		/**
		 * 设置饮食数据
		 * @param dailyDietList
		 * @param dietPlan
		 * @param dietDao
		 * @param dietHistory
		 */
		public void setMealData(List<DailyDietModel> dailyDietList, DietPlanModel dietPlan, IDietDao dietDao, List<UserRecipeHistoryModel> dietHistory){
			//设置城市
			setMealCity(dietPlan.getAreaName(), dietPlan.getType());

			//设置饮食
			modelLayout.removeAllViews();
			double totalCalories = 0.0;

			// Card height is a third of the screen width minus 16dp. Example: 1080 - 48 = 1032,
			// and 1032 * 0.33 = 340.56, truncated to 340 px.
			int viewHeight = (int)((applicationEx.getWidthPixels() - DisplayUtils.dip2px(getActivity(), 16)) * 0.33);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
			// This shared params object adds an 8dp bottom gap and is used for every card except
			// the last.
			layoutParams.setMargins(0, 0, 0, DisplayUtils.dip2px(getActivity(), 8));
			for (int i = 0; i < dailyDietList.size(); i++) {
				View dietItemView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_diet_model, null, false);
				TextView diet_model_name_g = (TextView) dietItemView.findViewById(R.id.diet_model_name_g);
				TextView diet_calories_text = (TextView) dietItemView.findViewById(R.id.diet_model_calories);
				ImageView diet_model_image = (ImageView) dietItemView.findViewById(R.id.diet_model_image);
				final DailyDietModel dailyDietModel = dailyDietList.get(i);
				GlideUtil.loadBanners(getActivity(), dailyDietModel.getImageUrl(), diet_model_image);

				diet_model_name_g.setText(dailyDietModel.getFoodName());

				if(DIET_TYPE_WM.equals(dietPlan.getType())){
					// WM plans show the recommend value as plain text.
					diet_calories_text.setText(dailyDietModel.getRecommend() + "");
				}else{
					diet_calories_text.setText("食材：");
					//查询并设置食材
					List<DietIngredientsModel> dietIngredientsModels = dietDao.getDietIngredients(dailyDietModel);
					dailyDietModel.setDietIngredientsModels(dietIngredientsModels);

					if(!Utils.isListEmpty(dietIngredientsModels)){
						for (DietIngredientsModel dietIngredientsModel : dietIngredientsModels) {
							diet_calories_text.append(dietIngredientsModel.getIngredientsName()+"、");
						}
					}
					// Drops the last character to remove the trailing "、". Example: "食材：鸡蛋、牛奶、"
					// becomes "食材：鸡蛋、牛奶"; with no ingredients, "食材：" becomes "食材".
					diet_calories_text.setText(StringUtils.isEmpty(diet_calories_text.getText().toString()) ? "" : diet_calories_text.getText().toString().substring(0, diet_calories_text.getText().toString().length()-1));
				}

				// Calories are summed for every item whatever the plan type.
				totalCalories += dailyDietModel.getCalorie();

				if (i != dailyDietList.size() - 1) {
					modelLayout.addView(dietItemView, layoutParams);
				} else {
					// The last card gets fresh params with no bottom margin, so no gap is left
					// under the list.
					modelLayout.addView(dietItemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
				}
				dietItemView.setVisibility(View.VISIBLE);
				dietItemView.setOnClickListener((v) -> {
					RecipeDayFoodActivity.launchActivity(v.getContext(), dailyDietModel);
				});
			}

			// The total is rounded to zero decimals through DoubleUtil.round and then shown as an
			// int with the 千卡 unit.
			caloriesText.setText(DoubleUtil.round(totalCalories, 0).intValue() + "千卡 ");

			// With no eaten-food history, the add and switch actions are shown. Otherwise they are
			// hidden and the summed getFoodCal of all history entries is shown instead.
			if (dietHistory == null || dietHistory.size() == 0) {
				dietAddText.setVisibility(View.VISIBLE);
				dietRefreshText.setVisibility(View.VISIBLE);
				dietResultText.setVisibility(View.GONE);
			} else {
				dietAddText.setVisibility(View.GONE);
				dietRefreshText.setVisibility(View.GONE);
				dietResultText.setVisibility(View.VISIBLE);
				double selectFoodCal = 0;
				for (UserRecipeHistoryModel urh : dietHistory) {
					selectFoodCal += urh.getFoodCal();
				}
				dietResultText.setText("摄入热量" + DoubleUtil.round(selectFoodCal, 0).intValue() + "千卡 ");
			}
		}

		/**
		 * ButterKnife routes clicks from these four content-view ids here.
		 */
		@OnClick({R.id.slim_diet_detail_content_city_layout, R.id.diet_refresh_recipe, R.id.diet_add_food_text, R.id.diet_food_list_button})
		public void onClick(View view){
			switch (view.getId()) {
				case R.id.slim_diet_detail_content_city_layout:
					CustomEventUtil.onEvent(view.getContext(), "城市选择5_2");
					// Passes the currently shown city text as the starting selection.
					SlimCitySelectActivity.launchActivity(getActivity(), REQUEST_CODE_CHANGE_CITY, cityTextView.getText().toString());
					break;
				case R.id.diet_refresh_recipe:
					CustomEventUtil.onEvent(view.getContext(), "换一换5_2");
					// Asks the presenter to swap the current meal's recipes.
					mPresenter.dietSwitchMeal(getActivity(), 1);
					break;
				case R.id.diet_add_food_text:
					showRecordWindow();
					break;
				case R.id.diet_food_list_button:
					CustomEventUtil.onEvent(view.getContext(), "今日饮食餐厅5_2");
					// Same preview call as the more menu, but with false instead of true.
					mPresenter.previewDiet(false);
					break;
			}
		}

		private void setListener(){
			slimDietDetailContentDietBreakfast.setOnClickListener(radioBtnOnclickListener);
			slimDietDetailContentDietLunch.setOnClickListener(radioBtnOnclickListener);
			slimDietDetailContentDietDinner.setOnClickListener(radioBtnOnclickListener);
			slimDietDetailContentDietAdd.setOnClickListener(radioBtnOnclickListener);

			//餐次选择切换
			radioGroup.setOnCheckedChangeListener((group, checkedId)->{
				switch (checkedId){
					case R.id.slim_diet_detail_content_diet_breakfast:
						mPresenter.setMealData(1);
						break;
					case R.id.slim_diet_detail_content_diet_lunch:
						mPresenter.setMealData(2);
						break;
					case R.id.slim_diet_detail_content_diet_dinner:
						mPresenter.setMealData(3);
						break;
					case R.id.slim_diet_detail_content_diet_add:
						mPresenter.setMealData(4);
						break;
				}
			});
		}

		/**
		 * 显示加入饮食弹窗window
		 */
		private void showRecordWindow() {
			// Opens nothing until the presenter has a daily diet list.
			if(mPresenter.getDailyDietList() != null)
			{
				recordDietDialog = new RecordDietDialog(getActivity(), mPresenter.getDailyDietList(), (View v) -> {
					// The dialog puts the chosen items on the clicked view's tag; they are read
					// back here and handed to the presenter to record.
					List<DailyDietModel> recordList = (List<DailyDietModel>) v.getTag(R.id.tag_select_record_diet_list);
					mPresenter.recordDiet(recordList);
				});
				recordDietDialog.show();
			}
		}

		/**
		 * Releases this holder's ButterKnife bindings.
		 */
		public void destroy() {
			unbinder.unbind();
		}
	}
}
