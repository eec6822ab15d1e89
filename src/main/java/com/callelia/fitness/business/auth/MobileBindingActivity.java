/*
 * Lets a signed-in user bind a mobile number to the current account with an SMS code. Each edit in
 * either field re-runs setBtnEnabled, which enables the get-code label and the bind button.
 * getCode starts a 60-second countdown runnable on mGetCodeHandler and requests a code. submit
 * checks the input and calls bindingAccount. isFromLogin and isNewUser come from the launch extras
 * and decide whether back or skip is shown, whether back works, and where the user goes after
 * skipping or binding. mCountingDown is shared by the runnable, the code request's error handler
 * and setBtnEnabled, so typing cannot re-enable the label mid-countdown.
 */
package com.callelia.fitness.business.auth;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.widget.dialog.ImageAuthCodeDialog;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.TipsDialog;

import java.util.List;

import javax.inject.Inject;

public class MobileBindingActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG_EVENT_GETSMSCODE = "TAG_EVENT_GETSMSCODE";

    @BindView(R.id.mobile_register_mobile_edittext)
    EditText mMobileEditText;
    @BindView(R.id.mobile_register_code_edittext)
    EditText mCodeEditText;
    @BindView(R.id.mobile_register_code_text)
    TextView mCodeTextview;
    @BindView(R.id.mobile_register_register_button)
    Button mRegisterButton;
    @BindView(R.id.mobile_register_back_button)
    TextView mBackButton;
    @BindView(R.id.mobile_register_jump_button)
    TextView mJumpButton;
    @BindView(R.id.mobile_register_agreement_layout)
    LinearLayout mobile_register_agreement_layout;

    /**
     * True when the mobile field is non-empty, refreshed by setBtnEnabled; onClick requests a code
     * only while it is true.
     */
    private boolean mobileFlag = false;
    /**
     * True while the resend countdown is running. The get-code label stays disabled until it ends.
     */
    private boolean mCountingDown = false;

    /**
     * Kept in a field so the dialog's own confirm listener can close it.
     */
    private TipsDialog mBindTipDialog;

    /**
     * Both are read from the launch extras and stay false when there are none.
     */
    private boolean isFromLogin;
    private boolean isNewUser;

    @Inject
    AuthService authService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_bind;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Registers for RxBus events such as TAG_EVENT_GETSMSCODE; onDestroy unregisters.
        RxBus.getDefault().register(this);
        // Fills authService, which the code request and the binding call use.
        this.getActivityComponent().inject(this);

        Bundle bundle = getIntent().getExtras();
        // Every listener and the button label are set only inside this block, so a launch without
        // extras leaves the screen without any click or text handling.
        if (bundle != null) {

            isFromLogin = bundle.getBoolean("isFromLogin", false);
            isNewUser = bundle.getBoolean("isNewUser", false);

            // Coming from login, back is hidden and also blocked in onBackPressedSupport, and skip
            // is shown; otherwise it is the reverse.
            if (isFromLogin) {
                mBackButton.setVisibility(View.GONE);
                mJumpButton.setVisibility(View.VISIBLE);
            } else {
                mBackButton.setVisibility(View.VISIBLE);
                mJumpButton.setVisibility(View.GONE);
            }

            mRegisterButton.setText("绑定");
            mobile_register_agreement_layout.setVisibility(View.GONE);

            mBackButton.setOnClickListener(this);
            mJumpButton.setOnClickListener(this);
            mCodeTextview.setOnClickListener(this);
            mRegisterButton.setOnClickListener(this);

            mMobileEditText.addTextChangedListener(textWatcher);
            mCodeEditText.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so it does not run after the activity is destroyed.
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
        RxBus.getDefault().unregister(this);
    }

    /**
     * Shared by both fields, so any edit recomputes the enabled state.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            setBtnEnabled();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * Bolds filled fields. The get-code label is enabled only when a mobile is entered and no
     * countdown runs, and the bind button only when both fields are filled. Example: mobile typed,
     * code empty, countdown running gives a grey, disabled label and a disabled button.
     */
    private void setBtnEnabled() {
        mobileFlag = !TextUtils.isEmpty(mMobileEditText.getText().toString());
        boolean codeFlag = !TextUtils.isEmpty(mCodeEditText.getText().toString());

        mMobileEditText.setTypeface(mobileFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mCodeEditText.setTypeface(codeFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        mCodeTextview.setEnabled(mobileFlag && !mCountingDown);
        if (mobileFlag && !mCountingDown) {
            mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));
        }
        boolean flag = mobileFlag && codeFlag;
        mRegisterButton.setEnabled(flag);
    }

    @Override
    public void onBackPressedSupport() {
        if (!isFromLogin)
            super.onBackPressedSupport();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.mobile_register_register_button:
                submit();
                break;
            case R.id.mobile_register_back_button:
                finish();
                break;
            case R.id.mobile_register_agreement_layout:
                startActivityForResult(RegisterLoginActivity.class, 0);
                break;
            case R.id.mobile_register_code_text:
                // Ignores taps while the mobile field is empty; getCode still checks the number's
                // format.
                if (mobileFlag)
                    getCode();
                break;
            case R.id.mobile_register_jump_button:
                // Skip opens profile completion for a new user, otherwise the main screen, and
                // then closes this screen.
                if (isNewUser)
                    CompleteUserInfoActivity.launchActivity(this, true);
                else
                    MainActivity.launchActivity(this);
                finish();
                break;
        }
    }


    /**
     * Checks in order that a mobile is present, that it is valid, and that a code is present. The
     * first failure marks its field and stops before any request.
     */
    private void submit() {
        String mobile = mMobileEditText.getText().toString();
        String code = mCodeEditText.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
            return;
        } else if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "手机号码格式不正确");
            return;
        } else if (TextUtils.isEmpty(code)) {
            setEditError(mCodeEditText, "请输入验证码");
            return;
        }

        showProgressDialog();

        // The mobile is passed as both appid and username, and the current user's server id as
        // openid, with the "bymobile" login way and the typed code.
        bindingAccount(mobile, applicationEx.getCurrentUser().getServerId(), "ACCESS_TOKEN_PLACEHOLDER", "bymobile", code, mobile);

    }

    /**
     * Seconds left in the resend countdown; getCode resets it to 60.
     */
    private int mGetCodeRefreshTime = 60;
    private Handler mGetCodeHandler = new Handler();

    Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {

            // Each tick with time left decrements, shows the new count and reschedules one second
            // later. From 60 the label first shows 59秒 and shows 0秒 after 60 ticks. The next tick
            // finds 0, restores the label and ends the loop, about 60 seconds after the request.
            if (mGetCodeRefreshTime > 0) {

                mCountingDown = true;
                mGetCodeRefreshTime--;

                // The view fields are nulled when the binding is undone, so each tick checks the
                // label before using it.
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

    private void getCode() {
        String mobile = mMobileEditText.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
            return;
        }

        if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "请输入正确的手机号码");
            return;
        }

        mGetCodeRefreshTime = 60;

        // The countdown starts before the request returns; getCodeSubscriber stops it if the
        // request fails.
        mGetCodeHandler.post(mGetCodeRunnable);

        // The "1" passed here is the same value the image-code dialog is created with and that
        // getSmsCode checks for.
        mRxManager.add(authService.validatorcode(mobile, "1", null).subscribe(getCodeSubscriber()));
    }

    private ResponseSubscriber<String> getCodeSubscriber() {
        return new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int errorCode, String message) {

                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }
                mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
                mCountingDown = false;

                if (errorCode == 15) {

                    String mobile = mMobileEditText.getText().toString();

                    if (!TextUtils.isEmpty(mobile)) {

                        final ImageAuthCodeDialog dialog = ImageAuthCodeDialog.create(true, mobile, "1");

                        dialog.show(getSupportFragmentManager(), "ImageAuthCodeDialog");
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
     * Handles the TAG_EVENT_GETSMSCODE event. When token is "1" it restarts the ticks, which carry
     * on from whatever count mGetCodeRefreshTime holds because it is not reset here.
     */
    @RxBusReact(clazz = String.class, tag = TAG_EVENT_GETSMSCODE)
    public void getSmsCode(String token, String validatorCode) {
        if (token.equals("1")) {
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
     * Both outcomes dismiss the progress dialog that submit opened.
     */
    private void bindingAccount(final String appid, String openid, String accesstoken, String loginWay, String code, final String username) {

        mRxManager.add(authService.bindingAccount(appid, openid, accesstoken, loginWay, code, username, "", "").subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int errorCode, String message) {
                dismissProgressDialog();

                // Error code 10100 shows the server message as HTML in a tip dialog; other errors
                // show a toast.
                if (errorCode == 10100) {
                    showBindTipDialog(message);
                } else {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public void responseOnNext(String response) {
                dismissProgressDialog();
                ToastUtils.showShort("绑定成功");

                // Reads the field again instead of taking the submitted value, and stores it as
                // both mobile and email on the current user before saving.
                String mobile = mMobileEditText.getText().toString();
                UserModel userModel = applicationEx.getCurrentUser();
                userModel.setMobile(mobile);
                userModel.setEmail(mobile);

                // 更新数据库
                applicationEx.getDBService().updateUser(userModel);

                // 更新缓存的绑定账号状态
                List<LoginWayVO> bindStatus = JSON.parseArray(AppConfig.getAccountBindStatus(applicationEx), LoginWayVO.class);
                // Appends a "bymobile" entry to the cached list of bound login ways and writes the
                // list back as JSON, so the cached status includes the new binding.
                LoginWayVO vo = new LoginWayVO();
                vo.setName(mobile);
                vo.setLoginway("bymobile");
                bindStatus.add(vo);
                AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(bindStatus));

                // Navigates onward only when arriving from login; otherwise finishing returns to
                // the screen that opened this one.
                if (isFromLogin) {
                    if (isNewUser) {
                        CompleteUserInfoActivity.launchActivity(MobileBindingActivity.this, true);
                    } else {
                        MainActivity.launchActivity(MobileBindingActivity.this);
                    }
                }

                finish();

            }
        }));
    }


    private void showBindTipDialog(String message) {
        // An empty message shows no dialog at all.
        if (StringUtils.isEmpty(message)) {
            return;
        }

        Spanned spanned = Html.fromHtml(message);

        // Only the confirm button is handled, and it closes the dialog.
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
        mBindTipDialog.setTipsContent(spanned);
        mBindTipDialog.isHideCloseBtn(true);

        mBindTipDialog.show();
    }

    /**
     * These extra keys must match the ones init reads.
     */
    public static void launchActivity(Context context, boolean isFromLogin, boolean isNewUser) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromLogin", isFromLogin);
        bundle.putBoolean("isNewUser", isNewUser);

        Utils.jumpUI(context, MobileBindingActivity.class, bundle);
    }
}
