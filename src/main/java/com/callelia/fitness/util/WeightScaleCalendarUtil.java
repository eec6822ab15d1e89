/*
 * Builds and drives the month calendar for browsing weighing history: a ViewPager of grid pages,
 * one month per page, each backed by its own CalendarGridViewAdapter. Construction takes today's
 * month, fills three pages (previous, current, next) and sets the month header and selected-date
 * texts. The page-change listener steps the header month on each swipe and, once the pager rests
 * on an edge page, adds another month at that end, so the range keeps growing. Every adapter
 * receives the same selected date, current date, adapter list and weight map, so setSelectedTime
 * and notifyDataChange reach all pages.
 */
package com.callelia.fitness.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.business.mydevice.weightingscale.BodyPhysiologyActivity;
import com.callelia.fitness.view.BodyPhyCalendarGridView;
import com.callelia.fitness.view.WrapContentHitghViewPager;
import com.callelia.fitness.view.wheel.widget.adapters.CalendarGridViewAdapter;
import com.callelia.fitness.view.wheel.widget.adapters.CalendarPageAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 体重秤
 * 1.查看历史记录时的日历
 */
public class WeightScaleCalendarUtil {

	/**
	 * Kept parallel to each other: index i of the grid view list shows the adapter at index i, and
	 * both are extended at the same end together.
	 */
	private ArrayList<BodyPhyCalendarGridView> mCalendarGridViewArrList;
	private ArrayList<CalendarGridViewAdapter> mCalendarAdapterArrList;
	private CalendarPageAdapter calPagerAdapter;

	/**
	 * Today's day, month and year, read once in initCalendar; month is the zero-based Calendar
	 * index.
	 */
	public int iMonthViewCurrentDay = 0;
	private int iMonthViewCurrentMonth = 0;
	private int iMonthViewCurrentYear = 0;
	/**
	 * Month and year of the page at index 0; moved one month back by setPrevViewItem before each
	 * prepend.
	 */
	private int iMonthViewFirstMonth = 0;
	private int iMonthViewFirstYear = 0;
	/**
	 * Month and year of the last page; moved one month forward by setNextViewItem before each
	 * append.
	 */
	private int iMonthViewLastMonth = 0;
	private int iMonthViewLastYear = 0;

	/**
	 * Month currently shown in the header text, stepped by setViewText on swipes and reset to
	 * today by the back button.
	 */
	private int mViewMonth = 0;
	private int mViewYear = 0;

	private Calendar mCalStartDate = Calendar.getInstance();// 日历每页开始的时间
	/**
	 * Passed to every adapter, so a change through setSelectedTime is seen by all pages.
	 */
	public Calendar mCalSelected = Calendar.getInstance();// 选中的时间
	public Calendar mCalCurrent = Calendar.getInstance();// 当前时间
	
	/**
	 * Page index from the last onPageSelected; mCurrentPageCopy holds the previous value so
	 * scroll-state callbacks can tell the swipe direction.
	 */
	private int mCurrentPage=1 ;
	private int mCurrentPageCopy = 1;
	/**
	 * Index of today's month page; starts at 1 and moves up by one for each page prepended at
	 * index 0.
	 */
	private int mCurrentMonthPage = 1;

	public String selectDate;

	/**
	 * Set by the back button so the programmatic scroll to today does not step the header a second
	 * time; cleared when the pager goes idle.
	 */
	private boolean mIsBack = false;

	private Context mContext;
	private WrapContentHitghViewPager mViewPager;
	private TextView mCalendarDataText;
	private TextView mSelectDataText;
	private Button mBackToCurrentMonth;
	public Map<String, Object> mWeightList;

	public WeightScaleCalendarUtil(Context context,
			WrapContentHitghViewPager viewPager, TextView dataTextView, TextView selecDataText,
			Button backToCurrentMonth, Map<String, Object> weightList) {
		this.mContext = context;
		this.mViewPager = viewPager;
		this.mCalendarDataText = dataTextView;
		this.mSelectDataText = selecDataText;
		this.mBackToCurrentMonth = backToCurrentMonth;
		this.mWeightList = weightList;
		
		initList();
		initCalendar();
		// Selects the middle page before listeners are attached, so this initial selection does
		// not step the header month.
		mViewPager.setCurrentItem(1);
		if (mViewPager.getCurrentItem() == 1) {
			registListener();
		}
	}

	private void initList() {
		mCalendarGridViewArrList = new ArrayList<BodyPhyCalendarGridView>();
		mCalendarAdapterArrList = new ArrayList<CalendarGridViewAdapter>();
	}

	private void registListener() {
		// 注册页面显示监听器
		mViewPager.setOnPageChangeListener(mOnPageChangeListener);
		// 注册返回当前月按钮点击事件
		mBackToCurrentMonth.setOnClickListener(mClickListener);
	}

	private BodyPhyCalendarGridView createCalendarView() {
		BodyPhyCalendarGridView gridView = new BodyPhyCalendarGridView(mContext);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = 1;
		gridView.setLayoutParams(layoutParams);
		// Top margin is one pixel, since LayoutParams margins are in pixels.
		gridView.setEnabled(false);
		return gridView;
	}

	/**
	 * Reads today from mCalStartDate, which is still the instance created with the field, and
	 * makes it the starting point for first, last and header months.
	 */
	private void initCalendar() {
		iMonthViewCurrentDay = mCalStartDate.get(Calendar.DAY_OF_MONTH);
		iMonthViewCurrentMonth = mCalStartDate.get(Calendar.MONTH);
		iMonthViewCurrentYear = mCalStartDate.get(Calendar.YEAR);

		iMonthViewFirstMonth = iMonthViewLastMonth = mViewMonth = iMonthViewCurrentMonth;
		iMonthViewFirstYear = iMonthViewLastYear = mViewYear = iMonthViewCurrentYear;

		String dataText = "";
		// Month and day are zero-padded below; month index 2 and day 5 give year-03-05 for the
		// selection and year-03 for the header.
		selectDate = iMonthViewCurrentYear+ "-" + (iMonthViewCurrentMonth + 1)+ "-" + iMonthViewCurrentDay;
		
		if ((iMonthViewCurrentMonth + 1) < 10) {
			dataText = iMonthViewCurrentYear+ "-0" + (iMonthViewCurrentMonth + 1);
			if (iMonthViewCurrentDay< 10) {
				selectDate = iMonthViewCurrentYear+ "-0" + (iMonthViewCurrentMonth + 1) + "-0"+ iMonthViewCurrentDay;
			} else {
				selectDate = iMonthViewCurrentYear+ "-0" + (iMonthViewCurrentMonth + 1) + "-"+ iMonthViewCurrentDay;
			}
		} else {
			dataText = iMonthViewCurrentYear+ "-" + (iMonthViewCurrentMonth + 1);
			if (iMonthViewCurrentDay < 10) {
				selectDate = iMonthViewCurrentYear+ "-" + (iMonthViewCurrentMonth + 1) + "-0"+ iMonthViewCurrentDay;
			} else {
				selectDate = iMonthViewCurrentYear+ "-" + (iMonthViewCurrentMonth + 1) + "-"+ iMonthViewCurrentDay;
			}
		}
		
		mSelectDataText.setText(selectDate);
		mCalendarDataText.setText(dataText);
		initViewPage();
	}

	/**
	 * 初始化viewpager
	 */
	private void initViewPage() {

		// Page 0 gets the previous month, page 1 today's month, page 2 the next month.
		for (int i = 0; i < 3; i++) {

			BodyPhyCalendarGridView calendar = createCalendarView();
			mCalendarGridViewArrList.add(calendar);
			// A fresh Calendar per page, so setting the month for one page does not change the
			// Calendar already handed to an earlier adapter.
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

			CalendarGridViewAdapter calener = new CalendarGridViewAdapter(mContext,
							mCalStartDate, 
							mCalSelected,
							mCalCurrent, 
							mViewPager, 
							mCalendarAdapterArrList,
							mSelectDataText,
							mWeightList);
			mCalendarAdapterArrList.add(calener);
			calendar.setAdapter(calener);
		}
		calPagerAdapter = new CalendarPageAdapter(mCalendarGridViewArrList);
		mViewPager.setAdapter(calPagerAdapter);
	}

	
	/**
	 * Wraps across years: month index 0 becomes 11 and the year drops by one.
	 */
	private void setPrevViewItem() {
		iMonthViewFirstMonth--;
		if (iMonthViewFirstMonth == -1) {
			iMonthViewFirstMonth = 11;
			iMonthViewFirstYear--;
		}
	}

	/**
	 * Month index 11 becomes 0 and the year rises by one.
	 */
	private void setNextViewItem() {
		iMonthViewLastMonth++;
		if (iMonthViewLastMonth == 12) {
			iMonthViewLastMonth = 0;
			iMonthViewLastYear++;
		}
	}

	/**
	 * Moves the header month one step right (isRight) or left, wrapping the year, and returns it
	 * as year-MM, e.g. index 8 gives year-09.
	 */
	private String setViewText(boolean isRight) {
		StringBuilder textDate = new StringBuilder();
		String month = "";
		if (isRight) {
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
			month = "0" + (mViewMonth + 1);
		} else {
			month = "" + (mViewMonth + 1);
		}
		textDate.append(mViewYear + "-" + month);
		return textDate.toString();
	}

	
	/**
	 * Each page Calendar gets today's day of month with the page's month and year.
	 */
	private void updateCurrentView() {
		mCalStartDate.set(Calendar.MONTH, iMonthViewCurrentMonth);
		mCalStartDate.set(Calendar.YEAR, iMonthViewCurrentYear);
		mCalStartDate.set(Calendar.DAY_OF_MONTH, iMonthViewCurrentDay);
	}

	private void updataFirstView() {
		mCalStartDate.set(Calendar.MONTH, iMonthViewFirstMonth);
		mCalStartDate.set(Calendar.YEAR, iMonthViewFirstYear);
		mCalStartDate.set(Calendar.DAY_OF_MONTH, iMonthViewCurrentDay);
	}

	private void updataLastView() {
		mCalStartDate.set(Calendar.MONTH, iMonthViewLastMonth);
		mCalStartDate.set(Calendar.YEAR, iMonthViewLastYear);
		mCalStartDate.set(Calendar.DAY_OF_MONTH, iMonthViewCurrentDay);
	}

	/**
	 * 刷新数据
	 */
	public void notifyDataChange() {
		// Refreshes every page, e.g. after mWeightList contents change, since all adapters share
		// that map.
		for (int i = 0; i < mCalendarAdapterArrList.size(); i++) {
			mCalendarAdapterArrList.get(i).notifyDataSetChanged();
		}
	}
	
	public void setSelectedTime(Date date){
		mCalSelected.setTime(date);
		mSelectDataText.setText(DateUtils.convertDate(date));
		// With no adapters yet only the text and shared Calendar are updated.
		if(Utils.isListEmpty(mCalendarAdapterArrList)){ 
			return;
		}
		for (CalendarGridViewAdapter adapter : mCalendarAdapterArrList) {
			adapter.setSelectedTime(date);
		}
	}

	/**
	 * 页面改变的监听器
	 */
	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			mCurrentPage = position;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

			// Runs on every scroll-state change, but the header only moves when the page index
			// differs from the copy, and the copy is updated right after, so one page change steps
			// the header once.
			if (!mIsBack) {
				if (mCurrentPageCopy > mCurrentPage) {

					mCalendarDataText.setText(setViewText(false));

				} else if (mCurrentPageCopy < mCurrentPage) {

					// A rightward move onto index 1 is not counted; it would otherwise count the
					// programmatic move back to index 1 after a page is prepended.
					if (mCurrentPage != 1) {
						mCalendarDataText.setText(setViewText(true));
					}

				}
			}
			mCurrentPageCopy = mCurrentPage;

			// State 0 is the idle state, so pages are only added after a swipe has fully settled.
			if (state == 0) {

				BodyPhyCalendarGridView gridView = null;
				CalendarGridViewAdapter calendar = null;
				// Resting on the last page appends the month after the current last month and
				// notifies the existing pager adapter.
				if (mCurrentPage == mCalendarGridViewArrList.size() - 1) {

					gridView = createCalendarView();
					mCalendarGridViewArrList.add(gridView);

					mCalStartDate = Calendar.getInstance();
					setNextViewItem();
					updataLastView();
					calendar = new CalendarGridViewAdapter(mContext,
							mCalStartDate, mCalSelected,
							mCalCurrent, mViewPager,
							mCalendarAdapterArrList,mSelectDataText,
							mWeightList);
					mCalendarAdapterArrList.add(calendar);
		
					gridView.setAdapter(calendar);
					calPagerAdapter.notifyDataSetChanged();
					
					
				} else if (mCurrentPage == 0) {
					// Resting on index 0 prepends the month before the first month; every index
					// shifts by one, so the pager adapter is rebuilt and the pager moved to index
					// 1, which still shows the same month.
					gridView = createCalendarView();
					mCalendarGridViewArrList.add(0, gridView);
					mCalStartDate = Calendar.getInstance();
					setPrevViewItem();
					updataFirstView();
					calendar = new CalendarGridViewAdapter(mContext,
							mCalStartDate, mCalSelected,
							mCalCurrent, mViewPager,
							mCalendarAdapterArrList, mSelectDataText,
							mWeightList);
					gridView.setAdapter(calendar);
					
					calPagerAdapter = new CalendarPageAdapter(mCalendarGridViewArrList);
					mCalendarAdapterArrList.add(0, calendar);
					mViewPager.setAdapter(calPagerAdapter);
					mViewPager.setCurrentItem(1);
					// Today's month page shifted right with the prepend.
					mCurrentMonthPage++;
				}
				mIsBack = false;
			}
		}
	};

	/**
	 * 点击事件监听器
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Only raised when the pager will actually scroll to another page, because only that
			// scroll reaches the idle state that clears the flag; raising it with no scroll would
			// swallow the header step of the next swipe.
			mIsBack = mViewPager.getCurrentItem() != mCurrentMonthPage;
			mViewYear = iMonthViewCurrentYear;
			mViewMonth = iMonthViewCurrentMonth;
			if ((mViewMonth + 1) < 10) {
				mCalendarDataText.setText(mViewYear + "-0" + (mViewMonth + 1));
			} else {
				mCalendarDataText.setText(mViewYear + "-" + (mViewMonth + 1));
			}
			// The header is set directly above, so the scroll it triggers must not step it again;
			// the selection then resets to now and the hosting activity, which must be a
			// BodyPhysiologyActivity, is told to close the calendar.
			mViewPager.setCurrentItem(mCurrentMonthPage, true);
			setSelectedTime(new Date());
			((BodyPhysiologyActivity)mContext).disCalendar();
		}
	};
}
