/*
 * Shows the outcome of a service-package payment, chosen by the "payResult" intent extra
 * ("success", "fail" or "wait"), and sets the background, icon, title and texts to match. On
 * success it finishes each live activity held in the application's mBeautyOnLineList and starts a
 * five-second CountTimer that jumps to BeautyOnlineMainActivity. It also sends the order number
 * and type to the order-status service. Before that request it saves the pending order number,
 * type and a "false" flag in app config under per-user keys, and mHandler clears them and sets the
 * flag to "true" once the server answers OK. The call link opens a confirm dialog whose buttons
 * route back into the same onClick.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.main.BeautyOnlineMainActivity;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CountDownTimerWithPause;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

public class ServicePackagePayResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_tv)
    TextView mBackBtn;
    @BindView(R.id.call_tv)
    TextView mCallTv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.result_text)
    TextView mResultTv;
    @BindView(R.id.result_img)
    ImageView mResultIv;
    @BindView(R.id.time_text)
    TextView mTimeTv;
    @BindView(R.id.result_bg)
    RelativeLayout mResultBgLayout;
    @BindView(R.id.ramark_tv)
    TextView mRemarkTv;
    @BindView(R.id.pay_button)
    Button mPayBtn;

    /**
     * Created only in init() once a non-empty payResult is present, so it stays null otherwise;
     * onDestroy checks for that.
     */
    private CountTimer countTimer;
    private IBeautyOnLineService beautyService;
    private CommonTipsDialog mTipsDialog;
    /**
     * Both default to an empty string and keep it when the matching extra is missing or empty, so
     * the update request then sends empty values.
     */
    private String orderno = "";
    private String orderType = "";
    /**
     * Darkens the pay button while it is pressed.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beautyonline_pay_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setListener();

        init();
    }

    protected void setListener() {
        mBackBtn.setOnClickListener(this);
        mPayBtn.setOnClickListener(this);
        mCallTv.setOnClickListener(this);
        mPayBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    protected void init() {
        beautyService = applicationEx.getServiceHelper().getBeautyOnLineService();
        // Without a payResult extra the screen keeps its layout defaults: no timer is created and
        // no order update is sent.
        if (StringUtils.isEmpty(getIntent().getStringExtra("payResult"))){
            return;
        }

        if (!StringUtils.isEmpty(getIntent().getStringExtra("orderno"))){
            orderno = getIntent().getStringExtra("orderno");
        }

        if (!StringUtils.isEmpty(getIntent().getStringExtra("orderType"))){
            orderType = getIntent().getStringExtra("orderType");
        }

        // 5000 ms in total with a tick every 1000 ms; it is only started in the success branch,
        // while fail and wait leave it created but idle.
        countTimer = new CountTimer(5000L, 1000L);

        if (getIntent().getStringExtra("payResult").equals("success")){

            // Closes each recorded beauty-online screen, skipping null entries and those already
            // finishing, before the timed jump to the main screen.
            for(int i=0;i<applicationEx.mBeautyOnLineList.size();i++){
                if (applicationEx.mBeautyOnLineList.get(i) != null && !applicationEx.mBeautyOnLineList.get(i).isFinishing()){
                    applicationEx.mBeautyOnLineList.get(i).finish();
                }
            }
            countTimer.start();

            mResultBgLayout.setBackgroundResource(R.drawable.bg_service_package_pay_success);
            mResultIv.setBackgroundResource(R.drawable.icon_service_package_pay_success);
            mTitleTv.setText("支付成功");
            mResultTv.setText("支付成功");
            mRemarkTv.setText("到您购买的课程页面");
            mResultTv.setTextColor(Color.parseColor("#2DD59C"));
            mTimeTv.setText("5秒后自动跳转");

            // The order-status update is sent only on the success path.
            updateOrderStatus(orderno);

        }else if (getIntent().getStringExtra("payResult").equals("fail")){
            mResultBgLayout.setBackgroundResource(R.drawable.bg_service_package_pay_fail);
            mResultIv.setBackgroundResource(R.drawable.icon_service_package_pay_fail);
            mTitleTv.setText("支付失败");
            mResultTv.setText("支付失败");
            mRemarkTv.setText("啊哦，支付失败了！您可以点击下方按钮重新支付");
            mResultTv.setTextColor(Color.parseColor("#FD5C7E"));
            mPayBtn.setVisibility(View.VISIBLE);
        }else if (getIntent().getStringExtra("payResult").equals("wait")){
            mResultBgLayout.setBackgroundResource(R.drawable.bg_service_package_pay_fail);
            mResultIv.setBackgroundResource(R.drawable.icon_service_package_pay_fail);
            mTitleTv.setText("支付结果确认中");
            mResultTv.setText("由于支付渠道原因或者系统原因支付未确认完成，请等待支付宝支付结果确认。\n可到我的订单页面查看。");
            // The wait case reuses the fail images and shows the pay button; unlike fail it does
            // not change the result text colour.
            mPayBtn.setVisibility(View.VISIBLE);
        }
    }

    private void updateOrderStatus(String orderno) {

        // Each key is suffixed with the current user's server id. The flag, order number and type
        // are written before the request, so a request that never returns OK leaves them in place
        // as a record of an unconfirmed update.
        applicationEx.setAppConfig("coach_update_order_success" + applicationEx.getCurrentUser().getServerId(), "false");

        applicationEx.setAppConfig("coach_update_orderno" + applicationEx.getCurrentUser().getServerId(), orderno);
        applicationEx.setAppConfig("coach_update_ordertype" + applicationEx.getCurrentUser().getServerId(),orderType);

        RequestParams params = new RequestParams();
        params.put("ordernum",orderno);
        params.put("type",orderType);
        beautyService.updateOrderStatus(params,mHandler);
    }

    /**
     * Runs after the order-status request. On OK it removes the pending order number and type by
     * writing null and marks the user's flag "true"; any other result changes nothing.
     */
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK()){
                applicationEx.setAppConfig("coach_update_orderno"+applicationEx.getCurrentUser().getServerId(),null);
                applicationEx.setAppConfig("coach_update_order_success"+applicationEx.getCurrentUser().getServerId(),"true");
                applicationEx.setAppConfig("coach_update_ordertype"+applicationEx.getCurrentUser().getServerId(),null);
            }
        }
    };

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
            // The pay button, shown for fail and wait, only finishes this screen.
            case R.id.pay_button:
                finish();
                break;
            case R.id.call_tv:
                feedback();
                break;
            // These two ids belong to the tips dialog, which gets this activity as its click
            // listener in feedback().
            case R.id.cancle_btn:
                mTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                mTipsDialog.dismiss();
                Utils.callTel(this, applicationEx.getCoachFeedBackTel());
                break;
        }
    }

    private void feedback(){
        // The dialog is built on the first tap and reused on later ones.
        if(mTipsDialog==null) {
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(
                    this, "温馨提示", "是否联系客服？", "是", "否", this);
        }
        mTipsDialog.show();
    }

    class CountTimer extends CountDownTimerWithPause {

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds by integer division, so 4999 ms left shows 4.
            mTimeTv.setText(millisUntilFinished / 1000 + "秒后自动跳转");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, it moves to the beauty-online main screen.
            Utils.jumpUI(ServicePackagePayResultActivity.this, BeautyOnlineMainActivity.class,false,true);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running countdown from firing onFinish and jumping after this screen
        // is gone.
        if (countTimer != null) {
            countTimer.cancel();
        }
    }
}
