/*
 * Binds one shop order (QMallOrderShopVO) into a list row and runs the row's actions. initData
 * fills the order number, coloured status, product area and total line, then updateButtonStatus
 * shows or hides each action button from the order's flags and status. Paying calls
 * orderShopRePayment; getPaymentInfoHandler keeps the returned BuyServicePackageBackVO and hands
 * off to WeChat or Alipay. The Alipay result comes back through mPayHandler, which opens
 * QMallPayResultActivity. Cancelling, confirming receipt and a failed repayment all post
 * "RXBUS_REFRESH_ORDER_FRAGMENT" on RxBus so the order list can reload.
 */
package com.callelia.fitness.business.qmall.ui.my.order.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.business.qmall.ui.my.order.MallOrderCommentActivity;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderLogisticsInfoListActivity;
import com.callelia.fitness.business.qmall.ui.my.order.OrderCommentShowActivity;
import com.callelia.fitness.business.qmall.ui.my.order.OrderDetailActivity;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderShopVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QmallOrderItemVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.QMallShareActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Every method and click handler reads the inherited item field when it runs, so actions always
 * use the order the holder currently shows, even after the row is rebound.
 */
public class MyOrderViewHolder extends BaseRecyclerViewHolder<QMallOrderShopVO> {

    @BindView(R.id.order_no_text)
    TextView orderNoText;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;
    @BindView(R.id.view_img)
    ImageView viewImg;

    @BindView(R.id.goods_num_text)
    TextView goodsNumText;
    @BindView(R.id.express_text)
    TextView expressText;
    @BindView(R.id.goods_name_text)
    TextView goodsNameText;
    @BindView(R.id.create_time_text)
    TextView createTimeText;
    @BindView(R.id.goods_price_text)
    TextView goodsPriceText;
    @BindView(R.id.pay_info_text)
    TextView payInfoText;
    @BindView(R.id.payment_text)
    TextView paymentText;

    @BindView(R.id.confirm_order_text)
    TextView confirmOrderText;
    @BindView(R.id.single_image_layout)
    RelativeLayout singleImageLayout;
    @BindView(R.id.image_container)
    LinearLayout imageContainer;
    @BindView(R.id.multi_image_layout)
    HorizontalScrollView multiImageLayout;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.group_text)
    TextView groupText;
    @BindView(R.id.group_sign_text)
    TextView groupSignText;
    @BindView(R.id.share_text)
    TextView shareText;
    @BindView(R.id.comment_text)
    TextView commentText;


    /**
     * Filled by the inject call in the constructor and used only by confirmOrder; payment and
     * cancel reach QMallService through ApplicationEx's service helper instead.
     */
    @Inject
    QMallService qmallService;
    /**
     * Kept in a field so the dialog's own button listener can close it; set back to null after
     * either button.
     */
    private CommonTipsDialog mCommonTipsDialog;


    /**
     * Host screen, used to check that payment can still proceed, to own the confirm dialog and to
     * launch the result and comment screens.
     */
    private Activity activity;
    protected LogoLoadingView logoLoadingView;
    /**
     * Last parsed repayment response; mPayHandler reuses it for the result screen, or creates a
     * new one when nothing has been parsed.
     */
    private BuyServicePackageBackVO buyServicePackageBackVO;
    /**
     * Holds the confirm-receipt subscription.
     */
    private RxManager mRxManager = new RxManager();

    /**
     * The activity must be a BaseActivity or the cast throws ClassCastException; injection sets
     * qmallService before any click can use it.
     */
    public MyOrderViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        ((BaseActivity) activity).getActivityComponent().inject(this);
    }

    @Override
    public void initData() {

        orderNoText.setText(String.format("订单号：%s", item.getOrderNo()));
        orderStatusText.setText(item.getStatusInfo());
        // getStatusColor must be a colour string like "#666666", since Color.parseColor throws on
        // anything else.
        orderStatusText.setTextColor(Color.parseColor(item.getStatusColor()));

        List<QmallOrderItemVO> items = item.getItems();
        // More than one item uses the scrolling thumbnail strip; one item or an empty or null list
        // uses the single product block.
        if (items != null && item.getItems().size() > 1) {
            singleImageLayout.setVisibility(View.GONE);
            multiImageLayout.setVisibility(View.VISIBLE);
            // Rows are recycled, so thumbnails from the previous order are removed before new ones
            // are added.
            imageContainer.removeAllViews();
            // Each thumbnail is 60dp square with 6dp side and 12dp top and bottom margins; the one
            // params object is shared by every added view.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 60), DisplayUtils.dip2px(getContext(), 60));
            params.setMargins(DisplayUtils.dip2px(getContext(), 6), DisplayUtils.dip2px(getContext(), 12), DisplayUtils.dip2px(getContext(), 6), DisplayUtils.dip2px(getContext(), 12));
            for (final QmallOrderItemVO vo : items) {
                ImageView view = new ImageView(getContext());
                StImageUtils.loadDefault(getContext(), vo.getItemPic(), view);
                // Each thumbnail opens the same order detail page, not a page for that item.
                view.setOnClickListener(v -> OrderDetailActivity.launchActivity(getContext(), item.getOrderNo(), OrderDetailActivity.ORDER_TYPE_SHOP));
                imageContainer.addView(view, params);
            }
        } else {
            singleImageLayout.setVisibility(View.VISIBLE);
            multiImageLayout.setVisibility(View.GONE);
            if (!Utils.isListEmpty(items)) {
                QmallOrderItemVO vo = items.get(0);
                if (vo != null) {
                    StImageUtils.loadDefault(getContext(), vo.getItemPic(), viewImg);
                    goodsNameText.setText(vo.getItemName());
                    goodsPriceText.setText(String.format("￥%s", vo.getItemPrice()));
                    goodsNumText.setText(String.format(Locale.CHINA, "x%d", vo.getItemNum()));
                    StringBuilder builder = new StringBuilder();
                    for (String attr : vo.getAttributes()) {
                        builder.append(attr + "、");
                    }
                    // The attribute text goes into createTimeText; with no attributes the builder
                    // is empty and the text is blanked.
                    createTimeText.setText(StringUtils.isEmpty(builder.toString()) ? "" : builder.toString().substring(0, builder.toString().length() - 1));
                    viewImg.setOnClickListener(v -> OrderDetailActivity.launchActivity(getContext(), item.getOrderNo(), OrderDetailActivity.ORDER_TYPE_SHOP));
                }
            } else {
                // Clears every field so a recycled row shows no product from an earlier order.
                viewImg.setImageDrawable(null);
                goodsNameText.setText("");
                goodsPriceText.setText("");
                goodsNumText.setText("");
                createTimeText.setText("");
            }
        }

        // The integer part of the amount is wrapped in <big> for Html.fromHtml, e.g. 128.5 becomes
        // "<big>128</big>.5"; a value without a dot, or that splits into anything but two parts,
        // is left as plain text.
        String  amonut = item.getAmonutPrice() + "";
        if(amonut.contains(".")){
            String arr[] = amonut.split("\\.");
            if(arr.length == 2){
                amonut = "<big>" + arr[0] + "</big>" + "."+arr[1];
            }
        }
        // %d needs getCount to be an integer type, and fromHtml is what turns the <big> tag into
        // larger text.
        payInfoText.setText(Html.fromHtml(String.format(Locale.CHINA, "共%d件商品 合计：￥%s（已优惠%s元）", item.getCount(), amonut, item.getRebate())));

        // The logistics button appears only when at least one express entry exists.
        if (item.getExpressList() != null && item.getExpressList().size() > 0) {
            expressText.setVisibility(View.VISIBLE);
        } else {
            expressText.setVisibility(View.GONE);
        }

        updateButtonStatus();
    }

    /**
     * 更新按钮的显示状态
     * 状态A显示付款
     * 状态H显示确认收货
     */
    private void updateButtonStatus() {

        // Three cases: an order that can be rated shows the red 去评论 button, otherwise a non-empty
        // evaluation id shows the grey 查看评论 button, otherwise the button is hidden.
        if (item.isCanEvaluate()) {
            commentText.setText("去评论");
            commentText.setBackgroundResource(R.drawable.button_red_stroke);
            commentText.setTextColor(Color.parseColor("#ff508a"));
            commentText.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(item.getCampEvaluateId())) {
            commentText.setText("查看评论");
            commentText.setTextColor(Color.parseColor("#666666"));
            commentText.setBackgroundResource( R.drawable.button_white_selector);
            commentText.setVisibility(View.VISIBLE);
        }else{
            commentText.setVisibility(View.GONE);
        }


        if (item.isShare()) {
            shareText.setVisibility(View.VISIBLE);
        } else {
            shareText.setVisibility(View.GONE);
        }

        if (item.getExpressList() != null && item.getExpressList().size() > 0) {
            expressText.setVisibility(View.VISIBLE);
        } else {
            expressText.setVisibility(View.GONE);
        }

        // Set on every bind; the lambda reads item at click time, so it opens the currently bound
        // order.
        itemView.setOnClickListener(v -> OrderDetailActivity.launchActivity(getContext(), item.getOrderNo(), OrderDetailActivity.ORDER_TYPE_SHOP));

        // Reset to GONE first because a recycled row may still show the pay buttons of a previous
        // order.
        payLayout.setVisibility(View.GONE);
        if (item.getStatus().equals("A")) {
            payLayout.setVisibility(View.VISIBLE);
        }

        if (item.getStatus().equals("H")) {
            confirmOrderText.setVisibility(View.VISIBLE);
        } else {
            confirmOrderText.setVisibility(View.GONE);
        }
        /*
         * 参团信息显示
         */
        if (item.getIsGroup() == 0) {
            this.groupSignText.setVisibility(View.VISIBLE);
            if (item.getGroupOrderStatus() == 2) {
                this.groupText.setVisibility(View.VISIBLE);
            } else {
                this.groupText.setVisibility(View.GONE);
            }
        } else {
            this.groupSignText.setVisibility(View.GONE);
            this.groupText.setVisibility(View.GONE);
        }
    }

    /**
     * 点击<付款>
     */
    private void payment() {
        // Without an order number nothing happens and no loading view appears.
        if (StringUtils.isEmpty(item.getOrderNo())) {
            return;
        }

        // The loading view goes up before the request; both handler callbacks dismiss it.
        showProgressDialog();
        ApplicationEx.getInstance().getServiceHelper().getQMallService().orderShopRePayment(item.getOrderNo(), getPaymentInfoHandler);

    }

    /**
     * On success, WeChat is used when the response has a valid WXAppVO, otherwise Alipay when
     * payInfo is non-empty, otherwise a toast reports that no payment info could be obtained.
     */
    private ValidationHttpResponseHandler getPaymentInfoHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            dismissProgressDialog();
            // Stops before parsing or starting a payment SDK once the screen is closing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            buyServicePackageBackVO = JSONObject.parseObject(result.getData(),
                    BuyServicePackageBackVO.class);

            WXAppVO wxAppVO = buyServicePackageBackVO.getWxAppVO();
            buyServicePackageBackVO.setWxAppVO(wxAppVO);

            if (buyServicePackageBackVO.isValidWXAppVO()) {
                if (PayUtils.isWeixinInstalled(activity)) {
                    // The order number goes into the static ApplicationEx.coach_order_no before
                    // weixinPay; if WeChat is not installed this branch does nothing, and this
                    // class never receives the WeChat result.
                    ApplicationEx.coach_order_no = item.getOrderNo();
                    PayUtils.weixinPay(buyServicePackageBackVO.getWxAppVO());
                }
            } else {
                if (!StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {
                    aliPay(buyServicePackageBackVO.getPayInfo());
                } else {
                    if (!buyServicePackageBackVO.isValidWXAppVO() && StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {
                        ToastUtil.show("订单超时，无法获取支付信息！");
                    }
                }
            }
        }

        @Override
        public void onFailure(int error, String message, String content) {
            // An empty error body only dismisses the loading view; otherwise the list is told to
            // refresh and the server message parsed from the body is shown.
            super.onFailure(error, message, content);
            dismissProgressDialog();
            if (StringUtils.isEmpty(content)) {
                return;
            }
            RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER_FRAGMENT");
            Result r = Result.parse(content);
            ToastUtil.show(r.getMsg());
        }
    };


    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that builds
     * the holder; what 1 carries the Alipay result string and what 2 a check result that is only
     * shown as a toast.
     */
    private Handler mPayHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    AliResult aliResult = new AliResult((String) msg.obj);
                    String resultStatus = aliResult.resultStatus;
                    String orderNo = aliResult.orderNo;
                    LogUtils.d("===========", orderNo + "");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // Falls back to the bound order number when the Alipay result carries
                        // none.
                        if (StringUtils.isEmpty(orderNo)) {
                            orderNo = item.getOrderNo();
                        }
                        if (buyServicePackageBackVO == null) {
                            buyServicePackageBackVO = new BuyServicePackageBackVO();
                        }
                        buyServicePackageBackVO.setOrderNum(orderNo);
                        buyServicePackageBackVO.setPayResult("success");
                        // Only the success path sets the type from the static
                        // ApplicationEx.campType and sets showPage.
                        buyServicePackageBackVO.setType(ApplicationEx.campType);
                        buyServicePackageBackVO.setShowPage(true);
                        QMallPayResultActivity.launchActivity(activity, buyServicePackageBackVO);

                    } else {
                        if (buyServicePackageBackVO == null) {
                            buyServicePackageBackVO = new BuyServicePackageBackVO();
                        }
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准
                        if (TextUtils.equals(resultStatus, "8000")) {
                            buyServicePackageBackVO.setPayResult("wait");
                        } else {
                            buyServicePackageBackVO.setPayResult("fail");
                        }
                        // Waiting and failed results always use the bound order number, not the
                        // one in the Alipay result.
                        buyServicePackageBackVO.setOrderNum(item.getOrderNo());
                        QMallPayResultActivity.launchActivity(activity, buyServicePackageBackVO);
                    }
                    break;
                }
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
     * 支付宝支付
     *
     * @param payInfo
     */
    private void aliPay(String payInfo) {
        // PayUtils.aliPay is given mPayHandler, which is where the outcome is handled.
        PayUtils.aliPay(activity, payInfo, mPayHandler);
    }

    /**
     * One LogoLoadingView is created lazily per holder and reused; any exception is printed and
     * swallowed, so the request is still sent if the view cannot show.
     */
    public void showProgressDialog() {
        try {
            if (logoLoadingView == null) {
                logoLoadingView = new LogoLoadingView(getContext());
            }

            if (!logoLoadingView.isShowing()) {
                logoLoadingView.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if the view was never created or is already hidden.
     */
    public void dismissProgressDialog() {
        try {
            if (logoLoadingView != null && logoLoadingView.isShowing()) {
                logoLoadingView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife wires these ids to this method; cancle_order_text has no field here and is bound
     * only through this list.
     */
    @OnClick({R.id.payment_text, R.id.confirm_order_text, R.id.express_text, R.id.share_text, R.id.group_text, R.id.comment_text, R.id.cancle_order_text})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.payment_text://付款
                payment();
                break;
            case R.id.confirm_order_text:
                confirmOrder(item.getOrderNo());
                break;
            case R.id.express_text:
                //物流
                MyOrderLogisticsInfoListActivity.launchActivity(view.getContext(), item.getExpressList(), item.getBuyDate());
                break;
            case R.id.share_text:
                QMallShareActivity.launchActivity(getContext());
                break;
            case R.id.group_text:
                if (item != null && !StringUtils.isEmpty(item.getGroupUrl())) {
                    WebViewActivity.launchActivity(view.getContext(), item.getGroupUrl());
                }
                break;
            case R.id.comment_text:
                if (!StringUtils.isEmpty(item.getCampEvaluateId())) {
                    OrderCommentShowActivity.launchActivity(activity, item.getOrderNo());
                } else if (item.isCanEvaluate()) {
                    MallOrderCommentActivity.launchActivity(activity, item);
                }

                break;
            case R.id.cancle_order_text:
                // Cancelling runs at once with no confirmation dialog; success posts the refresh
                // event, and failure shows the message and still posts it.
                ApplicationEx.getInstance().getServiceHelper().getQMallService().closeOrder(item.getOrderNo(), new ValidationHttpResponseHandler() {
                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        if (result.OK()) {//取消订单成功后刷新界面
                            RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER_FRAGMENT");
                        }
                    }

                    @Override
                    public void onFailure(int error, String message, String content) {
                        super.onFailure(error, message, content);
                        ToastUtil.show("" + message);
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER_FRAGMENT");
                    }
                });

                break;
        }
    }

    private void confirmOrder(String orderno) {
        // The listener tells the dialog's buttons apart by id: confirm_btn closes the dialog and
        // sends the request, and cancle_btn dismisses it without a request.
        mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(activity, null, "确认已收到商品吗？", "确认收货", "未收货", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.confirm_btn://确认收货
                        mCommonTipsDialog.close();
                        mCommonTipsDialog = null;

                        // orderno is captured when the dialog opens; the request carries the
                        // server id, is tracked in mRxManager, posts the refresh event on success
                        // and shows the error message on failure.
                        mRxManager.add(qmallService.confirmOrder(orderno, ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {
                            @Override
                            protected void responseOnNext(String data) {
                                RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER_FRAGMENT");
                            }

                            @Override
                            protected void responseOnError(int code, String msg) {
                                ToastUtil.show("" + msg);
                            }
                        }));
                        break;
                    case R.id.cancle_btn://取消
                        mCommonTipsDialog.dismiss();
                        mCommonTipsDialog = null;
                        break;
                }
            }
        });
        mCommonTipsDialog.show();
    }
}
