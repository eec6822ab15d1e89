/*
 * Shows a horizontally scrolling calorie-intake line chart for day, week or month periods, with
 * header totals, a title and tip for the selected point, and a detail panel below it. getLineChart
 * requests one page of curve data for the current tab and page number. A non-empty reply replaces
 * dtoList, refreshes the header and passes the list to initLineChart, which reverses it, lays out
 * the graph, attaches scroll and touch handlers and, after a delay, selects the last point.
 * Dragging past either chart edge changes linePageNo and requests again, and an empty or failed
 * reply steps the page number back. Selecting a point by scroll snap or tap updates the title, tip
 * and detail view from the same dtoList index.
 */
package com.callelia.fitness.business.datacenter;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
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

/**
 * Implements OnClickListener so taps on the graph view, routed by the view binding, reach onClick.
 */
public class DietDataFragment extends BaseFragment implements View.OnClickListener {

    /**
     * RxBus tag; a Boolean posted under it reaches shareDietView, which acts only when the value
     * is true.
     */
    public static final String RXBUS_DATACENTER_SHARE_DIET = "RXBUS_DATACENTER_SHARE_DIET";

    VerticalScrollView verticalScrollView;
    KcalLineChartHorizontalScrollView lineChartGraphLayout;
    KcalGraphView weightGraph;
    TextView mLastMonthLcTv;
    TextView mPreMonthLcTv;
    TextView mDietDayTextView;
    TextView mDietCalsTextView;
    SegmentTabLayout tabsLayout;

    TextView mDateTitleTextView;

    DataCenterDetailDataView dataDetailView;

    TextView mTipsTextView;


    @Inject
    ThinService thinService;

    UserModel userModel;
    /**
     * Static, so every instance shares it; initLineChart sets it to the point count, with 1 as the
     * floor so an empty chart still gets a nonzero width.
     */
    public static int lineChartCount = 90;
    /**
     * Graph items rebuilt on each initLineChart; at the right edge, whether it is empty picks the
     * drag threshold.
     */
    private ArrayList<KcalGraphItem> weightGraphItems = new ArrayList<KcalGraphItem>();
    /**
     * Date code and period index of the selected point, passed to the detail view.
     */
    private String currentDate;
    private int index;
    /**
     * Pixel width of one chart slot: screen width divided by KcalGraphView.SHOW_NUM. Every scroll
     * target is a multiple of it.
     */
    private int width;
    /**
     * Page requested from the server; edge drags step it up or down, and a tab change resets it to
     * 0.
     */
    private int linePageNo = 0;
    private int linePageSize = 30;

    /**
     * Points from the last non-empty reply, reversed in place by initLineChart so list index i
     * matches graph point i.
     */
    public ArrayList<LineChartModel> dtoList = new ArrayList<LineChartModel>();

    /**
     * Set during ACTION_MOVE to record which edge drag is in progress. Read and acted on at
     * ACTION_UP, and cleared by the response handlers, which also step the page back when a page
     * brings no data.
     */
    private boolean getLeftLcData = false;
    private boolean getRightLcData = false;

    /**
     * Selected tab: 0 day, 1 week, 2 month, matching mTitles order; it is sent with the request
     * and picks the title and tip formats.
     */
    private int tabType = 0;
    private String[] mTitles = {"日", "周", "月"};


    public static DietDataFragment newInstance() {
        return new DietDataFragment();
    }


    @Override
    public void init() {
        super.init();

        // Injection has to run before getLineChart, which uses thinService.
        getActivityComponent().inject(this);
        // Registered here and unregistered in onDestroy, so shareDietView receives share events
        // only while the fragment is alive.
        RxBus.getDefault().register(this);

        userModel = applicationEx.getCurrentUser();
        ApplicationEx.getLeftLcData = true;
        ApplicationEx.getRightLcData = false;
        currentDate = DateUtils.getCurrentDate();

        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");

        mDietDayTextView.setTypeface(typeFace);
        mDietCalsTextView.setTypeface(typeFace);

        tabsLayout.setTabData(mTitles);

        setListener();
        // The first request uses tab 0 and page 0.
        getLineChart();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diet_data;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void setListener() {
        tabsLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab change restarts paging at 0 and passes the new tab to the graph before
                // requesting.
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
     * Requests page linePageNo of size linePageSize for tabType, showing a progress dialog until a
     * reply arrives. Both handlers return early once the fragment is destroyed. Each page step
     * undone here is the reverse of the one made at ACTION_UP: a left drag incremented the page,
     * so it is decremented.
     */
    private void getLineChart() {
        showProgressDialog();
        mRxManager.add(thinService.getDietCurve(applicationEx.getServerId(), linePageNo, linePageSize, tabType)
                .subscribe(new ResponseSubscriber<LineChartDataVO>() {
                    @Override
                    public void responseOnError(int errorCode, String errorMsg) {
                        if (isDestroy) {
                            return;
                        }
                        dismissProgressDialog();
                        ToastUtil.show(errorMsg);

                        // A failure empties the chart instead of keeping the previous points.
                        dtoList.clear();
                        initLineChart(dtoList);
                        // Undo the page step made by the failed edge drag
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
                        if (isDestroy) {
                            return;
                        }
                        dismissProgressDialog();

                        // Only a non-empty list replaces the chart; an empty one keeps the current
                        // points and just shows a no-more-data toast.
                        if (response != null && !Utils.isListEmpty(response.getCurveDataList())) {

                            getLeftLcData = false;
                            getRightLcData = false;
                            dtoList.clear();
                            dtoList.addAll(response.getCurveDataList());
                            // The header runs before initLineChart reverses the list. Its title
                            // therefore uses the server's first entry, which becomes the last
                            // point and the one auto-selected later.
                            updateHeaderWeightView(response);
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

    private void updateHeaderWeightView(LineChartDataVO response) {
        if (response != null) {
            mDietDayTextView.setText(response.getTotalDay() + "");
            mDietCalsTextView.setText(response.getPerKcal() + "");
            updateDateTitleByTab(0);
        }
    }

    /**
     * Sets currentDate, index and the title from dtoList[position], and does nothing on an empty
     * list. Day tab shows month and day, week tab shows month and week index, and month tab shows
     * the first four date-code characters as year plus the month. Date.getMonth is zero-based,
     * hence the +1; a March date code gives 3.
     */
    private void updateDateTitleByTab(int position) {
        if (dtoList == null || dtoList.size() == 0) {
            return;
        }
        currentDate = dtoList.get(position).getDateCode();
        index = dtoList.get(position).getIndex();
        switch (tabType) {
            case 0:
                Date date = DateUtils.parseDate(dtoList.get(position).getDateCode());
                mDateTitleTextView.setText((date.getMonth() + 1) + "月" + date.getDate() + "日饮食数据");
                break;
            case 1:
                mDateTitleTextView.setText((DateUtils.parseDate(dtoList.get(position).getDateCode()).getMonth() + 1) + "月第" + dtoList.get(position).getIndex() + "周饮食数据");
                break;
            case 2:
                mDateTitleTextView.setText(dtoList.get(position).getDateCode().substring(0, 4) + "年" + (DateUtils.parseDate(dtoList.get(position).getDateCode()).getMonth() + 1) + "月饮食数据");
                break;
        }
    }

    /**
     * Rebuilds the graph from array, which is reversed in place; callers pass dtoList. The graph
     * width is one spacingOfX per point plus the left and right margins, so 30 points at spacing s
     * give 30s plus margins. The method replaces the scroll and touch listeners, then about 500 ms
     * later scrolls near the end and selects the last point.
     */
    public void initLineChart(final List<LineChartModel> array) {
        Collections.reverse(array);
        width = getResources().getDisplayMetrics().widthPixels / KcalGraphView.SHOW_NUM;
        lineChartCount = array.size();
        if (lineChartCount == 0) {
            lineChartCount = 1;
        }
        // The graph is measured and laid out directly at this size before setData is called.
        weightGraph.measure((int) (lineChartCount * weightGraph.spacingOfX
                        + weightGraph.coordinateMarginLeft
                        + weightGraph.coordinateMarginRight),
                (int) (weightGraph.mTotalHeight
                        + weightGraph.coordinateMarginTop
                        + weightGraph.coordinateMarginBottom));
        weightGraph.layout(0, 0,
                (int) (lineChartCount * weightGraph.spacingOfX
                        + weightGraph.coordinateMarginLeft
                        + weightGraph.coordinateMarginRight),
                (int) (weightGraph.mTotalHeight
                        + weightGraph.coordinateMarginTop
                        + weightGraph.coordinateMarginBottom));

        mPreMonthLcTv.setText(null);
        mLastMonthLcTv.setText("松开查看更多");
        // Stays hidden until the delayed task below shows it.
        mLastMonthLcTv.setVisibility(View.INVISIBLE);
        weightGraphItems.clear();
        for (int i = 0; i < array.size(); i++) {
            LineChartModel obj = array.get(i);
            // Labels take the first 10 characters of each date code, so every code must be at
            // least that long.
            weightGraphItems.add(new KcalGraphItem(obj.getDateCode().substring(0, 10), obj.getKcal(), obj.getIndex()));
        }
        weightGraph.setData(weightGraphItems);

        // Replaced on each call, so only handlers bound to the latest data stay attached.
        lineChartGraphLayout.setOnScrollStopListner(new KcalLineChartHorizontalScrollView.OnScrollStopListner() {

            @Override
            public void onScrollStoped() {

                if (isDestroy)
                    return;
                // Snap to the point nearest the horizontal center of the screen
                int currentX = lineChartGraphLayout.getScrollX() + applicationEx.getWidthPixels() / 2;
                for (int i = 0; i < weightGraph.points.size(); i++) {
                    // A point matches when the screen center lies within 100 px of its x. For
                    // example, scrollX 500 on a 1080 px screen gives center 1040, which matches a
                    // point at x 1000. A match scrolls to width*i and refreshes the tip, title and
                    // details.
                    if (currentX > weightGraph.points.get(i).x - 100 && currentX < weightGraph.points.get(i).x + 100) {
                        lineChartGraphLayout.smoothScrollTo(width * i, 0);
                        weightGraph.setCurrentIndex(i);
                        weightGraph.postInvalidate();
                        currentDate = dtoList.get(i).getDateCode();
                        index = dtoList.get(i).getIndex();
                        updateTipsText(i);
                        getDietDetail(currentDate, index);
                    }
                }
            }

            @Override
            public void onScrollToRightEdge() {

            }

            @Override
            public void onScrollToMiddle() {

            }

            @Override
            public void onScrollToLeftEdge() {

            }
        });

        // Returns false, so the scroll view still handles every event itself.
        lineChartGraphLayout.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // At the left edge, a move more than 200 px right of weightGraph.viewX marks a
                    // left-edge load, and one more than 200 px left of it marks a right-edge load.
                    // Example: viewX 100 and finger at 350 give 250 > 200, so getLeftLcData
                    // becomes true.
                    if (view.getScrollX() == 0) {
                        if (motionEvent.getX() - weightGraph.viewX > 200) {
                            getLeftLcData = true;
                        } else if (weightGraph.viewX - motionEvent.getX() > 200) {
                            getLeftLcData = false;
                            getRightLcData = true;
                        } else {
                            getLeftLcData = false;
                            getRightLcData = false;
                        }
                    } else if (lineChartGraphLayout.getChildAt(0).getMeasuredWidth() <= view.getScrollX() + view.getWidth()) {
                        mLastMonthLcTv.setText(null);
                        if (weightGraphItems.size() == 0) {
                            getRightLcData = (weightGraph.viewX - motionEvent.getX() > 100) ? true : false;
                        } else {
                            getRightLcData = (weightGraph.viewX - motionEvent.getX() > 30) ? true : false;
                        }
                    } else {
                        // Away from both edges, any pending load is dropped.
                        getLeftLcData = false;
                        getRightLcData = false;
                    }
                    break;

                case MotionEvent.ACTION_UP:

                    lineChartGraphLayout.startScrollerTask();
                    weightGraph.viewX = 0f;
                    // A left-edge drag requests the next page number and a right-edge drag the
                    // previous one. At page 0 the right-edge drag clamps and sends no request.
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


        // Waits 300 ms, shows the edge hint view, then 200 ms later scrolls and selects a point;
        // each step stops if the view is destroyed. The thread only posts to the main looper, so
        // all view work runs on the main thread.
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
                // Fewer than 5 points scroll to width*count, 5 to 7 points scroll to the middle,
                // and more scroll to four slots before the end. Example: 30 points give width*26,
                // and 6 points give width*3.
                if (lineChartCount < 5) {
                    lineChartGraphLayout.smoothScrollTo(width * lineChartCount, 0);
                } else if (lineChartCount < 8) {
                    lineChartGraphLayout.smoothScrollTo(width * (lineChartCount / 2), 0);
                } else {
                    lineChartGraphLayout.smoothScrollTo(width * (lineChartCount - 4), 0);
                }
                weightGraph.postInvalidate();
                // Selects the last point, which after reversal is the server's first entry.
                if (dtoList.size() > 0) {
                    currentDate = dtoList.get(dtoList.size() - 1).getDateCode();
                    index = dtoList.get(dtoList.size() - 1).getIndex();
                    updateTipsText(dtoList.size() - 1);
                    getDietDetail(currentDate, index);
                }
            }, 200L);
        }, 300L)).start();
    }

    /**
     * Refreshes the title, then writes the kcal tip for dtoList[position] in the day, week or
     * month format chosen by tabType.
     */
    private void updateTipsText(int position) {
        updateDateTitleByTab(position);
        switch (tabType) {
            case 0:
                Date obj = DateUtils.parseDate(dtoList.get(position).getDateCode());
                mTipsTextView.setText((obj.getMonth() + 1) + "月" + obj.getDate() + "日共摄入热量：" + dtoList.get(position).getKcal() + "kcal");
                break;
            case 1:
                mTipsTextView.setText((DateUtils.parseDate(dtoList.get(position).getDateCode()).getMonth() + 1) + "月第" + dtoList.get(position).getIndex() +
                        "周共摄入热量：" + dtoList.get(position).getKcal() + "kcal");
                break;
            case 2:
                mTipsTextView.setText(dtoList.get(position).getDateCode().substring(0, 4) + "年" + (DateUtils.parseDate(dtoList.get(position).getDateCode()).getMonth() + 1)
                        + "月共摄入热量：" + dtoList.get(position).getKcal() + "kcal");
                break;
        }
    }


    /**
     * Selects each point within 50 px of graph x the same way a scroll snap does: scroll,
     * highlight, tip, title and details.
     */
    public void lineChartClick(float x) {
        for (int i = 0; i < weightGraph.points.size(); i++) {
            if (x > weightGraph.points.get(i).x - 50 && x < weightGraph.points.get(i).x + 50) {
                lineChartGraphLayout.smoothScrollTo(width * i, 0);
                weightGraph.setCurrentIndex(i);
                weightGraph.postInvalidate();
                currentDate = dtoList.get(i).getDateCode();
                index = dtoList.get(i).getIndex();
                updateTipsText(i);
                getDietDetail(currentDate, index);
            }
        }
    }

    /**
     * Opens the diet detail for the current tab, date code and period index.
     */
    private void getDietDetail(String currentDate, int index) {
        dataDetailView.show(getActivity(), DataCenterActivity.EXTRA_DIET, tabType, currentDate, index);
    }


    /**
     * Hides the tabs, then after 500 ms renders the whole vertical scroll view into an image and
     * shows it in a share dialog, so the tabs are absent from the image. The tabs return even if
     * capture fails, and a false event does nothing.
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_DATACENTER_SHARE_DIET)
    public void shareDietView(boolean isClick, String tag) {
        if (isClick) {
            tabsLayout.setVisibility(View.GONE);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    DataCenterShareDialog.create(QJShareUtils.printScrollView(verticalScrollView)).show(getChildFragmentManager(), "DataCenterShareDialog");
                } catch (Exception e) {
                    ToastUtil.show("获取分享图片失败，请退出后重新进入分享");
                }
                tabsLayout.setVisibility(View.VISIBLE);
            }, 500L);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Taps on the graph pass the graph's recorded viewX to lineChartClick.
            case R.id.weight_graph:
                lineChartClick(weightGraph.viewX);
                break;
            default:
                break;
        }
    }

}
