/*
 * Shows the outdoor pedometer history: totals for steps, calories and distance in a zooming
 * header, and below them an expandable list of workouts grouped by month-date and sorted newest
 * first. init runs initScrollView, then initData, then setListener; initData writes into views
 * that initScrollView looks up, so that order must hold. pedometerRecordModels is the one list
 * read by both the adapter and the child-click handler. Tapping a workout opens GpsMainActivity
 * only when a cached GPS track exists for it, and scrolling fades the title bar in and out.
 */
package com.callelia.fitness.ui.find.pedometer;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.find.pedometer.gps.GpsMainActivity;
import com.callelia.fitness.ui.find.pedometer.vo.LatLngVO;
import com.callelia.fitness.ui.find.pedometer.vo.PedometerRecordVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.CustomExpandableListView;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 户外计步历史记录界面
 */
public class PedometerRecordActivity extends BaseActivity implements View.OnClickListener, PullToZoomScrollViewEx.OnScrollListener {

    @BindView(R.id.pedometer_record_back_button)
    ImageButton pedometer_record_back_button;
    @BindView(R.id.pedometer_record_title_textView)
    TextView pedometer_record_title_textView;
    @BindView(R.id.title_bg_view)
    View titleBgView;

    @BindView(R.id.main_pedometer_scrollview)
    PullToZoomScrollViewEx mMainScrollView;

    /**
     * Header totals, looked up from the inflated header in initScrollView, so they are null until
     * that runs.
     */
    TextView pedometer_record_step_textView;
    TextView pedometer_record_calorie_textView;
    TextView pedometer_record_distance_textView;

    ImageView mHeaderImageView;
    RelativeLayout mNoRecordLayout;

    /**
     * The list and the adapter built over pedometerRecordModels; the adapter keeps a reference to
     * the same list instance, not a copy.
     */
    private CustomExpandableListView pedometer_record_expandableListView;
    private PedometerRecordListAdapter pedometerRecordListAdapter;

    /**
     * Replaced in initData by the database result (or an empty list when that is null), so it is
     * never null after initData.
     */
    private List<PedometerRecordVO> pedometerRecordModels = new ArrayList<>();

    /**
     * headerHeight is 0.773 of the screen width; changeTitleStatusHeight is the scroll distance at
     * which the title bar becomes fully opaque, e.g. width 1080 gives 834, and minus 50dp at
     * density 3 (150px) gives 684.
     */
    private int headerHeight;
    private float changeTitleStatusHeight;

    /**
     * Loaded once in initScrollView and reused by every ChildHolder row.
     */
    Typeface fontFace;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initScrollView();
        initData();
        setListener();
    }


    public void initScrollView() {
        // Inflated with no parent, which is why the header gets explicit LinearLayout params
        // below.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_pedometer_record_header, null, false);
        View zoomView = LayoutInflater.from(this).inflate(R.layout.activity_pedometer_zoom, null, false);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_pedometer_record_content, null, false);

        mHeaderImageView = (ImageView) zoomView.findViewById(R.id.zoom_img);

        pedometer_record_step_textView = (TextView) headerView.findViewById(R.id.pedometer_record_step_textView);
        pedometer_record_calorie_textView = (TextView) headerView.findViewById(R.id.pedometer_record_calorie_textView);
        pedometer_record_distance_textView = (TextView) headerView.findViewById(R.id.pedometer_record_distance_textView);

        pedometer_record_expandableListView = (CustomExpandableListView) contentView.findViewById(R.id.pedometer_record_expandableListView);
        mNoRecordLayout = (RelativeLayout) contentView.findViewById(R.id.pedometer_no_record_layout);
        mHeaderImageView.setImageResource(R.mipmap.bg_ped);
        mMainScrollView.setHeaderView(headerView);
        mMainScrollView.setZoomView(zoomView);
        mMainScrollView.setScrollContentView(contentView);


        mScreenWidth = applicationEx.getWidthPixels();
        // The cast to int truncates: 1080 * 0.773 = 834.84 becomes 834.
        headerHeight = (int) (mScreenWidth * 0.773);
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, headerHeight);
        mMainScrollView.setHeaderLayoutParams(localObject);

        changeTitleStatusHeight = headerHeight - DisplayUtils.dip2px(this, 50);

        mMainScrollView.setOnScrollListener(this);

        // Applied here to the three header totals and later to each row's numbers in
        // ChildHolder.initData.
        fontFace = Typeface.createFromAsset(getAssets(), "fonts/PaktExtraBold.ttf");
        pedometer_record_step_textView.setTypeface(fontFace);
        pedometer_record_calorie_textView.setTypeface(fontFace);
        pedometer_record_distance_textView.setTypeface(fontFace);
    }

    //重写两个方法
    @Override
    public void onResume() {
        super.onResume();
        // The page name passed to onPageStart must match the one passed to onPageEnd in onPause
        // for the page to be tracked as a pair.
        MobclickAgent.onPageStart("户外计步历史记录页");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("户外计步历史记录页");
        MobclickAgent.onPause(this);
    }

    private void initData() {
        // Index 0 holds steps, 1 calories and 2 distance, as used below; each null entry is shown
        // as "0".
        String[] resultArray = applicationEx.getDBService().getPedometerNumRecord();
        if (resultArray[0] == null) {
            pedometer_record_step_textView.setText("0");
        } else {
            pedometer_record_step_textView.setText(resultArray[0]);
        }
        if (resultArray[1] == null) {
            pedometer_record_calorie_textView.setText("0");
        } else {
            pedometer_record_calorie_textView.setText(resultArray[1]);
        }
        if (resultArray[2] == null) {
            pedometer_record_distance_textView.setText("0");
        } else {
            // Distance is cut to its first five characters, not rounded, e.g. "12.34567" shows
            // "12.34"; shorter strings are shown whole.
            if (resultArray[2].length() >= 5) {
                pedometer_record_distance_textView.setText(resultArray[2].substring(0, 5));
            } else {
                pedometer_record_distance_textView.setText(resultArray[2]);
            }
        }

        // A null result is swapped for an empty list so the size check, the adapter and the expand
        // loop need no null handling.
        pedometerRecordModels = applicationEx.getDBService().getPedometerSportRecord();
        if (pedometerRecordModels != null) {
            // Sorts groups by SortClass, which reverses the order of getSportMonthDate compareTo
            // so later month-dates come first.
            Collections.sort(pedometerRecordModels, new SortClass());
        } else {
            pedometerRecordModels = new ArrayList<>();
        }
        // With no records the list is hidden and the placeholder layout is shown instead.
        if (pedometerRecordModels.size() == 0) {
            pedometer_record_expandableListView.setVisibility(View.GONE);
            mNoRecordLayout.setVisibility(View.VISIBLE);
        } else {
            pedometer_record_expandableListView.setVisibility(View.VISIBLE);
            mNoRecordLayout.setVisibility(View.GONE);
        }
        pedometerRecordListAdapter = new PedometerRecordListAdapter(pedometerRecordModels);
        pedometer_record_expandableListView.setGroupIndicator(null);
        pedometer_record_expandableListView.setAdapter(pedometerRecordListAdapter);
        // Returning true consumes every group click, so groups cannot be collapsed; together with
        // the expandGroup loop below, every group stays open.
        pedometer_record_expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);

        pedometer_record_expandableListView.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, l) -> {
            //点击跳转历史GPS详情
            SportRecordModel sportRecordModel = pedometerRecordModels.get(groupPosition).getSportRecordModels().get(childPosition);
            // The cached track is keyed by server id + "gps" + sport date + sport time; if
            // isReadDataCache reports nothing for that key, the click does nothing.
            if (applicationEx.isReadDataCache(applicationEx.getCurrentUser().getServerId() + "gps" + sportRecordModel.getSportDate() + sportRecordModel.getSportTime())) {
                ArrayList<LatLngVO> points = (ArrayList<LatLngVO>) applicationEx.readObject(applicationEx.getServerId() + "gps" + sportRecordModel.getSportDate() + sportRecordModel.getSportTime());
                //跳转
                Bundle bundle = new Bundle();
                // The record and its point list both go into the bundle as Serializable extras for
                // GpsMainActivity.
                bundle.putSerializable("sportRecordModel", sportRecordModel);
                bundle.putSerializable("pointsSer", points);
                Utils.jumpUI(PedometerRecordActivity.this, GpsMainActivity.class, false, false, bundle);
            }
            // Returning false leaves the click unconsumed by this handler.
            return false;
        });

        // Expanding runs after setAdapter, since groups can only be expanded once the adapter
        // supplies them.
        for (int i = 0; i < pedometerRecordModels.size(); i++) {
            pedometer_record_expandableListView.expandGroup(i);
        }
    }

    @Override
    public void onScroll(float scrollY) {
        // Scroll progress as a fraction of changeTitleStatusHeight, e.g. scrollY 342 over 684
        // gives 0.5; values past the range are clamped in changeTitleStatus.
        float alpha = scrollY / changeTitleStatusHeight;
        changeTitleStatus(alpha);
    }

    private void setListener() {
        pedometer_record_back_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pedometer_record_back_button:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * alpha is clamped to 0..1; from 0.75 up the bar switches to the normal back icon and title
     * colour, below it to the transparent icon and white text, while the background alpha follows
     * the value continuously, e.g. 0.5 gives a half-opaque bar with white text.
     */
    private void changeTitleStatus(float alpha) {
        if (alpha > 1f) alpha = 1f;
        if (alpha < 0f) alpha = 0f;

        if (alpha >= 0.75) {
            pedometer_record_back_button.setImageResource(R.drawable.back_btn_state);
            pedometer_record_title_textView.setTextColor(getResources().getColor(R.color.title_text_color));
        } else {
            pedometer_record_back_button.setPadding(0, 0, 0, 0);
            pedometer_record_back_button.setImageResource(R.drawable.transparent_back_btn_state);
            pedometer_record_title_textView.setTextColor(getResources().getColor(R.color.white));
        }
        titleBgView.setAlpha(alpha);
    }

    @SuppressWarnings("rawtypes")
    class SortClass implements Comparator {
        public int compare(Object arg0, Object arg1) {
            PedometerRecordVO day0 = (PedometerRecordVO) arg0;
            PedometerRecordVO day1 = (PedometerRecordVO) arg1;
            int flag = day1.getSportMonthDate().compareTo(day0.getSportMonthDate());// 返回日期返序的结果
            return flag;
        }
    }

    @SuppressLint("InflateParams")
    public class PedometerRecordListAdapter extends BaseExpandableListAdapter {

        private List<PedometerRecordVO> mPedometerRecordModels;

        public PedometerRecordListAdapter(List<PedometerRecordVO> pedometerRecordModels) {
            this.mPedometerRecordModels = pedometerRecordModels;
        }

        @Override
        public SportRecordModel getChild(int groupPosition, int childPosition) {
            // Returns null when the list, the group or its children are empty or childPosition is
            // out of range; ChildHolder.initData then leaves the row's views as they were.
            SportRecordModel sportRecordModel = null;
            if (!Utils.isListEmpty(mPedometerRecordModels)) {
                PedometerRecordVO pedometerRecordModel = getGroup(groupPosition);
                if (pedometerRecordModel != null) {
                    List<SportRecordModel> sportRecordModels = pedometerRecordModel.getSportRecordModels();
                    if (!Utils.isListEmpty(sportRecordModels)) {
                        if (childPosition > -1 && childPosition < sportRecordModels.size()) {
                            sportRecordModel = sportRecordModels.get(childPosition);
                        }
                    }
                }
            }
            return sportRecordModel;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder mChildHolder;
            // Holder pattern: a new row is inflated and its ChildHolder stored as the tag; a
            // recycled row gets its holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(PedometerRecordActivity.this).inflate(R.layout.adapter_pedometer_record_child_item, parent, false);
                mChildHolder = new ChildHolder(convertView);
                convertView.setTag(mChildHolder);
            } else {
                mChildHolder = (ChildHolder) convertView.getTag();
            }
            final SportRecordModel sportRecordModel = getChild(groupPosition, childPosition);
            mChildHolder.initData(sportRecordModel);
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            int count = 0;
            PedometerRecordVO pedometerRecordModel = getGroup(groupPosition);
            if (pedometerRecordModel != null) {
                List<SportRecordModel> sportRecordModels = pedometerRecordModel.getSportRecordModels();
                if (!Utils.isListEmpty(sportRecordModels)) {
                    count = sportRecordModels.size();
                }
            }
            return count;
        }

        @Override
        public PedometerRecordVO getGroup(int groupPosition) {
            PedometerRecordVO pedometerRecordModel = null;
            // Out-of-range positions give null, and getChildrenCount then reports 0 for that
            // group.
            if (groupPosition > -1 && groupPosition < getGroupCount()) {
                pedometerRecordModel = mPedometerRecordModels.get(groupPosition);
            }
            return pedometerRecordModel;
        }

        @Override
        public int getGroupCount() {
            // Reports 0 whenever Utils.isListEmpty is true for the list.
            return Utils.isListEmpty(mPedometerRecordModels) ? 0 : mPedometerRecordModels.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            // The group item layout's root is used directly as a TextView, so that layout must
            // have a TextView as its root.
            if (convertView == null) {
                convertView = LayoutInflater.from(PedometerRecordActivity.this).inflate(R.layout.adapter_pedometer_record_group_item, parent, false);
            }
            PedometerRecordVO pedometerRecordModel = getGroup(groupPosition);
            ((TextView) convertView).setText(pedometerRecordModel.getSportMonthDate());

            return convertView;
        }

        @SuppressWarnings("deprecation")
        private void setBackgroundDrawable(View view, int resID) {
            view.setBackgroundDrawable(getResources().getDrawable(resID));
        }

        @Override
        public boolean hasStableIds() {
            // Group and child ids are their positions.
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Holds one child row's views, bound by ButterKnife, and fills them from a
         * SportRecordModel.
         */
        public class ChildHolder {
            @BindView(R.id.date_text)
            TextView dateText;
            @BindView(R.id.cal_text)
            TextView calText;
            @BindView(R.id.distance_text)
            TextView distanceText;
            @BindView(R.id.steps_text)
            TextView stepsText;
            @BindView(R.id.steps_hint_text)
            TextView stepsHintText;


            public ChildHolder(View convertView) {
                // Binds the annotated fields to the row's subviews; it must run before initData
                // touches any of them.
                ButterKnife.bind(this, convertView);
                convertView.setTag(this);
            }

            public void initData(SportRecordModel sportRecordModel) {
                if (sportRecordModel != null) {
                    // The day label is the day of month from DateUtils.convertDate with pattern
                    // "d" plus "日"; distance is rounded to two decimals through DoubleUtil.round.
                    String bgDay = DateUtils.convertDate(sportRecordModel.getSportTime(), "d") + "日";
                    stepsText.setTypeface(fontFace);
                    calText.setTypeface(fontFace);
                    distanceText.setTypeface(fontFace);
                    dateText.setText(bgDay);
                    calText.setText("" + sportRecordModel.getCals());
                    distanceText.setText("" + DoubleUtil.round(Double.valueOf(sportRecordModel.getDistances()), Integer.valueOf(2)));
                    int steps = sportRecordModel.getSteps();
                    // With zero or negative steps both the count and its hint are hidden; the
                    // positive branch sets them visible again because recycled rows may carry a
                    // hidden state.
                    if (steps <= 0) {
                        stepsHintText.setVisibility(View.GONE);
                        stepsText.setVisibility(View.GONE);
                    } else {
                        stepsText.setText("" + sportRecordModel.getSteps());
                        stepsHintText.setVisibility(View.VISIBLE);
                        stepsText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
