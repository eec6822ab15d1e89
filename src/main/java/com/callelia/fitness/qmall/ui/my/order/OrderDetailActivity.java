/*
 * Shows the details of one mall order and lets the user pay again for an unpaid shop order. Each
 * resume sends a request for the order, to the shop or camp endpoint chosen by orderType.
 * loadOrderInfoHandler passes the parsed result to bindBaseData, which fills the shared fields and
 * then hands off to the shop or camp binder. For shop orders in status A, a Handler-driven
 * countdown ticks once per second until the pay bar closes. Repayment first fetches payment info,
 * then starts WeChat or Alipay; Alipay results come back through mPayHandler and open
 * QMallPayResultActivity.
 */
package com.callelia.fitness.qmall.ui.my.order;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.widget.dialog.CustomServiceDialog;
import com.callelia.fitness.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.qmall.ui.my.order.vo.QMallOrderDetailVO;
import com.callelia.fitness.qmall.ui.my.order.vo.QmallOrderItemVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by ButterKnife, so they are only usable after init has run. The fields
 * orderNo, orderType, detailVO and the countdown fields are shared across the load, bind and pay
 * callbacks.
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Values for orderType, passed in through launchActivity. Only these two values make
     * loadOrderInfo send a request.
     */
    public final static int ORDER_TYPE_SHOP = 0;
    public final static int ORDER_TYPE_CAMP = 1;
    @BindView(R.id.title_page_name)
    TextView titlePageName;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.order_no_text)
    TextView orderNoText;
    @BindView(R.id.createtime_text)
    TextView createtimeText;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;
    @BindView(R.id.order_status_imageview)
    ImageView orderStatusImageView;
    @BindView(R.id.username_text)
    TextView usernameText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.qq_text)
    TextView qqText;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.delivery_money_text)
    TextView deliverMoneyText;
    @BindView(R.id.delivery_money_hint_text)
    TextView deliverMoneyHintText;
    @BindView(R.id.amount_price_sales_text)
    TextView amoutPriceSalesText;
    @BindView(R.id.amount_price_text)
    TextView amountPriceText;
    @BindView(R.id.order_item_layout)
    LinearLayout orderItemContainer;
    @BindView(R.id.bottom_go_pay_layout)
    RelativeLayout goPayLayout;
    @BindView(R.id.order_pay_type_text)
    TextView orderPayTypeText;
    @BindView(R.id.paytime_text)
    TextView payTimeText;
    @BindView(R.id.identity_text)
    TextView identityText;
    @BindView(R.id.close_time_text)
    TextView closeTimeText;
    @BindView(R.id.delivery_layout)
    RelativeLayout deliveryLayout;
    @BindView(R.id.delivery_text)
    TextView deliveryText;
    @BindView(R.id.receiving_text)
    TextView receivingText;
    @BindView(R.id.consultationInfo_layout)
    RelativeLayout consultationInfoLayout;
    @BindView(R.id.consultation_text)
    TextView consultationText;
    @BindView(R.id.timeInfo_text)
    TextView timeInfoText;
    @BindView(R.id.express_text)
    TextView expressText;

    /**
     * Read from the launch extras in init, and reused by every reload, by payment and as a
     * fallback in Alipay results.
     */
    private String orderNo;
    private int orderType;
    private TipsDialog tipsDialog;
    /**
     * Set only when bindBaseData receives a non-null order; the express-list click reads it, so it
     * stays null until the first load succeeds.
     */
    QMallOrderDetailVO detailVO;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        titlePageName.setText("订单详情");
        titleRightText.setText("联系客服");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderType = bundle.getInt("orderType");
            orderNo = bundle.getString("orderNo");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrderInfo(orderNo);
    }

    @OnClick({R.id.title_left, R.id.title_right_text, R.id.express_text, R.id.payment_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right_text:
                feedback();
                break;
            case R.id.express_text:
                // Same non-empty check that makes expressText visible in bindBaseData, so a tap
                // with no logistics entries does nothing.
                if (detailVO != null && detailVO.getExpressList() != null && detailVO.getExpressList().size() != 0) {
                    MyOrderLogisticsInfoListActivity.launchActivity(v.getContext(), detailVO.getExpressList());
                }
                break;
            case R.id.payment_text:
                payment();
                break;
        }
    }

    /**
     * The endpoint comes from the orderType field, not the argument; the progress dialog shown
     * here is dismissed by loadOrderInfoHandler on completion or failure.
     */
    public void loadOrderInfo(String orderno) {
        showProgressDialog();
        switch (orderType) {
            case ORDER_TYPE_SHOP:
                applicationEx.getServiceHelper().getQMallService().getOrderShopDetailInfo(orderno, loadOrderInfoHandler);
                break;
            case ORDER_TYPE_CAMP:
                applicationEx.getServiceHelper().getQMallService().getOrderCampDetailInfo(orderno, loadOrderInfoHandler);
                break;
        }
    }

    /**
     * A null order, or a response that arrives after the activity is destroyed, is ignored, so no
     * views are touched. detailVO is stored before any view is filled.
     */
    private void bindBaseData (QMallOrderDetailVO vo) {
        if (vo != null && !isDestroy) {
            detailVO = vo;

            orderNoText.setText("订单编号：" + vo.getOrderNo());
            createtimeText.setText("下单时间：" + vo.getBuyDate());
            if (StringUtils.isEmpty(vo.getUserName())) {
                usernameText.setVisibility(View.GONE);
            } else {
                usernameText.setText("姓名：" + vo.getUserName());
            }
            phoneText.setText("电话：" + vo.getUserTel());
            orderStatusImageView.setBackgroundResource(vo.getStatusIcon());
            if (StringUtils.isEmpty(vo.getUserQq())) {
                qqText.setVisibility(View.GONE);
            } else {
                qqText.setText("微信：" + vo.getUserQq());
            }
            // The address line is hidden only when district and address are both empty; otherwise
            // the two are joined with no separator.
            if (StringUtils.isEmpty(vo.getDistrict()) && StringUtils.isEmpty(vo.getAddress())) {
                addressText.setVisibility(View.GONE);
            } else {
                addressText.setText("地址：" + vo.getDistrict() + vo.getAddress());
            }

            amoutPriceSalesText.setText("实付款:(已优惠" + vo.getRebate() + "元)");
            // Enlarges the whole-number part of the paid amount with an HTML big tag. For example,
            // 128.5 becomes "<big>128</big>.5", and Html.fromHtml renders that after the currency
            // sign. A value with no dot is shown unchanged.
            String amonutprice ="" + vo.getPaid();
            if (amonutprice.contains(".")) {
                String[] array = amonutprice.split("\\.");
                if (array.length == 2) {
                    amonutprice = "<big>"+array[0]+"</big>."+array[1];
                }
            }
            amountPriceText.setText(Html.fromHtml("￥"+amonutprice));

            if (StringUtils.isEmpty(vo.getPayTime())) {
                payTimeText.setVisibility(View.GONE);
            } else {
                payTimeText.setVisibility(View.VISIBLE);
                payTimeText.setText("成交时间：" + vo.getPayTime());
            }

            if (vo.getExpressList() != null && vo.getExpressList().size() > 0) {
                expressText.setVisibility(View.VISIBLE);
            } else {
                expressText.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(vo.getPayType())) {
                orderPayTypeText.setVisibility(View.VISIBLE);
                orderPayTypeText.setText("支付方式："+ QMallContants.getPayInfo(vo.getPayType()));
            } else {
                orderPayTypeText.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(vo.getIdentity())) {
                identityText.setVisibility(View.VISIBLE);
                identityText.setText("身份证号：" + vo.getIdentity());
            } else {
                identityText.setVisibility(View.GONE);
            }

            // Shop and camp orders share the fields above; only the item rows, status text and
            // extra sections differ.
            switch (orderType) {
                case ORDER_TYPE_SHOP:
                    bindOrderShopData (vo);
                    break;
                case ORDER_TYPE_CAMP:
                    bindOrderCampData (vo);
                    break;
            }
        }
    }
    
    /**
     * A camp order is shown as one row built from the order-level fields. The quantity is fixed at
     * x1 and both delivery-fee views are hidden.
     */
    private void bindOrderCampData(QMallOrderDetailVO vo) {
        if (vo != null && !isDestroy) {
            deliverMoneyText.setVisibility(View.GONE);
            deliverMoneyHintText.setVisibility(View.GONE);

            orderStatusText.setText("订单状态："+vo.getStatusInfo());
            orderItemContainer.removeAllViews();
            View orderItemView = LayoutInflater.from(this).inflate(R.layout.qm_order_item_info, null, false);

            ImageView viewImg = (ImageView) orderItemView.findViewById(R.id.view_img);
            TextView goodsNameText = (TextView) orderItemView.findViewById(R.id.goods_name_text);
            TextView goodsNumText = (TextView)orderItemView.findViewById(R.id.goods_num_text);
            TextView goodsPriceText = (TextView) orderItemView.findViewById(R.id.goods_price_text);
            TextView goodsRemarkText = (TextView) orderItemView.findViewById(R.id.goods_remark_text);
            View lineView = orderItemView.findViewById(R.id.bottom_line_view);
            GlideUtil.loadCropSquare(this, vo.getItemPic(), viewImg);
            goodsNameText.setText(vo.getItemName());
            goodsNumText.setText("x1");
            goodsPriceText.setText("￥" + vo.getPrice());
            // With no service items the remark is cleared. Otherwise each item adds its name, "x"
            // and its count, followed by "、". For example, two items A x2 and B x1 give
            // "Ax2、Bx1、", and the trailing separator is cut to give "Ax2、Bx1".
            if (vo.getServiceItemDto() == null || vo.getServiceItemDto().size() == 0) {
                goodsRemarkText.setText(null);
            } else {
                StringBuffer attributeStr = new StringBuffer();
                for (int i = 0; i < vo.getServiceItemDto().size(); i++) {
                    attributeStr.append(vo.getServiceItemDto().get(i).getItemName()+"x"+vo.getServiceItemDto().get(i).getCount()+"、");
                }
                goodsRemarkText.setText(StringUtils.isEmpty(attributeStr.toString()) ? "" : attributeStr.toString().substring(0, attributeStr.toString().length() -1));
            }
            // There is only one row, so its bottom divider is always hidden.
            lineView.setVisibility(View.GONE);
            // Tapping the row opens the redirect URI in the web view only when one is present.
            orderItemView.setOnClickListener(view -> {
                if (!StringUtils.isEmpty(vo.getRedirectUri())) {
                    X5WebViewActivity.launchActivity(view.getContext(), vo.getRedirectUri());
                }
            });
            orderItemContainer.addView(orderItemView);
        }
    }

    private void bindOrderShopData (QMallOrderDetailVO vo) {
        if (vo != null && !isDestroy) {
            deliverMoneyText.setText("" + new StringBuilder().append("￥").append(vo.getDeliveryPrice()));

            orderStatusText.setText("订单状态：" + vo.getStatusInfo());

            // getStatus() is dereferenced directly, so a shop order must carry a non-null status.
            // Status A is the only state that shows the repay bar.
            if (vo.getStatus().equals("A")) {
                goPayLayout.setVisibility(View.VISIBLE);
            } else {
                goPayLayout.setVisibility(View.GONE);
            }

            // stop a countdown left over from an earlier load
            if (countDownHandler != null) {
                countDownHandler.removeCallbacksAndMessages(null);
            }

            // For example, a closing time of 90 gives a first run at once that shows "01:29", then
            // one run every 1000 ms. When the count is already 0, the next run sets the closed
            // status and hides both the pay bar and the timer. With a closing time of 0 or less,
            // no runnable is posted and the status text from the server is kept.
            if (vo.getStatus().equals("A")) {
                leftSeconds = vo.getClosingTime();
                closeTimeText.setVisibility(View.VISIBLE);
                if (leftSeconds > 0) {
                    countDownHandler = new Handler();
                    countDownRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (leftSeconds > 0) {
                                leftSeconds--;
                                if (orderStatusText != null) {
                                    closeTimeText.setText("剩余支付时间：" + formatSeconds(leftSeconds));
                                    countDownHandler.postDelayed(this, 1000);
                                }
                            } else {
                                orderStatusText.setText("订单状态：已关闭");
                                countDownHandler.removeCallbacks(this);
                                goPayLayout.setVisibility(View.GONE);
                                closeTimeText.setVisibility(View.GONE);
                            }
                        }
                    };
                    countDownHandler.post(countDownRunnable);
                } else {
                    orderStatusText.setText("订单状态：" + vo.getStatusInfo());
                }
            } else {
                closeTimeText.setVisibility(View.GONE);
                orderStatusText.setText("订单状态：" + vo.getStatusInfo());
            }

            // The delivery and consultation sections are made visible only for PAY_COOPERATION;
            // nothing here hides them for other types.
            if(vo.getCampType() == QMallContants.QMallPayContants.PAY_COOPERATION) {
                deliveryLayout.setVisibility(View.VISIBLE);
                consultationInfoLayout.setVisibility(View.VISIBLE);
                deliveryText.setText(""+vo.getDeliveryDate());
                receivingText.setText(""+vo.getReceivingTime());
                consultationText.setText(""+vo.getConsultationInfo());
                timeInfoText.setText(""+vo.getTimeInfo());
            }

            if(vo.getCampType() == QMallContants.QMallPayContants.PAY_COOPERATION) {
                deliveryLayout.setVisibility(View.VISIBLE);
                consultationInfoLayout.setVisibility(View.VISIBLE);
                deliveryText.setText(""+vo.getDeliveryDate());
                receivingText.setText(""+vo.getReceivingTime());
                consultationText.setText(""+vo.getConsultationInfo());
                timeInfoText.setText(""+vo.getTimeInfo());
            }

            // An empty item list leaves the container untouched, so rows bound by an earlier load
            // remain.
            if (!Utils.isListEmpty(vo.getItems())) {
                orderItemContainer.removeAllViews();
                for (int i = 0; i < vo.getItems().size(); i++) {
                    QmallOrderItemVO qmallOrderItemVO = vo.getItems().get(i);
                    // Rows are inflated with a null parent, so the root layout params of the row
                    // layout are not applied until addView.
                    View orderItemView = LayoutInflater.from(this).inflate(R.layout.qm_order_item_info, null, false);

                    ImageView viewImg = (ImageView) orderItemView.findViewById(R.id.view_img);
                    TextView goodsNameText = (TextView) orderItemView.findViewById(R.id.goods_name_text);
                    TextView goodsNumText = (TextView)orderItemView.findViewById(R.id.goods_num_text);
                    TextView goodsPriceText = (TextView) orderItemView.findViewById(R.id.goods_price_text);
                    TextView goodsRemarkText = (TextView) orderItemView.findViewById(R.id.goods_remark_text);
                    TextView view = (TextView) orderItemView.findViewById(R.id.express_text);
                    TextView statusText = (TextView) orderItemView.findViewById(R.id.item_status_text);
                    View lineView = orderItemView.findViewById(R.id.bottom_line_view);
                    GlideUtil.loadCropSquare(this, qmallOrderItemVO.getItemPic(), viewImg);
                    goodsNameText.setText(qmallOrderItemVO.getItemName());
                    goodsNumText.setText("x" + qmallOrderItemVO.getItemNum());
                    goodsPriceText.setText("￥" + qmallOrderItemVO.getItemPrice());

                    // getAttributes() is iterated directly, so it must be non-null. For example,
                    // ["Red","L"] builds "Red、L、", which is trimmed to "Red、L"; an empty list
                    // gives "".
                    StringBuffer attributeStr = new StringBuffer();
                    for (String s : qmallOrderItemVO.getAttributes()) {
                        attributeStr.append(s+"、");
                    }
                    goodsRemarkText.setText(StringUtils.isEmpty(attributeStr.toString()) ? "" : attributeStr.toString().substring(0, attributeStr.toString().length() -1));


                    // The per-item status label appears only for items whose status is exactly C.
                    if (!StringUtils.isEmpty(qmallOrderItemVO.getItemStatus()) && "C".equals(qmallOrderItemVO.getItemStatus())) {
                        statusText.setVisibility(View.VISIBLE);
                    } else {
                        statusText.setVisibility(View.GONE);
                    }

                    // Only the last row hides its divider, so the rows are separated without a
                    // trailing line.
                    if (i == vo.getItems().size() - 1) {
                        lineView.setVisibility(View.GONE);
                    }

                    // Each lambda captures its own row's item, so a tap opens that row's redirect
                    // URI, if one is set.
                    orderItemView.setOnClickListener(view1 -> {
                        if (!StringUtils.isEmpty(qmallOrderItemVO.getRedirectUri())) {
                            X5WebViewActivity.launchActivity(view1.getContext(), qmallOrderItemVO.getRedirectUri());
                        }
                    });
                    orderItemContainer.addView(orderItemView);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        if (countDownHandler != null)
            countDownHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The dialog cannot be cancelled; its confirm button closes it and finishes the activity. The
     * listener reads tipsDialog, which is assigned before show, so it is set by the time of any
     * click.
     */
    private void showErrorDialog(String errorMsg) {
        tipsDialog = AlertDialogUtil.getTipsDialog(OrderDetailActivity.this, "温馨提示", errorMsg, "知道了", null, false, (view) -> {
            switch (view.getId()) {
                case R.id.confirm_btn:
                    tipsDialog.close();
                    finish();
                    break;
            }
        });

        tipsDialog.show();
    }

    /**
     * A result that is not OK only dismisses the progress dialog, so the screen keeps whatever was
     * bound before.
     */
    private ValidationHttpResponseHandler loadOrderInfoHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            if (result.OK()) {
                QMallOrderDetailVO vo = QMallOrderDetailVO.parseObject(result.getData());
                bindBaseData(vo);
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            dismissProgressDialog();
        }
    };

    /**
     * Shared by bindOrderShopData, the countdown runnable and onDestroy; leftSeconds is changed
     * only on the main thread by the posted runnable.
     */
    Handler countDownHandler;
    Runnable countDownRunnable;
    int leftSeconds = 0;

    /**
     * Checks run in a fixed order: valid WeChat data first, then an Alipay pay string. When both
     * are absent, a timeout toast is shown and the order is reloaded so the status refreshes. If
     * result data cannot be parsed as JSON, the stack trace is printed and nothing else happens.
     */
    private ValidationHttpResponseHandler getPaymentInfoHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            try {
                JSONObject resultObject = new JSONObject(result.getData());

                BuyServicePackageBackVO buyServicePackageBackVO = BuyServicePackageBackVO.parseVO(resultObject);
                if (buyServicePackageBackVO.isValidWXAppVO()) {
                    // The order number is written to the static ApplicationEx.coach_order_no
                    // before WeChat pay starts.
                    ApplicationEx.coach_order_no = orderNo;
                    PayUtils.weixinPay(buyServicePackageBackVO.getWxAppJson());
                } else if (!StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {
                    aliPay(buyServicePackageBackVO.getPayInfo());
                } else if (!buyServicePackageBackVO.isValidWXAppVO() && StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {
                    ToastUtil.show("订单超时，无法获取支付信息！");
                    loadOrderInfo(orderNo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);

            dismissProgressDialog();

            if (!StringUtils.isEmpty(responseString)) {
                Result result = Result.parse(responseString);
                if (!isDestroy) {
                    showErrorDialog(result.getMsg());
                }
            }
        }
    };

    /**
     * Without an order number nothing is sent. Otherwise the progress dialog stays up until
     * getPaymentInfoHandler dismisses it.
     */
    private void payment() {
        if (!StringUtils.isEmpty(orderNo)) {

            showProgressDialog();

            applicationEx.getServiceHelper().getQMallService().orderShopRePayment(orderNo, getPaymentInfoHandler);
        }
    }

    /**
     * A message whose what equals this value is read as an Alipay result string by mPayHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is constructed, so its messages are handled on the main thread
     * and may start activities and show toasts.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    AliResult resultObj = new AliResult((String) msg.obj);

                    String resultStatus = resultObj.resultStatus;
                    String out_trade_no = resultObj.orderNo;
                    LogUtil.d("===========",""+out_trade_no);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {


                        // Falls back to this screen's order number when the Alipay result carries
                        // none.
                        if (StringUtils.isEmpty(out_trade_no))
                            out_trade_no = orderNo;

                        Bundle bundle = new Bundle();
                        bundle.putString("orderno", out_trade_no);
                        bundle.putString("payResult", "success");
                        // The isShowPage flag is passed on only when the global
                        // ApplicationEx.isShowPage is set.
                        if(ApplicationEx.isShowPage)
                            bundle.putString("isShowPage", "true");

                        Utils.jumpUI(OrderDetailActivity.this, QMallPayResultActivity.class, false, true, bundle);
                    } else if(TextUtils.equals(resultStatus, "8000"))
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderno", orderNo);
                        bundle.putString("payResult", "wait");
                        Utils.jumpUI(OrderDetailActivity.this, QMallPayResultActivity.class, false, false, bundle);
                    }else {
                        // 其余状态按支付失败处理

                        Bundle bundle = new Bundle();
                        bundle.putString("orderno", orderNo);
                        bundle.putString("payResult", "fail");
                        Utils.jumpUI(OrderDetailActivity.this, QMallPayResultActivity.class, false, false, bundle);
                    }
                    break;
                }
                // Message code 2 only shows a toast with the message object's text.
                case 2: {
                    ToastUtil.show("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * PayUtils.aliPay gets mPayHandler so the payment result returns to handleMessage above.
     */
    private void aliPay(String payInfo) {
        PayUtils.aliPay(this, payInfo, mPayHandler);
    }

    /**
     * Formats a count of seconds as mm:ss with zero padding. For example, 125 gives min 2 and sec
     * 5, so "02:05"; 45 gives "00:45"; 600 gives "10:00". Minutes are not wrapped into hours, so
     * 3725 gives "62:05".
     */
    private String formatSeconds(int seconds) {
        int min = seconds / 60;
        int sec = seconds % 60;

        return (min < 10 ? (min < 1 ? "00" : "0" + min) : min)
                + ":"
                + (sec < 10 ? "0" + sec : sec);
    }

    /**
     * Opened from the title's right-hand text; a new dialog is built on every tap.
     */
    private void feedback() {
        CustomServiceDialog customServiceDialog = new CustomServiceDialog(this);
        customServiceDialog.show();
    }

    /**
     * The extras keys "orderNo" and "orderType" must match the keys that init reads; orderType
     * should be ORDER_TYPE_SHOP or ORDER_TYPE_CAMP.
     */
    public static void launchActivity(Context ctx, String orderNo, int orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putInt("orderType", orderType);
        Utils.jumpUI(ctx, OrderDetailActivity.class, bundle);
    }
}
