/*
 * Screen showing one booked course session: course name and session number, status, date with
 * weekday, and the coach's photo, name and profile. Loading and cancelling are done by a
 * presenter, which calls back through the view methods here (updateDataView, the loading states,
 * toasts and progress dialog). The presenter's courseStatus decides which labels and buttons
 * appear. Its tips dialog, created here on first use, sends its button clicks back to this
 * activity's onClick.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.subscribe.course.presenter.CourseClassDetailViewPresenter;
import com.callelia.fitness.beautyonline.ui.subscribe.course.view.CourseClassDetailView;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseClassDetailVO;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * Description: 课程详情页面
 */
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
    @BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;

    private CourseClassDetailViewPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beautyonline_course_class_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The activity is passed twice, as context and as the view callback. The presenter then
        // reads its input from the launching intent.
        this.mPresenter = new CourseClassDetailViewPresenter(this, this, applicationEx);
        this.mPresenter.init(getIntent());
    }

    @Override
    public void updateDataView(CourseClassDetailVO vo) {
        // Course name and session number come from the presenter's fields, not from vo.
        mCourseNameTv.setText(this.mPresenter.courseName + " 第" + mPresenter.part + "节");

        String status = "";
        // courseStatus must be non-null here. "0" shows booked (已预约), "2" shows teaching finished
        // (授课完成), and any other value leaves the status text empty.
        if (mPresenter.courseStatus.equals("0")) {
            status = "已预约";
        } else if (mPresenter.courseStatus.equals("2")) {
            status = "授课完成";
        }
        mCourseStatusTv.setText(status);
        // The weekday is worked out by parsing courseDate. For example, a date string followed by
        // " 周", the weekday text, a space, then courseTime.
        mCourseTimeTv.setText(vo.getCourseDate() + " 周" + DateUtils.getWeekOfDate(DateUtils.parseDate(vo.getCourseDate()))
                + " " + vo.getCourseTime());
        mCoachNameTv.setText("" + vo.getCoachName());
        mCoachRemarkTv.setText("" + vo.getProfile());
        GlideUtil.loadRoundUserAvatarWithBorder(this, "", vo.getCoachPic(), mCoachIconIv, 0);

        // Both cancel views are made visible first, so the branch below alone decides whether they
        // are hidden for a finished course.
        mCanclaCourseBtn.setVisibility(View.VISIBLE);
        mCancleRemarkTv.setVisibility(View.VISIBLE);
        if (mPresenter.courseStatus.equals("2")) {
            mCanclaCourseBtn.setVisibility(View.GONE);
            mCancleRemarkTv.setVisibility(View.GONE);
        } else {
            // For a course that is not finished, canCancel sets the button's state. When enabled
            // it uses the pink selector; when disabled it gets a flat grey background and ignores
            // taps.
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
     * Also receives the tips dialog's cancle_btn and confirm_btn clicks, because feedback()
     * registers this activity as the dialog's listener.
     */
    @Override
    @OnClick({R.id.back_tv, R.id.call_tv, R.id.cancle_course_sure_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;

            case R.id.call_tv:
                feedback();
                break;

            case R.id.cancle_course_sure_button:
                mPresenter.cancleCourse();
                break;

            case R.id.cancle_btn:
                mPresenter.mTipsDialog.dismiss();
                break;

            case R.id.confirm_btn:
                mPresenter.mTipsDialog.dismiss();
                // The dialog is dismissed before dialing the coach feedback number held by the
                // application object.
                Utils.callTel(this, applicationEx.getCoachFeedBackTel());
                break;
        }
    }

    private void feedback() {
        // The dialog is built once and stored on the presenter, so later taps reuse the same
        // instance.
        if (mPresenter.mTipsDialog == null) {
            mPresenter.mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "是否联系客服？", "是", "否", this);
        }
        mPresenter.mTipsDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session and page tracking are paired: start here and end in onPause, both under
        // the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("美体学院2.0课程详情页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("美体学院2.0课程详情页");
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
        // For a course that is not finished, a failure always shows the network error with
        // tap-to-retry. For a finished course the error is shown only when no detail has been
        // loaded yet, so data already displayed stays visible after a failed refresh.
        if (!mPresenter.courseStatus.equals("2")) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            // Tapping the error layout asks the presenter to fetch the course info again.
            mEmptyLayout.setOnLayoutClickListener(view -> mPresenter.getCourseInfo());
        } else {
            if (mPresenter.courseClassDetailVO == null) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mEmptyLayout.setOnLayoutClickListener(view -> mPresenter.getCourseInfo());
            }
        }
    }

    @Override
    public void showProgress(String message) {
        showProgressDialog(message);
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }
}
