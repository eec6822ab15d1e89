/*
 * Shows one food's rounded calorie count and four nutrient rows, built from a FitNutrientV4VO
 * taken from the launch bundle. init() binds the views, posts a runnable that counts the calorie
 * figure up from zero, and fills the nutrient layout. The add button opens a reused bottom popup
 * holding a DietRecordView. An RxBus event tagged "add_food" closes the popup and the screen. The
 * activity registers on RxBus in init and unregisters in both finish() and onDestroy().
 */
package com.callelia.fitness.qingplus.thin.diet;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.diet.dto.FitNutrientV4VO;
import com.callelia.fitness.qingplus.thin.diet.dto.ItemNutrientV4VO;
import com.callelia.fitness.qingplus.widget.DietRecordView;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;

import java.util.ArrayList;
import java.util.List;

public class CourseInfoActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.act_courseInfo_name_tv)
    TextView mFoofNameTv;

    //标题
    @BindView(R.id.act_courseinfo_title_tv)
    TextView mTitleTv;

    //返回按钮
    @BindView(R.id.title_left)
    TextView mBackBtn;

    //热量
    @BindView(R.id.act_courseInfo_cal_tv)
    TextView mCourseCalTv;

    //营养素列表
    @BindView(R.id.act_courseInfo_food_layout)
    LinearLayout nutrientLayout;

    @BindView(R.id.text_add)
    TextView textAdd;

    /**
     * Cleared and refilled from fitNutrientVO in initNutrientList, so it holds at most the four
     * nutrient entries.
     */
    private List<ItemNutrientV4VO> nutrientList =new ArrayList<>();

    public static final String INTENT_KEY = "tag";
    public static final String INTENT_FROM_CENTER = "center";
    public static final String INTENT_FROM_RECIPE = "recipe";
    private String from;
    public FitNutrientV4VO fitNutrientVO;
    /**
     * Must equal the literal key that launchActivity writes into the bundle, or getParcelable
     * returns null.
     */
    public static final String COURSE_KEY = "FitNutrientV4VO";

    private CommonBottomUpPopwindow commonBottomUpPopwindow;
    private DietRecordView dietRecordView; //饮食记录页面

    /**
     * Whole-number calorie target the counter climbs to; diffCal is one thirtieth of it and
     * dynamicCal is the value currently shown.
     */
    private double mTargetCals;
    double diffCal = 0;
    double dynamicCal = 0;

    private Handler updateCalstHandler = new Handler();
    /**
     * Each tick adds diffCal and reposts itself after 10 ms until the target is reached, then
     * shows the exact rounded target and stops. With a target of 250, diffCal is about 8.33, so
     * the text reads 8, 17, 25 and so on, landing on 250 after about 30 ticks. A target of 0 skips
     * straight to the else branch and shows 0.
     */
    Runnable updateCalsRunnable = new Runnable() {
        @Override
        public void run() {
            if(dynamicCal < mTargetCals) {
                dynamicCal = dynamicCal + diffCal;
                mCourseCalTv.setText("" + DoubleUtil.round(dynamicCal,0).intValue());
                updateCalstHandler.postDelayed(updateCalsRunnable, 10);
            }else {
                mCourseCalTv.setText(String.valueOf(DoubleUtil.round(mTargetCals,0).intValue()));
                updateCalstHandler.removeCallbacks(updateCalsRunnable);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_courseinfo;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        Bundle bundle = this.getIntent().getExtras();
        // Without extras nothing is bound, no listeners are set and the views stay empty.
        if (bundle != null) {
            fitNutrientVO = bundle.getParcelable(COURSE_KEY);
            init();
            initNutrientList();
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initNutrientList() {
        if (fitNutrientVO!=null){
            nutrientList.clear();
            ItemNutrientV4VO item1 = new ItemNutrientV4VO();
            item1.setNutrient("碳水化合物");
            item1.setCalories(fitNutrientVO.getCarbohydrate());
            ItemNutrientV4VO item2 = new ItemNutrientV4VO();
            item2.setNutrient("脂肪");
            item2.setCalories(fitNutrientVO.getFat());
            ItemNutrientV4VO item3 = new ItemNutrientV4VO();
            item3.setNutrient("蛋白质");
            item3.setCalories(fitNutrientVO.getProtein());
            ItemNutrientV4VO item4 = new ItemNutrientV4VO();
            item4.setNutrient("纤维素");
            item4.setCalories(fitNutrientVO.getCellulose());
            nutrientList.add(item1);
            nutrientList.add(item2);
            nutrientList.add(item3);
            nutrientList.add(item4);
        }
        int size;
        if(!Utils.isListEmpty(nutrientList)) {
            size = nutrientList.size();
        }else{
            return;
        }
        if (size>0){
            for (int i = 0;i<size;i++){
                ItemNutrientV4VO item = nutrientList.get(i);
                // Passing the parent with attachToRoot false gives the row the parent's layout
                // params without attaching it, so the addView below adds it exactly once.
                View view = getLayoutInflater().inflate(R.layout.view_food_item, nutrientLayout, false);
                TextView name = (TextView) view.findViewById(R.id.food_item_name_tv);
                TextView amout = (TextView) view.findViewById(R.id.food_item_amount_tv);
                // Each label shows the nutrient name followed by the gram unit.
                name.setText(String.format("%s (克)",item.getNutrient()));
                amout.setText(item.getCalories());
                nutrientLayout.addView(view);
            }

        }
    }

    private void init() {
        mTitleTv.setText(fitNutrientVO.getFoodname());
        mBackBtn.setOnClickListener(this);

        // The calories are rounded and truncated to an int before dividing, so the counting steps
        // work from a whole number.
        mTargetCals = DoubleUtil.round(fitNutrientVO.getCalories(), 0).intValue();

        diffCal = mTargetCals / 30;

        // post only queues the runnable, so the setText below runs first and the animation then
        // overwrites it starting from diffCal.
        updateCalstHandler.post(updateCalsRunnable);

        mCourseCalTv.setText("" + DoubleUtil.round(fitNutrientVO.getCalories(), 0).intValue());
        // Builds a "per unit, food name, calories" caption from the unit and food name.
        mFoofNameTv.setText("每" + fitNutrientVO.getUnit() + fitNutrientVO.getFoodname() + "热量为:");
        textAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left:
                finish();
                break;

            case R.id.text_add:
                showDietRecordPopwindow();
                break;

        }

    }

    /**
     * Dropping every pending callback stops the counter from reposting and updating the view after
     * the screen closes.
     */
    @Override
    public void finish() {
        if(updateCalstHandler!=null){
            updateCalstHandler.removeCallbacksAndMessages(null);
        }
        RxBus.getDefault().unregister(this);
        super.finish();
    }

    /**
     * The popup and its DietRecordView are created on the first click and reused; bindData runs on
     * every click so the view always shows the current fitNutrientVO.
     */
    public void showDietRecordPopwindow(){
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493316");

        if (commonBottomUpPopwindow == null) {
            dietRecordView = new DietRecordView(this);
            commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(this, dietRecordView);
        }
        dietRecordView.bindData(fitNutrientVO);
        commonBottomUpPopwindow.showAtLocation(textAdd, Gravity.CENTER,0,0);

    }
    /**
     * Triggered by an RxBus post of a FitNutrientV4VO tagged "add_food"; the received object
     * shadows the field and is not used. The popup is dismissed before finish() so its window does
     * not outlive the activity.
     */
    @RxBusReact(clazz = FitNutrientV4VO.class, tag = "add_food")
    public void addFood(FitNutrientV4VO fitNutrientVO, String tag) {
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.dismiss();
        }
        finish();
    }

    /**
     * Wraps the item under the key that init reads back as COURSE_KEY and starts this activity
     * through Utils.jumpUI.
     */
    public static void launchActivity(Context context, FitNutrientV4VO fitNutrientVO){
        Bundle bundle = new Bundle();
        bundle.putParcelable("FitNutrientV4VO", fitNutrientVO);
        Utils.jumpUI(context, CourseInfoActivity.class, bundle);
    }
}
