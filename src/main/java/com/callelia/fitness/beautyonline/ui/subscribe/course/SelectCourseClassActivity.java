/*
 * Screen for booking one course session: the user picks a date from a row of day cells, then a
 * time slot from a grid, and submits. init builds the presenter and the grid adapter and asks the
 * presenter for course info, and parseCourseData turns the loaded CourseDto into day cells sorted
 * by their map keys. Tapping a day refills the timeList that the adapter shares and clears the
 * presenter's chosen times; the sure button hands booking to the presenter. A coach chosen
 * elsewhere comes back through onActivityResult, which clears dates and times and reloads, while
 * EmptyLayout shows loading and error states and retries when tapped.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import com.callelia.fitness.beautyonline.ui.subscribe.course.adapter.CourseSelectClassAdapter;
import com.callelia.fitness.beautyonline.ui.subscribe.course.presenter.SelectCourseClassViewPresenter;
import com.callelia.fitness.beautyonline.ui.subscribe.course.view.SelectCourseClassView;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseDto;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseOneDayTimesGroupDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseTimeDto;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseTimeMapDto;
import com.callelia.fitness.ui.find.coach.subscribe.vo.CoachInfoVO;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.ScrollGridView;
import com.umeng.analytics.MobclickAgent;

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

public class SelectCourseClassActivity extends BaseActivity implements View.OnClickListener, SelectCourseClassView {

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

    private CourseSelectClassAdapter mAdapter;

    @BindView(R.id.subscribe_date_all_layout)
    LinearLayout subscribeDateLayout; //所有的日期

    @BindView(R.id.subscribe_date_top_layout)
    RelativeLayout subscribeDateTopLayout;

    @BindView(R.id.course_sure_button)
    Button courseSureBtn;  //提交参数

    @BindView(R.id.subscribe_more_date_iv)
    ImageView moreDateIv;

    @BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;

    public SelectCourseClassViewPresenter mPresenter;

    /**
     * Request code checked in onActivityResult; a RESULT_OK result under it carries the newly
     * chosen coach.
     */
    private static final int REQUEST_FOR_RESULT_COACH = 1;
    /**
     * Same list instance the adapter was built with, so it is always cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<CourseTimeDto> timeList = new ArrayList<CourseTimeDto>();
    /**
     * One map per bookable day, keyed "date" (parsed Date), "status" (text after the &), "dateD"
     * (day of month), "data" (the whole day map) and "dateW" (weekday text).
     */
    private List<HashMap<String, Object>> dateList = new ArrayList<HashMap<String, Object>>();

    /**
     * Single slot holding the date TextView that is currently highlighted, so a click listener can
     * clear its highlight; the first cell fills it.
     */
    View[] lastDateViews = new View[1];
    /**
     * Reallocated empty in getTimeList when both slots hold a view.
     */
    View[] lastTimeViews = new View[2];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beautyonline_course_select_class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPresenter = new SelectCourseClassViewPresenter(this, this, applicationEx, getIntent());
        // The literal 000000 is octal zero, so this is the fully transparent color 0 and pressed
        // grid items get no visible selector.
        mClassGridView.setSelector(new ColorDrawable(000000));
        // The adapter keeps a reference to timeList, which getTimeList mutates later.
        mAdapter = new CourseSelectClassAdapter(this, timeList);
        mClassGridView.setAdapter(mAdapter);
        // Loading starts here; the views and adapter above must exist before data arrives.
        mPresenter.getCourseInfo();
    }

    /**
     * 解析数据。
     * @param courseDto
     */
    @Override
    public void parseCourseData(CourseDto courseDto) {
        if (courseDto != null) {
            // Only the first CourseTimeMapDto is used, and getTimesGroupDto is dereferenced
            // without a null check.
            if (courseDto.getTimesGroupDto().getTimes().size() != 0) {
                subscribeDateTopLayout.setVisibility(View.VISIBLE);
                CourseTimeMapDto maDto = courseDto.getTimesGroupDto().getTimes().get(0);
                dateList.clear();
                // The entries are sorted again on every pass; the sort is deterministic, so set[i]
                // is always the i-th key in ascending string order, which for zero-padded
                // yyyy-MM-dd keys is also date order.
                for (int i = 0; i < maDto.getSubscribeTimeMapDto().size(); i++) {
                    Map.Entry[] set = getSortedHashtable(maDto.getSubscribeTimeMapDto());

                    //按键排序，解决Map乱序问题；键的格式为 日期&状态
                    String[] mapArray = set[i].getKey().toString().split("&");

                    // convertStrDate returns null for text it cannot parse, and date.getDate()
                    // below then throws.
                    Date date = convertStrDate(mapArray[0], "yyyy-MM-dd");
                    HashMap<String, Object> map1 = new HashMap<String, Object>();
                    map1.put("date", date);
                    map1.put("status", mapArray[1]);
                    // Day of month (1 to 31), later used as the cell label and to spot the first
                    // day of a month.
                    map1.put("dateD", date.getDate());
                    // Each entry stores the whole day map, not its own day; the cell finds its day
                    // by rebuilding the key.
                    map1.put("data", maDto.getSubscribeTimeMapDto());
                    map1.put("dateW", DateUtils.getWeekOfDate(date));
                    dateList.add(map1);
                }
                subscribeDateLayout.removeAllViews();
                // A cell is a seventh of the screen wide, so up to seven fit; an eighth date shows
                // the more-dates arrow.
                if (dateList.size() > 7) {
                    moreDateIv.setVisibility(View.VISIBLE);
                } else {
                    moreDateIv.setVisibility(View.GONE);
                }
                // Cells are added in sorted order, so position 0, the earliest date, becomes the
                // preselected day.
                for (int i = 0; i < dateList.size(); i++) {
                    // The lookup key is rebuilt from this string plus "&" and the status, so it
                    // must match the original key text for the day to be found.
                    String itemDate = DateUtils.convertDate((Date) dateList.get(i).get("date"));
                    String itemStatus = String.valueOf(dateList.get(i).get("status"));
                    String itemDateD = String.valueOf(dateList.get(i).get("dateD"));
                    String itemDateW = String.valueOf(dateList.get(i).get("dateW"));
                    Map<String, CourseOneDayTimesGroupDto> subscribeOneDayTimesGroupDto
                            = (Map<String, CourseOneDayTimesGroupDto>) dateList.get(i).get("data");
                    LinearLayout itemLayout = createDateItemLayout(i, itemDate, itemStatus, itemDateD, itemDateW, subscribeOneDayTimesGroupDto);
                    subscribeDateLayout.addView(itemLayout);
                }
            } else {
                // With no times the date row is hidden, but updateDataView still fills the header.
                subscribeDateTopLayout.setVisibility(View.GONE);
            }
            updateDataView(courseDto);
        }
    }

    private void updateDataView(CourseDto courseDto) {
        // Title is the presenter's course name plus the part number, e.g. part 3 gives "第3节"; the
        // status text is fixed.
        mCourseNameTv.setText(mPresenter.courseName + " 第" + mPresenter.part + "节");
        mCourseStatusTv.setText("未预约");
        mCourseCoachNameTv.setText(courseDto.getCoachName());
        mCourseCoachRemarkTv.setText(courseDto.getProfile());
        GlideUtil.loadRoundUserAvatarWithBorder(this, "",
                courseDto.getCoachPic(), mCourseCoachIconIv, 0);
    }

    /**
     * 初始化预约日期。
     * @param pos
     * @param date 日期时间
     * @param status 状态
     * @param daytime 日
     * @param week  星期
     * @param subscribeOneDayTimesGroupDto
     * @return
     */
    private LinearLayout createDateItemLayout(int pos, final String date, final String status, String daytime,
                                              String week, final Map<String, CourseOneDayTimesGroupDto> subscribeOneDayTimesGroupDto) {
        LinearLayout mLayouts = new LinearLayout(this);
        LinearLayout.LayoutParams mLayoutsP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        mLayouts.setOrientation(LinearLayout.VERTICAL);

        final TextView mWeekTv = new TextView(this);
        LinearLayout.LayoutParams mWeekParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWeekParam.gravity = Gravity.CENTER_HORIZONTAL;
        mWeekTv.setTextColor(Color.parseColor("#999999"));
        mWeekTv.setTextSize(14);
        mWeekTv.setLayoutParams(mWeekParam);


        // 月份
        final TextView mMonthTv = new TextView(this);
        LinearLayout.LayoutParams mMonthParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mMonthParam.gravity = Gravity.CENTER_HORIZONTAL;
        mMonthTv.setTextColor(Color.parseColor("#999999"));
        mMonthTv.setTextSize(10);
        mMonthTv.setLayoutParams(mMonthParam);


        final TextView mDateTv = new TextView(this);
        LinearLayout.LayoutParams mDateParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDateParam.gravity = Gravity.CENTER;
        mDateTv.setTextColor(Color.parseColor("#666666"));
        mDateTv.setGravity(Gravity.CENTER);
        mDateParam.topMargin = 10;
        mDateTv.setTextSize(16);
        mDateTv.setLayoutParams(mDateParam);

        // Integer division, e.g. a 1080 px screen gives (1080 - 10) / 7 = 152 px per cell.
        mLayoutsP.width = (mScreenWidth - 10) / 7;
        mLayoutsP.bottomMargin = 10;
        mLayouts.setLayoutParams(mLayoutsP);
        // The first cell starts selected: white text on the pink circle, recorded in
        // lastDateViews, and its slots loaded at once so the grid is filled before any tap.
        if (pos == 0) {
            mDateTv.setTextColor(Color.parseColor("#ffffff"));
            mWeekTv.setTextColor(Color.parseColor("#E8A387"));
            mMonthTv.setTextColor(Color.parseColor("#E8A387"));
            mDateTv.setBackgroundResource(R.drawable.circle_big_pink);
            lastDateViews[0] = mDateTv;
            // If no day entry has this exact key, get returns null and getTimeList throws on
            // getTimes.
            getTimeList(date, subscribeOneDayTimesGroupDto.get(date + "&" + status));
        }
        // Only the first day of a month shows a month label; getMonth is zero-based, so one is
        // added.
        if (daytime.equals("1")) {
            mMonthTv.setText((DateUtils.parseDate(date).getMonth() + 1) + "月");
        }
        mDateTv.setText(daytime); //设置日期
        // Today's cell shows "今" in place of its weekday.
        if (date.equals(DateUtils.getCurrentDate())) {
            week = "今";
        }
        // "true" marks a full day and appends "(满)"; any other status leaves the weekday text
        // empty.
        if (status.equals("false")) {
            mWeekTv.setText(week);
        } else if (status.equals("true")) {
            mWeekTv.setText(week + "(满)");
        }
        mLayouts.addView(mWeekTv);
        mLayouts.addView(mMonthTv);
        mLayouts.addView(mDateTv);
        // Clears the previous date's highlight, highlights this one and loads its slots;
        // lastDateViews[0] is non-null here because the position 0 cell always sets it.
        mLayouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) lastDateViews[0]).setBackgroundDrawable(null);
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
     * 切换到所选日期的时间段列表，并重置已选时间。
     *
     * @param date
     * @param subscribeOneDayTimesGroupDto
     */
    private void getTimeList(String date, CourseOneDayTimesGroupDto subscribeOneDayTimesGroupDto) {
        // Refilled in place so the adapter, which shares this list, sees the new day's slots.
        timeList.clear();
        timeList.addAll(subscribeOneDayTimesGroupDto.getTimes());
        if (lastTimeViews[0] != null && lastTimeViews[1] != null) {
            lastTimeViews = null;
            lastTimeViews = new View[2];
        }
        // Replaced by a fresh five-slot array, dropping any time views the adapter had marked.
        if (mAdapter.lastTimeView != null) {
            mAdapter.lastTimeView = null;
            mAdapter.lastTimeView = new View[5];
        }
        // The new date is stored and start and end are cleared, so no time picked under the
        // previous date carries over.
        mPresenter.courseDate = date;
        mPresenter.startTime = null;
        mPresenter.endTime = null;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.back_tv, R.id.course_sure_button, R.id.couse_coach_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.course_sure_button:
                // Booking is delegated to the presenter, which holds the date and times set in
                // getTimeList.
                mPresenter.subscribeCourse();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FOR_RESULT_COACH:
                if (resultCode == Activity.RESULT_OK) {
                    // A result without the "beautyCoachVO" extra gives null, and the calls below
                    // then throw.
                    CoachInfoVO beautyCoachVO = (CoachInfoVO) data.getSerializableExtra("beautyCoachVO");
                    mCourseCoachNameTv.setText(beautyCoachVO.getCoachName());
                    mCourseCoachRemarkTv.setText(beautyCoachVO.getProfile());
                    GlideUtil.loadRoundUserAvatarWithBorder(this, "",
                            beautyCoachVO.getCoachPic(), mCourseCoachIconIv, 0);
                    // The new coach id is stored on the presenter before getCourseInfo is called
                    // again.
                    mPresenter.coachId = beautyCoachVO.getCoachId();

                    //重置预约日期
                    subscribeDateLayout.removeAllViews();
                    timeList.clear();
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.lastTimeView != null) {
                        mAdapter.lastTimeView = null;
                        mAdapter.lastTimeView = new View[4];
                    }
                    //重置预约时间
                    mPresenter.startTime = null;
                    mPresenter.endTime = null;
                    mPresenter.getCourseInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 按指定格式解析日期字符串，失败时返回 null
     * @param date
     * @param format
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static Date convertStrDate(String date, String format) {
        // A new formatter per call, using the default locale and time zone; unparsable input is
        // logged and null is returned.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Sorts the entries by key in natural order; the keys are Strings, so the order is
     * lexicographic, and an empty map gives an empty array.
     */
    public static Map.Entry[] getSortedHashtable(Map<String, CourseOneDayTimesGroupDto> map) {
        Set<Map.Entry<String, CourseOneDayTimesGroupDto>> set = map.entrySet();
        Map.Entry[] entries = set.toArray(new Map.Entry[set.size()]);
        Arrays.sort(entries, new Comparator() {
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
        // Umeng page tracking; onPageStart here and onPageEnd in onPause use the same page name so
        // the two events pair up.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("美体学院2.0课程选择页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("美体学院2.0课程选择页");
    }

    @Override
    public void setLoading() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void setLoadingHide() {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void setLoadingError() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        // Tapping the error layout retries the same load.
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getCourseInfo();
            }
        });
        // Null check before hiding the date row on error.
        if (subscribeDateTopLayout != null) {
            subscribeDateTopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String msg) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // on.
        toast("" + msg);
    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }

}
