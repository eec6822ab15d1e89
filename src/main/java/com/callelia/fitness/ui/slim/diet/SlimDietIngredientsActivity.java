/*
 * Shows a diet plan's meals for one day in four sections: breakfast, lunch, dinner and snacks.
 * Each section lists food rows, and rows that have ingredients also list them with their weights.
 * The plan arrives as a serialized extra, and init draws the plan's current day through addMeals.
 * addMeals sorts the day's entries into groups, and addFood builds the rows for each group,
 * calling addIngredient and creatLineView. When isShowAll is set, a date gallery lets the user
 * pick other days; each picked day is loaded once on a background thread and cached in
 * dailyDietMap, so going back to it redraws without a query.
 */
package com.callelia.fitness.ui.slim.diet;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.slim.IDietDao;
import com.callelia.fitness.db.DailyDietModel;
import com.callelia.fitness.db.DietIngredientsModel;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.slim.view.DietDateSelectGallery;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SlimDietIngredientsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left)
    TextView titleLeft;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.date_select_gallery)
    DietDateSelectGallery gallery;

    @BindView(R.id.gallery_lineview)
    View galleryLineView;

    @BindView(R.id.snacks_layout)
    RelativeLayout snacksLayout;

    @BindView(R.id.breakfast_food_layout)
    LinearLayout breakfastFoodLayout;

    @BindView(R.id.lunch_food_layout)
    LinearLayout lunchFoodLayout;

    @BindView(R.id.dinner_food_layout)
    LinearLayout dinnerFoodLayout;

    @BindView(R.id.snacks_food_layout)
    LinearLayout snacksFoodLayout;

    private LayoutInflater inflate;
    private String dietType;
    private DietPlanModel dietPlanModel;
    private IDietDao dietDao;
    /**
     * Plan day shown at launch, read from the plan's eat day; when isShowAll is off, every meal
     * lookup is made relative to this day.
     */
    private int today;
    /**
     * Day currently drawn; onDayChecked compares against it, so picking the day already on screen
     * does nothing.
     */
    private int checkedDay;
    /**
     * Maps a day number to that day's entries with their ingredients attached; in gallery mode it
     * is seeded with today's list, and previewDiet adds each day it loads.
     */
    private ArrayMap<Integer, List<DailyDietModel>> dailyDietMap = new ArrayMap<>();
    /**
     * True shows the gallery and groups the given list by meal code; false hides the gallery and
     * queries each meal separately through the dao.
     */
    boolean isShowAll;

    /**
     * Divider thickness, 0.5dp converted to pixels once in init.
     */
    private int lineHeight;
    /**
     * Width and height in pixels (50dp) given to the image of the first row in each section.
     */
    private int nameHeight;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_slimdiet_ingredients;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        super.init(savedInstanceState);
        // Must be set before addMeals runs below, because addFood and addIngredient inflate every
        // row with it.
        inflate = LayoutInflater.from(this);

        lineHeight = DisplayUtils.dip2px(this, 0.5f);
        nameHeight = DisplayUtils.dip2px(this, 50);
        setListener();
        // Without extras or a plan, none of the fields below are set and the layout stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            isShowAll = bundle.getBoolean("isShowAll", false);
            dietPlanModel = (DietPlanModel) bundle.getSerializable("dietPlanModel");
            if (dietPlanModel != null) {
                today = dietPlanModel.getEatDay();
                dietType = dietPlanModel.getType();
                titleText.setText(dietPlanModel.getName());
                // Today's list is drawn before the gallery is set up, so the first screen does not
                // wait for a day to be picked.
                addMeals(dietPlanModel.getTodayDietList());
                if (isShowAll) {
                    checkedDay = today;
                    // Caching today's list lets a later pick of this day redraw from memory
                    // instead of querying.
                    dailyDietMap.put(today, dietPlanModel.getTodayDietList());
                    gallery.setVisibility(View.VISIBLE);
                    galleryLineView.setVisibility(View.VISIBLE);
                    // checkedDay already equals today at this point, so if the gallery reports
                    // today, onDayChecked ignores it.
                    gallery.setOnDayCheckedListener(onDayCheckedListener);
                    gallery.setToday(today)
                            .setTotalDay(dietPlanModel.getTotalDay());
                } else {

                    gallery.setVisibility(View.GONE);
                    galleryLineView.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setListener() {

        titleLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {

            case R.id.title_left:
                finish();
                break;
        }
    }

    private DietDateSelectGallery.OnDayCheckedListener onDayCheckedListener = new DietDateSelectGallery.OnDayCheckedListener() {
        @Override
        public void onDayChecked(int day) {

            if (checkedDay != day) {

                LogUtil.e("onItemSelected", day + "");
                checkedDay = day;
                // A cached day is redrawn directly; an unseen day goes through the background
                // load, which caches it.
                if (dailyDietMap.containsKey(day)) {

                    addMeals(dailyDietMap.get(day));
                } else {

                    previewDiet(day);
                }
            }
        }
    };

    /**
     * Loads one day off the main thread. It queries on the io scheduler, attaches each entry's
     * ingredients and caches the list, then closes the progress dialog and draws the list on the
     * main thread.
     */
    private void previewDiet(final int checkedDay) {

        showProgressDialog("加载中");
        Observable.create(new Observable.OnSubscribe<List<DailyDietModel>>() {
            @Override
            public void call(Subscriber<? super List<DailyDietModel>> subscriber) {

                // Goes through the lazy getter, so the first load can also be the call that
                // creates the dao.
                IDietDao dietDao = getDietDao();
                // With no dao, null is emitted: the dialog closes and addMeals keeps every section.
                if (dietDao != null) {

                    List<DailyDietModel> qdDailyDietList = dietDao.getDailyDiets(checkedDay);
                    // Each entry costs one extra ingredient query, so a day with 5 entries makes 6
                    // queries in all.
                    for (DailyDietModel dailyDiet : qdDailyDietList) {

                        List<DietIngredientsModel> dietIngredientsModels = dietDao.getDietIngredients(dailyDiet);
                        dailyDiet.setDietIngredientsModels(dietIngredientsModels);
                    }
                    // Cached before it is emitted, so once the load finishes, later picks of this
                    // day take the cached branch in onDayChecked.
                    dailyDietMap.put(checkedDay, qdDailyDietList);
                    subscriber.onNext(qdDailyDietList);
                } else {
                    subscriber.onNext(null);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DailyDietModel>>() {
                    @Override
                    public void call(List<DailyDietModel> qdDailyDietModels) {

                        dismissProgressDialog();
                        addMeals(qdDailyDietModels);
                    }
                });
    }

    /**
     * Creates the dao on first use, and only when the plan exists and its code is not empty; the
     * database name comes from the plan. Otherwise it returns null, and each later call tries to
     * create the dao again while the field is still null.
     */
    private IDietDao getDietDao() {

        if (dietDao == null && !StringUtils.isEmpty(dietPlanModel != null ? dietPlanModel.getCode() : "")) {

            dietDao = applicationEx.getDietDaoHelper(dietPlanModel.getDietDBName()).getDietDao();
        }

        return dietDao;
    }


    /**
     * Redraws all four sections for a day. Null or empty data leaves the views already on screen
     * as they are. In gallery mode the given entries are grouped and any entry whose meal code is
     * not 1 to 4 is dropped. Otherwise each meal is queried from the dao for the meal day the
     * application returns for this plan's name, that meal code and today.
     */
    private void addMeals(List<DailyDietModel> data) {

        if (!Utils.isListEmpty(data)) {

            List<DailyDietModel> breakfastData = new ArrayList<>();
            List<DailyDietModel> lunchData = new ArrayList<>();
            List<DailyDietModel> dinnerData = new ArrayList<>();
            List<DailyDietModel> snacksData = new ArrayList<>();
            // Meal codes: 1 breakfast, 2 lunch, 3 dinner, 4 snacks
            if (isShowAll) {

                int code;
                for (DailyDietModel dailyDietModel : data) {

                    code = dailyDietModel.getMealCode();
                    if (1 == code) {

                        breakfastData.add(dailyDietModel);
                    } else if (2 == code) {

                        lunchData.add(dailyDietModel);
                    } else if (3 == code) {

                        dinnerData.add(dailyDietModel);
                    } else if (4 == code) {

                        snacksData.add(dailyDietModel);
                    }
                }
            } else {

                // These four queries run synchronously on the thread that calls addMeals; from
                // init that is the main thread.
                breakfastData = getDietDao().getDailyDiets(1, applicationEx.getMealDayByMealCode(dietPlanModel.getName(), 1, today));

                lunchData = getDietDao().getDailyDiets(2, applicationEx.getMealDayByMealCode(dietPlanModel.getName(), 2, today));

                dinnerData = getDietDao().getDailyDiets(3, applicationEx.getMealDayByMealCode(dietPlanModel.getName(), 3, today));

                snacksData = getDietDao().getDailyDiets(4, applicationEx.getMealDayByMealCode(dietPlanModel.getName(), 4, today));
            }


            addFood(breakfastFoodLayout, breakfastData);
            addFood(lunchFoodLayout, lunchData);
            addFood(dinnerFoodLayout, dinnerData);
            addFood(snacksFoodLayout, snacksData);

            // Only the snack section is hidden when it ends up empty; breakfast, lunch and dinner
            // stay visible with no rows.
            if (snacksFoodLayout.getChildCount() == 0) {
                snacksLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces a section's children with one row per entry, with a divider between rows but none
     * after the last. Entries with ingredients use the detailed row layout and show their
     * ingredient list, and entries without use the plain layout. An empty list leaves the section
     * with no children.
     */
    private void addFood(LinearLayout rootLayout, List<DailyDietModel> list) {

        rootLayout.removeAllViews();
        int size = list.size();
        // With 3 entries, lastIndex is 2, so dividers follow rows 0 and 1 only.
        int lastIndex = size - 1;
        int margin = DisplayUtils.dip2px(this, 12);

        for (int i = 0; i < size; i++) {

            DailyDietModel vo = list.get(i);
            List<DietIngredientsModel> ingredientsModelList = vo.getDietIngredientsModels();
            boolean isIngredientNull = Utils.isListEmpty(ingredientsModelList);

            View foodView = inflate.inflate(!isIngredientNull ? R.layout.view_ingredients_foods_item : R.layout.view_ingredients_foods_wm_item, null, false);
            ImageView itemImage = (ImageView) foodView.findViewById(R.id.item_img);
            TextView nameText = (TextView) foodView.findViewById(R.id.name_text);

            // foodViewClickListener reads this tag to know which entry was tapped.
            foodView.setTag(vo);
            foodView.setOnClickListener(foodViewClickListener);

            GlideUtil.loadCropSquare(this, vo.getIconUrl(), itemImage);

            nameText.setText(vo.getFoodName());
            rootLayout.addView(foodView);
            if (!isIngredientNull) {

                // Only the first row's image is resized. The detailed layout needs RelativeLayout
                // params and the plain layout needs LinearLayout params, matching the image's
                // parent in each.
                if (i == 0) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(nameHeight, nameHeight);
                    params.setMargins(0, margin, margin, DisplayUtils.dip2px(this, 20));
                    itemImage.setLayoutParams(params);
                }

                LinearLayout ingredientListLayout = (LinearLayout) foodView.findViewById(R.id.food_ingredient_list_layout);
                ingredientListLayout.setVisibility(View.VISIBLE);
                addIngredient(ingredientListLayout, ingredientsModelList);
            } else {

                if (i == 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(nameHeight, nameHeight);
                    params.setMargins(0, DisplayUtils.dip2px(this, 4), margin, margin);
                    itemImage.setLayoutParams(params);
                }
            }

            if (i != lastIndex) {

                rootLayout.addView(creatLineView());
            }
        }
    }

    /**
     * Shared by every food row; it opens the recipe screen for the entry stored in the row's tag
     * and ignores views whose tag is not a DailyDietModel.
     */
    private View.OnClickListener foodViewClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {

            Object obj = v.getTag();
            if(obj != null && obj instanceof DailyDietModel){

                RecipeDayFoodActivity.launchActivity(v.getContext(), (DailyDietModel) obj);
            }
        }
    };

    /**
     * Fills one entry's ingredient list with a name and weight row per ingredient and dividers
     * between rows; a null or empty list leaves it cleared.
     */
    private void addIngredient(LinearLayout rootLayout, List<DietIngredientsModel> list) {

        rootLayout.removeAllViews();
        if (!Utils.isListEmpty(list)) {

            int size = list.size();
            int lastIndex = size - 1;
            for (int i = 0; i < list.size(); i++) {
                DietIngredientsModel ingredients = list.get(i);
                View itemView = inflate.inflate(R.layout.view_ingredients_foods_detail_item, null, false);
                // Width is set explicitly because inflating with a null parent drops the layout
                // params of the item's root view.
                itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                TextView itemNameText = (TextView) itemView.findViewById(R.id.item_name_text);
                TextView itemWeightText = (TextView) itemView.findViewById(R.id.item_weight_text);
                itemNameText.setText(ingredients.getIngredientsName());
                itemWeightText.setText(ingredients.getWeight());
                rootLayout.addView(itemView);

                if (i != lastIndex) {

                    rootLayout.addView(creatLineView());
                }
            }
        }
    }

    /**
     * A new divider is built on each call, because a view can belong to only one parent.
     */
    private View creatLineView() {

        View line = new View(this);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight));
        line.setBackgroundResource(R.color.v5_line_light_grey);
        return line;
    }

    @Override
    public void onDestroy() {
        gallery.destroy();
        super.onDestroy();
    }

    public static void launchActivity(Context ctx, String dietType, List<DailyDietModel> data) {

        Bundle b = new Bundle();
        b.putString("dietType", dietType);
        b.putSerializable("data", (Serializable) data);
        Utils.jumpUI(ctx, SlimDietIngredientsActivity.class, b);
    }

    /**
     * The bundle keys must match the ones init reads: isShowAll and dietPlanModel.
     */
    public static void launchActivity(Context ctx, DietPlanModel dietPlanModel, boolean isShowAll) {

        Bundle b = new Bundle();
        b.putBoolean("isShowAll", isShowAll);
        b.putSerializable("dietPlanModel", dietPlanModel);
        Utils.jumpUI(ctx, SlimDietIngredientsActivity.class, b);
    }
}
