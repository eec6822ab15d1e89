/*
 * Screen shown after a training-camp order whose status update has not yet reached the server: on
 * open it re-sends the update for the order, and the user can poll the order status or call
 * customer service. The pending state lives in app config under keys suffixed with the server id.
 * isOrderUpdateSuccess reads the pending flag, and setOrderUpdateSuccess marks it done once the
 * update request returns OK. Tapping the refresh text queries the order through the injected
 * ThinService and, once the server reports a handled order, routes by
 * M7PayViewPresenter.challengeBuyMode and finishes.
 */
package com.callelia.fitness.business.m7exercise.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.m7exercise.presenter.M7PayViewPresenter;
import com.callelia.fitness.business.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.widget.dialog.CustomServiceDialog;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * Description: 训练营下单后 通知后台未更新状态的结果
 */
public class M7OrderProcessActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Shows the waiting notice with the customer-service phone number; its id is also the refresh
     * trigger in onClick.
     */
    @BindView(R.id.order_process_refresh_textview)
    TextView remarkTextView;

    /**
     * Read from extras and handed to setOrderUpdateSuccess when the update request returns OK.
     */
    private String orderFlag;
    private String orderno;// 订单号
    /**
     * Only the string "0" selects the return-to-detail branches in getOrderStatus; the
     * three-argument launcher leaves it unset, so init reads "" and the other branch runs.
     */
    private String isFromDetail;// 是否来自详情页

    /**
     * Created on the first contact tap and reused afterwards; the cancel and confirm cases dismiss
     * this same instance.
     */
    private Dialog mTipsDialog;

    /**
     * Assigned in init from the application's service helper.
     */
    IM7ExerciseService m7Exercise;
    /**
     * Filled by getActivityComponent().inject(this) in init; getOrderStatus dereferences it, so
     * injection has to happen before any refresh tap.
     */
    @Inject
    ThinService thinService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_m7_order_process;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        this.m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();
        init();
    }

    /**
     * The notice text is set before the extras check, so it shows even when the screen is opened
     * without extras; in that case nothing is read or sent.
     */
    private void init() {
        remarkTextView.setText("订单正在处理中...要是等不及，\n" +"可以呼叫客服mm，"+applicationEx.getCoachFeedBackTel());

        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        // Keys missing from the bundle fall back to empty strings.
        orderFlag = bundle.getString("orderFlag", "");
        orderno = bundle.getString("orderno", "");
        isFromDetail = bundle.getString("isFromDetail", "");

        // The argument does not steer the check; the result depends only on the stored
        // server-scoped flag.
        if (isOrderUpdateSuccess(orderFlag)) {// 跟新成功的状态通知后台
            // An empty order number from extras is replaced by the one saved in config for this
            // server id; launched with "" while config holds a number, that saved number is the
            // one sent.
            if (StringUtils.isEmpty(orderno)) {
                orderno = applicationEx.getAppConfig("m7_update_orderno" + applicationEx.getServerId());
            }

            // The request goes through the service helper and is answered by
            // mM7OrderStatusHandler, which clears the pending state on an OK result.
            RequestParams params = new RequestParams();
            params.put("ordernum", orderno);
            applicationEx.getServiceHelper().getM7ExerciseService().updateOrderStatus(params, mM7OrderStatusHandler);
        }
    }

    /**
     * Returns true only when the server-scoped key holds exactly "false"; a missing, empty or
     * "true" value gives false, and then init sends no update.
     */
    public static boolean isOrderUpdateSuccess(String orderFlag) {
        ApplicationEx applicationEx1 = ApplicationEx.getInstance();
        String key = "m7_update_order_success" + applicationEx1.getServerId();
        return !StringUtils.isEmpty(applicationEx1.getAppConfig(key)) && applicationEx1.getAppConfig(key).equals("false");
    }

    /**
     * Clears the saved order number and order type and writes "true", so a later
     * isOrderUpdateSuccess for the same server id returns false.
     */
    public static void setOrderUpdateSuccess(String orderFlag) {
        ApplicationEx applicationEx = ApplicationEx.getInstance();
        applicationEx.setAppConfig("m7_update_orderno" + applicationEx.getServerId(), null);
        applicationEx.setAppConfig("m7_update_order_success" + applicationEx.getServerId(), "true");
        applicationEx.setAppConfig("m7_update_ordertype" + applicationEx.getServerId(), null);
    }

    /**
     * The progress dialog is shown before subscribing and closed in both the success and error
     * callbacks; the subscription is registered with mRxManager.
     */
    private void getOrderStatus() {
        showProgressDialog();
        mRxManager.add(
                thinService.getOrderStatus(orderno)
                        .subscribe(new ResponseSubscriber<JsonObject>() {
                            @Override
                            protected void responseOnNext(JsonObject jsonObject) {
                                dismissProgressDialog();

                                // A null body leaves the screen as it is, with the dialog already
                                // closed.
                                if (jsonObject == null) {
                                    return;
                                }

                                // A nonzero hasHandlingOrder moves on and closes this screen; zero
                                // only shows a processing toast, so the user can tap refresh
                                // again.
                                if (jsonObject.get("hasHandlingOrder").getAsInt() != 0) {
                                    // In mode 0, coming from the detail page sets the refresh
                                    // flag, posts an EventBean carrying
                                    // show_upgrade_challenge_dialog through ClassConcrete and
                                    // finishes back to it; otherwise AllPrizeChallengeActivity is
                                    // opened first.
                                    if (0 == M7PayViewPresenter.challengeBuyMode) {
                                        SportPlanDetailActivity.isShowStartDateTipDialog = true;
                                        if("0".equals(isFromDetail)){
                                            SportPlanDetailActivity.isRefresh = true;
                                            //发送跳转EventBean
                                            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.show_upgrade_challenge_dialog));
                                            finish();
                                        }else{
                                            AllPrizeChallengeActivity.launchActivity(M7OrderProcessActivity.this);
                                            M7OrderProcessActivity.this.finish();
                                        }
                                    } else if (1 == M7PayViewPresenter.challengeBuyMode) {
                                        if("0".equals(isFromDetail)){
                                            SportPlanDetailActivity.isRefresh = true;
                                            finish();
                                        }else{
                                            MainActivity.launchActivity(M7OrderProcessActivity.this, 0);
                                            M7OrderProcessActivity.this.finish();
                                        }
                                    } else {
                                        M7OrderProcessActivity.this.finish();
                                    }
                                } else {
                                    ToastUtil.show("订单处理中");
                                }
                            }

                            @Override
                            protected void responseOnError(int code, String errorMsg) {
                                dismissProgressDialog();
                                ToastUtil.show(errorMsg);
                            }
                        }));
    }

    /**
     * Only an OK result clears the pending state; a failed result leaves the flag at "false", so
     * the next time this screen opens it sends the update again.
     */
    private ValidationHttpResponseHandler mM7OrderStatusHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK()) {
                setOrderUpdateSuccess(orderFlag);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_process_contact: // 打开客服弹窗
                if (mTipsDialog == null){
                    mTipsDialog = new CustomServiceDialog(this);
                }
                mTipsDialog.show();
                break;
            case R.id.order_process_refresh_textview: // 刷新订单状态
                getOrderStatus();
                break;
            // The cancel and confirm buttons dismiss the dialog created by the contact case.
            case R.id.cancle_btn:
                mTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                mTipsDialog.dismiss();
                // The dialog is dismissed before dialing the same number shown in the notice text.
                Utils.callTel(this, applicationEx.getCoachFeedBackTel());
                break;
            case R.id.back_tv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * This overload puts no isFromDetail, so a refresh always takes the non-detail route.
     */
    public static void launchActivity(Context context, String orderno, String orderFlag) {
        Bundle bundle = new Bundle();
        bundle.putString("orderno", orderno);
        bundle.putString("orderFlag", orderFlag);
        Utils.jumpUI(context, M7OrderProcessActivity.class, bundle);
    }

    public static void launchActivity(Context context, String orderno, String orderFlag, String isFromDetail) {
        Bundle bundle = new Bundle();
        bundle.putString("orderno", orderno);
        bundle.putString("orderFlag", orderFlag);
        bundle.putString("isFromDetail", isFromDetail);
        Utils.jumpUI(context, M7OrderProcessActivity.class, bundle);
    }
}
