/*
 * Holds the free course subscription form and sends it to the server. The constructor creates a
 * FreeCourseVO and fills it with the current user's server id, server code and avatar URL. The
 * other fields stay unset until they are set on the object returned by getFreeCourse.
 * submitSubscribe sends all twelve fields as parameters of one GET request. initBeautyTarget turns
 * the chosen course's package types into an array for the screen. getPhoneCode validates the phone
 * number, requests a verification code, and starts a once-a-second countdown that keeps the code
 * button disabled.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.freesubscribe.vo.FreeCourseVO;
import com.callelia.fitness.beautyonline.ui.main.vo.BeautyCourseVO;
import com.callelia.fitness.beautyonline.ui.main.vo.PackagesTypeVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.List;

import org.json.JSONObject;

/**
 * 免费课程订阅
 */
public class SubscribeFreePresenterImpl implements SubscribeFreePresenter {

    private SubscribeFreeActivity subscribeFreeView;

    private ApplicationEx applicationEx;

    private IBeautyOnLineService beautyOnLineService;

    private PackagesTypeVO[] packagesTypeArray;

    private FreeCourseVO freeCourse; //要提交的免费课程信息

    //------------------------获取验证码刷新时间定时器
    private int mGetCodeRefreshTime = 60;

    /**
     * Runs mGetCodeRunnable on the thread that created the presenter. The countdown reposts itself
     * through this same handler, so removeCallbacks on it is what stops the countdown.
     */
    private Handler mGetCodeHandler = new Handler();

    /**
     * Receives the reply to validatorcode. The string form of m.obj is parsed as a Result, and
     * only a failed result reaches the user as a toast; a successful one is silent.
     */
    private Handler getCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            Result result = Result.parse(m.obj.toString());
            if (!result.OK()) {
                subscribeFreeView.toast(result.getMsg());
            }
            super.handleMessage(m);
        }
    };

    /**
     * Each run lowers mGetCodeRefreshTime by one and reschedules itself after 1000 ms. Starting
     * from 60, the button shows "59秒" down to "0秒" across 60 runs. The next run finds 0,
     * re-enables the button and restores its label, so the button is locked for about 61 seconds.
     */
    Runnable mGetCodeRunnable = new Runnable() {

        public void run() {
            // Stops the loop once the activity is finishing, so the loop does not keep updating
            // views of a screen that is closing.
            if (subscribeFreeView.isFinishing()) {
                mGetCodeHandler.removeCallbacks(this);
                return;
            }
            // 计数器减一
            if (mGetCodeRefreshTime > 0) {
                mGetCodeRefreshTime--;
                subscribeFreeView.mCodeButton.setEnabled(false);
                subscribeFreeView.mCodeButton.setText(mGetCodeRefreshTime + "秒");
                mGetCodeHandler.postDelayed(this, 1000);
            } else {
                subscribeFreeView.mCodeButton.setEnabled(true);
                subscribeFreeView.mCodeButton.setText("获取验证码");
                mGetCodeHandler.removeCallbacks(this);
            }
        }
    };

    /**
     * initFreeCourse runs here, so the current user must already be available when the presenter
     * is built.
     */
    public SubscribeFreePresenterImpl(SubscribeFreeActivity subscribeFreeView) {
        this.subscribeFreeView = subscribeFreeView;

        this.applicationEx = ApplicationEx.getInstance();

        this.beautyOnLineService = applicationEx.getServiceHelper().
                getBeautyOnLineService();

        initFreeCourse();
    }

    /**
     * 提交订阅信息
     */
    public void submitSubscribe() {
        // freeCourse must be non-null here. The constructor sets it, but setFreeCourse can replace
        // it.
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId",freeCourse.getUserId());
        requestParams.put("userName",freeCourse.getUserName());
        requestParams.put("age",freeCourse.getAge());
        requestParams.put("qq",freeCourse.getQq());
        requestParams.put("userTel",freeCourse.getUserTel());
        requestParams.put("userPic",freeCourse.getUserPic());
        requestParams.put("userSex",freeCourse.getUserSex());
        requestParams.put("userCodeId",freeCourse.getUserCodeId());
        requestParams.put("height",freeCourse.getHeight());
        requestParams.put("weight",freeCourse.getWeight());
        requestParams.put("address",freeCourse.getAddress());
        requestParams.put("packagesTypeId",freeCourse.getPackagesTypeId());

        ApiHttpClient.get("http://203.0.113.35:8080/ws/beauty/v2/courseorder/freesubscribecourse",requestParams,new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String errorMsg, String responseString) {
                super.onFailure(statusCode, errorMsg, responseString);
                // Shows the status code and message joined by "===>", for example "500===>"
                // followed by the error text.
                subscribeFreeView.toast(statusCode + "===>" + errorMsg);
            }

            @Override
            public void onSuccess(int statusCode, String responseString) throws Exception {
                Result result = Result.parse(responseString);

                // Data is parsed only when it is non-empty. Because onSuccess declares throws
                // Exception, a JSONException from malformed data leaves this method before
                // super.onSuccess runs.
                if (!StringUtils.isEmpty(result.getData())) {
                    JSONObject data = new JSONObject(result.getData());
                }
                super.onSuccess(statusCode, responseString);
            }
        });
    }

    /**
     * 初始化操作
     * @param bundle
     */
    public void initBeautyTarget(Bundle bundle) {
        // With a null bundle, packagesTypeArray stays unchanged. Otherwise the bundle must carry a
        // BeautyCourseVO under "beautyCourse", which is the key showCourse in the main presenter
        // uses for free courses.
        if (bundle!=null) {
            BeautyCourseVO beautyCourseVO = (BeautyCourseVO)bundle.getSerializable("beautyCourse");
            List<PackagesTypeVO> packagesTypeVOs = beautyCourseVO.getPackagesTypeVOs();
            // The array is sized to the list, so toArray fills this array instead of allocating a
            // new one; three package types give a three-slot array.
            PackagesTypeVO[] packagesTypeArray = new PackagesTypeVO[packagesTypeVOs.size()];
            setPackagesTypeArray(packagesTypeVOs.toArray(packagesTypeArray));

        }
    }

    public PackagesTypeVO[] getPackagesTypeArray() {
        return packagesTypeArray;
    }

    public void setPackagesTypeArray(PackagesTypeVO[] packagesTypeArray) {
        this.packagesTypeArray = packagesTypeArray;
    }

    /**
     * 初始化订阅信息
     */
    public void initFreeCourse() {

        // Replaces any earlier form object, so values entered before a second call are dropped.
        freeCourse = new FreeCourseVO();

        UserModel user = applicationEx.getCurrentUser();

        freeCourse.setUserId(user.getServerId());
        freeCourse.setUserCodeId(user.getServerCode());
        freeCourse.setUserPic(user.getAvatarUrl());

    }

    public FreeCourseVO getFreeCourse() {
        return freeCourse;
    }

    public void setFreeCourse(FreeCourseVO freeCourse) {
        this.freeCourse = freeCourse;
    }

    /**
     * 从服务器获取手机验证码
     */
    public void getPhoneCode() {
        //发送验证码
        String mobile = subscribeFreeView.mPhoneEditText.getText().toString().trim();
        // Checks in order: an empty number gets one toast, a malformed number gets another, and
        // only a valid number starts the countdown and the request.
        if (TextUtils.isEmpty(mobile)) {
            subscribeFreeView.toast("请输入手机号码");
        }  else if (!Utils.isPhone(mobile)) {
            subscribeFreeView.toast("请输入正确的手机号码");
        } else {
            // Resets the countdown before posting, so every accepted request shows the full 60
            // seconds again.
            mGetCodeRefreshTime = 60;
            mGetCodeHandler.post(mGetCodeRunnable);
            // Passes the handler so the reply is delivered to getCodeHandler; the code type is
            // sent as "0".
            applicationEx.getServiceHelper().getMyService()
                    .validatorcode(getCodeHandler, mobile, "0");
        }
    }


}
