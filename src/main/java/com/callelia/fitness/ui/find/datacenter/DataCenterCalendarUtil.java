/*
 * Shows a swipeable calendar of month grids around a given date and keeps the month title, the
 * selected-date text and the hosting activity in step with it. The constructor reads the date,
 * formats both texts and builds three pages (previous, current and next month), each with its own
 * grid adapter. The page-change listener tracks which way the user swiped to step the title month.
 * Once a swipe settles on an edge page, it adds a new month page at that end. It then asks the
 * activity's presenter for data for the title month, unless that month is after the current one.
 * The context must be a DataCenterActivity, because it is cast to one.
 */
package com.callelia.fitness.ui.find.datacenter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.ui.find.datacenter.adapter.DataCenterCalendarGridViewAdapter;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.view.BodyPhyCalendarGridView;
import com.callelia.fitness.view.WrapContentHitghViewPager;
import com.callelia.fitness.view.wheel.widget.adapters.CalendarPageAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 数据中心日历辅助类
 */
public class DataCenterCalendarUtil {

	// 所有对当前日期进行处理的变量
	public int iMonthViewCurrentDay = 0;// 当前日
	/**
	 * Month is 0-based, as in Calendar: the text "07" is stored as 6.
	 */
	public int iMonthViewCurrentMonth = 0;// 当前月
	public int iMonthViewCurrentYear = 0;// 当前年

	/**
	 * The first and last page months start at the current month and move outward by one each time
	 * a page is added at that end.
	 */
	private int iMonthViewFirstMonth = 0;// ViewPage 第一页的月
	private int iMonthViewFirstYear = 0;// ViewPage 第一页的年
	private int iMonthViewLastMonth = 0;// ViewPage 第三页的月
	private int iMonthViewLastYear = 0;// ViewPage 第三页的年

	/**
	 * Month and year shown in the title, 0-based month, stepped one month at a time by
	 * setViewText.
	 */
	public int mViewMonth = 0;
	public int mViewYear = 0;

	/**
	 * Replaced with a new instance before each page is built, so each adapter keeps the start date
	 * it was given; mCalSelected and mCalCurrent are shared by every page adapter.
	 */
	public Calendar mCalStartDate = Calendar.getInstance();
	public Calendar mCalSelected = Calendar.getInstance();
	public Calendar mCalCurrent = Calendar.getInstance();
	
	public String selectDate;
	
	private ArrayList<BodyPhyCalendarGridView> mCalendarGridViewList;
	public WrapContentHitghViewPager mViewPager;
	private CalendarPageAdapter mCalendarPageAdapter;
	private ArrayList<DataCenterCalendarGridViewAdapter> mCalendarAdapterList;
	
	public TextView mCalendarDataText;
	public TextView mSelectDateText;

	public ArrayList<Map<String, Object>> dataList;

	/**
	 * mCurrentPage is set by onPageSelected, and mCurrentPageCopy holds the page seen at the last
	 * scroll-state change; comparing them gives the swipe direction.
	 */
	private int mCurrentPage = 1;
	private int mCurrentPageCopy = 1;
	private int mCurrentMonthPage = 1;
	
	private boolean mIsBack = false;

	private Context mContext;

	public DataCenterCalendarUtil(Context context,
			WrapContentHitghViewPager mViewPager, TextView mCalendarDataText,
			TextView mSetDateText , TextView mBackToCurrentMonth,
			ArrayList<Map<String, Object>> dataList,
			String curDateStr) {

		this.mContext = context;
		this.mViewPager = mViewPager;
		this.mCalendarDataText = mCalendarDataText;
		this.mSelectDateText = mSetDateText;
		
		this.dataList = dataList;

		initList();

		// curDateStr needs at least 10 characters, with year, month and day at fixed positions
		// 0-4, 5-7 and 8-10; non-digits there throw NumberFormatException.
		iMonthViewCurrentDay = Integer.valueOf(curDateStr.substring(8,10));
		iMonthViewCurrentMonth = Integer.valueOf(curDateStr.substring(5, 7)) - 1;
		iMonthViewCurrentYear = Integer.valueOf(curDateStr.substring(0, 4));
		
		initCalendar();
		
		// The listener is registered only after the jump to page 1, so the jump never reaches it;
		// mCurrentPage already starts at 1 to match.
		mViewPager.setCurrentItem(1);
		if (mViewPager.getCurrentItem() == 1) {
			registListener();
		}
	}

	private void initList() {
		mCalendarGridViewList = new ArrayList<BodyPhyCalendarGridView>();
		mCalendarAdapterList = new ArrayList<DataCenterCalendarGridViewAdapter>();
	}
	
	private void registListener() {
		mViewPager.setOnPageChangeListener(mOnPageChangeListener);
	}
	
	//实例化gridview
	private BodyPhyCalendarGridView createCalendarView() {
		BodyPhyCalendarGridView gridView = new BodyPhyCalendarGridView(mContext);
		gridView.setBackgroundColor(Color.parseColor("#2C2826"));
		RelativeLayout.LayoutParams params_cal = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params_cal.topMargin = 1;
		gridView.setLayoutParams(params_cal);
		// Disabled so the grid does not take touches as selections itself.
		gridView.setEnabled(false);
		return gridView;
	}

	private void initCalendar() {

		iMonthViewFirstMonth = iMonthViewCurrentMonth;
		iMonthViewLastMonth = iMonthViewCurrentMonth;
		mViewMonth = iMonthViewCurrentMonth;
		
		iMonthViewLastYear = iMonthViewCurrentYear;
		iMonthViewFirstYear = iMonthViewCurrentYear;
		mViewYear = iMonthViewCurrentYear;
		
		// Month and day are zero-padded below: month index 2 and day 5 give "Y-03-05" for the
		// selected date and "Y-03" for the title.
		selectDate = iMonthViewCurrentYear + "-" + (iMonthViewCurrentMonth + 1) + "-" + iMonthViewCurrentDay;
		String mCalendarDate = "";
		if ((iMonthViewCurrentMonth + 1) < 10) {
			mCalendarDate = iMonthViewCurrentYear + "-0"
					+ (iMonthViewCurrentMonth + 1);
			if (iMonthViewCurrentDay < 10) {
				selectDate = iMonthViewCurrentYear + "-0"
						+ (iMonthViewCurrentMonth + 1) + "-0"
						+ iMonthViewCurrentDay;
			} else {
				selectDate = iMonthViewCurrentYear + "-0"
						+ (iMonthViewCurrentMonth + 1) + "-" + iMonthViewCurrentDay;
			}
		} else {
			mCalendarDate = iMonthViewCurrentYear + "-"
					+ (iMonthViewCurrentMonth + 1);
			if (iMonthViewCurrentDay < 10) {
				selectDate = iMonthViewCurrentYear + "-"
						+ (iMonthViewCurrentMonth + 1) + "-0"
						+ iMonthViewCurrentDay;
			} else {
				selectDate = iMonthViewCurrentYear + "-"
						+ (iMonthViewCurrentMonth + 1) + "-" + iMonthViewCurrentDay;
			}
		}
		mSelectDateText.setText(selectDate);
		((DataCenterActivity)mContext).curTitleDate = mCalendarDate;
		mCalendarDataText.setText(mCalendarDate);
		

		initViewPage();
	}
	
	//实例化viewpager
	private void initViewPage() {
		// Page 0 is the previous month, page 1 the current month and page 2 the next month; the
		// edge month is moved before each edge page's start date is set.
		for (int i = 0; i < 3; i++) {
			BodyPhyCalendarGridView gridView = createCalendarView();
			mCalendarGridViewList.add(gridView);
			// A fresh Calendar for each page, so adapters do not share one start date.
			mCalStartDate = Calendar.getInstance();
			switch (i) {
			case 0:
				setPrevViewItem();
				updataFirstView();
				break;
			case 1:
				updateCurrentView();
				break;
			case 2:
				setNextViewItem();
				updataLastView();
				break;
			}
			DataCenterCalendarGridViewAdapter mCalendarAdapter = new DataCenterCalendarGridViewAdapter(mContext,
					mCalStartDate, mCalSelected, mCalCurrent, mViewPager, mCalendarAdapterList, mSelectDateText, dataList);
			mCalendarAdapterList.add(mCalendarAdapter);
			gridView.setAdapter(mCalendarAdapter);
		}
		mCalendarPageAdapter = new CalendarPageAdapter(mCalendarGridViewList);
		mViewPager.setAdapter(mCalendarPageAdapter);
	}

	/**
	 * Wraps across the year: first month 0 of year Y becomes month 11 of Y-1.
	 */
	public void setPrevViewItem() {
		iMonthViewFirstMonth--;
		if (iMonthViewFirstMonth == -1) {
			iMonthViewFirstMonth = 11;
			iMonthViewFirstYear--;
		}
	}

	public void setNextViewItem() {
		iMonthViewLastMonth++;
		if (iMonthViewLastMonth == 12) {
			iMonthViewLastMonth = 0;
			iMonthViewLastYear++;
		}
	}
	
	/**
	 * Steps the title month and returns it as zero-padded "yyyy-MM": month 11 of Y stepped forward
	 * gives "(Y+1)-01".
	 */
	private String setViewText(boolean next) {
		if (next) {
			mViewMonth++;
			if (mViewMonth == 12) {
				mViewMonth = 0;
				mViewYear++;
			}
		} else {
			mViewMonth--;
			if (mViewMonth == -1) {
				mViewMonth = 11;
				mViewYear--;
			}
		}
		if ((mViewMonth + 1) < 10) {
			return mViewYear + "-0" + (mViewMonth + 1);
		} else {
			return mViewYear + "-" + (mViewMonth + 1);
		}
	}
	
	//viewpage 滑动监听
	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int arg0) {
			if (!mIsBack) {
				// A lower page than last time means a swipe back. A higher page means a swipe
				// forward, except when the new page is 1. After a page is prepended, the pager is
				// reset to item 1 while the copy is still 0, and that jump must not count as a
				// forward step.
				if (mCurrentPageCopy > mCurrentPage) {
					mCalendarDataText.setText(setViewText(false));
				} else if (mCurrentPageCopy < mCurrentPage) {
					if (mCurrentPage != 1) {
						mCalendarDataText.setText(setViewText(true));
					}
				}
			}
			((DataCenterActivity)mContext).curTitleDate = mCalendarDataText.getText().toString();
			mCurrentPageCopy = mCurrentPage;
			
			// Pages are added and data requested only once scrolling has settled.
			if (arg0 != ViewPager.SCROLL_STATE_IDLE) {
				return;
			}

			// On the last page, a page for the month after the last month is appended; the pager
			// only needs notifying.
			if (mCurrentPage == mCalendarGridViewList.size() - 1) {
				BodyPhyCalendarGridView gridView = createCalendarView();
				mCalendarGridViewList.add(gridView);
				mCalStartDate = Calendar.getInstance();
				setNextViewItem();
				updataLastView();
				DataCenterCalendarGridViewAdapter mCalendarAdapter = new DataCenterCalendarGridViewAdapter(
						mContext, mCalStartDate, mCalSelected,
						mCalCurrent, mViewPager, mCalendarAdapterList, mSelectDateText, dataList);
				mCalendarAdapterList.add(mCalendarAdapter);
				gridView.setAdapter(mCalendarAdapter);
				mCalendarPageAdapter.notifyDataSetChanged();
			} else if (mCurrentPage == 0) {
				BodyPhyCalendarGridView gridView = createCalendarView();
				mCalendarGridViewList.add(0, gridView);
				mCalStartDate = Calendar.getInstance();
				setPrevViewItem();
				updataFirstView();
				DataCenterCalendarGridViewAdapter mCalendarAdapter = new DataCenterCalendarGridViewAdapter(
						mContext, mCalStartDate, mCalSelected,
						mCalCurrent, mViewPager, mCalendarAdapterList, mSelectDateText, dataList);
				gridView.setAdapter(mCalendarAdapter);
				mCalendarPageAdapter = new CalendarPageAdapter(
						mCalendarGridViewList);
				// The adapter list is kept in the same order as the grid list.
				mCalendarAdapterList.add(0, mCalendarAdapter);
				mViewPager.setAdapter(mCalendarPageAdapter);
				mViewPager.setCurrentItem(1);
				mCurrentMonthPage++;
			}
			
			// Both the current month and the title are parsed as "yyyy-MM"; a parse failure is
			// only printed and skips the request.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
			Date curDate;
			try {
				curDate = formatter.parse(DateUtils.getCurrentDate("yyyy-MM"));//获取当前日期
				Date mTitleDate = formatter.parse(mCalendarDataText.getText().toString());
				
				if (!isMoreMonth(curDate, mTitleDate)) {
					((DataCenterActivity)mContext).mPresenter.getCenterData(mCalendarDataText.getText().toString(), 0);
				}
				
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			mIsBack = false;
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			mCurrentPage = arg0;
		}
	};

	/**
	 * All pages use the current day as their day of month; only month and year differ.
	 */
	private void updateCurrentView() {
		mCalStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth);
		mCalStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
		mCalStartDate.set(Calendar.DAY_OF_MONTH, iMonthViewCurrentDay);
	}

	public void updataFirstView() {
		mCalStartDate.set(Calendar.MONTH, iMonthViewFirstMonth);
		mCalStartDate.set(Calendar.YEAR, iMonthViewFirstYear);
		mCalStartDate.set(Calendar.DAY_OF_MONTH, iMonthViewCurrentDay);
	}

	public void updataLastView() {
		mCalStartDate.set(Calendar.MONTH, iMonthViewLastMonth);
		mCalStartDate.set(Calendar.YEAR, iMonthViewLastYear);
		mCalStartDate.set(Calendar.DAY_OF_MONTH, iMonthViewCurrentDay);
	}

	// 跟新界面
	public void notifyDataChange() {
		// Refreshes every page, including pages added by swiping.
		for (int i = 0; i < mCalendarAdapterList.size(); i++) {
			mCalendarAdapterList.get(i).notifyDataSetChanged();
		}
	}
	 /**
	  * Compares only year and month, ignoring the day: with the current month at index 2, a date2
	  * at index 3 of the same year, or in any later year, gives true.
	  */
	 public  Boolean  isMoreMonth(Date curdate, Date date2){
       Boolean  isMoreMonth = false;
       if (date2.getYear() > curdate.getYear()) {  
    	   isMoreMonth = true;  
       } else if (date2.getYear() == curdate.getYear() && date2.getMonth() > curdate.getMonth()) {  
    	   isMoreMonth = true;  
       }  
       return isMoreMonth;
    }
}
