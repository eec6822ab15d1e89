/*
 * Shows one booked course's detail and lets the user cancel it. init copies teachingid,
 * courseName, courseStatus and part from the launching intent, and it must run before
 * getCourseInfo, which uses teachingid and courseStatus. getCourseInfo first renders any cached
 * copy, then always asks the service for fresh data, and mCourseInfoHandler re-renders it. The
 * loaded courseClassDetailVO is shared state: cancleCourse does nothing until it is set. A
 * confirmed cancel finishes the activity with RESULT_OK.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.ui.my.camp.CourseClassDetailActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.view.CourseClassDetailView;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseClassDetailVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseClassDetailViewPresenter {

    /**
     * Prefix for the per-course cache entry; teachingid is appended, so teachingid "15" gives the
     * key "qmall_coures_detail15".
     */
    public static final String CACHEKEY_COURSE_DETAIL = "qmall_coures_detail";

    private CourseClassDetailView mView;
    /**
     * Public so the dialog's click lambda in cancleCourse can dismiss the dialog it belongs to.
     */
    public CommonTipsDialog mTipsDialog;
    private CourseClassDetailActivity mActivity;
    private ApplicationEx applicationEx;
    private IQMallService qmallService;
    public String teachingid;
    public String courseName;
    public String courseStatus;
    public String part;
    public CourseClassDetailVO courseClassDetailVO;

    public CourseClassDetailViewPresenter(CourseClassDetailView mView, CourseClassDetailActivity mActivity,ApplicationEx applicationEx) {
        this.mView = mView;
        this.mActivity = mActivity;
        this.applicationEx = applicationEx;

        qmallService = applicationEx.getServiceHelper().getQMallService();
    }


    /**
     * With a null intent every field stays null.
     */
    public void init(Intent intent) {
        if(intent!=null){
            teachingid = intent.getStringExtra("teachingid");
            courseName = intent.getStringExtra("courseName");
            courseStatus = intent.getStringExtra("courseStatus");
            part = intent.getStringExtra("part");
        }
    }



    /**
     * A cache hit is drawn immediately, but the network request below is still sent, so the screen
     * can update twice.
     */
    public void getCourseInfo(){
        boolean isread = applicationEx.isReadDataCache(CACHEKEY_COURSE_DETAIL + teachingid);
        if (isread) {
            courseClassDetailVO = (CourseClassDetailVO) applicationEx.readObject(CACHEKEY_COURSE_DETAIL + teachingid);
            if (courseClassDetailVO != null) {
                mView.updateDataView(courseClassDetailVO);
            }
        }

        // For status "2" with cached data already on screen, the spinner is hidden instead of
        // covering it; in every other case the spinner shows until the response arrives.
        if(courseStatus.equals("2")){
            if (courseClassDetailVO!=null){
                mView.setLoadingHide();
            }else{
                mView.setLoading();
            }
        }else {
            mView.setLoading();
        }
        RequestParams params = new RequestParams();
        params.put("teachingid",teachingid);
        qmallService.getCourseInfo(params,mCourseInfoHandler);
    }

    private ValidationHttpResponseHandler mCourseInfoHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result value) {
            super.onComplete(value);
            // The response can arrive after the screen is closed, so view calls are skipped once
            // the activity reports it is destroyed.
            if(mActivity.isDestroy){
                return;
            }
            mView.setLoadingHide();
            if(value.OK()){
                try {
                    JSONObject result = new JSONObject(value.getData());
                    courseClassDetailVO = CourseClassDetailVO.parseVO(result);
                    if(courseClassDetailVO!=null){
                        // Only status "2" results are written to the cache, so courses in other
                        // states always load from the network.
                        if(courseStatus.equals("2")){
                            applicationEx.saveObject(courseClassDetailVO, CACHEKEY_COURSE_DETAIL + teachingid);
                        }
                        mView.updateDataView(courseClassDetailVO);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        @Override
        public void onFailure(int errorCode, String errorMsg,String responseString) {
            if(mActivity.isDestroy){
                return;
            }
            mView.setLoadingError();
            mView.showToast("" + errorMsg);
        }
    };



    /**
     * Gated twice: no request is possible before the detail has loaded, and isCanCancel from the
     * server decides whether the confirm dialog or a refusal toast appears.
     */
    public void cancleCourse() {
        if(courseClassDetailVO!=null){
            if(courseClassDetailVO.isCanCancel()){
                mTipsDialog=AlertDialogUtil.getCommonTipsDialog(mActivity, "温馨提示", "您确定要取消该课程吗？","是", "否", v -> {
                    // The negative button only closes the dialog; the confirm button closes it,
                    // sends the cancel request for this teachingid and shows a progress indicator
                    // until the handler answers.
                    switch (v.getId()){
                        case R.id.cancle_btn:
                            mTipsDialog.dismiss();
                            break;
                        case R.id.confirm_btn:
                            mTipsDialog.dismiss();
                            RequestParams params = new RequestParams();
                            params.put("teachingid",teachingid);
                            qmallService.cancleCourse(params,mCancleHandler);
                            mView.showProgress("正在取消");
                            break;
                    }
                });
                mTipsDialog.show();
            }else {
                mView.showToast("已经过了可取消预约的时间");
            }
        }
    }

    /**
     * Unlike mCourseInfoHandler, this handler does not check whether the activity is destroyed.
     */
    private ValidationHttpResponseHandler mCancleHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result value) {
            super.onComplete(value);
            if(value.OK()){
                mView.disProgress();
                mView.showToast("取消预约成功");
                Intent intent = new Intent();
                // An empty intent with RESULT_OK tells the launching screen the cancellation
                // succeeded.
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMsg, String responseString) {
            mView.disProgress();
            mView.showToast("" + errorMsg);
        }
    };

}
