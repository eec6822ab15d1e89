/*
 * Shows which QQ, WeChat, Weibo and mobile login ways are bound to the signed-in user, and lets
 * the user bind, switch or unbind them, cancel the account, or log out. The bound list is kept as
 * a JSON array of LoginWayVO in AppConfig. initData parses that list on each resume and after a
 * successful bind or unbind, then redraws the four rows. A third-party bind or unbind first clears
 * the share SDK's cached authorization and then fetches the platform user info; the matching
 * listener either calls bindingAccount or, after checking the account, unbindAccount. The fields
 * isBindAuth, actionId, bindType, name and postAccount carry state from the click through the SDK
 * callback to the server response, so each flow sets them before it starts.
 */
package com.callelia.fitness.business.auth;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.AppManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.business.outdoor.pedometer.PedometerHelper;
import com.callelia.fitness.business.splash.LoadGuideActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Handles its own clicks through onClick. The logout confirmation dialog also uses onClick as its
 * listener, so confirm_btn and cancle_btn ids arrive there too.
 */
public class AccountBindingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These login-way codes are compared with equals against the loginway values in the stored
     * bind-status list and the current login way. They are also used as switch labels and sent as
     * the login type, so they must match those stored values exactly.
     */
    public final static String QQ_LOGIN_WAY = "byqq";
    public final static String SYT_LOGIN_WAY = "bysyt";

    public final static String WEIBO_LOGIN_WAY = "bysina";
    public final static String WECHAT_LOGIN_WAY = "byweixin";

    public final static String MOBILE_LOGIN_WAY = "bymobile";

    /**
     * Row widgets. Each *_bind view is the bind button shown while the way is unbound, each
     * *_binded view is the status label shown while it is bound, and each *_text view holds either
     * the account name or the platform's default title.
     */
    TextView account_bind_wechat_bind;
    TextView account_bind_weibo_bind;
    TextView account_bind_qq_bind;
    TextView account_bind_mobile_bind;

    TextView account_bind_qq_text;
    TextView account_bind_weibo_text;
    TextView account_bind_wechat_text;
    TextView account_bind_mobile_text;

    TextView account_bind_userid_text;
    TextView account_bind_mobile_binded;
    TextView account_bind_qq_binded;
    TextView account_bind_wechat_binded;
    TextView account_bind_weibo_binded;

    /**
     * Row containers. initData enables a row only while its way is bound, and onClick opens the
     * switch/unbind menu for a row only when its way is bound.
     */
    RelativeLayout account_bind_mobile_layout;
    RelativeLayout account_bind_qq_layout;
    RelativeLayout account_bind_wechat_layout;
    RelativeLayout account_bind_weibo_layout;

    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
    /**
     * mBindTipDialog is rebuilt on every bind error. mTipsDialog (logout confirmation) and
     * mUnBindTipDialog are created on first use and then reused.
     */
    private TipsDialog mBindTipDialog;
    private CommonTipsDialog mTipsDialog;
    private CommonTipsDialog mUnBindTipDialog;
    private UMShareAPI mShareAPI;

    /**
     * Names the platform of the pending bind: 0 is QQ, 1 is WeChat, 2 is Weibo. The auth listener
     * sets it, and bindingAccount's success callback reads it to choose the login way and the row
     * name to update.
     */
    private int actionId;

    /**
     * The QQ uid from the last QQ authorization; the QQ listener also saves it in app config under
     * "openid".
     */
    private String qqUid;

    /**
     * The nickname from the last platform authorization. bindingAccount's success handler writes
     * it into the row and into the new stored entry.
     */
    private String name;
    /**
     * The account key from the last authorization: the platform id plus a fixed per-platform
     * suffix. It becomes the account of a newly bound entry, and the QQ and Weibo unbind paths
     * compare it with the stored account. initData sets it back to null.
     */
    private String postAccount;

    /**
     * True when the next auth result should bind and false when it should unbind. One listener per
     * platform serves both cases, so every entry point sets this before starting a flow.
     */
    private boolean isBindAuth = true;

    /**
     * The list parsed by the last initData. Its size decides whether unbinding is allowed: with
     * exactly one entry, unbinding is refused.
     */
    List<LoginWayVO> data = new ArrayList<>();

    /**
     * The bound entry of each way, or null when that way is not in the list; initData fills these
     * on every call.
     */
    LoginWayVO weiboway = null;
    LoginWayVO qqway = null;
    LoginWayVO wxway = null;
    LoginWayVO mobileway = null;

    private AccountBindingActivity mContext = this;
    /**
     * Set when a bound row is clicked. unbindAuth, changeBindAccount and getTypeInfoByBindType
     * read it, and so does unbindAccount's success handler, which uses it to pick the stored entry
     * to remove.
     */
    private String bindType;//解绑类型

    @Inject
    AuthService authService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_binding;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的账号");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must run before any authService call. initSSO then creates mShareAPI, which
        // every auth flow and the logout task dereference.
        getActivityComponent().inject(this);
        setListener();
        initSSO();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the stored status on every resume, so the rows are current after returning
        // from another screen, such as the mobile binding screen.
        initData();

    }

    private void setListener() {

        // Adds only the press-darkening animation to these views; click handling goes through
        // onClick.
        account_bind_weibo_binded.setOnTouchListener(onToucDarkListenerWithAnimation);
        account_bind_wechat_bind.setOnTouchListener(onToucDarkListenerWithAnimation);
        account_bind_qq_bind.setOnTouchListener(onToucDarkListenerWithAnimation);
        account_bind_mobile_text.setOnTouchListener(onToucDarkListenerWithAnimation);

    }

    private void initData() {
        // Shows the current user's server code as the visible user id.
        account_bind_userid_text.setText(applicationEx.getCurrentUser().getServerCode());
        // Drops the account key left over from the previous authorization flow.
        postAccount = null;
        int gray = getResources().getColor(R.color.v4_cannot_click_text_color);
        int active = getResources().getColor(R.color.v4_main_color);
        String loginWays = AppConfig.getAccountBindStatus(applicationEx);
        LogUtils.e("bindingStatus", loginWays);

        // Example: a stored list of [{loginway:byqq},{loginway:bymobile}] sets qqway and mobileway
        // and leaves wxway and weiboway null. Unknown ways are ignored, and a repeated way keeps
        // its last entry.
        data = JSON.parseArray(loginWays, LoginWayVO.class);
        // These are reset before the loop so that a way unbound since the last call no longer
        // shows as bound.
        mobileway = null;
        wxway = null;
        qqway = null;
        weiboway = null;
        for (LoginWayVO vo : data) {
            if (vo.getLoginway().equals(WEIBO_LOGIN_WAY)) {
                weiboway = vo;
            } else if (vo.getLoginway().equals(QQ_LOGIN_WAY)) {
                qqway = vo;
            } else if (vo.getLoginway().equals(WECHAT_LOGIN_WAY)) {
                wxway = vo;
            } else if (vo.getLoginway().equals(MOBILE_LOGIN_WAY)) {
                mobileway = vo;
            }
        }

        // A bound row shows a gray "bound" label and the account name with the button hidden. An
        // unbound row hides the label and shows the bind button and the platform's default title.
        if (weiboway != null) {
            account_bind_weibo_layout.setEnabled(true);
            account_bind_weibo_binded.setText("已绑定");
            account_bind_weibo_binded.setTextColor(gray);
            account_bind_weibo_binded.setVisibility(View.VISIBLE);
            account_bind_weibo_bind.setVisibility(View.GONE);
            account_bind_weibo_text.setText(weiboway.getName());
        } else {
            account_bind_weibo_layout.setEnabled(false);
            account_bind_weibo_binded.setVisibility(View.GONE);
            account_bind_weibo_text.setText("新浪微博");
            account_bind_weibo_bind.setVisibility(View.VISIBLE);
        }

        if (qqway != null) {
            account_bind_qq_layout.setEnabled(true);
            account_bind_qq_binded.setText("已绑定");
            account_bind_qq_binded.setTextColor(gray);
            account_bind_qq_binded.setVisibility(View.VISIBLE);
            account_bind_qq_bind.setVisibility(View.GONE);
            account_bind_qq_text.setText(qqway.getName());
        } else {
            account_bind_qq_layout.setEnabled(false);
            account_bind_qq_binded.setVisibility(View.GONE);
            account_bind_qq_text.setText("QQ账号");
            account_bind_qq_bind.setVisibility(View.VISIBLE);
            // When QQ is not bound, the stored QQ access token and openid are overwritten with
            // "0". The QQ listener and the logout task treat "0" as no value.
            applicationEx.setAppConfig("accesstoken", "0");
            applicationEx.setAppConfig("openid", "0");
        }

        if (wxway != null) {
            account_bind_wechat_layout.setEnabled(true);
            account_bind_wechat_binded.setText("已绑定");
            account_bind_wechat_binded.setTextColor(gray);
            account_bind_wechat_binded.setVisibility(View.VISIBLE);
            account_bind_wechat_bind.setVisibility(View.GONE);
            account_bind_wechat_text.setText(wxway.getName());
        } else {
            account_bind_wechat_layout.setEnabled(false);
            account_bind_wechat_binded.setVisibility(View.GONE);
            account_bind_wechat_text.setText("微信");
            account_bind_wechat_bind.setVisibility(View.VISIBLE);
        }

        if (mobileway != null) {
            account_bind_mobile_layout.setEnabled(true);
            account_bind_mobile_binded.setText("已绑定");
            account_bind_mobile_binded.setTextColor(gray);
            account_bind_mobile_binded.setVisibility(View.VISIBLE);
            account_bind_mobile_bind.setVisibility(View.GONE);
            String mobileStr = mobileway.getName();
            // An empty mobile name keeps whatever text the row already shows.
            if (!TextUtils.isEmpty(mobileStr)) {
                account_bind_mobile_text.setText(mobileStr);
            }
        } else {
            account_bind_mobile_layout.setEnabled(false);
            account_bind_mobile_binded.setVisibility(View.GONE);
            account_bind_mobile_text.setText("手机号码");
            account_bind_mobile_bind.setVisibility(View.VISIBLE);
        }

        // The way used for the current login has its label changed to "current account" in the
        // highlight color. This runs after the branches above and changes only text and color, not
        // visibility.
        String currentLoginWay = AppConfig.getUserLoginWay(applicationEx);
        if (currentLoginWay.equals(WEIBO_LOGIN_WAY)) {
            account_bind_weibo_binded.setText("当前账号");
            account_bind_weibo_binded.setTextColor(active);
        } else if (currentLoginWay.equals(QQ_LOGIN_WAY)) {
            account_bind_qq_binded.setText("当前账号");
            account_bind_qq_binded.setTextColor(active);
        } else if (currentLoginWay.equals(WECHAT_LOGIN_WAY)) {
            account_bind_wechat_binded.setText("当前账号");
            account_bind_wechat_binded.setTextColor(active);
        } else if (currentLoginWay.equals(MOBILE_LOGIN_WAY)) {
            account_bind_mobile_binded.setText("当前账号");
            account_bind_mobile_binded.setTextColor(active);
        }

    }

    private void initSSO() {
        // Asks the share SDK to authorize when fetching user info. The single mShareAPI is created
        // here and reused by every auth flow and by logout.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);

        mShareAPI = UMShareAPI.get(this);
        mShareAPI.setShareConfig(config);
    }

    /**
     * Clears any cached QQ authorization, and only when that completes requests the QQ user info,
     * whose result goes to qqAuthListener. If the clearing fails or is cancelled, the flow ends
     * with no message.
     */
    private void qqOauthVerify() {
        mShareAPI.deleteOauth(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                mShareAPI.getPlatformInfo(AccountBindingActivity.this, SHARE_MEDIA.QQ, qqAuthListener);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {

            }
        });
    }

    /**
     * Same sequence as the QQ flow for WeChat: clear the authorization, then fetch the user info
     * into wxAuthListener.
     */
    private void wxOauthVerify() {
        mShareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                mShareAPI.getPlatformInfo(AccountBindingActivity.this, SHARE_MEDIA.WEIXIN, wxAuthListener);

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {

            }
        });
    }

    /**
     * Same sequence as the QQ flow for Weibo: clear the authorization, then fetch the user info
     * into sinaAuthListener.
     */
    private void sinaOauthVerify() {
        mShareAPI.deleteOauth(this, SHARE_MEDIA.SINA, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                mShareAPI.getPlatformInfo(AccountBindingActivity.this, SHARE_MEDIA.SINA, sinaAuthListener);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {

            }
        });
    }


    /**
     * Receives the QQ user info and either binds it or unbinds the stored QQ entry, depending on
     * isBindAuth.
     */
    private UMAuthListener qqAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            // action 2: platform user info fetched
            if (action == 2 && data != null) {
                // A missing uid becomes "". For example, uid 123 gives a postAccount of
                // "123___sytqq" below. The access_token value is kept in the local openId.
                qqUid = data.containsKey("uid") ? data.get("uid").toString() : "";
                String openId = null;
                openId = StringUtils.isEmpty(data.get("access_token")) ? openId : data.get("access_token").toString();
                // Only real values are saved; an empty value or "0" leaves the stored openid and
                // accesstoken as they were.
                if (!StringUtils.isEmpty(qqUid) && !qqUid.equals("0")) {
                    applicationEx.setAppConfig("openid", qqUid);
                }

                if (!StringUtils.isEmpty(openId) && !openId.equals("0")) {
                    applicationEx.setAppConfig("accesstoken", openId);
                }

                name = data.containsKey("name") ? data.get("name").toString() : "";
                postAccount = qqUid + "___sytqq";
                // The bind or unbind response, or the account-mismatch branch below, dismisses
                // this progress dialog.
                showProgressDialog();

                // Marks the pending bind as QQ so the success handler updates the QQ row and the
                // byqq entry.
                actionId = 0;
                if (isBindAuth) {
                    // Sends the current user's server id as the username and an empty wxinfo; the
                    // QQ uid serves as both openId and unionId.
                    bindingAccount(postAccount, applicationEx.getCurrentUser().getServerId(), "BIND_PASSWORD_PLACEHOLDER", QQ_LOGIN_WAY, "", name, qqUid, qqUid);
                } else {
                    if (qqway != null) {
                        // Unbinding proceeds only when the freshly authorized QQ account equals
                        // the stored one; otherwise a mismatch toast is shown and no request is
                        // sent.
                        if (postAccount.equals(qqway.getAccount())) {
                            unbindAccount(qqway);
                        } else {
                            dismissProgressDialog();
                            ToastUtil.show("授权账号与当前账号不一致");
                        }

                    }
                }

            } else {
                // Reached when the callback is not the user-info result or carries no data.
                ToastUtil.show("QQ授权失败");
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Receives the Weibo user info. The uid gets the ___sytsina suffix and actionId becomes 2;
     * otherwise the flow follows the QQ listener.
     */
    private UMAuthListener sinaAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Closes any progress dialog before the server call, so Weibo bind and unbind requests
            // run without one. If action is not 2 or data is null, nothing further happens.
            dismissProgressDialog();
            if (action == 2 && data != null) {
                name = data.containsKey("name") ? data.get("name").toString() : "";
                String uid = data.containsKey("uid") ? data.get("uid").toString() : "";
                postAccount = uid + "___sytsina";
                actionId = 2;
                if (isBindAuth) {
                    bindingAccount(postAccount, applicationEx.getCurrentUser().getServerId(), "BIND_PASSWORD_PLACEHOLDER", WEIBO_LOGIN_WAY, "", name, uid, uid);
                } else {
                    if (weiboway != null) {
                        if (postAccount.equals(weiboway.getAccount())) {
                            unbindAccount(weiboway);
                        } else {
                            ToastUtil.show("授权账号与当前账号不一致");
                        }

                    }
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Receives the WeChat user info. The openid keyed with ___sytwx becomes the account, and the
     * unionid is sent separately.
     */
    private UMAuthListener wxAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            if (action == 2 && data != null) {
                name = data.containsKey("name") ? data.get("name").toString() : "";

                // A missing openid stays null, and string concatenation then gives a postAccount
                // of "null___sytwx".
                String openid = data.containsKey("openid") ? data.get("openid").toString() : null;
                String unionid = data.containsKey("unionid") ? data.get("unionid").toString() : "";
                postAccount = openid + "___sytwx";
                actionId = 1;

                if (isBindAuth) {
                    bindingAccount(postAccount, applicationEx.getCurrentUser().getServerId(), "BIND_PASSWORD_PLACEHOLDER", WECHAT_LOGIN_WAY, "", name, openid, unionid);
                } else {
                    // Unlike QQ and Weibo, this path does not compare postAccount with wxway's
                    // account before unbinding the stored WeChat entry.
                    if (wxway != null) {
                        unbindAccount(wxway);
                    }
                }
            } else {
                ToastUtil.show("微信授权失败");
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    //点击监听
    @Override
    public void onClick(View v) {
        // Bind buttons set isBindAuth to true before starting their flow. Row clicks act only when
        // their way is bound; they store bindType and open a menu, and the mobile menu offers only
        // switching.
        switch (v.getId()) {
            case R.id.account_bind_wechat_bind:
                isBindAuth = true;
                wxOauthVerify();
                break;
            case R.id.account_bind_qq_bind:
                isBindAuth = true;
                qqOauthVerify();
                break;
            case R.id.account_bind_weibo_bind:
                isBindAuth = true;
                sinaOauthVerify();
                break;
            case R.id.account_bind_mobile_bind://手机绑定
                MobileBindingActivity.launchActivity(this, false, false);
                break;
            case R.id.account_bind_cancel_button://账号注销
                ActivityUtils.startActivity(CancelAccountActivity.class);
                break;
            case R.id.account_bind_logout_button://退出登录
                //点击登出按钮，弹出对话框
                if (mTipsDialog == null) {
                    mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "", "确定退出当前用户？", "确定", "取消", this);
                }
                mTipsDialog.show();
                break;
            case R.id.confirm_btn:
                // Confirming the logout dialog starts the logout task, whose onPreExecute
                // dismisses mTipsDialog.
                new LoginOutAsyncTask().execute();
                break;
            case R.id.cancle_btn:
                // mTipsDialog is non-null here, because it is the only dialog in this class that
                // routes cancle_btn to this listener.
                mTipsDialog.dismiss();
                break;
            case R.id.account_bind_mobile_layout:
                if (mobileway != null) {
                    bindType = MOBILE_LOGIN_WAY;
                    String[] mData = new String[]{"更换绑定账号"};
                    showUnBindPopwindow(mData);
                }
                break;
            case R.id.account_bind_qq_layout:
                if (qqway != null) {
                    bindType = QQ_LOGIN_WAY;
                    String[] qData = new String[]{"更换绑定账号", "解除绑定"};
                    showUnBindPopwindow(qData);
                }
                break;
            case R.id.account_bind_wechat_layout:
                if (wxway != null) {
                    bindType = WECHAT_LOGIN_WAY;
                    String[] wxData = new String[]{"更换绑定账号", "解除绑定"};
                    showUnBindPopwindow(wxData);
                }
                break;
            case R.id.account_bind_weibo_layout:
                if (weiboway != null) {
                    bindType = WEIBO_LOGIN_WAY;
                    String[] wbData = new String[]{"更换绑定账号", "解除绑定"};
                    showUnBindPopwindow(wbData);
                }
                break;
        }
    }

    /**
     * Sends the bind request and adds the subscription to mRxManager. On error, the server message
     * appears in a tips dialog. On success, the row name is updated, the user record may get an
     * email value, and the stored status list is rewritten and redrawn.
     */
    private void bindingAccount(String account, String username, String password, String logintype, String wxinfo, String name, String openId, String unionId) {
        mRxManager.add(authService.bindingAccount(account, username, password, logintype, wxinfo, name, openId, unionId).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String message) {
                dismissProgressDialog();
                showBindTipDialog(message);
            }

            @Override
            public void responseOnNext(String response) {
                dismissProgressDialog();
                try {
                    String loginWays = AppConfig.getAccountBindStatus(applicationEx);
                    String bindType = "";
                    // Any actionId other than 0, 1 or 2 leaves bindType empty, and no row name
                    // changes.
                    if (actionId == 0) {
                        bindType = QQ_LOGIN_WAY;
                        account_bind_qq_text.setText(name);
                    } else if (actionId == 1) {
                        bindType = WECHAT_LOGIN_WAY;
                        account_bind_wechat_text.setText(name);
                    } else if (actionId == 2) {
                        bindType = WEIBO_LOGIN_WAY;
                        account_bind_weibo_text.setText(name);
                    }


                    UserModel user = applicationEx.getCurrentUser();
                    String email = user.getEmail();
                    // A user without an email gets the login-way code, such as "byqq", written
                    // into the email field, and the record is saved through the DB service.
                    if (TextUtils.isEmpty(email)) {
                        user.setEmail(bindType);
                    }
                    applicationEx.getDBService().updateUser(user);

                    // Replaces any entry with the same login way by the new one. Any exception here
                    // is only printed, and the stored list is then left unchanged.
                    List<LoginWayVO> statusList = JSON.parseArray(loginWays, LoginWayVO.class);
                    LoginWayVO userVO = new LoginWayVO();
                    userVO.setName(name);
                    userVO.setLoginway(bindType);
                    userVO.setAccount(postAccount);
                    // Removes entries from the end so that deleting index i does not shift the
                    // entries still to be checked. Example: [byqq(old), bymobile] becomes
                    // [bymobile, byqq(new)] when QQ is bound again.
                    for (int i = statusList.size() - 1; i >= 0; i--) {
                        if (bindType.equals(statusList.get(i).getLoginway())) {
                            statusList.remove(i);
                        }
                    }
                    statusList.add(userVO);

                    AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(statusList));

                    // Redraws the rows from the rewritten list; this also resets postAccount.
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }


    private void showBindTipDialog(String content) {
        // An empty message shows no dialog at all.
        if (StringUtils.isEmpty(content))
            return;

        // The message is parsed as HTML, so any markup in it shows as styled text. The dialog's
        // own listener only closes it, so its confirm_btn never reaches onClick.
        Spanned span = Html.fromHtml(content);
        mBindTipDialog = AlertDialogUtil.getTipsDialog(this, "提示", "", "确定", "", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.confirm_btn:
                        mBindTipDialog.close();
                        break;
                }
            }
        });
        mBindTipDialog.hideTitle(true);
        mBindTipDialog.setTipsContent(span);
        mBindTipDialog.isHideCloseBtn(true);
        mBindTipDialog.show();
    }


    //弹出更换/解除绑定菜单
    private void showUnBindPopwindow(String[] typeArray) {
        // The menu is anchored at the mobile row for every way, and the text of the chosen item
        // decides the action.
        MorePopWindow mMenuWindow = MorePopWindow.getMorePopWindow(this, account_bind_mobile_layout, typeArray);
        mMenuWindow.setOnItemClickListener((v, t, mMenuWindow1) -> {
            mMenuWindow1.dismiss();
            switch (t){
                case "解除绑定":
                    // data comes from the last initData. Example: with only QQ bound, the size is
                    // 1, so the tip dialog appears with the "QQ号" wording instead of an unbind
                    // flow.
                    if (!Utils.isListEmpty(data) && data.size() == 1) {//只剩一个绑定账号时不能解绑，提示去更换绑定账号
                        showUnBindTipDialog(getTypeInfoByBindType());
                    } else {//解绑账户
                        unbindAuth();
                    }
                    break;
                case "更换绑定账号":
                    changeBindAccount();
                    break;
            }
        });
    }

    /**
     * 解除绑定
     */
    private void unbindAuth() {
        // Sets isBindAuth to false so the shared listeners unbind. There is no mobile case,
        // matching the mobile menu, which has no unbind item.
        switch (bindType) {
            case QQ_LOGIN_WAY:
                isBindAuth = false;
                qqOauthVerify();
                break;
            case WEIBO_LOGIN_WAY:
                isBindAuth = false;
                sinaOauthVerify();
                break;
            case WECHAT_LOGIN_WAY:
                isBindAuth = false;
                wxOauthVerify();
                break;
        }

    }

    /**
     * A null entry sends nothing. The request uses the entry's account and login way plus the
     * app's server id; an error shows the server message as a short toast.
     */
    private void unbindAccount(LoginWayVO vo) {
        if (vo == null)
            return;

        mRxManager.add(authService.unbindAccount(vo.getAccount(), vo.getLoginway(), applicationEx.getServerId()).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String message) {
                dismissProgressDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void responseOnNext(String response) {
                dismissProgressDialog();

                // The entry to drop is chosen by bindType, which the row click set to the same way
                // as vo. If the stored list parses to null, neither storage nor the rows change.
                String loginWays = AppConfig.getAccountBindStatus(applicationEx);
                List<LoginWayVO> statusList = JSON
                        .parseArray(loginWays, LoginWayVO.class);
                if (statusList != null) {
                    LoginWayVO loginWayVO = null;
                    // The loop does not stop at a match, so the last entry with that login way is
                    // the one removed.
                    for (LoginWayVO loginWay : statusList) {
                        if (bindType.equals(loginWay.getLoginway())) {
                            loginWayVO = loginWay;
                        }
                    }

                    if (loginWayVO != null) {
                        statusList.remove(loginWayVO);
                    }
                    AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(statusList));
                    initData();
                }

            }
        }));

    }

    /**
     * 根据绑定类型  显示提示框的文案类型信息
     */
    private String getTypeInfoByBindType() {
        // Returns the wording for the tip dialog, or null when bindType is null or unknown;
        // showUnBindTipDialog then shows nothing.
        if (bindType == null) {
            return null;
        }
        String typeInfo;
        switch (bindType) {
            case QQ_LOGIN_WAY:
                typeInfo = "QQ号";
                break;
            case WECHAT_LOGIN_WAY:
                typeInfo = "微信";
                break;
            case WEIBO_LOGIN_WAY:
                typeInfo = "微博账户";
                break;
            case MOBILE_LOGIN_WAY:
                typeInfo = "手机号码";
                break;
            default:
                typeInfo = null;
                break;
        }
        return typeInfo;
    }

    /**
     * Dismisses the unbind tip first, then acts on the clicked view's text. The button labels set
     * in showUnBindTipDialog must therefore stay exactly "更换绑定账号" and "取消".
     */
    private View.OnClickListener dialogClickListener = view -> {
        if (mUnBindTipDialog != null) {
            mUnBindTipDialog.dismiss();
        }

        if (view instanceof TextView) {
            String type = ((TextView) view).getText().toString();
            switch (type) {
                case "更换绑定账号"://更换绑定账号
                    changeBindAccount();
                    break;
                case "取消":
                    break;
            }
        }
    };


    private void showUnBindTipDialog(String typeInfo) {
        // An empty or null type name means there is no wording for this way, so no dialog is
        // shown.
        if (StringUtils.isEmpty(typeInfo)) {
            return;
        }

        // Both %s placeholders receive the same type name. The middle phrase comes from
        // Utils.getTextWithColor with a color value, and Html.fromHtml turns the whole string into
        // styled text.
        String contentInfo = String.format("你未绑定其他可登录的账号。若解除%s绑定，" + Utils.getTextWithColor("#E8A387", "你的账号将无法登录") + "。请您更换绑定的账号，成功后，该%s自动解绑。", typeInfo, typeInfo);
        Spanned span = Html.fromHtml(contentInfo);
        // The dialog is built once; its content and listener are set again on every show.
        if (mUnBindTipDialog == null) {
            mUnBindTipDialog = AlertDialogUtil.getCommonTipsDialog(this, null, null, "更换绑定账号", "取消");
        }
        mUnBindTipDialog.isHideCloseBtn(true);
        mUnBindTipDialog.setTipsContent(span);
        mUnBindTipDialog.setListener(dialogClickListener);
        mUnBindTipDialog.show();
    }


    /**
     * Switching reuses the bind flow with isBindAuth set to true; bindingAccount's success handler
     * then replaces the stored entry of that way. Mobile opens the mobile binding screen instead.
     * A null bindType does nothing.
     */
    public void changeBindAccount() {
        if (bindType == null) {
            return;
        }
        switch (bindType) {
            case QQ_LOGIN_WAY:
                isBindAuth = true;
                qqOauthVerify();
                break;
            case WEIBO_LOGIN_WAY:
                isBindAuth = true;
                sinaOauthVerify();
                break;
            case WECHAT_LOGIN_WAY:
                isBindAuth = true;
                wxOauthVerify();
                break;
            case MOBILE_LOGIN_WAY:
                MobileBindingActivity.launchActivity(this, false, false);
                break;
        }
    }

    //退出登录异步任务
    public class LoginOutAsyncTask extends AsyncTask<Integer, Integer, String> {
        /**
         * Runs on the UI thread before the background work. It clears the share SDK authorizations
         * without waiting for them, closes the confirmation dialog and shows progress.
         */
        @Override
        protected void onPreExecute() {
            //友盟删除授权
            mShareAPI.deleteOauth(AccountBindingActivity.this, SHARE_MEDIA.QQ, deleteAuthListener);
            mShareAPI.deleteOauth(AccountBindingActivity.this, SHARE_MEDIA.WEIXIN, deleteAuthListener);
            mShareAPI.deleteOauth(AccountBindingActivity.this, SHARE_MEDIA.SINA, deleteAuthListener);
            mTipsDialog.dismiss();
            showProgressDialog();
        }

        @Override
        protected String doInBackground(Integer... params) {
            // The database name is set before refreshDBService re-creates the service, and the
            // token, server id and auth user id are cleared along with it.
            appConfig.setDataBaseName("user1.db");
            // 清空token
            applicationEx.setToken(null);
            applicationEx.setServerId("");
            applicationEx.setAuthUserId("");
            // 重新实例化
            applicationEx.refreshDBService();

            //清除存储qq的相关信息
            if (!StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken")) && !applicationEx.getAppConfig("accesstoken").equals("0")
                    && !StringUtils.isEmpty(applicationEx.getAppConfig("openid")) && !applicationEx.getAppConfig("openid").equals("0")) {
                applicationEx.setAppConfig("accesstoken", "0");
                applicationEx.setAppConfig("openid", "0");
            }

            //解除本地推送
            QJPushUtils.unregisterLocalPush(mContext);

            //记录退出登录统计
            QJAnalyticsUtils.recordLoginOut(mContext);

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread after the reset. It stops the step service, re-initializes
            // push with the user from the refreshed database service, closes every activity and
            // opens the guide screen.
            dismissProgressDialog();
            //关闭测量步伐服务
            PedometerHelper.closeStepservice(mContext);
            //登出，重新初始化推送，退出所有界面并跳转到引导页
            QJPushUtils.initPush(mContext, applicationEx.getCurrentUser());
            AppManager.getAppManager().finishAllActivity();
            LoadGuideActivity.launchActivity(mContext);
        }
    }

    /**
     * Empty callbacks; logout goes ahead whether or not the authorization deletions succeed.
     */
    UMAuthListener deleteAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {

        }
    };

    /**
     * Opens this screen through Utils.jumpUI.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, AccountBindingActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK, so authorization results from the platform
        // screens started here reach the listeners above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
