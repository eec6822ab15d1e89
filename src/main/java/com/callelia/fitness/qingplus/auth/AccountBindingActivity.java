/*
 * Shows which login ways are bound to the signed-in account and lets the user bind, rebind,
 * unbind, or log out. Every onResume, initData parses the stored JSON list of LoginWayVO, keeps
 * one entry per known login way in the weiboway/qqway/wxway/mobileway fields, and redraws each row
 * from them. Binding and unbinding both start in an OAuth helper that clears the stored platform
 * authorization and then requests platform info. The matching platform listener builds postAccount
 * and, depending on isBindAuth, calls bindingAccount or unbindAccount. Each successful server call
 * rewrites the stored JSON and calls initData, so the stored list drives the screen.
 */
package com.callelia.fitness.qingplus.auth;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.AppManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.auth.vo.LoginWayVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.LoadGuideActivity;
import com.callelia.fitness.qingplus.thin.step.pedometer.PedometerHelper;
import com.callelia.fitness.qingplus.utils.QJPushUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * AccountBindingActivity
 * <ul>
 * <strong>Introduction:账号绑定页面</strong>
 *
 * </ul>
 *
 */

public class AccountBindingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each login way has a row layout, a name text, a bind-button text and a status text; initData
     * shows either the bind button or the status text for each row.
     */
    @BindView(R.id.activity_account_binding_title_back_button) TextView mTitleBackButton;
    @BindView(R.id.activity_account_binding_logout_button)
    Button mLogoutButton;
    @BindView(R.id.wb_binding_text)
    TextView wb_binding_text;
    @BindView(R.id.wb_binding_status_text)
    TextView wb_binding_status_text;
    @BindView(R.id.wx_binding_text)
    TextView wx_binding_text;
    @BindView(R.id.wx_binding_status_text)
    TextView wx_binding_status_text;
    @BindView(R.id.qq_binding_text)
    TextView qq_binding_text;
    @BindView(R.id.qq_binding_status_text)
    TextView qq_binding_status_text;
    @BindView(R.id.mobile_binding_text)
    TextView mobile_binding_text;
    @BindView(R.id.mobile_binding_status_text)
    TextView mobile_binding_status_text;
    @BindView(R.id.mobile_text)
    TextView mobile_text;
    @BindView(R.id.weibo_text)
    TextView weibo_text;
    @BindView(R.id.wechat_text)
    TextView wechat_text;
    @BindView(R.id.qq_text)
    TextView qq_text;
    @BindView(R.id.weibo_layout)
    RelativeLayout weibo_layout;
    @BindView(R.id.wechat_layout)
    RelativeLayout wechat_layout;
    @BindView(R.id.qq_layout)
    RelativeLayout qq_layout;
    @BindView(R.id.mobile_layout)
    RelativeLayout mobile_layout;

    /**
     * Created on the first logout tap with this activity as its listener, so its buttons reach
     * onClick as the cancle_btn and confirm_btn cases.
     */
    private CommonTipsDialog mTipsDialog;

	/**
	 * One touch listener instance is shared by the four bind-button texts in setListener.
	 */
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil
			.getToucDarkListenerWithAnimation();

    /**
     * Set to 0, 1 or 2 by the QQ, WeChat and Sina listeners before binding; bindingAccount's
     * success handler maps it back to the login way and the row whose name it updates.
     */
    int actionId;
    String qqUid;
    /**
     * Nickname from the last completed platform authorization, reused by bindingAccount's success
     * handler as the row label.
     */
    String name;
    /**
     * Platform id plus a fixed suffix, built by the platform listeners; bindingAccount stores it,
     * and the unbind path compares it with the stored account.
     */
    String postAccount;

    /**
     * These values match the loginway field of stored LoginWayVO entries and the value returned by
     * AppConfig.getUserLoginWay; initData compares against them.
     */
    public static final String SYT_LOGIN_WAY = "bysyt";
    public static final String MOBILE_LOGIN_WAY = "bymobile";
    public static final String QQ_LOGIN_WAY = "byqq";
    public static final String WECHAT_LOGIN_WAY = "byweixin";
    public static final String WEIBO_LOGIN_WAY = "bysina";
    private UMShareAPI mShareAPI;
    /**
     * Decides what a completed platform authorization does: true sends it to bindingAccount, false
     * sends it to the unbind check, so it must be set before each OAuth helper runs.
     */
    private boolean isBindAuth = true;          //记录是否是绑定动作
    /**
     * Set when a bound row is tapped; the popup menu, unbindAuth, changeBindAccount and
     * unbindAccount's success handler all route on it.
     */
    private String bindType;                    //记录绑定帐号的Loginway


    // 验证需要接口
    @Inject
    AuthService authService;

    // 显示绑定状态
    List<LoginWayVO> data = new ArrayList<LoginWayVO>();
    /**
     * Each holds the stored entry for one login way, or null when none exists; if the stored list
     * held two entries for one way, initData's loop keeps the later one.
     */
    LoginWayVO weiboway = null;
    LoginWayVO qqway = null;
    LoginWayVO wxway = null;
    LoginWayVO mobileway = null;

    /**
     * Warning dialog shown when the only bound login way is about to be removed; it is built once
     * and its content is reset on each show.
     */
    private CommonTipsDialog mUnBindTipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_binding;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must happen here, before any click can reach bindingAccount or unbindAccount,
        // which use authService.
        this.getActivityComponent().inject(this);
        setListener();

        // 第三方授权
        initSSO();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding from storage here refreshes the rows each time the screen returns to the
        // foreground, not only on first creation.
        initData();
    }

    private void setListener() {
        mTitleBackButton.setOnClickListener(this);
        mLogoutButton.setOnClickListener(this);
        wb_binding_text.setOnClickListener(this);
        wx_binding_text.setOnClickListener(this);
        qq_binding_text.setOnClickListener(this);
        mobile_binding_text.setOnClickListener(this);
        weibo_layout.setOnClickListener(this);
        wechat_layout.setOnClickListener(this);
        qq_layout.setOnClickListener(this);
        mobile_layout.setOnClickListener(this);
        wb_binding_text.setOnTouchListener(onToucDarkListenerWithAnimation);
        wx_binding_text.setOnTouchListener(onToucDarkListenerWithAnimation);
        qq_binding_text.setOnTouchListener(onToucDarkListenerWithAnimation);
        mobile_binding_text.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    private void initData() {
        // Cleared so that an account from an earlier authorization is not left over between
        // redraws.
        postAccount = null;
        int garyColor = getResources().getColor(R.color.v4_cannot_click_text_color);
        int redColor = getResources().getColor(R.color.v4_main_color);

        String bindingStatus = AppConfig.getAccountBindStatus(applicationEx);

        LogUtil.e("bindingStatus", bindingStatus);
        data = JSON.parseArray(bindingStatus, LoginWayVO.class);

        mobileway = null;
        wxway = null;
        qqway = null;
        weiboway = null;
        // Entries whose loginway matches none of the four constants, such as SYT_LOGIN_WAY, are
        // skipped and get no row.
        for (LoginWayVO vo: data) {
            if (vo.getLoginway().equals(WEIBO_LOGIN_WAY)){
                weiboway = vo;
            } else if (vo.getLoginway().equals(QQ_LOGIN_WAY)){
                qqway = vo;
            } else if (vo.getLoginway().equals(WECHAT_LOGIN_WAY)){
                wxway = vo;
            } else if (vo.getLoginway().equals(MOBILE_LOGIN_WAY)) {
                mobileway = vo;
            }
        }

        // A bound row is enabled so tapping it opens the rebind/unbind menu, shows a grey "bound"
        // status instead of the bind button, and displays the stored name; an unbound row is
        // disabled and shows its default label with the bind button.
        if(weiboway != null) {
            weibo_layout.setEnabled(true);
            wb_binding_status_text.setText("已绑定");
            wb_binding_status_text.setTextColor(garyColor);
            wb_binding_status_text.setVisibility(View.VISIBLE);
            wb_binding_text.setVisibility(View.GONE);
            weibo_text.setText(weiboway.getName());
        } else {
            weibo_layout.setEnabled(false);
            wb_binding_status_text.setVisibility(View.GONE);
            weibo_text.setText("新浪微博");
            wb_binding_text.setVisibility(View.VISIBLE);
        }

        if(qqway != null) {
            qq_layout.setEnabled(true);
            qq_binding_status_text.setText("已绑定");
            qq_binding_status_text.setTextColor(garyColor);
            qq_binding_status_text.setVisibility(View.VISIBLE);
            qq_binding_text.setVisibility(View.GONE);
            qq_text.setText(qqway.getName());
        } else {
            qq_layout.setEnabled(false);
            qq_binding_status_text.setVisibility(View.GONE);
            qq_text.setText("QQ账号");
            qq_binding_text.setVisibility(View.VISIBLE);
        }

        if(wxway != null) {
            wechat_layout.setEnabled(true);
            wx_binding_status_text.setText("已绑定");
            wx_binding_status_text.setTextColor(garyColor);
            wx_binding_status_text.setVisibility(View.VISIBLE);
            wx_binding_text.setVisibility(View.GONE);
            wechat_text.setText(wxway.getName());
        } else {
            wechat_layout.setEnabled(false);
            wx_binding_status_text.setVisibility(View.GONE);
            wechat_text.setText("微信");
            wx_binding_text.setVisibility(View.VISIBLE);
        }

        if (mobileway != null) {
            mobile_layout.setEnabled(true);
            mobile_binding_status_text.setText("已绑定");
            mobile_binding_status_text.setTextColor(garyColor);
            mobile_binding_status_text.setVisibility(View.VISIBLE);
            mobile_binding_text.setVisibility(View.GONE);
            String mobile = mobileway.getName();
            // An empty stored name leaves whatever text the mobile row already had instead of
            // overwriting it.
            if (!TextUtils.isEmpty(mobile)) {
                mobile_text.setText(mobile);
            }
        } else {
            mobile_layout.setEnabled(false);
            mobile_binding_status_text.setVisibility(View.GONE);
            mobile_text.setText("手机号码");
            mobile_binding_text.setVisibility(View.VISIBLE);
        }

        // Runs after the four rows are drawn, so it overrides the grey "bound" status with a red
        // "current account" for the way used to sign in; if that way has no stored entry, its
        // status text stays hidden.
        String loginway = AppConfig.getUserLoginWay(applicationEx);
        //为当前登录帐号设置不同的样式
        if (loginway.equals(WEIBO_LOGIN_WAY)) {
            wb_binding_status_text.setText("当前账号");
            wb_binding_status_text.setTextColor(redColor);
        } else if (loginway.equals(QQ_LOGIN_WAY)) {
            qq_binding_status_text.setText("当前账号");
            qq_binding_status_text.setTextColor(redColor);
        } else if (loginway.equals(WECHAT_LOGIN_WAY)) {
            wx_binding_status_text.setText("当前账号");
            wx_binding_status_text.setTextColor(redColor);
        } else if (loginway.equals(MOBILE_LOGIN_WAY)) {
            mobile_binding_status_text.setText("当前账号");
            mobile_binding_status_text.setTextColor(redColor);
        }
    }

    private void initSSO() {
        // The single UMShareAPI instance used by the three OAuth helpers and by logout.
        mShareAPI = UMShareAPI.get(this);
    }

    /**
     * 获取qq授权信息 友盟SDK
     */

    private void qqOauthVerify(){
        // Clears any stored QQ authorization first, then on completion requests platform info,
        // which qqAuthListener handles; an error or cancel during the delete ends the flow with no
        // message.
        mShareAPI.deleteOauth(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                mShareAPI.getPlatformInfo(AccountBindingActivity.this, SHARE_MEDIA.QQ, qqAuthListener);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    private void wxOauthVerify(){
        // Same clear-then-fetch sequence as qqOauthVerify, routed to wxAuthListener.
        mShareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                mShareAPI.getPlatformInfo(AccountBindingActivity.this, SHARE_MEDIA.WEIXIN, wxAuthListener);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    private void sinaOauthVerify(){
        // Same clear-then-fetch sequence as qqOauthVerify, routed to sinaAuthListener.
        mShareAPI.deleteOauth(this, SHARE_MEDIA.SINA, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                mShareAPI.getPlatformInfo(AccountBindingActivity.this, SHARE_MEDIA.SINA, sinaAuthListener);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    /**
     * Handles the QQ platform-info result for both binding and unbinding; it proceeds only when
     * the callback's action code is 2 and data is non-null, otherwise it shows a QQ-authorization
     * failure toast.
     */
    private UMAuthListener qqAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String access_token;
            if (action == 2 && data != null) {
                // A missing uid becomes the empty string, which makes postAccount "___sytqq".
                qqUid = data.containsKey("uid")?data.get("uid").toString():"";
                access_token = null;

                if (!StringUtils.isEmpty(data.get("access_token"))) {
                    access_token = data.get("access_token").toString();
                }
                // The uid and token are saved as the openid and accesstoken config values only
                // when non-empty and not "0"; logout later resets both to "0".
                if(!StringUtils.isEmpty(qqUid) && !qqUid.equals("0")){
                    applicationEx.setAppConfig("openid",qqUid);
                }
                if(!StringUtils.isEmpty(access_token) && !access_token.equals("0")){
                    applicationEx.setAppConfig("accesstoken", access_token);
                }
                name = data.containsKey("name")?data.get("name").toString():"";
                // For example, uid "123" gives "123___sytqq"; when unbinding, this value must
                // equal qqway.getAccount().
                postAccount = qqUid + "___sytqq";
                String password = "PLACEHOLDER_PASSWORD";
                showProgressDialog();
                // 0 tells bindingAccount's success handler to treat the result as QQ and update
                // qq_text.
                actionId = 0;
                if (isBindAuth) {
                    bindingAccount(postAccount, applicationEx.getCurrentUser().getServerId(),password,QQ_LOGIN_WAY,"",name);
                } else {
                    // Unbinding goes ahead only when the just-authorized account is the one stored
                    // for this row; a different account dismisses the progress dialog and shows a
                    // mismatch toast.
                    if(qqway != null) {
                        if(postAccount.equals(qqway.getAccount())) {
                            unbindAccount(qqway);
                        } else {
                            dismissProgressDialog();
                            ToastUtil.show("授权账号与当前账号不一致");
                        }
                    }
                }
            } else {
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

    private UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Same flow as the QQ listener for WeChat: action code 2 with non-null data, identity
            // taken from "openid".
            if (action == 2 && data != null) {
                name = data.containsKey("name")?data.get("name").toString():"";
                String openid = null;
                if (data.containsKey("openid")) {
                    openid = data.get("openid").toString();
                }


                String password = "PLACEHOLDER_PASSWORD";
                // For example, openid "abc" gives "abc___sytwx".
                postAccount = openid + "___sytwx";
                // 1 selects WECHAT_LOGIN_WAY and wechat_text in bindingAccount's success handler.
                actionId = 1;
                if (isBindAuth) {
                    bindingAccount(postAccount, applicationEx.getCurrentUser().getServerId(), password, WECHAT_LOGIN_WAY, "", name);
                } else {
                    if(wxway != null) {
                        if(postAccount.equals(wxway.getAccount())) {
                            unbindAccount(wxway);
                        } else {
                            ToastUtil.show("授权账号与当前账号不一致");
                        }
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

    private UMAuthListener sinaAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            dismissProgressDialog();
            // Unlike the QQ and WeChat listeners, this one requires action code 0; any other code
            // ends with no toast.
            if (action == 0 && data!=null) {
                name = data.containsKey("name")?data.get("name").toString():"";
                String uid = data.containsKey("uid")?data.get("uid").toString():"";
                // A missing uid gives "___sytsina"; for example, uid "42" gives "42___sytsina".
                postAccount = uid + "___sytsina";
                String password = "PLACEHOLDER_PASSWORD";

                // 2 selects WEIBO_LOGIN_WAY and weibo_text in bindingAccount's success handler.
                actionId = 2;
                if (isBindAuth) {
                    bindingAccount(postAccount, applicationEx.getCurrentUser().getServerId(), password, WEIBO_LOGIN_WAY, "", name);
                } else {
                    if(weiboway != null) {
                        if(postAccount.equals(weiboway.getAccount())) {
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

    @Override
    public void onClick(View v) {
        // Routes taps on the rows, the bind texts, the back and logout buttons, and the logout
        // dialog's buttons.
        switch (v.getId()) {
            case R.id.activity_account_binding_title_back_button:
                this.finish();
                break;
            // A row layout opens its menu only when an entry exists; initData also disables
            // unbound rows, so this check matches that state.
            case R.id.weibo_layout:
                if (weiboway != null) {
                    bindType = WEIBO_LOGIN_WAY;
                    showUnBindPopwindow(new String[]{"更换绑定账号", "解除绑定"});
                }
                break;
            // Bind texts start a fresh bind; isBindAuth is forced to true in case an earlier
            // unbind flow left it false.
            case R.id.wb_binding_text:
                isBindAuth = true;
                sinaOauthVerify();
                break;
            case R.id.wechat_layout:
                if (wxway != null) {
                    bindType = WECHAT_LOGIN_WAY;
                    showUnBindPopwindow(new String[]{"更换绑定账号", "解除绑定"});
                }
                break;
            case R.id.wx_binding_text:
                isBindAuth = true;
                wxOauthVerify();
                break;
            case R.id.qq_layout:
                if (qqway != null) {
                    bindType = QQ_LOGIN_WAY;
                    showUnBindPopwindow(new String[]{"更换绑定账号", "解除绑定"});
                }
                break;
            case R.id.qq_binding_text:
                isBindAuth = true;
                qqOauthVerify();
                break;
            case R.id.mobile_layout:
                if (mobileway != null) {
                    bindType = MOBILE_LOGIN_WAY;
                    // The mobile row's menu offers only rebinding, with no unbind option.
                    showUnBindPopwindow(new String[]{"更换绑定账号"});
                }
                break;
            // Mobile binding goes through MobileBindingActivity instead of the OAuth helpers.
            case R.id.mobile_binding_text:
                MobileBindingActivity.launchActivity(this, true);
                break;
            case R.id.activity_account_binding_logout_button:
                if (mTipsDialog == null) {
                    mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "",
                            "确定退出当前用户？", "确定", "取消", this);
                }
                mTipsDialog.show();
                break;
            case R.id.cancle_btn:
                mTipsDialog.dismiss();
                break;
            // Confirming logout starts LoginOutAsyncTask, whose onPreExecute dismisses this
            // dialog.
            case R.id.confirm_btn:
                new LoginOutAsyncTask().execute();
                break;
            default:break;
        }
    }



    /**
     * @param account 接口需要的帐号名，详见于后台接口
     * @param userid 当前登录帐号ID
     * @param password 密码
     * @param loginway 带有特定前缀的登录方式，如byqq
     * @param validatorcode 验证码
     * @param name 用户昵称
     */
    private void bindingAccount(String account, String userid, String password, String loginway, String validatorcode, final String name) {
        // The subscription is handed to mRxManager; both outcomes dismiss the progress dialog.
        mRxManager.add(authService.bindingAccount(account,userid,password,loginway,validatorcode,name).subscribe(new ResponseSubscriber<String>(){
            @Override
            public void responseOnError(int code, String message) {
                dismissProgressDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void responseOnNext(String result) {
                dismissProgressDialog();
                try {
                    // Reads the stored list again rather than using the data field, so the saved
                    // list is rebuilt from storage.
                    String bindingStatus = AppConfig.getAccountBindStatus(applicationEx);
                    String loginway = "";
                    // For example, actionId 1 gives WECHAT_LOGIN_WAY and puts the new nickname in
                    // wechat_text; any other value leaves loginway empty.
                    if (actionId == 0) {
                        loginway = QQ_LOGIN_WAY;
                        qq_text.setText(name);
                    } else if (actionId == 1) {
                        loginway = WECHAT_LOGIN_WAY;
                        wechat_text.setText(name);
                    } else if (actionId == 2) {
                        loginway = WEIBO_LOGIN_WAY;
                        weibo_text.setText(name);
                    }
                    UserModel user = applicationEx.getCurrentUser();
                    // An account with no email gets the bound login way written into that field
                    // before the user record is saved.
                    if (TextUtils.isEmpty(user.getEmail())) {
                        user.setEmail(loginway);
                    }
                    applicationEx.getDBService().updateUser(user);
                    List<LoginWayVO> data = JSON.parseArray(bindingStatus,LoginWayVO.class);
                    LoginWayVO mLoginWayVO = new LoginWayVO();
                    mLoginWayVO.setName(name);
                    mLoginWayVO.setLoginway(loginway);
                    mLoginWayVO.setAccount(postAccount);
                    // Iterates backwards so removing an index does not skip the next one; every
                    // entry of the same login way is dropped before the new one is appended, so
                    // rebinding replaces the old account, e.g. [byqq A, bymobile] plus QQ B gives
                    // [bymobile, byqq B].
                    for (int i = data.size() - 1; i >= 0; i--) {
                        if (loginway.equals(data.get(i).getLoginway())) {
                            data.remove(i);
                        }
                    }
                    data.add(mLoginWayVO);
                    // Saving before initData means the redraw reads the updated list.
                    AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(data));
                    initData();
                }catch (Exception e){
                    // Any exception on this path is only printed, so the rows are not redrawn.
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * The menu is anchored to mobile_layout whichever row opened it; bindType, set before this
     * call, decides what the chosen item acts on.
     */
    private void showUnBindPopwindow(String[] array) {
        MorePopWindow.getMorePopWindow(this, mobile_layout, array)
                .setOnItemClickListener(new MorePopWindow.MorePopWindowOnItemClickListener() {
                    @Override
                    public void onClick(View v, String item, PopupWindow popupWindow) {
                        popupWindow.dismiss();
                        switch (item) {
                            case "更换绑定账号":
                                changeBindAccount();
                                break;
                            case "解除绑定":
                                // When the data field from the last initData has exactly one
                                // entry, unbinding it would leave no way to log in, so a warning
                                // that offers rebinding is shown instead of unbinding.
                                if (!Utils.isListEmpty(data) && data.size() == 1) {
                                    showUnBindTipDialog(getTypeInfoByBindType());
                                } else {
                                    unbindAuth();
                                }
                                break;
                            default:
                                break;

                        }
                    }
                });
    }

    /**
     * Unbinding first re-authorizes the platform with isBindAuth false, so the listener removes
     * the binding only if the authorized account matches the stored one; only the three OAuth ways
     * are handled.
     */
    private void unbindAuth() {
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
            default:
                break;
        }
    }

    private void unbindAccount(final LoginWayVO tempLoginWayVO) {
        if (tempLoginWayVO != null) {
        // Sends the stored account and login way with the current server id.
        mRxManager.add(authService.unbindAccount(tempLoginWayVO.getAccount(),
                tempLoginWayVO.getLoginway(), applicationEx.getServerId()).subscribe(new ResponseSubscriber<String>() {
        	@Override
        	public void responseOnError(int code, String message) {
        		dismissProgressDialog();
        		ToastUtils.showShort(message);
        	}

        	@Override
            public void responseOnNext(String result) {
                dismissProgressDialog();
                // On success, drops the stored entry whose loginway equals bindType; if several
                // match, only the last one found is removed.
                String bindingStatus = AppConfig.getAccountBindStatus(applicationEx);
                List<LoginWayVO> data = JSON.parseArray(bindingStatus, LoginWayVO.class);
                // A null stored list ends the handler without saving or redrawing.
                if (data == null) {
                    return;
                }
                LoginWayVO mLoginWayVO = null;

                for (LoginWayVO loginWayVO : data) {
                    if (bindType.equals(loginWayVO.getLoginway())) {
                        mLoginWayVO = loginWayVO;
                    }
                }
                if(mLoginWayVO != null) {
                    data.remove(mLoginWayVO);
                }
                AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(data));
                initData();
            }
        }));
        }
    }

    /**
     * Maps bindType to the name shown in the unbind warning; an unknown or null bindType gives
     * null, which makes showUnBindTipDialog do nothing.
     */
    private String getTypeInfoByBindType() {
        String s = null;
        if (bindType != null) {
            switch (bindType) {
                case QQ_LOGIN_WAY:
                    s = "QQ号";
                    break;
                case WEIBO_LOGIN_WAY:
                    s = "微博账户";
                    break;
                case WECHAT_LOGIN_WAY:
                    s = "微信";
                    break;
                case MOBILE_LOGIN_WAY:
                    s = "手机号码";
                    break;
                default:
                    break;
            }
        }
        return s;
    }

    /**
     * Dismisses the warning dialog, then acts on the tapped button's text: "更换绑定账号" (change bound
     * account) starts changeBindAccount, and "取消" (cancel) only dismisses.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mUnBindTipDialog != null) {
                mUnBindTipDialog.dismiss();
            }
            if (v instanceof TextView) {
                String s = ((TextView) v).getText().toString();
                switch (s) {
                    case "更换绑定账号":
                        changeBindAccount();
                        break;
                    case "取消":
                        break;
                    default:
                        break;
                }
            }
        }
    };

    private void showUnBindTipDialog(String typeInfo) {
        if (!StringUtils.isEmpty(typeInfo)) {
            // Both %s slots are filled with the same type name, e.g. QQ_LOGIN_WAY puts "QQ号" in
            // both places; the middle sentence is wrapped in colored markup by getTextWithColor.
            String format = "你未绑定其他可登录的账号。若解除%s绑定，" + Utils.getTextWithColor("#E8A387", "你的账号将无法登录") + "。请您更换绑定的账号，成功后，该%s自动解绑。";
            // Html.fromHtml turns that markup into a styled Spanned, so the color shows in the
            // dialog.
            Spanned tip = Html.fromHtml(String.format(format, typeInfo, typeInfo));
            // Built once with the rebind and cancel buttons; the content and listener are set
            // again on every show.
            if (mUnBindTipDialog == null) {
                mUnBindTipDialog = AlertDialogUtil.getCommonTipsDialog(this, null, null, "更换绑定账号", "取消");
            }
            mUnBindTipDialog.isHideCloseBtn(true);
            mUnBindTipDialog.setTipsContent(tip);
            mUnBindTipDialog.setListener(dialogClickListener);
            mUnBindTipDialog.show();
        }
    }

    /**
     * Rebinding reuses the bind flow: isBindAuth is true, so a completed authorization goes to
     * bindingAccount, which replaces the stored entry for that way; the mobile way opens
     * MobileBindingActivity with false instead.
     */
    public void changeBindAccount() {

        if (bindType != null) {
            switch (bindType) {
                case MOBILE_LOGIN_WAY:
                    MobileBindingActivity.launchActivity(this, false);
                    break;
                case QQ_LOGIN_WAY:
                    isBindAuth = true;
                    qqOauthVerify();
                    break;
                case WECHAT_LOGIN_WAY:
                    isBindAuth = true;
                    wxOauthVerify();
                    break;
                case WEIBO_LOGIN_WAY:
                    isBindAuth = true;
                    sinaOauthVerify();
                    break;
                default:
                    break;
            }
        }
    }

    public static void launchActivity(Context ctx) {
        Utils.jumpUI(ctx, AccountBindingActivity.class);
    }

    /**
     * onPreExecute clears the three platform authorizations and swaps the confirm dialog for a
     * progress dialog on the UI thread; doInBackground resets account state; onPostExecute closes
     * every activity and opens LoadGuideActivity.
     */
    public class LoginOutAsyncTask extends AsyncTask<Integer, Integer, String> {
        @Override
        protected void onPreExecute() {
            // Each delete reports to deleteAuthListener, which ignores the result, so logout does
            // not wait for these deletions.
            mShareAPI.deleteOauth(AccountBindingActivity.this, SHARE_MEDIA.QQ, deleteAuthListener);
            mShareAPI.deleteOauth(AccountBindingActivity.this, SHARE_MEDIA.WEIXIN, deleteAuthListener);
            mShareAPI.deleteOauth(AccountBindingActivity.this, SHARE_MEDIA.SINA, deleteAuthListener);
            mTipsDialog.dismiss();
            showProgressDialog();

        }

        @Override
        protected String doInBackground(Integer... params) {
            // Switches back to the fixed default database name before refreshDBService below
            // reloads the database service.
            appConfig.setDataBaseName("user1.db");//恢复默认的数据
            applicationEx.setToken(null);
            applicationEx.setServerId("");
            applicationEx.setAuthUserId("");
            applicationEx.refreshDBService();
            // The accesstoken and openid config values are reset to "0" only when both hold a
            // value other than empty or "0".
            if (!StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken")) && !applicationEx.getAppConfig("accesstoken").equals("0")&&!StringUtils.isEmpty(applicationEx.getAppConfig("openid")) && !applicationEx.getAppConfig("openid").equals("0") ) {
                applicationEx.setAppConfig("accesstoken", "0");
                applicationEx.setAppConfig("openid", "0");
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            dismissProgressDialog();
            // Once the background reset is done, the pedometer service is closed.
            PedometerHelper.closeStepservice(AccountBindingActivity.this);//关闭计步器服务
            // Push is re-initialized with whatever getCurrentUser returns after the database
            // service was refreshed.
            QJPushUtils.initPush(AccountBindingActivity.this, applicationEx.getCurrentUser());
            // Every open activity is closed before LoadGuideActivity starts, so no screen from the
            // logged-out session remains.
            AppManager.getAppManager().finishAllActivity();
            LoadGuideActivity.launchActivity(AccountBindingActivity.this);
        }
    }

    /**
     * No-op listener for the logout deletions; errors and cancels are dropped.
     */
    UMAuthListener deleteAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };
}
