/*
 * Shows a paged list of daily activity summaries fetched over HTTP, newest day first. loadData
 * chooses a date window, either ending today on refresh or ending just before the previous
 * window's start on load-more, and requests that window's summaries. ensureList then merges the
 * parsed rows into the shared data list, advances pageIndex, decides whether more pages may be
 * loaded, and broadcasts the whole list to observers. Each row shows a today/yesterday label or a
 * full date, distance converted to km, steps and calories, with "-" for any zero value.
 */
package com.callelia.fitness.ui.slim.misfit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpStatus;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MisfitStepRecordFragment extends BaseListFragment {

    /**
     * Paging stops once pageIndex has grown past this: from 4, a non-empty page moves pageIndex to
     * 5 and still allows load-more, and the next call then marks all items loaded.
     */
    private final int MAX_PAGE_INDEX = 4;

    /**
     * Bounds of the window last requested; the next load-more window is derived from startDate, so
     * these fields carry paging state between calls.
     */
    Date startDate;
    Date endDate;

    /**
     * Two fixed decimals for distance and calories, e.g. 3.2 becomes "3.20".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public static MisfitStepRecordFragment newInstance() {
        return new MisfitStepRecordFragment();
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_misfit_step_record;
    }

    @Override
    public void init() {
        super.init();
        // Lets the base list ask for further pages, which arrive as loadData(false).
        this.setLoadMoreEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_history_list;
    }

    @Override
    public void loadData(boolean isRefresh) {

        if (isRefresh) { //如果是刷新操作 则加载七天的记录
            endDate = new Date();
            startDate = DateUtils.getDateBeforeDate7(endDate);
        }else {  //否则从开始时间的前一天取数据
            // Load-more relies on startDate from an earlier call, so the first call must be a
            // refresh; each new window ends one DateUtils step before the old start, so windows do
            // not overlap.
            endDate = DateUtils.getDateBeforeDate1(startDate);
            startDate = DateUtils.getDateBeforeDate7(endDate);
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("end_date", DateUtils.formatDate(endDate));
        requestParams.put("start_date", DateUtils.formatDate(startDate));
        requestParams.put("detail", true);
        // The token comes from MisfitHelper for the current server id; the response is handled on
        // the callback, not returned.
        ApiHttpClient.get("https://api.misfitwearables.com/move/resource/v1/user/me/activity/summary", requestParams, MisfitHelper.getToken(mActivity,applicationEx.getServerId()), new NaturalHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if(statusCode == HttpStatus.SC_OK) {
                    LogUtil.i("HTTP-response", responseString);
                    dismissProgressDialog();
                    try {
                        JSONObject headObject = new JSONObject(responseString);
                        // If "summary" is absent or parsing throws, ensureList is called with no
                        // data and paging is reset as for a bad status.
                        if(headObject.has("summary")) {
                            String summaryData = headObject.getString("summary");
                            LogUtil.i("HTTP-response","summary String = " + summaryData);
                            // parseData throws if summary is not a JSON array, which lands in the
                            // catch below.
                            ensureList(parseData(summaryData), false);
                        } else {
                            ensureList(null, false);
                            // Set after ensureList, this overrides the true that ensureList sets
                            // for an empty page, so load-more stays open and the page can be
                            // retried.
                            hasLoadedAllItems = false;
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                        ensureList(null, false);
                        hasLoadedAllItems = false;
                    }
                }else {
                    ensureList(null, false);
                    hasLoadedAllItems = false;
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                dismissProgressDialog();
                ensureList(null, false);
                // As on a bad status, the list is updated with nothing and load-more stays enabled
                // for a retry.
                hasLoadedAllItems = false;
            }
        });
    }


    /**
     * Called by every outcome of loadData, with null when nothing was parsed.
     */
    @Override
    protected void ensureList(List mList, boolean isFromCacheData) {

        setSwipeRefreshLoadedState();
        // Only the first page replaces the list; later pages append to it.
        if (pageIndex == getFirstPage()) {
            data.clear();
        }

        int count = 0;
        if (!Utils.isListEmpty(mList)) {
            count = mList.size();
            data.addAll(mList);
            // Observers get the full accumulated list, not just this page, and only when rows were
            // added.
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.load_misfit_data, data));
        }

        // An empty page or a pageIndex past MAX_PAGE_INDEX ends paging; otherwise the index moves
        // on for the next request.
        if (pageIndex <= MAX_PAGE_INDEX && count > 0) {
            pageIndex++;
            this.hasLoadedAllItems = false;
        }else {
            this.hasLoadedAllItems = true;
        }

        // Skipped when the view is gone, since both calls touch views.
        if(mView != null) {
            expandOperate();
            showEmptyLayout();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void showEmptyLayout() {
        // Nothing to update without a view and list.
        if ((mView == null) || (recyclerView == null)) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (isShowEmptyLayout()) {
            // A null adapter falls into the else branch, so the list stays visible.
            if (adapter != null && adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(3);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyLayout.setErrorType(4);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public List parseData(String result) {
        // The server's order is reversed so the latest date comes first in the list.
        List<MisfitActivityVO> list = JSON.parseArray(result, MisfitActivityVO.class);
        /** 将数据倒序, 使最新的日期在最上 */
        Collections.reverse(list);
        LogUtil.i("HTTP-response", "parseData list.size " + list.size());
        return list;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(final View itemView) {

        return new MyViewHolder(itemView);
    }


    class MyViewHolder extends BaseRecyclerViewHolder<MisfitActivityVO>{

        @BindView(R.id.date_text)
        TextView dateTextView;

        @BindView(R.id.miles_text)
        TextView milesTextView;

        @BindView(R.id.step_text)
        TextView stepTextView;

        @BindView(R.id.kcal_text)
        TextView kcalTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initData() {
            super.initData();

                // Dates are compared as formatted strings, so any time of day on the same calendar
                // day matches.
                if(DateUtils.formatDate(item.getDate()).equals(DateUtils.getCurrentDate())){
                    dateTextView.setText("今天");
                }else if(DateUtils.formatDate(item.getDate()).equals(DateUtils.getYesterday())){
                    dateTextView.setText("昨天");
                }else {
                    dateTextView.setText(DateUtils.formatDateWithChinese(item.getDate()));
                }

                // A zero reading is shown as "-" rather than 0.
                if (item.getDistance() != 0) {
                    milesTextView.setText(df.format(milesToKm(item.getDistance()))+"km");
                } else {
                    milesTextView.setText("-");
                }

                if (item.getSteps() != 0) {
                    stepTextView.setText(item.getSteps() + "步");
                } else {
                    stepTextView.setText("-");
                }

                if (item.getActivityCalories() != 0) {
                    kcalTextView.setText(df.format(item.getActivityCalories()) + "千卡");
                } else {
                    kcalTextView.setText("-");
                }
        }
    }

    /**
     * Fixed factor of 1.6, e.g. 2 miles gives 3.2, displayed as "3.20km".
     */
    private float milesToKm(float miles) {
        return 1.6F * miles;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
