/*
 * Shows a bottom-sliding dialog with year, month and day wheels and keeps a "year-month-day"
 * string for the confirm button's listener. The constructor parses the given birthday, builds the
 * year range, positions the three wheels and attaches one shared change listener. Each wheel
 * change calls updateDays. updateDays resizes the day wheel to the chosen month's length and
 * rewrites the date string in the confirm button's tag. Both the dialog's dismiss path and taps
 * outside the button bar play an exit animation before the window is actually closed.
 */
package com.callelia.fitness.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.OnWheelChangedListener;
import com.callelia.fitness.view.wheel.widget.WheelView;
import com.callelia.fitness.view.wheel.widget.adapters.ArrayWheelAdapter;
import com.callelia.fitness.view.wheel.widget.adapters.NumericWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectDateDialog extends Dialog{

    public static final String TAG = "SelectDatePopupWindow";
	private View mMenuView;
	private DateNumericAdapter yearAdapter;
	private DateArrayAdapter monthAdapter;
	private DateNumericAdapter dayAdapter;

	private String[] months={"1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月"};
	private Button select_pop_confirm_button;
	private Button select_pop_cancel_button;
	private WheelView select_year_wheel;
	private WheelView select_month_wheel;
	private WheelView select_day_wheel;
	/**
	 * Upper end of the year wheel's numeric range, fixed in the constructor.
	 */
	private int maxYear;
	/**
	 * 11 when only past years are allowed, otherwise 0. The constructor, updateDays and the
	 * initial date string all turn a year-wheel index into a year as current year - sub - 70 +
	 * index.
	 */
	private int sub;
	private String date;

    private TextView select_pop_title_textView;

	/**
	 * Cleared by dismiss so that touches during the exit animation no longer trigger another
	 * dismiss.
	 */
	private boolean isShowing = true;
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    public SelectDateDialog(Activity context, String title, String birthday, boolean onlyPast, View.OnClickListener clickListener){
		super(context, R.style.Login_Dialog_Alert_Theme);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		//获取布局
		mMenuView = inflater.inflate(R.layout.view_select_date_pop_window, null);

        select_pop_title_textView = (TextView) mMenuView.findViewById(R.id.select_pop_title_textView);
        select_pop_title_textView.setText(title);

		//初始化
		select_pop_confirm_button = (Button) mMenuView.findViewById(R.id.select_pop_confirm_button);
		select_pop_cancel_button  = (Button) mMenuView.findViewById(R.id.select_pop_cancel_button);
		
		select_pop_confirm_button.setOnTouchListener(onToucDarkListenerWithAnimation);
		select_pop_cancel_button.setOnTouchListener(onToucDarkListenerWithAnimation);

		//销毁弹出框
		select_pop_cancel_button.setOnClickListener(new View.OnClickListener() {

			 public void onClick(View v) {
				 dismiss();
			 } 
		});

		int wheelNumber = 0;
		// A null or empty birthday falls back to a fixed "yyyy-MM-dd" string, so the parse below
		// always has input.
		String birtyDay = TextUtils.isEmpty(birthday) ? "1990-10-28" : birthday ;  
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = simpleDateFormat.parse(birtyDay);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Calendar calendar = Calendar.getInstance();
		// If parsing fails, date stays null and the same fallback date is set field by field
		// instead.
		if (date != null) {
			calendar.setTime(date);
		} else {
			calendar.set(1990, Calendar.OCTOBER, 28);
		}
		Calendar calendar2 = Calendar.getInstance();
		
		int year = calendar.get(Calendar.YEAR);
		
		select_year_wheel = (WheelView) mMenuView.findViewById(R.id.select_year_wheel);
		select_month_wheel = (WheelView) mMenuView.findViewById(R.id.select_month_wheel);
		select_day_wheel = (WheelView) mMenuView.findViewById(R.id.select_day_wheel);
		
		//滑动监听
		OnWheelChangedListener listener = new OnWheelChangedListener() {
			
			// Every change on any wheel re-clamps the day wheel first. newValue only matters to
			// updateDays when the day adapter does not exist yet, so here it is effectively
			// ignored.
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays(context,select_year_wheel, select_month_wheel, select_day_wheel, newValue);
				switch (wheel.getId()) {
				case R.id.select_month_wheel:
					monthAdapter.setCurrentItem(newValue);
					break;
				case R.id.select_year_wheel:
					yearAdapter.setCurrentItem(newValue);
					break;
				default:
					break;
				}
			}
		};

		// With the current year Y, onlyPast gives a year range of Y-81 to Y-11, otherwise Y-70 to
		// Y+20.
		if(onlyPast){
			sub = 11;
		} else {
			sub = 0;
		}

		int minYear = calendar2.get(Calendar.YEAR) - sub;
		if(onlyPast){
			maxYear = minYear;
		} else {
			maxYear = minYear + 20;
		}
		minYear = minYear - 70;//年份范围
		// Index of the initial year in the wheel. For example, with minYear Y-81 and a birthday
		// year of Y-30, the index is 51.
		int thisYear = year-minYear;
		yearAdapter = new DateNumericAdapter(context, minYear, maxYear, thisYear);
		
		select_year_wheel.setViewAdapter(yearAdapter);
		select_year_wheel.setCurrentItem(thisYear);
		yearAdapter.setCurrentItem(thisYear);
		select_year_wheel.addChangingListener(listener);
		// Holds minYear+70, which works out to the current year minus sub. It is written once
		// here.
		select_pop_confirm_button.setTag(R.id.tag_select_popup_year, minYear+70);  

		// Calendar.MONTH is zero-based, which matches the months array index, so it serves
		// directly as the wheel item.
		int month = calendar.get(Calendar.MONTH);
		monthAdapter = new DateArrayAdapter(context, months, month-1);
		select_month_wheel.setViewAdapter(monthAdapter);
		monthAdapter.setCurrentItem(month);
		select_month_wheel.setCurrentItem(month);
		select_month_wheel.addChangingListener(listener);
        // Only the month index at construction time is stored under this tag; later wheel changes
        // do not rewrite it.
        select_pop_confirm_button.setTag(R.id.tag_select_popup_month, select_month_wheel.getCurrentItem());

        wheelNumber = calendar.get(Calendar.DAY_OF_MONTH);
		// The day adapter is still null here, so updateDays creates it with day-of-month minus one
		// as its highlighted item. The next line then moves the wheel itself to that item.
		updateDays(context,select_year_wheel,select_month_wheel, select_day_wheel,wheelNumber-1);
		select_day_wheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH)-1);
		select_day_wheel.addChangingListener(listener);

        LogUtils.i(TAG, "day--" + calendar.get(Calendar.DAY_OF_MONTH));
        LogUtils.i(TAG, "select_day_wheel--" + select_day_wheel.getCurrentItem());

        // Builds the initial string without zero padding. For example, month index 2 and day index
        // 4 produce "...-3-5". The local variable date shadows this field, hence the explicit
        // this.
        this.date = (select_year_wheel.getCurrentItem() + calendar2.get(Calendar.YEAR) - sub - 70) + "-" + (select_month_wheel.getCurrentItem() + 1) + "-" + (select_day_wheel.getCurrentItem() + 1);
        select_pop_confirm_button.setTag(R.id.tag_select_popup_date, this.date);

		//设置按钮监听
		select_pop_confirm_button.setOnClickListener(clickListener);

		//设置弹出框的内容
		setContentView(mMenuView);

		//设置弹出框的宽度
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Stretches the dialog window to the full screen width.
		lp.width = Utils.getScreenWidth(context);
		dialogWindow.setAttributes(lp);
		setCancelable(true);

		//对popupWindow内容区域设置点击事件，目的是在除了按钮区域的其他区域点击时弹出框会消失
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_UP above the top edge of the button bar dismisses. Returning true
				// consumes every touch on the content view.
				if (isShowing) {
					//得到按钮区域的高度
					int height = mMenuView.findViewById(R.id.select_pop_bar_layout).getTop();  
					//得到当前Y轴的坐标
					int y=(int) event.getY();  
					if(event.getAction()==MotionEvent.ACTION_UP){  
						if(y<height){  
							//如果点击的是按钮区域外，则弹窗消失
							dismiss();
						} 
					}
				}
				return true;  
		   }});
		}

	public void setTitle(String title){
		this.select_pop_title_textView.setText(title);
	}

	/** 
	 * 根据年 月 日的逻辑关系，动态更新日期数据 
	 * @param year 年份滚轮
	 * @param month 月份滚轮
	 * @param day 日期滚轮
	 * @param newValue 首次创建日期适配器时的选中项
	 */  
	void updateDays(Context context,WheelView year, WheelView month, WheelView day,int newValue) {
		//根据当前wheel的年份和月份计算当月天数
		Calendar calendar = Calendar.getInstance();
		// The calendar starts at today, so the day is forced to 1 before year and month change.
		// Otherwise a day such as the 31st would roll the lenient Calendar into the next month
		// when the month has fewer days.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Maps the year-wheel index back to a year with the same offset used for minYear in the
		// constructor.
		calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - sub -70 + year.getCurrentItem());
        LogUtils.i(TAG, "year.getCurrentItem()--" + year.getCurrentItem());
        LogUtils.i(TAG, "calendar.get(Calendar.YEAR)--" + calendar.get(Calendar.YEAR));
		calendar.set(Calendar.MONTH, month.getCurrentItem());
		// Number of days in the selected month, for example 29 for a leap-year February.
		int month_day = calendar.getActualMaximum(calendar.DAY_OF_MONTH);
		int value = day.getCurrentItem()+1;
		// Keeps the selected day inside the new month. A wheel on day 31 that moves to a 30-day
		// month lands on value 30, which is item 29.
		value = Math.min(month_day, value);
		
		// The first call only creates the adapter. Later calls shrink or grow the existing one and
		// move both the wheel and the highlight to the clamped day.
		if(this.dayAdapter == null){
			dayAdapter = new DateNumericAdapter(context, 1, month_day, newValue);
		} else {
			dayAdapter.setMinAndMaxValue(1, month_day);
			day.setCurrentItem(value-1);
			dayAdapter.setCurrentItem(value-1);
		}
		day.setViewAdapter(dayAdapter);

        // Rebuilds the date string from the computed year and the wheels' current items and
        // republishes it on the confirm button.
        this.date = calendar.get(Calendar.YEAR) + "-" + (select_month_wheel.getCurrentItem() + 1) + "-" + (select_day_wheel.getCurrentItem() + 1);
        LogUtils.i(TAG, "date--" + date);
        select_pop_confirm_button.setTag(R.id.tag_select_popup_date, date);
	}

	/**
	 * Numeric wheel adapter that draws the item whose index equals currentValue in the selected
	 * color and every other item in a second color.
	 */
	private class DateNumericAdapter extends NumericWheelAdapter{
		int currentItem;
		int currentValue;
		int selectItemColor = Color.parseColor("#333333");
		int otherItemColor = Color.parseColor("#BFBFBF");
		public DateNumericAdapter(Context context,int minValue, int maxValue,int current){
			super(context, minValue, maxValue);
			this.currentValue = current;
			setTextSize(21);
		}
		protected void configureTextView(TextView view){
			super.configureTextView(view);
			if(currentItem == currentValue){
				view.setTextColor(selectItemColor);
			}else{
				view.setTextColor(otherItemColor);
			}
			view.setTypeface(Typeface.SANS_SERIF);
        }
        
		public View getItem(int index,View cachedView,ViewGroup parent){
			// Records which index is being built so that configureTextView can compare it with
			// currentValue.
			currentItem = index;
			return super.getItem(index, cachedView, parent);
		}
		public void setCurrentItem(int value){
			// Changes the highlighted index and notifies listeners of the data change so that
			// items are redrawn with the new colors.
			this.currentValue = value;
			notifyDataChangedEvent();
		}
	}
	
	/**
	 * Text counterpart of DateNumericAdapter, used for the month names, with the same index-based
	 * highlighting.
	 */
	private class DateArrayAdapter extends ArrayWheelAdapter<String>{
		int currentItem;
		int currentValue;
		int selectItemColor = Color.parseColor("#333333");
		int otherItemColor = Color.parseColor("#BFBFBF");
		public DateArrayAdapter(Context context,String[] items, int current) {
			super(context, items);
			this.currentValue = current;
			setTextSize(21);
		}
		
		@Override
        protected void configureTextView(TextView view) {
			super.configureTextView(view);
			if(currentItem == currentValue){
				view.setTextColor(selectItemColor);
			}else{
				view.setTextColor(otherItemColor);
			}
			view.setTypeface(Typeface.SANS_SERIF);
        }
		
		public View getItem(int index, View cachedView, ViewGroup parent){
			currentItem = index;
			return super.getItem(index,cachedView,parent);
		}
		
		@Override
		public void setCurrentItem(int value){
			this.currentValue = value;
			notifyDataChangedEvent();
		}
		
	}

	@Override  
	public void show() {
		isShowing = true;
		// The slide-in animation is started on the content view just before the window is shown.
		mMenuView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom));
		super.show();  
	}  

	
	@Override  
	public void dismiss(){
		Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.slide_out_to_bottom);
        mMenuView.startAnimation(animation);
        // Blocks back-key cancelling while the exit animation runs. The real dismissal follows 400
        // ms later on the current thread's Looper.
        setCancelable(false);
		isShowing = false;
    	new Handler().postDelayed(new Runnable() {
    		public void run() {
    			dismissPopWindow();}}, 400);
	}  
	
	private void dismissPopWindow(){
		setCancelable(true);
		// Calls the superclass directly, because calling the overridden dismiss would start the
		// animation and the delay again.
		super.dismiss();
	}


}
