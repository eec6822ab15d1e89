/*
 * Shows a modal login card that signs the user in with a mobile number, or with WeChat, QQ or Sina
 * Weibo through the Umeng social SDK. A platform button starts that platform's OAuth flow. Its
 * auth listener checks the returned bundle for a uid and then asks the SDK for the profile. The
 * matching data listener builds account strings and passes them to SSOLogin, which calls
 * registAndLogin on the app's service and, on a usable reply, stores the session, sets up push and
 * opens either plan setup or the main screen. The QQ path keeps its uid and access token in fields
 * that SSOLogin later copies into app config, and finish is overridden so every close plays an
 * exit animation first.
 */
package com.callelia.fitness.ui.my.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.json.sync.SyncData;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.ui.my.personal.fragment.PersonalHomePageFragment;
import com.callelia.fitness.ui.my.slimplan.SimPlanResetActivity;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are ButterKnife bindings into the layout returned by getLayoutId.
 */
public class OAuthLoginActivity extends BaseActivity {

    @BindView(R.id.oauth_content_layout)
    FrameLayout mContentLayout;
    @BindView(R.id.oauth_mobile_login_btn)
    LinearLayout mMobileLoginButton;
    @BindView(R.id.oauth_webchat_login_btn)
    Button mWeichatLoginButton;
    @BindView(R.id.oauth_weibo_login_btn)
    Button mWeiboLoginButton;
    @BindView(R.id.oauth_qq_login_btn)
    Button mQQLoginButton;
    @BindView(R.id.oauth_dismiss_img)
    ImageView mDimissImageView;

    /**
     * Both animations are loaded in initAnimation. The exit set carries the listener that performs
     * the real finish, so both must exist before onStart or finish runs.
     */
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    /**
     * "0" means not set. Only the QQ flow overwrites these fields, and SSOLogin writes them to app
     * config only when they differ from "0".
     */
    private String mOpenId = "0";
    private String mAccessToken = "0";

    /**
     * Set by qqAuthListener and read later by qqDataListener to build the QQ account strings, so
     * the auth callback must complete before the profile callback.
     */
    String qqUid;

    /**
     * 第三方登录授权
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");

    // 标志手机号登录返回后需检查登录状态
    private boolean isFitnessUserLogin = false;

    /**
     * One touch listener is shared by the login buttons wired up in initView.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil
            .getToucDarkListenerWithAnimation();

    /**
     * WeChat authorisation counts as successful only when the bundle holds a non-empty uid. Only
     * then is the profile requested, with wxDataListener receiving it. Errors and cancels are
     * ignored without any message.
     */
    private SocializeListeners.UMAuthListener wxAuthListener = new SocializeListeners.UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(Bundle value, SHARE_MEDIA platform) {
            if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
                Toast.makeText(OAuthLoginActivity.this, "授权成功.", Toast.LENGTH_SHORT).show();
                showProgressDialog("加载中");
                mController.getPlatformInfo(OAuthLoginActivity.this, SHARE_MEDIA.WEIXIN, wxDataListener);
            } else {
                Toast.makeText(OAuthLoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SocializeException e, SHARE_MEDIA platform) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Receives the WeChat profile. Status 200 with a non-null map counts as success. Missing keys
     * fall back to an empty nickname, female gender and an empty avatar, but a missing or empty
     * openid stops the login with a toast.
     */
    private SocializeListeners.UMDataListener wxDataListener = new SocializeListeners.UMDataListener() {

        @Override
        public void onStart() {

        }

        @Override
        public void onComplete(int status, Map<String, Object> info) {
            dismissProgressDialog();
            if (status == 200 && info != null) {

                String nickname = "";
                if (info.containsKey("nickname")) {
                    nickname = info.get("nickname").toString();
                }

                String sex = "女";
                if (info.containsKey("sex")) {
                    // 1为男
                    if (info.get("sex").toString().equals("1")) {
                        sex = "男";
                    } else {
                        sex = "女";
                    }

                }

                String headimgurl = "";
                if (info.containsKey("headimgurl")) {
                    headimgurl = info.get("headimgurl").toString();
                }

                // 微信唯一指示字符串
                String openid = null;
                if (info.containsKey("openid")) {
                    openid = info.get("openid").toString();
                }

                // Both account strings are built from the openid. Example: openid "o1" with
                // nickname "Ann" gives postAccount "o1___sytwx" and dbAccount "o1___Ann___sytwx".
                if (!TextUtils.isEmpty(openid)) {

                    String password = "SSO_PASSWORD_PLACEHOLDER";
                    String postAccount = openid + "___sytwx";
                    String dbAccount = openid + "___" + nickname + "___sytwx";

                    SSOLogin(postAccount, dbAccount, password, nickname, sex, headimgurl, true, "byweixin");

                } else {

                    toast("微信登录失败");
                }

            } else {

                toast("微信授权失败");
            }
        }
    };

    /**
     * Status listener passed to the Sina follow call. Both callbacks are empty, so the result of
     * that follow is never checked.
     */
    private SocializeListeners.MulStatusListener mulStatusListener = new SocializeListeners.MulStatusListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onComplete(MultiStatus multiStatus, int i, SocializeEntity socializeEntity) {

        }
    };

    // 新浪用户授权监听器
    private SocializeListeners.UMAuthListener sinaAuthListener = new SocializeListeners.UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SocializeException e, SHARE_MEDIA platform) {
        }

        // On a Sina success with a uid, this first follows the account named by R.string.sina_uid,
        // then requests the profile. The button's enabled flag works as a one-shot latch: the
        // first success disables the button and fetches data, and a later callback while it is
        // disabled does nothing. SSOLogin re-enables it when the server replies.
        @Override
        public void onComplete(Bundle value, SHARE_MEDIA platform) {

            if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {

                if (null != OAuthLoginActivity.this.mController) {

                    OAuthLoginActivity.this.mController.follow(OAuthLoginActivity.this,
                            SHARE_MEDIA.SINA,
                            mulStatusListener,
                            OAuthLoginActivity.this.getResources().getString(R.string.sina_uid));
                }

                if (null != OAuthLoginActivity.this.mWeiboLoginButton) {

                    if (OAuthLoginActivity.this.mWeiboLoginButton.isEnabled()) {

                        OAuthLoginActivity.this.mWeiboLoginButton.setEnabled(false);
                        Toast.makeText(OAuthLoginActivity.this, "授权成功.", Toast.LENGTH_SHORT).show();
                        LogUtil.e("sinaAuthListener", "授权成功.");
                        showProgressDialog("加载中");
                        mController.getPlatformInfo(OAuthLoginActivity.this, SHARE_MEDIA.SINA, sinaDataListener);
                    }
                }

            } else {

                Toast.makeText(OAuthLoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    // 获取新浪用户信息监听
    private SocializeListeners.UMDataListener sinaDataListener = new SocializeListeners.UMDataListener() {

        @Override
        public void onStart() {

        }

        // Account strings use the Sina uid. For example, uid "42" with screen name "Bo" gives
        // "42___sytsina" and "42___Bo___sytsina". Gender "1" maps to male and any other value to
        // female. A non-200 status only dismisses the progress dialog.
        @Override
        public void onComplete(int status, Map<String, Object> info) {

            dismissProgressDialog();

            if (status == 200 && info != null) {

                String gender = info.get("gender").equals("1") ? "男" : "女";
                String screen_name = info.get("screen_name").toString();
                String uid = info.get("uid").toString();
                String postAccount = uid + "___sytsina";
                String dbAccount = uid + "___" + screen_name + "___sytsina";
                String password = "SSO_PASSWORD_PLACEHOLDER";
                String avatarUrl = info.get("profile_image_url").toString();
                LogUtil.e("sinaDataListener", "获取信息.");
                SSOLogin(postAccount, dbAccount, password, screen_name, gender, avatarUrl, true, "bysina");

            }
        }
    };

    /**
     * QQ authorisation. The access_token is stored whenever the bundle has one, even if the uid
     * check below then fails. The uid is saved in qqUid before the profile request.
     */
    private SocializeListeners.UMAuthListener qqAuthListener = new SocializeListeners.UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SocializeException e, SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(Bundle value, SHARE_MEDIA platform) {

            if (value != null && value.containsKey("access_token")) {
                mAccessToken = value.get("access_token").toString();
            }

            if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {

                qqUid = value.getString("uid");

                showProgressDialog("加载中");
                mController.getPlatformInfo(OAuthLoginActivity.this, SHARE_MEDIA.QQ, qqDataListener);

                Toast.makeText(OAuthLoginActivity.this, "授权成功", Toast.LENGTH_SHORT).show();

            } else {

                Toast.makeText(OAuthLoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    private SocializeListeners.UMDataListener qqDataListener = new SocializeListeners.UMDataListener() {

        @Override
        public void onStart() {

        }

        // The accounts are built from qqUid rather than from the profile map, and the gender
        // string is passed on as received. The WeChat and Sina paths map gender to a fixed value
        // instead. Setting mOpenId here makes SSOLogin persist it.
        @Override
        public void onComplete(int status, Map<String, Object> info) {

            dismissProgressDialog();
            if (status == 200 && info != null) {

                String screen_name = info.get("screen_name").toString();
                String gender = info.get("gender").toString();
                String avatarUrl = info.get("profile_image_url").toString();

                String postAccount = qqUid + "___sytqq";
                String dbAccount = qqUid + "___" + screen_name + "___sytqq";
                String password = "SSO_PASSWORD_PLACEHOLDER";

                mOpenId = qqUid;

                SSOLogin(postAccount, dbAccount, password, screen_name, gender, avatarUrl, true, "byqq");

            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.alert_dialog_login_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Swipe-back is disabled for this page. initAnimation must run here before onStart plays
        // mModalInAnim.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        initView();
        initSSO();
        initAnimation();
    }

    @Override
    protected void onStart() {
        // The entry animation plays every time onStart runs, which includes coming back from
        // another activity once this one has stopped.
        mContentLayout.startAnimation(mModalInAnim);
        super.onStart();
    }

    @Override
    public void finish() {

        // super.finish is not called here. The card animates out, and the exit listener set up in
        // initAnimation finishes the activity when the animation ends. Every finish call in this
        // class, including after a login, goes through this path.
        mContentLayout.startAnimation(mModalOutAnim);
    }

    /**
     * 初始化父控件
     */
    private void initView() {

        // The width is written into the card's existing layout params, which are applied when the
        // card is next laid out.
        mContentLayout.getLayoutParams().width = DisplayUtils.dip2px(this, 330);
        mQQLoginButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mQQLoginButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mWeichatLoginButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mMobileLoginButton.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    /**
     * 初始化第三方单点登陆
     */
    private void initSSO() {

        // 配置SSO
        // 添加新浪微博SSO授权
        mController.getConfig().setSsoHandler(new SinaSsoHandler());

        // 添加QQ、QZone平台
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(OAuthLoginActivity.this,
                "QQ_APP_ID_PLACEHOLDER",
                "QQ_APP_KEY_PLACEHOLDER");

        // The Sina, QQ and WeChat handlers are each registered on the shared controller's config.
        // onActivityResult later looks up the handler by request code to deliver the platform's
        // reply.
        qqSsoHandler.addToSocialSDK();

        mController.getConfig().setSsoHandler(qqSsoHandler);

        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(this,
                "WX_APP_ID_PLACEHOLDER",
                "WX_APP_SECRET_PLACEHOLDER");

        wxHandler.addToSocialSDK();

        mController.getConfig().setSsoHandler(wxHandler);
    }

    /**
     * Both results are cast to AnimationSet, so the two anim resources must have a set as their
     * root element.
     */
    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(
                OAuthLoginActivity.this, R.anim.alert_dialog_modal_in);

        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(
                this, R.anim.alert_dialog_modal_out);

        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The card is hidden so it does not reappear after the animation, and the real
                // finish is posted to run after this callback returns. Calling
                // OAuthLoginActivity.super.finish skips the override; calling finish here would
                // start the exit animation again.
                mContentLayout.setVisibility(View.GONE);
                mContentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        OAuthLoginActivity.super.finish();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }
        });
    }

    @OnClick({ R.id.oauth_mobile_login_btn, R.id.oauth_webchat_login_btn,
            R.id.oauth_qq_login_btn,
            R.id.oauth_weibo_login_btn, R.id.oauth_dismiss_img })
    public void onClick(View v) {

        // Each platform button clears isFitnessUserLogin before starting its flow. Only the mobile
        // button sets it, and onResume uses it to check the login state on return.
        switch (v.getId()) {

            case R.id.oauth_mobile_login_btn:

                isFitnessUserLogin = true;

                CustomEventUtil.onEvent(this, "手机号码注册");

                // Opens mobile registration with request code 10. onActivityResult closes this
                // card for a result code of 10 from any started activity.
                startActivityForResult(MobileRegisterActivity.class, 10);
                break;

            case R.id.oauth_webchat_login_btn:

                isFitnessUserLogin = false;

                CustomEventUtil.onEvent(this, "微信账号登录");

                wxLogin();
                break;

            case R.id.oauth_qq_login_btn:

                isFitnessUserLogin = false;

                CustomEventUtil.onEvent(this, "QQ账号登录");

                qqOauthVerify();
                break;

            case R.id.oauth_weibo_login_btn:

                isFitnessUserLogin = false;

                CustomEventUtil.onEvent(this, "微博账号登录");

                sinaLogin();
                break;

            case R.id.oauth_dismiss_img:
                finish();
                break;
        }
    }

    private void wxLogin() {
        mController.doOauthVerify(OAuthLoginActivity.this,
                SHARE_MEDIA.WEIXIN,
                wxAuthListener);

    }

    private void sinaLogin() {
        mController.doOauthVerify(OAuthLoginActivity.this,
                SHARE_MEDIA.SINA,
                sinaAuthListener);
    }

    /**
     * Any exception thrown while starting QQ authorisation is caught and printed, and the card
     * stays open without a message.
     */
    private void qqOauthVerify() {

        try {

            mController.doOauthVerify(OAuthLoginActivity.this,
                    SHARE_MEDIA.QQ,
                    qqAuthListener);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 第三方平台单点登录
     * 
     * @param postAccount QQ平台：[OpenID + ___ + sytqq]
     * 微信平台：[openid + ___ + sytwx]
     * 新浪平台：[uid + ___ + sytsina]
     * @param dbAccount QQ平台：[OpenID + ___ + 昵称 + ___ + sytqq]
     * 微信平台：[openid + ___ + 昵称 + ___ + sytwx]
     * 新浪平台：[uid + ___ + 昵称 +___+ sytsina]
     * @param password 密码（固定）
     * @param nickname 昵称
     * @param gender 性别
     * @param isSSO 标识是否第三方登录
     * @param loginway 登录来源 qq:'byqq' 、微信：'byweixin' 、新浪：'bysina'
     */
    private void SSOLogin(final String postAccount, final String dbAccount, String password, final String nickname,
                          final String gender, final String avatarUrl, final boolean isSSO, final String loginway) {
        // Handler for the registAndLogin reply. The server's Result code picks the branch: 0 reads
        // the session keys from data, 1 shows the server message, and 2 hands the whole result to
        // SyncData. Any other code only dismisses the dialog.
        TextHttpResponseHandler loginHandler = new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // UI work is skipped once isDestroy is set, because the reply can arrive after the
                // activity has been torn down.
                if (!isDestroy) {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (!isDestroy) {
                    dismissProgressDialog();
                    Result result = Result.parse(responseString);

                    // This runs before the result code is checked, so the Weibo button that
                    // sinaAuthListener disabled becomes usable again whatever the server returns.
                    if (loginway.equals("bysina")) {
                        OAuthLoginActivity.this.mWeiboLoginButton.setEnabled(true);
                    }

                    if (result.getRet() == 0) {

                        JSONObject data;
                        try {

                            // All four keys are read before anything is stored. A missing key
                            // throws JSONException into the catch below with nothing persisted,
                            // and the card stays open.
                            data = new JSONObject(result.getData());

                            String tokenid = data.getString("tokenid");
                            String userid = data.getString("userid");
                            String codeid = data.getString("codeid");
                            String entityid = data.getString("entityid");
                            // Switches to a per-user database named after the server user id, so
                            // userid "1234" gives "1234.db". The DB service and DAO helper are
                            // refreshed before getCurrentUser and before the slim-plan lookup
                            // below, which both read through them.
                            appConfig.setDataBaseName(userid + ".db");
                            applicationEx.refreshDBService();
                            applicationEx.refreshDaoHelper();
                            UserModel mUser = applicationEx.getCurrentUser();
                            mUser.setServerId(userid);
                            mUser.setServerCode(codeid);
                            mUser.setEntityId(entityid);
                            // The email field holds dbAccount, the three-part account string, not
                            // a mail address.
                            mUser.setEmail(dbAccount);
                            mUser.setNickName(nickname);
                            mUser.setGender(gender);
                            mUser.setAvatar(avatarUrl);
                            mUser.setAvatarUrl(avatarUrl);
                            mUser.setCity("胖星球");
                            mUser.setCityId("胖星球");
                            applicationEx.setToken(tokenid);
                            // The token expiry is set 1,700,000 ms past now, which is 28 minutes
                            // 20 seconds.
                            applicationEx.setTokenExpirationTime(new Date().getTime() + 1700000);
                            applicationEx.getDBService().updateUser(mUser);
                            applicationEx.getServiceHelper().getMyService().setRegistUpStatic();

                            applicationEx.setAppConfig("regist_sso", "0");
                            applicationEx.setAppConfig("update_sso", "0");

                            // Only the QQ flow changes these fields. For WeChat and Sina they stay
                            // "0" and no config is written.
                            if (!mOpenId.equals("0")) {
                                applicationEx.setAppConfig("openid", mOpenId);
                            }

                            if (!mAccessToken.equals("0")) {
                                applicationEx.setAppConfig("accesstoken", mAccessToken);
                            }

                            applicationEx.setOpenId("0");

                            AppConfig.setUserLoginWay(applicationEx, loginway);

                            // The account-binding status is replaced by a JSON array with one
                            // entry holding this nickname and login way.
                            List<LoginWayVO> data1 = new ArrayList<LoginWayVO>();
                            LoginWayVO mLoginWayVO = new LoginWayVO();
                            mLoginWayVO.setName(nickname);
                            mLoginWayVO.setLoginway(loginway);
                            data1.add(mLoginWayVO);
                            AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(data1));

                            initPush();

                            // 判断是新用户还是老用户
                            // 根据有没有用户瘦身方案记录
                            UserSlimSchemaModel userSlim = applicationEx.getUserDaoHelper()
                                    .getSlimDao().getUserSlimSchema();
                            // 新用户，设置计划
                            if (userSlim == null) {
                                // With no slim-plan record the user goes to plan setup. Otherwise
                                // the main screen opens with the slim tab selected.
                                Utils.jumpUI(OAuthLoginActivity.this, SimPlanResetActivity.class, false, false);
                            } else {
                                MainActivity.launchActivity(OAuthLoginActivity.this, R.id.slim_radiobtn, 3, null);
                            }

                            PersonalHomePageFragment.isRefreshAll = true;

                            // Closes the card through the animated finish after the next screen
                            // has been started.
                            finish();

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }

                    } else if (result.getRet() == 1) {

                        toast(result.getMsg());

                    } else if (result.getRet() == 2) {

                        // Code 2 clears the token before SyncData.parse processes the result.
                        // Unlike code 0, it leaves update_sso and the account-binding list
                        // unchanged and resets task_add_user_info instead.
                        applicationEx.setToken(null);
                        SyncData.parse(result, dbAccount, applicationEx, appConfig);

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

                        initPush();

                        // 判断是新用户还是老用户
                        // 根据有没有用户瘦身方案记录
                        UserSlimSchemaModel userSlim = applicationEx.getUserDaoHelper().getSlimDao().getUserSlimSchema();
                        // 新用户，设置计划
                        if (userSlim == null) {
                            Utils.jumpUI(OAuthLoginActivity.this, SimPlanResetActivity.class, false, false);
                        } else {
                            MainActivity.launchActivity(OAuthLoginActivity.this, R.id.slim_radiobtn, 3, null);
                        }

                        PersonalHomePageFragment.isRefreshAll = true;

                        finish();
                    }
                }
            }
        };

        // The dialog is shown only after the handler exists. Both handler callbacks dismiss it
        // unless isDestroy is set.
        showProgressDialog("登录中");
        applicationEx.getServiceHelper().getMyService()
                .registAndLogin(loginHandler, postAccount, password, nickname, loginway, avatarUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO clients return through onActivityResult. The handler registered for this request
        // code completes the pending authorisation so that the auth listeners fire. A null handler
        // means no SSO handler matches this request code.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        // A result code of 10 from any started activity closes the card.
        if (resultCode == 10) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 手机号登录
        if (isFitnessUserLogin) {

            // The flag is cleared before the check, so the check runs once for each return from
            // mobile login. If the user is not logged in, the card stays open.
            isFitnessUserLogin = false;

            // 判断用户登录成功没有
            if (isLogin(OAuthLoginActivity.this)) {

                // 用户登录成功
                // 用户未登录成功，不做任何操作
                finish();
            }
        }
    }

    /**
     *
     * @param activity
     * @return true 用户已登录成功，false 用户未登录成功
     */
    public static boolean isLogin(Activity activity) {

        // 判断用户是否登陆
        boolean flag = true;
        // Logged in means the current user has a non-empty server id, which the code 0 branch of
        // SSOLogin sets. This expects getCurrentUser to return a user object.
        UserModel mUser = ((ApplicationEx) activity.getApplication()).getCurrentUser();
        if (TextUtils.isEmpty(mUser.getServerId())) {
            flag = false;
        }
        return flag;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
