/*
 * Shows one booked class session and lets the user cancel it, open its evaluation page, or phone
 * the coach feedback line. Data flows one way: the presenter, set up from the launching intent,
 * holds the session state (part, courseStatus, teachingid, the loaded detail and the tips dialog),
 * fetches the detail and calls back into this activity through the view interface. updateDataView
 * then chooses between a cancel layout and an evaluate layout from courseStatus. The activity
 * reads presenter fields directly, so the presenter must exist before any callback or click runs.
 */
package com.callelia.fitness.qmall.ui.my.camp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qmall.ui.my.camp.presenter.CourseClassDetailViewPresenter;
import com.callelia.fitness.qmall.ui.my.camp.view.CourseClassDetailView;
import com.callelia.fitness.qmall.ui.my.camp.vo.CourseClassDetailVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.x5webview.X5WebViewActivity;

public class CourseClassDetailActivity extends BaseActivity implements View.OnClickListener, CourseClassDetailView {

    @BindView(R.id.cancle_course_sure_button)
    Button mCanclaCourseBtn;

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

    @BindView(R.id.cancle_course_remark_tv)
    TextView mCancleRemarkTv;

    @BindView(R.id.evaluate_btn)
    TextView mEvaluateTv;

    @BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;


    private CourseClassDetailViewPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_course_class_detail;
    }

    @Override
    protected void init(Bundle save) {
        super.init(save);
        // Passes this activity both as context and as the view callback, then lets the presenter
        // read its starting values from the intent.
        mPresenter = new CourseClassDetailViewPresenter(this,this,applicationEx);
        mPresenter.init(getIntent());
    }

    @Override
    public void updateDataView(CourseClassDetailVO courseClassDetailVO) {

        // The part number comes from the presenter, not from the loaded detail object.
        mCourseNameTv.setText("第"+mPresenter.part+"节");

        //0已预约   2 授课完成
        String status = "";
        // Any status other than "0" or "2" leaves the label empty.
        if(mPresenter.courseStatus.equals("0")){
            status = "已预约";
        }else if(mPresenter.courseStatus.equals("2")){
            status = "授课完成";
        }
        mCourseStatusTv.setText(status);
        // The date string is parsed back into a date so DateUtils can supply the weekday after
        // "周", giving the date, then the weekday, then the time.
        mCourseTimeTv.setText(""+courseClassDetailVO.getCourseDate()+" 周"+ DateUtils.getWeekOfDate(DateUtils.parseDate(courseClassDetailVO.getCourseDate()))+" "+courseClassDetailVO.getCourseTime());
        mCoachNameTv.setText(""+courseClassDetailVO.getCoachName());
        mCoachRemarkTv.setText(""+courseClassDetailVO.getProfile());
        GlideUtil.loadRoundUserAvatarWithBorder(this,"", courseClassDetailVO.getCoachPic(),mCoachIconIv,0);


        //如果courseStatus = 2 就变成评论课程
        if(mPresenter.courseStatus.equals("2")){
            mCanclaCourseBtn.setVisibility(View.GONE);
            mCancleRemarkTv.setVisibility(View.GONE);
            mEvaluateTv.setVisibility(View.VISIBLE);
            if(!StringUtils.isEmpty(courseClassDetailVO.getEvaluateId())){
                mEvaluateTv.setText("查看课程评论");
            }else {
                mEvaluateTv.setText("课程评论");
            }
        }else {
            mCanclaCourseBtn.setVisibility(View.VISIBLE);
            mCancleRemarkTv.setVisibility(View.VISIBLE);
            // Otherwise the cancel button stays visible but is enabled only when the detail says
            // cancelling is allowed; when disabled it gets a flat grey background instead of the
            // pink selector. mEvaluateTv's visibility is left as it is in this branch.
            if(courseClassDetailVO.isCanCancel()){
                mCanclaCourseBtn.setEnabled(true);
                mCanclaCourseBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);
            }else {
                mCanclaCourseBtn.setEnabled(false);
                mCanclaCourseBtn.setBackgroundColor(Color.parseColor("#d6d4d5"));
            }
        }


    }

    @OnClick({R.id.back_tv,R.id.call_tv,R.id.evaluate_btn,R.id.cancle_course_sure_button})
    @Override
    public void onClick(View view) {
        // cancle_btn and confirm_btn are not in @OnClick; their clicks arrive because feedback()
        // passes this activity to the tips dialog as its listener.
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.cancle_btn:
                mPresenter.mTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                mPresenter.mTipsDialog.dismiss();
                Utils.callTel(this, applicationEx.getCoachFeedBackTel());
                break;
            case R.id.call_tv:
                feedback();
                break;
            case R.id.evaluate_btn://评价
                // One button serves both cases: the H5 URL gets the evaluation id, which is empty
                // for a new evaluation, together with the teaching id.
                String url = applicationEx.getServiceHelper().getQMallService().getEvaluateCourseH5(mPresenter.courseClassDetailVO.getEvaluateId(),mPresenter.courseClassDetailVO.getTeachingId());
                X5WebViewActivity.launchActivity(this,url);
                break;
            case R.id.cancle_course_sure_button://取消
                mPresenter.cancleCourse();
                break;
            default:
                break;
        }
    }

    private void feedback(){
        // The dialog is built once, stored on the presenter and reused on later taps.
        if (mPresenter.mTipsDialog == null) {
            mPresenter.mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,"温馨提示", "是否联系客服？","是","否",this);
        }
        mPresenter.mTipsDialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from the evaluation web page shows the updated
        // state; skipped when there is no teaching id.
        if(!StringUtils.isEmpty(mPresenter.teachingid)){
            mPresenter.getCourseInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showToast(String msg) {
        // Concatenating with "" shows the text "null" rather than passing a null message on.
        toast(""+msg);
    }

    @Override
    public void setLoading() {
        mEmptyLayout.setErrorType(2);
    }

    @Override
    public void setLoadingHide() {
        mEmptyLayout.setErrorType(4);
    }

    @Override
    public void setLoadingError() {
        // Any status except "2" always gets the tap-to-retry error layout. A completed class gets
        // it only when no detail has loaded yet, so a later refresh failure leaves the shown data
        // in place.
        if (!mPresenter.courseStatus.equals("2")) {
            mEmptyLayout.setErrorType(1);
            mEmptyLayout.setOnLayoutClickListener(view -> mPresenter.getCourseInfo());
        } else if (mPresenter.courseClassDetailVO == null) {//评论页但是没有数据
            mEmptyLayout.setErrorType(1);
            mEmptyLayout.setOnLayoutClickListener(view -> mPresenter.getCourseInfo());
        }
    }

    @Override
    public void showProgress(String msg) {
        // The message is ignored and the generic progress dialog is shown.
        showProgressDialog();
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }
}
