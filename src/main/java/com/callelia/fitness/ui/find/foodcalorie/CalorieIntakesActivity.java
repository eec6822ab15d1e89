/*
 * Shows a per-date bar chart of stored caloric intake records and, below it, the entries of the
 * selected date. On every resume the chart is rebuilt from the database. The records are fetched,
 * the largest total sets the bar scale, and the records are sorted by date string. Each record
 * then becomes a clickable column in a horizontal strip, which is scrolled to its right end.
 * imgView tracks the one highlighted bar. Tapping a column moves the highlight there and swaps the
 * day total text and the list adapter.
 */
package com.callelia.fitness.ui.find.foodcalorie;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.CaloricIntake;
import com.callelia.fitness.db.CaloricIntakesRecordModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.find.foodcalorie.adapter.CalorieIntakesDayDataAdapter;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 摄入
 * 
 * 饮食热量 - 摄入 - 活动，显示数据
 */
public class CalorieIntakesActivity extends BaseActivity implements View.OnClickListener{

	private TextView mBackBtn;
	private TextView mDayCalIntakesTv;
	private Button mCalIntakesSearchBtn;
	private LinearLayout mCalIntakesBarChartLayout;
	private TextView mNoDataTv;
	private HorizontalScrollView horizontalScrollView;
	
	private ListView mDayCalIntakesDataListView;
	private CalorieIntakesDayDataAdapter adapter;
	
	/**
	 * Replaced by the database result on each resume. It is also the list whose last position
	 * decides the fallback highlight.
	 */
	private List<CaloricIntakesRecordModel> caloricIntakes = new ArrayList<CaloricIntakesRecordModel>();
	private List<Integer> curveCalorieList = new ArrayList<Integer>();
	
	/**
	 * Largest total among the current records and the denominator for every bar height. It is
	 * refreshed before any column is built.
	 */
	int maxCalorie = 0;
	/**
	 * One-element holder for the highlighted bar. It is an array so the click listeners created in
	 * createBarChartView can replace its content.
	 */
	View[] imgView = new View[1];
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_food_calorie_intakes);
		findViewById();
		setListener();
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// 初始化图标数据
		initBarChartData();
	}
	
	private void init() {	
	}
	
	private void findViewById() {
		mCalIntakesBarChartLayout = (LinearLayout) findViewById(R.id.food_calorie_intakes_barchart_layout);
		mCalIntakesSearchBtn = (Button) findViewById(R.id.food_calorie_intakes_search_btn);
		mBackBtn = (TextView) findViewById(R.id.food_calorie_intakes_back_btn);
		mDayCalIntakesTv = (TextView) findViewById(R.id.food_calorie_intakes_day_data);
		
		mNoDataTv = (TextView) findViewById(R.id.food_calorie_intakes_no_data);
		mDayCalIntakesDataListView = (ListView) findViewById(R.id.food_calorie_intakes_data_lv);
		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
	}
	
	private void setListener() {
		mBackBtn.setOnClickListener(this);
		mCalIntakesSearchBtn.setOnClickListener(this);
	}
	
	private void initBarChartData() {
		
		// curveCalorieList is cleared so totals from a previous resume never enter the new
		// maximum.
		curveCalorieList.clear();
		caloricIntakes.clear();
		caloricIntakes = applicationEx.getDBService().getAllCaloricIntakesByEaten(1);
		// An empty result must return here, because Collections.max below throws on an empty list.
		if(caloricIntakes.size()==0) {
			mNoDataTv.setVisibility(View.VISIBLE);
			horizontalScrollView.setVisibility(View.GONE);
			return;
		}
		
		mNoDataTv.setVisibility(View.GONE);
		horizontalScrollView.setVisibility(View.VISIBLE);
		// 获取最大值
		for (int i = 0; i < caloricIntakes.size(); i++) {
			curveCalorieList.add(caloricIntakes.get(i).getSportMonthNum());
		}
		maxCalorie = Collections.max(curveCalorieList);
		// 计算柱形图的相关数据
		mCalIntakesBarChartLayout.removeAllViews();
		// Sorting happens before any column is built, so both the column order and the
		// last-position check follow date order.
		SortClass sort = new SortClass();
		Collections.sort(caloricIntakes,sort);
		for (int i = 0; i < caloricIntakes.size(); i++) {
			final LinearLayout itemLayout = createBarChartView(caloricIntakes.get(i), i);
			mCalIntakesBarChartLayout.addView(itemLayout);
		}
		
		// The scroll is posted 100 ms later so the new columns have been laid out first.
		// HorizontalScrollView clamps the huge x to its right end, which brings the last column
		// into view.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				horizontalScrollView.scrollTo(10000000, 0);
			}
		}, 100L);
		
	}
	
	/**
	 * Builds one bottom-aligned column of value text, bar and MMdd date text. The bar height is
	 * the record's total divided by maxCalorie through DoubleUtil.div with 2 as its last argument,
	 * then multiplied by 150 and converted from dp to px. The bar is 30 dp wide.
	 */
	private LinearLayout createBarChartView(final CaloricIntakesRecordModel calorieIntakes,final int position) {
		LinearLayout mBarChartLayouts = new LinearLayout(this);
		mBarChartLayouts.setOrientation(LinearLayout.VERTICAL);
		mBarChartLayouts.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		
		TextView mCalorieTv = new TextView(this);
		mCalorieTv.setText(""+calorieIntakes.getSportMonthNum());
		LinearLayout.LayoutParams mCalorieTvParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		mCalorieTvParam.leftMargin = 5;
		mCalorieTvParam.rightMargin = 5;
		mCalorieTv.setLayoutParams(mCalorieTvParam);
		
		final ImageView mImgIv = new ImageView(this);
		mImgIv.setBackgroundResource(R.drawable.view_record_canvas_image);
		int height = (int)(DoubleUtil.div(
				Double.valueOf(calorieIntakes.getSportMonthNum())
				, Double.valueOf(maxCalorie),2)*150);
		LinearLayout.LayoutParams mImgParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		mImgParam.height = UIUtils.dip2px(this, height);
		mImgParam.width = UIUtils.dip2px(this, 30);
		mImgParam.leftMargin = 5;
		mImgParam.rightMargin = 5;
		mImgIv.setLayoutParams(mImgParam);
		
		
		// The record dated today gets the initial highlight and fills the day text and entry list.
		// A record that is not today's but sits in the last position gets the same treatment, so
		// with no record for today the last column is selected.
		if(calorieIntakes.getSportMonthDate().equals(DateUtils.getCurrentDate())) {
				imgView[0] = mImgIv;
				imgView[0].setBackgroundResource(R.drawable.view_record_canvas_image_red);
				mDayCalIntakesTv.setText("当天摄入值"+calorieIntakes.getSportMonthNum()+"千卡");
				List<CaloricIntake> caloricIntakeList = calorieIntakes.getCaloricIntakes();
				adapter = new CalorieIntakesDayDataAdapter(this,caloricIntakeList);
				mDayCalIntakesDataListView.setAdapter(adapter);
		} else if(!calorieIntakes.getSportMonthDate().equals(DateUtils.getCurrentDate()) 
				&& position == caloricIntakes.size()-1) {
			imgView[0] = mImgIv;
			imgView[0].setBackgroundResource(R.drawable.view_record_canvas_image_red);
			mDayCalIntakesTv.setText("当天摄入值"+calorieIntakes.getSportMonthNum()+"千卡");
			List<CaloricIntake> caloricIntakeList = calorieIntakes.getCaloricIntakes();
			adapter = new CalorieIntakesDayDataAdapter(this,caloricIntakeList);
			mDayCalIntakesDataListView.setAdapter(adapter);
		}
		
		// A tap restores the normal image on the previously highlighted bar, highlights this one
		// and shows this record's total and entries.
		mBarChartLayouts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if(imgView[0] != null) {
					imgView[0].setBackgroundResource(R.drawable.view_record_canvas_image);
					imgView[0] = mImgIv;
					imgView[0].setBackgroundResource(R.drawable.view_record_canvas_image_red);
				} else {
					imgView[0] = mImgIv;
					imgView[0].setBackgroundResource(R.drawable.view_record_canvas_image_red);
				}
				
				mDayCalIntakesTv.setText("当天摄入值"+calorieIntakes.getSportMonthNum()+"千卡");
				List<CaloricIntake> caloricIntakeList = calorieIntakes.getCaloricIntakes();
				adapter = new CalorieIntakesDayDataAdapter(CalorieIntakesActivity.this,caloricIntakeList);
				mDayCalIntakesDataListView.setAdapter(adapter);
			}
		});
		
		TextView mDateTv = new TextView(this);
		mDateTv.setText(DateUtils.convertDate2MMdd(calorieIntakes.getSportMonthDate(), true));
		LinearLayout.LayoutParams mDateTvParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		mDateTvParam.leftMargin = 5;
		mDateTvParam.rightMargin = 5;
		mDateTv.setLayoutParams(mDateTvParam);
		
		mBarChartLayouts.addView(mCalorieTv);
		mBarChartLayouts.addView(mImgIv);
		mBarChartLayouts.addView(mDateTv);
		return mBarChartLayouts;
	}

	@Override
	public void onClick(View v) {
		// Only the back and search buttons registered in setListener reach here; any other id does
		// nothing.
		switch (v.getId()) {
		case R.id.food_calorie_intakes_back_btn:
			finish();
			break;
		case R.id.food_calorie_intakes_search_btn:
			Bundle bundle = new Bundle();
			bundle.putString("tag", "search");
			Utils.jumpUI(this, CourseKeySearchActivity.class, false, false, bundle);
			break;
		}
		
	}

	//set sort condition
	class SortClass implements Comparator<Object>{

		/**
		 * Orders records by comparing their date strings as text. A three-character value is first
		 * rewritten as zero, its first character, a colon and its last two characters, so "930"
		 * becomes "09:30". Values of any other length are compared unchanged.
		 */
		@Override
		public int compare(Object o1, Object o2) {
			
			CaloricIntakesRecordModel day = (CaloricIntakesRecordModel)o1;
			CaloricIntakesRecordModel day2 = (CaloricIntakesRecordModel)o2;
			
			String time =  String.valueOf(day.getSportMonthDate());
			String time1 = String.valueOf(day2.getSportMonthDate());
			
			if(time.length() == 3) {
				String start = time.substring(0,1);
				String end = time.substring(1,3);
				time = "0"+start+":"+end;
			}
			if(time1.length() == 3) {
				String start = time1.substring(0,1);
				String end = time1.substring(1,3);
				time1 = "0"+start+":"+end;
			}
			
			return time.compareTo(time1);
		}	
		
	}
}
