/*
 * Shows one food's details: the food name, an energy figure that counts up, and a row for each
 * nutrient (carbohydrate, fat, protein and cellulose) in grams. Data arrives in the launch bundle
 * built by `launchActivity` and is read in `init(Bundle)`, which then fills the header and the
 * nutrient rows. Tapping the add button opens a bottom popup holding a `DietRecordView` for the
 * chosen meal. When an "add_food" event arrives on the RxBus, the popup is dismissed and the
 * screen closes. A Handler-driven runnable drives the count-up and shares the `dynamicCal`,
 * `diffCal` and `mTargetCals` fields with `init()`.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.ItemNutrientV4VO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.DietRecordView;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;

import java.util.ArrayList;
import java.util.List;

public class FoodInfoActivity extends BaseActivity implements View.OnClickListener {

    public static final String COURSE_KEY = "FitNutrientV4VO";

    TextView mFoofNameTv;
    TextView mCourseCalTv;
    LinearLayout nutrientLayout;
    TextView textAdd;

    /**
     * The rounded whole-number target of the count-up animation.
     */
    private double mTargetCals;

    private CommonBottomUpPopwindow commonBottomUpPopwindow;

    private DietRecordView dietRecordView;

    public FitNutrientV4VO fitNutrientVO;
    private List<ItemNutrientV4VO> nutrientList = new ArrayList<>();

    private int mealTime; // 添加饮食的类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_courseinfo;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("轻加");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Registration happens before the bundle check, so the unregister calls in `finish` and
        // `onDestroy` still match it when the screen exits early.
        RxBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, the screen keeps its layout defaults and shows no nutrient rows.
        if(bundle == null)
            return;

        fitNutrientVO = bundle.getParcelable(COURSE_KEY);
        mealTime = bundle.getInt("KEY_MEAL_TIME", 0);

        init();

        initNutrientList();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Rebuilds the list as four entries in a fixed order. When no food data is present, the list
     * stays empty and no rows are added.
     */
    private void initNutrientList() {
        if(fitNutrientVO != null) {
            nutrientList.clear();
            ItemNutrientV4VO carbohydrate = new ItemNutrientV4VO();
            carbohydrate.setNutrient(getString(R.string.carbohydrate));
            carbohydrate.setCalories(fitNutrientVO.getCarbohydrate());

            ItemNutrientV4VO fat = new ItemNutrientV4VO();
            fat.setNutrient(getString(R.string.fat));
            fat.setCalories(fitNutrientVO.getFat());

            ItemNutrientV4VO protein = new ItemNutrientV4VO();
            protein.setNutrient(getString(R.string.protein));
            protein.setCalories(fitNutrientVO.getProtein());

            ItemNutrientV4VO cellulose = new ItemNutrientV4VO();
            cellulose.setNutrient(getString(R.string.cellulose));
            cellulose.setCalories(fitNutrientVO.getCellulose());

            nutrientList.add(carbohydrate);
            nutrientList.add(fat);
            nutrientList.add(protein);
            nutrientList.add(cellulose);
        }


        if(Utils.isListEmpty(nutrientList))
            return;

        int size = nutrientList.size();
        for (int i = 0; i < size; i++) {
            ItemNutrientV4VO nutrientV4VO = nutrientList.get(i);
            // Each row is inflated with `attachToRoot` false and then added explicitly, so the
            // parent's layout params still apply.
            View rootView = getLayoutInflater().inflate(R.layout.view_food_item, nutrientLayout, false);
            TextView nutrientNameTv = rootView.findViewById(R.id.food_item_name_tv);
            TextView nutridentAmountTv = rootView.findViewById(R.id.food_item_amount_tv);
            // The label shows the nutrient name followed by a grams suffix in Chinese.
            nutrientNameTv.setText(String.format("%s (克)", nutrientV4VO.getNutrient()));
            nutridentAmountTv.setText(nutrientV4VO.getCalories());
            nutrientLayout.addView(rootView);
        }
    }

    /**
     * `diffCal` is the step added on each tick, and `dynamicCal` is the value shown so far.
     */
    double diffCal = 0;
    double dynamicCal = 0;
    private Handler updateCalstHandler = new Handler();

    private void init() {
        mTitleBar.setTitleMainText(fitNutrientVO.getFoodname());
        this.mTargetCals = DoubleUtil.round(fitNutrientVO.getCalories(), 0).intValue();
        // Splits the target into about 30 steps. For example, a 300-calorie target gives a step of
        // 10, so about 30 ticks run 10 ms apart. A target of 0 gives a step of 0, and the first
        // tick goes straight to the else branch and shows 0.
        diffCal = mTargetCals / 30;

        updateCalstHandler.post(updateCalsRunnable);
        // The final value is written here at once, but the posted runnable runs after `init`
        // returns and overwrites it with the count-up.
        mCourseCalTv.setText(String.valueOf(DoubleUtil.round(fitNutrientVO.getCalories(), 0).intValue()));
        mFoofNameTv.setText("每" + fitNutrientVO.getUnit() + fitNutrientVO.getFoodname() + "热量为:");
        textAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_add) {
            showDietRecordPopwindow();
        }
    }

    @Override
    public void finish() {
        if (updateCalstHandler != null) {
            // Stops pending ticks so the runnable no longer updates the text view once the screen
            // is closing.
            updateCalstHandler.removeCallbacksAndMessages(null);
        }
        RxBus.getDefault().unregister(this);
        super.finish();
    }

    /**
     * The popup and its view are created on the first tap only. After that they are reused, and
     * `bindData` refreshes them with the current food each time.
     */
    public void showDietRecordPopwindow() {
        if(commonBottomUpPopwindow == null) {
            dietRecordView = new DietRecordView(this);
            dietRecordView.initMealTime(mealTime);
            commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(this, dietRecordView);
        }

        dietRecordView.bindData(fitNutrientVO);

        commonBottomUpPopwindow.showAtLocation(textAdd, Gravity.CENTER, 0, 0);
    }

    /**
     * Reacts to RxBus events of this type tagged "add_food": it hides the popup, if one was
     * opened, and closes the screen.
     */
    @RxBusReact(clazz = FitNutrientV4VO.class, tag = "add_food")
    public void addFood(FitNutrientV4VO fitNutrientVO, String foodName) {
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.dismiss();
        }

        finish();
    }

    Runnable updateCalsRunnable = new Runnable() {
        @Override
        public void run() {
            //逐步递增显示的热量，直到目标值
            if (dynamicCal < mTargetCals) {
                // Adds one step per tick and reposts itself after 10 ms. The last step can
                // overshoot the target, for example to 99.99 or 103.3 when the target is 100.
                dynamicCal += diffCal;
                mCourseCalTv.setText(String.valueOf(DoubleUtil.round(dynamicCal, 0).intValue()));
                updateCalstHandler.postDelayed(this, 10);
            } else {
                // Writes the exact rounded target, so any overshoot from the last step never stays
                // on screen.
                mCourseCalTv.setText(String.valueOf(DoubleUtil.round(mTargetCals, 0).intValue()));
                updateCalstHandler.removeCallbacks(this);
            }
        }

    };

    /**
     * The bundle keys here must match the ones read in `init(Bundle)`. `mealTime` is passed on to
     * the popup's `DietRecordView`.
     */
    public static void launchActivity(Context context, FitNutrientV4VO fitNutrientVO, int mealTime) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(COURSE_KEY, fitNutrientVO);
        bundle.putInt("KEY_MEAL_TIME", mealTime);
        Utils.jumpUI(context, FoodInfoActivity.class, bundle);
    }

}
