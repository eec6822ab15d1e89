/*
 * Shows one course session's coach and a horizontal strip of bookable dates, lets the user pick a
 * date and then a time slot, and sends the booking on confirm. init builds the presenter, which
 * receives this activity as its SelectCourseClassView, sets up the time grid adapter, then
 * requests course info. parseCourseData turns the first times map into date entries sorted by key,
 * builds one tappable column per date and preselects the first. Tapping a date moves the highlight
 * and refills the shared timeList behind the grid, clearing the presenter's chosen date and time
 * range. The confirm button hands off to the presenter's subscribeCourse.
 */
package com.callelia.fitness.qmall.ui.my.camp;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qmall.ui.my.camp.adapter.CourseSelectClassAdapter;
import com.callelia.fitness.qmall.ui.my.camp.presenter.SelectCourseClassViewPresenter;
import com.callelia.fitness.qmall.ui.my.camp.view.SelectCourseClassView;
import com.callelia.fitness.qmall.ui.my.camp.vo.CourseDto;
import com.callelia.fitness.qmall.ui.my.camp.vo.CourseOneDayTimesGroupDto;
import com.callelia.fitness.qmall.ui.my.camp.vo.CourseTimeDto;
import com.callelia.fitness.qmall.ui.my.camp.vo.CourseTimeMapDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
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
 * 培训课时选择
 */
public class SelectCourseClassActivity extends BaseActivity implements View.OnClickListener,
        SelectCourseClassView {

    @BindView(R.id.back_tv)
    TextView mBackTextView;

    @BindView(R.id.couse_coach_layout)
    RelativeLayout mCoachLayout;
    @BindView(R.id.course_name_tv)
    TextView mCourseNameTv;
    @BindView(R.id.course_status_tv)
    TextView mCourseStatusTv;
    @BindView(R.id.couse_coach_name_tv)
    TextView mCourseCoachNameTv;
    @BindView(R.id.couse_coach_remark_tv)
    TextView mCourseCoachRemarkTv;

    @BindView(R.id.couse_coach_detail_img)
    ImageView mCourseCoachIconIv;

    @BindView(R.id.course_time_gridView)
    ScrollGridView mClassGridView;

    @BindView(R.id.subscribe_date_all_layout)
    LinearLayout subscribeDateLayout;

    @BindView(R.id.subscribe_date_top_layout)
    RelativeLayout subscribeDateTopLayout;

    @BindView(R.id.course_sure_button)
    Button courseSureBtn;
    @BindView(R.id.subscribe_more_date_iv)
    ImageView moreDateIv;

    @BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;
    private CourseSelectClassAdapter mAdapter;

    public SelectCourseClassViewPresenter mPresenter;

    private static final int REQUEST_FOR_RESULT_COACH = 0x01;

    /**
     * Time slots of the selected date; getTimeList clears and refills this same list object
     * instead of reassigning it, because the adapter was constructed with it in init.
     */
    private ArrayList<CourseTimeDto> timeList = new ArrayList<CourseTimeDto>();
    /**
     * One map per date, in sorted key order, with keys date (parsed Date), status (the text after
     * &), dateD (day of month), dateW (weekday label) and data (the whole date map, the same
     * object in every entry).
     */
    private List<HashMap<String, Object>> dateList = new ArrayList<HashMap<String, Object>>();

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_course_select_class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mPresenter = new SelectCourseClassViewPresenter(this, this, applicationEx, getIntent());

        // A transparent selector stops the grid from drawing its default pressed highlight over
        // the slot cells.
        mClassGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new CourseSelectClassAdapter(this, timeList);
        mClassGridView.setAdapter(mAdapter);

        // Requested last, after mAdapter exists, because a parsed result preselects the first date
        // and calls getTimeList, which uses mAdapter.
        mPresenter.getCourseInfo();
    }


    @Override
    public void parseCourseData(CourseDto courseDto) {
        if (courseDto != null) {
            // Only the first times map is used; with no times the date strip is hidden, but the
            // coach header is still filled in by updateDataView below.
            if (courseDto.getTimesGroupDto().getTimes().size() != 0) {
                subscribeDateTopLayout.setVisibility(View.VISIBLE);
                CourseTimeMapDto mapDto = courseDto.getTimesGroupDto().getTimes().get(0);

                dateList.clear();
                for (int i = 0; i < mapDto.getSubscribeTimeMapDto().size(); i++) {
                    // Keys look like yyyy-MM-dd&false; sorting them as strings is chronological
                    // because the fixed-width date comes first, so maps[i] is the i-th date in
                    // order.
                    Map.Entry[] maps = getSortedHashtable(mapDto.getSubscribeTimeMapDto());
                    // item[0] is the date text and item[1] the full flag, true or false; both are
                    // kept so a column can rebuild the exact key later. convertStrDate returns
                    // null for a date it cannot parse.
                    String[] item = maps[i].getKey().toString().split("&");
                    Date of = convertStrDate(item[0], "yyyy-MM-dd");

                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("date", of);
                    map.put("status", item[1]);
                    map.put("dateD", of.getDate());
                    map.put("data", mapDto.getSubscribeTimeMapDto());
                    map.put("dateW", DateUtils.getWeekOfDate(of));
                    dateList.add(map);
                }

                // Rebuilt from scratch on each result, so a retry after an error does not append a
                // second set of columns.
                subscribeDateLayout.removeAllViews();
                // Each column is one seventh of the screen width, so the more-dates icon appears
                // only when the dates overflow a row of seven.
                if (dateList.size() > 7) {
                    moreDateIv.setVisibility(View.VISIBLE);
                } else {
                    moreDateIv.setVisibility(View.GONE);
                }
                for (int i = 0; i < dateList.size(); i++) {

                    String itemDate = DateUtils.convertDate((Date) dateList.get(i).get("date"));
                    String itemStatus = String.valueOf(dateList.get(i).get("status"));
                    String itemDateD = String.valueOf(dateList.get(i).get("dateD"));
                    String itemDateW = String.valueOf(dateList.get(i).get("dateW"));
                    Map<String, CourseOneDayTimesGroupDto> subscribeOneDayTimesGroupDto = (Map<String, CourseOneDayTimesGroupDto>) dateList.get(i).get("data");
                    LinearLayout itemLayout = createDateItemLayout(i, itemDate, itemStatus, itemDateD, itemDateW, subscribeOneDayTimesGroupDto);
                    subscribeDateLayout.addView(itemLayout);
                }

            } else {
                subscribeDateTopLayout.setVisibility(View.GONE);
            }
            updateDataView(courseDto);
        }
    }

    /**
     * Fills the header: the label 第N节 from the presenter's part, a fixed 未预约 status, and the coach
     * name, profile and avatar from courseDto.
     */
    private void updateDataView(CourseDto courseDto) {
        mCourseNameTv.setText("第" + mPresenter.part + "节");
        mCourseStatusTv.setText("未预约");

        mCourseCoachNameTv.setText(courseDto.getCoachName());
        mCourseCoachRemarkTv.setText(courseDto.getProfile());
        GlideUtil.loadRoundUserAvatarWithBorder(this, "", courseDto.getCoachPic(), mCourseCoachIconIv, 0);
    }

    /**
     * Single slot holding the date TextView that is currently highlighted; a click un-highlights
     * it before highlighting the tapped one.
     */
    View[] lastDateViews = new View[1];
    /**
     * Two-slot holder that getTimeList swaps for a fresh empty pair once both slots are set.
     */
    View[] lastTimeViews = new View[2];

    /**
     * Builds one vertical date column of week label, optional month label and day number. pos 0
     * starts highlighted and loads its times. The click listener looks up this day's slots with
     * the same date&status key that parseCourseData split apart.
     */
    private LinearLayout createDateItemLayout(final int pos, final String date, final String status, String daytime, String week, final Map<String, CourseOneDayTimesGroupDto> subscribeOneDayTimesGroupDto) {
        LinearLayout mLayouts = new LinearLayout(this);
        LinearLayout.LayoutParams mLayoutsP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayouts.setOrientation(LinearLayout.VERTICAL);

        TextView mWeekTv = new TextView(this);
        LinearLayout.LayoutParams mWeekParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWeekParam.gravity = Gravity.CENTER_HORIZONTAL;
        mWeekTv.setTextColor(Color.parseColor("#999999"));
        mWeekTv.setTextSize(14);
        mWeekTv.setLayoutParams(mWeekParam);

        TextView mMonthTv = new TextView(this);
        LinearLayout.LayoutParams mMonthParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mMonthParam.gravity = Gravity.CENTER_HORIZONTAL;
        mMonthTv.setTextColor(Color.parseColor("#999999"));
        mMonthTv.setTextSize(10);
        mMonthTv.setLayoutParams(mMonthParam);

        final TextView mDateTv = new TextView(this);
        LinearLayout.LayoutParams mDateParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDateParam.gravity = Gravity.CENTER;
        mDateTv.setTextColor(Color.parseColor("#666666"));
        mDateTv.setGravity(Gravity.CENTER);
        mDateParam.topMargin = 10;
        mDateTv.setTextSize(16);
        mDateTv.setLayoutParams(mDateParam);

        // Example: on a 1080 px wide screen each column is (1080 - 10) / 7 = 152 px, with integer
        // division dropping the remainder.
        mLayoutsP.width = (mScreenWidth - 10) / 7;
        mLayoutsP.bottomMargin = 10;
        mLayouts.setLayoutParams(mLayoutsP);

        // The first date is preselected here, so lastDateViews[0] is set before any click listener
        // can read it.
        if (pos == 0) {
            mDateTv.setTextColor(Color.parseColor("#ffffff"));
            mWeekTv.setTextColor(Color.parseColor("#E8A387"));
            mMonthTv.setTextColor(Color.parseColor("#E8A387"));
            mDateTv.setBackgroundResource(R.drawable.circle_big_pink);
            lastDateViews[0] = mDateTv;
            getTimeList(date, subscribeOneDayTimesGroupDto.get(date + "&" + status));
        }
        // daytime is the day of month as text, so the month label appears only on the 1st;
        // getMonth is zero-based, hence the +1 (a zero-based 4 shows 5月).
        if (daytime.equals("1")) {
            mMonthTv.setText(DateUtils.parseDate(date).getMonth() + 1 + "月");
        }
        mDateTv.setText(daytime);

        // Today's column is found by comparing formatted date strings, and its weekday label
        // becomes 今.
        if (date.equals(DateUtils.getCurrentDate())) {
            week = "今";
        }
        // Status true marks the day full and appends (满); a value other than true or false leaves
        // the week label blank.
        if (status.equals("false")) {
            mWeekTv.setText(week);
        } else if (status.equals("true")) {
            mWeekTv.setText(week + "(满)");
        }
        mLayouts.addView(mWeekTv);
        mLayouts.addView(mMonthTv);
        mLayouts.addView(mDateTv);

        mLayouts.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Restores the previous column to plain grey before moving the highlight; the
                // first column was preselected, so this slot is already filled when any click
                // arrives.
                lastDateViews[0].setBackgroundDrawable(null);
                ((TextView) lastDateViews[0]).setTextColor(Color.parseColor("#666666"));
                lastDateViews[0] = mDateTv;
                mDateTv.setBackgroundResource(R.drawable.circle_big_pink);
                mDateTv.setTextColor(Color.parseColor("#ffffff"));
                getTimeList(date, subscribeOneDayTimesGroupDto.get(date + "&" + status));
            }
        });
        return mLayouts;
    }

    /**
     * Replaces the grid's slots with the given day's times and resets selection state. The
     * presenter's courseDate is set to this date and its start and end times are nulled, so a time
     * picked on another day is not submitted with the new date.
     */
    private void getTimeList(String date, CourseOneDayTimesGroupDto subscribeOneDayTimesGroupDto) {
        timeList.clear();
        timeList.addAll(subscribeOneDayTimesGroupDto.getTimes());

        if (lastTimeViews[0] != null && lastTimeViews[1] != null) {
            lastTimeViews = null;
            lastTimeViews = new View[2];
        }

        // Gives the adapter a fresh five-slot lastTimeView array, dropping the views recorded for
        // the previous day.
        if (mAdapter.lastTimeView != null) {
            mAdapter.lastTimeView = null;
            mAdapter.lastTimeView = new View[5];
        }

        mPresenter.courseDate = date;
        mPresenter.startTime = null;
        mPresenter.endTime = null;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.back_tv, R.id.couse_coach_layout, R.id.course_sure_button})
    public void onClick(View v) {
        // Back closes the screen; the confirm button leaves the booking to the presenter, which
        // holds courseDate and the chosen start and end times.
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.course_sure_button:
                mPresenter.subscribeCourse();
                break;
        }
    }

    /**
     * Parses str with a new SimpleDateFormat on each call; on a ParseException it prints the stack
     * trace and returns null instead of throwing.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date convertStrDate(String str, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * Copies the map's entries into an array and sorts it by the keys' natural order, leaving the
     * map itself unchanged. The keys must be mutually Comparable, which the String keys used here
     * are.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map.Entry[] getSortedHashtable(Map<String, CourseOneDayTimesGroupDto> h) {
        Set set = h.entrySet();
        Map.Entry[] entries = (Map.Entry[]) set.toArray(new Map.Entry[set.size()]);
        Arrays.sort(entries, new Comparator() {
            public int compare(Object arg0, Object arg1) {
                Object key1 = ((Map.Entry) arg0).getKey();
                Object key2 = ((Map.Entry) arg1).getKey();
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
        mEmptyLayout.setErrorType(2);
    }

    @Override
    public void setLoadingHide() {
        mEmptyLayout.setErrorType(4);
    }

    /**
     * After an error the layout becomes tappable to request getCourseInfo again, and the date
     * strip is hidden, with a guard in case that view is not bound.
     */
    @Override
    public void setLoadingError() {
        mEmptyLayout.setErrorType(1);
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getCourseInfo();
            }
        });
        if (subscribeDateTopLayout != null) {
            subscribeDateTopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * String concatenation turns a null message into the text null instead of passing null to
     * toast.
     */
    @Override
    public void showToast(String message) {
        toast("" + message);
    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog();
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }
}
