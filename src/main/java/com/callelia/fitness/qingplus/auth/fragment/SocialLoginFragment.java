/*
 * Lets a user sign in through Weibo, WeChat or QQ. A button click shows a progress dialog and asks
 * the UMShareAPI social SDK for the platform profile. The matching listener builds account strings
 * from the returned map and hands them to SSOLogin, which calls AuthService.registAndLogin. A
 * server ret of 0 switches to a per-user database, fills the current user and opens
 * PerfectInfoActivity; ret 2 syncs existing data and opens MainActivity; any other ret re-enables
 * the buttons. mOpenId and mAccessToken carry the platform ids from the listeners to the success
 * branches.
 */
package com.callelia.fitness.qingplus.auth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.qingplus.auth.vo.LoginWayVO;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.PerfectInfoActivity;
import com.callelia.fitness.qingplus.utils.QJPushUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * init must run before any click, because it injects authService and creates mShareAPI, and every
 * login path uses both.
 */
public class SocialLoginFragment extends BaseFragment {

    @BindView(R.id.social_login_weibo_button)
    Button mWeiboButton;

    @BindView(R.id.social_login_webchat_button)
    Button mWebChatButton;

    @BindView(R.id.social_login_qq_button)
    Button mQQButton;

    @BindView(R.id.social_login_way_text)
    TextView mLoginWayText;

    /**
     * Filled by SocialLoginFragment_MembersInjector when init calls inject, and used by SSOLogin
     * for the register-and-login request.
     */
    @Inject
    AuthService authService;

    private UMShareAPI mShareAPI;

    /**
     * "0" means no platform id has been received yet. SSOLogin stores openid only when the value
     * differs from "0". A listener that finds no key writes "", which differs from "0", so an
     * empty value would be stored.
     */
    private String mOpenId = "0";

    private String mAccessToken = "0";

    /**
     * Handles the Weibo profile result. Errors and cancels only close the dialog and show a toast,
     * so the button stays enabled for another try.
     */
    private UMAuthListener sinaAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The null check makes a callback that arrives after unbind do nothing. Disabling the
            // button makes only the first completion act. It is enabled again when the server
            // login fails or returns an unexpected result, so the user can retry.
            if(mWeiboButton != null && mWeiboButton.isEnabled()) {
                mWeiboButton.setEnabled(false);
                ToastUtil.show("授权成功.");
                dismissProgressDialog();
                // The Weibo result is accepted only with action 0, while the WeChat and QQ
                // listeners require action 2.
                if (action == 0) {
                    if (data != null) {
                        String access_token = "";
                        String gender = "";
                        String screen_name = "";
                        String uid = "";
                        String avatarUrl = "";
                        String token = "<SSO_PASSWORD>";

                        // Each key is read only if present, so missing fields keep their ""
                        // defaults and are sent as empty strings.
                        if(data.containsKey("access_token")) {
                            access_token = data.get("access_token").toString();
                        }

                        if(data.containsKey("gender")) {
                            gender = data.get("gender").toString();
                        }

                        if(data.containsKey("name")) {
                            screen_name = data.get("name").toString();
                        }

                        if(data.containsKey("uid")) {
                            uid = data.get("uid").toString();
                        }

                        // postAccount is sent to the server and dbAccount is stored locally as the
                        // user's email. For example, uid "123" and name "Ann" give "123___sytsina"
                        // and "123___Ann___sytsina".
                        String postAccount = uid + "___sytsina";
                        String dbAccount = uid + "___" + screen_name + "___sytsina";
                        if(data.containsKey("profile_image_url")) {
                            avatarUrl = data.get("profile_image_url").toString();
                        }
                        mAccessToken = access_token;
                        // The uid is kept in mOpenId so that the success branches of SSOLogin can
                        // save it as "openid".
                        mOpenId = uid;
                        LogUtil.e("sinaDataListener", "获取信息.");
                        SSOLogin(postAccount, dbAccount, token, screen_name, gender, avatarUrl, true, "bysina", access_token, uid);
                    }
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
     * Handles the WeChat profile result. Unlike the other two listeners, it refuses to log in when
     * openid is empty.
     */
    private UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if(mWebChatButton != null && mWebChatButton.isEnabled()) {
                mWebChatButton.setEnabled(false);
                ToastUtil.show("授权成功.");
                dismissProgressDialog();
                if (action == 2 && data != null) {
                    String access_token = "";
                    String openid = "";
                    String nickname = "";
                    // The gender sent to the server falls back to "女" when the map has no gender
                    // key.
                    String sex = "女";
                    String headimgurl = "";

                    if(data.containsKey("access_token")) {
                        access_token = data.get("access_token").toString();
                    }

                    if(data.containsKey("openid")) {
                        openid = data.get("openid").toString();
                    }

                    if(data.containsKey("name")) {
                        nickname = data.get("name").toString();
                    }

                    if(data.containsKey("gender")) {
                        sex = data.get("gender").toString();
                    }

                    if(data.containsKey("profile_image_url")) {
                        headimgurl = data.get("profile_image_url").toString();
                    }

                    mAccessToken = access_token;
                    mOpenId = openid;
                    // Without an openid, the account strings would start with "___", so the login
                    // stops here with a toast.
                    if (!TextUtils.isEmpty(openid)) {
                        String token = "<SSO_PASSWORD>";
                        String postAccount = openid + "___sytwx";
                        String dbAccount = openid + "___" + nickname + "___sytwx";
                        SSOLogin(postAccount, dbAccount, token, nickname, sex, headimgurl, true, "byweixin", access_token, openid);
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
     * Handles the QQ profile result. It builds accounts from uid in the same pattern as Weibo,
     * with the "___sytqq" suffix.
     */
    private UMAuthListener qqAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if(mQQButton != null && mQQButton.isEnabled()) {
                mQQButton.setEnabled(false);
                ToastUtil.show("授权成功.");
                dismissProgressDialog();
                if (action == 2 && data != null) {
                    String access_token = "";
                    String uid = "";
                    String screen_name = "";
                    String gender = "";
                    String avatarUrl = "";
                    String token = "<SSO_PASSWORD>";

                    if(data.containsKey("access_token")) {
                        access_token = data.get("access_token").toString();
                    }

                    if(data.containsKey("uid")) {
                        uid = data.get("uid").toString();
                    }

                    if(data.containsKey("name")) {
                        screen_name = data.get("name").toString();
                    }

                    if(data.containsKey("gender")) {
                        gender = data.get("gender").toString();
                    }

                    if(data.containsKey("profile_image_url")) {
                        avatarUrl = data.get("profile_image_url").toString();
                    }

                    String postAccount = uid + "___sytqq";
                    String dbAccount = uid + "___" + screen_name + "___sytqq";
                    mAccessToken = access_token;
                    mOpenId = uid;
                    // mOpenId was just set to uid, so the openid argument equals uid.
                    SSOLogin(postAccount, dbAccount, token, screen_name, gender, avatarUrl, true, "byqq", access_token, mOpenId);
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
     * The flag is kept in the arguments bundle because showLoginWay reads it from getArguments.
     * For that reason the fragment should be created here, so the bundle is never null.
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

    /**
     * Injection comes first so that authService exists, then the views are set up, then the SDK
     * handle is created.
     */
    @Override
    public void init() {
        getActivityComponent().inject(this);
        showLoginWay();
        initSSO();
    }

    /**
     * Reads the last login way saved by SSOLogin and shows the matching text and highlighted icon.
     * "bymobile" resets all three icons to their normal state. A non-empty unknown value makes the
     * text visible without setting its text, and an empty value or a false flag hides it.
     */
    private void showLoginWay() {
        boolean showLoginWay = getArguments().getBoolean("showLoginWay");
        if (showLoginWay) {
            String lw = appConfig.getUserLoginWay();
            if (!StringUtils.isEmpty(lw)) {
                mLoginWayText.setVisibility(View.VISIBLE);
                if (lw.equals("byqq")) {
                    mLoginWayText.setText("上次使用QQ登录");
                    mQQButton.setBackground(getResources().getDrawable(R.mipmap.icon_login_qq_selected));
                }
                if (lw.equals("bysina")) {
                    mLoginWayText.setText("上次使用微博登录");
                    mWeiboButton.setBackground(getResources().getDrawable(R.mipmap.icon_login_sina_selected));
                }
                if (lw.equals("byweixin")) {
                    mLoginWayText.setText("上次使用微信登录");
                    mWebChatButton.setBackground(getResources().getDrawable(R.mipmap.icon_login_wechat_selected));
                }
                if (lw.equals("bymobile")) {
                    mLoginWayText.setText("上次使用手机号码登录");
                    mQQButton.setBackground(getResources().getDrawable(R.mipmap.icon_login_qq));
                    mWeiboButton.setBackground(getResources().getDrawable(R.mipmap.icon_login_sina));
                    mWebChatButton.setBackground(getResources().getDrawable(R.mipmap.icon_login_wechat));
                }
            } else {
                mLoginWayText.setVisibility(View.GONE);
            }
        }else{
            mLoginWayText.setVisibility(View.GONE);
        }
    }

    /**
     * mShareAPI is bound to the host activity. The click handlers use it, so they work only after
     * init.
     */
    private void initSSO() {
        mShareAPI = UMShareAPI.get(getActivity());
    }

    /**
     * Each click records a custom event and then starts that platform's profile request.
     */
    @OnClick({R.id.social_login_weibo_button,
            R.id.social_login_webchat_button,
            R.id.social_login_qq_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.social_login_weibo_button:  // 微博登录
                CustomEventUtil.onEvent(getActivity(),"微信注册登录6_0");
                weiboLogin();
                break;
            case R.id.social_login_webchat_button: // 微信登录
                CustomEventUtil.onEvent(getActivity(),"微博注册登录6_0");
                webchatLogin();
                break;
            case R.id.social_login_qq_button: // QQ登录
                CustomEventUtil.onEvent(getActivity(),"QQ注册登录6_0");
                qqLogin();
                break;
        }
    }



    /**
     * The progress dialog stays open until the Weibo listener dismisses it on completion, error or
     * cancel.
     */
    private void weiboLogin() {
        showProgressDialog();
        AppAnalytics.sharedInstance().recordEvent("5940ebc63ef8b02344958075");
        mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.SINA, sinaAuthListener);
    }

    /**
     * Starts the WeChat profile request; wxAuthListener dismisses the dialog.
     */
    private void webchatLogin() {
        showProgressDialog();
        AppAnalytics.sharedInstance().recordEvent("5940ebc33ef8b02344958072");
        mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, wxAuthListener);
    }

    /**
     * Starts the QQ profile request; qqAuthListener dismisses the dialog.
     */
    private void qqLogin() {
        showProgressDialog();
        AppAnalytics.sharedInstance().recordEvent("5940ebcb3ef8b02344958078");
        mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, qqAuthListener);
    }

    /**
     * Registers or logs in on the server and then sets up the local session. The subscription is
     * added to mRxManager. screen_name, gender, avatarUrl, dbAccount and loginway are final
     * because the response callbacks use them.
     */
    private void SSOLogin(final String postAccount, final String dbAccount,
                          String token, final String screen_name, final String gender,
                          final String avatarUrl, final boolean isSSO,
                          final String loginway, String accesstoken, String openid) {
        showProgressDialog();
        mRxManager.add(authService.registAndLogin(postAccount, token, screen_name, loginway, avatarUrl, accesstoken, openid).subscribe(new ResponseSubscriber<StCoreResponse<SyncDataDto>>() {
            @Override
            public void responseOnError(int code, String message) {
                // On a network or server error the dialog closes and all three buttons are enabled
                // again, because the listener that started the request disabled one of them.
                dismissProgressDialog();
                enableSocialButtons();
                ToastUtils.showShort(message);
            }

            @Override
            public void responseOnNext(StCoreResponse<SyncDataDto> syncDataDto) {
                dismissProgressDialog();
                // 直接登陆成功
                if(syncDataDto.getHead().getRet() == 0) {
                    String tokenId = syncDataDto.getData().getTokenid();
                    String serverId = syncDataDto.getData().getUserid();
                    String serverCode = syncDataDto.getData().getCodeid();
                    appConfig.setDataBaseName(serverId + ".db");
                    applicationEx.refreshDBService();
                    applicationEx.refreshDaoHelper();
                    UserModel currentUser = applicationEx.getCurrentUser();
                    currentUser.setServerId(serverId);
                    currentUser.setServerCode(serverCode);
                    currentUser.setEmail(dbAccount);
                    currentUser.setNickName(screen_name);
                    currentUser.setGender(gender);
                    currentUser.setAvatar(avatarUrl);
                    currentUser.setAvatarUrl(avatarUrl);
                    // The city and city id are set to the same fixed value for every social
                    // sign-up.
                    currentUser.setCity("胖星球");
                    currentUser.setCityId("胖星球");
                    // The same server token is stored both as the token and as the auth token,
                    // alongside serverId as the auth user id.
                    applicationEx.setToken(tokenId);
                    applicationEx.setAuthToken(tokenId);
                    applicationEx.setAuthUserId(serverId);
                    applicationEx.getDBService().updateUser(currentUser);
                    applicationEx.getServiceHelper().getMyService().setRegistUpStatic();
                    applicationEx.setAppConfig("regist_sso", "0");
                    applicationEx.setAppConfig("update_sso", "0");
                    // The platform ids are stored only if a listener replaced the "0" defaults.
                    if (!mOpenId.equals("0")) {
                        applicationEx.setAppConfig("openid", mOpenId);
                    }
                    if (!mAccessToken.equals("0")) {
                        applicationEx.setAppConfig("accesstoken", mAccessToken);
                    }
                    // The application's open id is reset to "0" after the config values above are
                    // written.
                    applicationEx.setOpenId("0");
                    // The login way is written both to the static config and to the injected
                    // instance. showLoginWay reads it back through appConfig on the next visit.
                    AppConfig.setUserLoginWay(applicationEx, loginway);
                    appConfig.setUserLoginWay(loginway);
                    // The bind status is saved as a one-element JSON array holding the screen name
                    // and login way of this account.
                    List<LoginWayVO> data = new ArrayList<>();
                    LoginWayVO mLoginWayVO = new LoginWayVO();
                    mLoginWayVO.setName(screen_name);
                    mLoginWayVO.setLoginway(loginway);
                    data.add(mLoginWayVO);
                    AppConfig.setAccountBindStatus(applicationEx,JSON.toJSONString(data));

                    applicationEx.initUserAnalytics(serverId, serverCode);
                    HashMap<String, String> eventHashMap = new HashMap<>();
                    eventHashMap.put("createTime", TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                    AppAnalytics.sharedInstance().recordEvent("1aa6d216-f7a9-477c-b393-b8eea41ad22e");
                    QJPushUtils.initPush(applicationEx.getApplicationContext(), currentUser);

                    // Broadcasts refresh signals before navigating. Finishing the host activity
                    // removes the login screen from the back stack.
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(29 + 245, 0));
                    RxBus.getDefault().post(true, "FINISHLOADGUIDE");
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    PerfectInfoActivity.launchActivity(getActivity(), "INTENT_FROM_REGIST");
                    getActivity().finish();
                    // 依然走同步数据
                } else if(syncDataDto.getHead().getRet() == 2) {
                    applicationEx.setToken(null);
                    authService.syncUserData(syncDataDto.getData(), dbAccount, applicationEx, appConfig);
                    UserModel userModel = applicationEx.getCurrentUser();
                    applicationEx.setAppConfig("regist_sso", "0");
                    applicationEx.setAppConfig("task_add_user_info", "0");

                    if (!mOpenId.equals("0")) {
                        applicationEx.setAppConfig("openid", mOpenId);
                    }
                    if (!mAccessToken.equals("0")) {
                        applicationEx.setAppConfig("accesstoken", mAccessToken);
                    }
                    applicationEx.setOpenId("0");
                    AppConfig.setUserLoginWay(applicationEx, loginway);
                    appConfig.setUserLoginWay(loginway);
                    // The statistics date is reset to an empty string for the synced user.
                    appConfig.set("conf_user_statistics_date", "");

                    QJPushUtils.initPush(applicationEx.getApplicationContext(), userModel);
                    applicationEx.initUserAnalytics(userModel.getServerId(), userModel.getServerCode());

                    // Sends the same broadcasts as the ret 0 branch, but this branch goes to
                    // MainActivity instead of the profile-completion screen.
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(29 + 245, 0));
                    RxBus.getDefault().post(true, "FINISHLOADGUIDE");
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    MainActivity.launchActivity(getActivity());
                    getActivity().finish();
                } else {
                    enableSocialButtons();
                    ToastUtils.showShort(syncDataDto.getHead().getMsg());
                }
            }
        }));
    }

    /**
     * Each view is checked for null because a response can arrive after the views are unbound.
     */
    private void enableSocialButtons() {
        if (mWeiboButton != null) {
            mWeiboButton.setEnabled(true);
        }
        if (mWebChatButton != null) {
            mWebChatButton.setEnabled(true);
        }
        if (mQQButton != null) {
            mQQButton.setEnabled(true);
        }
    }

    /**
     * Forwards activity results to the SDK. The SDK receives the platform app's answer this way
     * before it calls the listeners.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
