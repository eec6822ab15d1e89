/*
 * Fetches the report list for one course and shows one text row per report. init hides the right
 * title button, attaches an empty adapter and posts the course id to getReportList; the callback
 * parses the data with CourseReportVO.parse and refills the adapter.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseReportVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程报告单列表, 课程由 extra "customercourseid" 指定; 每行显示周数和上课时间.
 */
public class MyOldCourseReportListActivity extends BaseActivity {

    XListView mListView;
    TextView mBackTv;
    TextView mRightTv;

    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_old_course_report_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mRightTv.setVisibility(View.GONE);
        // Attached before the request, so the list stays blank until the response arrives and the
        // callback only has to refill it.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(mAdapter);

        RequestParams params = new RequestParams();
        params.put("customercourseid", getIntent().getStringExtra("customercourseid"));
        applicationEx.getServiceHelper().getQMallService().getReportList(params, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                List<CourseReportVO> list = CourseReportVO.parse(result.getData());
                // Cleared first so each response replaces the rows instead of appending to them; a
                // null parse result leaves the list empty.
                mAdapter.clear();
                if (list != null) {
                    for (CourseReportVO vo : list) {
                        // %d needs getWeeks to return an integral type or String.format throws;
                        // with weeks 3, date "D" and time "T" the row reads "第3周  D T", and a null
                        // date or time prints as "null".
                        mAdapter.add(String.format("第%d周  %s %s", vo.getWeeks(), vo.getCourseDate(), vo.getCourseTime()));
                    }
                }
            }
        });
    }

    public void onClick(View v) {
        if (v.getId() == R.id.back_tv) {
            finish();
        }
    }
}
