/*
 * Shows a pedometer history screen. A zooming header holds the step, calorie and distance totals,
 * and below it is a list of step records grouped by month, with every group expanded. init runs
 * initScrollView first, which inflates and sizes the header, zoom and content views and finds
 * their text views and list. initData then fills those views from the database service, sorts the
 * month groups, binds the adapter and expands each group. Scrolling calls onScroll, which fades
 * the title background in. Tapping a record opens the GPS route screen only when a cached point
 * list exists for it.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.step.gps.GpsMainActivity;
import com.callelia.fitness.qingplus.thin.step.vo.LatLngVO;
import com.callelia.fitness.qingplus.thin.step.vo.PedometerRecordVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.CustomExpandableListView;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 计步记录
 */
public class PedometerRecordActivity extends BaseActivity implements View.OnClickListener, PullToZoomScrollViewEx.OnScrollListener {

    @BindView(R.id.pedometer_record_back_button)
    ImageButton pedometer_record_back_button;

    @BindView(R.id.pedometer_record_title_textView)
    TextView pedometer_record_title_textView;

    /**
     * Not bound by annotation; it is looked up from the inflated header view in initScrollView, so
     * it stays null until that method runs.
     */
    TextView pedometer_record_step_textView;


    TextView pedometer_record_calorie_textView;


    TextView pedometer_record_distance_textView;


    @BindView(R.id.title_bg_view)
    View titleBgView;

    @BindView(R.id.main_pedometer_scrollview)
    PullToZoomScrollViewEx mMainScrollView;

    /**
     * Scroll distance in pixels over which the title background goes from transparent to opaque.
     * It is the header height minus 50dp: on a 1080px-wide screen at density 3, that is 864 - 150
     * = 714.
     */
    private float changeTitleStatusHeight;

    /**
     * Height of the zoomable header, 80% of the screen width in pixels.
     */
    private int headerHeight;

    private CustomExpandableListView pedometer_record_expandableListView;

    /**
     * Month groups shown by the list. initData replaces this list with the database result, or
     * with an empty list when that result is null. The adapter and the child click listener both
     * index into it by group position, so they must see the same list.
     */
    private List<PedometerRecordVO> pedometerRecordModels = new ArrayList<PedometerRecordVO>();

    private PedometerRecordListAdapter pedometerRecordListAdapter;
    RelativeLayout mNoRecordLayout;
    ImageView mHeaderImageView;

    /**
     * Loaded once in initScrollView and reused for the header totals and for every child row.
     */
    Typeface fontFace;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_record;
    }

    @Override
    protected void init(Bundle state) {
        super.init(state);
        // Order matters: initData writes into the text views and list that initScrollView looks
        // up, and setListener needs the bound back button.
        initScrollView(); // 初始化ScrollView
        initData();// 初始化数据
        setListener();
    }

    /**
     * 初始化ScrollView
     */
    public void initScrollView() {
        // The three layouts are inflated without a parent, then handed to the pull-to-zoom view as
        // header, zoom area and scrolling content.
        View headView = LayoutInflater.from(this).inflate(
                R.layout.activity_pedometer_record_header, null, false);
        View zoomView = LayoutInflater.from(this).inflate(
                R.layout.activity_pedometer_zoom, null, false);
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.activity_pedometer_record_content, null, false);
        mHeaderImageView = (ImageView) zoomView.findViewById(R.id.zoom_img);
        pedometer_record_step_textView = (TextView) headView.findViewById(R.id.pedometer_record_step_textView);
        pedometer_record_calorie_textView = (TextView) headView.findViewById(R.id.pedometer_record_calorie_textView);
        pedometer_record_distance_textView = (TextView) headView.findViewById(R.id.pedometer_record_distance_textView);
        pedometer_record_expandableListView = (CustomExpandableListView)contentView.findViewById(R.id.pedometer_record_expandableListView);
        mNoRecordLayout = (RelativeLayout)contentView.findViewById(R.id.pedometer_no_record_layout);
        mMainScrollView.setHeaderView(headView);
        mMainScrollView.setZoomView(zoomView);
        mMainScrollView.setScrollContentView(contentView);

        mScreenWidth = applicationEx.getWidthPixels();

        // For example, a 1080px-wide screen gives an 864px header. The layout params use the full
        // screen width, as the header requires.
        headerHeight = (int) (mScreenWidth * 0.8);
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, headerHeight);
        mMainScrollView.setHeaderLayoutParams(localObject); // 设置头部放大区域的高度(宽度一定要填屏幕宽)
        changeTitleStatusHeight = headerHeight - DisplayUtils.dip2px(this, 50.0F);
        mMainScrollView.setOnScrollListener(this);

        fontFace = Typeface.createFromAsset(getAssets(), "fonts/pakt_extra_bold.ttf");
        pedometer_record_step_textView.setTypeface(fontFace);
        pedometer_record_calorie_textView.setTypeface(fontFace);
        pedometer_record_distance_textView.setTypeface(fontFace);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initData() {

        // Indexes 0, 1 and 2 are read as steps, calories and distance; each null entry is shown as
        // "0".
        String[] result = applicationEx.getDBService().getPedometerNumRecord();
        if(result[0]==null){
            pedometer_record_step_textView.setText("0");
        }else {
            pedometer_record_step_textView.setText(result[0]);
        }

        if(result[1]==null){
            pedometer_record_calorie_textView.setText("0");
        }else {
            pedometer_record_calorie_textView.setText(result[1]);
        }

        if(result[2]==null){
            pedometer_record_distance_textView.setText("0");
        }else {
            // Distance text is cut to its first five characters, so "12.34567" shows as "12.34".
            // Strings shorter than five characters are shown whole.
            if(result[2].length()>=5){
                pedometer_record_distance_textView.setText(result[2].substring(0,5));
            }else {
                pedometer_record_distance_textView.setText(result[2]);
            }
        }

        // A null result becomes an empty list, so the size check, the adapter and the click
        // listener below never see null.
        pedometerRecordModels = applicationEx.getDBService().getPedometerSportRecord();
        if(pedometerRecordModels!=null){
            // 按月份降序排列
            Collections.sort(pedometerRecordModels, new SortClass());
        }else {
            pedometerRecordModels = new ArrayList<>();
        }
        // With no groups, the list is hidden and the no-record layout is shown instead.
        if(pedometerRecordModels.size()==0){
            pedometer_record_expandableListView.setVisibility(View.GONE);
            mNoRecordLayout.setVisibility(View.VISIBLE);
        }else {
            pedometer_record_expandableListView.setVisibility(View.VISIBLE);
            mNoRecordLayout.setVisibility(View.GONE);
        }

        pedometerRecordListAdapter = new PedometerRecordListAdapter(
                pedometerRecordModels);

        // Removes the default expand and collapse arrow from group rows.
        pedometer_record_expandableListView.setGroupIndicator(null);
        pedometer_record_expandableListView.setAdapter(pedometerRecordListAdapter);

        pedometer_record_expandableListView
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                    @Override
                    public boolean onGroupClick(ExpandableListView parent,
                                                View v, int groupPosition, long id) {

                        // Returning true consumes every group click, so groups cannot be
                        // collapsed. Together with the expand loop at the end, every month stays
                        // open.
                        return true;
                    }
                });
        pedometer_record_expandableListView
                .setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                    @Override
                    public boolean onChildClick(
                            ExpandableListView expandableListView, View view,
                            int groupPosition, int childPosition, long id) {

                        // Positions come from the adapter, which reads this same list, so the
                        // indexes line up as long as both refer to one list.
                        SportRecordModel sportRecordModel = pedometerRecordModels
                                .get(groupPosition).getSportRecordModels()
                                .get(childPosition);


                        // The cache key joins the user's server id, "gps", the record's sport date
                        // and its sport time. The route screen opens only when that cache exists,
                        // with the record and its point list passed in the bundle.
                        if (applicationEx.isReadDataCache(applicationEx.getCurrentUser().getServerId()+"gps"+ sportRecordModel.getSportDate() + sportRecordModel.getSportTime())){// 判断是否有存储文件
                            List<LatLngVO> points = (ArrayList ) applicationEx.readObject(applicationEx.getServerId()+"gps"+  sportRecordModel.getSportDate() + sportRecordModel.getSportTime());

                            Bundle bundle=new Bundle();
                            bundle.putSerializable("sportRecordModel", sportRecordModel);
                            bundle.putSerializable("pointsSer", (ArrayList)points);
                            Utils.jumpUI(PedometerRecordActivity.this, GpsMainActivity.class, false, false, bundle);

                        }

                        // Returning false leaves the click unconsumed, whether or not the route
                        // screen was opened.
                        return false;
                    }
                });
        // Expands each group after the adapter is set. An empty list expands nothing.
        for (int i = 0; i < pedometerRecordModels.size(); i++) {

            pedometer_record_expandableListView.expandGroup(i);
        }
    }

    @Override
    public void onScroll(float scrollY) {
        // Maps scroll position to title opacity: with a height of 714, scrolling 357px gives 0.5,
        // and 1000px gives about 1.4, which is clamped to 1.
        float f = scrollY / changeTitleStatusHeight;
        changeTitleStatus(f);
    }

    private void setListener() {
        pedometer_record_back_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pedometer_record_back_button://返回
                finish();
                break;
        }
    }

    /**
     * 滚动背景变色
     */
    private void changeTitleStatus(float f) {
        // Keeps alpha within 0 to 1, because scrolling past the header or an overscroll can push
        // the ratio outside that range.
        if (f > 1.0F) {
            f = 1.0F;
        }
        if (f < 0.0F)
            f = 0.0F;
        this.titleBgView.setAlpha(f);
    }
    /**
     * Compares the second group's month value with the first's, which reverses the natural order
     * of getSportMonthDate so that larger month values sort first.
     */
    class SortClass implements Comparator {

        public int compare(Object o1, Object o2) {
            PedometerRecordVO model1 = (PedometerRecordVO) o1;
            PedometerRecordVO model2 = (PedometerRecordVO) o2;
            return model2.getSportMonthDate().compareTo(model1.getSportMonthDate());
        }
    }

    /**
     * Two-level adapter: each group is one PedometerRecordVO showing its month, and its children
     * are that group's SportRecordModel entries, one row each.
     */
    @SuppressLint("InflateParams")
    public class PedometerRecordListAdapter extends BaseExpandableListAdapter {

        private List<PedometerRecordVO> mPedometerRecordModels;

        public PedometerRecordListAdapter(
                List<PedometerRecordVO> sportRecordModels) {
            this.mPedometerRecordModels = sportRecordModels;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Returns null rather than throwing when the group is missing or the child index falls
         * outside the group's record list.
         */
        @Override
        public SportRecordModel getChild(int groupPosition, int childPosition) {
            SportRecordModel model = null;
            if (!Utils.isListEmpty(mPedometerRecordModels)) {
                PedometerRecordVO dayInterval = getGroup(groupPosition);
                if (dayInterval != null) {
                    List<SportRecordModel> data = dayInterval
                            .getSportRecordModels();
                    if (!Utils.isListEmpty(data) && childPosition > -1 && childPosition < data.size()) {
                        model = data.get(childPosition);
                    }
                }
            }

            return model;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are simply positions: a child's index within its group, and a group's index in
            // the list.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder mChildHolder;

            // View-holder reuse: a new row is inflated and bound once, and recycled rows get their
            // holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(
                        PedometerRecordActivity.this).inflate(
                        R.layout.adapter_pedometer_record_child_item, parent,
                        false);
                mChildHolder = new ChildHolder(convertView);
                convertView.setTag(mChildHolder);
            } else {
                mChildHolder = (ChildHolder) convertView.getTag();
            }
            SportRecordModel sportRecordModel = getChild(groupPosition,
                    childPosition);
            // If getChild returns null, initData does nothing, so a recycled row keeps whatever it
            // showed before.
            mChildHolder.initData(sportRecordModel);
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Counts 0 for an out-of-range group or an empty record list, which matches getChild
            // returning null in those cases.
            int num = 0;
            PedometerRecordVO dayInterval = getGroup(groupPosition);
            if (dayInterval != null) {
                List<SportRecordModel> data = dayInterval
                        .getSportRecordModels();
                if (!Utils.isListEmpty(data)) {
                    num = data.size();
                }
            }
            return num;
        }

        @Override
        public PedometerRecordVO getGroup(int groupPosition) {
            // Yields null outside 0 to getGroupCount() - 1, instead of an index exception.
            return groupPosition > -1 && groupPosition < getGroupCount() ? mPedometerRecordModels.get(groupPosition)
                    : null;
        }

        @Override
        public int getGroupCount() {
            return Utils.isListEmpty(mPedometerRecordModels) ? 0
                    : mPedometerRecordModels.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // Group rows keep no holder, so the month text view is looked up on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(
                        PedometerRecordActivity.this).inflate(
                        R.layout.adapter_pedometer_record_group_item, parent,
                        false);
            }

            PedometerRecordVO pedometerRecordModel = getGroup(groupPosition);


            TextView monthTextview = (TextView) convertView
                    .findViewById(R.id.month_textview);
            monthTextview.setText(pedometerRecordModel.getSportMonthDate());


            return convertView;
        }

        private void setBackgroundDrawable(View view, int resID) {
            view.setBackgroundDrawable(PedometerRecordActivity.this
                    .getResources().getDrawable(resID));
        }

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

            /**
             * Binds the annotated row text views to this holder and stores the holder as the
             * view's tag; getChildView then sets the same tag again.
             */
            public ChildHolder(View view) {
                ButterKnife.bind(ChildHolder.this, view);
                view.setTag(this);
            }

            public void initData(SportRecordModel sportRecordModel) {

                if(sportRecordModel!=null){
                    // The row date is whatever DateUtils.convertDate returns for the sport time
                    // with pattern "d", followed by "日".
                    String day = DateUtils.convertDate(sportRecordModel.getSportTime(), "d")+"日";

                    stepsText.setTypeface(fontFace);
                    calText.setTypeface(fontFace);
                    distanceText.setTypeface(fontFace);

                    dateText.setText(day);
                    calText.setText(sportRecordModel.getCals() + "");
                    // Distance is parsed with Double.valueOf and rounded to two places by
                    // DoubleUtil.round before being shown.
                    distanceText.setText(DoubleUtil.round(Double.valueOf(sportRecordModel.getDistances()), 2) + "");

                    int s = sportRecordModel.getSteps();
                    // Step count and its hint label appear only for positive counts. Zero or
                    // negative steps hide both views, and they are shown again when a recycled row
                    // gets a positive count.
                    if(s>0){
                        stepsText.setText(sportRecordModel.getSteps() + "");
                        stepsHintText.setVisibility(View.VISIBLE);
                        stepsText.setVisibility(View.VISIBLE);
                    }else {
                        stepsHintText.setVisibility(View.GONE);
                        stepsText.setVisibility(View.GONE);
                    }
                }
            }
        }
    }



}
