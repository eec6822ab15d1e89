/*
 * Renders the day's calorie summary row: the recommended daily total, the calories eaten today and
 * one progress bar per meal. initData loads the day task and the recommended total once. bindData
 * then recomputes every meal sum from the slim DAO on each bind, so it must follow initData. Each
 * bind shows whatever entries the DAO holds at that moment. Each meal sum is rounded before the
 * day total is formed.
 */
package com.callelia.fitness.ui.slim.diet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.slim.view.DietRecordCaloriesProgressBar;
import com.callelia.fitness.util.DoubleUtil;

import java.util.List;

public class SlimDietRecordSummaryViewHolder extends BaseRecyclerViewHolder{

    @BindView(R.id.layout_slim_diet_record_summary_sum)
    TextView sumCaloriesText;
    @BindView(R.id.layout_slim_diet_record_suggestion)
    TextView recommendCaloriesText;
    @BindView(R.id.layout_slim_diet_record_summary_progressbar_breakfast)
    DietRecordCaloriesProgressBar breakfastProgressBar;
    @BindView(R.id.layout_slim_diet_record_summary_progressbar_lunch)
    DietRecordCaloriesProgressBar lunchProgressBar;
    @BindView(R.id.layout_slim_diet_record_summary_progressbar_dinner)
    DietRecordCaloriesProgressBar dinnerProgressBar;
    @BindView(R.id.layout_slim_diet_record_summary_progressbar_add)
    DietRecordCaloriesProgressBar addProgressBar;

    private ApplicationEx applicationEx;
    /**
     * Recommended daily total, set once in initData and shown truncated by intValue.
     */
    private Double caloriesRecommendSum;
    private ISlimDao slimDao;
    private UserDayTaskModel userDayTask;
    private DailyCaloriesHelper dailyCaloriesHelper;
    public SlimDietRecordSummaryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(int position, Object item) {
        super.bindData(position, item);
        recommendCaloriesText.setText("建议摄入小于"+caloriesRecommendSum.intValue()+"千卡");

        // Meal sums are rounded first, so two meals of 100.4 each give 100 + 100 = 200, not 200.8
        // rounded to 201.
        sumCaloriesText.setText((""+getMealCaloriesToday().intValue()));

        // meal codes: 1 breakfast, 2 lunch, 3 dinner, 4 extra meal
        breakfastProgressBar.setProgress(dailyCaloriesHelper.getCaloriesPercent(1,caloriesRecommendSum,getMealCaloriesRecord(1)));
        // Each bar receives its meal code, the daily total and that meal's recorded sum, and
        // DailyCaloriesHelper turns them into the progress value; together with the total above,
        // one bind runs eight DAO queries.
        lunchProgressBar.setProgress(dailyCaloriesHelper.getCaloriesPercent(2, caloriesRecommendSum,getMealCaloriesRecord(2)));
        dinnerProgressBar.setProgress(dailyCaloriesHelper.getCaloriesPercent(3, caloriesRecommendSum,getMealCaloriesRecord(3)));
        addProgressBar.setProgress(dailyCaloriesHelper.getCaloriesPercent(4, caloriesRecommendSum,getMealCaloriesRecord(4)));
    }

    @Override
    public void initData() {
        super.initData();
        applicationEx = ApplicationEx.getInstance();
        slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        // The task code of this day task scopes every per-meal query.
        userDayTask = slimDao.getUserDayTask(applicationEx);
        dailyCaloriesHelper = new DailyCaloriesHelper();
        caloriesRecommendSum = dailyCaloriesHelper.getDailyCaloriesSum();
    }

    /**
     * Sums foodCal over the meal's stored entries for the current task and rounds to zero
     * decimals; a meal with no entries gives 0.
     */
    private double getMealCaloriesRecord(int mealCode){
        List<UserRecipeHistoryModel> list = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(),mealCode);
        double sum=0;
        for(UserRecipeHistoryModel userRecipeHistoryModel: list){
            sum=sum+userRecipeHistoryModel.getFoodCal();
        }
        return DoubleUtil.round(sum,0);
    }


    /**
     * Adds the sums for meal codes 1 to 4, and each call queries the DAO again.
     */
    private Double getMealCaloriesToday() {
        return getMealCaloriesRecord(1)+
                   getMealCaloriesRecord(2)+
                   getMealCaloriesRecord(3)+
                   getMealCaloriesRecord(4);
    }
}
