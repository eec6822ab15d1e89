/*
 * Shows the detail page for one meal's recipe. launchActivity puts a DailyDietModel into a Bundle
 * under "dailyRecipe". init then sizes the header image, works out pixel sizes, attaches
 * listeners, reads the model back and passes it to bindData. bindData fills the text fields,
 * builds the ingredient and alternative-food rows, and hides each section that has no content.
 * lineHeight and itemHeight are set in init before bindData runs, because the row and divider
 * builders read them. A scroll listener fades the title bar in over the first 50dp of scrolling.
 */
package com.callelia.fitness.ui.slim.diet;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.DailyDietModel;
import com.callelia.fitness.db.DietIngredientsModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ObservableScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Description: 每餐食谱详细页
 */
public class RecipeDayFoodActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.menu_food_image)
    ImageView menuFoodImage;
    @BindView(R.id.food_name_text)
    TextView foodNameText;
    @BindView(R.id.food_calorie_text)
    TextView foodCalorieText;
    @BindView(R.id.food_weight_text)
    TextView foodWeightText;
    /**
     * otherFoodLayout receives the alternative-food rows, while otherNameLayout is the wrapper
     * that is shown or hidden as a whole.
     */
    @BindView(R.id.other_food_layout)
    LinearLayout otherFoodLayout;
    @BindView(R.id.other_name_layout)
    LinearLayout otherNameLayout;

    /**
     * Ingredient rows and dividers are added to materialsDetailLayout, while materialsLayout is
     * the outer section that is hidden when the list is empty.
     */
    @BindView(R.id.materials_detail_layout)
    LinearLayout materialsDetailLayout;
    @BindView(R.id.materials_layout)
    LinearLayout materialsLayout;

    @BindView(R.id.practice_text)
    TextView practiceText;
    @BindView(R.id.practice_layout)
    LinearLayout practiceLayout;

    @BindView(R.id.recommend_text)
    TextView recommendText;
    @BindView(R.id.recommend_layout)
    LinearLayout recommendLayout;

    @BindView(R.id.remind_text)
    TextView remindText;
    @BindView(R.id.remind_layout)
    LinearLayout remindLayout;

    @BindView(R.id.tips_text)
    TextView tipsText;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;

    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    //分隔线高度
    private int lineHeight;

    //条目高度
    private int itemHeight;

    @BindView(R.id.title_bg_view)
    View titleBgView;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_left)
    ImageButton titleLeft;

    //标题状态变换的高度
    private float changeTitleStatusHeight;


    /**
     * The key "dailyRecipe" must match the key init reads back, or the page opens with no data
     * bound.
     */
    public static void launchActivity(Context ctx, DailyDietModel dailyRecipeModel) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("dailyRecipe", dailyRecipeModel);
        Utils.jumpUI(ctx, RecipeDayFoodActivity.class, bundle);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_menu_food;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page-name string is passed here and in onPause so the start and end events of
        // the page pair up.
        MobclickAgent.onPageStart("瘦身大餐每餐详细页");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("瘦身大餐每餐详细页");
        MobclickAgent.onPause(this);
    }

    private void setListener() {
        titleLeft.setOnClickListener(this);
        scrollView.setScrollViewListener(mScrollViewListener);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // lineHeight holds the 0.5dp divider thickness in pixels and must be set before bindData,
        // since creatLineView reads it.
        lineHeight = DisplayUtils.dip2px(this, 0.5f);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) menuFoodImage.getLayoutParams();
        // Keeps the header image at 16:9 of the screen width; for example, a 1080 px wide screen
        // gives 1080 * 9 / 16 = 607.5, which is truncated to 607 px.
        lp.height = (int) (DisplayUtils.getScreenWidth(this) * 9.0 / 16.0);
        menuFoodImage.setLayoutParams(lp);

        changeTitleStatusHeight = DisplayUtils.dip2px(this, 50);
        // The 50dp pixel value doubles as the fixed row height for ingredient and alternative-food
        // rows.
        itemHeight = (int) changeTitleStatusHeight;
        titleLeft.setVisibility(View.VISIBLE);

        setListener();
        Bundle bundle = getIntent().getExtras();
        // Without extras, bindData is never called and the views keep their layout defaults.
        if (bundle != null) {
            DailyDietModel dailyRecipeModel = (DailyDietModel) bundle.getSerializable("dailyRecipe");
            bindData(dailyRecipeModel);
        }
    }

    /**
     * The listener is created with the activity, but it reads changeTitleStatusHeight only when a
     * scroll happens, so it uses the value set in init.
     */
    private ObservableScrollView.ScrollViewListener mScrollViewListener = new ObservableScrollView.ScrollViewListener() {
        @Override
        public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
            // Scroll offset is mapped to title opacity. For example, if 50dp is 150 px, t = 60
            // gives 0.4 and t = 120 gives 0.8. Values past 150 px, or negative offsets from
            // overscroll, are clamped into 0 to 1.
            float alpha = t / changeTitleStatusHeight;
            if (alpha > 1) {
                alpha = 1f;
            }
            if (alpha < 0) {
                alpha = 0f;
            }
            // At three quarters of the fade distance, the back button switches to its opaque icon
            // and the title text appears; below that, the transparent icon is used and the title
            // is hidden.
            if (alpha >= 0.75) {
                titleLeft.setImageResource(R.drawable.back_btn_state);
                titleText.setVisibility(View.VISIBLE);
            } else {
                titleLeft.setImageResource(R.drawable.transparent_back_btn_state);
                titleText.setVisibility(View.INVISIBLE);
            }
            titleBgView.setAlpha(alpha);
        }
    };


    private void bindData(DailyDietModel dailyRecipeModel) {

        // A null model leaves every view as inflated.
        if (dailyRecipeModel == null) {
            return;
        }

        foodNameText.setText(dailyRecipeModel.getFoodName());
        titleText.setText(dailyRecipeModel.getFoodName());
        GlideUtil.loadBanners(this, dailyRecipeModel.getImageUrl(), menuFoodImage);

        //材料
        List<DietIngredientsModel> dailyIngredients = dailyRecipeModel.getDietIngredientsModels();

        if (!Utils.isListEmpty(dailyIngredients)) {
            materialsLayout.setVisibility(View.VISIBLE);
            int size = dailyIngredients.size();
            int lastIndex = size - 1;

            for (int i = 0; i < size; i++) {

                DietIngredientsModel dailyIngredientsModel = dailyIngredients.get(i);
                // The row is inflated with no parent, so its XML root layout params are not
                // applied; that is why explicit MATCH_PARENT by itemHeight params are set next.
                View foodItemView = getLayoutInflater().inflate(R.layout.view_menu_food_materials, null, false);
                foodItemView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, itemHeight
                ));

                TextView materialsName = (TextView) foodItemView.findViewById(R.id.menu_food_materials_name);
                TextView materialsWeight = (TextView) foodItemView.findViewById(R.id.menu_food_materials_weight);

                materialsName.setText(dailyIngredientsModel.getIngredientsName());
                materialsWeight.setText(dailyIngredientsModel.getWeight());
                materialsDetailLayout.addView(foodItemView);

                // Dividers go only between rows; for example, three ingredients give row, line,
                // row, line, row.
                if (i != lastIndex) {
                    materialsDetailLayout.addView(creatLineView());
                }
            }
        } else {
            materialsLayout.setVisibility(View.GONE);
        }


        String calorieInfo = String.format("热量评估：%s",
                Utils.getTextWithColor("#E8A387", DoubleUtil.round(Double.valueOf(dailyRecipeModel.getCalorie()), 2) + "千卡"));
        // Html.fromHtml parses the formatted string, so any markup produced by getTextWithColor is
        // rendered instead of shown as plain text. The calorie value is rounded to two places
        // first.
        foodCalorieText.setText(Html.fromHtml(calorieInfo));

        if (StringUtils.isEmpty(dailyRecipeModel.getWeight())) {
            foodWeightText.setVisibility(View.GONE);
        } else {
            foodWeightText.setText(String.format("重量：%s", dailyRecipeModel.getWeight()));
            foodWeightText.setVisibility(View.VISIBLE);
        }

        //做法
        if (!StringUtils.isEmpty(dailyRecipeModel.getPractice())) {
            // Practice, remind and tips follow one rule: the section is shown with its text when
            // non-empty, and is otherwise GONE so it takes no space.
            practiceLayout.setVisibility(View.VISIBLE);
            practiceText.setText(dailyRecipeModel.getPractice());
        } else {
            practiceLayout.setVisibility(View.GONE);
        }

        //注意事项
        if (!StringUtils.isEmpty(dailyRecipeModel.getRemind())) {
            remindLayout.setVisibility(View.VISIBLE);
            remindText.setText(dailyRecipeModel.getRemind());
        } else {
            remindLayout.setVisibility(View.GONE);
        }

        //小贴士
        if (!StringUtils.isEmpty(dailyRecipeModel.getTips())) {
            tipsLayout.setVisibility(View.VISIBLE);
            tipsText.setText(dailyRecipeModel.getTips());
        } else {
            tipsLayout.setVisibility(View.GONE);
        }

        //换一换
        String otherName = dailyRecipeModel.getOtherName();

        if (StringUtils.isEmpty(otherName)) {
            otherNameLayout.setVisibility(View.GONE);
        } else {

            if (otherName.contains("/")) {
                // String.split drops trailing empty pieces, so for example "A//B/" yields ["A",
                // "", "B"]. The empty middle piece is inflated but never added, and hasRow puts a
                // divider only before the second and later names, giving A, line, B.
                String[] otherNameArray = otherName.split("/");
                int size = otherNameArray.length;
                boolean hasRow = false;

                for (int i = 0; i < size; i++) {
                    String name = otherNameArray[i];
                    View view = getLayoutInflater().inflate(R.layout.view_menu_food_materials, null, false);
                    view.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, itemHeight
                    ));

                    TextView foodName = (TextView) view.findViewById(R.id.menu_food_materials_name);
                    TextView materialsWeight = (TextView) view.findViewById(R.id.menu_food_materials_weight);
                    // Alternative foods show only a name, so the weight column of the shared row
                    // layout is hidden.
                    materialsWeight.setVisibility(View.GONE);

                    if (!StringUtils.isEmpty(name)) {
                        if (hasRow) {
                            otherFoodLayout.addView(creatLineView());
                        }
                        foodName.setText(name);
                        otherFoodLayout.addView(view);
                        hasRow = true;
                    }

                }
            } else {

                // Without a "/" the whole string becomes one row, with no divider.
                View view = getLayoutInflater().inflate(R.layout.view_menu_food_materials, null, false);
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, itemHeight
                ));

                TextView foodName = (TextView) view.findViewById(R.id.menu_food_materials_name);
                TextView materialsWeight = (TextView) view.findViewById(R.id.menu_food_materials_weight);
                materialsWeight.setVisibility(View.GONE);

                if (!StringUtils.isEmpty(otherName)) {
                    foodName.setText(otherName);
                    otherFoodLayout.addView(view);
                }
            }
            // The section is shown whenever otherName is non-empty, even when splitting yields no
            // rows, as with "/".
            otherNameLayout.setVisibility(View.VISIBLE);
        }

        //推荐
        String recommend = dailyRecipeModel.getRecommend();

        // The recommendation section is hidden when its text is empty and shown with the text
        // otherwise.
        if (StringUtils.isEmpty(recommend)) {
            recommendLayout.setVisibility(View.GONE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
            recommendText.setText(recommend);
        }

    }

    @Override
    public void onClick(View v) {

        // Only the back button is handled here; clicks from any other view id do nothing.
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * A new divider is built on each call because a View can have only one parent; it takes its
     * height from lineHeight, so it would be 0 px if called before init.
     */
    private View creatLineView() {

        View line = new View(RecipeDayFoodActivity.this);
        line.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, lineHeight
        ));
        line.setBackgroundResource(R.color.v5_line_light_grey);
        return line;
    }

}
