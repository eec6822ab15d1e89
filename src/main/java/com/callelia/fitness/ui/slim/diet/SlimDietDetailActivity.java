/*
 * Shows the detail screen of a diet plan. A pull-to-zoom scroll view holds a banner image, a head
 * area with the plan name and progress, and a content area listing one meal's dishes, under a
 * title bar that fades in as the page scrolls. The activity is the view side of
 * SlimDietDetailPresenter. init builds the views, then creates the presenter from the plan in the
 * intent extras and attaches itself. The SlimDietDetailView methods forward data to two
 * ButterKnife-bound inner holders. Taps on meal buttons, the city card, refresh, record and the
 * popup menu call back into the presenter. Results from child screens arrive through
 * onActivityResult. onDestroy undoes the RxBus registration, the presenter attach and the holder
 * bindings made during setup.
 */
package com.callelia.fitness.ui.slim.diet;

import android.content.Context;
import android.content.Intent;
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
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.dao.slim.IDietDao;
import com.callelia.fitness.db.DailyDietModel;
import com.callelia.fitness.db.DietAreaModel;
import com.callelia.fitness.db.DietIngredientsModel;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.slim.diet.presenter.SlimDietDetailPresenter;
import com.callelia.fitness.ui.slim.diet.views.SlimDietDetailView;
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
 * 瘦身指南减肥食谱详情
 */
public class SlimDietDetailActivity extends BaseActivity implements PullToZoomScrollViewEx.OnScrollListener,SlimDietDetailView {

    public static final String CONFIG_DIET_DATA_UPDATE = "diet_data_update";
    public static final String CONFIG_DIET_DATA_UPDATE_AREA = "diet_data_update_area";
    /**
     * Written with the value "1" when the user declines the city-switch prompt in
     * showSwitchCityTipDialog.
     */
    public static final String CONFIG_DIET_AREA_SWITCH_TIP = "diet_area_switch_tip";

    /**
     * Plan type codes compared with DietPlanModel.getType(): a "WM" plan shows the city card and a
     * recommended amount per dish, and any other type lists each dish's ingredients instead.
     */
    public static final String DIET_TYPE_WM = "WM";
    public static final String DIET_TYPE_JT = "JT";

    /**
     * Request codes matched in onActivityResult; this class itself starts only the city selector,
     * with REQUEST_CODE_CHANGE_CITY.
     */
    public static final int REQUEST_CODE_CHANGE_DIET = 1;
    public static final int REQUEST_CODE_CHANGE_CITY = 2;

    /**
     * Meal codes passed to the presenter's setMealData; the radio group maps each of its four
     * buttons to one of them.
     */
    public static final int MEAL_TYPE_BREAKFAST = 1;    //早餐
    public static final int MEAL_TYPE_LUNCH = 2;        //午餐
    public static final int MEAL_TYPE_DINNER = 3;       //晚餐
    public static final int MEAL_TYPE_EXTRA = 4;        //加餐

    /**
     * The title bar's icons, text visibility and background alpha are all switched by
     * changeTitleStatus as the page scrolls.
     */
    @BindView(R.id.slim_diet_detail_title_back_button)
    ImageButton mTitleBackButton;

    @BindView(R.id.slim_diet_detail_title_bg_view)
    View mTitleBgView;

    @BindView(R.id.slim_diet__detail_title_more_button)
    ImageButton mTitleMoreButton;

    @BindView(R.id.slim_diet__detail_title_text)
    TextView mTitleText;

    /**
     * Looked up in initView; it hosts the zoom image, the head view and the content view.
     */
    PullToZoomScrollViewEx pullToZoomScrollViewEx;

    /**
     * Banner image inflated in initView, handed to the scroll view as its zoom view, and filled by
     * HeadViewHolder.bindData.
     */
    private ImageView zoomView;

    HeadViewHolder headViewHolder;
    ContentViewHolder contentViewHolder;

    /**
     * headerHeight is 9/16 of the screen width; changeTitleStatusHeight is the scroll distance at
     * which the title bar becomes fully opaque.
     */
    private int headerHeight;
    private float changeTitleStatusHeight;

    SlimDietDetailPresenter slimDietDetailPresenter;

    /**
     * Created anew on each showRecordWindow call and kept so dismissRecordDietDialog can close it;
     * null until the dialog is first opened.
     */
    private RecordDietDialog recordDietDialog;


    /**
     * The plan travels as a Serializable under "dietPlanModel", the same key init reads it back
     * with.
     */
    public static void launchActivity(Context context, DietPlanModel dietPlanModel) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dietPlanModel", dietPlanModel);
        intent.putExtras(bundle);
        intent.setClass(context, SlimDietDetailActivity.class);
        context.startActivity(intent);
    }


    /**
     * Any returned data is applied whatever the resultCode is; a null data Intent means nothing is
     * changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        switch (requestCode) {
            case REQUEST_CODE_CHANGE_DIET:
                if (data != null) {
                    // Missing extras fall back to day 1 and breakfast; the day is handed to the
                    // presenter before the meal code is.
                    int checkDay = data.getIntExtra("selectMealDay", 1);
                    int mealCode = data.getIntExtra("mealCode", MEAL_TYPE_BREAKFAST);

                    slimDietDetailPresenter.switchMealCodeDay(checkDay);
                    slimDietDetailPresenter.setMealData(mealCode);
                }
                break;
            case REQUEST_CODE_CHANGE_CITY:
                if (data != null) {
                    // A result without a "dietArea" extra leaves the current city as it is.
                    DietAreaModel selectDietArea = (DietAreaModel) data.getSerializableExtra("dietArea");

                    if (selectDietArea != null) {
                        slimDietDetailPresenter.selectCity(selectDietArea);
                    }

                }
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_slim_diet_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);

        // Requires the extras set by launchActivity; getExtras() returns null when the intent
        // carries none.
        DietPlanModel dietPlan = (DietPlanModel) getIntent().getExtras().getSerializable("dietPlanModel");

        // Views and holders are built before the presenter exists, so they are ready once
        // attachView runs.
        initView();

        slimDietDetailPresenter = new SlimDietDetailPresenter(dietPlan);
        slimDietDetailPresenter.attachView(this);
    }


    /**
     * Reverses init: unregisters from RxBus, detaches the presenter and releases both holders'
     * ButterKnife bindings.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);

        slimDietDetailPresenter.detachView();

        if(headViewHolder != null) {
            headViewHolder.destroy();
        }

        if(contentViewHolder != null) {
            contentViewHolder.destroy();
        }
    }

    private void initView() {


        pullToZoomScrollViewEx = (PullToZoomScrollViewEx) findViewById(R.id.slim_diet_detail_scrollview);

        // Inflated without a parent; the scroll view places them and supplies the header size.
        View headView = getLayoutInflater().inflate(R.layout.layout_slim_diet_detail_head_view, null, false);

        View contentView = getLayoutInflater().inflate(R.layout.layout_slim_diet_detail_content_view, null, false);

        zoomView = (ImageView) getLayoutInflater().inflate(R.layout.view_tag_detail_zoom, null, false);

        headViewHolder = new HeadViewHolder(headView);
        contentViewHolder = new ContentViewHolder(contentView);


        // Example: a 1080 px wide screen gives 1080 * 9 / 16 = 607.5, truncated to 607 px; at a
        // density of 3, 50 dp is 150 px, so the title becomes opaque after 457 px of scroll.
        headerHeight = (int) (DisplayUtils.getScreenWidth(this) * 9.0 / 16.0);
        changeTitleStatusHeight = headerHeight - DisplayUtils.dip2px(this, 50);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(this), headerHeight);
        pullToZoomScrollViewEx.setHeaderLayoutParams(layoutParams);

        pullToZoomScrollViewEx.setOnScrollListener(this);
        pullToZoomScrollViewEx.setZoomView(zoomView);
        pullToZoomScrollViewEx.setHeaderView(headView);
        pullToZoomScrollViewEx.setScrollContentView(contentView);

        // The back button closes the screen; the more button opens a popup menu that is rebuilt on
        // every tap.
        mTitleBackButton.setOnClickListener(v -> finish());
        mTitleBackButton.setVisibility(View.VISIBLE);
        mTitleMoreButton.setVisibility(View.VISIBLE);

        mTitleMoreButton.setOnClickListener(v -> {

            DietDetailMorePopupWindow dietDetailMorePopupWindow = new DietDetailMorePopupWindow(SlimDietDetailActivity.this);

            // Menu items map to the plan introduction, a preview of the diet (flag true), or a
            // confirmation before ending the subscription.
            dietDetailMorePopupWindow.setOnDetailMoreItemClickListener(id -> {

                switch (id) {
                    case R.id.slim_diet_detail_desc :
                        slimDietDetailPresenter.dietPlanIntroduction();
                        break;
                    case R.id.slim_diet_detail_preview :
                        slimDietDetailPresenter.previewDiet(true);
                        break;
                    case R.id.slim_diet_detail_un_subscribe:
                        showEndSubscribeDietDialog();
                        break;
                    default:
                        break;
                }
            });
            dietDetailMorePopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        });
    }

    /**
     * Scroll distance is turned into a title-bar opacity. Example: with a 457 px threshold,
     * scrollY 228 gives about 0.5, and scrollY 400 gives about 0.875.
     */
    @Override
    public void onScroll(float scrollY) {
        float alpha = scrollY / changeTitleStatusHeight;
        changeTitleStatus(alpha);
    }

    /**
     * The alpha is clamped to 0..1, because scrollY can exceed the threshold or drop below zero.
     */
    private void changeTitleStatus(float alpha) {
        if (alpha > 1) {
            alpha = 1;
        }

        if (alpha < 0) {
            alpha = 0;
        }

        // From 0.75 up, the opaque-bar icons and the title text are shown; below that, the
        // transparent-style icons are used and the title is hidden but still takes up its space.
        if (alpha >= 0.75) {
            mTitleBackButton.setImageResource(R.drawable.back_btn_state);
            mTitleMoreButton.setImageResource(R.drawable.icon_ped_more_state);
            mTitleText.setVisibility(View.VISIBLE);
        } else {
            mTitleBackButton.setPadding(0, 0, 0, 0);
            mTitleBackButton.setImageResource(R.drawable.transparent_back_btn_state);
            mTitleMoreButton.setImageResource(R.mipmap.sport_detail_more);
            mTitleText.setVisibility(View.INVISIBLE);
        }

        mTitleBgView.setAlpha(alpha);
    }


    /**
     * Both loading methods delegate to BaseActivity's progress dialog.
     */
    @Override
    public void showLoadingDialog(String str) {
        showProgressDialog(str);
    }

    @Override
    public void dismissLoadingDialog() {
        dismissProgressDialog();
    }

    /**
     * The city card is shown only for a "WM" plan, as decided in ContentViewHolder.setMealCity.
     */
    @Override
    public void setCurrentCityName(String cityName, String dietPlanType) {
        contentViewHolder.setMealCity(cityName, dietPlanType);
    }

    @Override
    public void setHeadViewData(DietPlanModel dietPlanModel) {
        headViewHolder.bindData(dietPlanModel);
    }

    /**
     * Checking a button other than the current one fires the group's OnCheckedChangeListener,
     * which asks the presenter for that meal's data.
     */
    @Override
    public void setContentViewCheckedRadioButton(int id) {
        contentViewHolder.bindData(id);
    }

    @Override
    public void setContentViewMealData(List<DailyDietModel> dailyDietList, DietPlanModel dietPlan, IDietDao dietDao, List<UserRecipeHistoryModel> dietHistory) {
        contentViewHolder.setMealData(dailyDietList, dietPlan, dietDao, dietHistory);
    }

    /**
     * Confirming switches the plan to the offered area through the presenter; declining stores "1"
     * under CONFIG_DIET_AREA_SWITCH_TIP.
     */
    @Override
    public void showSwitchCityTipDialog(String planCity, String city, final DietAreaModel dietArea) {
        String tip = "您当前选择的城市是" + planCity + ",是否切换至" + city + "？";
        final CommonTipsDialog tipDialog = AlertDialogUtil.getCommonTipsDialog(this,"提示",tip,"确定","取消");

        tipDialog.setOnPositiveListener(v -> {
            tipDialog.dismiss();
            slimDietDetailPresenter.selectCity(dietArea);
        });

        tipDialog.setOnNegativeListener(v -> {
            tipDialog.dismiss();
            applicationEx.setAppConfig(CONFIG_DIET_AREA_SWITCH_TIP,"1");
        });

        tipDialog.show();
    }

    /**
     * Offers to keep or end the subscription; the close button is made visible, and the two
     * buttons call continueSubscribeDiet and endSubscribeDiet.
     */
    @Override
    public void showContinueSubscribeDietDialog() {
        String tip = "规律科学饮食，瘦起来更容易哟！";

        final CommonTipsDialog tipDialog = AlertDialogUtil.getCommonTipsDialog(this,"提示",tip,"继续订阅","结束订阅");

        tipDialog.isHideCloseBtn(false);

        tipDialog.setOnPositiveListener(v -> {
            tipDialog.dismiss();
            slimDietDetailPresenter.continueSubscribeDiet();
        });

        tipDialog.setOnNegativeListener(v -> {
            tipDialog.dismiss();
            slimDietDetailPresenter.endSubscribeDiet();
        });

        tipDialog.show();
    }

    /**
     * Confirmation step before endSubscribeDiet, since the tip warns that the plan's progress is
     * cleared; cancelling just closes the dialog.
     */
    @Override
    public void showEndSubscribeDietDialog() {

        String tip = "结束订阅后，食谱进度将被清空，您确定要结束吗？";

        final CommonTipsDialog tipDialog = AlertDialogUtil.getCommonTipsDialog(this,"提示",tip,"确定","取消");

        tipDialog.setOnPositiveListener(v -> {
            tipDialog.dismiss();
            slimDietDetailPresenter.endSubscribeDiet();
        });

        tipDialog.setOnNegativeListener(v -> tipDialog.dismiss());

        tipDialog.show();
    }

    /**
     * Safe to call before the record dialog has ever been opened.
     */
    @Override
    public void dismissRecordDietDialog() {
        if (recordDietDialog != null) {
            recordDietDialog.dismiss();
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Binds the head view's name, day and participant texts; bindData also sets the activity's
     * title text and loads the banner into zoomView.
     */
    class HeadViewHolder {
        Unbinder unbinder;

        @BindView(R.id.slim_diet_detail_diet_name)
        TextView nameTextView;
        @BindView(R.id.slim_diet_detail_diet_day)
        TextView dayTextView;
        @BindView(R.id.slim_diet_detail_diet_joined_num)
        TextView joinedTextView;

        public HeadViewHolder(View headView) {
            unbinder = ButterKnife.bind(this, headView);

        }


        /**
         * A null plan leaves the head unchanged. The day text reads eaten/total days, for example
         * "3/21", followed by the participant count plus "人加入".
         */
        public void bindData(DietPlanModel dietPlanModel) {
            if (dietPlanModel != null) {
                nameTextView.setText(dietPlanModel.getName());
                mTitleText.setText(dietPlanModel.getName());
                dayTextView.setText(dietPlanModel.getEatDay() + "/" + dietPlanModel.getTotalDay());
                joinedTextView.setText(dietPlanModel.getPartake() + "人加入");

                GlideUtil.loadBanners(SlimDietDetailActivity.this, dietPlanModel.getTitlePicUrl(), zoomView);
            }
        }

        public void destroy() {
            unbinder.unbind();
        }
    }

    /**
     * Binds the content view: the meal radio group, the city card, the dish list container and the
     * calorie and record texts.
     */
    class ContentViewHolder {
        Unbinder unbinder;

        @BindView(R.id.slim_diet_detail_content_diet_type_radio_group)
        RadioGroup radioGroup;
        @BindView(R.id.slim_diet_detail_content_city_layout)
        CardView cityCardView;
        @BindView(R.id.slim_diet_detail_city_text)
        TextView cityTextView;
        @BindView(R.id.slim_diet_detail_model_layout)
        LinearLayout modelLayout;
        @BindView(R.id.diet_today_detail_caloris_text)
        TextView caloriesText;
        @BindView(R.id.diet_add_food_text)
        TextView dietAddText;
        @BindView(R.id.diet_add_result_text)
        TextView dietResultText;
        @BindView(R.id.diet_refresh_recipe)
        TextView dietRefreshText;

        @BindView(R.id.slim_diet_detail_content_diet_breakfast)
        RadioButton slimDietDetailContentDietBreakfast;
        @BindView(R.id.slim_diet_detail_content_diet_lunch)
        RadioButton slimDietDetailContentDietLunch;
        @BindView(R.id.slim_diet_detail_content_diet_dinner)
        RadioButton slimDietDetailContentDietDinner;
        @BindView(R.id.slim_diet_detail_content_diet_add)
        RadioButton slimDietDetailContentDietAdd;

        /**
         * Only logs an analytics event; the meal switch itself comes from the group's
         * checked-change listener.
         */
        private View.OnClickListener radioBtnOnclickListener = view -> CustomEventUtil.onEvent(view.getContext(), "餐次选择5_2");

        public ContentViewHolder(View contentView) {
            unbinder = ButterKnife.bind(this, contentView);

            setListener();
        }


        public void bindData(int id) {
            radioGroup.check(id);
        }

        /**
         * Any plan type other than "WM" hides the city card, so its city text is not updated.
         */
        public void setMealCity(String cityName,  String dietPlanType) {
            if (DIET_TYPE_WM.equals(dietPlanType)) {
                cityCardView.setVisibility(View.VISIBLE);
                cityTextView.setText(cityName);
            }else {
                cityCardView.setVisibility(View.GONE);
            }
        }

        /**
         * Rebuilds the dish list for one meal. The city is refreshed first, so a city change shows
         * even when the list is empty.
         */
        public void setMealData(List<DailyDietModel> dailyDietList, DietPlanModel dietPlan, IDietDao dietDao, List<UserRecipeHistoryModel> dietHistory) {
            // 切换城市 先显示切换的城市
            setMealCity(dietPlan.getAreaName(), dietPlan.getType());

            // Cleared on every call so repeated calls don't stack items; with an empty list, the
            // calorie and record texts keep their previous values.
            modelLayout.removeAllViews();
            if (!Utils.isListEmpty(dailyDietList)) {

                // Each item is one third of the screen width minus 16 dp. Example: 1080 px at
                // density 3 gives (1080 - 48) * 0.33 = 340.56, truncated to 340 px.
                int viewHeight = (int) ((applicationEx.getWidthPixels() - DisplayUtils.dip2px(SlimDietDetailActivity.this, 16)) * 0.33);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);

                // The 8 dp bottom gap applies to every item except the last one, which gets plain
                // params with no margin.
                layoutParams.setMargins(0, 0, 0, DisplayUtils.dip2px(SlimDietDetailActivity.this, 8));

                //热量
                double totalCalories = 0;

                for (int i = 0; i < dailyDietList.size(); i++) {


                    View dietItemView = LayoutInflater.from(SlimDietDetailActivity.this).inflate(R.layout.layout_diet_model, null, false);
                    TextView diet_model_name_g = (TextView) dietItemView.findViewById(R.id.diet_model_name_g);
                    TextView diet_calories_text = (TextView) dietItemView.findViewById(R.id.diet_model_calories);
                    ImageView diet_model_image = (ImageView) dietItemView.findViewById(R.id.diet_model_image);

                    final DailyDietModel dailyDietModel = dailyDietList.get(i);

                    GlideUtil.loadBanners(SlimDietDetailActivity.this, dailyDietModel.getImageUrl(), diet_model_image);
                    diet_model_name_g.setText(dailyDietModel.getFoodName());

                    // WM 类型显示推荐量，其他类型显示食材列表
                    if (DIET_TYPE_WM.equals(dietPlan.getType())) {
                        diet_calories_text.setText(dailyDietModel.getRecommend() + "");
                    } else {
                        diet_calories_text.setText("食材：");
                        // The ingredients are also stored on the model, which the item click later
                        // passes to RecipeDayFoodActivity.
                        List<DietIngredientsModel> dietIngredientsModels = dietDao.getDietIngredients(dailyDietModel);
                        dailyDietModel.setDietIngredientsModels(dietIngredientsModels);
                        if (!Utils.isListEmpty(dietIngredientsModels)) {
                            // Each name is followed by "、", and the trailing one is removed below.
                            // Example: "食材：" plus "A、B、" becomes "食材：A、B"; with no ingredients,
                            // only "食材：" remains.
                            for (DietIngredientsModel dietIngredientsModel : dietIngredientsModels) {
                                diet_calories_text.append(dietIngredientsModel.getIngredientsName() + "、");
                            }
                        }

                        diet_calories_text.setText(Utils.isListEmpty(dietIngredientsModels) ? diet_calories_text.getText().toString() : diet_calories_text.getText().toString().substring(0, diet_calories_text.getText().toString().length() - 1));
                    }

                    // The header total adds every dish's calories, whatever the plan type.
                    totalCalories += dailyDietModel.getCalorie();
                    if (i != dailyDietList.size() - 1) {
                        modelLayout.addView(dietItemView, layoutParams);
                    } else {
                        modelLayout.addView(dietItemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
                    }

                    dietItemView.setVisibility(View.VISIBLE);

                    // dailyDietModel is final so each item's click opens the dish it was built
                    // from.
                    dietItemView.setOnClickListener(v -> RecipeDayFoodActivity.launchActivity(v.getContext(), dailyDietModel));
                }


                // The total is rounded to zero decimals by DoubleUtil.round and shown as a whole
                // number of kilocalories.
                caloriesText.setText(DoubleUtil.round(totalCalories, 0).intValue() + "千卡 ");

                // With no history for this meal, the add and refresh actions are shown; once
                // anything is recorded, they are replaced by the recorded intake total.
                if (dietHistory == null || dietHistory.size() == 0) {
                    dietAddText.setVisibility(View.VISIBLE);
                    dietRefreshText.setVisibility(View.VISIBLE);
                    dietResultText.setVisibility(View.GONE);

                } else {
                    dietAddText.setVisibility(View.GONE);
                    dietRefreshText.setVisibility(View.GONE);
                    dietResultText.setVisibility(View.VISIBLE);

                    // Sums the recorded food calories. Example: entries of 120 and 300 show
                    // "摄入热量420千卡 ".
                    double selectFoodCal = 0d;
                    for (UserRecipeHistoryModel urh : dietHistory) {
                        selectFoodCal += urh.getFoodCal();
                    }
                    dietResultText.setText("摄入热量" +
                            DoubleUtil.round(selectFoodCal, 0).intValue() + "千卡 ");
                }
            }
        }


        /**
         * The city card opens the city selector with the current city text, and its result returns
         * through onActivityResult. Refresh asks the presenter for another meal (argument 1). The
         * food list button previews the diet with flag false, while the popup menu passes true.
         */
        @OnClick({R.id.slim_diet_detail_content_city_layout, R.id.diet_refresh_recipe, R.id.diet_add_food_text, R.id.diet_food_list_button})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.slim_diet_detail_content_city_layout:
                    CustomEventUtil.onEvent(v.getContext(), "城市选择5_2");
                    SlimCitySelectActivity.launchActivity(SlimDietDetailActivity.this, REQUEST_CODE_CHANGE_CITY, cityTextView.getText().toString());
                    break;
                case R.id.diet_refresh_recipe:
                    CustomEventUtil.onEvent(v.getContext(), "换一换5_2");
                    slimDietDetailPresenter.dietSwitchMeal(SlimDietDetailActivity.this, 1);
                    break;
                case R.id.diet_add_food_text:
                    showRecordWindow();
                    break;
                case R.id.diet_food_list_button:
                    CustomEventUtil.onEvent(v.getContext(), "今日饮食餐单5_2");
                    slimDietDetailPresenter.previewDiet(false);
                    break;
                default:
                    break;
            }
        }


        /**
         * Called from the constructor after binding, because it uses the bound radio buttons and
         * group.
         */
        private void setListener() {
            slimDietDetailContentDietBreakfast.setOnClickListener(radioBtnOnclickListener);
            slimDietDetailContentDietLunch.setOnClickListener(radioBtnOnclickListener);
            slimDietDetailContentDietDinner.setOnClickListener(radioBtnOnclickListener);
            slimDietDetailContentDietAdd.setOnClickListener(radioBtnOnclickListener);

            // Maps each radio button id to its meal code; ids outside the four buttons are
            // ignored.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                // 早中晚餐加餐

                switch (checkedId) {
                    case R.id.slim_diet_detail_content_diet_breakfast:
                        slimDietDetailPresenter.setMealData(MEAL_TYPE_BREAKFAST);
                        break;
                    case R.id.slim_diet_detail_content_diet_lunch:
                        slimDietDetailPresenter.setMealData(MEAL_TYPE_LUNCH);
                        break;
                    case R.id.slim_diet_detail_content_diet_dinner:
                        slimDietDetailPresenter.setMealData(MEAL_TYPE_DINNER);
                        break;
                    case R.id.slim_diet_detail_content_diet_add:
                        slimDietDetailPresenter.setMealData(MEAL_TYPE_EXTRA);
                        break;
                    default:
                        break;
                }
            });

        }

        /**
         * 显示记录窗
         */
        private void showRecordWindow() {
            // Nothing opens while the presenter has no daily diet list.
            if (slimDietDetailPresenter.getDailyDietList() != null) {
                recordDietDialog = new RecordDietDialog(SlimDietDetailActivity.this,
                        slimDietDetailPresenter.getDailyDietList(), v -> {
                    // The chosen dishes arrive as the tag R.id.tag_select_record_diet_list on the
                    // view passed to the callback, and are handed to recordDiet.
                    List<DailyDietModel> recordList = (List<DailyDietModel>) v
                            .getTag(R.id.tag_select_record_diet_list);

                    slimDietDetailPresenter.recordDiet(recordList);
                });

                recordDietDialog.show();
            }
        }

        /**
         * Called from the activity's onDestroy to release the ButterKnife binding.
         */
        public void destroy() {
            unbinder.unbind();
        }
    }

}
