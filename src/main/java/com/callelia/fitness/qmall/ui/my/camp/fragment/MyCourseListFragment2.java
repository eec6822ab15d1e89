/*
 * Shows the course list of one slimming camp with a header of class-hour and validity figures. A
 * factory copies the camp id and three type codes from a camp list entry, and init uses the codes
 * to choose between the list and placeholder text. Each resume, when the codes allow it, loadData
 * posts the user and camp ids. The response handler passes the payload through parseData, which
 * fills the header, may have the host activity show a report toast or open a closing dialog, and
 * returns the rows that replace the shared course list.
 */
package com.callelia.fitness.qmall.ui.my.camp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.qmall.ui.my.camp.MyCampMainActivity;
import com.callelia.fitness.qmall.ui.my.camp.MyEquipmentActivity;
import com.callelia.fitness.qmall.ui.my.camp.adapter.MyCourseListAdapter;
import com.callelia.fitness.qmall.ui.my.camp.vo.CourseDetailDto;
import com.callelia.fitness.qmall.ui.my.camp.vo.CourseDetailStatusDto;
import com.callelia.fitness.qmall.ui.my.camp.vo.MyCampListDto;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的瘦身营课程列表
 */

public class MyCourseListFragment2 extends BaseFragment implements View.OnClickListener {

    public static final String FRAGMENT_TAG = "MyCourseListFragment";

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

    /**
     * Set only by the two-argument factory; parseData calls showReportToast on it when the report
     * count is positive.
     */
    private MyCampMainActivity campMainActivity;

    /**
     * Rebuilt on every parse; an empty instance stands in when parsing yields null, so the header
     * code below never sees null.
     */
    public CourseDetailDto courseDetailDto; // 课程公共数据

    private MyCourseListAdapter adapter;
    /**
     * The adapter holds this same list, so it is refilled in place with clear and addAll rather
     * than replaced.
     */
    private ArrayList<CourseDetailStatusDto> courseList = new ArrayList<CourseDetailStatusDto>();

    private int type;
    private int courseType;
    private int campType;

    public String campid;
    /**
     * Both request codes trigger a reload in onActivityResult when the result is RESULT_OK.
     */
    public final int REQUEST_FOR_RESULT_SUBSCRIBE = 0;
    public final int REQUEST_FOR_RESULT_CANCLE_SUBSCRIBE = 1;

    public static MyCourseListFragment2 newInstance() {

        MyCourseListFragment2 instance = new MyCourseListFragment2();

        return instance;
    }

    /**
     * Reads the id and the type, course type and camp type codes from the list entry. The
     * no-argument factory leaves all of them at their defaults.
     */
    public static MyCourseListFragment2 newInstance(MyCampMainActivity campMainActivity, MyCampListDto myCampListDto) {

        MyCourseListFragment2 instance = new MyCourseListFragment2();

        instance.campMainActivity = campMainActivity;
        instance.campid = myCampListDto.getId();
        instance.type = myCampListDto.getType();
        instance.courseType = myCampListDto.getCourseType();
        instance.campType = myCampListDto.getCampType();

        return instance;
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

        // Clear before any fetch so a re-run of init starts from an empty list.
        courseList.clear();

        // Course type 2 is checked first: the not-started text and the equipment button appear and
        // the list is hidden. Otherwise, camp type 0 shows the no-course text instead.
        if (courseType == 2) {
            // 本营未开营
            mCampNoStartTextView.setVisibility(View.VISIBLE);
            mCampSeeEquipmentTextView.setVisibility(View.VISIBLE);

            mListView.setVisibility(View.GONE);
        } else if (campType == 0) {
            // 无可选课程
            mCampNoCourseTextView.setVisibility(View.VISIBLE);

            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Loads unless course type is 2 and camp type is not 1. For example, course type 2 with
        // camp type 0 skips the request, course type 2 with camp type 1 still loads, and course
        // type 0 always loads.
        if (courseType != 2 || campType == 1) {
            loadData();
        }
    }

    public void loadData() {
        RequestParams params = new RequestParams();

        params.put("userid", applicationEx.getServerId());
        params.put("campid", campid);

        // The reply arrives in mHandler.
        applicationEx.getServiceHelper().getQMallService().getCourseList(params, mHandler);
    }

    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {

            super.onComplete(result);

            // Skips view and list updates once the fragment is destroyed or when the result is not
            // OK.
            if (!isDestroy && result.OK()) {

                courseList.clear();
                courseList.addAll(parseData(result.getData()));

                adapter.notifyDataSetChanged();
            }


        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {

        }
    };

    /**
     * Updates views and may open a dialog, so it must run where views are bound, as in the
     * response callback.
     */
    public List<CourseDetailStatusDto> parseData(String result) { // 解析数据

        courseDetailDto = null;

        courseDetailDto = CourseDetailDto.parse(result);
        if (null == courseDetailDto) {
            courseDetailDto = new CourseDetailDto();
        }

        // Prefixing the values with an empty string turns them into text, so setText shows the
        // number itself.
        mTotalClassTv.setText("" + courseDetailDto.getTotalClassHour());
        mFinishClassTv.setText("" + courseDetailDto.getFinishClassHour());
        mValidityPeriodTv.setText("" + courseDetailDto.getValidityPeriod());

        if (courseDetailDto.getReportCount() > 0) {
            campMainActivity.showReportToast(courseDetailDto);
        }

        if (courseDetailDto.isShowMsg()) {

            String msg = "";

            // A positive validity period picks the all-courses-finished message; zero or less
            // picks the expired message.
            if (courseDetailDto.getValidityPeriod() > 0) {
                msg = "本期系列课程已经全部完成，你瘦了吗？";
            } else {
                msg = "悦瘦营结束，您的剩余课程已经过期。";
            }

            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "温馨提示", "" + msg, "是", "否",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Either button dismisses the dialog and finishes the host activity.
                            switch (v.getId()) {

                                case R.id.cancle_btn:
                                    mTipsDialog.dismiss();
                                    getActivity().finish();
                                    break;

                                case R.id.confirm_btn:
                                    mTipsDialog.dismiss();
                                    getActivity().finish();
                                    break;
                            }
                        }
                    });
            mTipsDialog.show();
        }

        // These rows are copied into courseList by the caller.
        return courseDetailDto.getCourseStatusDto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case REQUEST_FOR_RESULT_SUBSCRIBE: {

                if (resultCode == Activity.RESULT_OK) {
                    loadData();
                }

                break;
            }

            case REQUEST_FOR_RESULT_CANCLE_SUBSCRIBE: {

                if (resultCode == Activity.RESULT_OK) {
                    loadData();
                }

                break;
            }
        }
    }

    @Override
    @OnClick(R.id.see_my_camp_equipment_btn)
    public void onClick(View v) {
        // Only the equipment button is handled. It is bound through the OnClick annotation and
        // opens the equipment screen.
        switch (v.getId()) {

            // 查看设备
            case R.id.see_my_camp_equipment_btn:
                Utils.jumpUI(getActivity(), MyEquipmentActivity.class);
                break;
        }
    }

}
