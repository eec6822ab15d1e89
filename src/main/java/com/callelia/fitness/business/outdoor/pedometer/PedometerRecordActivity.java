/*
 * Shows the pedometer history screen: a pull-to-zoom scroll view with a zoomable image, a header
 * of step, calorie and distance figures, and an expandable list of records grouped by month. init
 * builds the scroll view before loading data, because initData writes into the header text views
 * and list that initScrollView looks up. The DB service supplies both the figures and the monthly
 * groups. Groups are sorted by descending month text, expanded, and cannot be collapsed. Tapping a
 * record opens the GPS screen only when a cached point list exists for it.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.business.outdoor.gps.GpsMainActivity;
import com.callelia.fitness.business.outdoor.pedometer.vo.PedometerRecordVO;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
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

public class PedometerRecordActivity extends BaseActivity implements PullToZoomScrollViewEx.OnScrollListener {

    /**
     * Assigned by PedometerRecordActivity_ViewBinding; initScrollView dereferences it, so it must
     * be bound before init runs.
     */
    PullToZoomScrollViewEx mMainScrollView;

    TextView pedometer_record_step_textView;//步数
    TextView pedometer_record_calorie_textView;//卡路里
    TextView pedometer_record_distance_textView;//公里

    RelativeLayout mNoRecordLayout;
    ImageView mHeaderImageView;
    private int mScreenWidth;
    /**
     * Header height in pixels, 65% of screen width; e.g. a 1080 px wide screen gives 702.
     */
    private int headerHeight;
    /**
     * Header height minus 50 dp converted to pixels; with a 702 px header and a density of 3 this
     * is 702 - 150 = 552.
     */
    private float changeTitleStatusHeight;
    /**
     * Loaded once in initScrollView and reused by the header figures and by every list row's
     * number fields.
     */
    Typeface fontFace;

    /**
     * Month groups shown by the list; initData replaces it and swaps a null DB result for an empty
     * list, so it is not null afterwards.
     */
    private List<PedometerRecordVO> pedometerRecordModels=new ArrayList<PedometerRecordVO>();

    private CustomExpandableListView pedometer_record_expandableListView;
    private PedometerRecordListAdapter pedometerRecordListAdapter;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("历史计步记录");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before initData, which fills the text views and list found here.
        initScrollView();
        initData();
    }
    public void initScrollView(){
        // Three layouts are inflated without a parent; the scroll view then hosts them as header,
        // zoom image and scrolling content.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_pedometer_record_header, null, false);
        View zoomView = LayoutInflater.from(this).inflate(R.layout.activity_pedometer_zoom, null, false);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_pedometer_record_content, null, false);

        mHeaderImageView= (ImageView) zoomView.findViewById(R.id.zoom_img);

        pedometer_record_step_textView=(TextView)headerView.findViewById(R.id.pedometer_record_step_textView);
        pedometer_record_calorie_textView=(TextView)headerView.findViewById(R.id.pedometer_record_calorie_textView);
        pedometer_record_distance_textView=(TextView)headerView.findViewById(R.id.pedometer_record_distance_textView);

        pedometer_record_expandableListView=(CustomExpandableListView)contentView.findViewById(R.id.pedometer_record_expandableListView);


        mNoRecordLayout=(RelativeLayout)contentView.findViewById(R.id.pedometer_no_record_layout);


        mMainScrollView.setHeaderView(headerView);
        mMainScrollView.setZoomView(zoomView);
        mMainScrollView.setScrollContentView(contentView);

        // 获取屏幕宽度
        mScreenWidth = applicationEx.getWidthPixels();

        headerHeight = (int) (mScreenWidth * 0.65);

        // 根据比例计算的头部容器高度
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(mScreenWidth, headerHeight);
        mMainScrollView.setHeaderLayoutParams(headerParams);//设置头部大小
        changeTitleStatusHeight = (headerHeight - DisplayUtils.dip2px(this, 50));

        mMainScrollView.setOnScrollListener(this);


        // Throws if the asset is missing; the three header numbers use this font.
        fontFace = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
        pedometer_record_step_textView.setTypeface(fontFace);
        pedometer_record_calorie_textView.setTypeface(fontFace);
        pedometer_record_distance_textView.setTypeface(fontFace);

    }

    @Override
    public void onScroll(float scrollY) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_record;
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
        // Expects an array with at least three entries (steps, calories and distance text); a null
        // entry is shown as "0".
        String[] strList = applicationEx.getDBService().getPedometerNumRecord();
        if (strList[0] == null) {
            pedometer_record_step_textView.setText("0");
        } else {
            pedometer_record_step_textView.setText(strList[0]);
        }
        if (strList[1] == null) {
            pedometer_record_calorie_textView.setText("0");
        } else {
            pedometer_record_calorie_textView.setText(strList[1]);
        }
        if (strList[2] == null) {
            pedometer_record_distance_textView.setText("0");
        } else {
            // Distance text is cut to its first five characters, e.g. "12.3456" becomes "12.34"
            // and "3.14159" becomes "3.141"; shorter text is shown as is.
            if(strList[2].length()>=5){
                pedometer_record_distance_textView.setText(strList[2].substring(0, 5));
            }else{
                pedometer_record_distance_textView.setText(strList[2]);
            }
        }

        // A null result is replaced by an empty list so the size check, the adapter and the expand
        // loop below never see null.
        pedometerRecordModels = applicationEx.getDBService().getPedometerSportRecord();
        if(pedometerRecordModels!=null)
        {
            Collections.sort(pedometerRecordModels, new SortClass());
        }
        else {
            pedometerRecordModels=new ArrayList<PedometerRecordVO>();
        }

        // With no records, the empty-state layout takes the list's place.
        if(pedometerRecordModels.size()==0)
        {
            pedometer_record_expandableListView.setVisibility(View.GONE);
            mNoRecordLayout.setVisibility(View.VISIBLE);
        }else
        {
            pedometer_record_expandableListView.setVisibility(View.VISIBLE);
            mNoRecordLayout.setVisibility(View.GONE);
        }

        // The adapter keeps a reference to this list rather than a copy, so both read the same
        // sorted order.
        pedometerRecordListAdapter=new PedometerRecordListAdapter(pedometerRecordModels);
        // Passing null removes the default expand arrow from group rows.
        pedometer_record_expandableListView.setGroupIndicator(null);
        pedometer_record_expandableListView.setAdapter(pedometerRecordListAdapter);

        pedometer_record_expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes every group tap, so months stay expanded and cannot be
                // collapsed by the user.
                return true;
            }
        });
        pedometer_record_expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Group and child positions index straight into the sorted list the adapter reads,
                // so the record matches the tapped row.
                SportRecordModel sportRecordModel=pedometerRecordModels.get(groupPosition).getSportRecordModels().get(childPosition);
                // The cache key joins the server id, the text "gps", the sport date and the sport
                // time; when no cached entry exists the tap does nothing.
                if(applicationEx.isReadDataCache(applicationEx.getCurrentUser().getServerId() + "gps"
                        + sportRecordModel.getSportDate() + sportRecordModel.getSportTime()))
                {
                    // The cached object is cast to a raw ArrayList and passed, together with the
                    // record, to GpsMainActivity as serializable extras.
                    ArrayList pointVOList = (ArrayList) applicationEx.readObject(applicationEx.getServerId() + "gps"
                            + sportRecordModel.getSportDate() + sportRecordModel.getSportTime());
                    Bundle parm = new Bundle();
                    parm.putSerializable("sportRecordModel", sportRecordModel);
                    parm.putSerializable("pointsSer", pointVOList);
                    Utils.jumpUI(PedometerRecordActivity.this, GpsMainActivity.class, false, false, parm);
                }
                // Returning false leaves the tap unconsumed by this listener, whether or not
                // navigation happened.
                return false;
            }
        });
        // 默认展开全部分组
        for (int i = 0; i < pedometerRecordModels.size(); i++) {
            pedometer_record_expandableListView.expandGroup(i);
        }
    }
    /**
     * compareTo is called with the arguments swapped, which gives descending text order of
     * getSportMonthDate, so the latest month comes first only when those strings sort
     * chronologically as text.
     */
    class SortClass implements Comparator
    {
        @Override
        public int compare(Object lhs, Object rhs) {
            PedometerRecordVO a=(PedometerRecordVO)lhs;
            PedometerRecordVO b=(PedometerRecordVO)rhs;
            return b.getSportMonthDate().compareTo(a.getSportMonthDate());
        }
    }

    /**
     * Two-level adapter: each PedometerRecordVO is a month group, and its SportRecordModel list
     * supplies the rows. Out-of-range positions yield null or 0 rather than throwing.
     */
    public class PedometerRecordListAdapter   extends BaseExpandableListAdapter {
        private List<PedometerRecordVO> mPedometerRecordModels;

        public PedometerRecordListAdapter(List<PedometerRecordVO> sportRecordModels) {
            super();
            this.mPedometerRecordModels = sportRecordModels;
        }

        @Override
        public SportRecordModel getChild(int groupPosition, int childPosition) {
            // Each guard returns null, so an empty list, a bad group index, an empty group or an
            // out-of-range child position never throws; e.g. childPosition 3 in a group of 3 gives
            // null.
            if (Utils.isListEmpty(mPedometerRecordModels)) {
                return null;
            }
            PedometerRecordVO group = getGroup(groupPosition);
            if (group == null) {
                return null;
            }
            List<SportRecordModel> childList = group.getSportRecordModels();
            if (Utils.isListEmpty(childList)) {
                return null;
            }
            if (childPosition > -1 && childPosition < childList.size()) {
                return childList.get(childPosition);
            }
            return null;
        }
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // The id is the child's position within its group.
            return childPosition;
        }

        /**
         * Holds the five text views of a child row, bound by ButterKnife, and stores itself as the
         * row's tag so a recycled row can find it again.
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

            public ChildHolder(View view) {
                ButterKnife.bind(this, view);
                view.setTag(this);
            }

            public void initData(SportRecordModel sportRecordModel) {
                // A null record leaves the row's views as they were.
                if (sportRecordModel == null) {
                    return;
                }
                // Formats the sport time with pattern "d" through DateUtils and appends 日.
                String datetext=DateUtils.convertDate(sportRecordModel.getSportTime(),"d")+"日";
                // The font is applied on every bind, since the holder gets it from the enclosing
                // activity's fontFace field.
                stepsText.setTypeface(fontFace);
                calText.setTypeface(fontFace);
                distanceText.setTypeface(fontFace);
                dateText.setText("" + datetext);
                calText.setText("" + sportRecordModel.getCals());
                distanceText.setText(""+ DoubleUtil.round(sportRecordModel.getDistances(),2));
                // Records with zero or negative steps hide both the step count and its hint label.
                if(sportRecordModel.getSteps()>0)
                {
                    stepsText.setText(""+ sportRecordModel.getSteps());
                    stepsHintText.setVisibility(View.VISIBLE);
                    stepsText.setVisibility(View.VISIBLE);
                }
                else
                {
                    stepsHintText.setVisibility(View.GONE);
                    stepsText.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            ChildHolder childHolder = null;
            // A row is inflated only when none is recycled; a recycled row's tag supplies its
            // holder, so rows from this layout must carry a ChildHolder tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(PedometerRecordActivity.this).inflate(R.layout.adapter_pedometer_record_child_item,parent, false);
                childHolder = new ChildHolder(convertView);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildHolder) convertView.getTag();
            }
            // getChild may return null here, which initData treats as nothing to show.
            final SportRecordModel sportRecordModel = getChild(groupPosition,childPosition);
            childHolder.initData(sportRecordModel);
            return convertView;
        }
        @Override
        public int getChildrenCount(int groupPosition) {
            // Returns 0 for an invalid group or for a null or empty child list.
            PedometerRecordVO group = getGroup(groupPosition);
            if (group == null) {
                return 0;
            }
            List<SportRecordModel> childList = group.getSportRecordModels();
            return Utils.isListEmpty(childList) ? 0 : childList.size();
        }

        @Override
        public PedometerRecordVO getGroup(int groupPosition) {
            // The bounds check makes an invalid position return null instead of throwing.
            if (groupPosition > -1 && groupPosition < getGroupCount()) {
                return mPedometerRecordModels.get(groupPosition);
            }
            return null;
        }

        @Override
        public int getGroupCount() {
            // A null or empty list counts as zero groups.
            return Utils.isListEmpty(mPedometerRecordModels) ? 0 : mPedometerRecordModels.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Group rows are reused when given; only the month text is set on each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(PedometerRecordActivity.this).inflate(R.layout.adapter_pedometer_record_group_item,parent, false);
            }
            PedometerRecordVO group = getGroup(groupPosition);

            TextView monthTextView = (TextView) convertView.findViewById(R.id.month_textview);
            monthTextView.setText(group.getSportMonthDate());

            return convertView;
        }
        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Every child row is selectable, which lets the activity's onChildClick listener
            // receive taps.
            return true;
        }

        private void setBackgroundDrawable(View view, int backgroundResId) {
            view.setBackgroundDrawable(getResources().getDrawable(backgroundResId));
        }
    }
}
