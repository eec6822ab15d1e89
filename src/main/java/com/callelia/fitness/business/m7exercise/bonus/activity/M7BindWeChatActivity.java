/*
 * Binds the user's WeChat account through the Umeng share SDK. A tap on the bind button, when
 * WeChat is installed, first clears any stored WeChat authorization, then requests platform info,
 * takes the unionid from the returned map and sends it to the exercise service. A progress dialog
 * covers the server call. On success the screen finishes, first opening phone binding when it was
 * launched with isBindingPhone equal to 1.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

import butterknife.OnClick;

/**
 * 绑定微信
 */

public class M7BindWeChatActivity extends BaseActivity {

    /**
     * Replaced in init by the service from the application's service helper, and bindWeChat uses
     * that instance.
     */
    @Inject
    IM7ExerciseService m7Exercise;

    /**
     * Checked once in initSSO during init; installing WeChat while this screen is open does not
     * change it.
     */
    private boolean isWeixinInstalled;
    private UMShareAPI mShareAPI;

    /**
     * 为1时绑定微信成功后跳转绑定手机号
     */
    private int isBindingPhone;

    public static void launchActivity(Context context, int isBindingPhone) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("isBindingPhone", isBindingPhone);
        intent.putExtras(bundle);
        intent.setClass(context, M7BindWeChatActivity.class);

        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        this.m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();

        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            // getInt gives 0 when the key is absent, so no phone-binding step follows.
            isBindingPhone = bundle.getInt("isBindingPhone");
        }
        initSSO();
    }

    private void initSSO() {
        mShareAPI = UMShareAPI.get(this);
        isWeixinInstalled = mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
    }

    @OnClick({R.id.m7_wechat_bind_button, R.id.m7_wechat_bind_back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m7_wechat_bind_button:
                // Without WeChat installed only a toast appears and no authorization is attempted.
                if (isWeixinInstalled) {
                    wechatBind();
                } else {
                    ToastUtils.showShort("您还没有安装微信，安装后再进行绑定！");
                }
                break;
            case R.id.m7_wechat_bind_back_button:
                this.finish();
                break;
            default:
                break;
        }
    }

    private void wechatBind() {
        // getPlatformInfo runs only from this listener's onComplete, after the clearing has
        // finished; if the delete errors or is cancelled, nothing further happens and no message
        // is shown.
        mShareAPI.deleteOauth(M7BindWeChatActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                mShareAPI.getPlatformInfo(M7BindWeChatActivity.this, SHARE_MEDIA.WEIXIN, wxAuthListener);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
            }
        });
    }

    private UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            // Only action value 2 with a non-null map proceeds; every other case shows the
            // authorization-failed toast.
            if (action == 2 && map != null) {
                String unionID = "";
                // An absent or empty unionid counts as a login failure, and no bind request is
                // sent.
                if (map.containsKey("unionid")) {
                    unionID = map.get("unionid").toString();
                }

                if (!TextUtils.isEmpty(unionID)) {
                    bindWeChat(unionID);
                } else {
                    ToastUtil.show("微信登录失败");
                }
            } else {
                ToastUtil.show("微信授权失败");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            ToastUtil.show("授权失败");
        }

        // Cancelling the authorization is silent.
        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {

        }
    };

    /**
     * 绑定微信
     */
    private void bindWeChat(String wxUnionID) {
        // Both callbacks close the progress dialog opened just before the request, so it cannot
        // stay on screen after either outcome.
        ValidationHttpResponseHandler validationHttpResponseHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int errorCode, String responseMessage, String extend) {
                super.onFailure(errorCode, responseMessage, extend);
                M7BindWeChatActivity.this.dismissProgressDialog();
                // An empty server message falls back to a generic bind-again toast.
                if (StringUtils.isEmpty(responseMessage)) {
                    ToastUtils.showShort("微信绑定失败，请重新绑定");
                } else {
                    ToastUtils.showShort(responseMessage);
                }
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                M7BindWeChatActivity.this.dismissProgressDialog();
                if (result.OK()) {
                    ToastUtils.showShort("微信绑定成功");
                    // Phone binding is launched before finish, so the user lands on it while this
                    // screen is removed.
                    if (isBindingPhone == 1) {
                        M7BindPhoneActivity.launchActivity(M7BindWeChatActivity.this);
                    }
                    M7BindWeChatActivity.this.finish();
                } else {
                    // A non-OK result keeps the screen open and shows the result's message.
                    ToastUtils.showShort(result.getMsg());
                }
            }
        };
        showProgressDialog();
        m7Exercise.bindWeChat(validationHttpResponseHandler, wxUnionID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m7_bind_wechat;
    }
}
