/*
 * Binds a phone number to the signed-in account using a number, a new password and an SMS code.
 * One text watcher on all three fields recomputes button states on every edit, while the code
 * button starts a 60-second countdown on a Handler and asks the server to send a code. Tapping
 * bind only opens a warning dialog, whose confirm button routes back through onClick into submit.
 * On a successful bind, the response handler stores the number in the local user record, appends a
 * "bymobile" entry to the bound-login-ways JSON kept in AppConfig, and closes the screen.
 */
package com.callelia.fitness.ui.my.account;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.account.vo.LoginWayVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.List;

public class MobileBindingActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.mobile_register_mobile_edittext)
    EditText mMobileEditText;

    @BindView(R.id.mobile_register_password_edittext)
    EditText mPasswordEditText;

    @BindView(R.id.mobile_register_code_edittext)
    EditText mCodeEditText;

    @BindView(R.id.mobile_register_code_button)
    Button mCodeButton;

    @BindView(R.id.mobile_register_register_button)
    Button mRegisterButton;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.mobile_register_back_button)
    TextView titleLeft;

    @BindView(R.id.mobile_register_agreement_layout)
    LinearLayout mobile_register_agreement_layout;

    private CommonTipsDialog tipsDialog;


    /**
     * Seconds left in the countdown, reset to 60 by getCode before each run; each tick decrements
     * before displaying, so the first label shown is 59.
     */
    private int mGetCodeRefreshTime = 60;
    /**
     * True while the countdown is running. The code button stays disabled until it ends.
     */
    private boolean mCountingDown = false;

    /**
     * Created with the activity on its thread, so the countdown runnable runs on that thread's
     * looper and updates the button views directly.
     */
    private Handler mGetCodeHandler = new Handler();
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setBtnEnabled();
        }
    };

    /**
     * Response for the code request: a failure toasts only while the activity is not destroyed,
     * and a completed but unsuccessful result shows the server's message.
     */
    private NaturalHttpResponseHandler getCodeHandler = new NaturalHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            if (!isDestroy)
                toast("发送失败");
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if(!result.OK()){
                toast(result.getMsg());
            }
        }
    };

    /**
     * 获取验证码倒计时
     */
    Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace from 60: the first run shows "59秒" and reposts after 1000 ms; the run that
            // sees 1 shows "0秒", and the next run sees 0 and restores the button, so about 60
            // ticks pass before it is usable again.
            if (mGetCodeRefreshTime > 0) {
                mCountingDown = true;
                mGetCodeRefreshTime -= 1;
                mCodeButton.setEnabled(false);
                mCodeButton.setText(mGetCodeRefreshTime + "秒");
                mGetCodeHandler.postDelayed(this, 1000);
            } else {
                // Clearing the flag lets setBtnEnabled enable the code button again on later
                // edits.
                mCountingDown = false;
                mCodeButton.setEnabled(true);
                mCodeButton.setText("获取验证码");
                mGetCodeHandler.removeCallbacks(this);
            }
        }
    };


    /**
     * Response for the bind request; both paths dismiss the progress dialog that submit opened.
     */
    private ValidationHttpResponseHandler accountBindingHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            dismissProgressDialog();
            ToastUtil.show(errorMessage);
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            if (result.OK()) {
                showShortToast("绑定成功");

                // The number is read again from the field when the response arrives, and is saved
                // as both mobile and email of the current user before the database update.
                String mobile = mMobileEditText.getText().toString();
                UserModel user = applicationEx.getCurrentUser();
                user.setMobile(mobile);
                user.setEmail(mobile);
                applicationEx.getDBService().updateUser(user);




                // The stored bind status is a JSON array of LoginWayVO; it is parsed, extended
                // with the new mobile entry and written back as a whole string.
                List<LoginWayVO> data = JSON.parseArray(AppConfig.getAccountBindStatus(applicationEx),LoginWayVO.class);

                LoginWayVO mLoginWayVO = new LoginWayVO();
                mLoginWayVO.setName(mobile);
                mLoginWayVO.setLoginway("bymobile");
                data.add(mLoginWayVO);

                AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(data));


                finish();
            } else {
                if(!TextUtils.isEmpty(result.getMsg())){
                    showShortToast(result.getMsg());
                }
            }
        }
    };



    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_register;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the runnable does not touch views after the activity
        // is gone.
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
    }

    /**
     * Reuses the registration layout: the title and button label are changed and the agreement row
     * is hidden, and all three fields share one watcher.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        super.init(savedInstanceState);

        titleText.setText("手机号绑定");

        mRegisterButton.setText("绑定");
        mobile_register_agreement_layout.setVisibility(View.GONE);


        titleLeft.setOnClickListener(this);
        mCodeButton.setOnClickListener(this);
        mRegisterButton.setOnClickListener(this);

        mMobileEditText.addTextChangedListener(textWatcher);
        mPasswordEditText.addTextChangedListener(textWatcher);
        mCodeEditText.addTextChangedListener(textWatcher);
    }

    /**
     * 检查按钮是否进行激活
     */
    private void setBtnEnabled() {
        // Non-empty fields are drawn in bold; the code button needs a number and no running
        // countdown, and the bind button needs all three fields non-empty.
        boolean mobileFlag = !TextUtils.isEmpty(mMobileEditText.getText().toString());
        boolean pwdFlag = !TextUtils.isEmpty(mPasswordEditText.getText().toString());
        boolean codeFlag = !TextUtils.isEmpty(mCodeEditText.getText().toString());

        mMobileEditText.setTypeface(mobileFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mPasswordEditText.setTypeface(pwdFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mCodeEditText.setTypeface(codeFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        mCodeButton.setEnabled(mobileFlag && !mCountingDown);
        mRegisterButton.setEnabled(mobileFlag && pwdFlag && codeFlag ? true : false);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.mobile_register_back_button:
                finish();
                break;
            case R.id.mobile_register_code_button:
                getCode();
                break;
            case R.id.mobile_register_register_button:
                // The dialog is built once and reused; passing this as its listener is why the
                // dialog's cancel and confirm button ids are handled in this same switch.
                if(tipsDialog == null){
                    tipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "警示", "绑定手机号后，新密码会覆盖旧密码，确定要执行此操作吗？", "是", "否", this);
                }
                tipsDialog.show();

                break;
            case R.id.mobile_register_agreement_layout:
                startActivityForResult(AccountLoginActivity.class,0);
                break;
            case R.id.cancle_btn://框
                tipsDialog.dismiss();

                break;
            // Dismiss first, then run the checks; a failed check only marks a field, so the user
            // must tap bind again to reopen the dialog.
            case R.id.confirm_btn://框
                tipsDialog.dismiss();
                submit();
                break;
            default:
                break;
        }
    }


    /**
     * Checks run in order (empty number, number format, password length, empty code) and only the
     * first failure marks its field; the length bound is inclusive, so 6 and 18 characters pass
     * while 5 or 19 fail. Only when all pass is the progress dialog shown and the request sent
     * with login way "bymobile", the number passed twice.
     */
    private void submit(){
        String mobile = mMobileEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        String code = mCodeEditText.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
        } else if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "手机号码格式不正确");

        } else if (password.length() < 6 || password.length() > 18) {
            setEditError(mPasswordEditText, "请输入6-18位的字母数字组合密码");
        } else {
            if (TextUtils.isEmpty(code)) {
                setEditError(mCodeEditText, "请输入验证码");
            } else {
                showProgressDialog("正在绑定");
                applicationEx.getServiceHelper().getMyService().bindingAccount(mobile, applicationEx.getCurrentUser().getServerId(), password, "bymobile",  code, mobile,  accountBindingHandler);
            }
        }
    }




    /**
     * Validates the number the same way as submit before any request or countdown starts.
     */
    private void getCode() {
        String mobile = mMobileEditText.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
        } else if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "请输入正确的手机号码");
        }else{
            //防止点击太快 发送多条验证码
            mGetCodeRefreshTime = 60;
            // Removing pending ticks before posting means repeated taps restart a single countdown
            // instead of stacking several runnables that would each decrement the counter.
            mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
            mGetCodeHandler.post(mGetCodeRunnable);
            applicationEx.getServiceHelper().getMyService().validatorcode(getCodeHandler, mobile, "1");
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
}
