/*
 * Shows one day of a recipe plan: the recipe name, the day number, calories taken against the
 * target with a progress bar, and two swipeable tabs for energy and nutrition analysis. The day
 * arrives as a serialized RecipeDayTaskModel under the "recipedaytask" extra, and the same Bundle
 * is passed as arguments to both tab fragments. Tabs are added to the pager adapter only in the
 * AsyncTask's post-execute step, so the pager starts empty and gains its two pages after onCreate
 * returns. Tapping a tab label or swiping slides a cursor image under the labels and recolours
 * them.
 */
package com.callelia.fitness;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callelia.custom.fragment.MenuDayEnergyFragment;
import com.callelia.custom.fragment.MenuDayTrophicFragment;
import com.callelia.fitness.db.RecipeDayTaskModel;
import com.callelia.fitness.util.DoubleUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MenuDayDetailActivity extends BaseActivity implements View.OnClickListener{
	private Button mBackButton;
	private TextView mTitleTextView;
	private TextView mDayTextView;
	private TextView mCalorieTakeTextView;// 摄取卡路里
	private TextView mCalorieTargetTextView;// 目标卡路里
	private ProgressBar mCalorieProgressBar;

	private ViewPager mMenuDayDetailPager;

	// viewpage适配器
	private TabPageAdapter mTabsAdapter;

	private ImageView imageView;
	private LinearLayout linearLayout1;
	private TextView textView1;
	private TextView textView2;
	/**
	 * Half the screen width, used as the cursor width because the two tabs share the screen
	 * equally.
	 */
	private int widthPixels = 0;
	/**
	 * Width of the first tab label. It is read lazily on the first page change, because views
	 * report zero width until they have been laid out.
	 */
	private int textViewW = 0;
	/**
	 * The page the cursor currently sits under; it is the start point of the next slide animation.
	 */
	private int currIndex = 0;
	private MenuDayEnergyFragment menuDayEnergyFragment;
	private MenuDayTrophicFragment menuDayTrophicFragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_day_detail);
		findViewById();
		setListener();
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("菜谱每一天详细内容"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("菜谱每一天详细内容"); // 保证 onPageEnd 在onPause 之前调用
		MobclickAgent.onPause(this);
	}
	
	private void findViewById() {
		
		mBackButton = (Button) findViewById(R.id.menu_day_detail_back_button);
		mTitleTextView = (TextView) findViewById(R.id.menu_day_detail_title_textView);
		
		mDayTextView = (TextView) findViewById(R.id.menu_day_detail_day_textView);
		mCalorieTakeTextView = (TextView) findViewById(R.id.menu_day_detail_calorie_take_textview);
		mCalorieTargetTextView = (TextView) findViewById(R.id.menu_day_detail_calorie_target_textview);
		mCalorieProgressBar = (ProgressBar) findViewById(R.id.menu_day_detail_calorie_progressbar);
		
		mMenuDayDetailPager = (ViewPager) findViewById(R.id.menu_day_detail_pager);

		imageView = (ImageView) findViewById(R.id.cursor);
		linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
		textView1 = (TextView) findViewById(R.id.text1);
		textView2 = (TextView) findViewById(R.id.text2);
		
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		// On a screen 1080 pixels wide this gives a cursor 540 pixels wide.
		widthPixels = metric.widthPixels / 2; // metric.widthPixels 为屏幕宽度
		setImageViewWidth(widthPixels);

	}
	
	
	private void setListener(){
		mBackButton.setOnClickListener(this);
		textView1.setOnClickListener(new MyOnClickListener(0));
		textView2.setOnClickListener(new MyOnClickListener(1));
	}
	
	
	private void init() {
		// A limit of 2 keeps both pages alive, so switching tabs does not recreate either
		// fragment.
		mMenuDayDetailPager.setOffscreenPageLimit(2);
		mMenuDayDetailPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// The adapter is attached while it is still empty; tabs are added later by
		// ContentAsyncTask.
		mTabsAdapter = new TabPageAdapter(this);
		mMenuDayDetailPager.setAdapter(mTabsAdapter);
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			RecipeDayTaskModel recipeDayTaskModel = (RecipeDayTaskModel) bundle.getSerializable("recipedaytask");
			
			mTitleTextView.setText(recipeDayTaskModel.getRecipe().getName());//设置菜谱名字
			mDayTextView.setText(recipeDayTaskModel.getDay()+"");
			// Intake is rounded to zero places with DoubleUtil.round and shown without a unit; the
			// target below gets the kilocalorie unit.
			mCalorieTakeTextView.setText(DoubleUtil.round(recipeDayTaskModel.getIntakeCalorie(), 0).intValue() + "");
			mCalorieTargetTextView.setText(DoubleUtil.round(recipeDayTaskModel.getTargetCalorie(), 0).intValue() + "千卡");
			
			// The bar is filled only when something has been eaten; otherwise it keeps its
			// progress from the layout.
			if(recipeDayTaskModel.getIntakeCalorie()>0){
				// Intake is divided by target to two places and scaled to a percentage. For
				// example, 900 of 1800 gives 0.5, which becomes 50.
				int percent = (int) (DoubleUtil.div(recipeDayTaskModel.getIntakeCalorie(), recipeDayTaskModel.getTargetCalorie(), 2)*100);
				mCalorieProgressBar.setProgress(percent);
			}
			
			menuDayEnergyFragment = MenuDayEnergyFragment.newInstance();
			menuDayTrophicFragment = MenuDayTrophicFragment.newInstance();
			
			// Both fragments receive the whole extras Bundle, so they read the same serialized day
			// under the same key.
			menuDayEnergyFragment.setArguments(bundle);
			menuDayTrophicFragment.setArguments(bundle);
		
			// The tabs are added when this task delivers its result on the main thread, which is
			// after the current onCreate pass has finished.
			ContentAsyncTask contentAsync = new ContentAsyncTask();
			contentAsync.execute();
		}
		
	}
	
	public class ContentAsyncTask extends AsyncTask<Integer, Integer, String>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected void onPostExecute(String result) {
			// The order of these calls fixes the page indices: energy is 0 and nutrition is 1.
			// These match the indices given to the label listeners in setListener.
			mTabsAdapter.addTab("能量分析", menuDayEnergyFragment);
			mTabsAdapter.addTab("营养分析", menuDayTrophicFragment);
			mTabsAdapter.notifyDataSetChanged();
			// Starting on page 0 matches the initial currIndex of 0, so the cursor and the page
			// agree at the start.
			mMenuDayDetailPager.setCurrentItem(0);
		}
		@Override
		protected String doInBackground(Integer... params) {
			return null;
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_day_detail_back_button:
			finish();
			break;
		default:
			break;
		}
	}
	
	// 设置选择后的title文字颜色
	private void setTextTitleSelectedColor(int i) {
		// The loop count is the pager's current number of child views. Label j in linearLayout1
		// gets the highlight colour when it equals the selected page and black otherwise.
		int count = mMenuDayDetailPager.getChildCount();
		for (int j = 0; j < count; j++) {
			TextView mTextView = (TextView) linearLayout1.getChildAt(j);
			if (i == j) {
				mTextView.setTextColor(Color.parseColor("#24CDD8"));
			} else {
				mTextView.setTextColor(Color.parseColor("#000000"));
			}
		}
	}

	private void setImageViewWidth(int width) {
		// The layout params are replaced only when the width differs. Before the first layout
		// getWidth returns 0, so the first call always applies the width.
		if (width != imageView.getWidth()) {
			// This cast requires the cursor's parent to be a LinearLayout.
			LinearLayout.LayoutParams laParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
			laParams.width = width;
			imageView.setLayoutParams(laParams);
		}
	}
	/**
	 * Each tab label gets its own instance bound to a fixed page index; a click jumps the pager
	 * there, which then runs onPageSelected.
	 */
	private class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			mMenuDayDetailPager.setCurrentItem(index);
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			if (textViewW == 0) {
				textViewW = textView1.getWidth();
			}
			// The cursor slides from the old page to the new one, measured in label widths. With
			// 540-pixel labels, moving from page 0 to page 1 moves the cursor from x 0 to x 540.
			Animation animation = new TranslateAnimation(textViewW * currIndex,
					textViewW * position, 0, 0);
			// currIndex is updated only after the animation is built, so the start point above
			// uses the previous page.
			currIndex = position;
			animation.setFillAfter(true);// true:图片停在动画结束位置
			animation.setDuration(300);
			imageView.startAnimation(animation);
			// 设置选择后的title文字颜色
			setTextTitleSelectedColor(position);
			// 设置滑动后imageView的宽度
			setImageViewWidth(widthPixels);
		}

	}
	
	/**
	 * Backs the pager with two parallel lists, fragments and titles. addTab keeps them in step, so
	 * one position indexes both lists.
	 */
	public class TabPageAdapter extends FragmentPagerAdapter {

		private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
		public List<String> tabs = new ArrayList<String>();

		public TabPageAdapter(MenuDayDetailActivity activity) {
			super(activity.getSupportFragmentManager());
		}

		public void addTab(String title, Fragment fragment) {
			
			mFragments.add(fragment);
			tabs.add(title);
			
			// Notifying here lets the pager pick up the new count immediately after each tab is
			// added.
			notifyDataSetChanged();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabs.get(position);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}
	}
}
