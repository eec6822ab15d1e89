/*
 * Shows a three-tab food picker whose pages are DietCategoryFragment instances, and records a
 * chosen food as a single meal item through DietService. Event-bus messages drive the flow: one
 * tagged message opens a bottom popup holding a DietRecordView for the food, another dismisses
 * that popup and sends the record, and a third reloads the first tab. init reads the meal time
 * from the launch extras and injects dietService before any record can be sent. On success the
 * title-bar badge counts the foods added on this screen, and three refresh events are posted, one
 * of which makes DietRecordMainActivity reload its list.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.dietrecord.fragment.DietCategoryFragment;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.widget.DietRecordView;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * <p>Description:    当我需要获得饮食推荐列表的时候,调用这个类</p>
 *
 */
public class DietCategoryActivity extends BaseActivity {

    /**
     * Tab labels, also passed to DietCategoryFragment.newInstance; tabsText lists them in the same
     * order as the fragments list, which the adapter and refreshUserLikeFoodList rely on.
     */
    public final static String TABNAME_0 = "我喜欢的";
    public final static String TABNAME_1 = "减脂餐单";
    public final static String TABNAME_2 = "常见食物";

    /**
     * Extras key read in init; launchActivityWithMealTime writes it, while launchActivity omits
     * it, so mealTime stays 0.
     */
    public final static String BUNDLE_KEY_MEALTIME = "KEY_MEAL_TIME";
    /**
     * Event-bus tag for refreshUserLikeFoodList; a true payload reloads the first tab.
     */
    public static final String RXBUS_REFRESH_USERLIKEFOOD_LIST = "RXBUS_REFRESH_USERLIKEFOOD_LIST";


    @Inject
    DietService dietService;
    /**
     * Filled by DietCategoryActivity_ViewBinding; setupViewPager dereferences both views, so they
     * must be bound before init runs it.
     */
    CommonTabLayout tabLayout;
    ViewPager viewPager;

    String[] tabsText = {TABNAME_0, TABNAME_1, TABNAME_2};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>(3);
    private int currentPosition;

    /**
     * Badge on the title bar showing the size of addFoodList, created in setTitleBar and updated
     * by recordDiet after each successful record.
     */
    private Badge addFoodBadge;
    /**
     * Meal time from the launch extras, 0 when absent; handed to the popup's DietRecordView and to
     * FoodRecordActivity from the search button.
     */
    private int mealTime;

    /**
     * Foods recorded successfully while this screen is open; only the size is used, as the badge
     * number.
     */
    private List<FitNutrientV4VO> addFoodList = new ArrayList<>();
    private DietRecordView dietRecordView;
    /**
     * Created lazily by the first popup request, reused afterwards, and closed in onDestroy.
     */
    private CommonBottomUpPopwindow commonBottomUpPopwindow;


    private DietCategoryFragment favoriteCategoryFragment;
    private DietCategoryFragment fatCategoryFragment;
    private DietCategoryFragment commonCategoryFragment;

    /**
     * Starts the screen without extras, so mealTime keeps its default 0.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, DietCategoryActivity.class);
    }

    public static void launchActivityWithMealTime(Context context, int mealTime) {
        Intent intent = new Intent(context, DietCategoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_MEALTIME, mealTime);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diet_category;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setActionPadding(30);
        mTitleBar.setDividerVisible(false);
        View actionSearch = LayoutInflater.from(this).inflate(R.layout.titlebar_action_search_button, null);

        TitleBarView.ViewAction searchAction = mTitleBar.new ViewAction(actionSearch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        Button searchButton = (Button) actionSearch.findViewById(R.id.titlebar_action_search_button);
        searchButton.setHint("搜索食物");
        // The lambda reads mealTime when the button is clicked, not when it is set up, so the
        // value stored later by init is the one passed on.
        searchButton.setOnClickListener(v -> FoodRecordActivity.launchActivityWithMealTime(DietCategoryActivity.this, mealTime));

        mTitleBar.addCenterAction(searchAction);
        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_wan);
        mTitleBar.setOnRightTextClickListener(v -> finish());

        // Badge bound to the title bar text view fetched with index 5; recordDiet sets its number.
        addFoodBadge = new QBadgeView(this)
                .bindTarget(mTitleBar.getTextView(5))
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(0, true)
                .setBadgePadding(5, true)
                .setBadgeBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registration lets the @RxBusReact methods below receive posted events; onDestroy
        // unregisters.
        RxBus.getDefault().register(this);

        setSwipeBackEnable(false);

        // Fills dietService, which recordDiet needs to send records.
        getActivityComponent().inject(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras (the launchActivity path) mealTime stays 0.
        if (bundle != null) {
            mealTime = bundle.getInt(BUNDLE_KEY_MEALTIME, 0);
        }
        setupViewPager();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // The popup exists only if a show event arrived earlier, hence the null check.
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.close();
        }
    }

    /**
     * Builds the three fragments, their tabs and the adapter. Tab taps move the pager and page
     * changes move the tab highlight, keeping both in step.
     */
    private void setupViewPager() {
        favoriteCategoryFragment = DietCategoryFragment.newInstance(TABNAME_0);
        fatCategoryFragment = DietCategoryFragment.newInstance(TABNAME_1);
        commonCategoryFragment = DietCategoryFragment.newInstance(TABNAME_2);

        // This order must match tabsText, since getPageTitle indexes tabsText by the same position
        // and refreshUserLikeFoodList treats index 0 as the favourite tab.
        fragments.add(favoriteCategoryFragment);
        fragments.add(fatCategoryFragment);
        fragments.add(commonCategoryFragment);


        for (int i = 0; i < tabsText.length; i++) {
            mTabEntities.add(new TabEntity(tabsText[i], 0, 0));
        }

        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), tabsText, fragments);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        tabLayout.setVerticalScrollbarPosition(0);

    }

    /**
     * Opens the record popup for a food, but only when QJAppInfoUtils.isForeground reports this
     * screen in front. The keyboard is hidden first. The popup and its DietRecordView are built
     * once, with the mealTime of that moment; later calls only rebind the new food before showing
     * it centred over the pager.
     */
    @RxBusReact(clazz = FitNutrientV4VO.class, tag = "show_diet_record_popwindow")
    public void showDietRecordPopwindow(FitNutrientV4VO vo, String s) {
        if (QJAppInfoUtils.isForeground(this)) {
            KeyboardUtils.hideSoftInput(this);
            if (commonBottomUpPopwindow == null) {
                dietRecordView = new DietRecordView(this);
                dietRecordView.initMealTime(mealTime);
                commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(this, dietRecordView);
            }
            dietRecordView.bindData(vo);

            commonBottomUpPopwindow.showAtLocation(viewPager, Gravity.CENTER, 0, 0);
        }
    }

    @RxBusReact(clazz = FitNutrientV4VO.class, tag = "add_food")
    public void addFood(FitNutrientV4VO food, String s) {
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.dismiss();
        }
        if (QJAppInfoUtils.isForeground(this)) {
            recordDiet(food);
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_USERLIKEFOOD_LIST)
    public void refreshUserLikeFoodList(boolean refresh,String s){
        if(refresh){
            DietCategoryFragment favoriteFragment=(DietCategoryFragment)fragments.get(0);
            favoriteFragment.refreshData();
        }

    }

    /**
     * Sends one meal item for the food and, on success, updates the badge and posts refresh
     * events.
     */
    private void recordDiet(FitNutrientV4VO food) {
        showProgressDialog();
        List<MealItemDto> mealItemList = new ArrayList<>();
        FoodUnitDto checkedUint = food.getCheckedUint();
        float currentValue = food.getCurrentValue();
        // Calories scale the unit's calory by how many unit amounts were eaten, cut toward zero by
        // the int cast: currentValue 150 with amount 100 and calory 53 gives 1.5 × 53 = 79.5,
        // recorded as 79.
        int recordCalory = (int) ((currentValue / checkedUint.getAmount()) * checkedUint.getCalory());

        // The first argument combines currentValue with the chosen unit; the meal time comes from
        // the food itself, not from this screen's mealTime field.
        MealItemDto mealItem = new MealItemDto(currentValue + checkedUint.getUnit(), recordCalory, food.getFoodname(), food.getMealTime());
        mealItemList.add(mealItem);


        if (Utils.isListEmpty(mealItemList)) {
            return;
        }

        // The subscription is handed to mRxManager; both callbacks dismiss the progress dialog
        // opened at the start of this method.
        mRxManager.add(dietService.recordDietOnly(mealItemList)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String s) {
                        dismissProgressDialog();

                        // The food is counted only after the server accepts it, so the badge shows
                        // successful records only.
                        addFoodList.add(food);
                        addFoodBadge.setBadgeNumber(addFoodList.size());
                        ToastUtils.showShort("记录成功");
                        // The first post uses DietRecordMainActivity's record tag, which makes
                        // that screen reload its record list; the other two tags are literal
                        // strings and must match their receivers exactly.
                        RxBus.getDefault().post(true, DietRecordMainActivity.RXBUG_TAG_DIET_DELETE_RECORD);
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_DIET_PALN");
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");

                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        // On failure addFoodList and the badge stay unchanged, and the server
                        // message is shown.
                        dismissProgressDialog();
                        ToastUtils.showShort(message);
                    }
                }));
    }

    /**
     * Pager adapter over the shared fragments list; getPageTitle indexes tabsText by the same
     * position, so both must have the same length.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        String[] tabsText;
        private List<Fragment> mFragmentList;


        public ViewPagerAdapter(FragmentManager fm, String[] tabsText, List<Fragment> fragments) {
            super(fm);
            this.tabsText = tabsText;
            this.mFragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabsText[position];
        }
    }
}
