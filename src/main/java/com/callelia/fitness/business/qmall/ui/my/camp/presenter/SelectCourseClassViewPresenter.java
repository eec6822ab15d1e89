/*
 * Lets the user pick a class slot with a coach in a camp and book it. The constructor reads
 * coachId, part and campid from the intent and takes the current user's profile. getCourseInfo
 * loads the coach's schedule and passes the parsed CourseDto to the view. courseDate, startTime
 * and endTime are public and must be set before subscribeCourse, which refuses to send while any
 * of them is empty. A successful booking finishes the activity with RESULT_OK, and error code
 * 10001 triggers a schedule reload.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.ui.my.camp.SelectCourseClassActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.view.SelectCourseClassView;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.SubscribeVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;

public class SelectCourseClassViewPresenter {

    private SelectCourseClassView mView;
    private SelectCourseClassActivity mActivity;
    private ApplicationEx applicationEx;
    public IQMallService qmallService;
    public UserModel userModel;
    public String userId;

    /**
     * Starts as "" rather than null, so the emptiness check in subscribeCourse and the request
     * parameter both see an empty string when no coach was passed.
     */
    public String coachId = "";
    public String part;
    public String campid;

    public CourseDto courseDto;

    public String courseDate;
    public String startTime;
    public String endTime;

    public SelectCourseClassViewPresenter(SelectCourseClassActivity activity, SelectCourseClassView view,ApplicationEx applicationEx,Intent intent) {
        this.mActivity = activity;
        this.mView = view;
        this.applicationEx = applicationEx;

        qmallService = applicationEx.getServiceHelper().getQMallService();

        // An empty extra keeps the default: "" for coachId, null for campid; part is taken as
        // given.
        if(!StringUtils.isEmpty(intent.getStringExtra("coachId"))){
            coachId = intent.getStringExtra("coachId");
        }
        part =intent.getStringExtra("part");
        if(!StringUtils.isEmpty(intent.getStringExtra("campid"))){
            campid =intent.getStringExtra("campid");
        }

        //获取登录用户的信息
        userModel = applicationEx.getCurrentUser();
        // Requires a logged-in user, since getServerId is called on the result without a check.
        userId = userModel.getServerId();
    }



    /**
     * campid is sent even when null.
     */
    public void getCourseInfo(){
        RequestParams params = new RequestParams();
        params.put("coachid",coachId);
        params.put("userid",userId);
        params.put("campid",campid);
        qmallService.getCoachCourseInfo(params,mCourseInfoHandler);
        mView.setLoading();
    }


    private ValidationHttpResponseHandler mCourseInfoHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result value) {
            super.onComplete(value);
            if(value.OK()){
                // The destroyed check sits inside the OK branch, so a non-OK result changes
                // nothing on screen.
                if(mActivity.isDestroy){
                    return;
                }
                mView.setLoadingHide();
                // The raw data string is handed to CourseDto.parse, and the view receives whatever
                // it returns.
                courseDto = CourseDto.parse(value.getData());
                mView.parseCourseData(courseDto);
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
     * Checks run in order: coach first, then all three time fields; the first failure shows its
     * toast and returns without a request.
     */
    public void subscribeCourse(){
        if (StringUtils.isEmpty(coachId)) {
            mView.showToast("请先选择授课教练");
            return;
        }

        if(StringUtils.isEmpty(courseDate)||StringUtils.isEmpty(startTime)|| StringUtils.isEmpty(endTime)){
            mView.showToast("请先选择上课时间");
            return;
        }


        SubscribeVO subscribeVO = new SubscribeVO();
        // The birthday is formatted through DateUtils; height, weight, nickname and gender are
        // copied from the user model as they are.
        subscribeVO.setBirthday(DateUtils.formatDate(userModel.getBirthday()));
        subscribeVO.setCoachId(coachId);
        subscribeVO.setCourseDate(courseDate);
        subscribeVO.setEndTime(endTime);
        subscribeVO.setHeight(userModel.getHeight());
        subscribeVO.setStartTime(startTime);
        subscribeVO.setUserId(userId);
        subscribeVO.setUserName(userModel.getNickName());
        subscribeVO.setUserSex(userModel.getGender());
        subscribeVO.setWeight(userModel.getCurrentWeight());

        subscribeVO.setCampId(campid);

        qmallService.subscribeCourse(mActivity,mSubscribeCourseHandler,subscribeVO);
        mView.showProgress("预约课程");
    }


    private ValidationHttpResponseHandler mSubscribeCourseHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result value) {
            super.onComplete(value);
            if(value.OK()){
                mView.disProgress();
                mView.showToast("课程预约成功");
                Intent intent = new Intent();
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMsg, String responseString) {
            mView.disProgress();
            // For this code the schedule is requested again; the error toast is still shown
            // afterwards.
            if(errorCode == 10001){
                getCourseInfo();
            }
            mView.showToast("" + errorMsg);
        }
    };

}
