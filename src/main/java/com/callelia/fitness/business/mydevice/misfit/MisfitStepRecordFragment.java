/*
 * Shows the user's Misfit daily activity as a paged list, one week per page, fetched from the
 * Misfit activity summary endpoint. loadData moves the date window, sends the request and hands
 * the parsed days to ensureList. ensureList fills the shared data list, posts it to observers and
 * decides whether more pages may load. MyViewHolder then formats each day's distance, steps and
 * calories. startDate and endDate are shared by loadData and its response callback, and the
 * callback can roll them back.
 */
package com.callelia.fitness.business.mydevice.misfit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.EmptyLayout;

import butterknife.BindView;
import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MisfitStepRecordFragment extends BaseListFragment {
    /**
     * Paging stops once pageIndex has gone past this value, even if the server still returns days.
     */
    private final int MAX_PAGE_INDEX = 4;
    /**
     * Bounds of the week most recently requested. loadData moves them before sending the request,
     * and onPageFailed can restore them.
     */
    Date startDate;
    Date endDate;
    /**
     * Two decimals for every row, so 4.8270 shows as "4.83".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public MisfitStepRecordFragment() {

    }

    public static MisfitStepRecordFragment newInstance() {
        return new MisfitStepRecordFragment();
    }

    @Override
    public void init() {
        super.init();
        // Without this, only the refreshed first week would ever be requested.
        setLoadMoreEnabled(true);
    }

    @Override
    public void loadData(boolean refresh) {


        // These are captured before the window moves so that onPageFailed can restore it.
        final Date prevStartDate = startDate;
        final Date prevEndDate = endDate;
        // A refresh anchors the window at now. A load-more makes the new end the day
        // getDateBeforeDate1 gives for the old start, so consecutive pages walk back in time
        // without overlapping.
        if (refresh) {
            endDate = new Date();
            startDate = DateUtils.getDateBeforeDate7(endDate);
        } else {
            endDate = DateUtils.getDateBeforeDate1(startDate);
            startDate = DateUtils.getDateBeforeDate7(endDate);
        }
        RequestParams params = new RequestParams();
        params.put("end_date", DateUtils.formatDate(endDate));
        params.put("start_date", DateUtils.formatDate(startDate));
        params.put("detail", true);
        // detail=true is sent with the window dates, and the Misfit token for the current server
        // id authorizes the call.
        ApiHttpClient.getMisfit("https://api.misfitwearables.com/move/resource/v1/user/me/activity/summary", params, MisfitHelper.getToken(mActivity, applicationEx.getServerId()), new NaturalHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // An exception while parsing is handled like a failed request.
                if (i == 200) {
                    LogUtils.i("HTTP-response", s);
                    dismissProgressDialog();
                    try {
                        JSONObject object = new JSONObject(s);
                        // A response without a "summary" key is handled like a failed request.
                        if (object.has("summary")) {
                            String summaryStr = object.getString("summary");
                            LogUtils.i("HTTP-response", "summary String = " + summaryStr);
                            // parseData's list is in reversed order. Any exception it throws lands
                            // in the catch below.
                            ensureList(parseData(summaryStr), false);
                        } else {
                            onPageFailed();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onPageFailed();
                    }
                } else {
                    dismissProgressDialog();
                    onPageFailed();

                }
            }

            @Override
            public void onFailure(int ret, String errMessage, String responseString) {
                super.onFailure(ret, errMessage, responseString);
                dismissProgressDialog();
                onPageFailed();
            }

            // A failed load-more puts the window back, so the next one asks for the same week.
            private void onPageFailed() {
                if (!refresh) {
                    startDate = prevStartDate;
                    endDate = prevEndDate;
                }
                // Passing null clears the list on the first page and sets hasLoadedAllItems to
                // true. The next line then reopens loading so the user can retry.
                ensureList(null, false);
                hasLoadedAllItems = false;
            }
        });
    }

    @Override
    protected void ensureList(List list, boolean append) {
        setSwipeRefreshLoadedState();

        // Only a first-page load drops earlier rows. Later pages add to the end, so rows run from
        // newest week to oldest.
        if (pageIndex == getFirstPage()) {
            data.clear();
        }
        int totalCount = 0;
        if (!Utils.isListEmpty(list)) {
            totalCount = list.size();
            data.addAll(list);
            // Observers get the whole accumulated list, not just this page, and only when the page
            // had rows.
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.load_misfit_data, data));
        }


        // An empty page, or a pageIndex past MAX_PAGE_INDEX, ends paging. Otherwise the index
        // advances for the next load-more.
        if (pageIndex <= MAX_PAGE_INDEX && totalCount > 0) {

            pageIndex++;
            hasLoadedAllItems = false;
        } else {
            hasLoadedAllItems = true;
        }

        // Paging state and data are already updated by this point. Only the view refresh is
        // skipped once the fragment's view is gone.
        if (mView == null)
            return;

        expandOperate();

        showEmptyLayout();
    }

    /**
     * 列表为空时显示
     */
    @Override
    protected void showEmptyLayout() {
        if (mView == null)
            return;

        if (recyclerView == null) {
            return;
        }

        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        // The empty state shows only when an adapter exists and has no items. A null adapter hides
        // the empty layout and shows the list.
        if (isShowEmptyLayout()) {
            if (adapter != null && adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);

                recyclerView.setVisibility(View.GONE);
            } else {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public List parseData(String responseString) {
        // Each element of the summary array becomes a MisfitActivityVO, and the list is then
        // reversed before it is returned.
        List list = JSON.parseArray(responseString, MisfitActivityVO.class);
        Collections.reverse(list);
        LogUtils.i("HTTP-response", "parseData list.size " + list.size());
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new MyViewHolder(itemView);
    }

    //1 mile=1.609 km

    private float milesToKm(float m) {
        return m * 1.609f;
    }

    class MyViewHolder extends BaseRecyclerViewHolder<MisfitActivityVO> {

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
            // The "today" and "yesterday" labels depend on formatDate giving the same string
            // format as getCurrentDate and getYesterday. Any other day gets the Chinese long date.
            if (DateUtils.formatDate(item.getDate()).equals(DateUtils.getCurrentDate())) {
                dateTextView.setText("今天");
            } else if (DateUtils.formatDate(item.getDate()).equals(DateUtils.getYesterday())) {
                dateTextView.setText("昨天");
            } else
                dateTextView.setText(DateUtils.formatDateWithChinese(item.getDate()));
            // A zero value in any of the three fields shows "-" instead of 0.
            if (item.getDistance() != 0) {
                milesTextView.setText(df.format(milesToKm(item.getDistance())) + "km");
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

    @Override
    public int getItemLayoutId() {
        return R.layout.item_misfit_step_record;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_history_list;

    }
}
