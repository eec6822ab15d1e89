/*
 * Shows tomorrow's slimming meal plan as a list with one row per meal code: 1, 2 and 3. onCreate
 * binds the views and wires the clicks, then init reads the user's day task to get the recipe day
 * key and attaches the list adapter. For each row, RecipeListAdapter queries slimDao with that key
 * and the row's meal code, sums the recipes' calories, and passes the same list to a horizontal
 * RecipeGallaryAdapter. Tapping a food image opens its detail screen. The inner adapters read
 * slimDao and typeAndDay, so both must be set before the list binds any row.
 */
package com.callelia.fitness.ui.slim.recipe;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DailyRecipeModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TomorrowRecipeActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView mBackButton;
	private TextView mIngredientsListButton;
	
	private ListView mRecipeListView;
	/**
	 * Meal codes, one per row; init fills them as 1, 2, 3, and their order here is the order of
	 * the rows.
	 */
	private List<Integer> mealCodeList = new ArrayList<Integer>();
	
	private ISlimDao slimDao;
	private UserDayTaskModel userDayTask;
	/**
	 * Recipe day held as a String because getDailyRecipe takes the day as a String; every row
	 * query shares it.
	 */
	private String typeAndDay;
	private RecipeListAdapter recipeListAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tomorrow_recipe);
		
		findViewById();
		setListener();
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Pairs with onPageEnd in onPause, so the analytics records the time spent on this screen
		// under one page name.
		MobclickAgent.onPageStart("明日瘦身大餐页");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPageEnd("明日瘦身大餐页");
		MobclickAgent.onPause(this);
	}
	
	private void findViewById() {
		mBackButton = (TextView) findViewById(R.id.tomorrow_recipe_back_button);
		mIngredientsListButton = (TextView) findViewById(R.id.tomorrow_recipe_ingredients_list_button);
		mRecipeListView = (ListView) findViewById(R.id.tomorrow_recipe_listview);
	}
	
	private void setListener() {
		mBackButton.setOnClickListener(this);
		mIngredientsListButton.setOnClickListener(this);
	}
	
	/**
	 * slimDao and typeAndDay are assigned before setAdapter because getView reads both as soon as
	 * the list binds its first rows.
	 */
	private void init() {
		mealCodeList.add(1);
		mealCodeList.add(2);
		mealCodeList.add(3);
		
		slimDao = applicationEx.getUserDaoHelper().getSlimDao();
		userDayTask = slimDao.getUserDayTask(applicationEx);
		// Appending "" turns the day value into its String form, e.g. day 3 becomes "3".
		typeAndDay = userDayTask.getRecipeTomorrowDay() + "";
		
		recipeListAdapter = new RecipeListAdapter(this, mealCodeList, R.layout.adapter_slim_recipe_list_item);
		mRecipeListView.setAdapter(recipeListAdapter);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.tomorrow_recipe_back_button:
			finish();
			break;
		case R.id.tomorrow_recipe_ingredients_list_button:
			Bundle bundle = new Bundle();
			// Puts today=false in the bundle for the ingredients screen to read.
			bundle.putBoolean("today", false);
			Utils.jumpUI(this, IngredientsListActivity.class, false, false, bundle);
			break;
		}
	}

	/**
	 * One row per meal code, each showing the meal label, the meal's total calories and a
	 * horizontal gallery of its foods.
	 */
	class RecipeListAdapter extends BaseAdapter {
		
		private List<Integer> listItems;//数据集合
		private LayoutInflater listContainer;//视图容器
		private int itemViewResource;//自定义项视图源
		private Context mContext;
		/**
		 * Rows keyed by list position; getView checks this map before inflating a new row.
		 */
		HashMap<Integer, View> map = new HashMap<Integer, View>();
		
		public RecipeListAdapter(Context context, List<Integer> data, int resource) {
			mContext = context;
			listContainer = LayoutInflater.from(mContext); //创建视图容器并设置上下文
			itemViewResource = resource;
			listItems = data;
		}
		
		@Override
		public int getCount() {
			return listItems.size();
		}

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
			View rowView = convertView;
			ListItemView listItemView = null;
			
			// On a miss, the row layout is inflated and its views are cached in a ListItemView set
			// as the row's tag; otherwise the stored row and its tag are used.
			if(map.get(position) == null) {
				//获取list_item布局文件的视图
				rowView = listContainer.inflate(this.itemViewResource, null);
				
				listItemView = new ListItemView();
				//获取控件对象
				listItemView.slim_recipe_item_type_textview = (TextView) rowView.findViewById(R.id.slim_recipe_item_type_textview);
				listItemView.slim_recipe_item_calorie_textview = (TextView) rowView.findViewById(R.id.slim_recipe_item_calorie_textview);
				listItemView.slim_recipe_item_calorie_tip_textview = (TextView) rowView.findViewById(R.id.slim_recipe_item_calorie_tip_textview);
				listItemView.slim_recipe_item_recyclerview_layout = (LinearLayout) rowView.findViewById(R.id.slim_recipe_item_recyclerview_layout);
				listItemView.slim_recipe_item_recyclerview = (RecyclerView) rowView.findViewById(R.id.slim_recipe_item_recyclerview);
				listItemView.slim_recipe_item_listview_layout = (LinearLayout) rowView.findViewById(R.id.slim_recipe_item_listview_layout);
				listItemView.slim_recipe_item_listview = (ScrollListView) rowView.findViewById(R.id.slim_recipe_item_listview);
				listItemView.slim_recipe_item_complete_layout = (LinearLayout) rowView.findViewById(R.id.slim_recipe_item_complete_layout);
				listItemView.slim_recipe_item_complete_button = (TextView) rowView.findViewById(R.id.slim_recipe_item_complete_button);
				listItemView.slim_recipe_item_abond_button = (TextView) rowView.findViewById(R.id.slim_recipe_item_abond_button);
				listItemView.slim_recipe_item_deal_layout = (LinearLayout) rowView.findViewById(R.id.slim_recipe_item_deal_layout);
				listItemView.slim_recipe_item_selected_layout = (LinearLayout) rowView.findViewById(R.id.slim_recipe_item_selected_layout);
				listItemView.slim_recipe_item_submit_button = (TextView) rowView.findViewById(R.id.slim_recipe_item_submit_button);
				listItemView.slim_recipe_item_continue_button = (TextView) rowView.findViewById(R.id.slim_recipe_item_continue_button);
				listItemView.slim_recipe_item_result_layout = (LinearLayout) rowView.findViewById(R.id.slim_recipe_item_result_layout);
				listItemView.slim_recipe_item_result_textview = (TextView) rowView.findViewById(R.id.slim_recipe_item_result_textview);
				
				//设置控件集到布局对象
				rowView.setTag(listItemView);
			} else {
				rowView = map.get(position);
				listItemView = (ListItemView) rowView.getTag();
			}
			
			//初始化
			listItemView.slim_recipe_item_deal_layout.setVisibility(View.GONE);
			listItemView.slim_recipe_item_complete_layout.setVisibility(View.GONE);
			listItemView.slim_recipe_item_result_layout.setVisibility(View.GONE);
			listItemView.slim_recipe_item_calorie_tip_textview.setVisibility(View.GONE);
			listItemView.slim_recipe_item_listview.setVisibility(View.GONE);
			listItemView.slim_recipe_item_selected_layout.setVisibility(View.GONE);
			listItemView.slim_recipe_item_continue_button.setVisibility(View.GONE);
			
			int mealCode = listItems.get(position);
			// Queries the dao on every bind, using the shared day key and this row's meal code.
			List<DailyRecipeModel> dailyRecipes = slimDao.getDailyRecipe(typeAndDay, mealCode);
			
			// The total is a plain sum: recipes of 120.5, 80 and 200 give 400.5, which
			// Utils.keepDecimal then formats. An empty list shows the formatted 0.
			double foodCal = 0;
			for(DailyRecipeModel rdm : dailyRecipes) {
				foodCal += rdm.getCalorie();
			}
			listItemView.slim_recipe_item_calorie_textview.setText(Utils.keepDecimal(foodCal) + "");
			
			// Each bind sets a new horizontal LayoutManager and a new gallery adapter, so the
			// gallery always shows this row's dailyRecipes.
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
			linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			listItemView.slim_recipe_item_recyclerview.setLayoutManager(linearLayoutManager);
			
			listItemView.slim_recipe_item_recyclerview.setAdapter(new RecipeGallaryAdapter(mContext, dailyRecipes));
			
			// Codes 1, 2 and 3 set the meal label and its matching background. Any other code
			// leaves the label and background as they were.
			switch (mealCode) {
			case 1:
				listItemView.slim_recipe_item_type_textview.setText("早餐");
				listItemView.slim_recipe_item_recyclerview_layout.setBackgroundResource(R.drawable.slim_recipe_breakfast_bg);
				break;
			case 2:
				listItemView.slim_recipe_item_type_textview.setText("午餐");
				listItemView.slim_recipe_item_recyclerview_layout.setBackgroundResource(R.drawable.slim_recipe_lunch_bg);
				break;
			case 3:
				listItemView.slim_recipe_item_type_textview.setText("晚餐");
				listItemView.slim_recipe_item_recyclerview_layout.setBackgroundResource(R.drawable.slim_recipe_dinner_bg);
				break;
			}
			
			return rowView;
		}
		
		/**
		 * Holds the row's views and is stored as the row's tag, so later binds skip the
		 * findViewById calls.
		 */
		class ListItemView {
			public TextView slim_recipe_item_type_textview;
			public TextView slim_recipe_item_calorie_textview;
			public TextView slim_recipe_item_calorie_tip_textview;
			public LinearLayout slim_recipe_item_recyclerview_layout;
			public RecyclerView slim_recipe_item_recyclerview;
			public LinearLayout slim_recipe_item_listview_layout;
			public ScrollListView slim_recipe_item_listview;
			public LinearLayout slim_recipe_item_complete_layout;
			public TextView slim_recipe_item_complete_button;
			public TextView slim_recipe_item_abond_button;
			public LinearLayout slim_recipe_item_deal_layout;
			public LinearLayout slim_recipe_item_selected_layout;
			public TextView slim_recipe_item_submit_button;
			public TextView slim_recipe_item_continue_button;
			public LinearLayout slim_recipe_item_result_layout;
			public TextView slim_recipe_item_result_textview;
		}
	}

	/**
	 * Horizontal gallery for one meal's recipes; each cell shows a food name and its thumbnail.
	 */
	class RecipeGallaryAdapter extends RecyclerView.Adapter<RecipeGallaryAdapter.ViewHolder> {
		private LayoutInflater mInflater;
		private List<DailyRecipeModel> mDatas;
		
		public RecipeGallaryAdapter(final Context context, List<DailyRecipeModel> datas) {
			mInflater = LayoutInflater.from(context);
			mDatas = datas;
		}
	
		@Override
		public int getItemCount() {
			return mDatas.size();
		}
	
		/**
		 * 
		 * <p>Title: onCreateViewHolder</p>
		 * <p>Description: 实际创建ViewHolder</p>
		 * @see android.support.v7.widget.RecyclerView.Adapter#onCreateViewHolder(android.view.ViewGroup, int)
		 */
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			// Inflates with the parent but attachToRoot false, so the cell gets the RecyclerView's
			// layout params while RecyclerView attaches it itself.
			View view = mInflater.inflate(R.layout.adapter_slim_recipe_gridview_item, viewGroup, false);
			ViewHolder viewHolder = new ViewHolder(view);
			
			viewHolder.slim_recipe_food_image = (ImageView) view.findViewById(R.id.slim_recipe_food_image);
			viewHolder.slim_recipe_food_textview = (TextView) view.findViewById(R.id.slim_recipe_food_textview);
			return viewHolder;
		}
	
		@Override
		public void onBindViewHolder(ViewHolder viewHolder, int position) {
			// Declared final so the click listener below can capture this cell's recipe.
			final DailyRecipeModel dailyRecipeModel = mDatas.get(position);
			
			viewHolder.slim_recipe_food_textview.setText(dailyRecipeModel.getFoodName());
			// The image address is a fixed thumbnail host prefix followed by the recipe's icon
			// path, loaded through GlideUtil into this cell's image.
			GlideUtil.loadRecipeMenu(TomorrowRecipeActivity.this, new StringBuilder().append("http://thumbnail.example").append(dailyRecipeModel.getIconUrl()).toString(), viewHolder.slim_recipe_food_image);
			
			viewHolder.slim_recipe_food_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// The whole model is passed as a Serializable, which requires DailyRecipeModel
					// to implement Serializable.
					bundle.putSerializable("dailyRecipe", dailyRecipeModel);
					Utils.jumpUI(TomorrowRecipeActivity.this, RecipeDayFoodActivity.class, false, false, bundle);
				}
			});
		}
		
		class ViewHolder extends RecyclerView.ViewHolder {
			ImageView slim_recipe_food_image;
			TextView slim_recipe_food_textview;
			
			public ViewHolder(View itemView) {
				super(itemView);
			}
		}
	}
}
