/*
 * Shows the result of a payment described by a BuyServicePackageBackVO passed in the launching
 * intent. After dependency injection, initData copies the order fields from that object and uses
 * its payResult to pick one of three states: success, fail or wait. On success it builds action
 * buttons and reward cards from the object's lists, loads recommended products in the background,
 * and reports the paid order to the server, recording the outcome in app config before and after
 * the call. It also finishes the pay activity kept in ApplicationEx.mActivityMap, and onResume
 * does the same again when type is 1. getOrderStatus, reached when the countdown timer finishes
 * with type 4, asks the server about the order and picks the next screen from the reply and static
 * flags held by other screens.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.m7exercise.activity.M7OrderProcessActivity;
import com.callelia.fitness.business.m7exercise.presenter.M7PayViewPresenter;
import com.callelia.fitness.business.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServiceActionsVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServiceRewardsVO;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderListActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.adapter.QMallRecommendGridAdapter;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallRecommendVO;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CountDownTimerWithPause;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.webview.WebViewEventClient;

import java.util.List;

import javax.inject.Inject;

/**
 * 支付结果汇总页面
 */
public class QMallPayResultActivity extends BaseActivity implements OnClickListener{

    /**
     * The fail, wait and success panels are shown one at a time by payFail, payWait and
     * paySuccess; all these views are set by the view binding before init runs.
     */
    LinearLayout pay_result_fail_layout;
    LinearLayout pay_result_wait_layout;
    LinearLayout pay_result_succes_layout;
    LinearLayout pay_result_succes_actions_layout;
    LinearLayout pay_result_succes_rewards_layout;
    LinearLayout pay_result_recommend_layout;
    ScrollGridView pay_result_recommend_gridview;


    /**
     * Filled in by getActivityComponent().inject in init; only getOrderStatus uses it.
     */
    @Inject
    ThinService thinService;

    /**
     * Stays null when the intent has no extras, and then initData returns without changing any
     * panel.
     */
    private BuyServicePackageBackVO buyServicePackageBackVO;

    /**
     * Set in initData only after a non-empty payResult; updateOrderStatus is only reached from
     * paySuccess, which runs after this assignment.
     */
    private IQMallService qmallService;
    private String orderFlag = "";
    /**
     * These order fields keep their defaults ("" and 0) when initData returns early.
     */
    private String orderno = "";
    private String orderType = "";
    /**
     * Type 4 sends requests to the M7 exercise service, scopes config keys by orderFlag and
     * enables the order query when the timer finishes; type 1 repeats the pay-activity cleanup in
     * onResume.
     */
    private int type = 0;
    /**
     * Only the value "0" is checked: it makes getOrderStatus finish back to the plan detail screen
     * instead of opening another screen.
     */
    private String isFromDetail;

    /**
     * Created on the first feedback() call and reused after that; its buttons report back to this
     * activity's onClick.
     */
    private CommonTipsDialog mTipsDialog;

    /**
     * Cancelled in onDestroy if it was ever created.
     */
    private CountTimer countTimer;

    /**
     * The extra key must match the one initData reads, or the activity opens without any result
     * data.
     */
    public static void launchActivity(Activity activity,
                                      BuyServicePackageBackVO buyServicePackageBackVO) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        bundle.putSerializable("buyServicePackageBackVO", buyServicePackageBackVO);
        intent.putExtras(bundle);
        intent.setClass(activity, QMallPayResultActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // payFail and payWait replace this title when the result is not a success.
        mTitleBar.setTitleMainText("支付成功");
        mTitleBar.setRightText("联系客服");
        mTitleBar.setOnRightTextClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                feedback();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to happen before initData so that thinService is ready for later calls.
        getActivityComponent().inject(this);
        initData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_pay_result;
    }

    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        buyServicePackageBackVO = (BuyServicePackageBackVO) extras.getSerializable("buyServicePackageBackVO");
        if (buyServicePackageBackVO == null) {
            return;
        }
        String payResult = buyServicePackageBackVO.getPayResult();
        // An empty result returns before qmallService is assigned, so no panel is switched and no
        // request is sent.
        if(StringUtils.isEmpty(payResult)){
            return;
        }
        qmallService = applicationEx.getServiceHelper().getQMallService();

        isFromDetail = buyServicePackageBackVO.getIsFromDetail();

        orderFlag = buyServicePackageBackVO.getOrderFlag();
        orderno = buyServicePackageBackVO.getOrderNum();
        orderType = buyServicePackageBackVO.getOrderType();
        type = buyServicePackageBackVO.getType();
        // Exact lowercase matches only; any other value leaves the layout as inflated.
        if ("success".equals(payResult)) {
            paySuccess(buyServicePackageBackVO.isShowPage());
        } else if ("fail".equals(payResult)) {
            payFail();
        } else if ("wait".equals(payResult)) {
            payWait();
        }
    }

    /**
     * 显示支付成功
     */
    private void paySuccess(boolean showPage) {
        mTitleBar.setTitleMainText("支付成功");
        pay_result_fail_layout.setVisibility(View.GONE);
        pay_result_wait_layout.setVisibility(View.GONE);
        pay_result_succes_layout.setVisibility(View.VISIBLE);//订单支付成功面板
        pay_result_succes_actions_layout.setVisibility(View.GONE);//动作跳转面板
        pay_result_recommend_layout.setVisibility(View.VISIBLE);//订单推荐广告面板

        List<BuyServiceActionsVO> actions = buyServicePackageBackVO.getActions();
        // removeAllViews clears earlier buttons first, so a repeated call does not add duplicates.
        if(actions != null && actions.size() > 0){
            pay_result_succes_actions_layout.setVisibility(View.VISIBLE);
            pay_result_succes_actions_layout.removeAllViews();
            for (final BuyServiceActionsVO action : actions) {
                View actionView = LayoutInflater.from(this).inflate(R.layout.pay_result_succes_action, null);
                Button action_btn = (Button)actionView.findViewById(R.id.pay_result_success_action_btn);
                action_btn.setText(action.getTitle());
                action_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both "http" and "https" URLs open in WebViewActivity; any other string
                        // goes to WebViewEventClient together with the clicked view.
                        if(action.getUrl().startsWith("http")){
                            WebViewActivity.launchActivity(QMallPayResultActivity.this, action.getUrl());
                        }else{
                            new WebViewEventClient(QMallPayResultActivity.this).event(view, action.getUrl());
                        }
                    }
                });
                pay_result_succes_actions_layout.addView(actionView);
            }
        }

        // The rewards panel is only ever made visible here, so with no rewards it keeps the
        // visibility from the layout file.
        final List<BuyServiceRewardsVO> rewards = buyServicePackageBackVO.getRewards();
        if(rewards != null && rewards.size() > 0){
            pay_result_succes_rewards_layout.setVisibility(View.VISIBLE);
            pay_result_succes_rewards_layout.removeAllViews();
            for (final BuyServiceRewardsVO reward : rewards) {
                View rewardView = LayoutInflater.from(this).inflate(R.layout.pay_result_succes_reward, null);
                Button reward_btn = (Button)rewardView.findViewById(R.id.pay_result_success_reward_btn);
                ImageView reward_bg_iv= (ImageView)rewardView.findViewById(R.id.pay_result_success_reward_bg_iv);
                TextView reward_title_tv = (TextView)rewardView.findViewById(R.id.pay_result_success_reward_title_tv);
                TextView reward_content_tv = (TextView)rewardView.findViewById(R.id.pay_result_success_reward_content_tv);

                // shop_ic_pay_gift is shown while the image loads or when it cannot be loaded.
                StImageUtils.loadCommonImage(this, reward.getBgUrl(), R.mipmap.shop_ic_pay_gift, reward_bg_iv);

                reward_title_tv.setText(reward.getHeadlines());
                reward_content_tv.setText(reward.getSubheadings());

                reward_btn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpReward(reward);
                    }
                });

                // Tapping the background image does the same as tapping the button.
                reward_bg_iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpReward(reward);
                    }
                });
                pay_result_succes_rewards_layout.addView(rewardView);
            }
        }

        // The request is asynchronous, so the recommendation panel made visible above may be
        // hidden again by the callback.
        getPayRecommendlist();

        // For example, an orderType of "NONE" or "" skips the server update, and the local status
        // keys are left unchanged.
        if (!StringUtils.isEmpty(orderType) && !orderType.equals("NONE")) {
            // 支付成功后
            updateOrderStatus();
        }
        // Finishes the pay activity registered under mQMallPayActivityStr if it is still running,
        // then clears the entry so later checks find null.
        if (ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr) != null && !ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr).isFinishing()) {
            ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr).finish();
            ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, null);
        }

    }

    /**
     * Reward type 0 opens the property page on INDEX_PROFIT, and any other type on INDEX_COUPON.
     */
    private void jumpReward(BuyServiceRewardsVO reward) {
        if (reward.getType() == 0) {
            PropertyActivity.launchActivity(QMallPayResultActivity.this, PropertyActivity.INDEX_PROFIT);
        }else{
            PropertyActivity.launchActivity(QMallPayResultActivity.this, PropertyActivity.INDEX_COUPON);
        }
    }

    /**
     * Sends the user's server id. An OK reply is parsed as a JSON array of QMallRecommendVO: null
     * or empty hides the panel, otherwise the grid gets a new adapter. A non-OK reply also hides
     * the panel, while onFailure only calls super and leaves the panel visible.
     */
    private void getPayRecommendlist() {
        // 获取推荐的商品信息
        RequestParams params = new RequestParams();
        params.put("userId", applicationEx.getServerId());
        applicationEx.getServiceHelper().getQMallService()
                .getCartRecommendlist(params, new ValidationHttpResponseHandler() {
                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        if (result.OK()) {
                            List<QMallRecommendVO> mQMallRecommendVO = JSONArray
                                    .parseArray(result.getData(), QMallRecommendVO.class);
                            if (mQMallRecommendVO == null || mQMallRecommendVO.size() == 0) {
                                pay_result_recommend_layout.setVisibility(View.GONE);
                            } else {
                                pay_result_recommend_layout.setVisibility(View.VISIBLE);
                                QMallRecommendGridAdapter mQMallRecommendGridAdapter = new QMallRecommendGridAdapter(
                                        QMallPayResultActivity.this, mQMallRecommendVO);
                                pay_result_recommend_gridview.setAdapter(mQMallRecommendGridAdapter);
                            }
                        } else {
                            pay_result_recommend_layout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, String message, String requestErrStr) {
                        super.onFailure(stateCode, message, requestErrStr);
                    }

                });
    }

    /**
     * 显示支付失败
     */
    private void payFail() {
        // This leaves the actions and rewards panels untouched.
        mTitleBar.setTitleMainText("支付失败");
        pay_result_fail_layout.setVisibility(View.VISIBLE);
        pay_result_wait_layout.setVisibility(View.GONE);
        pay_result_succes_layout.setVisibility(View.GONE);//订单支付成功面板
        pay_result_recommend_layout.setVisibility(View.GONE);//订单推荐广告面板
    }

    /**
     * 显示支付等待界面
     */
    private void payWait() {
        mTitleBar.setTitleMainText("支付中");
        pay_result_fail_layout.setVisibility(View.GONE);
        pay_result_wait_layout.setVisibility(View.VISIBLE);
        pay_result_succes_layout.setVisibility(View.GONE);//订单支付成功面板
        pay_result_recommend_layout.setVisibility(View.GONE);//订单推荐广告面板
    }

    /**
     * 更新订单的支付状态
     */
    private void updateOrderStatus() {
        // 先把本地的支付状态重置为未成功
        updateLocalStatus(false);
        if (type == 4) {
            RequestParams params = new RequestParams();
            params.put("ordernum", orderno);
            applicationEx.getServiceHelper().getM7ExerciseService()
                    .updateOrderStatus(params, mHandler);
        } else {
            RequestParams params = new RequestParams();
            params.put("ordernum", orderno);
            // 更新服务器
            qmallService.updateOrderStatus(params, mHandler);

        }
    }

    /**
     * Shared by both branches of updateOrderStatus; any completed reply is written to local config
     * through its OK flag.
     */
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            // 按服务器返回结果更新本地的支付状态
            updateLocalStatus(result.OK());

        }
    };

    /**
     * The locals hide the fields on purpose: on failure the order number and type are stored as
     * null and the status as "false"; on success the field values and "true" are stored. Example:
     * with server id 42 and orderFlag A, type 4 writes keys such as "m7_update_orderno42_A", while
     * other types write "qmall_update_orderno42".
     */
    private void updateLocalStatus(boolean isSuccess) {
        String orderno = null;
        String orderType = null;
        String orderStatus = "false";
        if (isSuccess) {
            orderno = this.orderno;
            orderType = this.orderType;
            orderStatus = "true";
        }
        if (type == 4) {
            applicationEx.setAppConfig("m7_update_orderno" + applicationEx.getServerId() + "_" + orderFlag, orderno);
            applicationEx.setAppConfig("m7_update_order_success" + applicationEx.getServerId() + "_" + orderFlag, orderStatus);
            applicationEx.setAppConfig("m7_update_ordertype" + applicationEx.getServerId() + "_" + orderFlag, orderType);
        } else {// 普通的状态
            applicationEx.setAppConfig("qmall_update_orderno" + applicationEx.getServerId(), orderno);
            applicationEx.setAppConfig("qmall_update_order_success" + applicationEx.getServerId(), orderStatus);
            applicationEx.setAppConfig("qmall_update_ordertype" + applicationEx.getServerId(), orderType);
        }

    }

    /**
     * 查询订单状态后跳转并退出当前界面
     */
    private void getOrderStatus() {

        // The progress dialog is dismissed in both the success and the error callback.
        showProgressDialog();

        // Adding the subscription to mRxManager ties it to the activity's RxManager.
        mRxManager.add(

                thinService.getOrderStatus(orderno)
                        .subscribe(new ResponseSubscriber<JsonObject>() {
                            @Override
                            protected void responseOnNext(final JsonObject result)
                            {
                                dismissProgressDialog();

                                // A null reply dismisses the dialog but leaves this activity open.
                                if(result==null){
                                    return;
                                }
                                // A hasHandlingOrder of 0 opens the order-process screen without
                                // finishing this activity.
                                if( 0 == result.get("hasHandlingOrder").getAsInt()){
                                    M7OrderProcessActivity.launchActivity(QMallPayResultActivity.this, orderno, orderFlag);

                                }else{
                                    // challengeBuyMode is a static value set elsewhere. Mode 0
                                    // sets the start-date tip flag; then "0" from detail refreshes
                                    // the plan, posts the upgrade-challenge event and finishes,
                                    // while any other origin opens the all-prize challenge screen
                                    // first.
                                    if(0==M7PayViewPresenter.challengeBuyMode){
                                        SportPlanDetailActivity.isShowStartDateTipDialog = true ;
                                        if("0".equals(isFromDetail)){
                                            SportPlanDetailActivity.isRefresh = true;
                                            // 额外发送事件来显示升级挑战的框框
                                            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.show_upgrade_challenge_dialog));
                                            QMallPayResultActivity.this.finish();
                                        }else{
                                            //跳转到全民挑战界面
                                            AllPrizeChallengeActivity.launchActivity(QMallPayResultActivity.this);
                                            QMallPayResultActivity.this.finish();
                                        }
                                    }
                                    else if(1 == M7PayViewPresenter.challengeBuyMode){
                                        if("0".equals(isFromDetail)){
                                            SportPlanDetailActivity.isRefresh = true;
                                            QMallPayResultActivity.this.finish();
                                        }else{
                                            //跳转到首页
                                            MainActivity.launchActivity(QMallPayResultActivity.this, 0);
                                            QMallPayResultActivity.this.finish();
                                        }

                                    }
                                    else{
                                        //不跳转到全民挑战页面
                                        QMallPayResultActivity.this.finish();
                                    }
                                }
                            }

                            @Override
                            protected void responseOnError(int code, String msg) {
                                // On error the order-process screen also gets isFromDetail, and
                                // this activity always finishes.
                                dismissProgressDialog();
                                M7OrderProcessActivity.launchActivity(QMallPayResultActivity.this, orderno, orderFlag, isFromDetail);
                                QMallPayResultActivity.this.finish();
                            }

                        }));

    }

    @Override
    public void onClick(View view) {
        // The three panel buttons are wired through the view binding; confirm_btn and cancle_btn
        // come from the tips dialog, which exists by the time they can be clicked.
        switch (view.getId()) {
            // All three buttons open the order list filtered by the current type and close this
            // screen.
            case R.id.pay_result_fail_repay_btn:
            case R.id.pay_result_wait_alreadypay_btn:
            case R.id.pay_result_wait_nopay_btn:
                // 跳转到订单列表
                MyOrderListActivity.launchActivity(this, type);
                finish();
                break;
            case R.id.confirm_btn:// 拨打客服电话
                mTipsDialog.dismiss();
                Utils.callTel(this, applicationEx.getCoachFeedBackTel());
                break;
            case R.id.cancle_btn:// 取消
                mTipsDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The tips dialog is built on the first call and only shown again after that.
     */
    private void feedback() {
        if (mTipsDialog == null) {
            // 弹出dialog
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,
                    "温馨提示", "是否联系客服？", "是", "否", this);
        }
        mTipsDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Type 1 repeats on every resume the same pay-activity cleanup that paySuccess performs.
        if (this.type == 1) {
            if (ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr) != null && !ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr).isFinishing()) {
                ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr).finish();
                ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown so onFinish cannot run on a destroyed activity.
        if (countTimer != null)
            countTimer.cancel();
    }

    /**
     * When the countdown ends, type 4 queries the order status, which may open another screen; any
     * other type just closes this activity. onTick does nothing.
     */
    class CountTimer extends CountDownTimerWithPause {

        public CountTimer(long millisPauseFuture, long countDownInterval) {
            super(millisPauseFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (type == 4) {
                getOrderStatus();
            } else {
                QMallPayResultActivity.this.finish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

    }
}
