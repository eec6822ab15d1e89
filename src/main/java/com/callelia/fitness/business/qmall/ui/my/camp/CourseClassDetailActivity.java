/*
 * Shows one booked course session: its part number, status, date with weekday, coach details, and
 * either a cancel button or a course-evaluation entry. The presenter, created in init, holds the
 * state this activity reads directly (part, courseStatus, teachingid, courseClassDetailVO,
 * mTipsDialog) and calls back through the CourseClassDetailView methods to fill the view, show
 * loading or error states, toast and show progress. onResume asks the presenter to reload whenever
 * a teaching id is present, so the page is redrawn each time it comes back to the front. Clicks go
 * to the back, contact, cancel and evaluate handlers, and the tips dialog's buttons also land in
 * onClick.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.camp.presenter.CourseClassDetailViewPresenter;
import com.callelia.fitness.business.qmall.ui.my.camp.view.CourseClassDetailView;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseClassDetailVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.webview.WebViewActivity;

public class CourseClassDetailActivity extends BaseActivity implements View.OnClickListener, CourseClassDetailView {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.call_tv)
    TextView callTv;
    @BindView(R.id.coach_iocn_img)
    ImageView mCoachIconIv;
    @BindView(R.id.coach_name_tv)
    TextView mCoachNameTv;
    @BindView(R.id.coach_remark_tv)
    TextView mCoachRemarkTv;
    @BindView(R.id.course_name_tv)
    TextView mCourseNameTv;
    @BindView(R.id.course_status_tv)
    TextView mCourseStatusTv;
    @BindView(R.id.course_time_tv)
    TextView mCourseTimeTv;
    @BindView(R.id.cancle_course_sure_button)
    Button mCanclaCourseBtn;
    @BindView(R.id.cancle_course_remark_tv)
    TextView mCancleRemarkTv;
    @BindView(R.id.evaluate_btn)
    TextView mEvaluateTv;
    @BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;

    private CourseClassDetailViewPresenter mPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The presenter must exist before any view callback runs, because every callback and click
        // handler dereferences mPresenter.
        mPresenter = new CourseClassDetailViewPresenter(this, this, applicationEx);
        mPresenter.init(getIntent());
    }

    /**
     * 更新UI数据
     *
     * @param vo
     */
    @Override
    public void updateDataView(CourseClassDetailVO vo) {
        mCourseNameTv.setText("第" + mPresenter.part + "节");
        String status = "";
        // "0" shows as booked and "2" as finished; any other code leaves the status text empty,
        // and courseStatus must be non-null or equals throws.
        if (mPresenter.courseStatus.equals("0")) {
            status = "已预约";
        } else if (mPresenter.courseStatus.equals("2")) {
            status = "授课完成";
        }

        mCourseStatusTv.setText(status);
        // Built as the course date, " 周" plus the weekday DateUtils derives from that same date
        // string, a space, then the time text.
        mCourseTimeTv.setText(vo.getCourseDate() + " 周" +
                DateUtils.getWeekOfDate(DateUtils.parseDate(vo.getCourseDate())) +
                " " + vo.getCourseTime()
        );
        // Concatenating with an empty string turns a null value into the visible text "null"
        // rather than passing null to setText.
        mCoachNameTv.setText("" + vo.getCoachName());
        mCoachRemarkTv.setText("" + vo.getProfile());
        StImageUtils.loadRoundUserAvatar(this, "", vo.getCoachPic(), mCoachIconIv);

        // Both cancel views are reset to visible on every update, because a redraw after an
        // earlier finished state would otherwise leave them hidden.
        mCanclaCourseBtn.setVisibility(View.VISIBLE);
        mCancleRemarkTv.setVisibility(View.VISIBLE);

        if (mPresenter.courseStatus.equals("2")) {
            mCanclaCourseBtn.setVisibility(View.GONE);
            mCancleRemarkTv.setVisibility(View.GONE);
            mEvaluateTv.setVisibility(View.VISIBLE);

            // A non-empty evaluation id means a review already exists, so the button offers to
            // view it instead of writing one.
            if (!StringUtils.isEmpty(vo.getEvaluateId())) {
                mEvaluateTv.setText("查看课程评论");
            } else {
                mEvaluateTv.setText("课程评论");
            }
        } else {
            // A session that cannot be cancelled gets a disabled button with a flat grey
            // background in place of the pink selector.
            if (vo.isCanCancel()) {
                mCanclaCourseBtn.setEnabled(true);
                mCanclaCourseBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);
            } else {
                mCanclaCourseBtn.setEnabled(false);
                mCanclaCourseBtn.setBackgroundColor(Color.parseColor("#d6d4d5"));
            }
        }
    }

    /**
     * cancle_btn and confirm_btn are not bound here; they reach this method because feedback
     * passes this activity as the tips dialog's click listener.
     */
    @OnClick({R.id.back_tv, R.id.call_tv, R.id.cancle_course_sure_button, R.id.evaluate_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.call_tv:
                feedback();
                break;
            case R.id.cancle_btn:
                mPresenter.mTipsDialog.dismiss();
                break;
            // Closes the dialog first, then dials the coach feedback number supplied by the
            // application object.
            case R.id.confirm_btn:
                mPresenter.mTipsDialog.dismiss();
                Utils.callTel(this, applicationEx.getCoachFeedBackTel());
                break;
            case R.id.cancle_course_sure_button:
                mPresenter.cancleCourse();
                break;
            case R.id.evaluate_btn:
                // Uses the evaluation and teaching ids of the last loaded detail, so
                // courseClassDetailVO must be non-null when this button is tapped.
                WebViewActivity.launchActivity(CourseClassDetailActivity.this,
                        applicationEx.getServiceHelper().getQMallService().getEvaluateCourseH5(
                                mPresenter.courseClassDetailVO.getEvaluateId(),
                                mPresenter.courseClassDetailVO.getTeachingId()));
                break;
        }
    }

    private void feedback() {
        // The dialog is built once, stored on the presenter and reused on later taps.
        if (mPresenter.mTipsDialog == null) {
            mPresenter.mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "是否联系客服？", "是", "否", this);
        }

        mPresenter.mTipsDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新刷新课程信息
        if (!StringUtils.isEmpty(mPresenter.teachingid)) {
            mPresenter.getCourseInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showToast(String msg) {
        toast("" + msg);
    }

    @Override
    public void setLoading() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void setLoadingHide() {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void setLoadingError() {
        // Unfinished sessions always show the error page with tap-to-retry; finished ones show it
        // only if no detail has loaded yet, so a failed refresh keeps existing content on screen.
        if (!mPresenter.courseStatus.equals("2")) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mEmptyLayout.setOnLayoutClickListener(v -> mPresenter.getCourseInfo());
        } else {
            if (mPresenter.courseClassDetailVO == null) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mEmptyLayout.setOnLayoutClickListener(v -> mPresenter.getCourseInfo());
            }
        }
    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog();
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_course_class_detail;
    }
}
