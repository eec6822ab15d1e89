/*
 * Renders one meal row of a diet record list (breakfast, lunch, dinner or extra meal) and lets the
 * user add or delete foods for that meal. initData loads the day task and this meal's history
 * entries from the slim DAO. It expands a recommended-recipe entry into its dishes and computes
 * the meal's recommended calories. bindData then uses those fields to choose between an empty hint
 * and a food list, so initData must run first. The inner ModelAdapter draws each food and deletes
 * it through the diet service, then updates this row's text and asks the parent adapter to redraw
 * row 0.
 */
package com.callelia.fitness.ui.slim.diet.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DailyRecipeModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.service.slim.IDietService;
import com.callelia.fitness.ui.find.foodcalorie.CourseKeySearchActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.CustomProgressDialog;
import com.callelia.fitness.view.ScrollListView;

import java.util.List;

public class SlimDietRecordMealViewHolder extends BaseRecyclerViewHolder{

    @BindView(R.id.slim_diet_record_meal_type_icon)
    ImageView mealImage;
    @BindView(R.id.slim_diet_record_meal_type_name)
    TextView mealName;
    @BindView(R.id.slim_diet_record_meal_list)
    ScrollListView listView;
    @BindView(R.id.slim_diet_record_meal_record_calories)
    TextView recordCaloriesText;
    @BindView(R.id.slim_diet_record_meal_null_calories)
    TextView hintCaloriesText;
    @BindView(R.id.diet_add_food_text)
    TextView addText;

    /**
     * Indexed by meal code minus one, in the same order as names, so meal code 1 takes icons[0].
     */
    int[] icons = {R.drawable.icon_diet_detail_breakfast,
                   R.drawable.icon_diet_detail_lunch,
                   R.drawable.icon_diet_detail_dinner,
                   R.drawable.icon_diet_detail_add};

    /**
     * Display names per meal, indexed by meal code minus one; they are also built into the add
     * label and both calorie texts.
     */
    String[] names = {"早餐","午餐","晚餐","加餐"};
    private DailyCaloriesHelper dailyCaloriesHelper;
    /**
     * Recommended calories for this meal, set in initData; bindData rounds it while
     * refreshRecordCaloriesText truncates it with intValue.
     */
    private Double recommendCalories;
    ApplicationEx applicationEx;
    private IDietService dietService;
    private ISlimDao slimDao;
    private UserDayTaskModel userDayTask;
    /**
     * This meal's entries for the current task, which may include in-memory entries created by the
     * recipe expansion in initData.
     */
    List<UserRecipeHistoryModel> userRecipeHistorys;
    ModelAdapter adapter;
    /**
     * Parent adapter: it is told which meal was opened for adding and is asked to redraw row 0
     * after a delete.
     */
    private SlimDietRecordAdapter slimDietRecordAdapter;
    public SlimDietRecordMealViewHolder(View itemView, SlimDietRecordAdapter slimDietRecordAdapter) {
        super(itemView);
        this.slimDietRecordAdapter = slimDietRecordAdapter;
    }

    @Override
    public void bindData(int position, Object item) {
        super.bindData(position, item);
        LogUtil.i("dietlog", "SlimDietRecordMealViewHolder.bindData ,"+" position = " + position);
        // positions 1..4 map to breakfast, lunch, dinner and extra meal
        if(position >= 1 && position <= 4){
            // Positions outside 1..4 leave the row untouched, which keeps every position - 1
            // lookup inside the four-element arrays.
            mealImage.setImageResource(icons[position - 1]);
            mealName.setText(names[position - 1]);
            addText.setText("添加"+names[position - 1]);
            // The hint always reports zero intake because it is only visible while the list is
            // empty; a recommendation of 449.6 shows here as 450 after rounding.
            hintCaloriesText.setText("建议"+names[position - 1]+"摄入小于"+ DoubleUtil.round(recommendCalories,0).intValue()+"千卡,"+"已摄入0千卡");

            if(Utils.isListEmpty(userRecipeHistorys)){
                recordCaloriesText.setVisibility(View.GONE);
                hintCaloriesText.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }else{
                recordCaloriesText.setVisibility(View.VISIBLE);
                hintCaloriesText.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // A new adapter is built on every bind over the current list, so the rows reflect
                // userRecipeHistorys as it stands at this point.
                adapter = new ModelAdapter(getContext(),userRecipeHistorys);
                refreshRecordCaloriesText();
                listView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The services and the DAO come from the application singleton, and the day task supplies
        // the task code that scopes the history queries.
        applicationEx = ApplicationEx.getInstance();
        dietService = applicationEx.getServiceHelper().getDietService();
        slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        userDayTask = slimDao.getUserDayTask(applicationEx);

        // The holder's position doubles as the meal code passed to the DAO.
        userRecipeHistorys = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(),position);
        if(!Utils.isListEmpty(userRecipeHistorys)){
            // expand a recommended-recipe entry into its individual dishes
            UserRecipeHistoryModel tempHistory = null;
            // Status 0 with a non-zero recipe day marks a recommended-recipe entry; if several
            // entries match, only the last one found is expanded.
            for(UserRecipeHistoryModel userRecipeHistory : userRecipeHistorys){
                if(userRecipeHistory.getMealTimesStatus() == 0 && userRecipeHistory.getRecipeDay() != 0){
                    tempHistory = userRecipeHistory;
                }
            }
            if(tempHistory != null){
                // The placeholder entry is dropped and replaced by one entry per dish of that
                // recipe day and meal times. These entries are built in memory, with no save call
                // in this method. Because they keep status 0 and a non-zero day, ModelAdapter
                // hides their delete button.
                userRecipeHistorys.remove(tempHistory);
                // The recipe day is passed to the DAO as a string.
                List<DailyRecipeModel> dailyRecipes =  slimDao.getDailyRecipe(tempHistory.getRecipeDay() + "", tempHistory.getMealTimes());
                for(DailyRecipeModel recipeModel: dailyRecipes){
                    UserRecipeHistoryModel newUserRecipe = new UserRecipeHistoryModel();
                    newUserRecipe.setTaskCode(userDayTask.getTaskCode());
                    newUserRecipe.setRecipeDay(tempHistory.getRecipeDay());
                    newUserRecipe.setRecipeType(0);
                    newUserRecipe.setMealTimes(tempHistory.getMealTimes());
                    newUserRecipe.setMealTimesStatus(tempHistory.getMealTimesStatus());
                    newUserRecipe.setFoodCal(recipeModel.getCalorie());
                    newUserRecipe.setFoodName(recipeModel.getFoodName());
                    userRecipeHistorys.add(newUserRecipe);
                }
            }
        }
        dailyCaloriesHelper = new DailyCaloriesHelper();
        // The meal's share of the daily total, looked up with the same meal code.
        recommendCalories = dailyCaloriesHelper.getDailyCaloriesMeal(position,dailyCaloriesHelper.getDailyCaloriesSum());

        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomEventUtil.onEvent(v.getContext(), "吃了别的5_2");
                Bundle bundle = new Bundle();
                // The search screen receives today's date as yyyy-MM-dd, this meal code and the
                // tag "record".
                String chooseDate = DateUtils.getCurrentDate("yyyy-MM-dd");
                bundle.putString("chooseDate", chooseDate);
                bundle.putInt("mealCode",position);
                bundle.putString("tag", "record");
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(getContext(), CourseKeySearchActivity.class);
                getContext().startActivity(intent);

                // Runs right after startActivity returns and records on the parent which meal was
                // opened for adding.
                slimDietRecordAdapter.setRefreshMealCode(position);
            }
        });
    }

    /**
     * Writes the recommended-versus-eaten text. It sums foodCal over the list and then rounds, so
     * entries of 120.4 and 85.3 give 205.7, shown as 206. The recommendation uses intValue, which
     * truncates, so 449.6 appears here as 449 while bindData's hint shows 450.
     */
    public void refreshRecordCaloriesText(){
        // With no entries, the eaten part is fixed at zero.
        if(Utils.isListEmpty(userRecipeHistorys)){
            recordCaloriesText.setText("建议" + names[position - 1] + "摄入小于" + recommendCalories.intValue() + "千卡," + "已摄入0千卡");
        }else{
            double sumCalories=0;
            for(UserRecipeHistoryModel userRecipeHistoryModel: userRecipeHistorys){
                sumCalories = sumCalories + userRecipeHistoryModel.getFoodCal();
            }
            recordCaloriesText.setText("建议" + names[position - 1] + "摄入小于" + recommendCalories.intValue() + "千卡," + "已摄入"+DoubleUtil.round(sumCalories,0).intValue()+"千卡");
        }
    }

    /**
     * List adapter for this meal's food entries; its callbacks reach the outer holder's DAO,
     * service, text views and parent adapter.
     */
    class ModelAdapter extends SytBaseAdapter<UserRecipeHistoryModel> {

        public ModelAdapter(Context ctx, List<UserRecipeHistoryModel> data) {
            super(ctx, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DetailViewHolder detailViewHolder = null;
            // A fresh row inflates its layout and caches its views in a DetailViewHolder tag; a
            // reused row reads them back from the tag.
            if (convertView == null) {
                detailViewHolder = new DetailViewHolder();
                convertView = LayoutInflater.from(ctx).inflate(R.layout.adapter_slim_recipe_selected_item, null);
                detailViewHolder.recipe_selected_food_name = (TextView) convertView.findViewById(R.id.recipe_selected_food_name);
                detailViewHolder.recipe_selected_food_calorie = (TextView) convertView.findViewById(R.id.recipe_selected_food_calorie);
                detailViewHolder.recipe_selected_food_delete = (ImageButton) convertView.findViewById(R.id.recipe_selected_food_delete);

                convertView.setTag(detailViewHolder);
            } else {
                detailViewHolder = (DetailViewHolder) convertView.getTag();
            }
            final UserRecipeHistoryModel selectRecipe = getItem(position);
            // A weight, when present, is appended in parentheses after the food name.
            if(StringUtils.isEmpty(selectRecipe.getFoodWeight())){
                detailViewHolder.recipe_selected_food_name.setText(selectRecipe.getFoodName());
            }else{
                detailViewHolder.recipe_selected_food_name.setText(selectRecipe.getFoodName()+"("+selectRecipe.getFoodWeight()+")");
            }

            detailViewHolder.recipe_selected_food_calorie.setText(DoubleUtil.round(selectRecipe.getFoodCal(), 0).intValue() + "千卡");

            // Recommended-recipe entries, including those expanded in initData, cannot be deleted
            // from here.
            if (selectRecipe.getMealTimesStatus() == 0 && selectRecipe.getRecipeDay() != 0) {
                detailViewHolder.recipe_selected_food_delete.setVisibility(View.GONE);
            }else{
                detailViewHolder.recipe_selected_food_delete.setVisibility(View.VISIBLE);
            }

            // A new listener is set on each getView call, so the button always deletes the entry
            // currently shown in this row.
            detailViewHolder.recipe_selected_food_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showProgressDialog("删除中");
                    dietService.deleteDietRecord(getContext(), new ValidationHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, String responseString) throws Exception {
                            // On success, the entry is removed from the local database and from
                            // the adapter data before the texts are redrawn.
                            dismissProgressDialog();
                            slimDao.deleteUserRecipeHistoryModel(selectRecipe);
                            data.remove(selectRecipe);

                            refreshRecordCaloriesText();
                            if(slimDietRecordAdapter != null){
                                // Row 0 of the parent list is redrawn after the delete.
                                slimDietRecordAdapter.notifyItemChanged(0);
                            }
                            // When the last food is gone, the row switches back to the empty hint
                            // layout instead of drawing an empty list.
                            if(Utils.isListEmpty(data)){
                                hintCaloriesText.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                                recordCaloriesText.setVisibility(View.GONE);
                            }else{
                                notifyDataSetChanged();
                            }

                            super.onSuccess(statusCode, responseString);
                        }

                        @Override
                        public void onFailure(int statusCode, String errorMessage, String responseString) {
                            // A failed delete leaves both the database and the list unchanged and
                            // shows the returned error message.
                            dismissProgressDialog();
                            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    }, selectRecipe);
                }
            });
            return convertView;
        }

        class DetailViewHolder {
            public TextView recipe_selected_food_name;
            public TextView recipe_selected_food_calorie;
            public ImageButton recipe_selected_food_delete;
        }
    }
    
    /**
     * Created lazily and reused across calls on this holder.
     */
    protected ProgressDialog pd;

    /**
     * Shows the dialog only while the holder has a convertView. It creates the dialog once,
     * updates the message when one is given and skips show if the dialog is already visible. Any
     * exception is printed, not rethrown.
     */
    public void showProgressDialog(String msg) {
        try {
            if (convertView != null) {
                if (pd == null) {
                    pd = new CustomProgressDialog(getContext(), msg);
                }
                if (!TextUtils.isEmpty(msg)) {
                    pd.setMessage(msg);
                }
                if (!pd.isShowing()) {
                    pd.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling it twice or when no dialog
     * was opened does nothing.
     */
    public void dismissProgressDialog() {
        if (convertView != null && pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
}
