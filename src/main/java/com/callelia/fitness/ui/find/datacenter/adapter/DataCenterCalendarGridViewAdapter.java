/*
 * Fills a month calendar grid. Each adapter holds 41 consecutive dates, starting on the Sunday on
 * or before the first of the start calendar's month. Each cell shows the day number and two marker
 * dots, taken from mCenterDataList entries. Days of the shown month are white and clickable,
 * others grey, and today is tinted. Clicking a day that is not after today writes it into the
 * shared selected Calendar, refreshes neighbouring adapters from the shared list, updates the
 * activity and posts that day's record to ClassConcrete listeners.
 */
package com.callelia.fitness.ui.find.datacenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.find.datacenter.DataCenterActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public class DataCenterCalendarGridViewAdapter extends BaseAdapter {
	
	/**
	 * Dates of the grid cells in display order, filled once in the constructor; getCount and
	 * getItem read from it.
	 */
	private ArrayList<Date> mDates;

	/**
	 *起始时间的计数器
	 */
	private Calendar mCalStartDate = Calendar.getInstance();
	
	/**
	 * 当月日期计数器
	 */
	private int iMonthViewCurrentMonth = 0;
	
	/**
	 * 选择日期计数器
	 */
	private Calendar mCalSelected;
	
	/**
	 * 目前时间计数器
	 */
	private Calendar mCalCurrent;
	
	/**
	 * GridView列表对象集合
	 */
	private ArrayList<DataCenterCalendarGridViewAdapter> mCalendarAdapterList;
	
	/**
	 * Its current page index picks which entries of mCalendarAdapterList are refreshed after a
	 * click.
	 */
	private ViewPager mViewPager;
	
	private TextView mSelectDataText;
	
	/**
	 * Per-day records, each map read through toString by the keys yearAndMonth, day, isRecord,
	 * isAchieveTarget, isMilestone and stageCode, so a missing key throws a NullPointerException.
	 */
	public ArrayList<Map<String,Object>> mCenterDataList;
	
	private Context mContext;
	
	/**
	 * The start, selected and current Calendars are kept by reference, not copied: building mDates
	 * moves mStartDate itself forward, and clicks change selectDate in place, so every adapter
	 * sharing it sees the new selection.
	 */
	public DataCenterCalendarGridViewAdapter(Context context,Calendar mStartDate,
				Calendar selectDate,Calendar calCurrent,
				ViewPager viewPager,ArrayList<DataCenterCalendarGridViewAdapter> adapterList,
				TextView selectData,ArrayList<Map<String,Object>> mList) {
		mContext = context;
		mCalStartDate = mStartDate;
		mCalSelected = selectDate;
		mCalCurrent = calCurrent;
		mViewPager = viewPager;
		mCalendarAdapterList = adapterList;
		mSelectDataText = selectData;
		mCenterDataList = mList;
		// Must run last: getDates moves mCalStartDate and sets iMonthViewCurrentMonth, which
		// getView depends on.
		mDates = getDates();
	}

	@Override
	public int getCount() {
		return mDates.size();
	}

	@Override
	public Object getItem(int position) {
		return mDates.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new cell is built on every call and convertView is never reused. The cell stacks the day
	 * text above a row holding the milestone dot, a 3-pixel spacer and the record dot; both dots
	 * start invisible.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final LinearLayout mCalendarItemLayout = new LinearLayout(mContext);
		mCalendarItemLayout.setGravity(Gravity.CENTER);
		mCalendarItemLayout.setOrientation(LinearLayout.VERTICAL);
		mCalendarItemLayout.setPadding(0, 20, 0, 10);
		
		
		final Date myDate = (Date)getItem(position);
		Calendar calCalendar = Calendar.getInstance();
		calCalendar.setTime(myDate);
		int iYear = calCalendar.get(Calendar.YEAR);
		// Zero-based, as Calendar.MONTH returns; stored as the text's tag and compared with the
		// one-based month in the data as iMonth + 1.
		final int iMonth = calCalendar.get(Calendar.MONTH);
		
		LinearLayout mIconItemLayout = new LinearLayout(mContext);
		mIconItemLayout.setGravity(Gravity.CENTER);
		mIconItemLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		ImageView mIsMilestoneIconImg = new ImageView(mContext);
		mIsMilestoneIconImg.setPadding(0, 1, 0, 0);
		mIsMilestoneIconImg.setBackgroundResource(R.drawable.circle_small_pink);
		mIsMilestoneIconImg.setVisibility(View.INVISIBLE);
		
		LinearLayout.LayoutParams mMiddleIconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mMiddleIconParams.width = 3;
		
		ImageView mMiddleIconImg = new ImageView(mContext);
		mMiddleIconImg.setVisibility(View.INVISIBLE);
		mMiddleIconImg.setLayoutParams(mMiddleIconParams);
		
		ImageView mIsRecordIconImg = new ImageView(mContext);
		mIsRecordIconImg.setPadding(0, 1, 0, 0);
		mIsRecordIconImg.setBackgroundResource(R.drawable.circle_small_green);
		mIsRecordIconImg.setVisibility(View.INVISIBLE);
		
		mIconItemLayout.addView(mIsMilestoneIconImg);
		mIconItemLayout.addView(mMiddleIconImg);
		mIconItemLayout.addView(mIsRecordIconImg);
		
		
		final TextView mCalendarDateText = new TextView(mContext);

		mCalendarDateText.setGravity(Gravity.CENTER);
		int day = myDate.getDate();

		mCalendarDateText.setTag(iMonth);	
		mCalendarDateText.setText(String.valueOf(day));
		mCalendarDateText.setTextColor(Color.BLACK);

		mCalendarDateText.setTextSize(16);
		
		LinearLayout.LayoutParams mDataTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mCalendarItemLayout.addView(mCalendarDateText,mDataTextParams);
		
		LinearLayout.LayoutParams mIconImgParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mIconImgParams.bottomMargin = 5;
		
		mCalendarItemLayout.addView(mIconItemLayout,mIconImgParams);
		
		
		//最后循环，判断这个月哪天打钩，哪天骨头
		for (int i = 0; i < mCenterDataList.size(); i++) {
			// Scans every record for one matching this cell's date. yearAndMonth must be at least
			// 7 characters: year comes from positions 0-3 and month from 5-6, while day is parsed
			// as a plain integer. On a match, isRecord equal to 0 shows the green dot, and
			// isAchieveTarget or isMilestone equal to 0 shows the pink dot.
			if (mCenterDataList.get(i).get("yearAndMonth").toString() != null && mCenterDataList.get(i).get("yearAndMonth").toString().length() >= 7) {
				String mCalendarYear = mCenterDataList.get(i).get("yearAndMonth").toString().substring(0, 4);
				String mCalendarMonth = mCenterDataList.get(i).get("yearAndMonth").toString().substring(5, 7);
				String mCalendarDay = mCenterDataList.get(i).get("day").toString();
				
				if (Integer.valueOf(mCalendarYear) == iYear && Integer.valueOf(mCalendarMonth) == iMonth + 1 && Integer.valueOf(mCalendarDay) == myDate.getDate()) {
					//判断是否记录数据
					if (Integer.valueOf(mCenterDataList.get(i).get("isRecord").toString()) == 0) {
						//有记录，显示打钩
						mIsRecordIconImg.setVisibility(View.VISIBLE);
						
					}
					
					//是否达到目标
					//是否有收获里程碑
					if (Integer.valueOf(mCenterDataList.get(i).get("isAchieveTarget").toString()) == 0 || Integer.valueOf(mCenterDataList.get(i).get("isMilestone").toString()) == 0) {
						//如果有收获里程碑，显示骨头
						mIsMilestoneIconImg.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		
		// Only cells of the month being shown get white text and a click handler; padding days
		// from adjacent months stay grey and inert.
		if (iMonth == iMonthViewCurrentMonth) {
			//如果在当前月，显示白色字体
			mCalendarDateText.setTextColor(mContext.getResources().getColor(R.color.white));
			
			mCalendarItemLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					
					// Compares today's yyyy-MM-dd with this cell's date, so any day after today
					// only raises a toast and changes nothing.
					if (isMoreDate(DateUtils.getCurrentDate("yyyy-MM-dd"),formatter.format(myDate).toString().trim())) {
						Toast.makeText(mContext, "亲，您想穿越么？", Toast.LENGTH_SHORT).show();
					}else{
						mCalendarDateText.setTextColor(mContext.getResources().getColor(R.color.white));
						mCalendarItemLayout.setBackgroundResource(R.drawable.item_calendar);
						// Writes into the Calendar shared with the other page adapters, so their
						// next getView sees the selection.
						mCalSelected.setTime(mDates.get(position));
						
						mSelectDataText.setText(formatter.format(myDate).toString().trim());
						// Redraws the adapters for the previous, current and next pages, indexed
						// from the pager's current item.
						mCalendarAdapterList.get(mViewPager.getCurrentItem() - 1).notifyDataSetChanged();
						mCalendarAdapterList.get(mViewPager.getCurrentItem()).notifyDataSetChanged();
						mCalendarAdapterList.get(mViewPager.getCurrentItem() + 1).notifyDataSetChanged();
						
						//记录清除点击日期选择器
						ApplicationEx.isClearCalSel = false;
						
						//重新修改七日数据日期
						SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM");
						((DataCenterActivity)mContext).sevenDayTitleDate = formatter2.format(myDate).toString().trim();
						
						if(mCenterDataList != null && mCenterDataList.size() !=0){							
							// Characters 8-9 of the yyyy-MM-dd text are the day of month. Day
							// minus one is used directly as a list index (day 5 reads entry 4),
							// and only when that index is inside the list.
							int dayIndex = Integer.valueOf(mSelectDataText.getText().toString().substring(8,10))-1;
							if(dayIndex <= mCenterDataList.size()-1){
								String isMilestone = mCenterDataList.get(dayIndex).get("isMilestone").toString();
								String isAchieveTarget = mCenterDataList.get(dayIndex).get("isAchieveTarget").toString();
								// The milestone layout is hidden only when both flags are
								// non-zero; a 0 in either shows it, the same rule as the pink dot.
								if(Integer.valueOf(isMilestone) != 0 && Integer.valueOf(isAchieveTarget) != 0){
									//隐藏标签
									((DataCenterActivity)mContext).mMilestoneLayout.setVisibility(View.GONE);
								}else{
									//显示标签
									((DataCenterActivity)mContext).mMilestoneLayout.setVisibility(View.VISIBLE);
								}
								
								//封装数据，准备传给曲线图界面刷新数据
								String[] mPostValue = new String[4];
								// Payload order handed to listeners: stageCode, selected date
								// text, isAchieveTarget, isRecord.
								mPostValue[0] = mCenterDataList.get(dayIndex).get("stageCode").toString();
								mPostValue[1] = mSelectDataText.getText().toString();
								mPostValue[2] = mCenterDataList.get(dayIndex).get("isAchieveTarget").toString();
								mPostValue[3] = mCenterDataList.get(dayIndex).get("isRecord").toString();
								
								ClassConcrete.getInstance().postDataUpdate(new EventBean(1, 100, mPostValue));
								// Stored so that later getView calls on any page draw this date's
								// background through the lineChartSelectDate check.
								ApplicationEx.lineChartSelectDate = mCalSelected.getTime();
							}
						}
					}
				}
			});
			
		}
		else {
			//不在当前月，显示灰色字体
			mCalendarDateText.setTextColor(Color.parseColor("#888888"));
			
		}
		
		
		if (!ApplicationEx.isClearCalSel && equalsDate(mCalSelected.getTime(),myDate)) {
		}
		
		// Whatever date is held in ApplicationEx.lineChartSelectDate gets the selected background
		// on redraw, whatever its month.
		if (ApplicationEx.lineChartSelectDate != null) {
			//在折线图上点击了日期,选中原选中的日期
			if (equalsDate(ApplicationEx.lineChartSelectDate,myDate)) {
				mCalendarItemLayout.setBackgroundResource(R.drawable.item_calendar);
			}
		}
		
		//当天日期高亮显示
		if (iMonth == iMonthViewCurrentMonth) {
			// Today is tinted only inside the shown month, overriding the white set above.
			if (equalsDate(mCalCurrent.getTime(), myDate)) {
				mCalendarDateText.setTextColor(Color.parseColor("#EDA186"));
			}
		}
						
		return mCalendarItemLayout;
	}

	/**
	 * 设置月计数器
	 */
	private ArrayList<Date> getDates(){
		UpdateStartDateForMonth();
		ArrayList<Date> mDataList = new ArrayList<Date>();
		
		for(int i =1; i <= 41; i++){
			mDataList.add(mCalStartDate.getTime());
			mCalStartDate.add(Calendar.DATE,1);
		}
		
		return mDataList;
	}
	
	/**
	 * 更新每月的设置
	 */
	private void UpdateStartDateForMonth(){
		
		// Moves to the first of the month and records its zero-based month for the in-month checks
		// in getView.
		mCalStartDate.set(Calendar.DATE, 1);
		
		iMonthViewCurrentMonth = mCalStartDate.get(Calendar.MONTH);
		
		// 回退到该月第一天所在周的周日
		int iDay = mCalStartDate.get(Calendar.DAY_OF_WEEK);
        // Calendar.SUNDAY is 1, so stepping back DAY_OF_WEEK minus one days lands on Sunday; a
        // first on Wednesday (4) steps back 3 days. A first already on Sunday is left unchanged.
        if(iDay != Calendar.SUNDAY) {
        	iDay = iDay - 1;
        	mCalStartDate.add(Calendar.DAY_OF_WEEK, -iDay);
        }
	}
	
	/**
	 * 判断是否同一天
	 */
	@SuppressWarnings("deprecation")
	private Boolean equalsDate(Date date1, Date date2)
	{
	    // Compares only the year, month and day fields through the deprecated Date getters, in the
	    // default time zone, ignoring time of day.
	    return !((date1.getYear() != date2.getYear())      
	            || (date1.getMonth() != date2.getMonth())          
	            || (date1.getDate() != date2.getDate()));      
	}     
	
	/**
	 * 根据年月日判断最晚日期
	 */
	private Boolean isMoreDate(String curdate,String date2){
		// True only when date2 is strictly later than curdate. Both strings are parsed at fixed
		// yyyy-MM-dd positions. With the same year and month, day 15 against a current day of 14
		// gives true; equal dates give false.
		boolean isMoreDate = false;
		
		int mCurDateYear = Integer.valueOf(curdate.substring(0, 4));
		int mCurDateMonth = Integer.valueOf(curdate.substring(5, 7));
		int mCurDateDay = Integer.valueOf(curdate.substring(8, 10));
		int mdate2Year = Integer.valueOf(date2.substring(0, 4));
		int mdate2Month = Integer.valueOf(date2.substring(5, 7));
		int mdate2Day = Integer.valueOf(date2.substring(8, 10));
		
		if (mdate2Year > mCurDateYear) {
			isMoreDate = true;
		}
		else if (mdate2Year == mCurDateYear) {
			if (mdate2Month > mCurDateMonth) {
				isMoreDate = true;
			}
			else if (mdate2Month == mCurDateMonth){
				if (mdate2Day > mCurDateDay) {
					isMoreDate = true;
				}
			}
		}
		
		return isMoreDate;
	}
}
