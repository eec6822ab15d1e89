/*
 * Shows every day's food combination for one meal slot of a diet plan, lets the user pick one, and
 * returns the chosen day to the caller. launchActivity packs the plan, meal code and day into the
 * intent. init reads them back and loads one list of foods per plan day into mData, then hands
 * mData to MyAdapter. Each MealFoodViewHolder row shows a calorie total and nests a
 * FoodListAdapter for that day's foods. The single selection lives in checkPosition, which the row
 * clicks change and back() reports when the screen closes.
 */
package com.callelia.fitness.ui.slim.diet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.slim.IDietDao;
import com.callelia.fitness.db.DailyDietModel;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

public class SlimDietCheckMealGroupActivity extends BaseActivity{

    @BindView(R.id.title_left)
    TextView backText;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.meal_group_recycler_view)
    RecyclerView recyclerView;

    /**
     * Zero-based adapter position of the selected combination, which is the day minus one: mealDay
     * 3 gives 2, and back() reports 2 + 1 = 3 unless the user picks another row.
     */
    private int checkPosition;
    /**
     * Holds the previous selection so that row can be rebound and shown unchecked.
     */
    private int preCheckPosition = -1;
    /**
     * One inner list per plan day, where index i holds day i + 1.
     */
    List<List<DailyDietModel>> mData = new ArrayList<>();

    private String[] mealNames = new String[]{"早餐","午餐","晚餐","加餐"};

    private DietPlanModel dietPlanModel;
    private int mealCode;
    private int mealDay;
    private IDietDao dietDao;

    /**
     * mealCode is a 1-based index into mealNames. The caller gets the pick in onActivityResult
     * under requestCode.
     */
    public static void launchActivity(Activity activity, int requestCode, int mealCode, int mealDay, DietPlanModel dietPlanModel) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dietPlan", dietPlanModel);
        bundle.putInt("mealCode", mealCode);
        bundle.putInt("mealDay", mealDay);
        intent.putExtras(bundle);
        intent.setClass(activity, SlimDietCheckMealGroupActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        dietPlanModel = (DietPlanModel) bundle.getSerializable("dietPlan");
        // Both values fall back to 1 when the extra is absent.
        mealCode = bundle.getInt("mealCode", 1);
        mealDay = bundle.getInt("mealDay", 1);
        checkPosition = mealDay-1;

        // With a null plan mData stays empty, so the list shows no rows and the title is left
        // unset, while back() still returns mealDay.
        if(dietPlanModel != null){
            titleText.setText(mealNames[mealCode-1]+"一览");
            dietDao = applicationEx.getDietDaoHelper(dietPlanModel.getDietDBName()).getDietDao();
            // Days run from 1 to getTotalDay() inclusive, with one DAO query per day, all made
            // inside init.
            for (int i = 1;i <= dietPlanModel.getTotalDay();i++){
                List<DailyDietModel> dailyDietModels = dietDao.getDailyDiets(mealCode, i);
                mData.add(dailyDietModels);
            }
        }

        MyAdapter adapter = new MyAdapter(mData);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        backText.setOnClickListener((v)->back());
        // Scrolls to the initial selection, so mealDay 3 shows position 2.
        recyclerView.scrollToPosition(mealDay-1);
    }

    /**
     * The back arrow and the system back button both end here, so leaving the screen always sets
     * result 10086 with the selected day and the meal code.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra("selectMealDay",checkPosition+1);
        intent.putExtra("mealCode",mealCode);
        setResult(10086,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_slim_diet_check_meal_group;
    }

    class MyAdapter extends RecyclerView.Adapter<MealFoodViewHolder>{

        List<List<DailyDietModel>> data;

        public MyAdapter(List<List<DailyDietModel>> data) {
            this.data = data;
        }

        @Override
        public MealFoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_diet_meal_group_item,parent,false);
            return new MealFoodViewHolder(view,this);
        }

        @Override
        public void onBindViewHolder(MealFoodViewHolder holder, int position) {
            // The label is 1-based, so position 0 shows as combination 1.
            holder.bindData(getItem(position),position+1);
        }

        public List<DailyDietModel> getItem(int position) {
            return data.get(position);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    class MealFoodViewHolder extends RecyclerView.ViewHolder{

        View itemView;
        @BindView(R.id.diet_check_food_checkbox)
        CheckBox checkBox;
        @BindView(R.id.diet_check_group_no)
        TextView numText;
        @BindView(R.id.diet_check_calories_text)
        TextView caloriesText;
        @BindView(R.id.diet_check_food_list)
        ScrollListView listView;
        MyAdapter adapter;

        public MealFoodViewHolder(View itemView, MyAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            this.itemView = itemView;
            ButterKnife.bind(this,itemView);
        }

        public void bindData(List<DailyDietModel> dailyDietModels,int day){
            numText.setText("组合" + day);

            // The checkbox state comes from the shared checkPosition rather than from the holder,
            // because recycled holders would otherwise keep an earlier row's state.
            if(getAdapterPosition() == checkPosition){
                checkBox.setChecked(true);
            }else{
                checkBox.setChecked(false);
            }

            // Adds up every food's calorie value, passes the total to DoubleUtil.round with 0
            // places, and shows the integer part.
            double sumCalories = 0;
            for(DailyDietModel e: dailyDietModels){
                sumCalories += e.getCalorie();
            }
            caloriesText.setText(DoubleUtil.round(sumCalories,0).intValue()+ "千卡");

            // A new food adapter is built on every bind, so the nested list always matches this
            // row's day.
            listView.setAdapter(new FoodListAdapter(dailyDietModels));

            // Tapping an unchecked row checks it directly, moves checkPosition, and rebinds the
            // old row so it unchecks. Tapping the checked row does nothing, so a selection can't
            // be cleared.
            itemView.setOnClickListener((v)->{
                if(!checkBox.isChecked()){
                    checkBox.setChecked(true);
                    preCheckPosition = checkPosition;
                    checkPosition = getAdapterPosition();
                    adapter.notifyItemChanged(preCheckPosition);
                }
            });
        }
    }

    class FoodListAdapter extends BaseAdapter{

        List<DailyDietModel> dailyDietModels;

        public FoodListAdapter(List<DailyDietModel> dailyDietModels) {
            this.dailyDietModels = dailyDietModels;
        }

        @Override
        public int getCount() {
            return dailyDietModels.size();
        }

        /**
         * The nested list only calls getCount and getView, so getItem and getItemId return
         * placeholders.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FoodViewHolder foodViewHolder = null;
            // Uses the view holder pattern: views are looked up once and then reached through the
            // tag when the row is recycled.
            if(convertView == null){
                foodViewHolder = new FoodViewHolder();
                convertView = LayoutInflater.from(SlimDietCheckMealGroupActivity.this).inflate(R.layout.layout_item_meal_model,null);
                foodViewHolder.nameText = (TextView) convertView.findViewById(R.id.item_name_text);
                foodViewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_img);
                convertView.setTag(foodViewHolder);
            }else{
                foodViewHolder = (FoodViewHolder) convertView.getTag();
            }
            // A null entry leaves the row's views and listener untouched.
            if(dailyDietModels.get(position) != null){
                foodViewHolder.nameText.setText(dailyDietModels.get(position).getFoodName());

                GlideUtil.loadCropSquare(SlimDietCheckMealGroupActivity.this, dailyDietModels.get(position).getIconUrl(), foodViewHolder.imageView);

                // Tapping a food opens its detail screen with that model.
                convertView.setOnClickListener((v)->{
                    RecipeDayFoodActivity.launchActivity(SlimDietCheckMealGroupActivity.this,dailyDietModels.get(position));
                });
            }
            return convertView;
        }

        class FoodViewHolder{
            public TextView nameText;
            public ImageView imageView;
        }
    }

}
