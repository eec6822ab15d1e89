/*
 * Signs a user in through QQ, Weibo or WeChat and then registers or logs them in on the server. A
 * platform button click passes only if the host RegisterLoginActivity reports the agreement as
 * accepted. It then shows a progress dialog and asks UMShareAPI for that platform's profile, with
 * a per-platform listener. Each listener pulls the token, id, name, gender and avatar from the
 * result map, builds account strings and calls SSOLogin. SSOLogin routes on the server's result
 * code: it sets up a new user, syncs an existing user, opens account binding, or re-enables the
 * buttons. The listeners write mOpenId and mAccessToken, and SSOLogin reads them back to save them
 * in the app config.
 */
package com.callelia.fitness.business.auth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.MobileBindingActivity;
import com.callelia.fitness.business.auth.RegisterBindingActivity;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 社交账号登录
 */
public class SocialLoginFragment extends BaseFragment {

    @BindView(R.id.social_login_qq_button)
    Button mQQButton;

    @BindView(R.id.social_login_weibo_button)
    Button mWeiboButton;

    @BindView(R.id.social_login_webchat_button)
    RelativeLayout mWebChatButton;

    /**
     * Tapping this arrow layout toggles the visibility of the content layout below, tracked by
     * showOtherLoginWay.
     */
    @BindView(R.id.social_login_way_arrow_layout)
    LinearLayout social_login_way_arrow_layout;

    @BindView(R.id.social_login_way_content_layout)
    RelativeLayout social_login_way_content_layout;

    /**
     * Shows which way the user last logged in, read back from the value SSOLogin stores in
     * appConfig.
     */
    @BindView(R.id.login_way_text)
    TextView mLoginWayText;

    @Inject
    AuthService authService;

    @Inject
    ThinService thinService;

    /**
     * Assigned in initSSO during init, so any platform login started by a click finds it set.
     */
    private UMShareAPI mShareAPI;

    /**
     * "0" marks a value no listener has written yet. SSOLogin saves openid and accesstoken to the
     * app config only when they differ from "0".
     */
    private String mOpenId = "0";
    private String mAccessToken = "0";

    // 是否展开其他登陆方式
    private boolean showOtherLoginWay = false;

    /**
     * Weibo auth result. The enabled check plus setEnabled(false) makes the body run once; the
     * button is enabled again when the server login fails or returns an unexpected result.
     */
    private UMAuthListener sinaAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            if (mWeiboButton != null && mWeiboButton.isEnabled()) {
                mWeiboButton.setEnabled(false);
                ToastUtil.show("授权成功.");
                dismissProgressDialog();
                // Login goes ahead only when action is 2 and a result map is present; otherwise
                // the button stays disabled and only the toast and dismissal above happen.
                if (action == 2 && data != null) {
                    // Every field falls back to an empty string when its key is absent, so the
                    // toString calls run only on keys that exist.
                    mAccessToken = data.containsKey("access_token") ? data.get("access_token").toString() : "";
                    String gender = data.containsKey("gender") ? data.get("gender").toString() : "";
                    String name = data.containsKey("name") ? data.get("name").toString() : "";
                    String openid = data.containsKey("uid") ? data.get("uid").toString() : "";
                    // For uid "123" and name "Bob", account is "123___sytsina" and accountname is
                    // "123___Bob___sytsina".
                    String account = openid + "___sytsina";
                    String accountname = openid + "___" + name + "___sytsina";
                    String headimg = data.containsKey("profile_image_url") ? data.get("profile_image_url").toString() : "";
                    mOpenId = openid;

                    LogUtils.e("sinaDataListener", "获取信息.");

                    // accountname is not part of the server request; SSOLogin stores it as the
                    // user's email, or passes it to syncAppData for an existing user.
                    SSOLogin(account, accountname, "YOUR_SSO_PASSWORD", name, gender, headimg,
                                    true,"bysina", mAccessToken,openid,"");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show("授权失败");
            dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show("取消授权");
            dismissProgressDialog();
        }
    };


    /**
     * Unlike the QQ and Weibo listeners, this one never disables its button, and
     * enableSocialButtons does not touch it either.
     */
    private UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            if (mWebChatButton != null && mWebChatButton.isEnabled()) {
                ToastUtil.show("授权成功.");
                dismissProgressDialog();
                if (action == 2 && data != null) {
                mAccessToken = data.containsKey("access_token") ? data.get("access_token").toString() : "";
                String openid = data.containsKey("openid") ? data.get("openid").toString() : "";
                String unionid = data.containsKey("unionid") ? data.get("unionid").toString() : "";
                String name = data.containsKey("name") ? data.get("name").toString() : "";
                // Gender falls back to "女" here, whereas the other two platforms fall back to an
                // empty string.
                String gender = data.containsKey("gender") ? data.get("gender").toString() : "女";
                String headimg = data.containsKey("profile_image_url") ? data.get("profile_image_url").toString() : "";
                mOpenId = openid;
                // The server call is skipped when the result carries no openid. In that case
                // mOpenId is still overwritten with the empty value.
                if (!TextUtils.isEmpty(openid)) {
                    String account = openid + "___sytwx";
                    String accountname = openid + "___" + name + "___sytwx";
                    SSOLogin(account, accountname, "YOUR_SSO_PASSWORD", name, gender, headimg,
                                    true,"byweixin",mAccessToken,openid,unionid);
                } else {
                    ToastUtil.show("微信登录失败");
                }
                } else {
                    ToastUtil.show("微信授权失败");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show("授权失败");
            dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show("取消授权");
            dismissProgressDialog();
        }

    };


    /**
     * QQ reports its user id under "uid", and that value serves as both the account prefix and the
     * openid sent to the server.
     */
    private UMAuthListener qqAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            if (mQQButton != null && mQQButton.isEnabled()) {
                mQQButton.setEnabled(false);
                ToastUtil.show("授权成功.");
                dismissProgressDialog();

                if (action == 2 && data != null) {
                mAccessToken = data.containsKey("access_token") ? data.get("access_token").toString() : "";
                String openid = data.containsKey("uid") ? data.get("uid").toString() : "";
                String name = data.containsKey("name") ? data.get("name").toString() : "";
                String gender = data.containsKey("gender") ? data.get("gender").toString() : "";
                String headimg = data.containsKey("profile_image_url") ? data.get("profile_image_url").toString() : "";
                String account = openid + "___sytqq";
                String accountname = openid + "___" + name + "___sytqq";
                mOpenId = openid;
                // For uid "42" and name "Ann", account is "42___sytqq" and accountname is
                // "42___Ann___sytqq".
                SSOLogin(account, accountname, "YOUR_SSO_PASSWORD", name, gender, headimg,
                        true,"byqq", mAccessToken, mOpenId,"");
                } else {
                    ToastUtil.show("QQ授权失败");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show("授权失败");
            dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show("取消授权");
            dismissProgressDialog();
        }

    };

    /**
     * The flag is stored in the arguments because showLoginWay reads it from getArguments during
     * init, so the fragment expects to be built here.
     */
    public static SocialLoginFragment newInstance(boolean showLoginWay) {

        SocialLoginFragment fragment = new SocialLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showLoginWay", showLoginWay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social_login;
    }

    @Override
    public void init() {
        // Injection comes first because the authService and thinService fields are null until it
        // runs.
        getActivityComponent().inject(this);
        showLoginWay();
        initSSO();
    }


    /**
     * Maps the stored login-way code to a label. A non-empty code that matches none of the four
     * leaves the text view visible with whatever text it already has.
     */
    private void showLoginWay(){
        boolean showLoginWay = getArguments().getBoolean("showLoginWay");
        if (showLoginWay){
            String userLoginWay = appConfig.getUserLoginWay();
            if (!StringUtils.isEmpty(userLoginWay)){
                mLoginWayText.setVisibility(View.VISIBLE);
                if (userLoginWay.equals("byqq")){
                    mLoginWayText.setText("上次使用QQ登录");
                }
                if (userLoginWay.equals("bysina")){
                    mLoginWayText.setText("上次使用微博登录");
                }
                if (userLoginWay.equals("byweixin")){
                    mLoginWayText.setText("上次使用微信登录");
                }
                if (userLoginWay.equals("bymobile")){
                    mLoginWayText.setText("上次使用手机号码登录");
                }
            }else{
                mLoginWayText.setVisibility(View.GONE);
            }
        }else{
            mLoginWayText.setVisibility(View.GONE);
        }
    }


    private void initSSO() {

        UMShareConfig shareConfig = new UMShareConfig();
        // With this setting, getPlatformInfo authorizes before fetching the user's profile.
        shareConfig.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(getActivity());
        mShareAPI.setShareConfig(shareConfig);

    }

    @OnClick({R.id.social_login_qq_button, R.id.social_login_weibo_button, R.id.social_login_webchat_button
            ,R.id.social_login_way_arrow_layout})
    public void onClick(View v) {

        // Each of the three platform buttons is gated by the agreement check, while the arrow only
        // toggles the panel of other login ways.
        switch (v.getId()) {

            case R.id.social_login_qq_button:
                if (isCheckAgree()){
                    qqLogin();
                }else{
                    ToastUtils.showShort("请先阅读并勾选轻加用户协议");
                }
                break;
            case R.id.social_login_weibo_button:
                if (isCheckAgree()){
                    weiboLogin();
                }else{
                    ToastUtils.showShort("请先阅读并勾选轻加用户协议");
                }
                break;
            case R.id.social_login_webchat_button:
                if (isCheckAgree()) {
                    webchatLogin();
                }else{
                    ToastUtils.showShort("请先阅读并勾选轻加用户协议");
                }
                break;
            case R.id.social_login_way_arrow_layout:
                if (showOtherLoginWay){
                    showOtherLoginWay = false;
                    social_login_way_content_layout.setVisibility(View.GONE);
                }else{
                    showOtherLoginWay = true;
                    social_login_way_content_layout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private boolean isCheckAgree(){
        // When hosted by any other activity this returns false, so every platform login is refused
        // there.
        if (getActivity() instanceof RegisterLoginActivity){
            return ((RegisterLoginActivity) getActivity()).isAccept();
        }
        return false;
    }

    private void weiboLogin() {

        // The progress dialog shown here is dismissed by the listener's completion, error or
        // cancel callback.
        showProgressDialog();
        mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.SINA, sinaAuthListener);

    }

    private void webchatLogin() {

        showProgressDialog();
        mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, wxAuthListener);
    }

    private void qqLogin() {

        showProgressDialog();
        mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, qqAuthListener);

    }

    /**
     * The forceman parameter takes no part in the request. The login way ("byqq", "bysina" or
     * "byweixin") is saved as the last login way on the new-user and existing-user paths.
     */
    private void SSOLogin(final String account, final String accountname, final String password, final String nickname, final String gender, final String headImg, final boolean forceman, final String loginway,final String accesstoken,final String openid,final String unionid) {

        showProgressDialog();
        // The subscription is kept in mRxManager. The response is handled by responseOnNext or, on
        // failure, responseOnError, which re-enables the buttons and shows the message.
        mRxManager.add(authService.registAndLogin(account, password, nickname, loginway, headImg,accesstoken,openid,unionid).subscribe(new ResponseSubscriber<StCoreResponse<SyncDataDto>>() {
            @Override
            public void responseOnError(int code, String message) {
                dismissProgressDialog();
                enableSocialButtons();
                ToastUtils.showShort(message);
            }

            @Override
            public void responseOnNext(StCoreResponse<SyncDataDto> dto) {
                dismissProgressDialog();
                if (dto.getHead().getRet() == 0) {
                    LogUtils.i("新用户");
                    //新用户
                    String token = dto.getData().getTokenid();
                    String madisContentIdo = dto.getData().getUserid();
                    String madisContentoken = dto.getData().getCodeid();
                    // The database is named after the server user id, so user id "1001" gives
                    // "1001.db". The DB service and DAO helper are refreshed right after so that
                    // getCurrentUser reads from that database.
                    appConfig.setDataBaseName(madisContentIdo + ".db");
                    applicationEx.refreshDBService();
                    applicationEx.refreshDaoHelper();

                    // The user record is filled from the platform profile and the server ids
                    // before updateUser writes it to the newly selected database.
                    UserModel user = applicationEx.getCurrentUser();
                    user.setServerId(madisContentIdo);
                    user.setServerCode(madisContentoken);
                    user.setEmail(accountname);
                    user.setNickName(nickname);
                    user.setGender(gender);
                    user.setAvatar(headImg);
                    user.setAvatarUrl(headImg);
                    user.setCity("胖星球");
                    user.setCityId("胖星球");

                    // The same token is stored as both the session token and the auth token, and
                    // the user id as both the auth user id and the server id.
                    applicationEx.setToken(token);
                    applicationEx.setAuthToken(token);
                    applicationEx.setAuthUserId(madisContentIdo);
                    applicationEx.setServerId(madisContentIdo);

                    applicationEx.getDBService().updateUser(user);
                    applicationEx.getServiceHelper().getMyService().setRegistUpStatic();

                    applicationEx.setAppConfig("regist_sso","0");
                    applicationEx.setAppConfig("update_sso","0");
                    // Values still at "0" are not written, so an earlier stored openid or access
                    // token stays in place.
                    if (!mOpenId.equals("0")){
                        applicationEx.setAppConfig("openid", mOpenId);
                    }
                    if (!mAccessToken.equals("0")){
                        applicationEx.setAppConfig("accesstoken", mAccessToken);
                    }
                    applicationEx.setOpenId("0");

                    appConfig.setShowScreenGuide(true);

                    //把最近一次使用的登录方式记录到配置文件
                    AppConfig.setUserLoginWay(applicationEx,loginway);
                    appConfig.setUserLoginWay(loginway);

                    // The bind status is saved as a JSON array holding exactly one entry for the
                    // platform account just used.
                    List<LoginWayVO> LoginWayVOs = new ArrayList<LoginWayVO>();
                    LoginWayVO LoginWayVO = new LoginWayVO();
                    LoginWayVO.setAccount(account);
                    LoginWayVO.setName(nickname);
                    LoginWayVO.setLoginway(loginway);
                    LoginWayVOs.add(LoginWayVO);
                    String accountVOs = JSON.toJSONString(LoginWayVOs);
                    AppConfig.setAccountBindStatus(applicationEx,accountVOs);

                    applicationEx.initUserAnalytics(madisContentIdo,madisContentoken);

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("createTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                    QJAnalyticsUtils.recordLogin(getActivity(),madisContentoken);
                    QJPushUtils.initPush(applicationEx.getApplicationContext(),user);
                    ClassConcrete.getInstance().postDataUpdate (new EventBean(274,0));
                    RxBus.getDefault().post(true,"FINISHLOADGUIDE");
                    RxBus.getDefault().post(true,"RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    // A new user always goes to mobile binding next, and the host activity is
                    // finished so back does not return to login.
                    MobileBindingActivity.launchActivity(getActivity(),true,true);
                    mActivity.finish();
                } else if (dto.getHead().getRet() == 2) {
                    LogUtils.i("老用户");
                    //老用户
                    applicationEx.setToken(null);
                    authService.syncAppData(dto.getData(), accountname, applicationEx, appConfig);
                    UserModel user = applicationEx.getCurrentUser();

                    applicationEx.setAppConfig("regist_sso","0");
                    applicationEx.setAppConfig("task_add_user_info","0");
                    if (!mOpenId.equals("0")){
                        applicationEx.setAppConfig("openid", mOpenId);
                    }
                    if (!mAccessToken.equals("0")){
                        applicationEx.setAppConfig("accesstoken", mAccessToken);
                    }
                    applicationEx.setOpenId("0");

                    //把最近一次使用的登录方式记录到配置文件
                    AppConfig.setUserLoginWay(applicationEx,loginway);
                    appConfig.setUserLoginWay(loginway);
                    // The statistics date is reset to an empty string for the user who just logged
                    // in.
                    appConfig.set("conf_user_statistics_date", "");

                    QJPushUtils.initPush(applicationEx.getApplicationContext(),user);

                    applicationEx.initUserAnalytics(user.getServerId(),user.getServerCode());
                    QJAnalyticsUtils.recordLogin(getActivity(),user.getServerCode());

                    ClassConcrete.getInstance().postDataUpdate (new EventBean(274,0));
                    RxBus.getDefault().post(true,"FINISHLOADGUIDE");

                    // An existing user without a bound mobile number goes to mobile binding;
                    // everyone else goes straight to the main screen.
                    if (!applicationEx.isBindMobile()){
                        MobileBindingActivity.launchActivity(getActivity(),true,false);
                    }else{
                        MainActivity.launchActivity(mActivity);
                    }
                    mActivity.finish();
                }else if(dto.getHead().getRet() == 3 || dto.getHead().getRet() == 4){
                    // Codes 3 and 4 open registration binding with the platform profile. The host
                    // activity is not finished and the buttons stay disabled.
                    RegisterBindingActivity.launchActivity(getActivity(),accesstoken,unionid,nickname,gender,headImg,openid);
                } else {
                    // Any other code re-enables the buttons and shows the server's message.
                    enableSocialButtons();
                    ToastUtils.showShort(dto.getHead().getMsg());
                }
            }
        }));
    }

    /**
     * Only the Weibo and QQ buttons are re-enabled, since those are the two buttons the auth
     * listeners disable.
     */
    private void enableSocialButtons() {
        if (mWeiboButton != null) {
            mWeiboButton.setEnabled(true);
        }
        if (mQQButton != null) {
            mQQButton.setEnabled(true);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The platform's auth activity result is forwarded to the SDK, which delivers it to the
        // listener passed to getPlatformInfo.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 跳转逻辑
     */
    private void handleJump(){
        // Asks the server whether the current user has a plan. When hadPlan is 0, or the response
        // is null, it opens the main screen; any other value opens the complete-user-info screen.
        // An error also opens the main screen, and every path finishes the activity.
        UserModel user = applicationEx.getCurrentUser();
        thinService.doesUserHavePlan(user.getServerId()).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject response) {
                int result = 0;
                if (response!=null){
                    result = response.get("hadPlan").getAsInt();
                    String registerTime = response.get("registerTime").getAsString();
                    // The registerTime from the response is stored as given, and AppConfig decides
                    // from it whether the user is an existing one.
                    AppConfig.setIsOldUser(registerTime);
                }

                if (result == 0){
                    MainActivity.launchActivity(getActivity());
                }else{
                    CompleteUserInfoActivity.launchActivity(getActivity(),true);
                }
                getActivity().finish();
            }

            @Override
            protected void responseOnError(int code, String message) {
                MainActivity.launchActivity(getActivity());
                getActivity().finish();
            }
        });
    }

}
