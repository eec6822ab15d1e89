/*
 * Shows a bar chart of calories burned over the last 7 days, 30 days or 12 months, with a total
 * and a per-period average beneath it. onCreate binds the views and styles the chart, wires the
 * clicks, then loads the week view. Each tab click restyles the three tabs, stores the chosen
 * period in condition and calls the matching init*Chart method. That method sets the date-range
 * text and requests data through applicationEx with a Handler, whose handleMessage matches each
 * returned record to an x label and hands the bars to the chart.
 */
package com.callelia.fitness;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.view.charting.charts.BarChart;
import com.callelia.fitness.view.charting.data.ChartData;
import com.callelia.fitness.view.charting.data.DataSet;
import com.callelia.fitness.view.charting.data.Entry;
import com.callelia.fitness.view.charting.utils.ColorTemplate;
import com.callelia.fitness.view.charting.utils.XLabels;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportRecordChartActivity extends BaseActivity implements View.OnClickListener {

	// 顶部
	private Button sport_record_chart_back_button;

	// 选择时间
	private RelativeLayout sport_record_chart_week_layout;
	private RelativeLayout sport_record_chart_month_layout;
	private RelativeLayout sport_record_chart_year_layout;

	// 选择时间文本
	private TextView port_record_chart_week_text;
	private TextView sport_record_chart_month_text;
	private TextView sport_record_chart_year_text;

	// 日期
	private TextView sport_record_chart_date_text;

	// 平均值，总和
	private TextView sport_record_average_text;
	private TextView sport_record_all_text;

	// 图表
	private BarChart sport_record_chart;

	// 选择的条件
	private String condition;

	/**
	 * The order matters: the views must be bound before setListener and init use them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sport_record_chart);

		findViewById();

		setListener();

		init();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The page name is paired with onPageEnd in onPause so the analytics page session opens
		// and closes with the visible activity.
		MobclickAgent.onPageStart("运动记录柱状图统计页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("运动记录柱状图统计页");
		MobclickAgent.onPause(this);
	}

	/**
	 * This no-arg private method calls Activity.findViewById(int) for each view, then sets up the
	 * chart once, before any data arrives.
	 */
	private void findViewById() {

		sport_record_chart_back_button = (Button) findViewById(R.id.sport_record_chart_back_button);
		sport_record_chart_week_layout = (RelativeLayout) findViewById(R.id.sport_record_chart_week_layout);
		sport_record_chart_month_layout = (RelativeLayout) findViewById(R.id.sport_record_chart_month_layout);
		sport_record_chart_year_layout = (RelativeLayout) findViewById(R.id.sport_record_chart_year_layout);

		port_record_chart_week_text = (TextView) findViewById(R.id.port_record_chart_week_text);
		sport_record_chart_month_text = (TextView) findViewById(R.id.sport_record_chart_month_text);
		sport_record_chart_year_text = (TextView) findViewById(R.id.sport_record_chart_year_text);

		sport_record_chart_date_text = (TextView) findViewById(R.id.sport_record_chart_date_text);
		sport_record_average_text = (TextView) findViewById(R.id.sport_record_average_text);
		sport_record_all_text = (TextView) findViewById(R.id.sport_record_all_text);

		sport_record_chart = (BarChart) findViewById(R.id.sport_record_chart);

		ColorTemplate ct = new ColorTemplate();
		ct.addDataSetColors(ColorTemplate.VORDIPLOM_COLORS, this);
		// One asset font is used for the y labels, the x labels and the value text below.
		Typeface mTf = Typeface.createFromAsset(getAssets(),
				"OpenSans-Regular.ttf");
		sport_record_chart.setColorTemplate(ct); // 设置颜色
		sport_record_chart.setMaxVisibleValueCount(60); // 表上绘制的最大值计数
		sport_record_chart.setValueDigits(0); // 设置该数值的数字
		sport_record_chart.set3DEnabled(false); // 是否3D效果
		sport_record_chart.setYLabelCount(5); // 设置y轴标签
		sport_record_chart.setPinchZoom(false); // 是否允许缩放
		// Uses the same unit text that the handlers append to the total and average strings.
		sport_record_chart.setUnit("千卡");
		sport_record_chart.setBarSpace(20f);
		sport_record_chart.setYLabelTypeface(mTf); // 设置y标签字体
		sport_record_chart.setXLabelTypeface(mTf); // 设置x标签字体
		sport_record_chart.setValueTypeface(mTf); // 设置值的字体
		sport_record_chart.setDescription(""); // 设置说明
		sport_record_chart.setDrawLegend(false); // 是否绘制图例

		XLabels xLabels = sport_record_chart.getXLabels();
		xLabels.setCenterXLabelText(true);
		xLabels.setPosition(XLabels.XLabelPosition.BOTTOM);

	}

	private void setListener() {
		sport_record_chart_back_button.setOnClickListener(this);
		sport_record_chart_week_layout.setOnClickListener(this);
		sport_record_chart_month_layout.setOnClickListener(this);
		sport_record_chart_year_layout.setOnClickListener(this);
	}

	/**
	 * The activity always opens on the week tab.
	 */
	private void init() {
		condition = "周";

		initCondition(condition);

		// 初始化图表
		initWeekChart();

	}

	/**
	 * Only init calls this, always with "周", so only the first branch runs here; the onClick cases
	 * restyle the tabs themselves.
	 */
	private void initCondition(String mCondition) {
		if ("周".equals(mCondition)) {
			sport_record_chart_week_layout
					.setBackgroundResource(R.drawable.pk_group_left_press);
			sport_record_chart_month_layout
					.setBackgroundResource(R.drawable.white_space_backgroud);
			sport_record_chart_year_layout
					.setBackgroundResource(R.drawable.button_right_normal);

			port_record_chart_week_text.setTextColor(getResources().getColor(
					R.color.white));
			sport_record_chart_month_text.setTextColor(getResources().getColor(
					R.color.black));
			sport_record_chart_year_text.setTextColor(getResources().getColor(
					R.color.black));
		} else if ("月".equals(mCondition)) {
			sport_record_chart_week_layout
					.setBackgroundResource(R.drawable.button_left_normal);
			sport_record_chart_month_layout
					.setBackgroundResource(R.drawable.white_space_backgroud);
			sport_record_chart_year_layout
					.setBackgroundResource(R.drawable.pk_group_right_press);

			port_record_chart_week_text.setTextColor(getResources().getColor(
					R.color.black));
			sport_record_chart_month_text.setTextColor(getResources().getColor(
					R.color.black));
			sport_record_chart_year_text.setTextColor(getResources().getColor(
					R.color.white));
		} else if ("年".equals(mCondition)) {
			sport_record_chart_week_layout
					.setBackgroundResource(R.drawable.button_left_normal);
			sport_record_chart_month_layout
					.setBackgroundColor(getResources().getColor(R.color.wathets));
			sport_record_chart_year_layout
					.setBackgroundResource(R.drawable.button_right_normal);

			port_record_chart_week_text.setTextColor(getResources().getColor(
					R.color.black));
			sport_record_chart_month_text.setTextColor(getResources().getColor(
					R.color.white));
			sport_record_chart_year_text.setTextColor(getResources().getColor(
					R.color.black));
		}
	}

	/**
	 * The range runs from 6 days ago through today, 7 days inclusive. The label uses "/" and the
	 * request uses "-".
	 */
	private void initWeekChart() {
		// 初始化时间
		sport_record_chart_date_text.setText(DateUtils.getLastDate(-6, "/")
				+ " - " + DateUtils.getLastDate(0, "/"));

		// A no-arg Handler binds to the looper of the thread that creates it. Here that is the UI
		// thread, so handleMessage may update views directly.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {

					double allAalories = 0;

					ArrayList<String> xVals = getWeeks(); // x轴的值
					ArrayList<Entry> yVals = new ArrayList<Entry>(); // y轴上面的值

					JSONObject jsonObject = (JSONObject) msg.obj;
					JSONObject headObject = jsonObject.getJSONObject("head");
					int ret = headObject.getInt("ret");
					// Drops the reply if the tab changed meanwhile, or if head.ret is not 0, or if
					// there is no data key. In those cases the chart and texts keep their previous
					// values.
					if ("周".equals(condition) && ret == 0 && jsonObject.has("data")) {
						// 遍历日期集合
						for (int i = 0; i < xVals.size(); i++) {
							// The outer loop runs once per x label, 7 times here, and the inner
							// loop scans every record on each pass.
							JSONArray dataArray = jsonObject.getJSONArray("data");
							for (int j = 0; j < dataArray.length(); j++) {
								JSONObject dataObject = dataArray.getJSONObject(j);
								String date = dataObject.getString("date");
								float calories = Float.parseFloat(dataObject.getString("calorie"));
								// Totals only on the first pass so each record is counted exactly
								// once. A record that matches no label still counts toward the
								// total.
								if(i == 0){
									allAalories = allAalories + calories;
								}

								// 根据指定格式格式化日期
								String fd = DateUtils.convertDate(
										DateUtils.date2long(date, "yyyy-MM-dd"),
										"E");
								// The record date is formatted with pattern "E" and compared to
								// label i. A record whose weekday text equals the fourth label
								// becomes Entry(calories, 3).
								if (xVals.get(i).equals(fd)) { // 日线是否相等
									yVals.add(new Entry(calories, i)); // 添加y，x轴的值
								}
							}
						}

						// Always shows two decimals with at least one integer digit, so 0 prints
						// as "0.00".
						DecimalFormat df = new DecimalFormat("######0.00");   
						sport_record_all_text.setText(df.format(allAalories)
								+ "千卡");
						// The average always divides by 7, whatever the number of records. For
						// example, 350.5 / 7 prints as "50.07千卡".
						sport_record_average_text.setText(df
								.format(allAalories / 7) + "千卡");

						DataSet dataSet = new DataSet(yVals, "");
						ArrayList<DataSet> dataSets = new ArrayList<DataSet>();
						dataSets.add(dataSet);

						// Replaces the chart data as a whole, and invalidate forces a redraw with
						// the new bars.
						ChartData data = new ChartData(xVals, dataSets);

						sport_record_chart.setData(data);
						sport_record_chart.invalidate();

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		};
		// The request bounds match the 7 labels from getWeeks, using "-" dates.
		applicationEx.getCalorieByDate(this, handler,
				DateUtils.getLastDate(-6, "-"), DateUtils.getLastDate(0, "-"));
	}

	/**
	 * The range runs from 29 days ago through today, 30 days inclusive.
	 */
	private void initMonthChart() {
		// 初始化时间
		sport_record_chart_date_text.setText(DateUtils.getLastDate(-29, "/")
				+ " - " + DateUtils.getLastDate(0, "/"));

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {

					double allAalories = 0;

					ArrayList<String> xVals = getDays(); // x轴的值
					ArrayList<Entry> yVals = new ArrayList<Entry>(); // y轴上面的值

					JSONObject jsonObject = (JSONObject) msg.obj;
					JSONObject headObject = jsonObject.getJSONObject("head");
					int ret = headObject.getInt("ret");
					if ("月".equals(condition) && ret == 0 && jsonObject.has("data")) {
						// 遍历日期集合
						for (int i = 0; i < xVals.size(); i++) {
							JSONArray dataArray = jsonObject.getJSONArray("data");
							for (int j = 0; j < dataArray.length(); j++) {
								JSONObject dataObject = dataArray.getJSONObject(j);
								String date = dataObject.getString("date");
								float calories = Float.parseFloat(dataObject
										.getString("calorie"));
								if (i == 0) {
									allAalories = allAalories + calories;
								}

								// Compares the raw record date string with label i, which getDays
								// builds as getLastDate(i, "-"). A record whose text equals
								// today's label lands at index 29.
								if (date.equals(xVals.get(i))) { // 日线是否相等
									yVals.add(new Entry(calories, i)); // 添加y，x轴的值
								}
							}
						}

						DecimalFormat df = new DecimalFormat("######0.00");   
						sport_record_all_text.setText(df.format(allAalories)
								+ "千卡");
						// The average always divides by 30.
						sport_record_average_text.setText(df
								.format(allAalories / 30) + "千卡");

						DataSet dataSet = new DataSet(yVals, "");
						ArrayList<DataSet> dataSets = new ArrayList<DataSet>();
						dataSets.add(dataSet);

						ChartData data = new ChartData(xVals, dataSets);

						sport_record_chart.setData(data);
						sport_record_chart.invalidate();

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		};
		applicationEx.getCalorieByDate(this, handler,
				DateUtils.getLastDate(-29, "-"),
				DateUtils.getLastDate(0, "-"));
	}

	/**
	 * The range runs from 11 months ago through the current month, 12 months inclusive, and it
	 * uses the yearly request below.
	 */
	private void initYearChart() {
		// 初始化时间
		sport_record_chart_date_text.setText(DateUtils.getLastMonth(-11, "/") + " - " + DateUtils.getLastMonth(0, "/"));

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {

					double allAalories = 0;

					ArrayList<String> xVals = getMonths(); // x轴的值
					ArrayList<Entry> yVals = new ArrayList<Entry>(); // y轴上面的值

					JSONObject jsonObject = (JSONObject) msg.obj;
					JSONObject headObject = jsonObject.getJSONObject("head");
					int ret = headObject.getInt("ret");
					if ("年".equals(condition) && ret == 0 && jsonObject.has("data")) {
						// 遍历日期集合
						for (int i = 0; i < xVals.size(); i++) {
							JSONArray dataArray = jsonObject.getJSONArray("data");
							for (int j = 0; j < dataArray.length(); j++) {
								JSONObject dataObject = dataArray.getJSONObject(j);
								String date = dataObject.getString("date");
								float calories = Float.parseFloat(dataObject.getString("calorie"));
								if (i == 0) {
									allAalories = allAalories + calories;
								}

								// 根据指定格式格式化日期
								SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
								try {
									// If the date can't be parsed, the record is not plotted, but
									// its calories were already added to the total on the first
									// pass.
									Date d = formatter.parse(date);
									// Labels compare as text, so a record dated "2020-03" plots
									// only under a label reading exactly "03月".
									String fd = new SimpleDateFormat("MM月").format(d);
									
									if (xVals.get(i).equals(fd)) {
										yVals.add(new Entry(calories, i)); // 添加y，x轴的值
									}
								} catch (ParseException e) {
									e.printStackTrace();
								}
							}
						}

						DecimalFormat df = new DecimalFormat("######0.00");   
						sport_record_all_text.setText(df.format(allAalories) + "千卡");
						// The average always divides by 12.
						sport_record_average_text.setText(df.format(allAalories / 12) + "千卡");

						DataSet dataSet = new DataSet(yVals, "");
						ArrayList<DataSet> dataSets = new ArrayList<DataSet>();
						dataSets.add(dataSet);

						ChartData data = new ChartData(xVals, dataSets);

						sport_record_chart.setData(data);
						sport_record_chart.invalidate();

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		};
		applicationEx.getCalorieByYear(this, handler, DateUtils.getLastMonth(-11, "-"), DateUtils.getLastMonth(0, "-"));
	}

	/** 最近12个月 */
	private ArrayList<String> getMonths() {
		ArrayList<String> months = new ArrayList<String>();
		for (int i = -11; i <= 0; i++) {
			months.add(DateUtils.getDateMonth(i) + "月");
		}
		return months;
	}

	/** 最近7天时间 */
	private ArrayList<String> getWeeks() {
		ArrayList<String> weeks = new ArrayList<String>();
		for (int i = -6; i <= 0; i++) {
			weeks.add(DateUtils.getDateWeek(i));
		}

		return weeks;
	}

	/** 最近30天 */
	private ArrayList<String> getDays() {
		ArrayList<String> days = new ArrayList<String>();
		for (int i = -29; i <= 0; i++) {
			days.add(DateUtils.getLastDate(i, "-"));
		}
		return days;
	}

	/**
	 * Each tab sets condition before calling its loader, so the loader's handler accepts the reply
	 * that follows.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sport_record_chart_back_button:
			// Closes this screen.
			finish();
			break;
		case R.id.sport_record_chart_week_layout:
			sport_record_chart_week_layout
					.setBackgroundResource(R.drawable.pk_group_left_press);
			sport_record_chart_month_layout
					.setBackgroundResource(R.drawable.white_space_backgroud);
			sport_record_chart_year_layout
					.setBackgroundResource(R.drawable.button_right_normal);

			port_record_chart_week_text.setTextColor(getResources().getColor(
					R.color.white));
			sport_record_chart_month_text.setTextColor(getResources().getColor(
					R.color.black));
			sport_record_chart_year_text.setTextColor(getResources().getColor(
					R.color.black));

			condition = "周";
			initWeekChart();
			break;
		case R.id.sport_record_chart_month_layout:
			sport_record_chart_week_layout
					.setBackgroundResource(R.drawable.button_left_normal);
			sport_record_chart_month_layout
					.setBackgroundColor(getResources().getColor(R.color.wathets));
			sport_record_chart_year_layout
					.setBackgroundResource(R.drawable.button_right_normal);

			port_record_chart_week_text.setTextColor(getResources().getColor(
					R.color.black));
			sport_record_chart_month_text.setTextColor(getResources().getColor(
					R.color.white));
			sport_record_chart_year_text.setTextColor(getResources().getColor(
					R.color.black));
			condition = "月";
			initMonthChart();
			break;
		case R.id.sport_record_chart_year_layout:
			sport_record_chart_week_layout
					.setBackgroundResource(R.drawable.button_left_normal);
			sport_record_chart_month_layout
					.setBackgroundResource(R.drawable.white_space_backgroud);
			sport_record_chart_year_layout
					.setBackgroundResource(R.drawable.pk_group_right_press);

			port_record_chart_week_text.setTextColor(getResources().getColor(
					R.color.black));
			sport_record_chart_month_text.setTextColor(getResources().getColor(
					R.color.black));
			sport_record_chart_year_text.setTextColor(getResources().getColor(
					R.color.white));
			condition = "年";
			initYearChart();
			break;
		default:
			break;
		}
	}

}
