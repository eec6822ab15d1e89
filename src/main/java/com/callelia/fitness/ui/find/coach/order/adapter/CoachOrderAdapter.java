/*
 * Lists a user's coach orders and runs payment for the unpaid ones. getView fills a row from each
 * CoachOrderVO and passes its views to updateOrderStatusView. That method resets every row part,
 * then shows the report banner and the text, buttons and listeners for the order's status.
 * Pressing pay on an "A" order opens a dialog, and choosing a method records orderNo and calls
 * getPayInfo, whose service callback starts either aliPay or weixinPay. The Alipay result returns
 * through mPayHandler, which opens CoachPayResultActivity with the shared orderNo, so orderNo must
 * be set before getPayInfo runs.
 */
package com.callelia.fitness.ui.find.coach.order.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.coach.order.MyCoachOrderListActivity;
import com.callelia.fitness.ui.find.coach.order.OrderEvaluateActivity;
import com.callelia.fitness.ui.find.coach.order.OrderReportActivity;
import com.callelia.fitness.ui.find.coach.order.vo.CoachOrderVO;
import com.callelia.fitness.ui.find.coach.subscribe.CoachPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.RoundedImageView;
import com.callelia.fitness.view.dialog.PayTipsDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.ArrayList;

public class CoachOrderAdapter extends BaseAdapter {
	private MyCoachOrderListActivity activity;
	private ArrayList<CoachOrderVO> coachList = new ArrayList<CoachOrderVO>();
	private LayoutInflater inflater;
	private ImageLoader mImageLoader;
	private ProgressDialog pd;
	/**
	 * Message code that aliPay uses to post the raw Alipay result string to mPayHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * Message code that mPayHandler only shows as a toast; nothing in this adapter sends it.
	 */
	private static final int SDK_CHECK_FLAG = 2;
	/**
	 * One field shared by all rows: the dialog click sets it, then getPayInfo and mPayHandler read
	 * it, so the most recently chosen order wins.
	 */
	private String orderNo;
	private IFindService findService;
	private ApplicationEx applicationEx;
	private PayTipsDialog mTipsDialog;
	private IWXAPI msgApi;

	/**
	 * Created on the thread that builds the adapter, so the payment result posted from the
	 * background pay thread is handled there, where the activity can be started.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mPayHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG:  {
				// A resultStatus of "9000" maps to payResult "success" and "8000" maps to "wait".
				// Any other value, including null (TextUtils.equals tolerates null), maps to
				// "fail".
				AliResult resultObj = new AliResult((String) msg.obj);
				String resultStatus = resultObj.resultStatus;
				if (TextUtils.equals(resultStatus, "9000")) {
					Bundle bundle = new Bundle();
					bundle.putString("orderno", orderNo);
					bundle.putString("payResult", "success");
					Utils.jumpUI(activity, CoachPayResultActivity.class, false,
							true, bundle);
				} else if(TextUtils.equals(resultStatus, "8000")){
					Bundle bundle = new Bundle();
					bundle.putString("orderno", orderNo);
					bundle.putString("payResult", "wait");
					Utils.jumpUI(activity, CoachPayResultActivity.class, false,
							true, bundle);
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("orderno", orderNo);
					bundle.putString("payResult", "fail");
					Utils.jumpUI(activity, CoachPayResultActivity.class, false,
							true, bundle);
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
						.show();
				break;
			}
			default:
				break;
			}
		};
	};

	/**
	 * RGB_565 uses 2 bytes per pixel instead of 4. ic_empty is shown both while loading and when
	 * the order has no picture URI.
	 */
	protected DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
			.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true)
			.showImageOnLoading(R.drawable.ic_empty)
			.showImageForEmptyUri(R.drawable.ic_empty)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

	/**
	 * Keeps the caller's list reference, so entries the activity changes in that list appear after
	 * notifyDataSetChanged. The WeChat API is registered once here so that weixinPay can send
	 * requests later.
	 */
	public CoachOrderAdapter(MyCoachOrderListActivity activity,
			ArrayList<CoachOrderVO> coachList, ImageLoader mImageLoader,
			ApplicationEx applicationEx) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.mImageLoader = mImageLoader;
		this.coachList = coachList;
		this.applicationEx = applicationEx;
		findService = applicationEx.getServiceHelper().getFindService();
		msgApi = WXAPIFactory.createWXAPI(activity, null);    
		msgApi.registerApp("YOUR_WX_APP_ID"); 
	}

	@Override
	public int getCount() {
		return coachList.size();
	}

	@Override
	public Object getItem(int position) {
		return coachList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Reuses a recycled row and its holder when one is given, and inflates a new row only
		// otherwise.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.adapter_coach_order_list_item, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The holder's views are looked up again on every call, so a recycled row always points at
		// its own child views.
		holder.iconImg = (RoundedImageView) convertView
				.findViewById(R.id.order_item_user_icon);
		holder.nameTv = (TextView) convertView
				.findViewById(R.id.order_coach_name_tv);
		holder.timeTv = (TextView) convertView
				.findViewById(R.id.order_time_tv);
		holder.priceTv = (TextView) convertView
				.findViewById(R.id.order_price_tv);
		holder.orderNoTx = (TextView) convertView
				.findViewById(R.id.order_no_tv);
		holder.mStatusTv = (TextView) convertView
				.findViewById(R.id.order_status_tv);
		holder.mEvaluateBtn = (TextView) convertView
				.findViewById(R.id.order_evaluate_btn);
		holder.mToPayBtn = (TextView) convertView
				.findViewById(R.id.order_topay_btn);
		holder.mMsgLayout = (LinearLayout) convertView
				.findViewById(R.id.bottom_layout);
		holder.msgTx = (TextView) convertView
				.findViewById(R.id.msg_text);
		holder.mReportLayout = (RelativeLayout) convertView.findViewById(R.id.report_layout);
		holder.mReportTv = (TextView) convertView.findViewById(R.id.report_tv);
		holder.mReportNewIv = (ImageView) convertView.findViewById(R.id.report_new_iv);

		final CoachOrderVO coachOrderVO = coachList.get(position);
		// Prefixing "" makes each value a String, so setText(CharSequence) is used rather than the
		// int overload, which would treat a number as a resource id.
		holder.nameTv.setText(""+coachOrderVO.getCoachName());
		holder.timeTv.setText(""+coachOrderVO.getCourseTime());
		holder.priceTv.setText(coachOrderVO.getPrice()+"元");
		holder.orderNoTx.setText(""+coachOrderVO.getOrderNum());
		mImageLoader.displayImage(coachOrderVO.getCoachPic(),
				holder.iconImg, defaultOptions);
		// Status-driven parts are set last because they depend on fields other than the plain text
		// shown above.
		updateOrderStatusView(coachOrderVO,holder.mEvaluateBtn,holder.mToPayBtn,holder.mStatusTv,holder.mMsgLayout,
				holder.msgTx,holder.mReportLayout,holder.mReportTv,holder.mReportNewIv);

		convertView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});

		return convertView;
	}

	private static class ViewHolder {
		private RoundedImageView iconImg;
		private TextView nameTv;
		private TextView timeTv;
		private TextView priceTv;
		private TextView orderNoTx;
		private TextView mStatusTv;
		private TextView mEvaluateBtn;
		private TextView mToPayBtn;
		private LinearLayout mMsgLayout;
		private TextView msgTx;
		private RelativeLayout mReportLayout;
		private TextView mReportTv;
		private ImageView mReportNewIv;
	}
	
	/**
	 * Because rows are recycled, every button, message, colour and report part is reset first.
	 * Without this, a row reused from a paid or reviewed order would keep that order's buttons and
	 * text.
	 */
	private void updateOrderStatusView(final CoachOrderVO coachOrderVO,TextView mEvaluateBtn,TextView mToPayBtn,
			TextView mStatusTv,LinearLayout mMsgLayout,TextView mMsgTv,RelativeLayout mReportLayout,TextView mReportTv,final ImageView mReportNewIv){
		TouchedAnimationUtil.addTouchDrak(mEvaluateBtn, true);
		TouchedAnimationUtil.addTouchDrak(mToPayBtn, true);
		mEvaluateBtn.setVisibility(View.GONE);
		mToPayBtn.setVisibility(View.GONE);
		mMsgLayout.setVisibility(View.GONE);
		mStatusTv.setText(null);
		mStatusTv.setTextColor(Color.parseColor("#666666"));
		mMsgTv.setText(null);
		mReportLayout.setVisibility(View.GONE);
		mReportTv.setText(null);
		
		// An isRead of "1" shows the new-feedback text with its badge, and "0" shows the plain
		// text without it. Any other value leaves the text empty and the badge as it was.
		if(!StringUtils.isEmpty(coachOrderVO.getReportId())){
			mReportLayout.setVisibility(View.VISIBLE);
			if(coachOrderVO.getIsRead().equals("1")) {
				mReportTv.setText("您收到教练点评啦，快去看看");
				mReportNewIv.setVisibility(View.VISIBLE);
			} else if(coachOrderVO.getIsRead().equals("0")) {
				mReportTv.setText("查看教练反馈");
				mReportNewIv.setVisibility(View.GONE);
			}
			mReportLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// The report screen receives both the report id and the read flag as they
					// stood when the row was drawn.
					bundle.putString("coachReportId", coachOrderVO.getReportId());
					bundle.putString("isRead", coachOrderVO.getIsRead());
					Utils.jumpUI(activity, OrderReportActivity.class, false, false, bundle);
					
				}
			});
		} else {
			mReportLayout.setVisibility(View.GONE);
		}
		
		// Order statuses are compared as literal codes. A code outside "A" to "F" keeps the reset
		// state: empty grey status text and no buttons.
		if(coachOrderVO.getOrderStatus().equals("A")){
			// Only "A" orders show the pay button and the 60-minute notice.
			mToPayBtn.setVisibility(View.VISIBLE);
			mMsgLayout.setVisibility(View.VISIBLE);
			mStatusTv.setText("待付款");
			mStatusTv.setTextColor(Color.parseColor("#FF5B7E"));
			mMsgTv.setText("60分后未完成支付，就要重新预约啦");
			mToPayBtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mTipsDialog = AlertDialogUtil.getPayTipsDialog(activity, "请选择支付方式", coachOrderVO.getPrice()+"元", new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// A single listener serves the dialog's three buttons and routes each
							// press by view id.
							switch (v.getId()) {
							case R.id.ali_pay_btn:
								// orderNo must be assigned before getPayInfo, because the service
								// request and the later result screens both read the field.
								orderNo = coachOrderVO.getOrderNum();
								getPayInfo("Z");
								mTipsDialog.dismiss();
								break;
							case R.id.weixin_pay_btn:
								UMWXHandler wxHandler = new UMWXHandler(
										activity, "YOUR_WX_APP_ID");
								// When WeChat is missing, a toast is shown and the dialog stays
								// open so the user can pick Alipay instead.
								if (!wxHandler.isClientInstalled()) {
									activity.toast("您暂未安装微信！");
									break;
								} else {
									orderNo = coachOrderVO.getOrderNum();
									getPayInfo("W");
									mTipsDialog.dismiss();
								}
								
								break;
							case R.id.dismiss_btn:
								mTipsDialog.dismiss();
								break;
							}
						}
					});
					mTipsDialog.show();
				}
			});
		}else if(coachOrderVO.getOrderStatus().equals("B")){
			mStatusTv.setText("待授课");
			mStatusTv.setTextColor(Color.parseColor("#FF5B7E"));
		}else if(coachOrderVO.getOrderStatus().equals("C")){
			mStatusTv.setText("交易关闭");
			mStatusTv.setTextColor(Color.parseColor("#666666"));
		}else if(coachOrderVO.getOrderStatus().equals("D")){
			mStatusTv.setText("已完成");
			// A completed order shows the evaluate button only when isCanEvaluate is true, and the
			// evaluate screen receives the whole serialized order.
			if(coachOrderVO.isCanEvaluate()){
				mEvaluateBtn.setVisibility(View.VISIBLE);
				mEvaluateBtn.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putSerializable("coachOrderVO", coachOrderVO);
						Utils.jumpUI(activity, OrderEvaluateActivity.class, false, false, bundle);
					}
				});
			} else {
				mEvaluateBtn.setVisibility(View.GONE);
			}
			mStatusTv.setTextColor(Color.parseColor("#666666"));
		}else if(coachOrderVO.getOrderStatus().equals("E")){
			mStatusTv.setText("交易关闭");
			mStatusTv.setTextColor(Color.parseColor("#666666"));
		}else if(coachOrderVO.getOrderStatus().equals("F")){
			mStatusTv.setText("处理中");
			mStatusTv.setTextColor(Color.parseColor("#FF5B7E"));
		}
	}
	
	
	/**
	 * payType "Z" selects Alipay and "W" selects WeChat. The service calls back on this Handler
	 * with msg.what 0 and either a payment string or a WXAppVO.
	 */
	private void getPayInfo(final String payType){
		findService.getPayInfo(activity, new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

					
					// The progress dialog is dismissed before any branch runs, so it closes on
					// success and on error alike.
					if(pd != null){
						pd.dismiss();
					}

					if(msg.what == 0){
						// 支付宝支付
						if(payType.equals("Z")){
							String data = (String)msg.obj;
							String subject = "瘦身教练";
							aliPay(subject, applicationEx.getCurrentUser().getServerId(), data);
						// 微信支付
						}else if(payType.equals("W")){
							WXAppVO wxAppVO = (WXAppVO)msg.obj;
							if(wxAppVO != null){
								// The order number is copied into a static field on ApplicationEx,
								// where it outlives this adapter once the WeChat app takes over.
								ApplicationEx.coach_order_no = orderNo;
								weixinPay(wxAppVO);
							}
						}
					}else if(msg.what == 13) {
						activity.getCoachOrderList(1);
                        Toast.makeText(activity, ""+msg.obj, Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(activity, ""+msg.obj, Toast.LENGTH_LONG).show();
					}
					LogUtil.i("tag", "msg==="+msg);
	
			}
		}, orderNo, payType);
		// The progress dialog is created after the request has been issued, and the callback
		// dismisses it only when it is non-null.
		pd = Utils.customProgressDialog(activity, "正在前往支付...");
	}
	
	private void aliPay(final String subject,
			String userid, final String payInfo) {

		// An empty payment string stops here with a toast, and no thread or PayTask is created.
		if (StringUtils.isEmpty(payInfo)) {
			Toast.makeText(
					activity, "交易信息为空,无法交易",
					Toast.LENGTH_SHORT).show();
		} else {
			// PayTask.pay returns its result synchronously, so it runs on a new thread and hands
			// the string back through mPayHandler as an SDK_PAY_FLAG message.
			Runnable payRunnable = new Runnable() {
				@Override
				public void run() {
					// 构造PayTask 对象
					PayTask alipay = new PayTask(
							activity);
					// 调用支付接口
					String result = alipay.pay(payInfo, true);

					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					mPayHandler.sendMessage(msg);
				}
			};

			Thread payThread = new Thread(payRunnable);
			payThread.start();
		}

	}
	
	/** 微信支付操作*/
	private void weixinPay(WXAppVO wxAppVO){

		// Copies the server-signed fields one for one into the WeChat PayReq. The result is not
		// returned to this method.
		PayReq pay = new PayReq();
		pay.appId = wxAppVO.getAppid();
		pay.prepayId=wxAppVO.getPrepayid();
		pay.sign=wxAppVO.getSgin();
		pay.nonceStr=wxAppVO.getNoncestr();
		pay.partnerId=wxAppVO.getPartnerid();
		pay.packageValue=wxAppVO.getPackagewx();
		pay.timeStamp=wxAppVO.getTimestamp();
	
		// Registers again with the same id before sending, matching the registration done in the
		// constructor.
		msgApi.registerApp("YOUR_WX_APP_ID");
		msgApi.sendReq(pay);
	
	}

}
