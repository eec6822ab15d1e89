/*
 * Links a third-party sign-in to a mobile number. launchActivity packs the third-party profile
 * into extras, and init reads them and wires the listeners. One text watcher keeps the buttons in
 * step with the two fields. getCode requests an SMS code and runs a one-second countdown on a
 * Handler, while submit validates the input and calls registAndLoginV7, whose ret code decides how
 * local account state is set up before MainActivity opens. RxBus registration in init is paired
 * with unregistration in onDestroy, which also stops the countdown.
 */
package com.callelia.fitness.business.auth;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.widget.dialog.ImageAuthCodeDialog;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.dialog.TipsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RegisterBindingActivity extends BaseActivity implements View.OnClickListener {

    EditText mMobileEditText;
    EditText mCodeEditText;
    TextView mCodeTextview;
    Button mRegisterButton;
    TextView mBackButton;
    TextView mJumpButton;

    private TipsDialog mBindTipDialog;

    /**
     * Seconds left on the resend countdown; getCode resets it to 60 and each run of
     * mGetCodeRunnable lowers it by one.
     */
    private int mGetCodeRefreshTime = 60;
    /**
     * Created with no looper argument while the activity is built, so it runs on that thread and
     * the countdown can update views; onDestroy removes its pending callbacks.
     */
    private Handler mGetCodeHandler = new Handler();

    //ssoId
    String mOpenId;
    /**
     * The third-party token and profile values are read from the launch extras; each stays null
     * when the activity starts without extras.
     */
    String mAccessToken;

    String unionid;

    String nickname;

    String sex;

    String headimgurl;

    @Inject
    AuthService authService;

    /**
     * RxBus tag for the events delivered to getSmsCode.
     */
    public static final String TAG_EVENT_GETSMSCODE="TAG_EVENT_GETSMSCODE";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_bind;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registering lets RxBus deliver to the @RxBusReact method below; onDestroy unregisters.
        RxBus.getDefault().register(this);
        // Fills authService, along with the base activity's members, before any request can use
        // it.
        getActivityComponent().inject(this);
        Bundle bundle = getIntent().getExtras();
        // Listeners are wired only when extras exist; without them no field or button gets a click
        // or text listener.
        if (bundle != null) {
            mAccessToken = bundle.getString("access_token");
            mOpenId = bundle.getString("openid");
            unionid = bundle.getString("unionid");
            nickname = bundle.getString("nickname");
            sex = bundle.getString("sex");
            headimgurl = bundle.getString("headimgurl");
            // Relabels the submit button with the bind text.
            mRegisterButton.setText("绑定");
            mBackButton.setOnClickListener(this);
            mJumpButton.setOnClickListener(this);
            mCodeTextview.setOnClickListener(this);
            mRegisterButton.setOnClickListener(this);
            // Both fields share one watcher, so any edit re-evaluates every button's state.
            mMobileEditText.addTextChangedListener(textWatcher);
            mCodeEditText.addTextChangedListener(textWatcher);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // Drops a pending countdown tick so it cannot run after the activity is destroyed.
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
    }

    /**
     * Whether the mobile field is non-empty, as last computed by setBtnEnabled; onClick checks it
     * before requesting a code.
     */
    private boolean mobileFlag = false;
    /**
     * True while the resend countdown is running. The get-code label stays disabled until it ends.
     */
    private boolean mCountingDown = false;

    /**
     * Recomputes state from the current text. A non-empty field turns bold. The get-code label is
     * enabled and coloured primary only when a mobile is entered and no countdown runs. Submit
     * needs both fields non-empty. Only emptiness is checked here; phone format is checked in
     * getCode and submit.
     */
    private void setBtnEnabled() {
        String mobileContent = mMobileEditText.getText().toString();
        mobileFlag = !TextUtils.isEmpty(mobileContent);
        String codeContent = mCodeEditText.getText().toString();

        boolean codeFlag = true;
        if (TextUtils.isEmpty(codeContent)) {
            codeFlag = false;
        }

        mMobileEditText.setTypeface(mobileFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mCodeEditText.setTypeface(codeFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        mCodeTextview.setEnabled(mobileFlag && !mCountingDown);
        if (mobileFlag && !mCountingDown) {
            mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));

        } else {
            mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));
        }

        mRegisterButton.setEnabled(mobileFlag && codeFlag);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setBtnEnabled();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mobile_register_back_button:
                finish();
                break;
            case R.id.mobile_register_code_text:
                if (mobileFlag) {
                    getCode();
                }
                break;
            case R.id.mobile_register_register_button:
                submit();
                break;
            case R.id.mobile_register_agreement_layout:
                startActivityForResult(RegisterLoginActivity.class, 0);
                break;
        }
    }

    /**
     * Validates in order: mobile non-empty, mobile format, code non-empty. The first failure sets
     * an error on its field and stops.
     */
    private void submit() {
        String mobileContent = mMobileEditText.getText().toString();
        String codeContent = mCodeEditText.getText().toString();

        if (TextUtils.isEmpty(mobileContent)) {
            setEditError(mMobileEditText, "请输入手机号码");
            return;
        }

        if (!Utils.isPhone(mobileContent)) {
            setEditError(mMobileEditText, "手机号码格式不正确");
            return;
        }

        if (TextUtils.isEmpty(codeContent)) {
            setEditError(mCodeEditText, "请输入验证码");
            return;
        }
        // Builds two ids from the openid. For openid "abc" and nickname "Ann" they are
        // "abc___sytwx" and "abc___Ann___sytwx". Only the first is sent to the server; the second
        // is stored in the user's email field on success.
        String openId_new = mOpenId + "___sytwx";
        String openId_old = mOpenId + "___" + nickname + "___sytwx";
        String openpass = "SSO_PASSWORD_PLACEHOLDER";
        SSOLogin(openId_new, openId_old, openpass, nickname, sex, headimgurl, true, "byweixin", mAccessToken, mOpenId, unionid, mobileContent);

    }

    /**
     * Sends the bind request and routes the reply on the head's ret code. The progress dialog
     * shown here is dismissed in both the error and the reply callbacks, and the subscription is
     * tracked by mRxManager.
     */
    private void SSOLogin(final String ssoId_new, final String ssoId_old, final String ssoToken, final String screen_name, final String gender, final String avatarUrl, final boolean flag, final String loginway, final String accessToken, final String ssoId, final String unionId, final String mobile) {
        showProgressDialog();
        mRxManager.add(authService.registAndLoginV7(ssoId_new, ssoToken, screen_name, loginway, avatarUrl, accessToken, ssoId, unionId, mobile).subscribe(new ResponseSubscriber<StCoreResponse<SyncDataDto>>() {
            @Override
            public void responseOnError(int code, String message) {
                dismissProgressDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void responseOnNext(StCoreResponse<SyncDataDto> response) {
                dismissProgressDialog();

                // ret 0 means a new account was created, so local state is built from the returned
                // token, user id and code id.
                if (response.getHead().getRet() == 0) {
                    LogUtils.i("新用户");
                    String token = response.getData().getTokenid();
                    String userId = response.getData().getUserid();
                    String qingId = response.getData().getCodeid();

                    // The per-user database name is set first (userid "1024" gives "1024.db"),
                    // then the DB service and DAO helper are refreshed, and only after that is the
                    // current user read and updated.
                    appConfig.setDataBaseName(userId + ".db");

                    applicationEx.refreshDBService();
                    applicationEx.refreshDaoHelper();

                    UserModel currentUser = applicationEx.getCurrentUser();
                    currentUser.setServerId(userId);
                    currentUser.setServerCode(qingId);
                    currentUser.setEmail(ssoId_old);
                    currentUser.setNickName(screen_name);
                    currentUser.setGender(gender);

                    currentUser.setAvatar(avatarUrl);
                    currentUser.setAvatarUrl(avatarUrl);

                    //todo 默认城市
                    currentUser.setCity("胖星球");
                    currentUser.setCityId("胖星球");

                    // The same token is stored as both token and auth token, and the user id as
                    // both auth user id and server id.
                    applicationEx.setToken(token);
                    applicationEx.setAuthToken(token);
                    applicationEx.setAuthUserId(userId);
                    applicationEx.setServerId(userId);

                    applicationEx.getDBService().updateUser(currentUser);

                    applicationEx.getServiceHelper().getMyService().setRegistUpStatic();

                    applicationEx.setAppConfig("regist_sso", "0");
                    applicationEx.setAppConfig("update_sso", "0");

                    // "0" stands for no value here. The openid and access token are saved only
                    // when they differ from it, and the pending openid is then reset to "0".
                    if (!mOpenId.equals("0"))
                        applicationEx.setAppConfig("openid", mOpenId);

                    if (!mAccessToken.equals("0"))
                        applicationEx.setAppConfig("accesstoken", mAccessToken);

                    applicationEx.setOpenId("0");
                    appConfig.setShowScreenGuide(true);
                    AppConfig.setUserLoginWay(applicationEx, loginway);
                    appConfig.setUserLoginWay(loginway);

                    // Records the single new binding as a JSON array holding one LoginWayVO with
                    // the new-form id, the nickname and the login way.
                    List<LoginWayVO> thirdpartys = new ArrayList<>();
                    LoginWayVO bindRelation = new LoginWayVO();
                    bindRelation.setAccount(ssoId_new);
                    bindRelation.setName(screen_name);
                    bindRelation.setLoginway(loginway);
                    thirdpartys.add(bindRelation);
                    AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(thirdpartys));

                    applicationEx.initUserAnalytics(userId, qingId);
                    Map<String, String> userPropertieMap = new HashMap<>();
                    String createTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                    userPropertieMap.put("createTime", createTime);

                    QJPushUtils.initPush(applicationEx.getApplicationContext(), currentUser);
                    // Notifies observers through ClassConcrete and RxBus before opening
                    // MainActivity, after which this screen finishes.
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));
                    RxBus.getDefault().post(true, "FINISHLOADGUIDE");
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");

                    MainActivity.launchActivity(RegisterBindingActivity.this);
                    finish();
                } else if (response.getHead().getRet() == 2) {// 老用户
                    LogUtils.i("老用户");

                    applicationEx.setToken(null);
                    authService.syncAppData(response.getData(), ssoId_old, applicationEx, appConfig);

                    UserModel currentUser = applicationEx.getCurrentUser();

                    applicationEx.setAppConfig("regist_sso", "0");
                    applicationEx.setAppConfig("task_add_user_info", "0");

                    if (!mOpenId.equals("0"))
                        applicationEx.setAppConfig("openid", mOpenId);

                    if (!mAccessToken.equals("0"))
                        applicationEx.setAppConfig("accesstoken", mAccessToken);

                    applicationEx.setOpenId("0");
                    AppConfig.setUserLoginWay(applicationEx, loginway);
                    appConfig.setUserLoginWay(loginway);
                    appConfig.set("conf_user_statistics_date", "");

                    QJPushUtils.initPush(applicationEx.getApplicationContext(), currentUser);
                    applicationEx.initUserAnalytics(currentUser.getServerId(), currentUser.getServerCode());
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));
                    RxBus.getDefault().post(true, "FINISHLOADGUIDE");

                    MainActivity.launchActivity(RegisterBindingActivity.this);
                    finish();
                } else if(response.getHead().getRet() == 1){
                    ToastUtils.showLong("手机号"+mobile+" 已被其他账号绑定，请返回用此手机号登录");
                }else {
                    ToastUtils.showShort(response.getHead().getMsg());
                }
            }
        }));
    }

    /**
     * Validates the number, then starts the countdown before sending the request so the label
     * disables at once; a failed request cancels it in getCodeSubscriber. The type "1" matches the
     * one checked in getSmsCode and passed to the image-code dialog.
     */
    private void getCode() {
        String mobileContent = mMobileEditText.getText().toString();
        if (TextUtils.isEmpty(mobileContent)) {
            setEditError(mMobileEditText, "请输入手机号码");
            return;
        }
        if (!Utils.isPhone(mobileContent)) {
            setEditError(mMobileEditText, "请输入正确的手机号码");
            return;
        }

        // Each new request restarts the countdown from 60 seconds.
        mGetCodeRefreshTime = 60;
        mGetCodeHandler.post(mGetCodeRunnable);
        mRxManager.add(authService.validatorcode(mobileContent, "1", null).subscribe(getCodeSubscriber()));
    }

    /**
     * Only failures are handled. The label is restored and the countdown stopped and marked off.
     * Code 15 opens the image-code dialog for a non-empty number instead of showing the message. A
     * successful reply leaves the countdown running.
     */
    private ResponseSubscriber<String> getCodeSubscriber() {
        return new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String message) {
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }
                mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
                mCountingDown = false;
                // 需要图形验证码
                if (code == 15) {
                    String mobileContent = mMobileEditText.getText().toString();
                    if (!TextUtils.isEmpty(mobileContent)) {
                        ImageAuthCodeDialog.create(true, mobileContent, "1").show(getSupportFragmentManager(), "ImageAuthCodeDialog");
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public void responseOnNext(String response) {

            }
        };
    }

    /**
     * Runs once per second. While seconds remain it marks the countdown running, lowers the count,
     * shows the remainder and reposts itself after 1000 ms; at zero it re-enables the label.
     * Starting from 60, the label shows 59秒 down to 0秒, and the run after that, about 60 seconds
     * in, restores it. The null checks cover view fields that unbinding has cleared.
     */
    Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mGetCodeRefreshTime > 0) {
                mCountingDown = true;
                mGetCodeRefreshTime--;
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(false);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));
                    mCodeTextview.setText(mGetCodeRefreshTime + "秒");
                }
                mGetCodeHandler.postDelayed(this, 1000);
            } else {
                mCountingDown = false;
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }
                mGetCodeHandler.removeCallbacks(this);
            }
        }
    };

    /**
     * For type "1" the countdown restarts from the current mGetCodeRefreshTime. That value is not
     * reset here, so after a failed request the countdown resumes from where it stopped.
     */
    @RxBusReact(clazz = String.class,tag = TAG_EVENT_GETSMSCODE)
    public void getSmsCode(String type,String code){
        if (type.equals("1")) {
            mGetCodeHandler.post(mGetCodeRunnable);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stores the profile under the same keys init reads, then opens this screen through
     * Utils.jumpUI.
     */
    public static void launchActivity(Context context, String access_token, String unionid, String nickname, String sex,
                                      String headimgurl, String openid) {
        Bundle bundle = new Bundle();
        bundle.putString("access_token", access_token);
        bundle.putString("openid", openid);
        bundle.putString("unionid", unionid);
        bundle.putString("nickname", nickname);
        bundle.putString("sex", sex);
        bundle.putString("headimgurl", headimgurl);
        Utils.jumpUI(context, RegisterBindingActivity.class, bundle);
    }
}
