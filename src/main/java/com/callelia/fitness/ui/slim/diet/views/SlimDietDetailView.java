/*
 * Declares what a diet-detail screen exposes to the code that drives it. This covers showing and
 * hiding the loading and diet-record dialogs, checking a radio button, and filling meal, header
 * and city/area data. It also covers prompting the user to switch area or to continue or end a
 * diet subscription, and closing the screen.
 */
package com.callelia.fitness.ui.slim.diet.views;

import android.content.Context;

import com.callelia.fitness.dao.slim.IDietDao;
import com.callelia.fitness.db.DailyDietModel;
import com.callelia.fitness.db.DietAreaModel;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;

import java.util.List;

/**
 * Implementations only display state and dialogs, so each method receives the models it shows
 * rather than loading them.
 */
public interface SlimDietDetailView {

    /**
     * 显示加载的Dialog
     */
    void showLoadingDialog(String message);

    /**
     * 结束当前的Activity;
     */
    void finishActivity();

    /**
     * 隐藏加载的Dialog
     */
    void dismissLoadingDialog();

    /**
     * 隐藏记录饮食的Dialog
     */
    void dismissRecordDietDialog();

    /**
     * 设置需要显示是应该选中的是哪一个rb
     */
    void setContentViewCheckedRadioButton(int checkId);

    /**
     * 显示信息的数据
     * @param dailyDietModelList
     */
    void setContentViewMealData(List<DailyDietModel> dailyDietModelList,DietPlanModel dietPlanModel,IDietDao dietDao,List<UserRecipeHistoryModel> userRecipeHistoryModelList);

    /**
     * 显示当前的城市和当前的区域显示在headview
     * @param cityName
     * @param area
     */
    void setCurrentCityName(String cityName, String area);

    /**
     * 弹窗提示是否切换区域
     * @param cityName
     * @param areaName
     */
    void showSwitchCityTipDialog(String cityName, String areaName, DietAreaModel dietAreaModel);

    /**
     * Exposes an Android Context so callers that hold only this interface can reach resources or
     * build UI.
     */
    Context getViewContext();

    /**
     * 弹窗提示继续订阅饮食
     */
    void showContinueSubscribeDietDialog();

    /**
     * 弹窗提示结束订阅饮食
     */
    void showEndSubscribeDietDialog();

    /**
     * headview
     */
    void setHeadViewData(DietPlanModel dietPlanModel);

}
