/*
 * Screen listing the ingredients of one recipe day, grouped into breakfast, lunch and dinner
 * sections. onCreate binds the views and hides the nutrition block, wires the back button, then
 * runs init. init reads the "today" extra, loads the user's day task through the slim DAO, and
 * picks today's or tomorrow's recipe day as the lookup key. It then queries the recipes for meal
 * types 1, 2 and 3. For each recipe, initDailyRecipeLayout appends a red title line and one
 * inflated row per ingredient to the matching meal layout.
 */
package com.callelia.fitness.ui.slim.recipe;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DailyIngredientsModel;
import com.callelia.fitness.db.DailyRecipeModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.main.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class IngredientsListActivity extends BaseActivity implements View.OnClickListener {

    private TextView       mBackButton;

    private LinearLayout   mIngredientsListBreakfastLayout;
    private LinearLayout   mIngredientsListLunchLayout;
    private LinearLayout   mIngredientsListDinnerLayout;
    private LinearLayout   mIngredientsListNutritionLayout;
    private LinearLayout   mIngredientsListNutritionWhiteLayout;
    private TextView       mIngredientsListNutritiontextView;

    /**
     * Decimal string form of the chosen recipe day, used as the key for getDailyRecipe; for
     * example, day 7 becomes "7".
     */
    private String         typeAndDay;

    private UserDayTaskModel userDayTask;
    private ISlimDao         slimDao;
    /**
     * Stays false when the activity was started without extras, so the screen then shows
     * tomorrow's recipe day.
     */
    private boolean today;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingredients_list);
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
        // The page name passed here must match the one passed to onPageEnd in onPause, so that the
        // start and end events pair up.
        MobclickAgent.onPageStart("瘦身大餐食材清单页");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("瘦身大餐食材清单页");
        MobclickAgent.onPause(this);
    }

    private void findViewById() {
        mBackButton = (TextView) findViewById(R.id.ingredients_list_back_button);
        mIngredientsListBreakfastLayout = (LinearLayout) findViewById(R.id.ingredients_list_breakfast_layout);
        mIngredientsListLunchLayout = (LinearLayout) findViewById(R.id.ingredients_list_lunch_layout);
        mIngredientsListDinnerLayout = (LinearLayout) findViewById(R.id.ingredients_list_dinner_layout);
        mIngredientsListNutritionLayout = (LinearLayout) findViewById(R.id.ingredients_list_nutrition_layout);
        mIngredientsListNutritionWhiteLayout = (LinearLayout) findViewById(R.id.ingredients_list_nutrition_white_layout);
        mIngredientsListNutritiontextView = (TextView) findViewById(R.id.ingredients_list_nutrition_textview);
        //隐藏营养表
        mIngredientsListNutritiontextView.setVisibility(View.GONE);
        mIngredientsListNutritionLayout.setVisibility(View.GONE);
        mIngredientsListNutritionWhiteLayout.setVisibility(View.GONE);
    }

    /**
     * void setListener()
     * <p/>
     * 方法用途: 设置了onclick监听
     * <p/>
     * 操作流程: 1、如果有其他控件需要添加监听，在此设置
     */
    private void setListener() {
        mBackButton.setOnClickListener(this);
    }

    /**
     * void init()
     * <p/>
     * 方法用途: 初始化时完成的动作
     */
    private void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getBoolean returns false when the key is absent, which also selects
            // tomorrow's day.
            today = bundle.getBoolean("today");
        }

        // slimDao is stored in a field because initDailyRecipeLayout uses it for ingredient
        // lookups, so it must be set before the layouts are built.
        slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        userDayTask = slimDao.getUserDayTask(applicationEx);

        if (today) {
            // Concatenating with the empty string turns the numeric day into its decimal string.
            typeAndDay = "" + userDayTask.getRecipeDay();
        } else {
            typeAndDay = "" + userDayTask.getRecipeTomorrowDay();
        }

        // Meal types 1, 2 and 3 are paired with the breakfast, lunch and dinner layouts in the
        // calls below; changing a code here means changing the matching layout argument too.
        List<DailyRecipeModel> dailyBreakfastRecipes = slimDao.getDailyRecipe(typeAndDay, 1);
        List<DailyRecipeModel> dailyLunchRecipes = slimDao.getDailyRecipe(typeAndDay, 2);
        List<DailyRecipeModel> dailyDinnerRecipes = slimDao.getDailyRecipe(typeAndDay, 3);

        initDailyRecipeLayout(dailyBreakfastRecipes, mIngredientsListBreakfastLayout);
        initDailyRecipeLayout(dailyLunchRecipes, mIngredientsListLunchLayout);
        initDailyRecipeLayout(dailyDinnerRecipes, mIngredientsListDinnerLayout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ingredients_list_back_button:
                finish();
                break;

            default:
                break;
        }

    }

    /**
     * Appends views to the given layout and never clears it, so each call adds to whatever the
     * layout already holds; init calls it once per meal.
     */
    private void initDailyRecipeLayout(List<DailyRecipeModel> dailyRecipes, LinearLayout layout) {
        for (DailyRecipeModel dailyRecipeModel : dailyRecipes) {

            TextView textView = new TextView(IngredientsListActivity.this);
            textView.setText(dailyRecipeModel.getFoodName());
            // Text size is in scaled pixels; the top padding of 30 pixels separates each recipe
            // title from the rows above it.
            textView.setTextSize(15);
            textView.setTextColor(getResources().getColor(R.color.red));
            textView.setPadding(0, 30, 0, 0);
            layout.addView(textView);

            List<DailyIngredientsModel> dailyIngredients = slimDao.getAllDailyIngredients(dailyRecipeModel);

            // A recipe with no ingredients still keeps its title line; only the ingredient rows
            // are skipped.
            if (dailyIngredients == null || dailyIngredients.size() <= 0) {
                continue;
            }

            for (DailyIngredientsModel dailyIngredientsModel : dailyIngredients) {
                // Inflating with a null parent means the row's root layout parameters from XML are
                // not applied, and addView gives it default parameters.
                View foodItemView = getLayoutInflater().inflate(R.layout.view_menu_food_materials, null);
                TextView materialsName = (TextView) foodItemView.findViewById(R.id.menu_food_materials_name);
                TextView materialsWeight = (TextView) foodItemView.findViewById(R.id.menu_food_materials_weight);

                materialsName.setText(dailyIngredientsModel.getIngredientsName());
                materialsWeight.setText(dailyIngredientsModel.getWeight());

                layout.addView(foodItemView);
            }
        }

    }
}
