/*
 * Shows the signed-in user's sport log for the last seven days as a timeline of rows and a
 * seven-bar calorie chart. onCreateView binds the views, registers pull-to-refresh and starts the
 * load. Each load first draws from a cached SportWeekLogDto if one exists, then always asks the
 * server through applicationEx. The Handler parses the reply, redraws and stores the result under
 * the same cache key, so the screen can render twice per load. initRecordScrollView reads the
 * shared sportWeekLogDto, sorts its days newest first, inflates one row per log and sizes each bar
 * against the week's highest day.
 */
package com.callelia.custom.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.json.sport.SportDayLogDto;
import com.callelia.fitness.json.sport.SportLogDto;
import com.callelia.fitness.json.sport.SportWeekLogDto;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.view.pulltorefresh.PullToRefreshBase;
import com.callelia.fitness.view.pulltorefresh.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 类描述：运动记录Fragment类
 */
public class SportRecordFragment extends BaseFragment {

	private PullToRefreshScrollView sport_record_scrollview;
	private LinearLayout sport_record_layout;
	private TextView sport_record_week_textview;
	private TextView sport_record_total_textview;
	private LinearLayout sport_record_curve_date_layout;
	private LinearLayout sport_record_curve_calorie_layout;
	private LinearLayout sport_norecord_layout;
	
	/**
	 * One chart slot per day, filled by index 0..6 from the chart layouts' children on each
	 * render, so each of those layouts needs at least seven RelativeLayout children.
	 */
	private RelativeLayout[]	curveDateLayout		= new RelativeLayout[7];
	private RelativeLayout[]	curveCalorieLayout	= new RelativeLayout[7];
	/**
	 * Holds day calories for at most the first seven days after sorting and is used only to find
	 * the maximum that scales the bars.
	 */
	private List<Integer>		curveCalorieList	= new ArrayList<Integer>();
	private SportWeekLogDto 	sportWeekLogDto;
	private Handler 			sportRecrodScrollViewHandler;
	/**
	 * Planned calories from the last render; a day below this value keeps a red bar.
	 */
	private double 				mPlaneCal = 0;
	/**
	 * Prefix only: the full key adds the date six days ago, today's date and the user's server id,
	 * so each user and each day gets its own cache entry.
	 */
	private static final String CACHEKEY_GETSPORTLOGBYDATES = "http_ws_callelia_com_get_sportlog_by_dates";
	
	public static SportRecordFragment newInstance() {
		return new SportRecordFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// findViewById must run before setListener and init, since both use the view fields it
		// sets.
		mView = inflater.inflate(R.layout.fragment_sport_record, container, false);
		findViewById();
		setListener();
		init();
		return mView;
	}
	
	/**
	 * 页面开始
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one passed to onPageEnd in onPause so the analytics page
		// visit is paired.
		MobclickAgent.onPageStart("个人辉煌战绩");
	}
	
	/**
	 * 页面结束
	 */

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("个人辉煌战绩");
	}

	@Override
	protected void findViewById() {
		sport_record_scrollview = (PullToRefreshScrollView) findViewById(R.id.sport_record_scrollview);
		sport_record_layout = (LinearLayout) findViewById(R.id.sport_record_layout);
		
		sport_record_week_textview = (TextView) findViewById(R.id.sport_record_week_textview);
		sport_record_total_textview = (TextView) findViewById(R.id.sport_record_total_textview);
		
		sport_record_curve_date_layout = (LinearLayout) findViewById(R.id.sport_record_curve_date_layout);
		sport_record_curve_calorie_layout = (LinearLayout) findViewById(R.id.sport_record_curve_calorie_layout);
		
		sport_norecord_layout = (LinearLayout) findViewById(R.id.sport_norecord_layout);
	}

	@Override
	protected void setListener() {
		// A pull stamps the current date and time as the last-updated label, then reloads through
		// the same Handler built in init, which runs in onCreateView before any pull can happen.
		sport_record_scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				String label = DateUtils.formatDateTime(
						mActivity.getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy()
						.setLastUpdatedLabel(label);
				loadSportRecrodScrollViewData(sportRecrodScrollViewHandler);
			}
		});
	}

	@Override
	protected void init() {
		initSportRecrodScrollViewData();
	}
	
	
	private void initSportRecrodScrollViewData() {
		// Created once and reused by every refresh, so all server replies go through the same
		// parse, cache and redraw path.
		this.sportRecrodScrollViewHandler = getSportRecrodScrollViewHandler();
		loadSportRecrodScrollViewData(sportRecrodScrollViewHandler);
	}
	
	/*
	 * 获取下拉刷新回调方法(sportRecrodScrollViewHandler)
	 */
	private Handler getSportRecrodScrollViewHandler() {
		return new Handler() {
			
			public void handleMessage(android.os.Message msg) {
				// msg.obj is cast to JSONObject, so the request must deliver the reply in that
				// form.
				sportWeekLogDto = SportWeekLogDto.parse((JSONObject)msg.obj);
				if(sportWeekLogDto.getResult().OK()) {
					// Redraw before caching; the cache key is built the same way as in
					// loadSportRecrodScrollViewData, so the next load can show this data at once.
					initRecordScrollView();
					
					// 缓存用户运动一周的运动日志
					applicationEx.saveObject(sportWeekLogDto, CACHEKEY_GETSPORTLOGBYDATES + "_" + com.callelia.fitness.util.DateUtils.getDateBefore6() + "_" + com.callelia.fitness.util.DateUtils.getCurrentDate() + "_" + applicationEx.getCurrentUser().getServerId());
				}else {
					showLongToast(sportWeekLogDto.getResult().getMsg());
				}
				// Runs on success and on failure so the pull-to-refresh spinner always stops.
				sport_record_scrollview.onRefreshComplete();
			};
		};
	}
	
	private void loadSportRecrodScrollViewData(Handler handler) {
		
		// The key uses today's date, so data cached on an earlier day is not found here and only
		// the server request fills the screen.
		if(applicationEx.isReadDataCache(CACHEKEY_GETSPORTLOGBYDATES + "_" + com.callelia.fitness.util.DateUtils.getDateBefore6() + "_" + com.callelia.fitness.util.DateUtils.getCurrentDate() + "_" + applicationEx.getCurrentUser().getServerId())) {
			sportWeekLogDto = (SportWeekLogDto)applicationEx.readObject(CACHEKEY_GETSPORTLOGBYDATES + "_" + com.callelia.fitness.util.DateUtils.getDateBefore6() + "_" + com.callelia.fitness.util.DateUtils.getCurrentDate() + "_" + applicationEx.getCurrentUser().getServerId());
			initRecordScrollView();
		}
		
		// Sent whether or not the cache was read, so cached data is shown first and then replaced
		// when the Handler receives the reply.
		applicationEx.getSportLogsByDates(mActivity, handler, com.callelia.fitness.util.DateUtils.getDateBefore6(), com.callelia.fitness.util.DateUtils.getCurrentDate(), applicationEx.getCurrentUser().getServerId());
	}
	
	@SuppressLint("InflateParams")
	private void initRecordScrollView() {
		// Maps a day's date string to its calories, for at most seven days; chart slots look days
		// up by a "yyyy-MM-dd" string.
		HashMap<String, Integer> curveCalorieMap = new HashMap<String, Integer>();
		if(sportWeekLogDto != null) {
			sport_record_week_textview.setText(new StringBuilder().append(sportWeekLogDto.getWeekCalorie()).toString());
			sport_record_total_textview.setText(new StringBuilder().append(sportWeekLogDto.getTotalCalorie()).toString());
			List<SportDayLogDto> sportDayLogList = sportWeekLogDto.getSportDayLogList();
			mPlaneCal = sportWeekLogDto.getPlanCalorie();//计划卡路里
			// With a DTO but no days, only the no-record panel is made visible.
			if(sportDayLogList.size() > 0) {
				
				sport_norecord_layout.setVisibility(View.GONE);
				
				// Clearing first keeps rows and chart values from piling up when the cache render
				// is followed by the server render, or on refresh.
				sport_record_layout.removeAllViews();
				curveCalorieList.clear();
				curveCalorieMap.clear();
				SortClass sort =new SortClass();
				// Sorted newest first by SortClass, so the first seven entries are the most recent
				// days that have logs.
				Collections.sort(sportDayLogList, sort);
				for(int i = 0; i < sportDayLogList.size(); i++) {
					
					SportDayLogDto sportDayLogDto = sportDayLogList.get(i);
					// Only those seven feed the chart; every day still gets its rows below.
					if(i < 7) {
						
						curveCalorieList.add(sportDayLogDto.getDayCalorie());
						curveCalorieMap.put(sportDayLogDto.getDate(), sportDayLogDto.getDayCalorie());
					}
					List<SportLogDto> sportLogList = sportDayLogDto.getSportLogList();
					for(int j = 0; j < sportLogList.size(); j++) {
						SportLogDto sportLogDto = sportLogList.get(j);
						// 装载layout
						View sportRecordView = mActivity.getLayoutInflater().inflate(R.layout.view_sport_record, null);
						
						ImageView view_sport_record_round  			= (ImageView)sportRecordView.findViewById(R.id.view_sport_record_round);
						TextView view_sport_record_time_textview 	= (TextView)sportRecordView.findViewById(R.id.view_sport_record_time_textview);
						TextView view_sport_record_name_textview 	= (TextView)sportRecordView.findViewById(R.id.view_sport_record_name_textview);
						TextView view_sport_record_calorie_textview = (TextView)sportRecordView.findViewById(R.id.view_sport_record_calorie_textview);
						TextView view_sport_record_count_textview 	= (TextView)sportRecordView.findViewById(R.id.view_sport_record_count_textview);
						
						
						// Every row gets its date label, but for j > 0 it is hidden when the log
						// falls on the same day as the one before it, so each date shows once per
						// group. The row at j == 0 keeps the layout's default visibility.
						view_sport_record_time_textview.setText(com.callelia.fitness.util.DateUtils.convertDate(sportLogDto.getSportDate(), "yyyy-MM-dd"));//设置日期
						
						if (j > 0) {
							
							if (!com.callelia.fitness.util.DateUtils.convertDate(sportLogList.get(j).getSportDate(), "yyyy-MM-dd").equals(com.callelia.fitness.util.DateUtils.convertDate(sportLogList.get(j-1).getSportDate(), "yyyy-MM-dd"))) {
								view_sport_record_time_textview.setVisibility(View.VISIBLE);
							}else {
								view_sport_record_time_textview.setVisibility(View.GONE);
							}
						}
						
						// Types 0, 1 and 2 display the same way with a count in 个. Type 3 hides
						// the count and sets no name. Type 4 counts minutes, types 5 and 6 hide
						// calories and count and prefix the name, and type 7 counts steps. Any
						// other type adds a row with the layout's defaults and only the date set.
						if( sportLogDto.getSportType() == 0 ) {//体感运动

							view_sport_record_round.setBackgroundResource(R.drawable.sport_record_bodysence_icon);
							view_sport_record_calorie_textview.setVisibility(View.VISIBLE);
							view_sport_record_count_textview.setVisibility(View.VISIBLE);
							view_sport_record_name_textview.setText(sportLogDto.getSportName());
							view_sport_record_calorie_textview.setText("消耗"+sportLogDto.getSportCalorie()+"千卡");
							view_sport_record_count_textview.setText(new StringBuilder().append(sportLogDto.getSportCount()).append("个").toString());
						}else if(sportLogDto.getSportType() == 1) {//PK

							view_sport_record_round.setBackgroundResource(R.drawable.sport_record_pk_icon);
							view_sport_record_calorie_textview.setVisibility(View.VISIBLE);
							view_sport_record_count_textview.setVisibility(View.VISIBLE);
							view_sport_record_name_textview.setText(sportLogDto.getSportName());
							view_sport_record_calorie_textview.setText("消耗"+sportLogDto.getSportCalorie()+"千卡");
							view_sport_record_count_textview.setText(new StringBuilder().append(sportLogDto.getSportCount()).append("个").toString());
						}else if(sportLogDto.getSportType() == 2) {//教程
							view_sport_record_round.setBackgroundResource(R.drawable.sport_record_tutorial_icon);
							view_sport_record_calorie_textview.setVisibility(View.VISIBLE);
							view_sport_record_count_textview.setVisibility(View.VISIBLE);
							view_sport_record_name_textview.setText(sportLogDto.getSportName());
							view_sport_record_calorie_textview.setText("消耗"+sportLogDto.getSportCalorie()+"千卡");
							view_sport_record_count_textview.setText(new StringBuilder().append(sportLogDto.getSportCount()).append("个").toString());
						}else if(sportLogDto.getSportType() == 3) {//GPS运动(没有运动名称,没有总数)
							
							view_sport_record_round.setBackgroundResource(R.drawable.sport_record_gps_icon);
							view_sport_record_calorie_textview.setVisibility(View.VISIBLE);
							view_sport_record_count_textview.setVisibility(View.GONE);
							view_sport_record_calorie_textview.setText("消耗"+sportLogDto.getSportCalorie()+"千卡");
						}else if(sportLogDto.getSportType()== 4) {//私教
							
							view_sport_record_round.setBackgroundResource(R.drawable.sport_record_personal_icon);
							view_sport_record_name_textview.setText(sportLogDto.getSportName());
							view_sport_record_calorie_textview.setVisibility(View.VISIBLE);
							view_sport_record_count_textview.setVisibility(View.VISIBLE);
							view_sport_record_calorie_textview.setText("消耗"+sportLogDto.getSportCalorie()+"千卡");
							view_sport_record_count_textview.setText(new StringBuilder().append(sportLogDto.getSportCount()).append("分钟").toString());
						}else if(sportLogDto.getSportType() == 5) {//勋章
							
							view_sport_record_name_textview.setText("获得勋章"+sportLogDto.getSportName());
							view_sport_record_round.setBackgroundResource(R.drawable.sport_record_medal_icon);
							view_sport_record_calorie_textview.setVisibility(View.GONE);
							view_sport_record_count_textview.setVisibility(View.GONE);
						}else if(sportLogDto.getSportType() == 6) {//等级
							
							view_sport_record_name_textview.setText("升级为"+sportLogDto.getSportName());
							view_sport_record_round.setBackgroundResource(R.drawable.sport_record_level_icon);
							view_sport_record_calorie_textview.setVisibility(View.GONE);
							view_sport_record_count_textview.setVisibility(View.GONE);
						}else if(sportLogDto.getSportType() == 7) {//计步器运动
							
							view_sport_record_round.setBackgroundResource(R.drawable.sport_record_pedometer_icon);
							view_sport_record_calorie_textview.setVisibility(View.VISIBLE);
							view_sport_record_count_textview.setVisibility(View.VISIBLE);
							view_sport_record_name_textview.setText(sportLogDto.getSportName());
							view_sport_record_calorie_textview.setText("消耗"+sportLogDto.getSportCalorie()+"千卡");
							view_sport_record_count_textview.setText(new StringBuilder().append(sportLogDto.getSportCount()).append("步").toString());
						}
						
						sport_record_layout.addView(sportRecordView);
					}
				}
				// The list is never empty here because the first sorted day is always added. This
				// maximum is the 100% height for the bars.
				int maxCalorie = Collections.max(curveCalorieList);
				
				// 曲线图
				Date nowDate = new Date();

				// 最近七天，按日期填充曲线
				for (int i = 6; i >= 0; i--) {
					curveDateLayout[i] = (RelativeLayout) sport_record_curve_date_layout.getChildAt(i);
					curveCalorieLayout[i] = (RelativeLayout) sport_record_curve_calorie_layout.getChildAt(i);
					
					TextView curveDateTextview = (TextView)curveDateLayout[i].getChildAt(0);
					Date currDate = com.callelia.fitness.util.DateUtils.addDateDays(nowDate, (i - 6));
					String currDateStr = com.callelia.fitness.util.DateUtils.formatDate(currDate, "yyyy-MM-dd");
					String date = com.callelia.fitness.util.DateUtils.formatDate(currDate, "MM.dd");
					
					curveDateTextview.setText(date);
					
					ImageView curveCalorieImage = (ImageView)curveCalorieLayout[i].getChildAt(1);
					// On the first render the tags capture the layout's own bar height and label
					// before any resize, so later renders can restore slots that have no data.
					if (curveCalorieImage.getTag() == null) {
						curveCalorieImage.setTag(curveCalorieImage.getLayoutParams().height);
						curveCalorieLayout[i].getChildAt(0).setTag(((TextView) curveCalorieLayout[i].getChildAt(0)).getText());
					}
					// Every slot starts red with the layout's own label and bar height. Only days
					// present in curveCalorieMap get a label and a resized bar.
					curveCalorieImage.setBackgroundResource(R.drawable.view_record_canvas_image_red);
					if (curveCalorieMap.containsKey(currDateStr)) {

						int calorie = curveCalorieMap.get(currDateStr);
						// Height in dp is calories over the week's maximum, rounded to two places
						// by DoubleUtil and multiplied by 100. For example, 150 over 400 gives
						// about 0.37 or 0.38, so a bar of about 37 or 38 dp. A zero result is
						// raised to 5 so the bar stays visible.
						int height = (int) (DoubleUtil.div(Double.valueOf(calorie), Double.valueOf(maxCalorie), 2) * 100);
						if (height == 0) {
							height = 5;
						}
						
						TextView curveCalorieText = (TextView) curveCalorieLayout[i].getChildAt(0);
						// Below plan the bar stays red; meeting or passing the plan switches it to
						// the other drawable.
						if (mPlaneCal > calorie) {
							curveCalorieImage.setBackgroundResource(R.drawable.view_record_canvas_image_red);
						}else {
							curveCalorieImage.setBackgroundResource(R.drawable.view_record_canvas_image);
						}
						curveCalorieText.setText(new StringBuilder().append(calorie).toString());
						
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)curveCalorieImage.getLayoutParams();
						layoutParams.height = UIUtils.dip2px(mActivity, height);
						curveCalorieImage.setLayoutParams(layoutParams);
					} else {
						// A day with no data gets back the label and height saved in the tags,
						// clearing values left from an earlier render.
						TextView curveCalorieText = (TextView) curveCalorieLayout[i].getChildAt(0);
						curveCalorieText.setText((CharSequence) curveCalorieText.getTag());
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)curveCalorieImage.getLayoutParams();
						layoutParams.height = (Integer) curveCalorieImage.getTag();
						curveCalorieImage.setLayoutParams(layoutParams);
					}

				}
				
				
			} else {
				sport_norecord_layout.setVisibility(View.VISIBLE);
			}
		}else {
			sport_norecord_layout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Raw Comparator that casts both arguments to SportDayLogDto and orders them by date string in
	 * descending order. String order matches date order for zero-padded forms such as yyyy-MM-dd.
	 */
	class SortClass implements Comparator {

		@Override
		public int compare(Object o1, Object o2) {
			int flag = 0;
			SportDayLogDto s1 = (SportDayLogDto) o1;
			SportDayLogDto s2 = (SportDayLogDto) o2;
			flag = s2.getDate().compareTo(s1.getDate());
			return flag;
		}
    	
    }
}
