/*
 * Shows the day's meal plan for breakfast, lunch and dinner (meal codes 1, 2 and 3) and lets the
 * user claim a diet reward. Each resume reloads the day task and stage from slimDao, sums the
 * planned calories for each meal from the daily recipe rows for the task's recipe day, then lays
 * the user's recorded meal histories over them to set button icons, calorie text and an overall
 * verdict. Tapping a meal button opens SlimRecipeActivity for that meal code, and the reward
 * button sends a request through slimService. A successful reward updates the user's experience
 * and gold, clears the day task's reward flag and shows a popup. The DAOs and service set in init
 * are used by every later step.
 */
package com.callelia.fitness.ui.slim.recipe;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DailyRecipeModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.RecipeRewardPopupWindow;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//饮食计划
public class SlimRecipeFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public SlimRecipeFragment() {
    }

    /**
     * Takes no arguments, so the fragment needs no Bundle to rebuild its state.
     */
    public static SlimRecipeFragment newInstance() {
        return new SlimRecipeFragment();
    }

/**
 * ButterKnife injects these views by id, which is why the fields are not private.
 */
@BindView(R.id.slim_recipe_breakfast_add_button)
    Button mBreakFastAddButton;
    @BindView(R.id.slim_recipe_breakfast_calorie_text)
    TextView mBreakFastCalorieText;
    @BindView(R.id.slim_recipe_lunch_add_button)
    Button mLunchAddButton;
    @BindView(R.id.slim_recipe_lunch_calorie_textview)
    TextView mLunchCalorieText;
    @BindView(R.id.slim_recipe_dinner_add_button)
    Button mDinnerAddButton;
    @BindView(R.id.slim_recipe_dinner_calorie_textview)
    TextView mDinnerCalorieText;
    @BindView(R.id.slim_recipe_result_textview)
    TextView mRecipeResultText;
    @BindView(R.id.slim_recipe_make_sbean_layout)
    RelativeLayout mMakeSBeanLayout;
    @BindView(R.id.slim_recipe_receive_sbean_text)
    TextView mReceiveSBeanText;
    @BindView(R.id.slim_recipe_make_sbean_text)
    TextView mMakeSBeanText;
    @BindView(R.id.slim_recipe_make_sbean_button)
    Button mMakeSBeanButton;

    /**
     * Loaded in initRecipeTask and reused by the reward callbacks, which change its reward flag
     * and write it back through slimDao.
     */
    private UserDayTaskModel userDayTask;

    /**
     * Key for getDailyRecipe; it must be set before getFoodCalories runs.
     */
    private String typeAndDay;

    /**
     * Receives the new experience and gold totals after a successful reward.
     */
    private UserModel currentUser;
    /**
     * Supplies the ussId and stage code sent with the reward request.
     */
    private UserSchemaStageModel userSchemaStage;

    private IFindDao findDao;
    private ISlimDao slimDao;

    ISlimService slimService;

   public static final String TAG = "SLIM_RECIPE_FRAGMENT";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_slim_recipe;
    }

    /**
     * The whole screen is rebuilt on every resume, so meal records saved in SlimRecipeActivity
     * appear when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();

        this.initRecipeTask();
    }

    @Override
    public void init() {
        slimService = applicationEx.getServiceHelper().getSlimService();
        findDao = applicationEx.getUserDaoHelper().getFindDao();
        slimDao = applicationEx.getUserDaoHelper().getSlimDao();
    }

    /**
     * 获取饮食配置信息，配置饮食页面
     */
    private void initRecipeTask() {
        currentUser = applicationEx.getCurrentUser();
        // 获取当前用户瘦身信息，然后根据该信息获取当前配餐
        userSchemaStage = slimDao.getCurrentUserSchemaStage();
        // The day task supplies the recipe day, the completion and reward flags, and the task code
        // used to look up histories.
        userDayTask = slimDao.getUserDayTask(applicationEx);

        // String concatenation turns the recipe day into the lookup key, so day 3 becomes "3".
        this.typeAndDay = "" + userDayTask.getRecipeDay();

        // 配置每餐热量信息
        double breakFastCalorie = this.getFoodCalories(1);
        double lunchCalorie = this.getFoodCalories(2);
        double dinnerCalorie = this.getFoodCalories(3);

        // The planned total that is later compared with the recorded total.
        double totalCalorie = breakFastCalorie + lunchCalorie + dinnerCalorie;

        // Rounded to zero decimals before display, so 452.6 shows as 453kcal.
        mBreakFastCalorieText.setText(DoubleUtil.round(breakFastCalorie,0).intValue() + "kcal");
        mLunchCalorieText.setText(DoubleUtil.round(lunchCalorie,0).intValue() + "kcal");
        mDinnerCalorieText.setText(DoubleUtil.round(dinnerCalorie,0).intValue() + "kcal");

        // A completed task shows only the make text. Otherwise a reward flag of 1 shows the claim
        // layout plus the make text, and any other value shows only the receive text.
        if (userDayTask.getRecipeComplete() == 1) {
            mMakeSBeanLayout.setVisibility(View.GONE);
            mReceiveSBeanText.setVisibility(View.GONE);
            mMakeSBeanText.setVisibility(View.VISIBLE);
        } else {
            if (userDayTask.getRecipeReward() == 1) {
                mMakeSBeanLayout.setVisibility(View.VISIBLE);
                mReceiveSBeanText.setVisibility(View.GONE);
                mMakeSBeanText.setVisibility(View.VISIBLE);
            } else {
                mMakeSBeanLayout.setVisibility(View.GONE);
                mReceiveSBeanText.setVisibility(View.VISIBLE);
                mMakeSBeanText.setVisibility(View.GONE);
            }
        }

        // Collects the calories the user recorded for breakfast.
        double selectBreakfastCal = 0;
        // 配置用户选择记录信息
        List<UserRecipeHistoryModel> breakfastHistorys = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), 1);
        // With no record, the add icon shows and the planned calories stay in the text.
        if (breakfastHistorys == null || breakfastHistorys.size() == 0) {
            // 用户没有保存该餐的记录
            mBreakFastAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_add_selector));
        } else {
            // Every history row for this meal adds its food calories, whatever its status.
            for (UserRecipeHistoryModel urh : breakfastHistorys) {
                selectBreakfastCal += urh.getFoodCal();
            }
            // The first record's flags decide the icon for the whole meal.
            UserRecipeHistoryModel breakfastHistory0 = breakfastHistorys.get(0);

            // A meal-times status of 0 shows the check icon and keeps the planned calorie text,
            // but the recorded calories are still counted in the total below.
            if (breakfastHistory0.getMealTimesStatus() == 0) {
                mBreakFastAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_check_selector));
            } else {
                // Otherwise the text switches to the recorded sum. The icon is the add icon while
                // isSubmit is 0 and the check icon otherwise.
                mBreakFastCalorieText.setText(DoubleUtil.round(selectBreakfastCal,0).intValue() + "kcal");
                if (breakfastHistory0.getIsSubmit() == 0) {
                    mBreakFastAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_add_selector));
                } else {
                    mBreakFastAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_check_selector));
                }
            }
        }

        // Same steps as breakfast, using meal code 2.
        double selectLunchCal = 0;
        // 配置用户选择记录信息
        List<UserRecipeHistoryModel> lunchHistorys = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), 2);
        if (lunchHistorys == null || lunchHistorys.size() == 0) {
            // 用户没有保存该餐的记录
            mLunchAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_add_selector));
        } else {
            for (UserRecipeHistoryModel urh : lunchHistorys) {
                selectLunchCal += urh.getFoodCal();
            }
            UserRecipeHistoryModel lunchHistoryModel = lunchHistorys.get(0);

            if (lunchHistoryModel.getMealTimesStatus() == 0) {
                mLunchAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_check_selector));
            } else {
                mLunchCalorieText.setText(DoubleUtil.round(selectLunchCal,0).intValue() + "kcal");
                if (lunchHistoryModel.getIsSubmit() == 0) {
                    mLunchAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_add_selector));
                } else {
                    mLunchAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_check_selector));
                }
            }
        }

        // Same steps as breakfast, using meal code 3.
        double selectDinnerCal = 0;
        // 配置用户选择记录信息
        List<UserRecipeHistoryModel> dinnerHistorys = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), 3);
        if (dinnerHistorys == null || dinnerHistorys.size() == 0) {
            // 用户没有保存该餐的记录
            mDinnerAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_add_selector));
        } else {
            for (UserRecipeHistoryModel urh : dinnerHistorys) {
                selectDinnerCal += urh.getFoodCal();
            }
            UserRecipeHistoryModel dinnerHistoryModel = dinnerHistorys.get(0);

            if (dinnerHistoryModel.getMealTimesStatus() == 0) {
                mDinnerAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_check_selector));
            } else {
                mDinnerCalorieText.setText(DoubleUtil.round(selectDinnerCal,0).intValue() + "kcal");
                if (dinnerHistoryModel.getIsSubmit() == 0) {
                    mDinnerAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_add_selector));
                } else {
                    mDinnerAddButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_slim_recipe_check_selector));
                }
            }
        }

        // Includes each meal's recorded sum, even for meals whose text still shows the planned
        // value.
        double totalSelectCal = selectBreakfastCal + selectLunchCal + selectDinnerCal;

        // With 1500 planned and 1620 recorded, the difference of 120 is shown as an over-eating
        // message with the bad icon.
        if (totalSelectCal - totalCalorie > 0) {
            mRecipeResultText.setText("竟然多吃了" + DoubleUtil.round(totalSelectCal - totalCalorie,0).intValue() + "kcal");
            mRecipeResultText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_slim_recipe_complete_bad, 0);
        } else if (totalSelectCal - totalCalorie == 0) {
            mRecipeResultText.setText("耶！我有坚持饮食计划！");
            mRecipeResultText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_slim_recipe_complete_good, 0);
        } else if (totalSelectCal - totalCalorie < 0) {
            mRecipeResultText.setText("不胖秘诀，每天摄入不多于" + DoubleUtil.round(totalCalorie,0).intValue() + "kcal");
            mRecipeResultText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_slim_recipe_complete_good, 0);
        }
    }

    /**
     * 获取某一餐热量
     *
     * @param mealCode 餐代码
     * @return 该餐总热量
     */
    private double getFoodCalories(int mealCode) {
        // 根据当前用户瘦身方案阶段，餐标识获取配餐列表
        List<DailyRecipeModel> dailyRecipes = slimDao.getDailyRecipe(typeAndDay, mealCode);

        double foodCal = 0;
        for (DailyRecipeModel rdm : dailyRecipes) {
            // 计算该餐总热量
            foodCal += rdm.getCalorie();
        }

        // The caller rounds this value again for display.
        foodCal = Utils.keepDecimal(foodCal);

        return foodCal;
    }

    /**
     * The same method serves both the ButterKnife bindings for these four ids and the
     * View.OnClickListener interface.
     */
    @OnClick(value = {
            R.id.slim_recipe_breakfast_add_button,
            R.id.slim_recipe_lunch_add_button,
            R.id.slim_recipe_dinner_add_button,
            R.id.slim_recipe_make_sbean_button
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.slim_recipe_breakfast_add_button: // 早餐选择
                this.RecordRecipe(1);
                break;
            case R.id.slim_recipe_lunch_add_button: // 午餐选择
                this.RecordRecipe(2);
                break;
            case R.id.slim_recipe_dinner_add_button: // 晚餐选择
                this.RecordRecipe(3);
                break;
            case R.id.slim_recipe_make_sbean_button: // 领取饮食奖励
                this.getTaskReward();
                break;
            default:
                break;
        }
    }

    /**
     * 任务奖励积分
     */
    private void getTaskReward() {
        // The analytics event is logged before the request is sent.
        CustomEventUtil.onEvent(getActivity(),"领取首页饮食总奖励");
        ValidationHttpResponseHandler getTaskRewardHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                // Both callbacks close the progress dialog opened before the request.
                super.onFailure(statusCode, errorMessage, responseString);

                dismissProgressDialog();

                // For this one status code the handler does the same local cleanup as a success:
                // it clears the flag, saves the task and switches to the receive text.
                if (statusCode == 101020) {
                    userDayTask.setRecipeReward(0);
                    slimDao.updateUserDayTask(userDayTask);

                    mMakeSBeanLayout.setVisibility(View.GONE);
                    mReceiveSBeanText.setVisibility(View.VISIBLE);
                    mMakeSBeanText.setVisibility(View.GONE);
                }

                // A toast appears for every failure, including the status handled above.
                Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);

                dismissProgressDialog();

                // A completion that is not OK only closes the dialog.
                if (result.OK()) {

                    int experience = 0;
                    int gold = 0;
                    int addExperience = 0;
                    int addGold = 0;
                    // experience and gold are new totals stored on the user, while addexperience
                    // and addgold are the increments shown in the popup.
                    try {
                        JSONObject dataObject = new JSONObject(result.getData());
                        experience = dataObject.getInt("experience");
                        gold = dataObject.getInt("gold");
                        addExperience = dataObject.getInt("addexperience");
                        addGold = dataObject.getInt("addgold");

                        currentUser.setExperience(experience);
                        currentUser.setGold(gold);
                        applicationEx.getDBService().updateUser(currentUser);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The local flag is cleared first, the popup is shown, and then the task is
                    // saved.
                    userDayTask.setRecipeReward(0);
                    showRecipeRewardWindow(addGold, addExperience);
                    slimDao.updateUserDayTask(userDayTask);

                    mMakeSBeanLayout.setVisibility(View.GONE);
                    mReceiveSBeanText.setVisibility(View.VISIBLE);
                    mMakeSBeanText.setVisibility(View.GONE);
                }

            }
        };

        // The dialog shown here is closed by whichever callback runs.
        showProgressDialog("领取中");
        // The literal 3 is sent with the task code, ussId and stage code; userSchemaStage must
        // already be loaded by initRecipeTask.
        slimService.getTaskReward(getActivity(), getTaskRewardHandler, 3,
                userDayTask.getTaskCode(), userSchemaStage.getUssId(), userSchemaStage.getStageCode());
    }

    /**
     * Note the parameter order: gold comes first, matching the call with (addGold, addExperience).
     */
    private void showRecipeRewardWindow(int gold, int exp) {
        RecipeRewardPopupWindow recipeRewardPopupWindow = new RecipeRewardPopupWindow(getActivity(), applicationEx, gold, exp);
        recipeRewardPopupWindow.show();
    }

    /**
     * 记录餐
     *
     * @param mealCode 餐代码
     */
    private void RecordRecipe(int mealCode) {
        CustomEventUtil.onEvent(getActivity(),"点击首页餐次5.0");
        Bundle bundle = new Bundle();
        // SlimRecipeActivity receives the meal code under the key "mealCode".
        bundle.putInt("mealCode", mealCode);
        Utils.jumpUI(getActivity(), SlimRecipeActivity.class, false, false, bundle);
    }
}
