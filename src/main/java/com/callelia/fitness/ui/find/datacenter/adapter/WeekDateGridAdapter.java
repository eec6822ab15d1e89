/*
 * Builds one calendar cell per day for a week strip of the data-center screen. The cell at an
 * index takes its day text from dateDayList and its full yyyy-MM-dd date from dateList. A cell
 * shows a small icon when centerDataList holds the same date with isRecord 0. Cells in the month
 * read from the activity's selected-date text get styled: the selected date gets a highlighted
 * background, today gets its own text colour, and other months get the noMonth colour. The
 * activity must be a DataCenterActivity, since both the constructor and getView cast it.
 */
package com.callelia.fitness.ui.find.datacenter.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.find.datacenter.DataCenterActivity;
import com.callelia.fitness.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WeekDateGridAdapter extends BaseAdapter {

    List<String> dateDayList = new ArrayList<String>();
    List<String> dateList = new ArrayList<String>();
    public List<Map<String, Object>> centerDataList = new ArrayList<Map<String, Object>>();
    private Activity activity;
    /**
     * Holds the selected cell's layout at index 0 and its day text at index 1, written whenever
     * that cell is built.
     */
    private View[] lastView = new View[2];
    final int curMonth;

    public WeekDateGridAdapter(Activity act,
                               List<String> dayList, List<String> dateList,
                               List<Map<String, Object>> centerDataList) {
        activity = act;
        dateDayList = dayList;
        this.dateList = dateList;
        this.centerDataList = centerDataList;
        // curMonth is read once, from characters 5 and 6 of the selected-date text (the MM part,
        // e.g. "09" becomes 9), so later changes to that text do not update it.
        curMonth = Integer.valueOf(((DataCenterActivity) activity).mSelectDateText.getText().toString().substring(5, 7));
    }

    @Override
    public int getCount() {
        return dateDayList.size();
    }

    @Override
    public Object getItem(int position) {
        return dateDayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is built on every call, and convertView is not reused.
        final LinearLayout iv = new LinearLayout(activity);
        iv.setBackgroundColor(Color.parseColor("#FAFAFA"));

        final TextView txtDay = new TextView(activity);
        txtDay.setPadding(0, 20, 0, 0);
        txtDay.setTextSize(18);
        txtDay.setFocusable(false);
        txtDay.setBackgroundColor(Color.TRANSPARENT);
        iv.setOrientation(LinearLayout.VERTICAL);
        iv.setGravity(Gravity.CENTER);
        txtDay.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        txtDay.setTextColor(Color.BLACK);
        // Parsing and then printing the day drops any leading zero, so "07" shows as 7.
        txtDay.setText("" + Integer.valueOf((String) getItem(position)));

        final ImageView mIconImg = new ImageView(activity);
        mIconImg.setPadding(0, 1, 0, 0);
        mIconImg.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams mIconImgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mIconImgParams.height = 15;
        mIconImgParams.width = 15;
        mIconImgParams.bottomMargin = 5;

        iv.addView(txtDay, lp);
        iv.addView(mIconImg, mIconImgParams);
        int mCalendarYear;
        int mCalendarMonth;
        int mCalendarDay;
        int mWeekYear;
        int mWeekMonth;
        int mWeekDay;
        // Each centerDataList entry is compared with this cell's date by year, month and day as
        // numbers. Any match whose isRecord is 0 makes the icon visible; with no match the icon
        // stays invisible but still takes its space.
        for (int i = 0; i < centerDataList.size(); i++) {
            // yearAndMonth must hold the year in characters 0-3 and the month in 5-6, while day is
            // a separate integer string.
            mCalendarYear = Integer.valueOf(centerDataList.get(i).get("yearAndMonth").toString().substring(0, 4));
            mCalendarMonth = Integer.valueOf(centerDataList.get(i).get("yearAndMonth").toString().substring(5, 7));
            mCalendarDay = Integer.valueOf(centerDataList.get(i).get("day").toString());
            mWeekYear = Integer.valueOf(dateList.get(position).toString().substring(0, 4));
            mWeekMonth = Integer.valueOf(dateList.get(position).toString().substring(5, 7));
            mWeekDay = Integer.valueOf(dateList.get(position).toString().substring(8, 10));
            if (mCalendarYear == mWeekYear && mCalendarMonth == mWeekMonth && mCalendarDay == mWeekDay) {
                if(Integer.valueOf(centerDataList.get(i).get("isRecord").toString()) == 0){
                    mIconImg.setVisibility(View.VISIBLE);
                }
            }
        }

        // Only month numbers are compared with curMonth, not years.
        int selMonth = Integer.valueOf(dateList.get(position).substring(5, 7));
        if (curMonth == selMonth) {

            // The selected cell is found by exact string equality with the selected-date text.
            if (dateList.get(position).equals(((DataCenterActivity) activity).mSelectDateText.getText().toString())) {
                txtDay.setTextColor(activity.getResources().getColor(R.color.white));
                iv.setBackgroundColor(Color.parseColor("#24CED8"));
                lastView[0] = iv;
                lastView[1] = txtDay;
            } else {
                txtDay.setTextColor(Color.BLACK);
                iv.setBackgroundColor(Color.parseColor("#FAFAFA"));
            }

            //当天
            if (dateList.get(position).equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
                txtDay.setTextColor(Color.parseColor("#FE467A"));
            }
            // Setting a listener makes the cell clickable, so taps on current-month cells are
            // handled here and do nothing.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //do nothing
                }
            });
        } else {
            // Days outside curMonth get only the noMonth text colour and no listener.
            txtDay.setTextColor(activity.getResources().getColor(R.color.noMonth));
        }

        return iv;
    }

}
