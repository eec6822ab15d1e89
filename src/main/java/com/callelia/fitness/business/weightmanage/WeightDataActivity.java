/*
 * Shows the user's weight data: a header bar placing current weight between the starting and
 * target weights, and a horizontally scrolling line chart of weight records. Chart data is fetched
 * page by page from ThinService into weightDtoList, and initLineChart rebuilds the chart from it.
 * The two tabs switch between a day view and a trend view. Dragging past the chart's left or right
 * edge and releasing moves linePageNo and fetches again. Weight edits return through
 * onActivityResult, and an RxBus event can also trigger a refetch.
 */
package com.callelia.fitness.business.weightmanage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.PlanGeneratingActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphItem;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;
import com.callelia.fitness.business.weightmanage.linechart.vo.LineChartDataVO;
import com.callelia.fitness.business.weightmanage.linechart.vo.LineChartModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class WeightDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * RxBus tag that refresWeight listens on; posting true with this tag refetches the current
     * chart page.
     */
    public static final String RXBUS_REFRESH_WEIGHT_DATA = "RXBUS_REFRESH_WEIGHT_DATA";

    /**
     * 起始体重
     */
    private double initWeight;
    /**
     * 目标体重
     */
    private double targetWeight;
    /**
     * 当前体重
     */
    private double currentWeight;
    /**
     * 体重曲线图
     */
    @BindView(R.id.weight_graph)
    WeightGraphView weightGraph;
    @BindView(R.id.title_right_text)
    TextView mTitleRightTv;
    @BindView(R.id.title_page_name)
    TextView mTitlePageTv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * 周月曲线图滚动条
     */
    @BindView(R.id.weight_graph_layout)
    LineChartHorizontalScrollView lineChartGraphLayout;
    /**
     * Current user, read from applicationEx once in init.
     */
    UserModel userModel;
    /**
     * 上月 | 上上月
     */
    @BindView(R.id.last_month_linechart_tv)
    TextView mLastMonthLcTv;
    /**
     * 上上月
     */
    @BindView(R.id.pre_month_linechart_tv)
    TextView mPreMonthLcTv;

    @BindView(R.id.year_tips_view)
    TextView mYearTipsView;
    /**
     * Chart items rebuilt on every initLineChart call from the latest fetched page; cleared first
     * so pages never accumulate.
     */
    private ArrayList<WeightGraphItem> weightGraphItems = new ArrayList<WeightGraphItem>();
    /**
     * Page index sent to getWeightCurveDay. Releasing a drag past the left edge increments it and
     * past the right edge decrements it, never below 0; a failed or empty fetch undoes the change.
     */
    private int linePageNo = 0;//分页参数，默认0
    private int linePageSize = 49;//分页每页显示数量
    /**
     * Number of chart points in the last initLineChart call, at least 1; the starting 90 is
     * replaced on the first successful fetch.
     */
    public static int lineChartCount = 90;
    /**
     * Last non-empty page from the server. initLineChart reverses it in place, so index i matches
     * chart item i when onScrollStoped looks up a date.
     */
    public ArrayList<LineChartModel> weightDtoList = new ArrayList<LineChartModel>();
    /**
     * Set from applicationEx in initLineChart; header layout and the scroll-centre check both read
     * it, so both use 0 before the first chart build.
     */
    private int screenWidth;//屏幕宽度:像素
    @Inject
    ThinService thinService;
    /**
     * Direction of the page change being requested; set while dragging past an edge, acted on at
     * ACTION_UP, and cleared or rolled back when the fetch returns.
     */
    private boolean getLeftLcData = false;
    private boolean getRightLcData = false;

    /**
     * Pixel width of one visible chart slot (display width / SHOW_NUM), used to compute the
     * initial scroll offset.
     */
    private int width;
    private static final int REQUEST_FOR_RESULT_TODAY_WEIGHT = 0;
    private static final int REQUEST_FOR_RESULT_TARGET_WEIGHT = 1;

    @BindView(R.id.tabs_layout)
    SegmentTabLayout tabsLayout;
    private String[] mTitles = {"按天查看", "体重趋势"};
    /**
     * 0 is the day tab and 1 the trend tab, mirrored into weightGraph.tabType so the view draws
     * the same mode.
     */
    private int tabType = 0;

    @BindView(R.id.current_weight_layout)
    LinearLayout mCurrentWeightLayout;
    @BindView(R.id.current_weight_textview)
    TextView mCurrentWeightTextView;
    @BindView(R.id.current_weight_line_view)
    LinearLayout mCurrentWeightLineView;
    @BindView(R.id.init_weight_textview)
    TextView mInitWeightTextView;
    @BindView(R.id.target_weight_textview)
    TextView mTargetWeightTextView;
    @BindView(R.id.weight_color_progress_view)
    View mWeightProgressView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Injection must run before getLineChart, which uses thinService; the RxBus registration
        // here is undone in onDestroy.
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        mTitlePageTv.setText("体重数据");
        findViewById(R.id.weight_data_title_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.weight_reset_btn).setVisibility(View.VISIBLE);
        mTitleRightTv.setText("记录体重");
        userModel = applicationEx.getCurrentUser();
        // LineChart取数据开关
        ApplicationEx.getLeftLcData = true;
        ApplicationEx.getRightLcData = false;

        tabsLayout.setTabData(mTitles);
        setListener();
        // The first fetch runs at page 0 on the day tab.
        getLineChart();

    }

    /**
     * Switching tabs resets paging to page 0 and refetches, so each tab starts from the first
     * page.
     */
    private void setListener() {
        tabsLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 1) {
                    mYearTipsView.setVisibility(View.GONE);
                    AppAnalytics.sharedInstance().recordEvent("59f18b0943170e22741c3b57");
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus no longer calls refresWeight on a
        // finished activity.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Requests page linePageNo of linePageSize points. Callbacks skip all UI work once the
     * activity is destroyed.
     */
    private void getLineChart() {
        showProgressDialog();
        mRxManager.add(thinService.getWeightCurveDay(applicationEx.getServerId(), linePageNo, linePageSize).subscribe(new ResponseSubscriber<LineChartDataVO>() {
            @Override
            public void responseOnError(String message) {
                // Undoes the page step taken at ACTION_UP, so the next drag starts again from the
                // page still on screen.
                if (!isDestroy()) {
                    dismissProgressDialog();
                    ToastUtil.show(message);
                    // 取值失败，恢复页号
                    if (getLeftLcData) {
                        --linePageNo;
                        getLeftLcData = false;
                    } else if (getRightLcData) {
                        ++linePageNo;
                        getRightLcData = false;
                    }
                }
            }

            @Override
            public void responseOnNext(LineChartDataVO data) {
                if (!isDestroy()) {
                    dismissProgressDialog();

                    // Only a non-empty list replaces the chart and header values. An empty page
                    // keeps the old chart and rolls linePageNo back the same way as an error.
                    if (data != null && !Utils.isListEmpty(data.getWeightDtoList())) {
                        weightDtoList.clear();
                        weightDtoList.addAll(data.getWeightDtoList());
                        getLeftLcData = false;
                        getRightLcData = false;
                        targetWeight = data.getTargetWeight();
                        initWeight = data.getInitWeight();
                        currentWeight = data.getCurrentWeight();

                        initLineChart(weightDtoList);
                    } else {
                        ToastUtil.show("无更多数据");
                        if (getLeftLcData) {
                            --linePageNo;
                            getLeftLcData = false;
                        } else if (getRightLcData) {
                            ++linePageNo;
                            getRightLcData = false;
                        }
                    }
                }
            }
        }));
    }

    /**
     * Weights show with one decimal. The bar spans screenWidth minus 100dp and is filled in
     * proportion to how far current weight has moved from initial toward target.
     */
    private void updateHeaderWeightView() {
        mInitWeightTextView.setText(String.format("%.1f", initWeight));
        mTargetWeightTextView.setText(String.format("%.1f", targetWeight));
        mCurrentWeightTextView.setText(String.format("%.1f", currentWeight));

        // 当前值高于起始值或低于目标值时，不显示当前值。
        if (currentWeight < initWeight && currentWeight > targetWeight) {
            mCurrentWeightLineView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Example: screenWidth 1080, density 3 (100dp=300, 15dp=45), init 80, target 60,
            // current 70. The fraction is (80-70)/(80-60)=0.5, so leftMargin = 0.5*780+45 = 435.
            params.leftMargin = (int) ((initWeight-currentWeight)*(screenWidth-UIUtils.dip2px(WeightDataActivity.this,100))/(initWeight-targetWeight)+UIUtils.dip2px(WeightDataActivity.this,15));
            mCurrentWeightLayout.setLayoutParams(params);
            // Same example: bar width = 780*0.5 - 2dp (6px) = 384, so the fill ends just before
            // the marker.
            mWeightProgressView.getLayoutParams().width = (int) ((screenWidth-UIUtils.dip2px(WeightDataActivity.this,100))*(initWeight-currentWeight)/(initWeight-targetWeight) - UIUtils.dip2px(WeightDataActivity.this,2));
        } else {
            // Outside the open range (target, init) the marker line is hidden and the layout
            // stretches full width with no offset.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            mCurrentWeightLayout.setLayoutParams(params);
            mCurrentWeightLineView.setVisibility(View.INVISIBLE);
            // Below target the bar is full (780 in the example); at or above initial, or exactly
            // at target, it is empty.
            if (currentWeight < targetWeight) {
                mWeightProgressView.getLayoutParams().width = screenWidth-UIUtils.dip2px(this,100);
            } else {
                mWeightProgressView.getLayoutParams().width = 0;
            }

        }
    }

    /**
     * 初始化曲线图显示
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initLineChart(List<LineChartModel> dataCenterModelList) {
        if (tabType == 0) {
            WeightGraphView.SHOW_NUM = 8;
            weightGraph.initParam();
        } else if (tabType == 1) {
            WeightGraphView.SHOW_NUM = 50;
            weightGraph.initParam();
        }


        //倒序
        Collections.reverse(dataCenterModelList);

        // The list was just reversed in place, and because callers pass weightDtoList it is
        // reversed too. Example: 1080px wide, day tab SHOW_NUM 8, gives width 135.
        width = getResources().getDisplayMetrics().widthPixels / WeightGraphView.SHOW_NUM;
        screenWidth = applicationEx.getWidthPixels();

        updateHeaderWeightView();

        // An empty list still sizes the chart to one slot so measure and layout get a positive
        // width.
        lineChartCount = dataCenterModelList.size();
        // 设置最小一个item
        if (lineChartCount == 0) {
            lineChartCount = 1;
        }

        // The chart is measured and laid out by hand to count*spacingOfX plus both margins, which
        // gives the scroll view its scrollable content width.
        weightGraph.measure((int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight), (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));
        weightGraph.layout(0, 0, (int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight), (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));

        // Edge labels are reset; the right label stays invisible until the delayed task below
        // shows it.
        mPreMonthLcTv.setText(null);
        mLastMonthLcTv.setText("松开查看更多");
        mLastMonthLcTv.setVisibility(View.INVISIBLE);

        weightGraphItems.clear();
        for (int i = 0; i < dataCenterModelList.size(); i++) {
            LineChartModel model = dataCenterModelList.get(i);
            // A record with no weight string is plotted as 0.0 instead of failing in
            // Double.valueOf.
            String weight = "0.0";
            if (!StringUtils.isEmpty(model.getWeight())) {
                weight = model.getWeight();
            }
            // Only the first 10 characters of the date are kept, so every date must be at least
            // that long.
            weightGraphItems.add(new WeightGraphItem(model.getDate().substring(0, 10), Double.valueOf(weight), model.getHasRecord()));
        }

        weightGraph.setData(weightGraphItems);

        lineChartGraphLayout.setOnScrollStopListner(new LineChartHorizontalScrollView.OnScrollStopListner() {

            @Override
            public void onScrollToRightEdge() {

            }

            @Override
            public void onScrollToMiddle() {

            }

            @Override
            public void onScrollToLeftEdge() {

            }

            @Override
            public void onScrollStoped() {
                // When scrolling stops on the day tab, each point within 100px of the viewport
                // centre shows its year. The year is the first four characters of the matching
                // weightDtoList date, parsed as an int.
                if (!isDestroy()) {
                    mYearTipsView.setVisibility(View.GONE);
                    if (tabType == weightGraph.TYPE_DAY && !Utils.isListEmpty(weightDtoList)) {
                        // Scroll offset plus half the screen width is the content x under the
                        // screen centre, compared against the point x values.
                        int currentX = lineChartGraphLayout.getScrollX() + screenWidth/2;
                        for (int i = 0; i < weightGraph.points.size(); i++) {
                            if (currentX > weightGraph.points.get(i).x - 100 && (currentX < weightGraph.points.get(i).x + 100)) {
                                if (weightDtoList.get(i) != null && weightDtoList.get(i).getDate() != null) {
                                    String date = weightDtoList.get(i).getDate();
                                    mYearTipsView.setText(""+Integer.valueOf(date.substring(0,4)));
                                    mYearTipsView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }

            }
        });

        // Touches are only watched, never consumed (false is returned), so the scroll view still
        // scrolls normally.
        lineChartGraphLayout.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // 拉动左边
                    if (lineChartGraphLayout.getScrollX() == 0) {
                        // Only at scrollX 0 can a drag request another page on the left. Finger x
                        // is compared with weightGraph.viewX, and a 200px difference either way
                        // picks the direction.
                        mPreMonthLcTv.setText(null);
                        // 显示加载标志
                        if ((motionEvent.getX() - weightGraph.viewX) > 200) {
                            getLeftLcData = true;
                        } else if ((weightGraph.viewX - motionEvent.getX()) > 200) {
                            getLeftLcData = false;
                            getRightLcData = true;
                        } else {
                            // 当左右滑动较小时也要重置标志位，否则正反两方向快速交替滑动而不松手易出现故障。
                            getLeftLcData = false;
                            getRightLcData = false;
                        }
                    }
                    // 拉动右边
                    else if (lineChartGraphLayout.getChildAt(0)
                            .getMeasuredWidth() <= view
                            .getScrollX() + view.getWidth()) {
                        // At the right edge the content's right side is fully visible. A leftward
                        // drag over 30px asks for the page one lower.
                        mLastMonthLcTv.setText(null);
                        // 显示加载标志
                        if ((weightGraph.viewX - motionEvent.getX()) > 30) {
                            getRightLcData = true;
                        } else {
                            // 当左右滑动较小时也要重置标志位，否则正反两方向快速交替滑动而不松手易出现故障。
                            getRightLcData = false;
                        }
                    } else {
                        // 当左右滚动条可滚动时，仍要重置线图左右滑动范围控制标志位。
                        getLeftLcData = false;
                        getRightLcData = false;
                    }

                    break;

                case MotionEvent.ACTION_UP:
                    // viewX is zeroed so the next gesture measures its drag from scratch.
                    lineChartGraphLayout.startScrollerTask();
                    weightGraph.viewX = 0;
                    // A left pull moves to the next page index; a right pull moves to the previous
                    // one.
                    if (getLeftLcData) {
                        ++linePageNo;
                        getLineChart();
                    } else if (getRightLcData) {
                        --linePageNo;
                        // Page 0 has no previous page, so the index is clamped and nothing is
                        // fetched.
                        if (linePageNo < 0) {
                            linePageNo = 0;
                            getRightLcData = false;
                        } else {
                            getLineChart();
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        });

        // 进入页面默认显示最右侧刻度
        new Thread(() -> {
            // Both steps are posted to the main looper: the right label appears after 300ms and
            // scrolling starts 200ms later, so it runs after the hand-made layout above.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                mLastMonthLcTv.setText(null);
                mLastMonthLcTv.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (tabType == weightGraph.TYPE_DAY) {
                        // Day tab example: 49 points, width 135 → count ≥ 8, so it scrolls to
                        // 135*(49-4) = 6075. With 6 points it uses count/2 = 3 → 405; with 3
                        // points, 3*135 = 405.
                        if (lineChartCount < 5) {
                            lineChartGraphLayout.smoothScrollTo(width * lineChartCount, 0);
                        } else if (lineChartCount >= 5 && lineChartCount < 8) {
                            lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                        } else {
                            lineChartGraphLayout.smoothScrollTo(width * (lineChartCount - 4), 0);
                        }
                        weightGraph.postInvalidate();
                    } else if (tabType == weightGraph.TYPE_TREND) {
                        // The trend tab always starts near the middle: 49 points → 24 slots →
                        // 24*width.
                        lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                        weightGraph.postInvalidate();
                        lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                    }

                    // The outer vertical scroll view is moved 100px down once the chart is placed.
                    scrollView.scrollTo(0, 100);
                }, 200);
            }, 300);
        }).start();
    }

    @Override
    @OnClick({R.id.title_left, R.id.title_right_text, R.id.weight_reset_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right_text:
                // 点击记录体重
                AppAnalytics.sharedInstance().recordEvent("59f18b0843170e22741c3b51");
                // Opens the recorder for today's weight with all three current values; the result
                // arrives as REQUEST_FOR_RESULT_TODAY_WEIGHT.
                WeightRecordActivity.launchActivityForResult(this, REQUEST_FOR_RESULT_TODAY_WEIGHT, WeightRecordActivity.WEIGHT_TYPE_CURRENT, currentWeight, initWeight, targetWeight);

                break;
            case R.id.weight_reset_btn:
                //重置目标体重
                AppAnalytics.sharedInstance().recordEvent("59f18b0943170e22741c3b54");
                // Opens the same screen in edit mode for initial and target weight; the result
                // arrives as REQUEST_FOR_RESULT_TARGET_WEIGHT.
                WeightRecordActivity.launchActivityForResult(this, REQUEST_FOR_RESULT_TARGET_WEIGHT, WeightRecordActivity.WEIGHT_TYPE_EDIT, currentWeight,initWeight,targetWeight);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; the extras are cast straight to Double, so a result
        // that lacks them would fail here.
        switch (requestCode) {
            case REQUEST_FOR_RESULT_TODAY_WEIGHT:
                if (resultCode == RESULT_OK) {
                    // A new current weight updates the header at once, refetches the chart with
                    // the new record, and posts a refresh on another RxBus tag.
                    currentWeight = (Double) data.getSerializableExtra("currentWeight");
                    updateHeaderWeightView();
                    getLineChart();
                    RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                }
                break;

            case REQUEST_FOR_RESULT_TARGET_WEIGHT:
                if (resultCode == RESULT_OK) {
                    // New initial and target weights update the header without refetching the
                    // chart, then post the same refresh event.
                    initWeight = (Double) data.getSerializableExtra("initWeight");
                    targetWeight = (Double) data.getSerializableExtra("targetWeight");
                    updateHeaderWeightView();

                    RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                    // When the result sets "resetPaln", plan generation is opened next.
                    if(data.getBooleanExtra("resetPaln",false)) {
                        PlanGeneratingActivity.launchActivity(WeightDataActivity.this,false,true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_WEIGHT_DATA)
    public void refresWeight(boolean isRefresh, String tag) {
        // A false payload is ignored; only true refetches the page currently shown.
        if (isRefresh) {
            getLineChart();
        }
    }
}
