/*
 * Shows the user's weight history as a horizontally scrolling line chart with two tabs, a per-day
 * view and a trend view, loaded one page at a time from ThinService. init registers with RxBus,
 * injects dependencies and calls getLineChart. Each non-empty response replaces weightDtoList and
 * runs initLineChart, which reverses the list, sizes and fills WeightGraphView, fills the trend
 * header and schedules the first scroll. Touch moves at the chart's left or right edge arm the
 * getLeftLcData or getRightLcData flags; lifting the finger then steps linePageNo and reloads, and
 * a failed or empty reload steps the page back. Stopping a scroll or tapping the chart selects a
 * nearby data point and shows its record in the bottom panel.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.weightmanage.WeightRecordActivity;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphItem;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;
import com.callelia.fitness.business.weightmanage.linechart.vo.LineChartDataVO;
import com.callelia.fitness.business.weightmanage.linechart.vo.LineChartModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class WeightTrendActivity extends BaseActivity {

    /**
     * RxBus tags. RXBUS_RECORD_CURRENT_WEIGHT and RXBUS_REFRESH_WEIGHT_DATA are the tags that
     * jumpRecordWeight and refresWeight react to.
     */
    public static final String RXBUS_RECORD_CURRENT_WEIGHT = "RXBUS_RECORD_CURRENT_WEIGHT";
    public static final String RXBUS_REFRESH_WEIGHT_DATA = "RXBUS_REFRESH_WEIGHT_DATA";
    public static final String RXBUS_TODAY_WEIGHT = "RXBUS_TODAY_WEIGHT";
    public static final String RXBUS_TARGET_WEIGHT = "RXBUS_TARGET_WEIGHT";

    @Inject
    ThinService thinService;

    @BindView(R.id.weight_graph)
    WeightGraphView weightGraph;
    @BindView(R.id.weight_graph_layout)
    LineChartHorizontalScrollView lineChartGraphLayout;
    @BindView(R.id.tabs)
    SegmentTabLayout tabsLayout;
    @BindView(R.id.mWeightBottomLayout)
    LinearLayout mWeightBottomLayout;
    @BindView(R.id.no_more_data_last_month_lc_tv)
    TextView mPreMonthLcTv;
    @BindView(R.id.no_more_data_this_month_lc_tv)
    TextView mLastMonthLcTv;
    @BindView(R.id.bottom_weight_date_textView)
    TextView mBottomWeightTimeTextView;
    @BindView(R.id.bottom_weight_textView)
    TextView mBottomWeightTextView;
    @BindView(R.id.bottom_weight_name_textView)
    TextView mBottomWeightNameTextView;
    @BindView(R.id.bottom_weight_title_textView)
    TextView mBottomWeightTitleTextView;

    @BindView(R.id.mTrendLayout)
    LinearLayout mTrendLayout;
    @BindView(R.id.max_weight_text_view)
    TextView mMaxWeightTexView;
    @BindView(R.id.max_date_text_view)
    TextView mMaxWeightDateTexView;
    @BindView(R.id.min_weight_text_view)
    TextView mMinWeightTexView;
    @BindView(R.id.min_weight_date_text_view)
    TextView mMinWeightDateTexView;
    @BindView(R.id.max_date_image_view)
    TextView mTipsTexView;

    /**
     * Chart points built from weightDtoList in the same index order. Its last index is the one
     * updateBottomWeightViewByDate labels as the latest weight.
     */
    private ArrayList<WeightGraphItem> weightGraphItems = new ArrayList<>();
    /**
     * Number of points in the current chart, at least 1 once initLineChart has run. It sets the
     * graph width and picks the first scroll position. It is static, so it is shared across
     * instances.
     */
    public static int lineChartCount = 90;
    /**
     * Pixel width of one visible slot: the screen width divided by WeightGraphView.SHOW_NUM.
     * Scroll targets are this value times a point index.
     */
    private int width;
    private int screenWidth;
    /**
     * Page requested from the server. A tab switch resets it to 0, a left-edge pull raises it, and
     * a right-edge pull lowers it but never below 0.
     */
    private int linePageNo = 0;
    /**
     * Records per page: 30 on the day tab and 49 on the trend tab.
     */
    private int linePageSize = 30;

    /**
     * Records of the current page. Each non-empty response replaces it, and initLineChart reverses
     * it in place, so index i matches chart point i.
     */
    public ArrayList<LineChartModel> weightDtoList = new ArrayList<>();

    /**
     * Set while a left or right edge pull is armed. The response handlers read them to know which
     * way to undo linePageNo when a load fails or comes back empty.
     */
    private boolean getLeftLcData = false;
    private boolean getRightLcData = false;
    /**
     * 0 for the day tab and 1 for the trend tab. It is copied to weightGraph.tabType and compared
     * with TYPE_DAY and TYPE_TREND.
     */
    private int tabType = 0;
    UserModel userModel;

    private String[] mTitles = {
            "按天查看",
            "体重趋势"
    };

    /**
     * Weights from the last successful response, passed on to the record screens.
     */
    private double targetWeight;
    private double initWeight;
    private double currentWeight;

    public static void launchActivity(Activity activity) {

        Intent intent = new Intent();
        intent.setClass(activity, WeightTrendActivity.class);
        activity.startActivity(intent);

    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的体重");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weight_trend;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registering here is paired with unregister in onDestroy, so the RxBusReact methods below
        // only fire while the activity exists.
        RxBus.getDefault().register(this);

        // Injection must come before getLineChart, which uses thinService.
        getActivityComponent().inject(this);

        userModel = applicationEx.getCurrentUser();

        // These are application-wide static flags on ApplicationEx, separate from this activity's
        // getLeftLcData and getRightLcData fields.
        ApplicationEx.getLeftLcData = true;
        ApplicationEx.getRightLcData = false;
        tabsLayout.setTabData(mTitles);

        setListener();
        // 加载曲线图配置
        getLineChart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void setListener() {

        tabsLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each switch resets to page 0 and reloads. The trend tab hides the bottom panel
                // here but leaves mTrendLayout to initLineChart, which shows it only when the
                // graph found extremes.
                if (position == 0) {
                    linePageSize = 30;
                    mTrendLayout.setVisibility(View.GONE);
                    mWeightBottomLayout.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    mWeightBottomLayout.setVisibility(View.GONE);
                    linePageSize = 49;
                }
                tabType = position;
                weightGraph.tabType = position;
                linePageNo = 0;
                getLineChart();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    /**
     * Requests page linePageNo of size linePageSize for the current server id and adds the
     * subscription to mRxManager. Both callbacks dismiss the progress dialog shown here.
     */
    private void getLineChart() {
        showProgressDialog();

        mRxManager.add(thinService.getWeightCurveDay(applicationEx.getServerId(), linePageNo, linePageSize).subscribe(new ResponseSubscriber<LineChartDataVO>() {
            @Override
            public void responseOnError(int code, String msg) {
                dismissProgressDialog();
                ToastUtil.show(msg);
                // Undo the page step made on ACTION_UP: a left pull had added 1 and a right pull
                // had subtracted 1. Example: on page 2, a left pull asks for page 3; if that
                // fails, linePageNo goes back to 2.
                if (getLeftLcData) {
                    linePageNo--;
                    getLeftLcData = false;
                } else if (getRightLcData) {
                    linePageNo++;
                    getRightLcData = false;
                }

            }

            @Override
            public void responseOnNext(LineChartDataVO response) {
                dismissProgressDialog();
                // Only a non-empty list replaces the chart, so the previous data stays on screen
                // when there is nothing more to show.
                if (null != response && !Utils.isListEmpty(response.getWeightDtoList())) {
                    weightDtoList.clear();
                    weightDtoList.addAll(response.getWeightDtoList());
                    getLeftLcData = false;
                    getRightLcData = false;
                    targetWeight = response.getTargetWeight();
                    initWeight = response.getInitWeight();
                    currentWeight = response.getCurrentWeight();

                    initLineChart(weightDtoList);
                } else {
                    ToastUtil.show("无更多数据");
                    // Same page rollback as in the error path.
                    if (getLeftLcData) {
                        linePageNo--;
                        getLeftLcData = false;
                    } else if (getRightLcData) {
                        linePageNo++;
                        getRightLcData = false;
                    }

                }
            }
        }));

    }

    /**
     * Rebuilds the chart from one page of records in this order: graph parameters, list order,
     * size, points, trend header, listeners, then the delayed first scroll.
     */
    public void initLineChart(List<LineChartModel> response) {
        if (tabType == 0) {
            // SHOW_NUM is how many points fit on screen: 8 on the day tab and 50 on the trend tab.
            // initParam runs after it is set.
            WeightGraphView.SHOW_NUM = 8;
            weightGraph.initParam();
        } else if (tabType == 1) {
            WeightGraphView.SHOW_NUM = 50;
            weightGraph.initParam();
        }
        // Reverses the caller's list in place. When called from the response handler this is
        // weightDtoList itself, so from here on weightDtoList, weightGraphItems and the graph's
        // points share one index order, which snapping, clicks and updateBottomWeightViewByDate(i)
        // rely on. The trend header below reads the flipped order.
        Collections.reverse(response);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: a 1080 px wide screen on the day tab gives 1080 / 8 = 135 px per slot.
        width = dm.widthPixels / WeightGraphView.SHOW_NUM;
        screenWidth = applicationEx.getWidthPixels();
        // An empty list still counts as one point, so the graph keeps a non-zero width.
        lineChartCount = response.size() == 0 ? 1 : response.size();
        // The graph is measured and laid out directly at spacingOfX per point plus margins, so the
        // scroll view's content width follows the data count. Example: 30 points give 30 *
        // spacingOfX plus the left and right margins.
        weightGraph.measure(
                (int) (weightGraph.spacingOfX * lineChartCount + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight),
                (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));
        weightGraph.layout(
                0,
                0,
                (int) (weightGraph.spacingOfX * lineChartCount + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight),
                (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));

        // Edge hint labels are reset. mLastMonthLcTv stays hidden until the delayed task below
        // shows it.
        mPreMonthLcTv.setText(null);
        mLastMonthLcTv.setText("松开查看更多");
        mLastMonthLcTv.setVisibility(View.INVISIBLE);

        weightGraphItems.clear();
        for (int i = 0; i < response.size(); i++) {

            LineChartModel weightDto = response.get(i);

            // A missing weight becomes 0.0 so Double.valueOf gets a number. Non-numeric text still
            // throws NumberFormatException.
            String string = "0.0";
            if (!StringUtils.isEmpty(weightDto.getWeight())) {
                string = weightDto.getWeight();
            }

            WeightGraphItem weightGraphItem = new WeightGraphItem(weightDto.getDate(), Double.valueOf(string), weightDto.getHasRecord());
            weightGraphItems.add(weightGraphItem);
        }
        weightGraph.setData(weightGraphItems);
        // The trend header reads the extremes that setData has just found in this data.
        if (tabType == 1 && response != null && response.size() > 0) {

            if (weightGraph.maxEnergy != null && weightGraph.minEnergy != null) {
                mTrendLayout.setVisibility(View.VISIBLE);

                // The list is reversed by now: the server's first entry is the last.
                String date1 = DateUtils.formatDateString(response.get(response.size() - 1).getDate(), "yyyy年MM月dd日");
                String date2 = DateUtils.formatDateString(response.get(0).getDate(), "yyyy年MM月dd日");

                mMaxWeightTexView.setText(String.format("%.1f", weightGraph.maxEnergy.weight) + " 公斤");
                mMinWeightTexView.setText(String.format("%.1f", weightGraph.minEnergy.weight) + " 公斤");

                // These cuts need date strings of at least 16 characters; shorter ones throw
                // StringIndexOutOfBoundsException.
                mMaxWeightDateTexView.setText(weightGraph.maxEnergy.date.substring(5, 10) +
                        " " + weightGraph.maxEnergy.date.substring(11, 16));
                mMinWeightDateTexView.setText(weightGraph.minEnergy.date.substring(5, 10) +
                        " " + weightGraph.minEnergy.date.substring(11, 16));

                // The range runs from the reversed list's first date to its last, the same
                // left-to-right order as the chart.
                mTipsTexView.setText(date2 + " — " + date1);

            } else {
                mTrendLayout.setVisibility(View.GONE);
            }

        }


        // Each call of initLineChart installs a new scroll listener and touch listener, replacing
        // those from earlier loads. Only onScrollStoped acts.
        lineChartGraphLayout.setOnScrollStopListner(new LineChartHorizontalScrollView.OnScrollStopListner() {
            @Override
            public void onScrollToLeftEdge() {

            }

            @Override
            public void onScrollToRightEdge() {

            }

            @Override
            public void onScrollToMiddle() {

            }

            @Override
            public void onScrollStoped() {

                if (tabType == weightGraph.TYPE_DAY) {
                    if (Utils.isListEmpty(weightDtoList)) {
                        return;
                    }
                    // 停止滚动后，吸附到屏幕中点附近的数据点
                    int target = lineChartGraphLayout.getScrollX() + screenWidth / 2;
                    // Every point within 100 px of the screen's centre is applied in turn, so the
                    // last match in the loop stays selected. Example: scrollX 1000 on a 1080 px
                    // screen gives target 1540, which matches points with x from 1441 to 1639.
                    for (int i = 0; i < weightGraph.points.size(); i++) {
                        if ((target > weightGraph.points.get(i).x - 100)
                                && (target < weightGraph.points.get(i).x + 100)) {

                            // Point index i is used directly on weightDtoList, which relies on
                            // both having the same order and size.
                            if (weightDtoList.get(i) != null && weightDtoList.get(i).getDate() != null) {

                                lineChartGraphLayout.smoothScrollTo(width * i, 0);

                                weightGraph.setCurrentIndex(i);
                                weightGraph.postInvalidate();

                                updateBottomWeightViewByDate(i);
                            }
                        }
                    }
                }

            }
        });

        // Returns false so the scroll view still receives every event and scrolls. The listener
        // only arms the load flags and acts on them when the finger lifts.
        lineChartGraphLayout.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // At the left edge, a drag more than 200 px right of weightGraph.viewX arms a
                    // left load, a drag more than 200 px left of it arms a right load, and
                    // anything shorter disarms both.
                    if (v.getScrollX() == 0) {
                        mPreMonthLcTv.setText(null);
                        float x2 = event.getX() - weightGraph.viewX;

                        if (x2 > 200) {
                            getLeftLcData = true;
                        } else if ((weightGraph.viewX - event.getX()) > 200) {
                            getLeftLcData = false;
                            getRightLcData = true;
                        } else {
                            getLeftLcData = false;
                            getRightLcData = false;
                        }
                    } else if (lineChartGraphLayout.getChildAt(0).getMeasuredWidth() <= (v.getScrollX() + v.getWidth())) {
                        mLastMonthLcTv.setText(null);

                        if (((weightGraph.viewX - event.getX()) > 30)) {
                            getRightLcData = true;
                        } else {
                            getRightLcData = false;
                        }
                    } else {
                        getLeftLcData = false;
                        getRightLcData = false;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    lineChartGraphLayout.startScrollerTask();
                    weightGraph.viewX = 0;

                    // A left pull asks for the next page number and a right pull for the previous
                    // one. At page 0, a right pull only clamps linePageNo and does not reload.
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
                default:
                    break;
            }
            return false;

        });


        // The thread only posts to the main looper. After 300 ms the right-edge label is shown,
        // and 200 ms later the chart scrolls to its start. Example: on the day tab with 30 points
        // and 135 px slots, it scrolls to 135 * 26 = 3510 and shows index 29 in the bottom panel.
        new Thread(() -> {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                mLastMonthLcTv.setText(null);
                mLastMonthLcTv.setVisibility(View.VISIBLE);
                Handler handler1 = new Handler(Looper.getMainLooper());
                handler1.postDelayed(() -> {
                    if (tabType == weightGraph.TYPE_DAY) {
                        // Fewer than 5 points scroll to the end, 5 to 7 points to the middle, and
                        // more to 4 slots before the end.
                        if (lineChartCount < 5) {
                            lineChartGraphLayout.smoothScrollTo(width * lineChartCount, 0);
                        } else if (lineChartCount >= 5 && lineChartCount < 8) {
                            lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                        } else {
                            lineChartGraphLayout.smoothScrollTo(width * (lineChartCount - 4), 0);
                        }

                        weightGraph.postInvalidate();
                        updateBottomWeightViewByDate(lineChartCount - 1);
                    } else if (tabType == weightGraph.TYPE_TREND) {
                        // The trend tab scrolls to the middle slot and leaves the bottom panel
                        // untouched.
                        lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                        weightGraph.postInvalidate();
                        lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                    }
                }, 200);
            }, 300);
        }).start();

    }

    /**
     * Fills the bottom panel and the tips line from weightDtoList at index. It does nothing when
     * the list is empty.
     */
    private void updateBottomWeightViewByDate(int index) {
        if (weightDtoList == null || weightDtoList.size() == 0) {
            return;
        }

        // Requires index to be within weightDtoList. An empty weight is shown as 0.0, as in the
        // chart build; non-numeric text still makes Double.valueOf throw NumberFormatException.
        mBottomWeightTitleTextView.setText(DateUtils.formatDateString(weightDtoList.get(index).getDate(), "MM月dd日") + "体重记录");

        double weight = StringUtils.isEmpty(weightDtoList.get(index).getWeight()) ? 0.0 : Double.valueOf(weightDtoList.get(index).getWeight());
        // mTipsTexView is shared with the trend header's date range, so selecting a point replaces
        // that range with this record.
        mTipsTexView.setText(DateUtils.formatDateString(weightDtoList.get(index).getDate(), "yyyy年MM月dd日") + "记录体重：" +
                String.format("%.1f", weight) + " kg");

        // The last chart index gets the latest-weight label, and any other index gets the history
        // label.
        if (index == weightGraphItems.size() - 1) {
            mBottomWeightNameTextView.setText("最新体重");
        } else {
            mBottomWeightNameTextView.setText("历史体重");
        }


        // The time is cut from characters 10 to 16 only when the date has at least 16 characters;
        // otherwise the previous text stays.
        if (!StringUtils.isEmpty(weightDtoList.get(index).getDate()) && weightDtoList.get(index).getDate().length() >= 16) {
            mBottomWeightTimeTextView.setText(weightDtoList.get(index).getDate().substring(10, 16));
        }

        mBottomWeightTextView.setText(String.format("%.1f", weight) + " kg");

    }

    /**
     * Dispatches by view id. A chart tap uses weightGraph.viewX as the tap position. The record
     * button opens BodyWeightRecordActivity with the last loaded current weight.
     */
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.weight_graph:
                lineChartClick(weightGraph.viewX);
                break;
            case R.id.weight_trend_record_button:
                BodyWeightRecordActivity.launchActivity(this, currentWeight);
                break;
            default:
                break;
        }
    }

    /**
     * Same selection as the scroll snap, but with a 50 px tolerance around each point's x. Every
     * match is applied in turn.
     */
    public void lineChartClick(float x) {
        for (int i = 0; i < weightGraph.points.size(); i++) {

            if ((x > weightGraph.points.get(i).x - 50) && (x < weightGraph.points.get(i).x + 50)) {

                lineChartGraphLayout.smoothScrollTo(width * i, 0);

                weightGraph.setCurrentIndex(i);
                weightGraph.postInvalidate();

                updateBottomWeightViewByDate(i);

            }
        }
    }

    /**
     * A true Boolean posted under this tag opens WeightRecordActivity with 0 and the three weights
     * from the last load. A false value is ignored.
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_RECORD_CURRENT_WEIGHT)
    public void jumpRecordWeight(boolean isRefresh, String message) {
        if (isRefresh) {
            WeightRecordActivity.launchActivity(this, 0,
                    currentWeight, initWeight, targetWeight
            );
        }
    }


    /**
     * A true Boolean posted under this tag reloads the current page of the current tab.
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_WEIGHT_DATA)
    public void refresWeight(boolean isRefresh, String message) {
        if (isRefresh) {
            getLineChart();
        }
    }


}
