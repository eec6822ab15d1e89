/*
 * Shows one body-circumference measurement type as a horizontally scrolling line chart, either per
 * day or as a trend, and updates the summary and bottom panels from the selected point. onResume
 * wires the tab listener and calls getLineChart, which requests a page from MineService by
 * linePageNo and linePageSize and hands a non-empty page to initLineChart. initLineChart reverses
 * the page, sizes and fills WeightGraphView, and installs the scroll and touch listeners. Pulling
 * past either edge of the chart marks getLeftLcData or getRightLcData, and on release shifts
 * linePageNo and reloads; a failed or empty reload shifts it back. newInstance must be used so the
 * type enum and dto are set before onResume dereferences them.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendDataDto;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphItem;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyDegreeRecordActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDataTypeEnums;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class BodyDegreeTrendFragment extends BaseFragment {

    /**
     * RxBus tag that refresWeight listens on; posting true under it reloads the current page.
     */
    public static final String RXBUS_REFRESH_BODYDEGREE_TREND = "RXBUS_REFRESH_BODYDEGREE_TREND";

    @BindView(R.id.body_degree_trend_record_button)
    TextView body_degree_trend_record_button;

    //近期趋势
    //最高值
    @BindView(R.id.max_weight_tv)
    TextView mMaxWeightTexView;
    //最高值的日期
    @BindView(R.id.max_weight_date_tv)
    TextView mMaxWeightDateTexView;
    //最低值
    @BindView(R.id.min_weight_tv)
    TextView mMinWeightTexView;
    //最低值的日期
    @BindView(R.id.min_weight_date_tv)
    TextView mMinWeightDateTexView;
    //当前日期范围
    @BindView(R.id.tv_tips)
    TextView mTipsTexView;
    //近期趋势文字
    @BindView(R.id.weight_trend_tv)
    TextView mNearTrendTextView;

    //底部view
    @BindView(R.id.imageView)
    ImageView mBottomWeightIconImageView;
    @BindView(R.id.bottom_weight_name_tv)
    TextView mBottomWeightNameTextView;
    @BindView(R.id.bottom_weight_time_tv)
    TextView mBottomWeightTimeTextView;
    @BindView(R.id.bottom_current_weight_title_tv)
    TextView mBottomWeightTitleTextView;
    @BindView(R.id.bottom_current_weight_tv)
    TextView mBottomWeightTextView;

    //折线图
    @BindView(R.id.weight_graph)
    WeightGraphView weightGraph;

    @BindView(R.id.scrollview)
    LineChartHorizontalScrollView lineChartGraphLayout;

    @BindView(R.id.prev_month_lc_tv)
    TextView mPreMonthLcTv;

    @BindView(R.id.last_month_lc_tv)
    TextView mLastMonthLcTv;

    @BindView(R.id.segment_tab_layout)
    SegmentTabLayout tabsLayout;

    @BindView(R.id.bottom_weight_layout)
    LinearLayout mWeightBottomLayout;

    @BindView(R.id.bottom_weight_layout_2)
    LinearLayout mTrendLayout;

    //空页面
    @BindView(R.id.body_trend_data_empty_layout)
    LinearLayout body_trend_data_empty_layout;

    UserModel userModel;
    /**
     * Chart items rebuilt from weightDtoList on every initLineChart call, in the same
     * oldest-to-newest order, so an index means the same record here, in weightDtoList and in
     * weightGraph.points.
     */
    private ArrayList<WeightGraphItem> weightGraphItems = new ArrayList<>();
    /**
     * Zero-based page index sent to getBodyDegreeTrend; a pull at the left edge raises it, a pull
     * at the right edge lowers it, and it is kept from going below 0.
     */
    private int linePageNo = 0;
    /**
     * Records per page: 30 on the day tab and 49 on the trend tab, set in the tab listener.
     */
    private int linePageSize = 30;

    /**
     * Static and public; initLineChart overwrites it with the size of the current page, at least
     * 1, and the delayed scroll uses it to choose a position.
     */
    public static int lineChartCount = 90;

    /**
     * Holds only the most recently loaded page, not an accumulation: a non-empty response replaces
     * it, and initLineChart then reverses it in place.
     */
    public ArrayList<BodyTrendDataDto> weightDtoList = new ArrayList<>();
    //当前是否获取左侧和右侧数据
    private boolean getLeftLcData = false;
    /**
     * Set by the touch listener while dragging past an edge, read on ACTION_UP to choose the page
     * direction, and read by both response handlers to undo that page change when the reload fails
     * or comes back empty.
     */
    private boolean getRightLcData = false;

    /**
     * Pixel width of one chart slot, the screen width divided by WeightGraphView.SHOW_NUM; scroll
     * targets are multiples of it, e.g. 1080 / 8 = 135 px on the day tab.
     */
    private int width;
    /**
     * onScrollStoped adds half of this to the scroll offset to find the centre of the visible
     * chart.
     */
    private int screenWidth;

    /**
     * Selected tab, 0 for by-day and 1 for trend; copied to weightGraph.tabType and compared with
     * weightGraph.TYPE_DAY and TYPE_TREND.
     */
    private int tabType = 0;

    private BodyDegreeDataTypeEnums mBodyDegreeDataTypeEnums;
    /**
     * Shared with the previous screen: each successful load writes the latest value into it, and
     * the record button passes it on to BodyDegreeRecordActivity.
     */
    private BodyDegreeDto mBodyDegreeDto;

    @Inject
    MineService mineService;

    /**
     * @param mBodyDegreeDto          该对象里面存放了从上个页面传来的数据，可以实时刷新上个页面的数据
     * @param mBodyDegreeDataTypeEnums 体围数据类型
     */
    public static BodyDegreeTrendFragment newInstance(BodyDegreeDataTypeEnums mBodyDegreeDataTypeEnums, BodyDegreeDto mBodyDegreeDto) {
        // The fields are assigned directly rather than through fragment arguments, so they exist
        // only on the instance created here.
        BodyDegreeTrendFragment trendFragment = new BodyDegreeTrendFragment();
        trendFragment.mBodyDegreeDataTypeEnums = mBodyDegreeDataTypeEnums;
        trendFragment.mBodyDegreeDto = mBodyDegreeDto;
        return trendFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_body_degree_trend_data;
    }

    @Override
    public void init() {
        // Injection fills mineService, which getLineChart needs; the RxBus registration enables
        // refresWeight and is undone in onDestroy.
        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the tab listener is reattached and the current page is
        // requested again each time the fragment returns, for example after
        // BodyDegreeRecordActivity closes.
        userModel = applicationEx.getCurrentUser();

        // These are static flags on ApplicationEx, separate from this fragment's own getLeftLcData
        // and getRightLcData fields.
        ApplicationEx.getLeftLcData = true;
        ApplicationEx.getRightLcData = false;
        body_degree_trend_record_button.setText("记录" + mBodyDegreeDataTypeEnums.getName());

        String[] mTitles = {"按天查看", mBodyDegreeDataTypeEnums.getName() + "趋势"};
        tabsLayout.setTabData(mTitles);

        // The enum gives the icon as a resource name, which is resolved at run time among the
        // mipmap resources of this app's package.
        int resId = getResources().getIdentifier(mBodyDegreeDataTypeEnums.getIcon(), "mipmap", getActivity().getPackageName());
        mBottomWeightIconImageView.setBackground( getResources().getDrawable(resId));

        setListener();
        getLineChart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RxBus.getDefault().unregister(this);
    }

    /**
     * Dispatches by view id: a tap on the chart selects the point nearest weightGraph.viewX, and
     * the record button opens BodyDegreeRecordActivity with the shared dto and the type code.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weight_graph:
                lineChartClick(weightGraph.viewX);
                break;
            case R.id.body_degree_trend_record_button:{
                BodyDegreeRecordActivity.launchActivity(getActivity(), mBodyDegreeDto, mBodyDegreeDataTypeEnums.getType());
                break;
            }
        }
    }

    /**
     * 设置标签切换监听
     */
    private void setListener() {
        tabsLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The day tab loads 30 records and shows the bottom detail panel; the trend tab
                // loads 49 and hides it, and initLineChart shows the trend summary only if the
                // graph found extremes.
                if (position == 0) {
                    linePageSize = 30;
                    mTrendLayout.setVisibility(View.GONE);
                    mWeightBottomLayout.setVisibility(View.VISIBLE);
                } else if(position == 1){
                    mWeightBottomLayout.setVisibility(View.GONE);
                    linePageSize = 49;
                }
                tabType = position;
                weightGraph.tabType = tabType;

                //切换标签后从第一页重新加载
                linePageNo = 0;
                getLineChart();
            }

            @Override
            public void onTabReselect(int position) {

            }

        });

    }


    /**
     * 获取体围趋势数据
     */
    private void getLineChart() {
        // The dialog is dismissed in both callbacks; the request carries the server id, the type
        // code and the current page, and only a non-empty response replaces weightDtoList.
        showProgressDialog();
        mRxManager.add(mineService.getBodyDegreeTrend(applicationEx.getServerId(), mBodyDegreeDataTypeEnums.getCode(), linePageNo, linePageSize).subscribe(new ResponseSubscriber<List<BodyTrendDataDto>>() {
            @Override
            public void responseOnError(int code, String msg) {
                dismissProgressDialog();
                // Undoes the page step made on ACTION_UP so linePageNo again matches the chart on
                // screen, e.g. page 2 goes back to 1 after a failed left pull.
                if(getLeftLcData){
                    linePageNo--;
                    getLeftLcData = false;
                } else if(getRightLcData){
                    linePageNo++;
                    getRightLcData = false;
                }
            }

            @Override
            public void responseOnNext(List<BodyTrendDataDto> response) {
                dismissProgressDialog();
                if (!Utils.isListEmpty(response)) {
                    weightDtoList.clear();
                    weightDtoList.addAll(response);
                    getLeftLcData = false;
                    getRightLcData = false;
                    body_trend_data_empty_layout.setVisibility(View.GONE);
                    // Read before initLineChart reverses the list, so this is the first record as
                    // the server sent it, which becomes the last, latest entry after the reverse;
                    // its value is truncated to int when stored in the shared dto.
                    BodyTrendDataDto bodyTrendDataDto = weightDtoList.get(0);
                    mBodyDegreeDto.setValue(mBodyDegreeDataTypeEnums.getName(),(int)bodyTrendDataDto.getValue());
                    initLineChart(weightDtoList);
                } else {
                    // An empty page while data is already loaded means the pull went past the
                    // available pages, so the old chart stays and only a toast appears; with
                    // nothing loaded the empty layout is shown.
                    if (weightDtoList.size()>0) {
                        ToastUtil.show("无更多数据");
                        body_trend_data_empty_layout.setVisibility(View.GONE);
                    } else {
                        body_trend_data_empty_layout.setVisibility(View.VISIBLE);
                    }
                    // Same rollback as in responseOnError, keeping the index on the last page that
                    // returned data.
                    if(getLeftLcData){
                        linePageNo--;
                        getLeftLcData = false;
                    } else if(getRightLcData){
                        linePageNo++;
                        getRightLcData = false;
                    }
                }
            }
        }));
    }


    /**
     * 绘制折线统计图
     *
     */
    public void initLineChart(List<BodyTrendDataDto> weightDtoList) {
        //初始化，计算数据信息
        if (tabType == 0) {
            // Slots per screen: 8 on the day tab and 50 on the trend tab; it is set before
            // initParam and before width is computed from it.
            WeightGraphView.SHOW_NUM = 8;
            weightGraph.initParam();
        }
        else if (tabType == 1) {
            WeightGraphView.SHOW_NUM = 50;
            weightGraph.initParam();

        }
        // This reverses the list in place, and the caller passes the field itself, so
        // weightDtoList is now ordered oldest to newest: the last index is the latest record.
        Collections.reverse(weightDtoList);
        width = getResources().getDisplayMetrics().widthPixels / WeightGraphView.SHOW_NUM;
        screenWidth = applicationEx.getWidthPixels();
        //计算view的实际宽度
        lineChartCount = weightDtoList.size();
        // Keeps the graph at least one spacing wide when the list is empty.
        if (lineChartCount == 0) {
            lineChartCount = 1;
        }
        // Example: 30 records, spacingOfX 100 and left and right margins of 40 give 30 * 100 + 80
        // = 3080 px; measure and layout are called by hand so the scroll view's child takes this
        // size.
        int graphWidth = (int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight);
        int graphHeight = (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom);
        weightGraph.measure(graphWidth, graphHeight);
        weightGraph.layout(0, 0, graphWidth, graphHeight);

        // Edge hint texts; mLastMonthLcTv stays invisible until the delayed task below makes it
        // visible.
        mPreMonthLcTv.setText(null);
        mLastMonthLcTv.setText("松开查看更多");
        mLastMonthLcTv.setVisibility(View.INVISIBLE);

        weightGraphItems.clear();
        for (int i = 0; i < weightDtoList.size(); i++) {
            BodyTrendDataDto weight = weightDtoList.get(i);
            // The flag is 1 for a positive value and 0 otherwise.
            int flag = weight.getValue() > 0 ? 1 : 0;
            WeightGraphItem weightGraphItem = new WeightGraphItem(weight.getDateStr(), weight.getValue(), flag);
            weightGraphItems.add(weightGraphItem);
        }
        weightGraph.setData(weightGraphItems);
        // The trend summary reads the extremes that setData has just found in this data.
        if (tabType == 1 && weightDtoList != null && weightDtoList.size() > 0) {
            if (weightGraph.maxEnergy != null && weightGraph.minEnergy != null) {
                mTrendLayout.setVisibility(View.VISIBLE);
                mNearTrendTextView.setText("近期" + mBodyDegreeDataTypeEnums.getName() + "趋势");
                // The list is oldest to newest by now.
                String toDate = DateUtils.formatDateString(weightDtoList.get(weightDtoList.size() - 1).getDateStr(), "yyyy年MM月dd日");
                String fromDate = DateUtils.formatDateString(weightDtoList.get(0).getDateStr(), "yyyy年MM月dd日");

                // Extremes are shown with a fixed centimetre unit; the date text takes characters
                // 5 to 9 and 11 to 15 of the item's date string, so that string needs at least 16
                // characters.
                mMaxWeightTexView.setText(weightGraph.maxEnergy.weight + " 厘米");
                mMinWeightTexView.setText(weightGraph.minEnergy.weight + " 厘米");
                mMaxWeightDateTexView.setText(weightGraph.maxEnergy.date.substring(5, 10) + " " + weightGraph.maxEnergy.date.substring(11, 16));
                mMinWeightDateTexView.setText(weightGraph.minEnergy.date.substring(5, 10) + " " + weightGraph.minEnergy.date.substring(11, 16));
                mTipsTexView.setText(fromDate + " — " + toDate);
            } else {
                mTrendLayout.setVisibility(View.GONE);
            }
        }
        lineChartGraphLayout
                .setOnScrollStopListner(new LineChartHorizontalScrollView.OnScrollStopListner() {
                    @Override
                    public void onScrollStoped() {
                        // Day tab only: when scrolling stops, a point whose x lies within 100 px
                        // of the visible centre is snapped to, selected and shown in the bottom
                        // panel.
                        if (tabType == weightGraph.TYPE_DAY) {
                            if (!Utils.isListEmpty(BodyDegreeTrendFragment.this.weightDtoList)) {
                                int x = lineChartGraphLayout.getScrollX() + screenWidth / 2;
                                for (int i = 0; i < weightGraph.points
                                        .size(); i++) {
                                    if (x > weightGraph.points.get(i).x - 100
                                            && x < weightGraph.points
                                            .get(i).x + 100) {
                                        if (BodyDegreeTrendFragment.this.weightDtoList
                                                .get(i) != null
                                                && BodyDegreeTrendFragment.this.weightDtoList
                                                .get(i).getDateStr() != null) {
                                            // The snap target is the slot index times width, the
                                            // same rule lineChartClick uses.
                                            lineChartGraphLayout.smoothScrollTo(width * i, 0);
                                            weightGraph.setCurrentIndex(i);
                                            weightGraph.postInvalidate();
                                            updateBottomWeightViewByDate(i);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onScrollToRightEdge() {
                    }

                    @Override
                    public void onScrollToLeftEdge() {


                    }

                    @Override
                    public void onScrollToMiddle() {

                    }
                });

        lineChartGraphLayout.setOnTouchListener((View v, MotionEvent event) ->{
               // Returning false below lets the scroll view keep handling the drag; this listener
               // only records whether a page change is wanted.
               switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // At the left edge, a drag more than 200 px right of weightGraph.viewX
                        // marks a left pull for the next page, and more than 200 px left of it
                        // marks a right pull.
                        if (v.getScrollX() == 0) {
                            mPreMonthLcTv.setText(null);
                            float absx = event.getX() - weightGraph.viewX;
                            if (absx > 200) {
                                getLeftLcData = true;
                            } else if ((weightGraph.viewX - event.getX()) > 200) {
                                getLeftLcData = false;
                                getRightLcData = true;
                            } else {
                                getLeftLcData = false;
                                getRightLcData = false;
                            }
                        } else if (lineChartGraphLayout.getChildAt(0).getMeasuredWidth() <= v.getScrollX() + v.getWidth()) {
                            mLastMonthLcTv.setText(null);
                            if ((weightGraph.viewX - event.getX()) > 30) {
                                getRightLcData = true;
                            } else {
                                getRightLcData = false;
                            }
                        } else {
                            getLeftLcData = false;
                            getRightLcData = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        lineChartGraphLayout.startScrollerTask();
                        // viewX is reset so the next drag is measured from a fresh start.
                        weightGraph.viewX = 0;

                        // A left pull requests the next page number; a right pull requests the
                        // previous one, and at page 0 it stays there without a request.
                        if (getLeftLcData) {
                            linePageNo++;
                            getLineChart();
                        } else if (getRightLcData) {
                            linePageNo--;
                            if (linePageNo < 0) {
                                linePageNo = 0;
                            } else {
                                getLineChart();
                            }
                        }
                        break;
                }
                return false;
        });

        //延迟在主线程中定位曲线图停留位置
        new Thread(() -> {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (null != mLastMonthLcTv) {
                    mLastMonthLcTv.setText(null);
                    mLastMonthLcTv.setVisibility(View.VISIBLE);
                }

                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (weightGraph != null) {
                        if (tabType == weightGraph.TYPE_DAY) {
                            // Day tab: fewer than 5 points scroll to the end, 5 to 7 to the
                            // middle, otherwise to four slots before the end, e.g. 30 points at
                            // width 135 give 135 * 26 = 3510 px; then the last, latest record
                            // fills the bottom panel.
                            if (lineChartCount < 5) {
                                lineChartGraphLayout.smoothScrollTo(BodyDegreeTrendFragment.this.width * lineChartCount, 0);
                            } else if (lineChartCount >= 5 && lineChartCount < 8) {
                                lineChartGraphLayout.smoothScrollTo(BodyDegreeTrendFragment.this.width * (lineChartCount / 2), 0);
                            } else {
                                lineChartGraphLayout.smoothScrollTo(BodyDegreeTrendFragment.this.width * (lineChartCount - 4), 0);
                            }
                            weightGraph.postInvalidate();
                            //显示最后一项的数据
                            updateBottomWeightViewByDate(lineChartCount - 1);
                        } else if (tabType == weightGraph.TYPE_TREND) {
                            // The trend tab centres the view on half the point count.
                            lineChartGraphLayout.smoothScrollTo(BodyDegreeTrendFragment.this.width * (lineChartCount / 2), 0);
                            weightGraph.postInvalidate();
                            lineChartGraphLayout.smoothScrollTo(BodyDegreeTrendFragment.this.width * (lineChartCount / 2), 0);
                        }
                    }
                }, 200);
            }, 300);
        }).start();
    }

    /**
     * Matches points within 50 px of the tapped x, half the tolerance used after a scroll; when
     * several points match, each is handled in turn and the last one ends up selected and shown.
     */
    public void lineChartClick(float x) {
        for (int i = 0; i < weightGraph.points.size(); i++) {
            if (x > weightGraph.points.get(i).x - 50
                    && x < weightGraph.points.get(i).x + 50) {
                lineChartGraphLayout.smoothScrollTo(width * i, 0);
                weightGraph.setCurrentIndex(i);
                weightGraph.postInvalidate();
                updateBottomWeightViewByDate(i);
            }
        }
    }

    /**
     * 更新底部视图
     * @param i 数据下标
     */
    private void updateBottomWeightViewByDate(int i) {
        // Index i refers to the reversed list, so it lines up with weightGraphItems and the chart
        // points; nothing changes when no data is loaded.
        if (weightDtoList != null && weightDtoList.size() != 0) {
            mBottomWeightTitleTextView.setText(DateUtils.formatDateString(weightDtoList.get(i).getDateStr(),"MM月dd日") + mBodyDegreeDataTypeEnums.getName() + "记录");
            mTipsTexView.setText(DateUtils.formatDateString(weightDtoList.get(i).getDateStr(),"yyyy年MM月dd日") + "记录" + mBodyDegreeDataTypeEnums.getName() + "：" + String.format("%.1f", weightDtoList.get(i).getValue()) + " cm");
            // After the reverse the last index is the latest record, so it gets the latest label
            // and every other index the history label.
            if(i == weightGraphItems.size()-1){
                mBottomWeightNameTextView.setText("最新" + mBodyDegreeDataTypeEnums.getName());
            } else {
                mBottomWeightNameTextView.setText("历史" + mBodyDegreeDataTypeEnums.getName());
            }
            // Characters 10 to 15 of the date string are shown as the time, only when the string
            // has at least 16 characters; otherwise the previous text stays.
            if(!StringUtils.isEmpty(weightDtoList.get(i).getDateStr()) && weightDtoList.get(i).getDateStr().length() >= 16){
                mBottomWeightTimeTextView.setText(weightDtoList.get(i).getDateStr().substring(10,16));
            }
            mBottomWeightTextView.setText(String.format("%.1f", weightDtoList.get(i).getValue()) + " cm");
        }
    }

    /**
     * Called through RxBus for the RXBUS_REFRESH_BODYDEGREE_TREND tag; true reloads the current
     * page and false is ignored.
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_BODYDEGREE_TREND)
    public void refresWeight(boolean b, String info) {
        if (b) {
            getLineChart();
        }
    }
}
