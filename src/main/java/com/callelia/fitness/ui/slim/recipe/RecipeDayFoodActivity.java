/*
 * Detail screen for a single dish, passed in as the serializable "dailyRecipe" extra. init sets
 * the title and loads the image from a fixed host prefix plus the dish's image path. It then fills
 * five optional sections: ingredients (from the slim DAO), calories, practice, remind and tips.
 * Each section has a title layout and a content view that are shown or hidden together, depending
 * on whether that section has data. The back button finishes the activity, and onResume and
 * onPause report page start and end events to MobclickAgent.
 */
package com.callelia.fitness.ui.slim.recipe;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.DailyIngredientsModel;
import com.callelia.fitness.db.DailyRecipeModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RecipeDayFoodActivity extends BaseActivity implements View.OnClickListener {

    private TextView       mBackButton;
    private TextView       mTitleTextView;
    private ImageView      mFoodImageView;

    /**
     * Each section below pairs a title layout with a content view, and init always sets both to
     * the same visibility.
     */
    private LinearLayout   mCalorieTitle;
    private TextView       mCalorieTextView;

    private LinearLayout   mMaterialsTitle;
    private LinearLayout   mMaterialsLayout;

    private LinearLayout   mPracticeTitle;
    private TextView       mPracticeTextView;

    private LinearLayout   mRemindTitle;
    private TextView       mRemindTextView;

    private LinearLayout   mTipsTitle;
    private TextView       mTipsTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_food);

        /**
         * find view
         * */
        findViewById();
        /**
         * set listener
         * */
        setListener();
        /**
         * init data
         * */
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("瘦身大餐每餐详细页");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("瘦身大餐每餐详细页");
        MobclickAgent.onPause(this);
    }

    /**
     * void findViewById()
     * <p/>
     * 方法用途: 1、获取界面Id<br/>
     * <p/>
     * 操作流程: 1、添加对应的类型名称变量 2、findViewById<br/>
     * <p/>
     */
    private void findViewById() {

        mBackButton = (TextView) findViewById(R.id.menu_food_back_button);
        // The back button is made visible here whatever its default in the layout XML.
        mBackButton.setVisibility(View.VISIBLE);
        mTitleTextView = (TextView) findViewById(R.id.menu_food_title_textView);
        mFoodImageView = (ImageView) findViewById(R.id.menu_food_image);

        mCalorieTitle = (LinearLayout) findViewById(R.id.menu_food_calorie_title);
        mCalorieTextView = (TextView) findViewById(R.id.menu_food_calorie_textview);

        mMaterialsTitle = (LinearLayout) findViewById(R.id.menu_food_materials_title);
        mMaterialsLayout = (LinearLayout) findViewById(R.id.menu_food_materials_layout);

        mPracticeTitle = (LinearLayout) findViewById(R.id.menu_food_practice_title);
        mPracticeTextView = (TextView) findViewById(R.id.menu_food_practice_textview);

        mRemindTitle = (LinearLayout) findViewById(R.id.menu_food_remind_title);
        mRemindTextView = (TextView) findViewById(R.id.menu_food_remind_textview);
        
        mTipsTitle = (LinearLayout) findViewById(R.id.menu_food_tips_title);
        mTipsTextView = (TextView) findViewById(R.id.menu_food_tips_textview);

    }

    /**
     * void setListener()<br>
     * <p/>
     * 方法用途: 设置了onclick监听<br>
     * <p/>
     * 操作流程: 1、如果有其他控件需要添加监听，在此设置<br>
     */
    private void setListener() {

        mBackButton.setOnClickListener(this);

    }

    /**
     * void init()
     * <p/>
     * 方法用途: 初始化数据
     */
    private void init() {
        Bundle bundle = getIntent().getExtras();

        // Without extras nothing is filled in, and every view keeps the state defined in the
        // layout XML.
        if (bundle != null) {
            // The key must match the one the launching screen puts in the intent, and the extra
            // must be a DailyRecipeModel.
            DailyRecipeModel dailyRecipeModel = (DailyRecipeModel) bundle.getSerializable("dailyRecipe");
            mTitleTextView.setText(dailyRecipeModel.getFoodName());
            // The image path is appended directly to the host prefix, so it is expected to begin
            // with its own leading slash.
            GlideUtil.loadBanners(this, "http://files.example" + dailyRecipeModel.getImageUrl(), mFoodImageView);

            List<DailyIngredientsModel> dailyIngredients = applicationEx.getUserDaoHelper().getSlimDao()
                    .getAllDailyIngredients(dailyRecipeModel);
            // A null or empty ingredient list hides both the ingredients title and its container
            // rather than leaving an empty header on screen.
            if (dailyIngredients != null && dailyIngredients.size() > 0) {
                mMaterialsTitle.setVisibility(View.VISIBLE);
                mMaterialsLayout.setVisibility(View.VISIBLE);
                for (DailyIngredientsModel dailyIngredientsModel : dailyIngredients) {
                    // A null parent means each row's XML root layout parameters are dropped, and
                    // addView assigns default ones.
                    View foodItemView = getLayoutInflater().inflate(R.layout.view_menu_food_materials, null);
                    TextView materialsName = (TextView) foodItemView.findViewById(R.id.menu_food_materials_name);
                    TextView materialsWeight = (TextView) foodItemView.findViewById(R.id.menu_food_materials_weight);

                    materialsName.setText(dailyIngredientsModel.getIngredientsName());
                    materialsWeight.setText(dailyIngredientsModel.getWeight());

                    mMaterialsLayout.addView(foodItemView);
                }
            } else {
                mMaterialsTitle.setVisibility(View.GONE);
                mMaterialsLayout.setVisibility(View.GONE);
            }

            // Only a positive calorie value shows the calorie section; zero or a negative value
            // hides it.
            if (dailyRecipeModel.getCalorie() > 0) {
                mCalorieTitle.setVisibility(View.VISIBLE);
                mCalorieTextView.setVisibility(View.VISIBLE);
                // DoubleUtil.round is called with 2 as its second argument, and the empty-string
                // prefix makes its result a string, so setText receives text rather than an int
                // resource id.
                mCalorieTextView.setText(""
                        + DoubleUtil.round(Double.valueOf(dailyRecipeModel.getCalorie()), 2));
            } else {
                mCalorieTitle.setVisibility(View.GONE);
                mCalorieTextView.setVisibility(View.GONE);
            }

            // Practice, remind and tips follow the same rule: text that StringUtils.isEmpty
            // rejects hides both the section title and its text view.
            if (!StringUtils.isEmpty(dailyRecipeModel.getPractice())) {
                mPracticeTitle.setVisibility(View.VISIBLE);
                mPracticeTextView.setVisibility(View.VISIBLE);
                mPracticeTextView.setText(dailyRecipeModel.getPractice());
            } else {
                mPracticeTitle.setVisibility(View.GONE);
                mPracticeTextView.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(dailyRecipeModel.getRemind())) {
                mRemindTitle.setVisibility(View.VISIBLE);
                mRemindTextView.setVisibility(View.VISIBLE);
                mRemindTextView.setText(dailyRecipeModel.getRemind());
            } else {
                mRemindTitle.setVisibility(View.GONE);
                mRemindTextView.setVisibility(View.GONE);
            }
            
            if (!StringUtils.isEmpty(dailyRecipeModel.getTips())) {
                mTipsTitle.setVisibility(View.VISIBLE);
                mTipsTextView.setVisibility(View.VISIBLE);
                mTipsTextView.setText(dailyRecipeModel.getTips());
            } else {
                mTipsTitle.setVisibility(View.GONE);
                mTipsTextView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 方法用途: 判断点击哪个控件<br>
     * <p/>
     * 操作流程: 1、如果有未处理的控件，作相应处理<br>
     * <p/>
     */
    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so every other id falls through
        // to the default case and does nothing.
        switch (v.getId()) {
            case R.id.menu_food_back_button:
                finish();
                break;
            default:
                break;
        }
    }
}
