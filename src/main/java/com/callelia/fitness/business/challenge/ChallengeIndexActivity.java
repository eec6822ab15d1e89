/*
 * Entry screen for challenges with two click targets; ChallengeIndexActivity_ViewBinding routes
 * both into onClick. One records an analytics event and routes to the prize challenge page. The
 * other reads the stored account-binding JSON for a WeChat login. If it finds one, it launches a
 * WeChat mini program; if not, it shows a tips dialog that offers to bind the account. The dialog
 * uses this activity as its button listener, so its confirm and cancel clicks also arrive in
 * onClick. The activity registers with RxBus in init and unregisters in onDestroy.
 */
package com.callelia.fitness.business.challenge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class ChallengeIndexActivity extends BaseActivity implements View.OnClickListener{


    /**
     * Assigned and cleared by ChallengeIndexActivity_ViewBinding, which also attaches the click
     * listeners.
     */
    ImageView challenge_index_weixin;
    Button challenge_index_m7;

    /**
     * Created lazily on the first tap without a WeChat binding, then reused; it stays null until
     * then.
     */
    private CommonTipsDialog mTipsDialog;


    public static void launchActivity(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity,ChallengeIndexActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setBackgroundResource(R.mipmap.bg_challenge_top);
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The confirm and cancel ids come from mTipsDialog's buttons, because the dialog was
            // built with this activity as its listener.
            case R.id.confirm_btn:{
                mTipsDialog.dismiss();
                // Dismisses first, then opens the account binding screen so the user can link
                // WeChat.
                AccountBindingActivity.launchActivity(this);
            }
            break;
            case R.id.cancle_btn:{
                mTipsDialog.dismiss();
            }
            break;
            case R.id.challenge_index_m7:{
                QJAnalyticsUtils.recordEvent(this, "6008");
                QJRouter.launch("/plan/MyPrizeChallengeActivity");
            }
            break;
            case R.id.challenge_index_weixin:{
                // The stored status is parsed as a JSON array of LoginWayVO. A "byweixin" entry
                // anywhere in it counts as bound. The loop checks every entry, so duplicate
                // entries change nothing.
                String accountBindStatus = AppConfig.getAccountBindStatus(this.applicationEx);

                LogUtils.i(accountBindStatus);
                boolean b = false;
                List<LoginWayVO> loginWayVOS = JSON.parseArray(accountBindStatus, LoginWayVO.class);
                for(LoginWayVO vo : loginWayVOS){
                    if(vo.getLoginway().equals("byweixin")){
                        b = true;
                    }
                }
                if(b){
                    // A new IWXAPI is created on each tap. sendReq passes the mini program request
                    // to the WeChat app.
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.path = "pages/light-clock/main";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

                    api.sendReq(req);
                }else{
                    // Creating the dialog once keeps its text and listener fixed; later taps only
                    // show it again.
                    if(mTipsDialog == null){
                        mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,"","打开小程序需要您绑定微信账号，是否绑定微信？","绑定微信","取消",this);
                    }
                    mTipsDialog.show();
                }
            }
            break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_index;
    }
}
