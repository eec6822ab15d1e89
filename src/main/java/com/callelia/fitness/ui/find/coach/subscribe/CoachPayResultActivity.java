/*
 * Shows the outcome of a coach payment from the "payResult" intent extra ("success", "fail" or
 * "wait") and then moves on to the coach order list. For any non-empty result a 5 second countdown
 * starts, updates its label each second and opens MyCoachOrderListActivity when it ends, unless
 * onDestroy cancels it first. Only a success result also sends the order number to the find
 * service's updateOrderStatus. On resume it finishes the CoachDetailHomeActivity held in
 * ApplicationEx.mActivityMap and clears that entry.
 */
package com.callelia.fitness.ui.find.coach.subscribe;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.coach.order.MyCoachOrderListActivity;
import com.callelia.fitness.util.CountDownTimerWithPause;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

public class CoachPayResultActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView mBackBtn;
	private TextView mTitleTv;
	private TextView mResultTv;
	private TextView mRemarkTv;
	private TextView mTimeTv;
	private ImageView mResultIv;
    private Button mToOrderBtn;
    
    private IFindService findService;
    
    /**
     * Stays empty when the intent has no "orderno" extra, and is then sent as is by
     * updateOrderStatus.
     */
    private String orderno = "";
    private CountTimer countTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_pay_result);
		findViewById();
		setListener();
		init();
	}
	
	protected void findViewById(){
		
		this.mBackBtn = (TextView) findViewById(R.id.back_button);
		this.mTitleTv = (TextView) findViewById(R.id.title_tv);
		this.mResultTv = (TextView) findViewById(R.id.result_text);
		this.mRemarkTv = (TextView) findViewById(R.id.result_mark_text);
		this.mTimeTv = (TextView) findViewById(R.id.time_text);
		this.mResultIv = (ImageView) findViewById(R.id.result_img);
		this.mToOrderBtn = (Button) findViewById(R.id.my_order_button);
		
	}
	
	protected void setListener(){
		
		this.mBackBtn.setOnClickListener(this);
		this.mToOrderBtn.setOnClickListener(this);
		TouchedAnimationUtil.addTouchDrak(mToOrderBtn, true);
	}
	
	protected void init(){

        findService = applicationEx.getServiceHelper().getFindService();
		
		// With no "payResult" extra nothing is set and no countdown starts, so the page stays as
		// laid out.
		if(!StringUtils.isEmpty(getIntent().getStringExtra("payResult"))){
			
			if(!StringUtils.isEmpty(getIntent().getStringExtra("orderno"))){
				orderno = getIntent().getStringExtra("orderno");
			}
			
			// Starts for any non-empty result, even one matching none of the three branches below.
			countTimer = new CountTimer(5000, 1000);
			countTimer.start();
			if(getIntent().getStringExtra("payResult").equals("success")){
				mResultIv.setBackgroundResource(R.drawable.img_success);
				mTitleTv.setText("支付成功");
				mResultTv.setText("支付成功");
				mResultTv.setTextColor(Color.parseColor("#2cd69d"));
				mRemarkTv.setText("请保持电话畅通，\n客服MM会跟您预约具体上课时间哦~");
				mTimeTv.setText("5秒后自动跳转");
				
				// Only a successful payment reports the order number; the reply is logged and not
				// otherwise used.
				this.updateOrderStatus(orderno);
	        	
			}else if(getIntent().getStringExtra("payResult").equals("fail")){
				mResultIv.setBackgroundResource(R.drawable.img_fail);
				mTitleTv.setText("支付失败");
				mResultTv.setText("支付失败");
				mResultTv.setTextColor(Color.parseColor("#ff5b7e"));
				mRemarkTv.setText("订单为您保留60分钟，\n可到我的订单页面重新支付。");
				mTimeTv.setText("5秒后自动跳转");
			}else if(getIntent().getStringExtra("payResult").equals("wait")){
				
				mResultIv.setBackgroundResource(R.drawable.img_fail);
				mTitleTv.setText("支付结果确认中");
				mResultTv.setText("由于支付渠道原因或者系统原因支付未确认完成，请等待支付宝支付结果确认。\n"+"可到我的订单页面查看。");
				mTimeTv.setText("5秒后自动跳转");
			}
		}
		
	}
	
	
	private void updateOrderStatus(String orderno){
		
		findService.updateOrderStatus(this, new Handler(){
			@Override
			public void handleMessage(Message msg) {
				
				super.handleMessage(msg);
                Log.i("tag", "msg===" + msg);
				if(msg.what == 0){
					
				}
				
			}
		}, orderno);
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.my_order_button:
			Utils.jumpUI(this, MyCoachOrderListActivity.class, false, true);
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// The entry is set to null after finishing, so a later resume does not finish that
		// activity again.
		if(ApplicationEx.mActivityMap.get("CoachDetailHomeActivity") != null){
			ApplicationEx.mActivityMap.get("CoachDetailHomeActivity").finish();
			ApplicationEx.mActivityMap.put("CoachDetailHomeActivity", null);
		}
		
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("瘦身教练支付回调结果页面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("瘦身教练支付回调结果页面");
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Cancelling stops onFinish from opening the order list after this page is gone.
		if(countTimer != null){
			countTimer.cancel();
		}
	}
	
	/**
	 * Drives the auto-jump: onTick rewrites the seconds label and onFinish opens the order list.
	 */
	class CountTimer extends CountDownTimerWithPause {

		public CountTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates, so 4999 ms remaining shows "4".
			mTimeTv.setText(millisUntilFinished/1000+"秒后自动跳转");
		}

		@Override
		public void onFinish() {
			// Opens the order list with the same jumpUI flags as the order button.
			Utils.jumpUI(CoachPayResultActivity.this, MyCoachOrderListActivity.class, false, true);
		}
		
	}
	
}
