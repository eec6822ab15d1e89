/*
 * Receives WeChat Pay results. onCreate and onNewIntent hand each incoming intent to the WeChat
 * API, which calls back onReq or onResp on this activity. onResp marks payment as finished and
 * builds a BuyServicePackageBackVO from order details held in static fields of ApplicationEx and
 * M7PayViewPresenter. For pay responses of type 5 it opens QMallPayResultActivity with a success
 * or fail result, then clears the static order fields. On success those steps wait until the user
 * confirms a dialog.
 */
package com.callelia.fitness.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.presenter.M7PayViewPresenter;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	private IWXAPI api;

	private TipsDialog mTipsDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		
		// The API object must exist before handleIntent parses the launching intent and dispatches
		// it back to this activity's handler methods.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest delivery, since a new result can
		// arrive while this activity is already running.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.e(TAG, "onPayFinish, errCode = " + resp.errCode);
		// The paying flag is cleared on every response, whatever its type or error code.
		ApplicationEx.isWeixinPaying=false;

		Bundle bundle = new Bundle();
		bundle.putString("orderFlag", ApplicationEx.orderFlag);
		bundle.putString("orderno", ApplicationEx.coach_order_no);
		bundle.putString("orderType", ApplicationEx.orderType);
		bundle.putString("successText", ApplicationEx.successText);
		bundle.putString("successRedirectUri", ApplicationEx.successRedirectUri);
		bundle.putInt("type", ApplicationEx.campType);
		bundle.putString("isFromDetail", M7PayViewPresenter.isFromDetail);

		// The order details come from static fields set before payment, not from the WeChat
		// response itself.
		BuyServicePackageBackVO vo = new BuyServicePackageBackVO();
		vo.setOrderFlag(ApplicationEx.orderFlag);
		vo.setOrderNum(ApplicationEx.coach_order_no);
		vo.setOrderType(ApplicationEx.orderType);
		vo.setType(ApplicationEx.campType);
		vo.setIsFromDetail(M7PayViewPresenter.isFromDetail);
		// isShowPage can only switch showPage on; when it is false the value object keeps its
		// default.
		if (ApplicationEx.isShowPage){
			vo.setShowPage(true);
		}

		// 5: WeChat pay response
		if (resp.getType() == 5) {
			// Only errCodes 0, -1 and -2 act here; any other code, or any non-pay response, opens
			// nothing and leaves the static order fields as they were.
			if (resp.errCode == 0){
				vo.setPayResult("success");
				// The listener reads mTipsDialog only when clicked, by which time the dialog has
				// been assigned; vo is captured, so the result screen gets the success value built
				// above.
				mTipsDialog = AlertDialogUtil.getTipsDialog(this, null, "支付成功",  "确定", null, false, v -> {
					if (v.getId()==R.id.confirm_btn){
						mTipsDialog.dismiss();
						QMallPayResultActivity.launchActivity(this,vo);
						//置空数据
						ApplicationEx.coach_order_no = null;
						ApplicationEx.orderType = null;
						ApplicationEx.orderFlag = null;
						ApplicationEx.successText = null;
						ApplicationEx.successRedirectUri = null;
					}
				});
				// Because the dialog cannot be cancelled, the confirm button is the only way to
				// close it, and that is the only path that opens the result screen after a
				// success.
				mTipsDialog.setCancelable(false);
				mTipsDialog.show();
			} else if (resp.errCode == -1){
				// This failure branch skips the dialog and opens the result screen at once.
				vo.setPayResult("fail");
				QMallPayResultActivity.launchActivity(this,vo);
				//置空数据
				ApplicationEx.coach_order_no = null;
				ApplicationEx.orderType = null;
				ApplicationEx.orderFlag = null;
				ApplicationEx.successText = null;
				ApplicationEx.successRedirectUri = null;
			} else if (resp.errCode == -2){
				// Same handling as the branch above: the result is "fail" and the static order
				// fields are cleared right away.
				vo.setPayResult("fail");
				QMallPayResultActivity.launchActivity(this,vo);
				//置空数据
				ApplicationEx.coach_order_no = null;
				ApplicationEx.orderType = null;
				ApplicationEx.orderFlag = null;
				ApplicationEx.successText = null;
				ApplicationEx.successRedirectUri = null;
			}
		}
	}
}
