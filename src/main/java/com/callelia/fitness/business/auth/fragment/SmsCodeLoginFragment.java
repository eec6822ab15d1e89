/*
 * Drives a phone-number and SMS-code sign-in screen. Text and checkbox listeners enable the
 * get-code label and the login button only when the number passes Utils.isPhone, and they copy the
 * typed number and the terms choice into a hosting RegisterLoginActivity. Requesting a code starts
 * a one-second Handler countdown that locks the label, and a failed request stops it again.
 * mCountingDown is shared by the countdown runnable and setButtonEnabled. Logging in sends the
 * number and code to authService.mobileRegister; depending on the response head's ret value, it
 * stores tokens and user data in the application, then opens MobileBindingActivity or MainActivity
 * and finishes the host activity.
 */
package com.callelia.fitness.business.auth.fragment;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.MobileBindingActivity;
import com.callelia.fitness.business.auth.RegisterAgreementActivity;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.widget.dialog.ImageAuthCodeDialog;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.webview.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 手机验证码登录
 */
public class SmsCodeLoginFragment extends BaseFragment{

    /**
     * Seconds left in the resend countdown; getCode resets it to 60, and each run of
     * mGetCodeRunnable takes one off before showing it.
     */
    private int mGetCodeRefreshTime = 60;
    /**
     * Handler on which the countdown ticks are scheduled; onDestroy removes any pending tick from
     * it.
     */
    private Handler mGetCodeHandler = new Handler();

    /**
     * True while the resend countdown is running. The get-code label stays disabled until it ends.
     */
    private boolean mCountingDown = false;

    /**
     * Result of the last Utils.isPhone check made in setButtonEnabled; onClick reads it to decide
     * whether tapping the label requests a code.
     */
    private boolean mobileFlag = false;

    /**
     * Filled by the activity component in init and used for both the code request and the login
     * call.
     */
    @Inject
    AuthService authService;
    /**
     * Filled in init; only handleJump uses it.
     */
    @Inject
    ThinService thinService;

    @BindView(R.id.smscode_login_mobile_edittext)
    EditText smscode_login_mobile_edittext;

    @BindView(R.id.smscode_login_code_edittext)
    EditText smscode_login_code_edittext;

    /**
     * Acts as the get-code button and also shows the countdown seconds.
     */
    @BindView(R.id.smscode_login_code_text)
    TextView smscode_login_code_text;

    @BindView(R.id.smscode_login_button)
    Button smscode_login_button;

    @BindView(R.id.checkbox_accept)
    CheckBox checkbox_accept;

    public static SmsCodeLoginFragment newInstance() {
        return new SmsCodeLoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smscode_login;
    }

    @Override
    public void init() {
        // Injection comes first because later calls rely on authService. Registering lets
        // getSmsCode receive RxBus events until onDestroy unregisters.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        initEditStatus();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Restores the number and terms choice kept by the host activity. setText fires
        // textWatcher, which re-runs setButtonEnabled and writes the same number back to the
        // activity. account.length() needs getAccount to return non-null.
        if (getActivity() instanceof RegisterLoginActivity){
            String account = ((RegisterLoginActivity)getActivity()).getAccount();
            smscode_login_mobile_edittext.setText(account);
            smscode_login_mobile_edittext.setSelection(account.length());
            boolean accept = ((RegisterLoginActivity) getActivity()).isAccept();
            checkbox_accept.setChecked(accept);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the runnable does not fire after the fragment is
        // destroyed; unregistering pairs with the register call in init.
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
        RxBus.getDefault().unregister(this);
    }

    /**
     * Shared by both edit texts, so any change to either one re-evaluates both enabled states.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable editable) {
            setButtonEnabled();
        }
    };

    private void initEditStatus(){
        smscode_login_mobile_edittext.addTextChangedListener(textWatcher);
        smscode_login_code_edittext.addTextChangedListener(textWatcher);
        checkbox_accept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the checkbox into the host activity so that onSupportVisible can restore
                // it when the fragment is shown again.
                if (getActivity() instanceof RegisterLoginActivity){
                    ((RegisterLoginActivity) getActivity()).setAccept(isChecked);
                }
            }
        });
    }


    /**
     * Recomputes UI state from the views. For example, a valid number with no countdown running
     * gives an enabled, primary-coloured label. A valid number with an empty code keeps the login
     * button disabled, because codeFlag is true when the code is empty.
     */
    private void setButtonEnabled() {

        final String mobile = smscode_login_mobile_edittext.getText().toString();
        // Keeps the host activity's copy of the number current on every edit.
        if (getActivity() instanceof RegisterLoginActivity){
            ((RegisterLoginActivity)getActivity()).setAccount(mobile);
        }
        mobileFlag = Utils.isPhone(mobile);

        if (mobileFlag && !mCountingDown) {
            smscode_login_code_text.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            smscode_login_code_text.setTextColor(getResources().getColor(R.color.text_annotation));
        }
        final String code = smscode_login_code_edittext.getText().toString();
        final boolean codeFlag = TextUtils.isEmpty(code);

        // The label is clickable only while the number is valid and no countdown runs; the login
        // button also needs some code text.
        smscode_login_code_text.setEnabled(mobileFlag && !mCountingDown);
        smscode_login_button.setEnabled(mobileFlag && !codeFlag);

    }


    @OnClick({R.id.register_login_agreement_text, R.id.register_login_policy_text,
            R.id.smscode_login_button, R.id.smscode_login_code_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_login_agreement_text:{
                RegisterAgreementActivity.launchActivity(getActivity());
                break;
            }
            case R.id.register_login_policy_text: {
                String url = "https://m.app.example/html/community/V6/views/agreement.html";
                WebViewActivity.launchActivity(getActivity(), url);
                break;
            }
            case R.id.smscode_login_button: {
                register();
                break;
            }
            case R.id.smscode_login_code_text: {
                // mobileFlag comes from the last text change; getCode checks the number again
                // anyway.
                if (mobileFlag) {
                    getCode();
                }
                break;
            }
        }
    }

    //注册登录
    private void register() {

        // Checks run in this order: empty number, number format, empty code, then the terms
        // checkbox. The first failure stops the method with a field error or a toast, so the
        // request is only sent when all four pass.
        final String mobile = smscode_login_mobile_edittext.getText().toString();
        String code = smscode_login_code_edittext.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            setEditError(smscode_login_mobile_edittext, "请输入手机号码");
            return;
        }

        if (!Utils.isPhone(mobile)) {
            setEditError(smscode_login_mobile_edittext, "手机号码格式不正确");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            setEditError(smscode_login_code_edittext, "请输入验证码");
            return;
        }

        LogUtils.i("checkbox_accept : " + checkbox_accept.isChecked());
        if (!checkbox_accept.isChecked()){
            ToastUtils.showShort("请先阅读并勾选轻加用户协议");
            return;
        }
        // The progress dialog is dismissed in both the error callback and the next callback.
        showProgressDialog();
        // mRxManager holds the subscription, as it does for the other requests here; the second
        // argument is an empty string.
        mRxManager.add(authService.mobileRegister(mobile, "", code).subscribe(new ResponseSubscriber<StCoreResponse<SyncDataDto>>() {
            @Override
            public void responseOnError(int code, String errorMsg) {
                dismissProgressDialog();
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void responseOnNext(StCoreResponse<SyncDataDto> response) {
                dismissProgressDialog();
                // ret 0 branch: the user id, code id, token and nickname are read from the
                // returned SyncDataDto.
                if (response.getHead().getRet() == 0) {

                    SyncDataDto dataDto = response.getData();
                    String tokenId = dataDto.getTokenid();
                    String userid = dataDto.getUserid();
                    String codeId = dataDto.getCodeid();
                    String nickName = dataDto.getNickname();

                    // The database name is switched to the returned user id, and the DB service
                    // and DAO helper are refreshed, before the current user is read. The user
                    // update below therefore goes through the refreshed services.
                    appConfig.setDataBaseName(userid + ".db");
                    applicationEx.refreshDBService();
                    applicationEx.refreshDaoHelper();

                    UserModel user = applicationEx.getCurrentUser();
                    user.setServerId(userid);
                    user.setServerCode(codeId);

                    user.setCity("胖星球");
                    user.setCityId("胖星球");
                    // A blank nickname leaves the stored nickname unchanged.
                    if (!StringUtils.isEmpty(nickName)){
                        user.setNickName(nickName);
                    }
                    // The same token is stored both as the token and as the auth token, and the
                    // user id both as the auth user id and as the server id.
                    applicationEx.setToken(tokenId);
                    applicationEx.setAuthToken(tokenId);
                    applicationEx.setAuthUserId(userid);
                    applicationEx.setServerId(userid);
                    applicationEx.getDBService().updateUser(user);
                    applicationEx.getServiceHelper().getMyService().setRegistUpStatic();
                    applicationEx.setAppConfig("regist_sso", "1");
                    applicationEx.setAppConfig("task_add_user_info", "0");
                    appConfig.setShowScreenGuide(true);
                    appConfig.setUserLoginWay("bymobile");
                    // Saves a one-item JSON list, holding this number with login way bymobile, as
                    // the account bind status.
                    List<LoginWayVO> list = new ArrayList<>();
                    LoginWayVO bean = new LoginWayVO();
                    bean.setName(mobile);
                    bean.setLoginway("bymobile");
                    list.add(bean);
                    AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(list));

                    /** 用户统计模块  */
                    applicationEx.initUserAnalytics(userid, codeId);
                    Map<String, Object> pMap = new HashMap<String, Object>();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    pMap.put("createTime", TimeUtils.getNowString(format));
                    QJAnalyticsUtils.recordLogin(getActivity(), codeId);
                    QJPushUtils.initPush(applicationEx.getApplicationContext(), user);

                    // Listeners are notified through ClassConcrete and RxBus before the binding
                    // screen opens and the host activity finishes.
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));
                    RxBus.getDefault().post(true, "FINISHLOADGUIDE");
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    // Both flags are true here, while the ret 2 branch passes false as the last
                    // flag.
                    MobileBindingActivity.launchActivity(getActivity(),true, true);
                    getActivity().finish();

                } else if (response.getHead().getRet() == 2) {
                    // ret 2 branch: the token is cleared before syncAppData stores the returned
                    // data for this number. The current user is read only after that sync.
                    applicationEx.setToken(null);
                    //同步用户数据
                    authService.syncAppData(response.getData(), mobile, applicationEx, appConfig);
                    UserModel user = applicationEx.getCurrentUser();
                    applicationEx.setAuthUserId(user.getServerId());
                    applicationEx.setAppConfig("regist_sso", "1");
                    applicationEx.setAppConfig("task_add_user_info", "0");
                    applicationEx.setAppConfig("gesture_password", "0");
                    applicationEx.setOpenId("0");
                    applicationEx.getDBService().updateUser(user);
                    // Clears the stored statistics date.
                    appConfig.set("conf_user_statistics_date", "");
                    appConfig.setUserLoginWay("bymobile");
                    QJAnalyticsUtils.recordLogin(getActivity(), user.getServerCode());
                    QJPushUtils.initPush(getActivity().getApplicationContext(), user);
                    applicationEx.initUserAnalytics(user.getServerId(), user.getServerCode());

                    ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_userinfo_item));

                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    RxBus.getDefault().post(true, "FINISHLOADGUIDE");
                    //用户是否绑定了手机
                    if (!applicationEx.isBindMobile()){
                        // Without a bound mobile the binding screen opens; otherwise MainActivity
                        // opens. In both cases the host activity then finishes.
                        MobileBindingActivity.launchActivity(getActivity(), true, false);
                    }else {
                        MainActivity.launchActivity(mActivity);
                    }
                    mActivity.finish();
                }  else {
                    // Any other ret shows the server's message and leaves the screen as it is.
                    ToastUtils.showShort(response.getHead().getMsg());
                }
            }
        }));
    }


    //查找用户是否拥有瘦身计划
    private void handleJump(){
        // Asks whether the current server id has a plan. hadPlan defaults to 0 when the body is
        // null; 1 opens CompleteUserInfoActivity, and any other value or an error opens
        // MainActivity. The host activity finishes in every case, and the registration time is
        // saved through AppConfig.setIsOldUser.
        mRxManager.add(thinService.doesUserHavePlan(ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject object) {

                int hadPlan = 0;
                if (object != null){
                    hadPlan = object.get("hadPlan").getAsInt();
                    AppConfig.setIsOldUser(object.get("registerTime").getAsString());
                }
                if (hadPlan == 1) {
                    CompleteUserInfoActivity.launchActivity(getActivity(), true);
                } else {
                    MainActivity.launchActivity(mActivity);
                }
                mActivity.finish();
            }

            @Override
            protected void responseOnError(int code, String errorMsg) {
                MainActivity.launchActivity(mActivity);
                mActivity.finish();
            }
        }));
    }

    /**
     * 获取验证码
     */
    private void getCode() {

        // Runs the same empty and format checks as register, with its own message for a bad
        // format.
        final String mobile = smscode_login_mobile_edittext.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            setEditError(smscode_login_mobile_edittext, "请输入手机号码");
            return;
        }

        if (!Utils.isPhone(mobile)){
            setEditError(smscode_login_mobile_edittext, "请输入正确的手机号码");
            return;
        }
        // The countdown starts before the request returns. The counter is set to 60, the first
        // tick shows 59秒, and a tick follows each second. The 61st run finds 0 and restores the
        // label, so the lock lasts about 60 seconds; the error callback undoes this early start.
        mGetCodeRefreshTime = 60;
        mGetCodeHandler.post(mGetCodeRunnable);

        // The success callback does nothing because the countdown is already running; only errors
        // change state.
        mRxManager.add(authService.validatorcode(mobile, "0", null).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String errorMsg) {
                // The null check is needed because unbind clears this field when the views go
                // away, while the request may still answer afterwards.
                if (smscode_login_code_text != null) {
                    smscode_login_code_text.setEnabled(true);
                    smscode_login_code_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                    smscode_login_code_text.setText("获取验证码");
                }
                // Cancels the next tick and clears mCountingDown, so later setButtonEnabled calls
                // keep the label enabled for a valid number.
                mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
                mCountingDown = false;

                // 15: 需要图片验证码
                if (code == 15){
                    // Re-reads the number so the dialog gets the field's current text, and skips
                    // the dialog when the field is empty.
                    String mobile1 = smscode_login_mobile_edittext.getText().toString();
                    if (!TextUtils.isEmpty(mobile1)){
                        ImageAuthCodeDialog imageAuthCodeDialog = ImageAuthCodeDialog.create(false, mobile1, "0");
                        imageAuthCodeDialog.show(getFragmentManager(), "ImageAuthCodeDialog");
                    }
                }else {
                    ToastUtils.showShort(errorMsg);
                }

            }

            @Override
            public void responseOnNext(String response) {
            }
        }));

    }

    /**
     * 输入框显示错误并获取焦点
     */
    protected void setEditError(EditText edittext, String errorStr){
        // Making the field focusable in both modes before requestFocus lets focus move to the
        // field that shows the error.
        edittext.setError(errorStr);
        edittext.setFocusable(true);
        edittext.setFocusableInTouchMode(true);
        edittext.requestFocus();
    }

    /**
     * Each run either counts down one second and reschedules itself, or, once the counter reaches
     * 0, ends the countdown. mCountingDown is the flag setButtonEnabled reads to keep the label
     * locked.
     */
    Runnable mGetCodeRunnable = new Runnable() {

        @Override
        public void run() {
            if (mGetCodeRefreshTime > 0) {
                mCountingDown = true;
                mGetCodeRefreshTime--;
                // Skips the view while unbind has cleared it, but still reschedules, so the
                // counter keeps running.
                if (smscode_login_code_text != null) {
                    smscode_login_code_text.setEnabled(false);
                    smscode_login_code_text.setTextColor(getResources().getColor(R.color.text_annotation));
                    smscode_login_code_text.setText(mGetCodeRefreshTime + "秒");
                }
                mGetCodeHandler.postDelayed(this, 1 * 1000);
            } else {
                mCountingDown = false;
                if (smscode_login_code_text != null) {
                    smscode_login_code_text.setEnabled(true);
                    smscode_login_code_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                    smscode_login_code_text.setText("获取验证码");
                }
                mGetCodeHandler.removeCallbacks(this);
            }
        }
    };


    /**
     * Handles String events tagged TAG_EVENT_GETSMSCODE; only the value "0" restarts the countdown
     * and shows the sent notice. The first tick goes through a new Handler, but the runnable
     * reschedules itself on mGetCodeHandler, so onDestroy cancels the later ticks.
     */
    @RxBusReact(clazz = String.class, tag = "TAG_EVENT_GETSMSCODE")
    public void getSmsCode(String event, String tag){
       if (event.equals("0")){
           new Handler().post(mGetCodeRunnable);
           ToastUtils.showShort("验证码已发送到您的手机");
       }
    }

}
