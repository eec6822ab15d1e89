/*
 * Defines the pair of interfaces for the diet-plan detail screen. The View shows plan, city, meal,
 * loading and dialog state. The Presenter handles subscribe, record, preview, city and meal-switch
 * actions, and also inherits BasePresenter's start(). The view gets its presenter through
 * BaseView.setPresenter.
 */
package com.callelia.fitness.ui.slim.diet.dietdetail;

import android.app.Activity;
import android.content.Context;

import com.callelia.fitness.dao.slim.IDietDao;
import com.callelia.fitness.db.DailyDietModel;
import com.callelia.fitness.db.DietAreaModel;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;

import java.util.List;

/**
 * 减肥计划顾问契约类
 */
public class DietDetailContract {

    /**
     * Typed as BaseView<Presenter>, so setPresenter accepts only this contract's Presenter.
     */
    interface View extends BaseView<Presenter> {

        Context getViewContext();

        void showContinueSubscribeDietDialog();

        void showEndSubscribeDietDialog();

        void finishActivity();

        void dismissRecordDietDialog();

        void setHeadViewData(DietPlanModel dietPlanModel);

        void setCurrentCityName(String city, String area);

        void setContentViewMealData(List<DailyDietModel> dailyDietList, DietPlanModel dietPlanModel, IDietDao iDietDao, List<UserRecipeHistoryModel> recipeHistoryList);

        void setContentViewCheckedRadioButton(int which);
        
        void showSwitchCityTipDialog(String formerCityName, String formerAreaName, DietAreaModel dietAreaModel);
        
        void showLoadingDialog(String LoadingText);
        
        void dismissLoadingDialog();
    }

    interface Presenter extends BasePresenter {

        /**
         * Meal types are numbered 1 to 4, in the order breakfast, lunch, dinner, extra.
         */
        int MEAL_TYPE_BREAKFAST = 1;

        int MEAL_TYPE_LUNCH = 2;

        int MEAL_TYPE_DINNER = 3;

        int MEAL_TYPE_EXTRA = 4;

        void continueSubscribeDiet();

        void endSubscribeDiet();

        void recordDiet(List<DailyDietModel> dietList);

        void previewDiet(boolean flowModel);

        /**
         * Lets the view pull the current daily meal list from the presenter.
         */
        List<DailyDietModel> getDailyDietList();

        void selectCity(DietAreaModel dietAreaModel);

        void dietPlanIntroduction();

        void setMealData(int chooseMealType);

		void dietSwitchMeal(Activity self, int viewId);
    }
}
