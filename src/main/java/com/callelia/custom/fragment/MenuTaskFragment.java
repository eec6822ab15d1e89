/*
 * Shows a 14-day recipe plan as a horizontal gallery of day cards above a list of that day's
 * meals, and lets the user tick meals off as eaten. Selecting a card starts a 300 ms delayed
 * check, and only the last selection in a fast swipe loads its menu and flips its card face-up.
 * The fragment fields recipeDayTaskModel and recipeDayMenuModels always hold the day last loaded
 * this way, and both inner adapters read and write them. Ticking a meal updates the stored
 * calories, refreshes the selected card, and on today's card can award a once-per-day bonus when
 * every meal is checked. The menu_task_date config key records the date of that bonus.
 */
package com.callelia.custom.fragment;

import com.callelia.fitness.qingplus.main.MainActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.MenuDayDetailActivity;
import com.callelia.fitness.MenuDayFoodActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.db.RecipeDayMenuModel;
import com.callelia.fitness.db.RecipeDayTaskModel;
import com.callelia.fitness.db.RecipeModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.CardFlip;
import com.callelia.fitness.view.RecipeDateGallery;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MenuTaskFragment extends BaseFragment implements View.OnClickListener {

	private ListView mFoodListView;
	private TextView mUnStartTextView;
	private Button mRecipeTodayButton;
	private Button mRecipeStopBUtton;
	private RecipeDateGallery mDateGallery;

	private RecipeModel mRecipeModel;
	private List<RecipeDayTaskModel> mRecipeDayTaskModels;
	private List<RecipeDayMenuModel> recipeDayMenuModels;

	/**
	 * Card that was selected most recently; it is flipped back at once on every new selection,
	 * before the delayed check runs.
	 */
	private View lastSelectedView;
	/**
	 * Card that was last flipped face-up by the delayed handler; kept apart from lastSelectedView
	 * because a card can be selected without ever passing the delay.
	 */
	private View lastTSelectedView;

	private RecipeDayTaskModel recipeDayTaskModel;

	/**
	 * Gallery position whose menu is currently loaded; starting at -1 means the first delayed
	 * check always differs from it and loads a menu.
	 */
	private int showingIndex = -1;
	/**
	 * Newest selected position, written on each selection and read by the delay threads to tell
	 * whether they are still the latest.
	 */
	private int toShowIndex = 0;
	private static final int TIME_OUT_DISPLAY = 300;

	private FoodListAdapter foodListAdapter;
	private TaskDateAdapter taskDateAdapter;
	/**
	 * Day count since the recipe start, set in init; days - 1 is used throughout as today's
	 * gallery position, with larger positions treated as days not yet reached.
	 */
	private int days;
	private View.OnClickListener todayClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Jumps the gallery to today's card, which fires dateSelectListener like a swipe
			// would.
			mDateGallery.setSelection(days - 1);
		}
	};
	private View.OnClickListener stopClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showAlertDialog("提示", "再次屡战屡败？真的不能继续坚持了吗？", "确定",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Confirming stops the plan: the recipe is reset in the database, the
							// bonus date is cleared so a new plan can award again, and
							// MainActivity rebuilds its menu screen.
							applicationEx.getDBService().resetRecipe(
									mRecipeModel);

							applicationEx.setAppConfig("menu_task_date", "");

							MainActivity mainActivity = (MainActivity) getActivity();
							mainActivity.initMenuState();
						}
					}, "取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});

		}
	};

	/**
	 * 用于滑动时显示菜单内容
	 */
	private AdapterView.OnItemSelectedListener dateSelectListener = new AdapterView.OnItemSelectedListener() {

		// Debounces swiping. Example: passing positions 2, 3, 4 quickly sets toShowIndex to 4; the
		// threads started for 2 and 3 wake, see 4 and do nothing, and only the thread for 4 posts
		// to the handler.
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				final int position, long id) {

			toShowIndex = position;
			// Positions past today's index get the not-started label; today and earlier get the
			// today-calorie label.
			mUnStartTextView.setText(position > days - 1 ? "未开始" : "今日热量值");

			if (lastSelectedView != null) {

				CardFlip lastCardFlip = (CardFlip) lastSelectedView
						.findViewById(R.id.recipe_date_card_flip);
				lastCardFlip.flipBack();

			}
			lastSelectedView = view;
			// Created here on the UI thread, so handleMessage runs on the UI thread and may touch
			// views even though the message comes from a background thread.
			final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// Skips work when this position is already loaded, for example when the same
					// card is selected again.
					if (showingIndex != toShowIndex) {
						showingIndex = toShowIndex;

						if (lastTSelectedView != null) {

							CardFlip lastTCardFlip = (CardFlip) lastTSelectedView
									.findViewById(R.id.recipe_date_card_flip);
							lastTCardFlip.flipBack();

						}

						lastTSelectedView = view;

						CardFlip cardFlip = (CardFlip) view
								.findViewById(R.id.recipe_date_card_flip);

						cardFlip.flipCardFront();

						// position and view are the values captured from the selection that
						// started this handler, which match toShowIndex because the thread posts
						// only when they are equal.
						recipeDayTaskModel = mRecipeDayTaskModels
								.get(position);

						initDayMenus(recipeDayTaskModel, position);
					}
				}
			};

			Thread checkChange = new Thread() {
				@Override
				public void run() {
					// Compared after sleeping; a newer selection changes toShowIndex, so this
					// stale thread sends nothing.
					int myIndex = position;
					try {
						sleep(TIME_OUT_DISPLAY);
						if (myIndex == toShowIndex) {
							handler.sendEmptyMessage(0);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			};

			checkChange.start();

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	/**
	 * 创建菜谱任务页面实例
	 * 
	 * @return 返回创建好的fragment
	 */
	public static MenuTaskFragment newInstance() {
		MenuTaskFragment fragment = new MenuTaskFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater
				.inflate(R.layout.fragment_menu_task, container, false);

		findViewById();
		setListener();
		// findViewById must run before setListener and init, since both use the view fields it
		// fills.
		init();

		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page-view analytics paired with onPageEnd in onPause.
		MobclickAgent.onPageStart("菜谱主页");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("菜谱主页");
	}

	@Override
	protected void findViewById() {
		mRecipeTodayButton = (Button) findViewById(R.id.menu_task_today_button);
		mRecipeStopBUtton = (Button) findViewById(R.id.menu_task_stop_button);
		mUnStartTextView = (TextView) findViewById(R.id.menu_task_calorie_textview);

		mDateGallery = (RecipeDateGallery) findViewById(R.id.menu_task_date_gallery);

		mFoodListView = (ListView) findViewById(R.id.menu_task_food_list);

	}

	@Override
	protected void setListener() {
		mRecipeTodayButton.setOnClickListener(todayClickListener);

		mRecipeStopBUtton.setOnClickListener(stopClickListener);

		mDateGallery.setOnItemSelectedListener(dateSelectListener);
	}

	@Override
	protected void init() {

		Bundle bundle = getArguments();
		if (bundle != null) {
			// The recipe must arrive under the "recipe" argument key; without arguments the
			// gallery stays empty and days stays 0.
			mRecipeModel = (RecipeModel) bundle.getSerializable("recipe");

			mRecipeDayTaskModels = applicationEx.getDBService()
					.getAllRecipeDayTask(mRecipeModel);

			// The adapter is set before setSelection below, so the selection has cards to point
			// at.
			initDateGallery(mRecipeDayTaskModels);

			long now = System.currentTimeMillis();

			long start = mRecipeModel.getStartTime();
			days = DateUtils.getDaysOfTwoAcrossYear(start, now);

			// Only indexes 0 to 13 are valid cards, so the plan covers 14 days; days of 1 selects
			// the first card, and a day count of 0 or above 14 ends the plan.
			if ((days - 1) >= 0 && (days - 1) <= 13) { // 跳转到今日的菜单
				mDateGallery.setSelection(days - 1);
			} else { // 提示超出14天
				showAlertDialog("提示", "哇哦，14天菜谱周期结束了呢，快去看看自己瘦了多少？赶紧指定新的菜谱吧", "我知道了",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Shows the final card before resetting the recipe and letting
								// MainActivity rebuild its menu state.
								mDateGallery.setSelection(13);// The last one
								applicationEx.getDBService().resetRecipe(
										mRecipeModel);
								MainActivity mainActivity = (MainActivity) getActivity();
								mainActivity.initMenuState();
							}
						});
			}

		}

	}

	@Override
	public void onClick(View v) {
	}

	private void initDateGallery(List<RecipeDayTaskModel> recipeDayTaskModels) {

		taskDateAdapter = new TaskDateAdapter(getActivity(),
				recipeDayTaskModels, R.layout.view_recipe_date_item);

		mDateGallery.setAdapter(taskDateAdapter);

	}

	/**
	 * Loads the day's menu items from the database into the shared recipeDayMenuModels and gives
	 * the list a new adapter, passing the gallery position so rows know whether the day is past,
	 * today or ahead.
	 */
	private void initDayMenus(RecipeDayTaskModel recipeDayTaskModel, int position) {

		recipeDayMenuModels = applicationEx.getDBService()
				.getAllRecipeDaymenus(recipeDayTaskModel);

		// 去掉名称为“无”的菜单项
		Iterator<RecipeDayMenuModel> iterator = recipeDayMenuModels.iterator();
		// Removing through the iterator avoids a ConcurrentModificationException; filtered items
		// also stop counting towards the all-checked total below.
		while (iterator.hasNext()) {
			if (iterator.next().getFoodName().equals("无")) {
				iterator.remove();
			}
		}

		foodListAdapter = new FoodListAdapter(getActivity(),
				recipeDayMenuModels, position, R.layout.view_recipe_menu_item);

		mFoodListView.setAdapter(foodListAdapter);

	}

	/**
	 * Builds one row per meal with its name, icon, meal-type badge and an eaten checkbox, and
	 * writes checkbox changes back to the database and the day card.
	 */
	class FoodListAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater listContainer;
		private int itemViewResource;
		private List<RecipeDayMenuModel> listItems;
		private int galleryPosition;
		/**
		 * Cache of row views keyed by list position, checked before inflating a new row.
		 */
		HashMap<Integer, View> map = new HashMap<Integer, View>();

		public FoodListAdapter(Context context, List<RecipeDayMenuModel> data,
				int position, int resource) {

			mContext = context;
			listContainer = LayoutInflater.from(mContext);
			itemViewResource = resource;
			listItems = data;
			galleryPosition = position;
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

			ListItemView listItemView = null;
			View view = convertView;

			if (map.get(position) == null) {

				view = listContainer.inflate(itemViewResource, null);
				listItemView = new ListItemView();

				listItemView.recipe_menu_item_layout = (RelativeLayout) view
						.findViewById(R.id.recipe_menu_item_layout);
				listItemView.recipe_menu_item_imageview = (ImageView) view
						.findViewById(R.id.recipe_menu_item_imageview);
				listItemView.recipe_menu_item_category = (ImageView) view
						.findViewById(R.id.recipe_menu_item_category);
				listItemView.recipe_menu_item_name = (TextView) view
						.findViewById(R.id.recipe_menu_item_name);
				listItemView.recipe_menu_item_check = (CheckBox) view
						.findViewById(R.id.recipe_menu_item_check);

				view.setTag(listItemView);
			} else {

				view = map.get(position);
				listItemView = (ListItemView) view.getTag();
			}

			final RecipeDayMenuModel recipeDayMenuModel = listItems
					.get(position);

			listItemView.recipe_menu_item_name.setText(recipeDayMenuModel
					.getFoodName());

			imageLoader.displayImage("http://thumbnail.menu-images.example"
					+ recipeDayMenuModel.getIconUrl(),
					listItemView.recipe_menu_item_imageview,
					loadMenuIconOptions);

			// When galleryPosition equals today's index neither branch runs, so the checkbox keeps
			// whatever visibility it already has.
			if (galleryPosition > days - 1) // 未到的日期，隐藏勾选框
			{
				listItemView.recipe_menu_item_check.setVisibility(View.GONE);
			} else if (galleryPosition < days - 1) {

				listItemView.recipe_menu_item_check.setVisibility(View.VISIBLE);
			}

			listItemView.recipe_menu_item_layout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("recipedaymenu",
									recipeDayMenuModel);
							startActivity(MenuDayFoodActivity.class, bundle);
						}
					});

			// The checked state is set before the new listener is attached below.
			if (recipeDayMenuModels.get(position).getStatus() == 0) {
				listItemView.recipe_menu_item_check.setChecked(false);
			} else {
				listItemView.recipe_menu_item_check.setChecked(true);
			}

			listItemView.recipe_menu_item_check
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {

							// The item's calorie is added to or subtracted from the day's intake,
							// so checking then unchecking the same item leaves the intake where it
							// started.
							if (isChecked) {
								recipeDayMenuModels.get(position).setStatus(1);

								recipeDayTaskModel.setIntakeCalorie(recipeDayTaskModel
										.getIntakeCalorie()
										+ recipeDayMenuModel.getCalorie());

							} else {
								recipeDayMenuModels.get(position).setStatus(0);

								recipeDayTaskModel.setIntakeCalorie(recipeDayTaskModel
										.getIntakeCalorie()
										- recipeDayMenuModel.getCalorie());
							}

							// Both the menu item and the day task are saved before the card is
							// redrawn, so the card shows the stored values.
							applicationEx.getDBService().updateRecipeDaymenu(
									recipeDayMenuModels.get(position));

							applicationEx.getDBService().updateRecipeDayTask(
									recipeDayTaskModel);

							// Redraws whichever card the gallery has selected, which is the loaded
							// day once the delayed handler has run.
							taskDateAdapter.updateView(recipeDayTaskModel);

							// The bonus is checked only while today's card is the one loaded.
							if (showingIndex == (days - 1)) {
								int checkedMenu = 0;
								for (RecipeDayMenuModel recipeDayMenuModel : recipeDayMenuModels) {
									if (recipeDayMenuModel.getStatus() == 1) {

										checkedMenu += 1;
									}
								}

								LogUtil.i("onCheckedChanged", "checkedMenu===>"
										+ checkedMenu);

								String menuTaskDate = applicationEx
										.getAppConfig("menu_task_date");

								// 点击签到
								if (StringUtils.isEmpty(menuTaskDate)) {
									// Example: with 4 meals, checking the fourth makes checkedMenu
									// 4, which equals the list size, so addSportTask is called
									// with 12 and today's date is stored; unchecking and
									// rechecking the same day finds the stored date equal to today
									// and awards nothing more.
									if (checkedMenu == recipeDayMenuModels
											.size()) {
										applicationEx.addSportTask(
												getActivity(), 12);

										applicationEx.setAppConfig(
												"menu_task_date",
												DateUtils.getCurrentDate());
									}
								} else {
									if (!DateUtils.getCurrentDate().equals(
											menuTaskDate)) {
										if (checkedMenu == recipeDayMenuModels
												.size()) {
											applicationEx.addSportTask(
													getActivity(), 12);

											applicationEx.setAppConfig(
													"menu_task_date",
													DateUtils.getCurrentDate());
										}

									}
								}

							}
						}
					});

			// Meal code picks the badge: 1 breakfast, 2 lunch, 3 dinner, 4 nutrition; any other
			// code leaves the badge background unchanged.
			switch (recipeDayMenuModel.getMealCode()) {
			case 1: {
				listItemView.recipe_menu_item_category
						.setBackgroundResource(R.drawable.recipe_menu_breakfast);
				break;
			}
			case 2: {
				listItemView.recipe_menu_item_category
						.setBackgroundResource(R.drawable.recipe_menu_lunch);
				break;
			}
			case 3: {
				listItemView.recipe_menu_item_category
						.setBackgroundResource(R.drawable.recipe_menu_dinner);
				break;
			}
			case 4: {
				listItemView.recipe_menu_item_category
						.setBackgroundResource(R.drawable.recipe_menu_nutrition);
				break;
			}
			default:
				break;
			}

			return view;
		}

		/**
		 * View holder stored as the row's tag so a cached row reuses its looked-up children.
		 */
		class ListItemView {
			public CheckBox recipe_menu_item_check;
			public RelativeLayout recipe_menu_item_layout;
			public ImageView recipe_menu_item_imageview;
			public ImageView recipe_menu_item_category;
			public TextView recipe_menu_item_name;
		}
	}

	/**
	 * Builds the flip cards of the date gallery, one per day task, showing the day number and the
	 * day's intake and target calories.
	 */
	class TaskDateAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater itemInflater;
		private int itemViewResource;
		private List<RecipeDayTaskModel> itemData;

		public TaskDateAdapter(Context context,
				List<RecipeDayTaskModel> itemData, int itemViewResource) {
			this.mContext = context;
			this.itemInflater = LayoutInflater.from(context);
			this.itemViewResource = itemViewResource;
			this.itemData = itemData;
		}

		/**
		 * Rebinds only the gallery's selected card from the given task, without a full adapter
		 * refresh; it looks the child views up again instead of using the card's tag.
		 */
		public void updateView(RecipeDayTaskModel recipeDayTaskModel) {

			View view = mDateGallery.getSelectedView();

			GalleryItemView taskItemView = new GalleryItemView();

			taskItemView.face_day_textview = (TextView) view
					.findViewById(R.id.face_day_textview);
			taskItemView.back_day_textview = (TextView) view
					.findViewById(R.id.back_day_textview);
			taskItemView.back_calorie_in_textview = (TextView) view
					.findViewById(R.id.back_calorie_in_textview);
			taskItemView.back_calorie_need_textview = (TextView) view
					.findViewById(R.id.back_calorie_need_textview);

			taskItemView.face_day_textview.setText(""
					+ recipeDayTaskModel.getDay());

			taskItemView.back_day_textview.setText("第 "
					+ recipeDayTaskModel.getDay() + " 天");

			// Intake is rounded to 0 decimals and shown as a whole number; target calories get the
			// same rounding plus a kcal unit suffix.
			taskItemView.back_calorie_in_textview.setText(""
					+ DoubleUtil.round(
							recipeDayTaskModel.getIntakeCalorie(), 0).intValue());

			taskItemView.back_calorie_need_textview.setText(DoubleUtil.round(
					recipeDayTaskModel.getTargetCalorie(), 0).intValue()
					+ "千卡");

		}

		@Override
		public int getCount() {
			return itemData.size();
		}

		@Override
		public Object getItem(int position) {
			return itemData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			GalleryItemView taskItemView;

			final RecipeDayTaskModel recipeDayTaskModel = itemData
					.get(position);

			// Recycled cards already carry a GalleryItemView tag from their first inflation, so
			// their children are not looked up again.
			if (convertView == null) {
				convertView = itemInflater.inflate(itemViewResource, null);

				taskItemView = new GalleryItemView();

				taskItemView.face_day_textview = (TextView) convertView
						.findViewById(R.id.face_day_textview);
				taskItemView.recipe_date_card_back = (RelativeLayout) convertView
						.findViewById(R.id.recipe_date_card_back);
				taskItemView.back_day_textview = (TextView) convertView
						.findViewById(R.id.back_day_textview);
				taskItemView.back_calorie_in_textview = (TextView) convertView
						.findViewById(R.id.back_calorie_in_textview);
				taskItemView.back_calorie_need_textview = (TextView) convertView
						.findViewById(R.id.back_calorie_need_textview);

				convertView.setTag(taskItemView);

			} else {
				taskItemView = (GalleryItemView) convertView.getTag();
			}

			taskItemView.face_day_textview
					.setText(""
							+ recipeDayTaskModel
									.getDay());

			taskItemView.back_day_textview.setText("第 "
					+ recipeDayTaskModel.getDay() + " 天");

			// Each card bind also resets the calorie label from the gallery's current selection,
			// the same rule dateSelectListener applies.
			if (mDateGallery.getSelectedItemPosition() > days - 1) {
				mUnStartTextView.setText("未开始");
			} else {
				mUnStartTextView.setText("今日热量值");
			}
			taskItemView.back_calorie_in_textview.setText(""
					+ DoubleUtil.round(
							recipeDayTaskModel.getIntakeCalorie(), 0).intValue());

			taskItemView.back_calorie_need_textview.setText(DoubleUtil.round(
					recipeDayTaskModel.getTargetCalorie(), 0).intValue()
					+ "千卡");

			// Tapping the back of a card opens that day's detail screen with its task passed as
			// "recipedaytask".
			taskItemView.recipe_date_card_back
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("recipedaytask",
									recipeDayTaskModel);
							startActivity(MenuDayDetailActivity.class, bundle);
						}
					});

			return convertView;
		}

		class GalleryItemView {

			public TextView face_day_textview;
			public RelativeLayout recipe_date_card_back;
			public TextView back_day_textview;
			public TextView back_calorie_in_textview;
			public TextView back_calorie_need_textview;
		}
	}

}
