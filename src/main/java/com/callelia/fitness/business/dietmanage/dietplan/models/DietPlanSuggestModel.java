/*
 * Renders a card of suggested dishes for one meal, with four meal tabs and a switch between
 * today's plan and tomorrow's. The model receives three maps keyed by meal code and hands them to
 * its holder on bind. The holder keeps those maps, maps the selected tab to a meal code, and shows
 * that meal's dishes through an inner adapter that reads the holder's current list. Tapping the
 * change button fetches a new recommendation for the current meal and day from ThinService and
 * writes it back into the matching map, so later tab switches show it. Each meal code shown is
 * also saved to the app config.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietSuggestionDto;
import com.callelia.fitness.business.dietmanage.dietplan.entity.TabEntity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@EpoxyModelClass
public class DietPlanSuggestModel extends EpoxyModelWithHolder<DietPlanSuggestModel.DietPlanSuggestHolder> {

    public static final String CONFIG_H5_MEAL_TIME = "config_h5_meal_time";//H5来源选择餐次

    /**
     * Today's dishes keyed by meal code as a string, "1" to "4". The holder looks entries up with
     * ""+code and puts refreshed lists into this same map.
     */
    @EpoxyAttribute
    Map<String, List<DietPlanItemDto>> dietPlanData;

    /**
     * Tomorrow's dishes, with the same keys; read when the holder is in tomorrow mode.
     */
    @EpoxyAttribute
    Map<String, List<DietPlanItemDto>> tomorrowPlanData;

    /**
     * Background image url and tip text per meal code; a missing entry hides the tip row.
     */
    @EpoxyAttribute
    Map<String, DietSuggestionDto> suggestionData;

    /**
     * Set once the user picks a tab, so the delayed default selection in bindData does not
     * override that choice. It lives on the model, so any holder this model binds shares it.
     */
    private boolean isSelected = false;


    @Override
    protected DietPlanSuggestHolder createNewHolder() {
        return new DietPlanSuggestHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_diet_plan_suggest;
    }

    /**
     * Asks Epoxy to save and restore this card's view state when the view is recycled.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    /**
     * The holder is passed to itself because bindData takes its context from that argument.
     */
    @Override
    public void bind(DietPlanSuggestHolder holder) {
        holder.bindData(holder, dietPlanData, tomorrowPlanData, suggestionData);
    }

    /**
     * Unregisters this model from the RxBus before the base unbind runs.
     */
    @Override
    public void unbind(DietPlanSuggestHolder holder) {
        RxBus.getDefault().unregister(this);
        super.unbind(holder);
    }

    /**
     * Holds the card views, references to the data maps from the last bindData, and today/tomorrow
     * mode. It is a non-static inner class, so it can read and write the model's isSelected.
     */
    public class DietPlanSuggestHolder extends BaseEpoxyHolder implements View.OnClickListener {

        public static final int TODAY = 0;
        public static final int TOMORROW = 1;

        @Inject
        ThinService thinService;

        @BindView(R.id.change_layout)
        LinearLayout changeLayout;

        @BindView(R.id.change_imageview)
        ImageView changeImageView;

        @BindView(R.id.change_diet_bg)
        ImageView changeDietBg;  //背景图片

        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;

        @BindView(R.id.suggest_tips_textview)
        TextView mSuggestTipsTv;

        @BindView(R.id.suggest_tips_layout)
        LinearLayout mSuggestTipsLayout;

        @BindView(R.id.tv_switch_diet_day)
        TextView switchDietDayTv;

        @BindView(R.id.tv_suggest_title)
        TextView suggestTitleTv;

        @BindView(R.id.tabs_layout)
        CommonTabLayout tabsLayout;

        /**
         * Null until the first non-empty list is shown, then recreated each time one is.
         */
        private MenuItemAdapter mItemAdapter;
        /**
         * The list the adapter displays. It is reassigned rather than copied, so it can be the
         * same list object that sits in a plan map.
         */
        private List<DietPlanItemDto> itemDtoList = new ArrayList<>();

        private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

        /**
         * Collects the subscription of each refresh request.
         */
        public RxManager mRxManager = new RxManager();

        /**
         * These hold the caller's maps themselves, not copies.
         */
        Map<String,List<DietPlanItemDto>> dietPlanData;
        Map<String,List<DietPlanItemDto>> tomorrowPlanData;
        Map<String,DietSuggestionDto> suggestionData;

        //图片旋转
        Animation rotate = AnimationUtils.loadAnimation(ApplicationEx.getInstance(), R.anim.rotate_anim);

        /**
         * The tab order is breakfast, lunch, snack, dinner, while the meal codes are 1 breakfast,
         * 2 lunch, 3 dinner and 4 snack. That difference is why getCorrectPos, getTabPosByCorrect
         * and onClick remap between tabs and codes.
         */
        private final String[] mTabTitles = {
                "早餐", "午餐", "加餐", "晚餐"
        };

        /**
         * true reads dietPlanData and false reads tomorrowPlanData; the day switch flips it.
         */
        private boolean isToday = true;

        /**
         * Only the change button is wired here; the tabs and the day switch are wired in bindData.
         */
        @Override
        protected void setListener() {
            changeLayout.setOnClickListener(this);
        }

        public void bindData(DietPlanSuggestHolder holder, Map<String,List<DietPlanItemDto>> dietPlanData
        , Map<String,List<DietPlanItemDto>> tomorrowPlanData,  Map<String,DietSuggestionDto> suggestionData) {

            // Without today's plan nothing is wired, not even the tabs.
            if (dietPlanData == null) return;

            // The holder's context must be a BaseActivity or this cast throws; injection sets
            // thinService again on every bind.
            BaseActivity baseActivity = (BaseActivity) holder.getContext();
            baseActivity.getActivityComponent().inject(this);

            this.dietPlanData = dietPlanData;
            this.tomorrowPlanData = tomorrowPlanData;

            this.suggestionData = suggestionData;

            // Cleared first so that repeated binds don't append a second set of four tabs.
            mTabEntities.clear();
            for (int i = 0; i < mTabTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTabTitles[i]));
            }
            tabsLayout.setTabData(mTabEntities);

            // Replaces any listener set by an earlier bind.
            tabsLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    LogUtils.d("lingyun","selected position = " + position);

                    // Records the user's choice so the delayed default selection leaves the tab
                    // alone.
                    isSelected = true;
                    // Tab 2 is the snack, code 4, and tab 3 is dinner, code 3; tabs 0 and 1 become
                    // codes 1 and 2.
                    if(position == 2){
                        setChooseTab(4);
                    }else if(position == 3){
                        setChooseTab(3);
                    }else{
                        setChooseTab(position+1);
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            // Waits 500 ms before choosing a tab. If the user has not picked one, the tab for the
            // current hour is selected, and then that tab's meal is shown; at 15:00, for example,
            // that is tab 2 and code 4.
            new Handler().postDelayed(() -> {
                if(!isSelected){
                    tabsLayout.setCurrentTab(getDefaultTabPos());
                }
                setChooseTab(getCorrectPos());

            },500);

            // Swaps the title, label and icon to the other day, flips isToday, then shows the
            // current tab's meal again from the other day's map.
            switchDietDayTv.setOnClickListener((v)->{
                if(isToday){
                    suggestTitleTv.setText("明日饮食建议");
                    switchDietDayTv.setText("回到今日");
                    switchDietDayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.diet_ic_yesterday,0,0,0);
                }else{
                    suggestTitleTv.setText("今日饮食建议");
                    switchDietDayTv.setText("明日餐单");
                    switchDietDayTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.diet_ic_tomorrow,0,0,0);
                }
                isToday = !isToday;

                setChooseTab(getCorrectPos());
                tabsLayout.setCurrentTab(getTabPosByCorrect((getCorrectPos())));
            });

        }

        /**
         * Maps the selected tab to a meal code: 0→1, 1→2, 2→4, 3→3. Any other index gives 0.
         */
        private int getCorrectPos(){
            int pos = 0;
            if(tabsLayout.getCurrentTab() == 0){ //早餐
                pos = 1;
            }else if(tabsLayout.getCurrentTab() == 1){
                pos = 2;
            }else if(tabsLayout.getCurrentTab() == 2){
                pos = 4;
            }else if(tabsLayout.getCurrentTab() == 3){
                pos = 3;
            }
            return pos;
        }

        /**
         * Picks a tab from the device's local hour: before 10 breakfast, 10–13 lunch, 14–16 snack,
         * 17 and later dinner.
         */
        private int getDefaultTabPos(){
            int pos = 0;
            Date date = new Date();
            int hours = date.getHours();
            if(hours >=10){
                if(hours>=10 && hours<14){//午餐
                    pos = 1;
                }else if(hours>=14 && hours<17){//加餐
                    pos = 2;
                }else if(hours>=17){//晚餐
                    pos = 3;
                }
            }
            return pos;
        }

        /**
         * Shows the dishes and tip for one meal code from today's or tomorrow's map. The code is
         * saved to the app config first, even when there is nothing to show. A null or empty map
         * leaves the current display as it is.
         */
        private void setChooseTab(int position){
            //保存配置
            saveH5MealTime(position);

            Map<String,List<DietPlanItemDto>> data;
            if(isToday){
                data = dietPlanData;
            }else{
                data = tomorrowPlanData;
            }

            if(data != null && data.size()>0){
                // A code above the number of entries counts as no data; for example, a map with
                // three meals and code 4 empties the list.
                if(data.size() < position){
                    if(mItemAdapter != null){
                        // A new empty list is attached so that a list still held in a plan map
                        // keeps its dishes.
                        itemDtoList = new ArrayList<>();
                        mItemAdapter.notifyDataSetChanged();
                    }
                    return;
                }

                // The map's own list is displayed directly, with no copy.
                List<DietPlanItemDto> itemDtos = data.get(""+position);
                itemDtoList = itemDtos;
                if (itemDtoList != null && itemDtoList.size() > 0) {
                    // A fresh adapter and layout manager are set each time there are dishes.
                    mItemAdapter = new MenuItemAdapter();
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mRecyclerView.setAdapter(mItemAdapter);
                } else {
                    // With no dishes, the list is emptied only if an adapter was set earlier;
                    // otherwise the list view is not touched.
                    if(mItemAdapter != null){
                        if (itemDtoList == null) {
                            itemDtoList = new ArrayList<>();
                        }
                        itemDtoList.clear();
                        mItemAdapter.notifyDataSetChanged();
                    }

                }


                // The background and tip come from suggestionData under the same code. A missing
                // entry, or a code above that map's size, calls loadDefault with an empty url and
                // hides the tip.
                DietSuggestionDto suggestionDto = suggestionData == null ? null : suggestionData.get(""+position);
                if(suggestionDto == null || position > suggestionData.size()) {
                    StImageUtils.loadDefault(getContext(), "", changeDietBg);
                    mSuggestTipsLayout.setVisibility(View.GONE);
                    return;
                }
                StImageUtils.loadDefault(getContext(), suggestionDto.getPlanUrl(), changeDietBg);

                if (!StringUtils.isEmpty(suggestionDto.getSuggestion())) {
                    mSuggestTipsLayout.setVisibility(View.VISIBLE);
                    mSuggestTipsTv.setText(""+suggestionDto.getSuggestion());
                } else {
                    mSuggestTipsLayout.setVisibility(View.GONE);
                }
            }
        }


        /**
         * Only the change button is handled. It requests a new recommendation for the selected
         * tab's meal code, mapped the same way as in getCorrectPos.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.change_layout:
                    int mealTime = 3;
                    if(tabsLayout.getCurrentTab() == 2){ //加餐
                        mealTime = 4;
                    }else if(tabsLayout.getCurrentTab() == 3){ //晚餐
                        mealTime = 3;
                    }else{
                        mealTime = tabsLayout.getCurrentTab() + 1;
                    }
                    getDietPlan(mealTime);
                    break;
            }
        }

        /**
         * Inverse of getCorrectPos: codes 1, 2, 4, 3 give tabs 0 to 3, and any other code gives
         * tab 0.
         */
        private int getTabPosByCorrect(int dietMode){
            int tabPos = 0;
            if(dietMode == 1){//早餐
                tabPos = 0;
            }else if(dietMode == 2){//午餐
                tabPos = 1;
            }else if(dietMode == 4){//加餐
                tabPos = 2;
            }else if(dietMode == 3){//晚餐
                tabPos = 3;
            }
            return tabPos;
        }

        /**
         * Spins the change icon and asks ThinService for a recommendation for this meal code and
         * the current day, 0 for today and 1 for tomorrow. A non-empty answer is shown and stored
         * in the matching map.
         */
        private void getDietPlan(int meal) {

            if (rotate != null) {
                changeImageView.startAnimation(rotate);
            } else {
                changeImageView.setAnimation(rotate);
                changeImageView.startAnimation(rotate);
            }

            int dayType = isToday ? 0 : 1;
            // Builds a service directly when injection has not run, for example when bindData
            // returned early on null data.
            if (thinService == null) {
                thinService = new ThinService();
            }

            // The subscription is kept in mRxManager.
            mRxManager.add(thinService.getRecommendDiet(ApplicationEx.getInstance().getServerId(), meal, dayType).subscribe(
                    new ResponseSubscriber<List<DietPlanItemDto>>() {
                        @Override
                        public void responseOnNext(List<DietPlanItemDto> response) {
                            // The spin stops 500 ms after any answer, on the main thread, whether
                            // or not the list is empty.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                if (rotate != null) {
                                    changeImageView.clearAnimation();
                                }
                            }, 500);


                            // A null or empty response keeps the dishes already shown.
                            if (!Utils.isListEmpty(response)) {
                                itemDtoList = response;

                                // Writing the list back under the meal key lets setChooseTab show
                                // the refreshed dishes on later tab or day switches.
                                if(isToday){
                                    if(dietPlanData != null)
                                        dietPlanData.put(""+meal,itemDtoList);
                                }else{
                                    if(tomorrowPlanData != null){
                                        tomorrowPlanData.put(""+meal,itemDtoList);
                                    }
                                }


                                mItemAdapter = new MenuItemAdapter();
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(DietPlanSuggestHolder.this.getContext()));
                                mRecyclerView.setAdapter(mItemAdapter);
                            }
                        }

                        @Override
                        protected void responseOnError(int code, String msg) {

                            // On error only the spin stops; the dishes already shown stay.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                if (rotate != null) {
                                    changeImageView.clearAnimation();
                                }
                            }, 500);
                        }
                    }));

        }

        /**
         * 饮食菜单
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.name_textview)
            TextView mNameTv;

            @BindView(R.id.cals_textview)
            TextView mCalsTv;

            @BindView(R.id.item_layout)
            RelativeLayout mItemLayout;

            public ItemViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Reads the holder's itemDtoList on every call, so reassigning that field and notifying is
         * enough to change what is shown.
         */
        class MenuItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_diet_suggest_item, parent, false));
            }

            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                // dto is captured by the click lambda below.
                DietPlanItemDto dto = itemDtoList.get(position);
                holder.mNameTv.setText(dto.getName());
                // The calorie value is followed by the unit text for kilocalories.
                holder.mCalsTv.setText(dto.getCalorie() + "千卡");

                holder.mItemLayout.setOnClickListener(view -> {
                    // Rows without a detail url do nothing on tap.
                    if (!StringUtils.isEmpty(dto.getDietUrl())) {
                        WebViewActivity.launchDietDetailActivity(getContext(), dto.getDietUrl(), false);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return itemDtoList.size();
            }
        }
    }

    /**
     * Stores the meal code as text under CONFIG_H5_MEAL_TIME; code 4, for example, is saved as
     * "4".
     */
    private void saveH5MealTime(int position) {
        ApplicationEx.getInstance().setAppConfig(CONFIG_H5_MEAL_TIME, String.valueOf(position));
    }
}
