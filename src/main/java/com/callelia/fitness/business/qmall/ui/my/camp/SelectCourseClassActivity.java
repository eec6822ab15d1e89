/*
 * Builds the class-booking screen: after the presenter loads a course, parseCourseData turns the
 * first time group's date map into a horizontal row of day cells and shows the coach details. The
 * first cell starts selected and loads its time slots into the grid. Tapping any cell moves the
 * highlight and reloads the grid. timeList is the list the grid adapter was given, so it is
 * refilled in place rather than replaced. lastDateViews tracks the highlighted day view across
 * click lambdas. Each date pick also resets the presenter's courseDate, startTime and endTime
 * before the confirm button calls subscribeCourse.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.camp.adapter.CourseSelectClassAdapter;
import com.callelia.fitness.business.qmall.ui.my.camp.presenter.SelectCourseClassViewPresenter;
import com.callelia.fitness.business.qmall.ui.my.camp.view.SelectCourseClassView;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseOneDayTimesGroupDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseTimeDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseTimeMapDto;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.ScrollGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the presenter's view: the presenter drives loading, error and progress states through
 * the SelectCourseClassView callbacks below.
 */
public class SelectCourseClassActivity extends BaseActivity implements View.OnClickListener, SelectCourseClassView {

    // Views are bound by SelectCourseClassActivity_ViewBinding
    TextView mBackTextView;
    RelativeLayout mCoachLayout;
    TextView mCourseNameTv;
    TextView mCourseStatusTv;
    TextView mCourseCoachNameTv;
    TextView mCourseCoachRemarkTv;
    ImageView mCourseCoachIconIv;
    ScrollGridView mClassGridView;

    LinearLayout subscribeDateLayout;
    RelativeLayout subscribeDateTopLayout;

    Button courseSureBtn;

    ImageView moreDateIv;

    public EmptyLayout mEmptyLayout;

    private static final int REQUEST_FOR_RESULT_COACH = 1;

    public SelectCourseClassViewPresenter mPresenter;

    /**
     * The adapter keeps this same instance, so getTimeList must clear and refill it rather than
     * assign a new list.
     */
    private ArrayList<CourseTimeDto> timeList = new ArrayList<CourseTimeDto>();
    private CourseSelectClassAdapter mAdapter;
    /**
     * Each entry holds a parsed date, its "true"/"false" full status, its day of month, its
     * weekday and the whole date map, in sorted key order.
     */
    private List<HashMap<String, Object>> dateList = new ArrayList<HashMap<String, Object>>();

    /**
     * A one-slot array so the click lambdas can swap which day TextView is highlighted;
     * createDateItemLayout seeds it with the first cell.
     */
    View[] lastDateViews = new View[1];
    /**
     * Replaced by a fresh two-slot array in getTimeList once both slots are filled.
     */
    View[] lastTimeViews = new View[2];

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_course_select_class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The adapter is attached before getCourseInfo runs, because the data callback reaches
        // getTimeList, which uses mAdapter.
        mPresenter = new SelectCourseClassViewPresenter(this, this, applicationEx, getIntent());
        // A transparent selector hides the grid's default press highlight.
        mClassGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new CourseSelectClassAdapter(this, timeList);
        mClassGridView.setAdapter(mAdapter);
        mPresenter.getCourseInfo();
    }



    @Override
    public void parseCourseData(CourseDto data) {
        // Null data leaves every view as it was.
        if (data == null) return;

        // Only the first CourseTimeMapDto in the group feeds the date row.
        if (data.getTimesGroupDto().getTimes().size() != 0) {
            subscribeDateTopLayout.setVisibility(View.VISIBLE);
            CourseTimeMapDto ctd = data.getTimesGroupDto().getTimes().get(0);
            dateList.clear();
            for (int c = 0; c < ctd.getSubscribeTimeMapDto().size(); c++) {
                // keys look like "yyyy-MM-dd&isFull"
                Map.Entry sort = getSortedHashtable(ctd.getSubscribeTimeMapDto())[c];
                String string = sort.getKey().toString();
                String[] split = string.split("&");
                Date stringToDate = convertStrDate(split[0], "yyyy-MM-dd");
                HashMap<String, Object> dateMap = new HashMap<String, Object>();
                dateMap.put("date", stringToDate);
                // The text after "&" is kept as the status and later compared with "true" and
                // "false".
                dateMap.put("status", split[1]);
                // getDate() is the day of the month (1–31). It is passed on as
                // createDateItemLayout's day argument.
                dateMap.put("dateD", stringToDate.getDate());
                // The whole map is stored so that a cell can look up its own day's slots by
                // rebuilding the key.
                dateMap.put("data", ctd.getSubscribeTimeMapDto());
                dateMap.put("dateW", DateUtils.getWeekOfDate(stringToDate));
                dateList.add(dateMap);
            }
            subscribeDateLayout.removeAllViews();
            // Cells are one seventh of the screen wide, so beyond seven dates the row overflows
            // and the more-dates icon is shown.
            if(dateList.size() > 7) {
                moreDateIv.setVisibility(View.VISIBLE);
            } else {
                moreDateIv.setVisibility(View.GONE);
            }
            for (int d = 0; d < dateList.size(); d++) {
                // The cell rebuilds its lookup key as this converted string plus "&" plus the
                // status, so it finds its slots only when convertDate's output matches the key's
                // date part.
                LinearLayout dateItemLayout = createDateItemLayout(d, DateUtils.convertDate((Date) dateList.get(d).get("date")), String.valueOf(dateList.get(d).get("status")), String.valueOf(dateList.get(d).get("dateW")), String.valueOf(dateList.get(d).get("dateD")), (Map<String, CourseOneDayTimesGroupDto>) dateList.get(d).get("data"));
                subscribeDateLayout.addView(dateItemLayout);
            }
        } else {
            subscribeDateTopLayout.setVisibility(View.GONE);
        }
        // Coach and header text are filled whether or not any dates came back.
        updateDataView(data);
    }

    private void updateDataView(CourseDto data) {

        // The header shows the presenter's part number, and the status is fixed to the not-booked
        // text.
        mCourseNameTv.setText("第" + mPresenter.part + "节");
        mCourseStatusTv.setText("未预约");
        mCourseCoachNameTv.setText(data.getCoachName());
        mCourseCoachRemarkTv.setText(data.getProfile());
        StImageUtils.loadRoundUserAvatar(this, "", data.getCoachPic(), mCourseCoachIconIv);
    }

    /**
     * Going by the call in parseCourseData, month receives the weekday from
     * DateUtils.getWeekOfDate and day receives the day of the month.
     */
    private LinearLayout createDateItemLayout(final int pos, final String courseDate, final String isFull, String month, String day, final Map<String, CourseOneDayTimesGroupDto> data) {

        // Each cell is a vertical column: status line (weekday or today, plus a full marker),
        // month label, then the day number.
        final LinearLayout dateItem = new LinearLayout(this);
        LinearLayout.LayoutParams dateItemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dateItem.setOrientation(LinearLayout.VERTICAL);

        final TextView tvDateStatus = new TextView(this);
        LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statusParams.gravity = Gravity.CENTER_HORIZONTAL;
        tvDateStatus.setTextColor(Color.parseColor("#999999"));
        tvDateStatus.setTextSize(14);
        tvDateStatus.setLayoutParams(statusParams);

        final TextView tvMonth = new TextView(this);
        LinearLayout.LayoutParams monthParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        monthParams.gravity = Gravity.CENTER_HORIZONTAL;
        tvMonth.setTextColor(Color.parseColor("#999999"));
        tvMonth.setTextSize(10);
        tvMonth.setLayoutParams(monthParams);

        final TextView tvDay = new TextView(this);
        LinearLayout.LayoutParams dayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dayParams.gravity = Gravity.CENTER;
        tvDay.setTextColor(Color.parseColor("#666666"));
        tvDay.setGravity(Gravity.CENTER);
        dayParams.topMargin = 10;
        tvDay.setTextSize(16);
        tvDay.setLayoutParams(dayParams);

        // With a 1080 px screen, (1080 - 10) / 7 gives 152 px per cell in integer division.
        dateItemParams.width = (mScreenWidth - 10) / 7;
        dateItemParams.bottomMargin = 10;
        dateItem.setLayoutParams(dateItemParams);

        //默认第一个日期显示出来
        if (pos == 0) {
            // Cell 0 starts highlighted and is stored in lastDateViews, so the first tap has a
            // view to clear; its slots are loaded straight away.
            tvDay.setTextColor(Color.parseColor("#ffffff"));
            tvDateStatus.setTextColor(Color.parseColor("#E8A387"));
            tvMonth.setTextColor(Color.parseColor("#E8A387"));
            tvDay.setBackgroundResource(R.drawable.circle_big_pink);
            lastDateViews[0] = tvDay;
            getTimeList(courseDate, data.get(courseDate + "&" + isFull));
        }

        // The month label appears only on a month's first day; getMonth is zero-based, so 0
        // becomes "1月".
        if (day.equals("1")) {
            tvMonth.setText(DateUtils.parseDate(courseDate).getMonth() + 1 + "月");
        }

        tvDay.setText(day);

        String strStatus = null;
        // Today's cell shows "今" in place of the weekday passed in as month.
        if (courseDate.equals(DateUtils.getCurrentDate())) {
            strStatus = "今";
        } else {
            strStatus = month;
        }
        // A status other than "true" or "false" leaves the status line empty.
        if (isFull.equals("false")) {
            tvDateStatus.setText(strStatus);
        } else if (isFull.equals("true")) {
            tvDateStatus.setText(strStatus + "(" + "满" + ")");
        }

        dateItem.addView(tvDateStatus);
        dateItem.addView(tvMonth);
        dateItem.addView(tvDay);

        dateItem.setOnClickListener(v -> {

            // The previous day loses its circle and turns back to grey before this cell is
            // highlighted, so tapping the same cell again just re-highlights it and reloads its
            // slots.
            lastDateViews[0].setBackgroundDrawable(null);
            ((TextView) (lastDateViews[0])).setTextColor(Color.parseColor("#666666"));
            lastDateViews[0] = tvDay;
            tvDay.setBackgroundResource(R.drawable.circle_big_pink);
            tvDay.setTextColor(Color.parseColor("#ffffff"));
            getTimeList(courseDate, data.get(courseDate + "&" + isFull));
        });


        return dateItem;
    }

    private void getTimeList(String courseDate, CourseOneDayTimesGroupDto TDto) {

        // The list is refilled in place so the adapter sees the new slots when
        // notifyDataSetChanged runs.
        timeList.clear();
        timeList.addAll(TDto.getTimes());

        // Both the activity's and the adapter's slot-selection trackers are replaced with empty
        // arrays, so no slot from the previous date stays marked.
        if (lastTimeViews[0] != null && lastTimeViews[1] != null) {
            lastTimeViews = null;
            lastTimeViews = new View[2];
        }

        if (mAdapter.lastTimeView != null) {
            mAdapter.lastTimeView = null;
            mAdapter.lastTimeView = new View[5];
        }

        // The start and end time are cleared, so the presenter holds only the new date until a
        // slot is picked.
        mPresenter.courseDate = courseDate;
        mPresenter.startTime = null;
        mPresenter.endTime = null;

        mAdapter.notifyDataSetChanged();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The coach layout is also routed here by the binding but has no case, so tapping it
            // does nothing.
            case R.id.back_tv:
                finish();
                break;
            case R.id.course_sure_button:
                mPresenter.subscribeCourse();
                break;
        }
    }

    /**
     * On a ParseException the stack trace is printed and null is returned.
     */
    public static Date convertStrDate(String curDate, String formatParam) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatParam);
        Date date = null;
        try {
            date = sdf.parse(curDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Copies the entries into an array and sorts it by the keys' natural order; an empty map gives
     * an empty array.
     */
    public static Map.Entry[] getSortedHashtable(Map<String, CourseOneDayTimesGroupDto> m) {


        Set set = m.entrySet();
        Map.Entry[] entries = (Map.Entry[]) set.toArray(new Map.Entry[set.size()]);
        Arrays.sort(entries, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Object key1 = ((Map.Entry) o1).getKey();
                Object key2 = ((Map.Entry) o2).getKey();
                return ((Comparable) key1).compareTo(key2);
            }
        });
        return entries;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void setLoading() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void setLoadingHide() {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * The error view becomes a retry button that calls getCourseInfo again, and the date header is
     * hidden.
     */
    @Override
    public void setLoadingError() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

        mEmptyLayout.setOnLayoutClickListener(v -> mPresenter.getCourseInfo());
        if (subscribeDateTopLayout != null) {
            subscribeDateTopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String message) {
        // Appending "" turns a null message into the text "null".
        toast(message + "");
    }

    @Override
    public void showProgress(String msgId) {
        // msgId is ignored; only the default progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }
}
