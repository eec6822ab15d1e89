/*
 * Runs a sport statistics screen with three parts: header totals, a horizontally scrolling kcal
 * line chart with day/week/month tabs, and a detail view for the selected point. init fetches one
 * page of curve data through getLineChart. initLineChart reverses that page into chart items,
 * wires scroll and touch handlers, and after two delays scrolls the chart and selects the last
 * point. Dragging past a chart edge sets getLeftLcData or getRightLcData, and lifting the finger
 * moves linePageNo and fetches again. Every selection path indexes dtoList through
 * updateDateTitleByTab, updateTipsText and getSportDetail.
 */
package com.callelia.fitness.business.datacenter;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.datacenter.linechart.KcalGraphItem;
import com.callelia.fitness.business.datacenter.linechart.KcalGraphView;
import com.callelia.fitness.business.datacenter.linechart.KcalLineChartHorizontalScrollView;
import com.callelia.fitness.business.datacenter.linechart.vo.LineChartDataVO;
import com.callelia.fitness.business.datacenter.linechart.vo.LineChartModel;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.DataCenterShareDialog;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.VerticalScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SportDataFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by SportDataFragment_MembersInjector when init calls inject; getLineChart uses it for
     * getSportCurve.
     */
    @Inject
    ThinService thinService;

    /**
     * These view fields are assigned by SportDataFragment_ViewBinding and nulled again by its
     * unbind.
     */
    TextView mSportDayTextView;
    TextView mSportTimesTextView;
    TextView mSportCalsTextView;

    SegmentTabLayout tabsLayout;

    VerticalScrollView verticalScrollView;

    KcalLineChartHorizontalScrollView lineChartGraphLayout;

    KcalGraphView weightGraph;

    TextView mLastMonthLcTv;

    TextView mPreMonthLcTv;

    TextView mDateTitleTextView;

    DataCenterDetailDataView dataDetailView;

    TextView mTipsTextView;


    /**
     * Pixel width of one chart slot, set in initLineChart as screen width divided by
     * KcalGraphView.SHOW_NUM; scroll targets are computed as width times a point index.
     */
    private int width;
    /**
     * Static, so it is shared by every instance; each initLineChart overwrites it with the page
     * size, never below 1.
     */
    public static int lineChartCount = 90;// 一共多少个点
    /**
     * 折线图的点
     */
    private ArrayList<KcalGraphItem> weightGraphItems = new ArrayList<KcalGraphItem>();

    /**
     * Page sent to getSportCurve: a left-edge drag increments it, a right-edge drag decrements it
     * (clamped at 0), and a tab change resets it to 0.
     */
    private int linePageNo = 0;
    private int linePageSize = 30;

    /**
     * Holds the current page; initLineChart reverses it in place, so after that dtoList index i
     * matches chart point i.
     */
    public ArrayList<LineChartModel> dtoList = new ArrayList<>();

    /**
     * Set while a finger moves at a chart edge and read on finger-up; getLineChart's callbacks
     * also read them to roll back linePageNo when a fetch fails.
     */
    private boolean getLeftLcData = false;
    private boolean getRightLcData = false;

    /**
     * Sent to the server as the curve type; it also picks the text format used for titles and
     * tips.
     */
    private int tabType = 0;// 0日曲线，1周曲线，2月曲线

    private String[] mTitles = { "日", "周", "月" };
    private String currentDate;
    /**
     * Period index of the selected point, passed on to the detail view together with currentDate.
     */
    private int index;

    /**
     * RxBus tag that shareSportView listens on.
     */
    public static final String RXBUS_DATACENTER_SHARE_SPORT = "RXBUS_DATACENTER_SHARE_SPORT";

    UserModel userModel;

    public static SportDataFragment newInstance() {
        return new SportDataFragment();
    }

    /**
     * inject must run before getLineChart, because the fetch uses thinService; the RxBus
     * registration here is paired with unregister in onDestroy.
     */
    @Override
    public void init() {
        super.init();
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        userModel = applicationEx.getCurrentUser();

        ApplicationEx.getLeftLcData = true;
        ApplicationEx.getRightLcData = false;
        currentDate = DateUtils.getCurrentDate();
        // Loads the bundled font from assets and applies it to the three header totals only.
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        mSportDayTextView.setTypeface(typeFace);
        mSportTimesTextView.setTypeface(typeFace);
        mSportCalsTextView.setTypeface(typeFace);
        tabsLayout.setTabData(mTitles);
        setListener();
        getLineChart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * A tab change also updates weightGraph.tabIndex and refetches from page 0 with the new
     * tabType.
     */
    private void setListener() {
        tabsLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabType = position;
                weightGraph.tabIndex = position;
                linePageNo = 0;
                getLineChart();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Shows a progress dialog and adds the subscription to mRxManager; both callbacks return early
     * once isDestroy is set, leaving the dialog undismissed.
     */
    private void getLineChart() {
        showProgressDialog();
        mRxManager.add(thinService.getSportCurve(applicationEx.getServerId(), linePageNo, linePageSize, tabType).subscribe(new ResponseSubscriber<LineChartDataVO>() {
            @Override
            public void responseOnError(int code, String error) {
                if (isDestroy) {
                    return;
                }
                dismissProgressDialog();
                ToastUtil.show(error);
                // On error the old data is dropped, and the chart is redrawn empty with one slot,
                // since initLineChart raises a count of 0 to 1.
                dtoList.clear();
                initLineChart(dtoList);
                // Reverts the page change made on finger-up: a left drag's increment is undone by
                // a decrement, and a right drag's decrement by an increment.
                if (getLeftLcData) {
                    linePageNo--;
                    getLeftLcData = false;
                } else if (getRightLcData) {
                    linePageNo++;
                    getRightLcData = false;
                }
            }

            @Override
            public void responseOnNext(LineChartDataVO models) {
                if (isDestroy) {
                    return;
                }
                dismissProgressDialog();
                // Only a non-null response with a non-empty list replaces dtoList, clears both
                // drag flags and redraws the chart.
                if (models != null && !Utils.isListEmpty(models.getCurveDataList())) {
                    dtoList.clear();
                    dtoList.addAll(models.getCurveDataList());
                    getLeftLcData = false;
                    getRightLcData = false;
                    updateHeaderWeightView(models);
                    initLineChart(dtoList);
                } else {
                    ToastUtil.show("无更多数据");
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
     * Runs before initLineChart reverses dtoList, so the title it sets comes from the first item
     * in server order; the delayed selection in initLineChart later overwrites it.
     */
    private void updateHeaderWeightView(LineChartDataVO thinCurveVO) {
        if (thinCurveVO != null) {
            mSportDayTextView.setText(thinCurveVO.getTotalDay()+"");
            mSportTimesTextView.setText(thinCurveVO.getTotalTime()+"");
            mSportCalsTextView.setText(thinCurveVO.getTotalKcal()+"");
            updateDateTitleByTab(0);
        }
    }

    /**
     * Expects i to be a valid index into dtoList, because this method has no empty check of its
     * own.
     */
    private void updateTipsText(int i) {
        Date date;

        updateDateTitleByTab(i);

        switch (tabType){
            case 0://日
                date = DateUtils.parseDate(dtoList.get(i).getDateCode());
                // Date.getMonth is zero-based, hence the +1. A date code parsing to March 5 gives
                // "3月5日共消耗热量：…kcal".
                mTipsTextView.setText((date.getMonth() + 1) + "月" + date.getDate() + "日共消耗热量：" + dtoList.get(i).getKcal() + "kcal");
                break;
            case 1://周
                date = DateUtils.parseDate(dtoList.get(i).getDateCode());
                mTipsTextView.setText((date.getMonth() + 1) + "月第" + dtoList.get(i).getIndex() + "周共消耗热量：" + dtoList.get(i).getKcal() + "kcal");
                break;
            case 2://月
                date = DateUtils.parseDate(dtoList.get(i).getDateCode());
                // In month mode the year is the first four characters of the date code, and the
                // month comes from the parsed date.
                mTipsTextView.setText(dtoList.get(i).getDateCode().substring(0, 4) + "年" + (date.getMonth() + 1) + "月共消耗热量：" + dtoList.get(i).getKcal() + "kcal");
                break;
        }
    }

    /**
     * Returns early on an empty list; otherwise it also records currentDate and index for the
     * chosen point.
     */
    private void updateDateTitleByTab(int i) {
        if (dtoList==null || dtoList.size()==0){ return;};

        currentDate = dtoList.get(i).getDateCode();
        index = dtoList.get(i).getIndex();
        Date date;

        switch (tabType){
            case 0://日
                date = DateUtils.parseDate(dtoList.get(i).getDateCode());
                mDateTitleTextView.setText((date.getMonth() + 1) + "月" + date.getDate() + "日运动数据");
                break;
            case 1://周
                date = DateUtils.parseDate(dtoList.get(i).getDateCode());
                mDateTitleTextView.setText((date.getMonth() + 1) + "月第" + dtoList.get(i).getIndex() + "周运动数据");
                break;
            case 2://月
                date = DateUtils.parseDate(dtoList.get(i).getDateCode());
                mDateTitleTextView.setText(dtoList.get(i).getDateCode().substring(0, 4) + "年" + (date.getMonth() + 1) + "月运动数据");
                break;
        }
    }

    /**
     * 通过日期的list获得折线图的数据
     */
    public void initLineChart(List<LineChartModel> list) {

        // Reverses the list passed in; when called from getLineChart this is dtoList itself, so
        // later lookups by point index use the reversed order.
        Collections.reverse(list);
        DisplayMetrics metric = getResources().getDisplayMetrics();
        // For example, a 1080 px wide screen is divided by KcalGraphView.SHOW_NUM, and the result
        // is the scroll step per point.
        width = metric.widthPixels / KcalGraphView.SHOW_NUM;// 每个点所占宽度
        lineChartCount = list.size();
        // A minimum of one slot keeps the graph's computed width above its margins even when there
        // is no data.
        if (lineChartCount == 0) {
            lineChartCount = 1;
        }

        // Sizes the graph to count × spacingOfX plus the left and right margins, so the horizontal
        // scroll view has content that is wide enough to scroll.
        weightGraph.measure((int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft
                + weightGraph.coordinateMarginRight), (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop
                + weightGraph.coordinateMarginBottom));
        weightGraph.layout(0, 0, (int) (lineChartCount * weightGraph.spacingOfX + weightGraph.coordinateMarginLeft
                + weightGraph.coordinateMarginRight), (int) (weightGraph.mTotalHeight + weightGraph.coordinateMarginTop
                + weightGraph.coordinateMarginBottom));

        // Clears the edge labels; the last-month label stays hidden until the delayed task below
        // makes it visible.
        mPreMonthLcTv.setText(null);
        mLastMonthLcTv.setText("松开查看更多");
        mLastMonthLcTv.setVisibility(View.INVISIBLE);

        weightGraphItems.clear();
        for (int i = 0; i < list.size(); i++) {
            LineChartModel model = list.get(i);
            // Takes the first ten characters of each date code as the label, so every dateCode
            // must be at least ten characters long.
            KcalGraphItem item = new KcalGraphItem(model.getDateCode().substring(0, 10), model.getKcal(), model.getIndex());
            weightGraphItems.add(item);
        }
        weightGraph.setData(weightGraphItems);
        // Setting the listener again on each call replaces the previous one, so only the latest
        // data's handler runs.
        lineChartGraphLayout.setOnScrollStopListner(new KcalLineChartHorizontalScrollView.OnScrollStopListner() {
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
                if (isDestroy) {
                    return;
                }
                // Converts the screen centre to content coordinates. For example, with scrollX 400
                // and a 1080 px screen, x = 940, which matches a point whose x lies between 840
                // and 1040.
                int x = lineChartGraphLayout.getScrollX() + applicationEx.getWidthPixels() / 2;
                // Every point within ±100 px is handled in turn, so when several points match, the
                // last one decides the final selection.
                for (int i = 0; i < weightGraph.points.size(); i++) {
                    if (x > weightGraph.points.get(i).x - 100 && x < weightGraph.points.get(i).x + 100) {
                        lineChartGraphLayout.smoothScrollTo(width * i, 0);
                        weightGraph.setCurrentIndex(i);
                        weightGraph.postInvalidate();

                        if (dtoList.size() > 0) {
                            currentDate = dtoList.get(i).getDateCode();
                            index = dtoList.get(i).getIndex();
                            updateDateTitleByTab(i);
                            updateTipsText(i);
                            getSportDetail(currentDate, index);
                        }
                    }
                }
            }
        });

        // The listener returns false, so the scroll view still receives the events and scrolls
        // normally.
        lineChartGraphLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // At the left edge, a drag of more than 200 px to the right of
                    // weightGraph.viewX asks for the next page, while a drag of more than 200 px
                    // to the left asks for the previous one.
                    if (v.getScrollX() == 0) {// 左侧
                        mPreMonthLcTv.setText(null);
                        if ((event.getX() - weightGraph.viewX) > 200) {// 在最左侧继续向右拖动
                            getLeftLcData = true;
                        } else if ((weightGraph.viewX - event.getX()) > 200) {
                            getLeftLcData = false;
                            getRightLcData = true;
                        } else {
                            getLeftLcData = false;
                            getRightLcData = false;
                        }
                    } else if (lineChartGraphLayout.getChildAt(0).getMeasuredWidth() <= v.getScrollX() + v.getWidth()) {// 右侧
                        // 判断是否在右侧（当滚动条滑到最右侧
                        mLastMonthLcTv.setText(null);
                        if ((weightGraph.viewX - event.getX()) > 30) {
                            getRightLcData = true;
                        } else {
                            getRightLcData = false;
                        }
                    } else { // 不左右侧
                        getLeftLcData = false;
                        getRightLcData = false;
                    }
                    break;
                // viewX is reset so the next gesture starts fresh. A right drag at page 0 moves
                // linePageNo to -1, which is clamped back to 0, and no request is made.
                case MotionEvent.ACTION_UP:
                    lineChartGraphLayout.startScrollerTask();
                    weightGraph.viewX = 0.0F;
                    if (getLeftLcData) {
                        linePageNo++;
                        getLineChart();// 获取左侧历史记录数据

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

        /*
         * 获得焦点
         */
        new Thread(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isDestroyView) {
                return;
            }
            mLastMonthLcTv.setText(null);
            mLastMonthLcTv.setVisibility(View.VISIBLE);

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (isDestroyView) {
                    return;
                }
                // Picks the scroll target from the point count. For example, 3 points scroll to
                // width×3, 6 points to width×3, and 30 points to width×26.
                if (lineChartCount < 5) {
                    lineChartGraphLayout.smoothScrollTo(width * lineChartCount, 0);
                } else if (lineChartCount >= 5 && lineChartCount < 8) {
                    lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                } else {
                    lineChartGraphLayout.smoothScrollTo(width * ((lineChartCount) - 4), 0);
                }

                weightGraph.postInvalidate();

                // Selects the last point of the reversed list and loads its details; unlike the
                // tap and scroll paths, it does not call setCurrentIndex.
                if (dtoList.size() > 0) {
                    currentDate = dtoList.get(dtoList.size()-1).getDateCode();
                    index = dtoList.get(dtoList.size()-1).getIndex();
                    updateDateTitleByTab(dtoList.size()-1);
                    updateTipsText(dtoList.size()-1);
                    getSportDetail(currentDate, index);
                }

            }, 200);
        }, 300)).start();
    }

    /**
     * 点击交互
     */
    public void lineChartClick(float x) {
        for (int i = 0; i < weightGraph.points.size(); i++) {
            if (x > weightGraph.points.get(i).x - 50 && x < weightGraph.points.get(i).x + 50) {
                lineChartGraphLayout.smoothScrollTo(width * i, 0);
                weightGraph.setCurrentIndex(i);
                weightGraph.postInvalidate();

                currentDate = dtoList.get(i).getDateCode();
                index = dtoList.get(i).getIndex();
                updateDateTitleByTab(i);
                updateTipsText(i);
                getSportDetail(currentDate, index);
            }
        }
    }

    /**
     * The detail view receives the sport category, the current tab type and the selected point's
     * date code and index.
     */
    private void getSportDetail(String dateCode, int index){
        dataDetailView.show(getActivity(), DataCenterActivity.EXTRA_SPORT, tabType, dateCode, index);
    }

    /**
     * Does nothing when isShare is false. Otherwise it hides the tabs so they are left out of the
     * captured image, waits 500 ms, and then shows the tabs again whether or not the capture
     * worked.
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_DATACENTER_SHARE_SPORT)
    public void shareSportView(boolean isShare, String msg) {
        if (isShare) {
            tabsLayout.setVisibility(View.GONE);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    DataCenterShareDialog.create(QJShareUtils.printScrollView(verticalScrollView)).show(getChildFragmentManager(), "DataCenterShareDialog");
                } catch (Exception e) {
                    ToastUtil.show("获取分享图片失败，请退出应用后重新进入分享");
                }
                tabsLayout.setVisibility(View.VISIBLE);
            }, 500);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The tap position used here is weightGraph.viewX, not a coordinate taken from the
            // click event.
            case R.id.weight_graph:
                lineChartClick(weightGraph.viewX);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sport_data;
    }
}
