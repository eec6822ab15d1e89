/*
 * Builds one month page of the weight history calendar as a grid of day cells. The constructor
 * fixes the page's days once, and getView draws each day with its weight, greys days of other
 * months and marks today and the selected day. The selected-day calendar and the list of page
 * adapters come from the caller, so a tap on one page changes the selection, redraws every page in
 * the list and closes the calendar through the hosting activity.
 */
package com.callelia.fitness.view.wheel.widget.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.weightingscale.BodyPhysiologyActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * One month page of the weight scale's history calendar: 41 consecutive days from the Sunday on
 * or before the 1st. Each day shows the weight recorded for it in the weight list, whose keys are
 * "yyyy-MM-dd". Tapping a day of the month up to today selects it: its date goes to the selected
 * date text and the calendar closes.
 */
@SuppressLint("SimpleDateFormat")
public class CalendarGridViewAdapter extends BaseAdapter {

    private final ArrayList<Date> mDates = new ArrayList<Date>();
    /**
     * The caller's calendar itself; the constructor moves it and leaves it one day after the
     * page's last cell.
     */
    private final Calendar mCalStartDate;
    /**
     * Month of the page, counted from 0 as Calendar does; cells of other months are greyed and get
     * no click listener.
     */
    private int iMonthViewCurrentMonth;
    private final Calendar mCalSelected;
    private final Calendar mCalCurrent;
    /**
     * All pages of the calendar; a tap redraws each of them so that the old selection clears on
     * other pages.
     */
    private final ArrayList<CalendarGridViewAdapter> mCalendarAdapterList;
    private final TextView mSelectDataText;
    private final Map<String, Object> mWeightList;
    private final Context mContext;
    private final SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

    public CalendarGridViewAdapter(Context context, Calendar startDate, Calendar selectDate, Calendar calCurrent,
                                   ViewPager viewPager, ArrayList<CalendarGridViewAdapter> adapterList,
                                   TextView selectData, Map<String, Object> weightList) {
        mContext = context;
        mCalStartDate = startDate;
        mCalSelected = selectDate;
        mCalCurrent = calCurrent;
        mCalendarAdapterList = adapterList;
        mSelectDataText = selectData;
        mWeightList = weightList;
        mCalStartDate.set(Calendar.DATE, 1);
        iMonthViewCurrentMonth = mCalStartDate.get(Calendar.MONTH);
        // SUNDAY is 1, so this moves back 0 to 6 days: a 1st on a Wednesday (DAY_OF_WEEK 4) moves
        // back 3 days.
        mCalStartDate.add(Calendar.DATE, Calendar.SUNDAY - mCalStartDate.get(Calendar.DAY_OF_WEEK));
        // Each cell stores a new Date taken before the calendar steps on by one day.
        for (int i = 0; i < 41; i++) {
            mDates.add(mCalStartDate.getTime());
            mCalStartDate.add(Calendar.DATE, 1);
        }
    }

    /**
     * Redraws only this page; other pages show the new day once they redraw.
     */
    public void setSelectedTime(Date date) {
        mCalSelected.setTime(date);
        notifyDataSetChanged();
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Date date = mDates.get(position);
        final String dateText = mFormatter.format(date);
        Calendar day = Calendar.getInstance();
        day.setTime(date);

        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, 10, 0, 10);
        TextView dayText = new TextView(mContext);
        dayText.setGravity(Gravity.CENTER);
        dayText.setTextSize(16);
        dayText.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        TextView weightText = new TextView(mContext);
        weightText.setGravity(Gravity.CENTER);
        weightText.setTextSize(10);
        // A null map, or a day with no entry, leaves the weight line blank.
        Object weight = mWeightList == null ? null : mWeightList.get(dateText);
        weightText.setText(weight == null ? "" : weight.toString());
        layout.addView(dayText);
        layout.addView(weightText);

        // Leading and trailing days of neighbouring months return here, before any click listener
        // is set.
        if (day.get(Calendar.MONTH) != iMonthViewCurrentMonth) {
            dayText.setTextColor(Color.parseColor("#717171"));
            weightText.setTextColor(Color.parseColor("#717171"));
            return layout;
        }
        // Today is told apart by colour; the selected day's white text below overrides it.
        dayText.setTextColor(sameDay(mCalCurrent, day) ? Color.parseColor("#C4491D") : Color.BLACK);
        weightText.setTextColor(Color.parseColor("#388038")); // 4.7:1 on the light page, as the two above
        if (sameDay(mCalSelected, day)) {
            layout.setBackgroundResource(R.drawable.item_calendar);
            dayText.setTextColor(Color.WHITE); // the chosen day's dark tile
            weightText.setTextColor(Color.WHITE);
        }
        // The context must be a BodyPhysiologyActivity, since the tap ends by calling its
        // disCalendar.
        layout.setOnClickListener(v -> {
            // "yyyy-MM-dd" texts compare in date order.
            if (dateText.compareTo(mFormatter.format(mCalCurrent.getTime())) > 0) {
                Toast.makeText(mContext, "亲，您想穿越么？", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached only for today and earlier days; today's text compares as 0 and passes the
            // check.
            mCalSelected.setTime(date);
            mSelectDataText.setText(dateText);
            // Redraws every page in the list, so a day selected earlier on another page loses its
            // tile.
            for (CalendarGridViewAdapter adapter : mCalendarAdapterList) {
                adapter.notifyDataSetChanged();
            }
            ((BodyPhysiologyActivity) mContext).disCalendar();
        });
        return layout;
    }

    /**
     * Matches on year and day of year, so the time of day in either calendar does not matter.
     */
    private static boolean sameDay(Calendar calendar, Calendar day) {
        return calendar.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
