/*
 * Shows one camp's courses in a plain list inside the camp main screen, without the paged list
 * base. newInstance(activity, dto) copies the camp id and type codes from a MyCampListDto and
 * keeps the host activity for the report toast. init wires the adapter to courseList and picks the
 * placeholder texts from courseType and campType, and onResume then decides whether to fetch.
 * mHandler receives the response. parseData fills the header and may show the closing dialog, and
 * the handler then swaps the items into courseList and notifies the adapter.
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
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.ui.my.camp.MyCampMainActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.MyEquipmentActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.adapter.MyCourseListAdapter;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailStatusDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.MyCampListDto;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;

public class MyCourseListFragment2 extends BaseFragment implements View.OnClickListener {

    /**
     * Sent as the campid request parameter. Only the two-argument newInstance sets it.
     */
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
    @BindView(R.id.qm_camp_no_start_textview)
    TextView mCampNoStartTextView;
    @BindView(R.id.see_my_camp_equipment_btn)
    TextView mCampSeeEquipmentTextView;
    @BindView(R.id.qm_camp_no_course_textview)
    TextView mCampNoCourseTextView;
    @BindView(R.id.top_data_layout)
    LinearLayout mTopDataLayout;
    @BindView(R.id.listview)
    ScrollListView mListView;

    private CommonTipsDialog mTipsDialog;

    public CourseDetailDto courseDetailDto;

    private MyCourseListAdapter adapter;
    /**
     * This same list object is handed to the adapter in init, so updates must change its contents
     * in place rather than replace it.
     */
    private ArrayList<CourseDetailStatusDto> courseList = new ArrayList<>();

    /**
     * Used by parseData to show the report toast. Only the two-argument newInstance sets it.
     */
    private MyCampMainActivity campMainActivity;
    private int type;
    private int courseType;
    private int campType;


    public static MyCourseListFragment2 newInstance() {
        return new MyCourseListFragment2();
    }

    public static MyCourseListFragment2 newInstance(MyCampMainActivity campMainActivity, MyCampListDto dto) {

        MyCourseListFragment2 fragment = new MyCourseListFragment2();
        fragment.campMainActivity = campMainActivity;
        fragment.campid = dto.getId();
        fragment.type = dto.getType();
        fragment.courseType = dto.getCourseType();
        fragment.campType = dto.getCampType();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_fragment_course2;
    }

    @Override
    public void init() {
        super.init();

        adapter = new MyCourseListAdapter(this, courseList);
        mListView.setAdapter(adapter);

        courseList.clear();

        // courseType 2 shows the not-started text and the equipment button in place of the list.
        // Otherwise campType 0 shows the no-course text and hides the list, and any other campType
        // leaves the list visible.
        if (courseType == 2) {
            mCampNoStartTextView.setVisibility(View.VISIBLE);
            mCampSeeEquipmentTextView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            if (campType == 0) {
                mCampNoCourseTextView.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, except that with courseType 2 it loads only when campType is 1.
        // For example, courseType 2 with campType 0 never fetches and keeps the not-started view.
        // courseType 1 with campType 0 still fetches, so the header counters fill in while the
        // list stays hidden.
        if (courseType == 2) {
            if (campType == 1) {
                loadData();
            }
        } else {
            loadData();
        }
    }

    public void loadData() {

        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getServerId());
        params.put("campid", this.campid);

        // The response goes to mHandler, so the list update happens in its onComplete.
        applicationEx.getServiceHelper().getQMallService().getCourseList(params, mHandler);
    }


    public List<CourseDetailStatusDto> parseData(String response) {
        this.courseDetailDto = null;
        // A null parse falls back to an empty CourseDetailDto, so the setters and
        // getCourseStatusDto below always have an object.
        if ((this.courseDetailDto = CourseDetailDto.parse(response)) == null) {
            this.courseDetailDto = new CourseDetailDto();
        }


        mTotalClassTv.setText("" + this.courseDetailDto.getTotalClassHour());
        mFinishClassTv.setText("" + this.courseDetailDto.getFinishClassHour());
        mValidityPeriodTv.setText("" + this.courseDetailDto.getValidityPeriod());


        // There is no once-only guard here, so the host activity is asked to show the report toast
        // on each load that has unread reports.
        if (courseDetailDto.getReportCount() > 0) {
            campMainActivity.showReportToast(courseDetailDto);
        }
        if (this.courseDetailDto.isShowMsg()) {
            String tipsMsg;
            // A positive validity gives the finished message, and zero or less the expired one.
            // Either button dismisses the dialog and closes the activity.
            if (this.courseDetailDto.getValidityPeriod() > 0) {
                tipsMsg = "本期系列课程已经全部完成，你瘦了吗？";
            } else {
                tipsMsg = "悦瘦营结束，您的剩余课程已经过期。";
            }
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning with RESULT_OK from either request reloads the courses.
        switch (requestCode) {
            case REQUEST_FOR_RESULT_SUBSCRIBE:
                if (resultCode == Activity.RESULT_OK) {
                    loadData();
                }
                break;
            case REQUEST_FOR_RESULT_CANCLE_SUBSCRIBE:
                if (resultCode == Activity.RESULT_OK) {
                    loadData();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Only the equipment button is handled; the view binding routes its clicks to this
            // method.
            case R.id.see_my_camp_equipment_btn:
                Utils.jumpUI(getActivity(), MyEquipmentActivity.class);
                break;
        }

    }

    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, String content, String message) {

        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            // Stops once the fragment is flagged destroyed, so parseData does not touch views or
            // the activity after teardown.
            if (MyCourseListFragment2.this.isDestroy) {
                return;
            }

            // Only a successful result replaces the rows: the list is cleared, refilled from
            // parseData, and the adapter is told to redraw.
            if (result.OK()) {
                courseList.clear();
                courseList.addAll(MyCourseListFragment2.this.parseData(result.getData()));
                adapter.notifyDataSetChanged();
            }

        }
    };
}
