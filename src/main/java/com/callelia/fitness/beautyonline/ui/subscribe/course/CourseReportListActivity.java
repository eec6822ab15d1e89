/*
 * Shows the reports of one service order in a pull-to-refresh list. init builds the list, attaches
 * an adapter over the shared reportList and calls autoRefresh. onRefresh posts the user's server
 * id and the order id from the intent extra. On success the handler replaces reportList's contents
 * with the parsed reports; otherwise it shows the server's message. onLoadMore is empty, so no
 * paging is done.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.os.Bundle;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.ui.subscribe.course.adapter.CourseReportListAdapter;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseReportVO;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程报告列表 of the service order given by extra "serviceorderid"; a tap on a report opens it
 * (see CourseReportListAdapter).
 */
public class CourseReportListActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * The adapter is built over this same list object, so the list is cleared and refilled in
     * place rather than reassigned. A new list would leave the adapter showing the old one.
     */
    private final ArrayList<CourseReportVO> reportList = new ArrayList<>();
    private XListView mListView;
    private CourseReportListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beautyonline_course_report_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        findViewById(R.id.back_tv).setOnClickListener(v -> finish());
        mListView = (XListView) findViewById(R.id.beauty_report_listView);
        mAdapter = new CourseReportListAdapter(this, reportList);
        mListView.setAdapter(mAdapter);
        mListView.setXListViewListener(this);
        mListView.autoRefresh();
    }

    @Override
    public void onRefresh() {
        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getCurrentUser().getServerId());
        params.put("serviceorderid", getIntent().getStringExtra("serviceorderid"));
        applicationEx.getServiceHelper().getBeautyOnLineService().getReportList(params, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // The activity may have closed while the request was in flight; returning early
                // keeps the handler away from its views.
                if (isDestroy) return;
                mListView.refreshComplete();
                if (result.OK()) {
                    List<CourseReportVO> list = CourseReportVO.parse(result.getData());
                    // Clearing before the null check means a successful reply with no parseable
                    // reports leaves an empty list, not the previous results.
                    reportList.clear();
                    if (list != null) {
                        reportList.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                // On network failure the old list stays as it was. Only the refresh indicator is
                // stopped and a fixed message is shown.
                if (isDestroy) return;
                mListView.refreshComplete();
                toast("获取报告失败！");
            }
        });
    }

    @Override
    public void onLoadMore() {
    }
}
