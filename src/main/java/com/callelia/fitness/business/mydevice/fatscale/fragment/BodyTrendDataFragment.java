/*
 * Shows a horizontally scrollable line chart of one body measure's trend, with statistics above
 * it. init resolves the measure type, fills the labels and calls getLineChart, which fetches one
 * page of points from MyDeviceService and hands a non-empty result to initLineChart. initLineChart
 * builds the graph, attaches the scroll and touch listeners and schedules the initial scroll.
 * Dragging past either edge sets getLeftLcData or getRightLcData, and ACTION_UP moves pageNo and
 * reloads; getLineChart undoes that move when the request fails or returns nothing. Tapping a
 * point selects it and updates the text above.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendStatisticsDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphItem;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class BodyTrendDataFragment extends BaseFragment {

    /**
     * Set by getActivityComponent().inject(this) in init, which must happen before getLineChart
     * uses it.
     */
    @Inject MyDeviceService   myDeviceService;
    @BindView(R.id.body_trend_data_graph) WeightGraphView weightGraph;
    @BindView(R.id.body_trend_data_empty_layout) LinearLayout body_trend_data_empty_layout;
    /**
     * 线性图
     */
    @BindView(R.id.body_trend_data_graph_layout) LineChartHorizontalScrollView lineChartGraphLayout;
    /**
     * 线性图上月区间提示控件
     */
    @BindView(R.id.pre_year_lc_tv) TextView      mPreMonthLcTv;
    /**
     * 线性图本月区间提示控件
     */
    @BindView(R.id.last_year_lc_tv) TextView      mLastMonthLcTv;
    @BindView(R.id.body_trend_data_day_value_tv) TextView      body_trend_data_day_value_tv;
    @BindView(R.id.body_trend_data_max_name_tv) TextView      body_trend_data_max_name_tv;
    @BindView(R.id.body_trend_data_min_name_tv) TextView      body_trend_data_min_name_tv;
    @BindView(R.id.body_trend_data_change_value_tv) TextView      body_trend_data_change_value_tv;
    @BindView(R.id.body_trend_data_change_name_tv) TextView      body_trend_data_change_name_tv;
    @BindView(R.id.body_trend_data_max_value_tv) TextView      body_trend_data_max_value_tv;
    @BindView(R.id.body_trend_data_min_value_tv) TextView      body_trend_data_min_value_tv;
    @BindView(R.id.body_trend_data_value_tv) TextView      body_trend_data_value_tv;

    /**
     * Filled from the type's getTabType() in init and sent as the first argument of every
     * getBodyTrendData request.
     */
    private String                   tabType;
    private FatScaleDataTypeEnums mFatScaleDataTypeEnums;
    // 折线图:分页参数(页标)
    private int pageNo                    = 0;
    /**
     * Points requested per page; each successful page replaces the chart contents rather than
     * adding to them.
     */
    private int pageSize                  = 30;
    /**
     * 加载左边
     */
    private boolean              getLeftLcData         = false;
    /**
     * 加载右边
     */
    private boolean              getRightLcData = false;

    /**
     * Rebuilt from scratch on every initLineChart call, with one item per data point in the same
     * order as mLineChartList.
     */
    private ArrayList<WeightGraphItem> weightGraphItems =  new ArrayList<>();
    /**
     * 线性图当前数据集合
     */
    public ArrayList<BodyTrendDataDto> mLineChartList = new ArrayList<>();
    // 线性图总数据量
    public static int lineChartCount = 90;
    /**
     * 每个数据点的滑动宽度
     */
    private int width;
    private Typeface fontFace;
    // 线性图的滚动的宽度
    private int      screenWidth;

    /**
     * The type is kept both in the field and in the arguments under "type". When the system
     * recreates the fragment through its empty constructor, the field is null, and init reads the
     * type back from the arguments.
     */
    public static BodyTrendDataFragment newInstance(FatScaleDataTypeEnums type){
        BodyTrendDataFragment bodyTrendDataFragment = new BodyTrendDataFragment();
        bodyTrendDataFragment.mFatScaleDataTypeEnums = type;
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        bodyTrendDataFragment.setArguments(args);
        return bodyTrendDataFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_body_trend_data;
    }

    /**
     * Injection comes first because getLineChart, called at the end, uses myDeviceService. If no
     * type can be found, the method returns early, leaving the labels unset and loading nothing.
     */
    @Override
    public void init() {
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        body_trend_data_day_value_tv.setTypeface(fontFace);
        body_trend_data_change_value_tv.setTypeface(fontFace);
        body_trend_data_max_value_tv.setTypeface(fontFace);
        body_trend_data_min_value_tv.setTypeface(fontFace);

        if (mFatScaleDataTypeEnums == null && getArguments() != null){
            mFatScaleDataTypeEnums = (FatScaleDataTypeEnums) getArguments().getSerializable("type");
        }
        if (mFatScaleDataTypeEnums == null){
            return;
        }

        body_trend_data_change_name_tv.setText(mFatScaleDataTypeEnums.getName() + "变化量%");
        // Each type needs a string resource named after its code plus "_UNIT". getIdentifier
        // returns 0 when none exists, and getString(0) then throws Resources.NotFoundException.
        String key = mFatScaleDataTypeEnums.getCode() + "_UNIT";
        int strId = getResources().getIdentifier(key,"string", getActivity().getPackageName());
        String rel = getResources().getString(strId);
        // A non-empty unit u becomes "(u)", so the labels read 最高 or 最低, then the type name, then
        // "(u)"; an empty unit adds nothing.
        if (!StringUtils.isEmpty(rel)){
            rel = "(" + rel + ")";
        }
        body_trend_data_max_name_tv.setText("最高" + mFatScaleDataTypeEnums.getName() + rel);
        body_trend_data_min_name_tv.setText("最低" + mFatScaleDataTypeEnums.getName() + rel);
        tabType = mFatScaleDataTypeEnums.getTabType();
        //加载趋势数据
        getLineChart();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @OnClick({R.id.body_trend_data_graph})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.body_trend_data_graph:{
                lineChartClick(weightGraph.viewX);
                break;
            }
        }
    }

    /**
     * 线性图的点击
     *
     * @param x
     */
    public void lineChartClick(float x) {

        // Each point whose x lies within 50 px of the tap is selected: the chart scrolls to width
        // * i, the graph marks and redraws index i, and the text above shows that entry. When two
        // points fall in range, the later index wins; for x = 230 with points at 200 and 260, both
        // match and the point at 260 ends up selected.
        for (int i = 0; i < weightGraph.points.size(); i++) {
            if (x > weightGraph.points.get(i).x - 50 && x < weightGraph.points.get(i).x + 50) {
                lineChartGraphLayout.smoothScrollTo(width * i, 0);
                weightGraph.setCurrentIndex(i);
                weightGraph.postInvalidate();
                updateTopValueViewByDate(i);
            }
        }
    }

    /**
     * Requests page pageNo and adds the subscription to mRxManager. On error or an empty page, the
     * pageNo change made in the ACTION_UP handler is undone: pageNo is decremented after a
     * left-edge load and incremented after a right-edge load.
     */
    private void getLineChart() {
        showProgressDialog();
        mRxManager.add(myDeviceService.getBodyTrendData(tabType, pageNo, pageSize).subscribe(new ResponseSubscriber<BodyTrendDto>() {

            @Override
            protected void responseOnError(int code, String msg) {
                dismissProgressDialog();
                ToastUtil.show(msg);
                if (getLeftLcData) {
                    pageNo--;
                    getLeftLcData = false;
                } else if (getRightLcData) {
                    pageNo++;
                    getRightLcData = false;
                }
            }

            @Override
            protected void responseOnNext(BodyTrendDto bodyTrendDto) {
                dismissProgressDialog();
                // Replace, not append: mLineChartList is cleared and refilled, then initLineChart
                // reverses it in place, so list indexes match graph point indexes.
                if (bodyTrendDto != null && !Utils.isListEmpty(bodyTrendDto.getItems())) {
                    mLineChartList.clear();
                    mLineChartList.addAll(bodyTrendDto.getItems());
                    getLeftLcData = false;
                    getRightLcData = false;
                    setUpStatisticsView(bodyTrendDto.getStatistics());
                    body_trend_data_empty_layout.setVisibility(View.GONE);
                    initLineChart(mLineChartList);
                } else {
                    // An empty page leaves a chart that already has data in place and only shows
                    // 无更多数据; with nothing loaded yet, the empty layout is shown instead.
                    if (mLineChartList.size() > 0){
                        ToastUtil.show("无更多数据");
                        body_trend_data_empty_layout.setVisibility(View.GONE);
                    } else {
                        body_trend_data_empty_layout.setVisibility(View.VISIBLE);
                    }
                    if (getLeftLcData) {
                        pageNo--;
                        getLeftLcData = false;
                    } else if (getRightLcData) {
                        pageNo++;
                        getRightLcData = false;
                    }
                }
            }
        }));
    }

    /**
     * Writes the four statistic strings as received; the argument must not be null, or the first
     * call throws NullPointerException.
     */
    private void setUpStatisticsView(BodyTrendStatisticsDto bodyTrendStatisticsDto) {

        body_trend_data_day_value_tv.setText(bodyTrendStatisticsDto.getDay());
        body_trend_data_change_value_tv.setText(bodyTrendStatisticsDto.getChange());
        body_trend_data_max_value_tv.setText(bodyTrendStatisticsDto.getMaxVal());
        body_trend_data_min_value_tv.setText(bodyTrendStatisticsDto.getMinVal());

    }

    /**
     * Called with mLineChartList itself, so Collections.reverse below reverses the field in place.
     * This keeps mLineChartList.get(i) aligned with graph point i in the later lookups.
     */
    public void initLineChart(List<BodyTrendDataDto> data) {

        // SHOW_NUM is static on WeightGraphView and is set before initParam. It also fixes width,
        // the scroll step per point: on a 1080 px wide screen, 1080 / 8 = 135 px.
        WeightGraphView.SHOW_NUM = 8;
        weightGraph.initParam();

        Collections.reverse(data);
        // 设置线性图的滑动宽度
        width = getResources().getDisplayMetrics().widthPixels / WeightGraphView.SHOW_NUM;

        screenWidth = applicationEx.getWidthPixels();
        // lineChartCount is static, so every instance of this fragment shares it. A count of 0 is
        // raised to 1 so the measured width covers at least one point.
        lineChartCount = data.size();
        if (lineChartCount == 0) {
            lineChartCount = 1;
        }
        final int chartCount = lineChartCount;
        // 测量线图的宽高
        weightGraph.measure((int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight), (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));
        weightGraph.layout(0, 0, (int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft + weightGraph.coordinateMarginRight), (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop + weightGraph.coordinateMarginBottom));

        // 初始化线段内容和数据加载带提示内容
        mPreMonthLcTv.setText(null);
        mLastMonthLcTv.setText("松开查看更多");
        mLastMonthLcTv.setVisibility(View.INVISIBLE);
        weightGraphItems.clear();
        for (int i = 0; i < data.size(); i++) {
            BodyTrendDataDto trendDataDto = data.get(i);
            int trend = trendDataDto.getValue() > 0 ? 1 : 0;
            // Dates arrive in the yyyy年MM月dd日 pattern and are rewritten as yyyy-MM-dd for the
            // graph item key.
            String key = TimeUtils.date2String(TimeUtils.string2Date(trendDataDto.getDateStr(),new SimpleDateFormat("yyyy年MM月dd日")), new SimpleDateFormat("yyyy-MM-dd"));
            weightGraphItems.add(new WeightGraphItem(key,  trendDataDto.getValue(), trend));
        }
        weightGraph.setData(weightGraphItems);
        lineChartGraphLayout.setOnScrollStopListner(new LineChartHorizontalScrollView.OnScrollStopListner() {
            @Override
            public void onScrollToRightEdge() {

            }

            @Override
            public void onScrollStoped() {
                // The listener can fire after the fragment is gone, so it returns before touching
                // any views.
                if(isDestroy){
                    return;
                }
                if (Utils.isListEmpty(mLineChartList)) {
                    return;
                }
                // x is the chart position under the screen centre; with scrollX 540 on a 1080 px
                // screen, x = 1080. Any point within 100 px of x whose list entry and date are
                // non-null is snapped to and selected.
                int scrollX = lineChartGraphLayout.getScrollX();
                int x = scrollX + screenWidth / 2;
                for (int i = 0; i < weightGraph.points.size(); i++) {
                    if (x > weightGraph.points.get(i).x - 100 && x < weightGraph.points.get(i).x + 100 && mLineChartList.get(i) != null && mLineChartList.get(i).getDateStr() != null) {
                        lineChartGraphLayout.smoothScrollTo(width * i, 0);
                        weightGraph.setCurrentIndex(i);
                        weightGraph.postInvalidate();
                    }
                }

            }

            @Override
            public void onScrollToMiddle() {

            }

            @Override
            public void onScrollToLeftEdge() {

            }
        });

        // At the left edge (scrollX 0), a drag more than 200 px to the right of weightGraph.viewX
        // sets getLeftLcData, and one more than 200 px to the left sets getRightLcData. At the
        // right edge, a leftward drag of more than 30 px sets getRightLcData. Anywhere else both
        // flags are cleared. For example, viewX 100 and event x 350 at scrollX 0 give 250 > 200,
        // which marks a left-edge load.
        lineChartGraphLayout.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 不停的调用以记录距离
                    // 当滚动到最左边还继续滚动时，重新加载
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
                        // 当滚动到最右边还继续滚动时，重新加载
                    } else if (lineChartGraphLayout.getChildAt(0).getMeasuredWidth() <= v.getScrollX() + v.getWidth()) {
                        mLastMonthLcTv.setText(null);
                        // 这里的30是手指滑动的距离
                        if (weightGraph.viewX - event.getX() > 30) {
                            getRightLcData = true;

                        } else {
                            getRightLcData = false;
                        }
                    } else {
                        getLeftLcData = getRightLcData = false;

                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // 开始滚动，松手后的滚动
                    lineChartGraphLayout.startScrollerTask();
                    // viewX is reset so the next gesture measures its drag from a fresh start.
                    weightGraph.viewX = 0;
                    // A left-edge load raises pageNo and reloads. A right-edge load lowers it, but
                    // from page 0 it would become -1, so it is clamped back to 0 and no request is
                    // made.
                    if (getLeftLcData) {
                        pageNo++;
                        getLineChart();
                    } else if (getRightLcData) {
                        pageNo--;
                        if (pageNo < 0) {
                            pageNo = 0;
                        } else {
                            getLineChart();
                        }
                    }
                    break;

                default:
                    break;
            }
            // Returning false leaves the event to the scroll view, so normal scrolling still
            // works.
            return false;
        });

        // The thread only posts to the main looper, so both delayed steps run on the UI thread.
        // After 300 ms the hint view is cleared and shown, and 200 ms later the initial scroll
        // runs; each step first checks isDestroyView.
        new Thread(() -> {
            // 延迟启动滚动
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if(isDestroyView){
                    return;
                }
                mLastMonthLcTv.setText(null);
                mLastMonthLcTv.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if(isDestroyView){
                        return;
                    }
                    // Fewer than 5 points scroll to width * count, 5 to 7 points scroll to width *
                    // (count / 2), and 8 or more scroll to width * (count - 4). With 30 points and
                    // a 135 px step, that is 26 * 135 = 3510 px. The text then shows the last
                    // entry, index count - 1.
                    if (chartCount < 5) {
                        lineChartGraphLayout.smoothScrollTo(width * chartCount, 0);
                    } else if (chartCount >= 5 && chartCount < 8) {
                        lineChartGraphLayout.smoothScrollTo(width * (chartCount / 2), 0);
                    } else {
                        lineChartGraphLayout.smoothScrollTo(width * (chartCount - 4), 0);
                    }

                    weightGraph.postInvalidate();
                    updateTopValueViewByDate(chartCount - 1);
                }, 200);
            }, 300);
        }).start();
    }

    /**
     * i must be a valid index into mLineChartList. The text joins the entry's date, 记录, the type
     * name, the value and the unit resource, which is looked up the same way as in init.
     */
    private void updateTopValueViewByDate(int i){
        if (mLineChartList != null && mLineChartList.size() != 0) {
            BodyTrendDataDto bodyTrendDataDto = mLineChartList.get(i);
            String key = mFatScaleDataTypeEnums.getCode() + "_UNIT";
            int strId = getResources().getIdentifier(key,"string", getActivity().getPackageName());
            String rel = getResources().getString(strId);
            body_trend_data_value_tv.setText(bodyTrendDataDto.getDateStr() + "记录" + mFatScaleDataTypeEnums.getName() + "：" + bodyTrendDataDto.getValue() + " " + rel);
        }
    }
}
