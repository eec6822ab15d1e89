/*
 * Displays one user's sport record. The user id and name arrive as intent extras, and a request
 * for that user's logs from getDateBefore6() to getCurrentDate() is handed to applicationEx
 * together with a Handler. The Handler parses the returned JSONObject into a SportWeekLogDto and
 * rebuilds the screen. initRecordScrollView fills the week and total calorie texts, inflates one
 * row per sport log, and sizes a seven-column bar chart from the day totals. Pull-to-refresh
 * repeats the same request through the Handler stored by init, and sharing posts a screenshot of
 * the page.
 */
package com.callelia.fitness;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callelia.fitness.json.sport.SportDayLogDto;
import com.callelia.fitness.json.sport.SportLogDto;
import com.callelia.fitness.json.sport.SportWeekLogDto;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.view.pulltorefresh.PullToRefreshBase;
import com.callelia.fitness.view.pulltorefresh.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the back and share buttons; the chart arrays are refilled
 * from the layout's children on every render, and sportWeekLogDto is replaced by each response.
 */
public class SportRecordPersonalActivity extends BaseActivity implements
		View.OnClickListener {
	
	//顶端返回
	private Button sport_record_personal_back_button;
	//顶端分享
	private Button sport_record_personal_share_button;
	//顶端标题
	private TextView sport_record_personal_title_text;
	//辉煌战绩Scrollview
	private PullToRefreshScrollView sport_record_personal_scrollview;
	//运动记录 Scrollview - 根布局
	private LinearLayout sport_record_personal_layout;
	//消耗卡路里(本周)
	private TextView sport_record_personal_week_textview;
	//消耗卡路里(总共)
	private TextView sport_record_personal_total_textview;
	//开始运动 图表日期
	private LinearLayout sport_record_personal_curve_date_layout;
	//开始运动 图表曲线
	private LinearLayout sport_record_personal_curve_calorie_layout;
	//辉煌战绩(暂无记录)
	private LinearLayout sport_norecord_personal_layout;
	//辉煌战绩(暂无记录)说明文字1
	private TextView sport_norecord_personal_text1;
	//辉煌战绩(暂无记录)说明文字2
	private TextView sport_norecord_personal_text2;
	
	//开始运动 图表日期
	private RelativeLayout[] curveDateLayout = new RelativeLayout[7];

	//开始运动 图表曲线
	private RelativeLayout[] curveCalorieLayout = new RelativeLayout[7];
	//开始运动 卡路里集合
	private List<Integer> curveCalorieList = new ArrayList<Integer>();
	
	//计划卡路里
	private double mPlaneCal = 0;
	
	//辉煌战绩对象
	private SportWeekLogDto sportWeekLogDto;
	
	//最新成绩回调Handler
	private Handler sportRecrodScrollViewHandler;
	//用户ID
	private String targetUserId;
	//用户名称
	private String targetUserName;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sport_record_personal);
		
		// findViewById must run first because setListener and init dereference the view fields it
		// assigns; init also creates the Handler that a later refresh reuses.
		findViewById();
		setListener();
		init();
	}
	
	@Override
	public void onResume() {
	  
	  super.onResume();
	  // The page name given to onPageStart matches the one passed to onPageEnd in onPause so Umeng
	  // analytics can pair the start and end of the visit.
	  MobclickAgent.onPageStart("他人辉煌战绩页");
	  MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
	  
	  super.onPause();
	  MobclickAgent.onPageEnd("他人辉煌战绩页");
	  MobclickAgent.onPause(this);
	}
	
	private void findViewById() {
		
		// Each lookup is cast to the widget type the layout is expected to hold; a different
		// widget under one of these ids would throw ClassCastException here.
		sport_record_personal_back_button = (Button) this.findViewById(R.id.sport_record_personal_back_button);
		sport_record_personal_share_button = (Button) this.findViewById(R.id.sport_record_personal_share_button);
		sport_record_personal_title_text = (TextView) this.findViewById(R.id.sport_record_personal_title_text);
		sport_record_personal_scrollview = (PullToRefreshScrollView) this.findViewById(R.id.sport_record_personal_scrollview);
		sport_record_personal_layout = (LinearLayout) this.findViewById(R.id.sport_record_personal_layout);
		sport_record_personal_week_textview = (TextView) this.findViewById(R.id.sport_record_personal_week_textview);
		sport_record_personal_total_textview = (TextView) this.findViewById(R.id.sport_record_personal_total_textview);
		sport_record_personal_curve_date_layout = (LinearLayout) this.findViewById(R.id.sport_record_personal_curve_date_layout);
		sport_record_personal_curve_calorie_layout = (LinearLayout) this.findViewById(R.id.sport_record_personal_curve_calorie_layout);
		sport_norecord_personal_layout = (LinearLayout) this.findViewById(R.id.sport_norecord_personal_layout);
		sport_norecord_personal_text1 = (TextView) this.findViewById(R.id.sport_norecord_personal_text1);
		sport_norecord_personal_text2 = (TextView) this.findViewById(R.id.sport_norecord_personal_text2);

	}
	
	private void setListener() {
		
		sport_record_personal_back_button.setOnClickListener(this);
		sport_record_personal_share_button.setOnClickListener(this);
		
		// A refresh stamps the current date and time as the last-updated label, then re-requests
		// the same range with the Handler stored by initSportRecrodScrollViewData; that Handler
		// calls onRefreshComplete when a response arrives.
		sport_record_personal_scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				String label = DateUtils.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy()
						.setLastUpdatedLabel(label);
				loadSportRecrodScrollViewData(sportRecrodScrollViewHandler);
			}
		});
		
	}
	
	private void init() {
		
		// Without extras, targetUserId stays null, the title and no-record texts keep their layout
		// defaults, and the request below still runs with a null id.
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null) {
			targetUserId = bundle.getString("targetUserId");
			targetUserName = bundle.getString("targetUserName");
			
			sport_record_personal_title_text.setText(targetUserName + "的辉煌战绩");
			
			// Matching the logged-in user's server id chooses first-person wording and shows the
			// share button; any other id gets the third-person texts and hides sharing.
			if(applicationEx.getCurrentUser().getServerId().equals(targetUserId)) {
				sport_norecord_personal_text1.setText("还没有您的相关运动记录哦！");
				sport_norecord_personal_text2.setText("赶快去做运动吧！");
				sport_record_personal_share_button.setVisibility(View.VISIBLE);
			} else {
				sport_norecord_personal_text1.setText("还没有他的相关运动记录哦！");
				sport_norecord_personal_text2.setText("赶快通知他去做运动吧！");
				sport_record_personal_share_button.setVisibility(View.GONE);
			}
		}
		
		
		
		initSportRecrodScrollViewData();
		
	}
	
	// -----------------------------------辉煌战绩-----------------------------------

		/**
		 * 初始化辉煌战绩消息
		 */
		private void initSportRecrodScrollViewData() {
			// The Handler is kept in a field so every later pull-to-refresh sends its result
			// through the same callback.
			sportRecrodScrollViewHandler = getSportRecrodScrollViewHandler();
			loadSportRecrodScrollViewData(sportRecrodScrollViewHandler);
		}

		/**
		 * 加载辉煌战绩消息
		 * @param handler
		 */
		private void loadSportRecrodScrollViewData(Handler handler) {
			// applicationEx receives the Handler and the date range; the shown code reads the
			// result only in handleMessage, which expects msg.obj to be a JSONObject.
			applicationEx.getSportLogsByDates(SportRecordPersonalActivity.this, handler, com.callelia.fitness.util.DateUtils.getDateBefore6(),
					com.callelia.fitness.util.DateUtils.getCurrentDate(), targetUserId);
		}

		/**
		 * 获取最新辉煌战绩数据回调Handler
		 * @return
		 */
		private Handler getSportRecrodScrollViewHandler() {
			// Created without a Looper argument, the Handler is bound to the thread running
			// onCreate, so handleMessage runs there and may update views directly.
			Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// Each message replaces the previous DTO before the screen is rebuilt, and
					// onRefreshComplete runs for the first load as well as for refreshes.
					sportWeekLogDto = SportWeekLogDto.parse((JSONObject) msg.obj);
					initRecordScrollView();
					sport_record_personal_scrollview.onRefreshComplete();
				};
			};
			return handler;
		}

		/**
		 * 辉煌战绩数据
		 */
		@SuppressLint("InflateParams")
		private void initRecordScrollView() {
			// Keys are each day's getDate() string; a chart column only gets a bar when its date
			// formatted as yyyy-MM-dd equals one of these keys, so the server's dates must use
			// that format.
			HashMap<String, Integer> curveCalorieMap = new HashMap<String, Integer>();
			// Rows and chart are built only for a non-null DTO with at least one day; otherwise
			// the no-record panel is shown.
			if(sportWeekLogDto != null) {
				sport_record_personal_week_textview.setText(sportWeekLogDto.getWeekCalorie() + "");
				sport_record_personal_total_textview.setText(sportWeekLogDto.getTotalCalorie() + "");
				//计划卡路里
				mPlaneCal = sportWeekLogDto.getPlanCalorie();
				
				List<SportDayLogDto> sportDayLogList = sportWeekLogDto.getSportDayLogList();
				
				if(sportDayLogList.size() > 0) {
					sport_norecord_personal_layout.setVisibility(View.GONE);
					//清空运动记录
					sport_record_personal_layout.removeAllViews();
					// 清空卡路里集合
					curveCalorieList.clear();
					// Old rows and the calorie list are cleared first so a refresh rebuilds the
					// content instead of appending to the previous rows.
					curveCalorieMap.clear();
					for(int i = 0; i < sportDayLogList.size(); i++) {
						
						SportDayLogDto sportDayLogDto = sportDayLogList.get(i);
						
						// Only the first seven days feed the chart's maximum and date map; rows
						// are still built for every day in the list.
						if(i < 7) {
							//把每一天卡路里添加到数组
							curveCalorieList.add(sportDayLogDto.getDayCalorie());
							//把日期与卡路里记录到MAP
							curveCalorieMap.put(sportDayLogDto.getDate(), sportDayLogDto.getDayCalorie());
						}
						
						List<SportLogDto> sportLogList = sportDayLogDto.getSportLogList();
						for(int j = 0; j < sportLogList.size(); j++) {
							
							SportLogDto sportLogDto = sportLogList.get(j);
							
							// Inflated with a null parent, so the row's root layout_ attributes
							// are ignored and addView later gives it the LinearLayout's default
							// layout params.
							View view = getLayoutInflater().inflate(R.layout.view_sport_record, null);
							ImageView view_sport_record_round = (ImageView) view.findViewById(R.id.view_sport_record_round);
							TextView view_sport_record_time_textview = (TextView) view.findViewById(R.id.view_sport_record_time_textview);
							TextView view_sport_record_name_textview = (TextView) view.findViewById(R.id.view_sport_record_name_textview);
							TextView view_sport_record_calorie_textview = (TextView) view.findViewById(R.id.view_sport_record_calorie_textview);
							TextView view_sport_record_count_textview = (TextView) view.findViewById(R.id.view_sport_record_count_textview);
							
							// Every row gets its yyyy-MM-dd date text; the first log of each day's
							// list keeps the label's visibility from the row layout.
							view_sport_record_time_textview.setText(com.callelia.fitness.util.DateUtils.convertDate(sportLogDto.getSportDate(), "yyyy-MM-dd"));
							
							if(j > 0) {
								// From the second log on, the date label is hidden when this log
								// falls on the same day as the previous one, e.g. three logs on
								// one date show the date only above the first.
								if(!com.callelia.fitness.util.DateUtils.convertDate(sportLogList.get(j).getSportDate(), "yyyy-MM-dd").equals(com.callelia.fitness.util.DateUtils.convertDate(sportLogList.get(j - 1).getSportDate(), "yyyy-MM-dd"))) {
									view_sport_record_time_textview.setVisibility(View.VISIBLE);
								} else {
									view_sport_record_time_textview.setVisibility(View.GONE);
								}
							}

							//身体体验
							if (sportLogDto.getSportType() == 0) {

								// Types 0, 1 and 2 differ only in their icon; each shows the name,
								// the calories in kilocalories and a count suffixed with 个.
								view_sport_record_round.setBackgroundResource(R.drawable.sport_record_bodysence_icon);

								view_sport_record_calorie_textview.setVisibility(View.VISIBLE);
								view_sport_record_count_textview.setVisibility(View.VISIBLE);
								view_sport_record_name_textview.setText(sportLogDto.getSportName());
								view_sport_record_calorie_textview.setText("消耗" + sportLogDto.getSportCalorie() + "千卡");
								view_sport_record_count_textview.setText(sportLogDto.getSportCount() + "个");

								//PK
							}else if (sportLogDto.getSportType() == 1) {

								view_sport_record_round.setBackgroundResource(R.drawable.sport_record_pk_icon);

								view_sport_record_calorie_textview.setVisibility(View.VISIBLE);
								view_sport_record_count_textview.setVisibility(View.VISIBLE);
								view_sport_record_name_textview.setText(sportLogDto.getSportName());
								view_sport_record_calorie_textview.setText("消耗" + sportLogDto.getSportCalorie() + "千卡");
								view_sport_record_count_textview.setText(sportLogDto.getSportCount() + "个");

								//课程
							}else if (sportLogDto.getSportType() == 2) {

								view_sport_record_round.setBackgroundResource(R.drawable.sport_record_tutorial_icon);

								view_sport_record_calorie_textview.setVisibility(View.VISIBLE);
								view_sport_record_count_textview.setVisibility(View.VISIBLE);
								view_sport_record_name_textview.setText(sportLogDto.getSportName());
								view_sport_record_calorie_textview.setText("消耗" + sportLogDto.getSportCalorie() + "千卡");
								view_sport_record_count_textview.setText(sportLogDto.getSportCount() + "个");

								//GPS跑步
							}else if (sportLogDto.getSportType() == 3) {

								// Type 3 sets no name text and hides the count, leaving only the
								// icon and calories.
								view_sport_record_round.setBackgroundResource(R.drawable.sport_record_gps_icon);

								view_sport_record_calorie_textview.setVisibility(View.VISIBLE);
								view_sport_record_count_textview.setVisibility(View.GONE);
								view_sport_record_calorie_textview.setText("消耗" + sportLogDto.getSportCalorie() + "千卡");

							}else if (sportLogDto.getSportType() == 4) {

								// Type 4 is laid out like types 0 to 2 but shows its count as
								// minutes.
								view_sport_record_round.setBackgroundResource(R.drawable.sport_record_personal_icon);

								view_sport_record_name_textview.setText(sportLogDto.getSportName());
								view_sport_record_calorie_textview.setVisibility(View.VISIBLE);
								view_sport_record_count_textview.setVisibility(View.VISIBLE);
								view_sport_record_calorie_textview.setText("消耗" + sportLogDto.getSportCalorie() + "千卡");
								view_sport_record_count_textview.setText(sportLogDto.getSportCount() + "分钟");

							} else if (sportLogDto.getSportType() == 5) {

								// Types 5 and 6 are milestone rows: the name gets a prefix and
								// both the calorie and count texts are hidden.
								view_sport_record_name_textview.setText("获得勋章" + sportLogDto.getSportName());

								view_sport_record_round.setBackgroundResource(R.drawable.sport_record_medal_icon);

								view_sport_record_calorie_textview.setVisibility(View.GONE);
								view_sport_record_count_textview.setVisibility(View.GONE);

							} else if (sportLogDto.getSportType() == 6) {
								
								view_sport_record_name_textview.setText("升级为" + sportLogDto.getSportName());

								view_sport_record_round.setBackgroundResource(R.drawable.sport_record_level_icon);
								
								view_sport_record_calorie_textview.setVisibility(View.GONE);
								view_sport_record_count_textview.setVisibility(View.GONE);

							}else if (sportLogDto.getSportType() == 7) {
								
								// Type 7 shows its count as steps; a type outside 0 to 7 matches
								// no branch, so its row keeps only the date plus the layout's
								// default icon and texts.
								view_sport_record_round.setBackgroundResource(R.drawable.sport_record_pedometer_icon);

								view_sport_record_calorie_textview.setVisibility(View.VISIBLE);
								view_sport_record_count_textview.setVisibility(View.VISIBLE);

								view_sport_record_name_textview.setText(sportLogDto.getSportName());
								view_sport_record_calorie_textview.setText("消耗" + sportLogDto.getSportCalorie() + "千卡");
								view_sport_record_count_textview.setText(sportLogDto.getSportCount() + "步");

							}
							
							// Rows are appended in list order, so the display follows the server's
							// day and log order.
							sport_record_personal_layout.addView(view);
						}
					}
					
					
					//找出最大卡路里
					int maxCalorie = Collections.max(curveCalorieList);
					
					// curveCalorieList holds at least one value here because the day list was
					// non-empty, so the Collections.max call above has input; nowDate is taken
					// once so all seven columns use the same reference day.
					Date nowDate = new Date();
					//循环当前之前的七天
					for(int i = 6; i >= 0; i--) {
						//图表日期
						curveDateLayout[i] = (RelativeLayout) sport_record_personal_curve_date_layout.getChildAt(i);
						//图表卡路里
						curveCalorieLayout[i] = (RelativeLayout) sport_record_personal_curve_calorie_layout.getChildAt(i);
						
						//图表日期 - 节点
						TextView curveDateTextview = (TextView) curveDateLayout[i].getChildAt(0);
						
						//获取当前之前的某一天
						Date currDate = com.callelia.fitness.util.DateUtils.addDateDays(nowDate, i - 6);
						//转换成长日期
						String currDateStr = com.callelia.fitness.util.DateUtils.formatDate(currDate, "yyyy-MM-dd");
						//转换成短日期
						String date = com.callelia.fitness.util.DateUtils.formatDate(currDate, "MM.dd");
						
						//设置显示的日期
						curveDateTextview.setText(date);
						
						//图表卡路里 - 线
						ImageView curveCalorieImage = (ImageView) curveCalorieLayout[i].getChildAt(1);
						// Column i shows the date i - 6 days from now, so column 6 is today and
						// column 0 is six days back; each bar starts as the red image before its
						// day's data is checked. Date and bar text are child 0 and the bar image
						// is child 1 of each column layout.
						curveCalorieImage.setBackgroundResource(R.drawable.view_record_canvas_image_red);
						//判断是否存在那一天数据
						if(curveCalorieMap.containsKey(currDateStr)) {
							//获取当天消耗卡路里
							int calorie = curveCalorieMap.get(currDateStr);
							//统计比例
							int height = (int) (DoubleUtil.div(Double.valueOf(calorie), Double.valueOf(maxCalorie), 2) * 100);
							//最低占比为5
							if(height == 0)
								height = 5;
							
							//图表卡路里 - 节点
							TextView curveCalorieText = (TextView) curveCalorieLayout[i].getChildAt(0);								
							//未达到计划卡路里，则为红色
							if(mPlaneCal > calorie)
								curveCalorieImage.setBackgroundResource(R.drawable.view_record_canvas_image_red);
							else
								curveCalorieImage.setBackgroundResource(R.drawable.view_record_canvas_image);
							//设置显示的数量
							curveCalorieText.setText(calorie + "");
							
							// The height is the calorie over the week's maximum, divided with
							// scale 2, times 100: 150 of a 600 maximum gives 0.25, so 25; a ratio
							// that comes out 0 is raised to 5 so the day still shows a bar. Colour
							// compares with mPlaneCal: with a plan of 300, 250 stays red and 300
							// gets the normal image.
							RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) curveCalorieImage.getLayoutParams();
							// dip2px turns the value into pixels for this screen's density, so the
							// day with the most calories is 100 dip tall.
							layoutParams.height = UIUtils.dip2px(SportRecordPersonalActivity.this, height);
							curveCalorieImage.setLayoutParams(layoutParams);	
							
						} 
						
					}
					
				} else {
					// Reached when the parsed week has no days.
					sport_norecord_personal_layout.setVisibility(View.VISIBLE);
				}
			} else {
				// Reached when sportWeekLogDto is null.
				sport_norecord_personal_layout.setVisibility(View.VISIBLE);
			}
		}
		
		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			//返回
			case R.id.sport_record_personal_back_button:
				
				// Back just finishes the activity without setting a result.
				finish();
				
	            break;
	        //分享
			case R.id.sport_record_personal_share_button:
				
				String shareContent = "OMG，出乎我的意料，原来偶这段时间消耗了这么多的卡路里，还好有#超级减肥王#精准记录，再也不用自己算了，你还不赶紧下载一个~";
				// The image is a capture of the view with id sport_record_personal_linearLayout,
				// so it shows whatever rows and chart are on screen when tapped; the button is
				// visible only on the user's own record, as set in init.
				Bitmap shareBitmap = UmengUtil.printScreen(findViewById(R.id.sport_record_personal_linearLayout));
				UmengUtil.umengShare(SportRecordPersonalActivity.this, shareBitmap, shareContent);
				
				break;
	
			}
			
		}
		
}
