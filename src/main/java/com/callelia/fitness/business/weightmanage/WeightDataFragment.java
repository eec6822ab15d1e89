/*
 * Shows the user's weight data: a header with the initial, target and current weight and a
 * progress bar, and a scrollable weight chart that the two segment tabs switch between a per-day
 * view and a trend view. Each load goes through getLineChart, which asks ThinService for one page
 * of curve data. A non-empty reply replaces weightDtoList and the three weights and is passed to
 * initLineChart, which reverses the list, sizes and fills weightGraph, fills the trend summary,
 * sets the scroll and touch listeners and, after delayed posts, scrolls to a starting point.
 * Dragging past a chart edge sets getLeftLcData or getRightLcData; on release the page number
 * shifts and the next page is fetched, and an empty or failed reply shifts it back. RxBus
 * handlers, registered in init and unregistered in onDestroy, refresh the data, change weights,
 * open the record screen or share a capture of the page.
 */
package com.callelia.fitness.business.weightmanage;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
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
import com.callelia.fitness.business.weightmanage.vo.EditWeightVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyWeightRecordActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.DataCenterShareDialog;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.VerticalScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class WeightDataFragment extends BaseFragment implements View.OnClickListener {
    public static final String RXBUS_TODAY_WEIGHT = "RXBUS_TODAY_WEIGHT";
    public static final String RXBUS_REFRESH_WEIGHT_DATA = "RXBUS_REFRESH_WEIGHT_DATA";
    public static final String RXBUS_TARGET_WEIGHT = "RXBUS_TARGET_WEIGHT";
    public static final String RXBUS_RECORD_CURRENT_WEIGHT = "RXBUS_RECORD_CURRENT_WEIGHT";
    public static final String RXBUS_DATACENTER_SHARE_WEIGHT = "RXBUS_DATACENTER_SHARE_WEIGHT";

    /**
     * Static, so it is shared by every instance; initLineChart overwrites it with the size of each
     * loaded list, never below 1, and the delayed scroll reads it to choose the starting offset.
     */
    public static int lineChartCount = 90;

    @Inject
    ThinService thinService;

    @BindView(R.id.weight_record_btn)
    Button weight_record_btn;

    @BindView(R.id.tab_layout)
    SegmentTabLayout tabsLayout;

    @BindView(R.id.current_weight_layout)
    LinearLayout mCurrentWeightLayout;

    @BindView(R.id.current_weight_line_view)
    LinearLayout mCurrentWeightLineView;

    @BindView(R.id.weight_graph)
    WeightGraphView weightGraph;

    @BindView(R.id.current_weight_tv)
    TextView mCurrentWeightTextView;

    @BindView(R.id.init_weight_tv)
    TextView mInitWeightTextView;

    @BindView(R.id.target_weight_tv)
    TextView mTargetWeightTextView;

    @BindView(R.id.weight_main_layout)
    VerticalScrollView verticalScrollView;

    @BindView(R.id.trend_layout)
    LinearLayout mTrendLayout;

    @BindView(R.id.max_tv)
    TextView mMaxWeightTexView;

    @BindView(R.id.min_tv)
    TextView mMinWeightTexView;

    @BindView(R.id.max_date_tv)
    TextView mMaxWeightDateTexView;

    @BindView(R.id.min_date_tv)
    TextView mMinWeightDateTexView;

    @BindView(R.id.bottom_layout)
    LinearLayout mWeightBottomLayout;

    @BindView(R.id.lineChart_graph_layout)
    LineChartHorizontalScrollView lineChartGraphLayout;

    @BindView(R.id.pre_month_lc_tv)
    TextView mPreMonthLcTv;

    @BindView(R.id.last_month_lc_tv)
    TextView mLastMonthLcTv;

    @BindView(R.id.bottom_weight_title_tv)
    TextView mBottomWeightTitleTextView;

    @BindView(R.id.tips_tv)
    TextView mTipsTexView;

    @BindView(R.id.bottom_weight_name_tv)
    TextView mBottomWeightNameTextView;

    @BindView(R.id.bottom_weight_time_tv)
    TextView mBottomWeightTimeTextView;

    @BindView(R.id.bottom_weight_tv)
    TextView mBottomWeightTextView;

    @BindView(R.id.weight_progress_view)
    View mWeightProgressView;

    /**
     * Set from each non-empty server reply and by the RxBus weight handlers;
     * updateHeaderWeightView reads all three, and currentWeight is also handed to the record
     * screen.
     */
    private double targetWeight;
    private double initWeight;
    private double currentWeight;

    /**
     * Rebuilt by initLineChart in the same order as the reversed weightDtoList, so its last index
     * is the entry shown as the latest weight.
     */
    private ArrayList<WeightGraphItem> weightGraphItems = new ArrayList<WeightGraphItem>();

    /**
     * Pixels per chart slot: display width divided by WeightGraphView.SHOW_NUM. Scroll targets are
     * index * width, so with a 1080 px display and SHOW_NUM 8, index 3 scrolls to 405.
     */
    private int width;

    /**
     * 曲线图相关
     */
    private int linePageNo = 0;//查询曲线图分页
    /**
     * Set to 30 when the first tab is selected and to 49 for the second, and sent with linePageNo
     * on every request.
     */
    private int linePageSize = 30;//查询曲线图每页条目数量
    /**
     * Holds only the most recent non-empty page; initLineChart reverses it in place, and the
     * scroll and click handlers index it with the same i they use for weightGraph.points.
     */
    public ArrayList<LineChartModel> weightDtoList = new ArrayList<>();

    UserModel userModel;

    /**
     * Both flags are set while a drag is in progress and read on release; the reply callbacks
     * clear them, and when no data comes back they also undo the page shift the flag caused.
     */
    private boolean getLeftLcData = false;//从右至左滑动时加载下一月曲线图数据
    private boolean getRightLcData = false;//从左至右滑动时加载上一月曲线图数据
    private int screenWidth;
    private int tabType = 0;//0为按天查看，1为体重趋势

    private String[] mTitles = {"按天查看", "体重趋势"};

    public static WeightDataFragment newInstance() {
        return new WeightDataFragment();
    }

    @Override
    public void init() {
        // Must run before getLineChart below, which uses the injected thinService.
        getActivityComponent().inject(this);

        // Registration lets the @RxBusReact methods below receive events; onDestroy removes it.
        RxBus.getDefault().register(this);

        userModel = applicationEx.getCurrentUser();

        //设置可获取曲线图数据
        ApplicationEx.getLeftLcData = true;
        ApplicationEx.getRightLcData = false;

        //设置数值字体
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        mCurrentWeightTextView.setTypeface(typeface);
        mInitWeightTextView.setTypeface(typeface);
        mTargetWeightTextView.setTypeface(typeface);

        tabsLayout.setTabData(mTitles);
        weight_record_btn.setVisibility(View.VISIBLE);
        setListener();
        // First request uses page 0 with page size 30 and the per-day tab.
        getLineChart();

        super.init();
    }

    private void setListener() {
        tabsLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab change starts again from page 0 with that tab's page size; for the
                // second tab mTrendLayout is not shown here but later in initLineChart, once the
                // chart has its highest and lowest points.
                if (position == 0) {
                    linePageSize = 30;
                    mTrendLayout.setVisibility(View.GONE);
                    mWeightBottomLayout.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    mWeightBottomLayout.setVisibility(View.GONE);
                    linePageSize = 49;
                }
                tabType = position;
                // Keeps the graph view's copy of the tab in step with this fragment's.
                weightGraph.tabType = tabType;
                linePageNo = 0;
                getLineChart();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_data;
    }


    /**
     * Shows the progress dialog and adds the request to mRxManager. Both callbacks return at once
     * if the fragment is destroyed, before dismissing the dialog.
     */
    private void getLineChart() {
        showProgressDialog();
        mRxManager.add(thinService.getWeightCurveDay(applicationEx.getServerId(), linePageNo, linePageSize)
                .subscribe(
                        new ResponseSubscriber<LineChartDataVO>() {
                            @Override
                            public void responseOnError(int status, String tip) {
                                if (isDestroy)
                                    return;
                                dismissProgressDialog();

                                //没有数据则恢复到获取曲线图前的状态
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
                                //应存在weight中心界面未释放而fragment已释放情况
                                if (isDestroy)
                                    return;
                                dismissProgressDialog();
                                // Only a reply with entries replaces the data; an empty reply
                                // keeps the previous chart and weights and just shows a toast.
                                if (response != null && !Utils.isListEmpty(response.getWeightDtoList())) {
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
                                    //没有数据则恢复到获取曲线图前的状态
                                    if (getLeftLcData) {
                                        linePageNo--;
                                        getLeftLcData = false;
                                    } else if (getRightLcData) {
                                        linePageNo++;
                                        getRightLcData = false;
                                    }
                                }
                            }
                        }
                ));
    }

    /**
     * The bar's track is screenWidth minus 100 dp; screenWidth is set in initLineChart, so it is 0
     * until the first chart is built. The marker is placed only when the current weight lies
     * strictly between target and init, which also makes initWeight - targetWeight positive in the
     * divisions.
     */
    private void updateHeaderWeightView() {
        mInitWeightTextView.setText(String.format("%.1f", initWeight));
        mTargetWeightTextView.setText(String.format("%.1f", targetWeight));
        mCurrentWeightTextView.setText(String.format("%.1f", currentWeight));

        if (currentWeight < initWeight && currentWeight > targetWeight) {
            mCurrentWeightLineView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Offset is the fraction of the way from init to target, times the track, plus 25 dp.
            // For init 80, target 60, current 70, screenWidth 1080 and a density where 100 dp is
            // 300 px and 25 dp is 75 px: 10 * 780 / 20 + 75 = 465.
            layoutParams.leftMargin = (int) ((initWeight - currentWeight) * (screenWidth - UIUtils.dip2px(getContext(), 100)) / (initWeight - targetWeight) + UIUtils.dip2px(getContext(), 25));
            mCurrentWeightLayout.setLayoutParams(layoutParams);

            //设置体重进度条宽度
            ViewGroup.LayoutParams params = mWeightProgressView.getLayoutParams();
            // Same fraction of the track less 2 dp; with the numbers above, 10 * 780 / 20 - 6 =
            // 384.
            params.width = (int) ((screenWidth - UIUtils.dip2px(getContext(), 100)) * (initWeight - currentWeight) / (initWeight - targetWeight) - UIUtils.dip2px(getContext(), 2));
        } else {
            // Outside that range the marker layout spans the full width with no offset and its
            // line view is hidden.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 0;
            mCurrentWeightLayout.setLayoutParams(layoutParams);
            mCurrentWeightLineView.setVisibility(View.INVISIBLE);

            //当前体重小于目标体重
            if (currentWeight < targetWeight) {
                ViewGroup.LayoutParams params = mWeightProgressView.getLayoutParams();
                params.width = screenWidth - UIUtils.dip2px(getContext(), 100);
            }//当前体重不小于目标体重
            else {
                ViewGroup.LayoutParams params = mWeightProgressView.getLayoutParams();
                params.width = 0;
            }

        }
    }

    /**
     * SHOW_NUM is a static on WeightGraphView and is set before initParam so the graph works from
     * the count for the current tab: 8 points per screen on the first tab, 50 on the second.
     */
    public void initLineChart(List<LineChartModel> weightDtoList) {
        //根据不同的Tab，设置一个页面可展示的数量
        if (tabType == 0) {
            WeightGraphView.SHOW_NUM = 8;
            weightGraph.initParam();
        } else if (tabType == 1) {
            WeightGraphView.SHOW_NUM = 50;
            weightGraph.initParam();

        }

        // Reverses the list in place; the caller passes the weightDtoList field, so from here on
        // index 0 is the server's last entry. The trend dates below are read in this order.
        Collections.reverse(weightDtoList);

        //根据该集合的大小来重绘体重曲线图
        width = getResources().getDisplayMetrics().widthPixels / WeightGraphView.SHOW_NUM;
        screenWidth = applicationEx.getWidthPixels();

        updateHeaderWeightView();

        lineChartCount = weightDtoList.size();

        // An empty list still reserves one slot, so the measured graph is at least one spacingOfX
        // plus its margins wide.
        if(lineChartCount == 0){
            lineChartCount = 1;
        }

        // Sizes the graph to one spacingOfX per point plus left and right margins, and to
        // mTotalHeight plus top and bottom margins, then lays it out at the origin, so the
        // horizontal scroll range grows with the number of points.
        weightGraph.measure((int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight), (int)
                (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));
        weightGraph.layout(0, 0, (int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight), (int)
                (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));

        // Clears the left edge label and hides the right one; the delayed post below shows the
        // right label again with empty text.
        mPreMonthLcTv.setText(null);
        mLastMonthLcTv.setText("松开查看更多");
        mLastMonthLcTv.setVisibility(View.INVISIBLE);

        weightGraphItems.clear();
        for (int i = 0; i < weightDtoList.size(); i++) {
            LineChartModel model = weightDtoList.get(i);
            // An empty weight is plotted as 0.0; Double.valueOf throws NumberFormatException on
            // text that is not a number.
            String weight = "0.0";
            if (!StringUtils.isEmpty(model.getWeight())) {
                weight = model.getWeight();
            }
            weightGraphItems.add(new WeightGraphItem(model.getDate(), Double.valueOf(weight), model.getHasRecord()));
        }
        weightGraph.setData(weightGraphItems);

        /**
         * 体重趋势最高、最低及最新最早体重日期: the extremes that setData has just found in this data
         */
        if (tabType == 1 && weightDtoList != null && weightDtoList.size() > 0) {
            // maxEnergy and minEnergy are read after setData; if either is null the summary is
            // hidden.
            if (weightGraph.maxEnergy != null && weightGraph.minEnergy != null) {
                mTrendLayout.setVisibility(View.VISIBLE);

                // The list is reversed by now: the server's first entry is the last; the tips
                // line shows end_date first.
                String start_date = weightDtoList.get(weightDtoList.size() - 1).getDate();
                start_date = DateUtils.formatDateString(start_date, "yyyy年MM月dd日");
                String end_date = weightDtoList.get(0).getDate();
                end_date = DateUtils.formatDateString(end_date, "yyyy年MM月dd日");

                mMaxWeightTexView.setText(String.format("%.1f", weightGraph.maxEnergy.weight) + " 公斤");
                mMinWeightTexView.setText(String.format("%.1f", weightGraph.minEnergy.weight) + " 公斤");
                mMaxWeightDateTexView.setText(monthDayTime(weightGraph.maxEnergy.date));
                mMinWeightDateTexView.setText(monthDayTime(weightGraph.minEnergy.date));

                mTipsTexView.setText(end_date + " — " + start_date);
            } else {
                mTrendLayout.setVisibility(View.GONE);
            }
        }



        // Set again on every initLineChart call, after the list has been reversed, so its indices
        // refer to the current data.
        lineChartGraphLayout.setOnScrollStopListner(new LineChartHorizontalScrollView.OnScrollStopListner() {
            @Override
            public void onScrollToMiddle() {

            }

            @Override
            public void onScrollToRightEdge() {

            }

            @Override
            public void onScrollToLeftEdge() {

            }

            @Override
            public void onScrollStoped() {
                if (isDestroy)
                    return;
                // Only on the first tab: takes the chart x at the screen centre and selects any
                // point within 100 px of it. For scrollX 400 and screenWidth 1080 the centre is
                // 940, so a point at x 900 matches.
                if (tabType == weightGraph.TYPE_DAY && !Utils.isListEmpty(WeightDataFragment.this.weightDtoList)) {
                    int position_now;

                    position_now = lineChartGraphLayout.getScrollX() + screenWidth / 2;

                    //选中屏幕中央附近的点
                    for (int i = 0; i < weightGraph.points.size(); i++) {
                        if (position_now > (weightGraph.points.get(i).x - 100) && position_now < (weightGraph.points.get(i).x + 100)
                                && WeightDataFragment.this.weightDtoList.get(i) != null && WeightDataFragment.this.weightDtoList.get(i).getDate() != null) {
                            // Every matching point is applied in turn, so if two lie within the
                            // window the later one ends up selected.
                            lineChartGraphLayout.smoothScrollTo(i * width, 0);
                            weightGraph.setCurrentIndex(i);
                            weightGraph.postInvalidate();
                            updateBottomWeightViewByDate(i);
                        }
                    }
                }
            }
        });
        // Returns false in every case so the scroll view still handles the touch and keeps
        // scrolling.
        lineChartGraphLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    /**
                     * 滑动停止事件
                     */
                    lineChartGraphLayout.startScrollerTask();

                    //点x坐标置回0
                    weightGraph.viewX = 0;
                    //触发上一月或下一月获取事件，且做相应处理
                    if (getLeftLcData) {
                        // A left pull asks for the next page number and a right pull for the
                        // previous one; at page 0 a right pull is dropped, its flag cleared and no
                        // request sent.
                        linePageNo++;
                        getLineChart();
                    } else if (getRightLcData) {
                        linePageNo--;
                        if (linePageNo < 0) {
                            linePageNo = 0;
                            getRightLcData = false;
                            return false;
                        }
                        getLineChart();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // At the left edge, a finger more than 200 px right of viewX marks a left pull
                    // and more than 200 px left of it marks a right pull; smaller moves clear both
                    // flags.
                    if (v.getScrollX() == 0) {
                        mPreMonthLcTv.setText(null);
                        if (event.getX() - weightGraph.viewX > 200) {
                            getLeftLcData = true;
                        } else if (weightGraph.viewX - event.getX() > 200) {
                            getLeftLcData = false;
                            getRightLcData = true;
                        } else {
                            getLeftLcData = false;
                            getRightLcData = false;
                        }

                    } else if (lineChartGraphLayout.getChildAt(0).getMeasuredWidth() <= v.getScrollX() + v.getWidth()) {
                        mLastMonthLcTv.setText(null);
                        if (weightGraph.viewX - event.getX() > 30) {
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
            return false;
        });
        // The thread only schedules work on the main looper: after 300 ms the right label is
        // shown, and 200 ms later the chart scrolls to its starting place. Both steps return if
        // the view has been destroyed by then.
        new Thread(() -> {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (isDestroyView) {
                    return;
                }
                mLastMonthLcTv.setText(null);
                mLastMonthLcTv.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (isDestroyView) {
                        return;
                    }
                    if (tabType == weightGraph.TYPE_DAY) {
                        // Starting scroll on the first tab: fewer than 5 points scrolls to count *
                        // width, 5 to 7 points to half the count (6 gives 3 * width), otherwise to
                        // count - 4 (20 gives 16 * width). The last entry is then shown in the
                        // bottom panel.
                        if (lineChartCount < 5) {
                            lineChartGraphLayout.smoothScrollTo(lineChartCount * width, 0);
                        } else if (lineChartCount >= 5 && lineChartCount < 8) {
                            lineChartGraphLayout.smoothScrollTo((lineChartCount / 2) * width, 0);
                        } else {
                            lineChartGraphLayout.smoothScrollTo((lineChartCount - 4) * width, 0);
                        }
                        weightGraph.postInvalidate();
                        updateBottomWeightViewByDate(lineChartCount - 1);
                    } else if (tabType == weightGraph.TYPE_TREND) {
                        // Trend tab centres the scroll on the middle slot; 49 points scroll to 24
                        // * width.
                        lineChartGraphLayout.smoothScrollTo((lineChartCount / 2) * width, 0);
                        weightGraph.postInvalidate();
                        lineChartGraphLayout.smoothScrollTo((lineChartCount / 2) * width, 0);
                    }


                }, 200);

            }, 300);
        }).start();
    }

    /**
     * 按天查看：根据日期更新体重TextView
     */
    private void updateBottomWeightViewByDate(int index) {
        // Returns early on an empty list, which covers the delayed call with index 0 when no data
        // was loaded.
        if (weightDtoList == null || weightDtoList.size() == 0) {
            return;
        }

        mBottomWeightTitleTextView.setText(DateUtils.formatDateString(weightDtoList.get(index).getDate(), "MM月dd日") + "体重记录");
        // An empty getWeight() falls back to 0.0, as at 366. Double.valueOf throws on
        // non-numeric strings.
        String weight = weightDtoList.get(index).getWeight();
        if (StringUtils.isEmpty(weight)) {
            weight = "0.0";
        }
        mTipsTexView.setText(DateUtils.formatDateString(weightDtoList.get(index).getDate(), "yyyy年MM月dd日") + "记录体重：" + String.format("%.1f", Double.valueOf(weight)) + " kg");

        // weightGraphItems has the same size as weightDtoList, so only the last index, the
        // server's first entry after the reverse, is labelled as the latest weight.
        if (index == weightGraphItems.size() - 1) {
            mBottomWeightNameTextView.setText("最新体重");
        } else {
            mBottomWeightNameTextView.setText("历史体重");
        }

        // For a date shaped like yyyy-MM-dd HH:mm:ss, characters 10 to 16 are the space and the
        // hour and minute; shorter dates leave the time text as it was.
        if (!StringUtils.isEmpty(weightDtoList.get(index).getDate()) && weightDtoList.get(index).getDate().length() >= 16) {
            mBottomWeightTimeTextView.setText(weightDtoList.get(index).getDate().substring(10, 16));
        }

        mBottomWeightTextView.setText(String.format("%.1f", Double.valueOf(weight)) + " kg");
    }

    @Override
    public void onClick(View v){
        int id = v.getId();
        // The record screen receives the current weight from the header.
        if(id == R.id.weight_record_btn){
            /**
             *体重记录更新
             */
            BodyWeightRecordActivity.launchActivity(getActivity(), currentWeight);
        }else if(id == R.id.weight_graph){
            /**
             * 图表点击事件
             */
            lineChartClick(weightGraph.viewX);
        }
    }

    /**
     * 曲线图点击事件
     */
    public void lineChartClick(float x1) {
        // Selects each point whose x is within 50 px of the given x, scrolls to its slot and
        // updates the bottom panel for it, in the same way as the scroll-stop handler but with a
        // narrower window.
        float position_now = x1;
        int i;
        for (i = 0; i < weightGraph.points.size(); i++) {
            if (position_now > (weightGraph.points.get(i).x - 50) && position_now < (weightGraph.points.get(i).x + 50)) {
                lineChartGraphLayout.smoothScrollTo(i * width, 0);
                weightGraph.setCurrentIndex(i);
                weightGraph.postInvalidate();

                /**
                 *根据时间更新TextView
                 */
                updateBottomWeightViewByDate(i);
            }
        }
    }

    /*
        分享体重图表
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_DATACENTER_SHARE_WEIGHT)
    public void shareWeightView(boolean isShare, String tag){
        // Hides the record button and tabs, waits 500 ms, captures verticalScrollView into the
        // share dialog, then shows both controls again whether the capture worked or not; a
        // failure only shows a toast.
        if(isShare){
            weight_record_btn.setVisibility(View.GONE);
            tabsLayout.setVisibility(View.GONE);
            new Handler(Looper.getMainLooper()).postDelayed(()->{
                try{
                    DataCenterShareDialog.create(QJShareUtils.printScrollView(verticalScrollView)).show(getChildFragmentManager(), "DataCenterShareDialog");
                }catch (Exception e){
                    ToastUtil.show("获取分享图片失败，请退出应用后重新进入分享");
                }
                weight_record_btn.setVisibility(View.VISIBLE);
                tabsLayout.setVisibility(View.VISIBLE);
            }, 500);
        }
    }



    /*
       跳转到体重记录页面
    */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_RECORD_CURRENT_WEIGHT)
    public void jumpRecordWeight(boolean show,String tag){
        // Same launch as the record button, with the current weight.
        if(show){
            BodyWeightRecordActivity.launchActivity(getActivity(), currentWeight);
        }
    }

    /**
     * 刷新页面
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_WEIGHT_DATA)
    public void refresWeight(boolean refresh,String tag){
        // Fetches again with the linePageNo and page size as they stand, so the current page and
        // tab are kept.
        if (refresh) {
            getLineChart();
        }
    }

    /*
        更新今日体重
     */
    @RxBusReact(clazz = Double.class, tag = RXBUS_TODAY_WEIGHT)
    public void updateCurrentWeight(double weight, String tag){
        // A weight of 0 is ignored. Otherwise the header changes at once, the chart is fetched
        // again, and a Boolean true is posted under the tag in the post call.
        if (weight != 0) {
            currentWeight = weight;
            updateHeaderWeightView();
            getLineChart();
            RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
        }
    }

    /**
     * 更新初始体重与目标体重
     */
    @RxBusReact(clazz = EditWeightVO.class, tag = RXBUS_TARGET_WEIGHT)
    public void updateInitAndTarWeight(EditWeightVO weightVO,String tag){
        // A null event is ignored. The new values reach only the header; the chart is not fetched,
        // and the next reply with data overwrites both weights from the server.
        if (weightVO != null) {
            initWeight = weightVO.getInitWeight();
            targetWeight = weightVO.getTargetWeight();

            updateHeaderWeightView();
            RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
            if (weightVO.isResetPaln()) {
                //重新生成方案
                PlanGeneratingActivity.launchActivity(getActivity(), false, true);

            }
        }
    }

    /**
     * Characters 5–10 and 11–16 of a date that holds at least 16 characters ("2026-01-02 08:30:00"
     * gives "01-02 08:30"); a shorter date is shown as it is.
     */
    private static String monthDayTime(String date) {
        return date.length() >= 16 ? date.substring(5, 10) + " " + date.substring(11, 16) : date;
    }
}
