/*
 * Drives a course-class detail screen. init reads the class id, name, status and part from the
 * launching Intent, and when an id is present getCourseInfo shows any cached detail, sets the
 * loading state and requests fresh detail from the beauty service. The detail handler parses the
 * reply into courseClassDetailVO, caches it only for status "2", and pushes it to the view.
 * cancleCourse uses that same object to choose between a confirmation dialog and a toast. A
 * confirmed cancel posts the class id, and on success finishes the activity with RESULT_OK.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.subscribe.course.CourseClassDetailActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.course.view.CourseClassDetailView;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseClassDetailVO;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseClassDetailViewPresenter {

    private CourseClassDetailActivity mActivity;
    private CourseClassDetailView mView;
    private ApplicationEx applicationEx;
    private IBeautyOnLineService beautyService;
    /**
     * Prefix of the cache key; getCourseInfo and the detail handler append the class id, so each
     * class gets its own entry, e.g. id 17 gives this prefix followed by 17.
     */
    public static final String CACHEKEY_COURSE_DETAIL = "beauty_v2_coachreport_getcoachreport";
    public String teachingid;
    public String courseName;
    public String courseStatus;
    public String part;
    /**
     * Latest detail, set from the cache or the network; cancleCourse does nothing while it is
     * null.
     */
    public CourseClassDetailVO courseClassDetailVO;
    public CommonTipsDialog mTipsDialog;

    public CourseClassDetailViewPresenter(CourseClassDetailView mView, CourseClassDetailActivity mActivity, ApplicationEx applicationEx) {
        this.mView = mView;
        this.mActivity = mActivity;
        this.applicationEx = applicationEx;
        this.beautyService = applicationEx.getServiceHelper().getBeautyOnLineService();
    }

    /**
     * A null intent or missing extras leave the fields unset; when teachingid is null or empty no
     * request is made and the screen keeps its initial state.
     */
    public void init(Intent intent){
        if(intent != null){
            teachingid = intent.getStringExtra("teachingid");
            courseName = intent.getStringExtra("courseName");
            courseStatus = intent.getStringExtra("courseStatus");
            part = intent.getStringExtra("part");
        }
        if(!StringUtils.isEmpty(teachingid)){
            getCourseInfo();
        }
    }

    public void getCourseInfo(){
        // The cached copy is shown first so the screen has content while the request runs; the
        // request below is sent whether or not the cache hit.
        if(applicationEx.isReadDataCache(CACHEKEY_COURSE_DETAIL + teachingid)){
            courseClassDetailVO = (CourseClassDetailVO) applicationEx.readObject(CACHEKEY_COURSE_DETAIL + teachingid);
            if(courseClassDetailVO!=null){
                mView.updateDataView(courseClassDetailVO);
            }

        }
        // Only status "2" detail is ever written to the cache, so only then can a cached copy make
        // the loading indicator unnecessary; any other status shows loading until the reply
        // arrives.
        if(courseStatus.equals("2")){
            if(courseClassDetailVO!=null){
                mView.setLoadingHide();
            }else {
                mView.setLoading();
            }
        }else {
            mView.setLoading();
        }

        RequestParams params = new RequestParams();
        params.put("teachingid",teachingid);

        beautyService.getCourseInfo(params,mCourseInfoHandler);
    }

    /**
     * Acts only once detail is loaded; isCanCancel on that detail decides between the confirmation
     * dialog and a toast that the cancel window has passed.
     */
    public void cancleCourse(){
        if(courseClassDetailVO != null){
            if(courseClassDetailVO.isCanCancel())
            {
                mTipsDialog = AlertDialogUtil.getCommonTipsDialog(mActivity, "温馨提示", "您确定要取消该课程吗？",
                        "是", "否", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The two buttons are told apart by view id; only the confirm
                                // button sends the request, and its progress indicator stays up
                                // until mCancleHandler hides it.
                                switch (v.getId()) {

                                    case R.id.cancle_btn:
                                        mTipsDialog.dismiss();
                                        break;
                                    case R.id.confirm_btn:
                                        mTipsDialog.dismiss();
                                        RequestParams params = new RequestParams();
                                        params.put("teachingid",teachingid);
                                        beautyService.cancleCourse(params,mCancleHandler);
                                        mView.showProgress("正在取消");

                                        break;
                                }
                            }
                        });
                mTipsDialog.show();
            }else {
                mView.showToast("已经过了可取消预约的时间");
            }

        }
    }

    /**
     * Handles the detail reply; the isDestroy check keeps callbacks that arrive after the activity
     * is gone from touching its views.
     */
    private ValidationHttpResponseHandler mCourseInfoHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if(!mActivity.isDestroy){
                mView.setLoadingHide();
                if(result.OK()){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result.getData());
                        // Replaces any cached object; if parsing throws, the previous value stays,
                        // the view keeps what it last showed and only the stack trace is printed.
                        courseClassDetailVO = CourseClassDetailVO.parseVO(jsonObject);
                        if(courseClassDetailVO!=null){
                            // Writing only status "2" detail matches the cache read in
                            // getCourseInfo, so later opens of that class can skip the loading
                            // state.
                            if(courseStatus.equals("2")){
                                applicationEx.saveObject(courseClassDetailVO,CACHEKEY_COURSE_DETAIL+teachingid);
                            }
                            mView.updateDataView(courseClassDetailVO);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onFailure(int error, String msg, String content) {
            if(!mActivity.isDestroy){
                mView.setLoadingError();
                mView.showToast(""+msg);
            }
        }
    };

    private ValidationHttpResponseHandler mCancleHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // On success the progress is hidden, a toast is shown and the activity finishes with
            // RESULT_OK and an empty Intent, which lets the launching screen react to the
            // cancellation.
            if(result.OK()){
                mView.disProgress();
                mView.showToast("取消预约成功");
                Intent intent = new Intent();
                mActivity.setResult(Activity.RESULT_OK,intent);
                mActivity.finish();
            }
        }

        @Override
        public void onFailure(int error, String msg, String content) {
            // Hides the progress and shows the server message; concatenating with an empty string
            // turns a null msg into the text "null" instead of throwing.
            mView.disProgress();
            mView.showToast(""+msg);
        }
    };
}
