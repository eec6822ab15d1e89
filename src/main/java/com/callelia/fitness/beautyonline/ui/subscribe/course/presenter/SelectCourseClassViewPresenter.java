/*
 * Backs a course-booking screen. The constructor reads coach, course name, service package and
 * part from the Intent and takes the current user from the application. getCourseInfo asks the
 * beauty service for the coach's course data for that user. The public fields courseDate,
 * startTime and endTime hold the chosen slot. subscribeCourse checks that a coach and a full slot
 * are set, copies the user's profile into a SubscribeVO and sends it. On success the activity
 * finishes with RESULT_OK, and on one server error code the course data is reloaded.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.presenter;

import android.app.Activity;
import android.content.Intent;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.subscribe.course.SelectCourseClassActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.course.view.SelectCourseClassView;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.SubscribeVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;

public class SelectCourseClassViewPresenter {

    public IBeautyOnLineService beautyService;
    public UserModel userModel;
    public String userId;
    /**
     * Defaults to an empty string rather than null, so with no coach an empty coachid is posted
     * and subscribeCourse reports that no coach is chosen.
     */
    public String coachId = "";
    public String courseName;
    public String servicepackageid;
    public String part;
    public CourseDto courseDto;
    public String courseDate;
    public String startTime;
    public String endTime;

    private SelectCourseClassActivity mActivity;
    private SelectCourseClassView mView;
    private ApplicationEx applicationEx;
    public SelectCourseClassViewPresenter(SelectCourseClassActivity mActivity, SelectCourseClassView mView, ApplicationEx applicationEx,Intent intent) {
        this.mActivity = mActivity;
        this.mView = mView;
        this.applicationEx = applicationEx;
        this.beautyService = applicationEx.getServiceHelper().getBeautyOnLineService();
        // The intent is read without a null check, so it must be non-null; an empty or missing
        // coachId extra keeps the default.
        if(!StringUtils.isEmpty(intent.getStringExtra("coachId"))){
            coachId = intent.getStringExtra("coachId");
        }
        courseName = intent.getStringExtra("courseName");
        servicepackageid = intent.getStringExtra("servicepackageid");
        part = intent.getStringExtra("part");
        // The user model is dereferenced at once, so a current user must exist when the screen is
        // built; userId is captured here and reused for every request.
        userModel = applicationEx.getCurrentUser();
        userId = userModel.getServerId();

    }

    public void getCourseInfo(){
        RequestParams params = new RequestParams();
        params.put("coachid",coachId);
        params.put("userid",userId);
        beautyService.getCoachCourseInfo(params,mCourseInfoHandler);
        // The loading state is set after the request is queued; the handler clears it on success
        // or switches to an error state on failure.
        mView.setLoading();
    }

    public void subscribeCourse(){
        // Checks run in order, so a missing coach is reported before a missing time; courseDate,
        // startTime and endTime must all be non-empty to book.
        if(StringUtils.isEmpty(coachId)){
            mView.showToast("请先选择授课教练");
        }else if(StringUtils.isEmpty(courseDate) || StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)){
            mView.showToast("请先选择上课时间");
        }else {
            SubscribeVO subscribeVO = new SubscribeVO();
            // Profile fields come from the user captured in the constructor; only the birthday is
            // reformatted through DateUtils, the rest are copied as read.
            subscribeVO.setBirthday(DateUtils.formatDate(userModel.getBirthday()));
            subscribeVO.setCoachId(coachId);
            subscribeVO.setCourseDate(courseDate);
            subscribeVO.setEndTime(endTime);
            subscribeVO.setHeight(userModel.getHeight());
            subscribeVO.setServicePackageId(servicepackageid);
            subscribeVO.setStartTime(startTime);
            subscribeVO.setUserId(userId);
            subscribeVO.setUserName(userModel.getNickName());
            subscribeVO.setUserSex(userModel.getGender());
            subscribeVO.setWeight(userModel.getCurrentWeight());
            beautyService.subscribeCourse(mActivity,mSubscribeCourseHandler,subscribeVO);
            mView.showProgress("预约课程");
        }
    }

    /**
     * Parses and shows course data only when the result is OK and the activity is still alive.
     */
    private ValidationHttpResponseHandler mCourseInfoHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if(result.OK()){
                if(!mActivity.isDestroy){
                    mView.setLoadingHide();
                    courseDto = CourseDto.parse(result.getData());
                    mView.parseCourseData(courseDto);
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

    private ValidationHttpResponseHandler mSubscribeCourseHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // On success the progress is hidden, a toast is shown and the activity finishes with
            // RESULT_OK, so the caller learns a booking was made.
            if(result.OK()){
                mView.disProgress();
                mView.showToast("课程预约成功");
                Intent intent = new Intent();
                mActivity.setResult(Activity.RESULT_OK,intent);
                mActivity.finish();
            }
        }

        @Override
        public void onFailure(int error, String msg, String content) {
            // The progress is hidden first; for error 10001 getCourseInfo sets the loading state
            // again and re-fetches, and the server message is shown in every case.
            mView.disProgress();
            // The server reports a stale schedule with this code; reload it
            if(error == 10001){
                getCourseInfo();
            }
            mView.showToast(""+msg);
        }
    };
}
