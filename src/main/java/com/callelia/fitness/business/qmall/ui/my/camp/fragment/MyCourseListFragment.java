/*
 * Shows the courses of one camp. loadData asks the mall service for the course list of campid and
 * the current user. parseData fills the three header counters, may show an unread-report popup or
 * a closing dialog, and returns the course status items that MyCourseListHolder binds. campid
 * comes from newInstance(String) and is both a request parameter and part of the cache key.
 * Activities started with either request code trigger a reload when they return RESULT_OK.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.camp.viewholder.MyCourseListHolder;
import com.callelia.fitness.business.qmall.ui.my.camp.views.ReportToastPopWindow;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailStatusDto;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.List;

public class MyCourseListFragment extends BaseListFragment<CourseDetailStatusDto> {
    public String campid;
    public static final String FRAGMENT_TAG = "MyCourseListFragment";
    public final int REQUEST_FOR_RESULT_SUBSCRIBE = 0;
    public final int REQUEST_FOR_RESULT_CANCLE_SUBSCRIBE = 1;

    @BindView(R.id.total_class_hour_tv)
    TextView mTotalClassTv;
    @BindView(R.id.finish_class_hour_tv)
    TextView mFinishClassTv;
    @BindView(R.id.validity_period_tv)
    TextView mValidityPeriodTv;
    @BindView(R.id.top_data_layout)
    LinearLayout mTopDataLayout;

    private CommonTipsDialog mTipsDialog;

    /**
     * Reassigned on every parseData and never left null by it, because a failed parse is replaced
     * with an empty CourseDetailDto.
     */
    public CourseDetailDto courseDetailDto;
    /**
     * Created at most once per fragment instance, which keeps the unread-report popup from
     * reappearing on later reloads.
     */
    private ReportToastPopWindow reportToastPopWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_fragment_course;
    }

    public static MyCourseListFragment newInstance() {
        return new MyCourseListFragment();
    }

    public static MyCourseListFragment newInstance(String campid) {
        MyCourseListFragment fragment = new MyCourseListFragment();
        fragment.campid = campid;
        return fragment;
    }

    @Override
    public void init() {
        super.init();
        // The whole course list arrives in one response, so paging is off and no page parameter is
        // sent.
        setLoadMoreEnabled(false);
    }

    @Override
    public void loadData(boolean refresh) {

        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getServerId());
        params.put("campid", this.campid);

        applicationEx.getServiceHelper().getQMallService().getCourseList(params, getValidationHttpResponseHandler());
    }

    @Override
    public String getCacheKey() {
        // Keys the cache by camp and user; for campid "12" and server id "34" the key is
        // "MyCourseListFragment1234".
        return MyCourseListFragment.class.getSimpleName() + this.campid + applicationEx.getServerId();
    }

    @Override
    public List<CourseDetailStatusDto> parseData(String response) {
        this.courseDetailDto = null;
        // A null parse result falls back to an empty CourseDetailDto, so the header setters and
        // getCourseStatusDto below always have an object to call.
        if ((this.courseDetailDto = CourseDetailDto.parse(response)) == null) {
            this.courseDetailDto = new CourseDetailDto();
        }


        // Concatenating with "" turns each value into text, so setText shows the number itself.
        mTotalClassTv.setText("" + this.courseDetailDto.getTotalClassHour());
        mFinishClassTv.setText("" + this.courseDetailDto.getFinishClassHour());
        mValidityPeriodTv.setText("" + this.courseDetailDto.getValidityPeriod());


        // The popup appears only when there are unread reports and no popup exists yet. It is
        // anchored to the header layout and given the customer course id.
        if (courseDetailDto.getReportCount() > 0 && reportToastPopWindow == null) {
            reportToastPopWindow = new ReportToastPopWindow(getActivity());
            reportToastPopWindow.showMsg("您当前有" + courseDetailDto.getReportCount() + "条未读教练报告", this.courseDetailDto.getCustomerCourseId(), mTopDataLayout);
        }
        if (this.courseDetailDto.isShowMsg()) {
            String tipsMsg;
            // A positive validity period means time was left, so the dialog says the series is
            // finished. Zero or less reports the remaining courses as expired.
            if (this.courseDetailDto.getValidityPeriod() > 0) {
                tipsMsg = "本期系列课程已经全部完成，你瘦了吗？";
            } else {
                tipsMsg = "抱歉，您的剩余课程已经过期。";
            }
            // Both buttons dismiss the dialog and finish the host activity, so the user leaves the
            // screen either way.
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "温馨提示", tipsMsg + "", "是", "否", v -> {
                switch (v.getId()) {
                    case R.id.confirm_btn:
                        mTipsDialog.dismiss();
                        getActivity().finish();
                        break;
                    case R.id.cancle_btn:
                        mTipsDialog.dismiss();
                        getActivity().finish();
                        break;
                }

            });
            mTipsDialog.show();
        }
        return this.courseDetailDto.getCourseStatusDto();
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View v) {
        return new MyCourseListHolder(v,this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either request code reloads from scratch on RESULT_OK. A cancelled or other result
        // leaves the list as it is.
        switch (requestCode) {
            case REQUEST_FOR_RESULT_SUBSCRIBE:
                if (resultCode == Activity.RESULT_OK) {
                    loadData(true);
                }
                break;
            case REQUEST_FOR_RESULT_CANCLE_SUBSCRIBE:
                if (resultCode == Activity.RESULT_OK) {
                    loadData(true);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_course_status_list_item;
    }


}
