/*
 * Binds one camp order (QMallOrderCampVO) into a list row and turns the row's buttons into order
 * actions. initData fills the text and image views, then calls updateButtonStatus, which shows or
 * hides each action from the item's flags, status and URLs. Paying starts in payment; its response
 * handler either starts WeChat pay or passes Alipay's pay info to aliPay, and Alipay's outcome
 * comes back to mPayHandler, which opens the pay result screen. The buyServicePackageBackVO field
 * carries the server's pay data from the response handler to mPayHandler. Cancelling, confirming
 * receipt and some pay failures post on the RxBus tag RXBUS_REFRESH_CAMP_ORDER_FRAGMENT so the
 * order list can reload.
 */
package com.callelia.fitness.business.qmall.ui.my.order.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.callelia.fitness.business.qmall.ui.my.order.CampOrderCommentActivity;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderLogisticsInfoListActivity;
import com.callelia.fitness.business.qmall.ui.my.order.OrderDetailActivity;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderCampVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.QMallShareActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.Locale;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class MyOrderCampViewHolder extends BaseRecyclerViewHolder<QMallOrderCampVO> {

    /**
     * Host activity, used for dialogs, the pay SDK calls and the result screen. It is checked for
     * finishing before a pay response is handled.
     */
    private Activity activity;
    /**
     * Holds the subscription created by confirmOrder's request.
     */
    private RxManager mRxManager = new RxManager();

    @BindView(R.id.order_no_text)
    TextView orderNoText;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;
    @BindView(R.id.view_img)
    ImageView viewImg;
    @BindView(R.id.goods_name_text)
    TextView goodsNameText;
    @BindView(R.id.goods_price_text)
    TextView goodsPriceText;
    @BindView(R.id.goods_num_text)
    TextView goodsNumText;
    @BindView(R.id.createtime_text)
    TextView createTimeText;
    @BindView(R.id.pay_info_text)
    TextView payInfoText;
    @BindView(R.id.share_text)
    TextView shareText;
    @BindView(R.id.express_text)
    TextView expressText;
    @BindView(R.id.comment_text)
    TextView commentText;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.payment_text)
    TextView paymentText;
    @BindView(R.id.confirm_order_text)
    TextView confirmOrderText;
    @BindView(R.id.menu_text)
    TextView menuText;
    /**
     * Set in the constructor through the activity's component. Only confirmOrder uses it; cancel
     * and repay go through ApplicationEx's service helper instead.
     */
    @Inject
    QMallService qmallService;
    /**
     * Created on the first showProgressDialog call and reused after that.
     */
    protected LogoLoadingView logoLoadingView;
    /**
     * Holds the receipt confirmation dialog only while it is open; both of its buttons set this
     * back to null.
     */
    private CommonTipsDialog mCommonTipsDialog;

    public MyOrderCampViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        ((BaseActivity)activity).getActivityComponent().inject(this);
    }


    @Override
    public void initData() {
        orderNoText.setText(String.format("订单号：%s", item.getOrderNo()));
        orderStatusText.setText(item.getStatusInfo());
        // Color.parseColor throws IllegalArgumentException unless getStatusColor returns a color
        // string such as #RRGGBB.
        orderStatusText.setTextColor(Color.parseColor(item.getStatusColor()));

        StImageUtils.loadDefault(getContext(), item.getItemPic(), viewImg);
        // The listener reads item when tapped, so it follows whichever item is bound at that
        // moment. Without a redirect URI the tap does nothing.
        viewImg.setOnClickListener(v -> {
            if(!StringUtils.isEmpty(item.getRedirectUri())) {
                WebViewActivity.launchActivity(v.getContext(),item.getRedirectUri());
            }
        });
        goodsNameText.setText(item.getItemName());
        goodsPriceText.setText(String.format("￥%s", item.getItemPrice()));
        createTimeText.setText(item.getRecruitCycle());

        // Splits the printed total at the dot so that only the integer part is enlarged: a total
        // printed as 128.5 becomes <big>128</big>.5. A value with no dot, or with more than one
        // dot, is shown unchanged.
        String amount = "" + item.getAmonutPrice();
        if (amount.contains(".")) {
            String[] temp = amount.split("\\.");
            if (temp.length == 2) {
                amount = "<big>" + temp[0] + "</big>." + temp[1];
            }
        }
        // Html.fromHtml is what turns the big tags into larger text. getItemNum must be an integer
        // type, because the format uses %d.
        payInfoText.setText(Html.fromHtml(String.format(Locale.CHINA, "共%d件商品 合计：￥%s（已优惠%s元）", item.getItemNum(), amount,item.getRebate())));

        updateButtonStatus();
    }

    /**
     * Each view is set to VISIBLE or GONE in both branches because the holder is reused for other
     * rows; a state left over from an earlier item would otherwise remain.
     */
    private void updateButtonStatus() {
        // The evaluate flag wins and gets the write-review label. Otherwise an existing evaluation
        // id gets the view-review label, and with neither the button is hidden.
        if (item.isCanEvaluate()) {
            commentText.setText("去评论");
            commentText.setVisibility(View.VISIBLE);
        } else {
            if (!StringUtils.isEmpty(item.getCampEvaluateId())) {
                commentText.setText("查看评论");
                commentText.setVisibility(View.VISIBLE);
            } else {
                commentText.setVisibility(View.GONE);
            }
        }
        if (item.isShare()) {
            shareText.setVisibility(View.VISIBLE);
        } else {
            shareText.setVisibility(View.GONE);
        }
        // A null express list and an empty one both hide the logistics button.
        if (item.getExpressList() != null && item.getExpressList().size() > 0) {
            expressText.setVisibility(View.VISIBLE);
        } else {
            expressText.setVisibility(View.GONE);
        }

        //进入详情
        this.itemView.setOnClickListener(view -> OrderDetailActivity.launchActivity(getContext(), item.getOrderNo(),OrderDetailActivity.ORDER_TYPE_CAMP));

        // payLayout is hidden first and shown only for status A. getStatus must not be null,
        // because equals is called on it here and on the next check.
        payLayout.setVisibility(View.GONE);
        if (item.getStatus().equals("A")) {
            payLayout.setVisibility(View.VISIBLE);
        }
        // The confirm-receipt button shows only for status H.
        if (item.getStatus().equals("H")) {
            confirmOrderText.setVisibility(View.VISIBLE);
        } else {
            confirmOrderText.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.getMenuUrl())) {
            menuText.setVisibility(View.VISIBLE);
        } else {
            menuText.setVisibility(View.GONE);
        }
    }

    /**
     * The last pay response from the server. mPayHandler reads and updates it once Alipay returns.
     */
    private BuyServicePackageBackVO buyServicePackageBackVO;


    /**
     * Handles the response to the repay request that payment sends.
     */
    private ValidationHttpResponseHandler getPaymentInfoHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // The loading view is dismissed before the finishing check, so it closes even when the
            // rest is skipped.
            dismissProgressDialog();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            buyServicePackageBackVO = JSONObject.parseObject(result.getData(), BuyServicePackageBackVO.class);
            WXAppVO wxAppVO = buyServicePackageBackVO.getWxAppVO();
            buyServicePackageBackVO.setWxAppVO(wxAppVO);
            // A valid WeChat payload takes priority. The WeChat SDK is called only if WeChat is
            // installed, and the order number is first stored in the static
            // ApplicationEx.coach_order_no.
            if (buyServicePackageBackVO.isValidWXAppVO()) {
                //弹出微信支付
                if (PayUtils.isWeixinInstalled(activity)) {
                    ApplicationEx.coach_order_no =item.getOrderNo();
                    PayUtils.weixinPay(buyServicePackageBackVO.getWxAppVO());
                }
            } else {
                // Otherwise a non-empty Alipay payInfo starts Alipay. With neither, a toast says
                // the order has timed out and no pay info could be fetched.
                if (!StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {
                    aliPay(buyServicePackageBackVO.getPayInfo());
                } else if (!buyServicePackageBackVO.isValidWXAppVO() && StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {
                    ToastUtil.show("订单超时，无法获取支付信息！");
                }
            }
        }

        @Override
        public void onFailure(int code, String message, String response) {
            super.onFailure(code, message, response);
            dismissProgressDialog();
            // An empty error body shows nothing and posts no refresh. Otherwise the list is told
            // to reload, and the server's message is parsed from the body and shown.
            if (StringUtils.isEmpty(response)) {
                return;
            }
            RxBus.getDefault().post(true, "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
            Result result = Result.parse(response);
            ToastUtil.show(result.getMsg());
        }
    };

    /**
     * Receives the messages that PayUtils.aliPay posts. Case 1 parses msg.obj as an Alipay result
     * string; case 2 shows msg.obj in a toast.
     */
    private Handler mPayHandler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // 支付完成
                    AliResult aliResult = new AliResult((String) msg.obj);
                    String resultStatus = aliResult.resultStatus;
                    String orderNo = aliResult.orderNo;
                    LogUtils.d("===========", orderNo + "");
                    // Status 9000 is treated as success and 8000 as wait. Every other status,
                    // including a cancel, reaches the result screen as fail.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // When Alipay's result has no order number, the bound item's order number
                        // is used.
                        if (StringUtils.isEmpty(orderNo))
                            orderNo = item.getOrderNo();
                        // The field is still null if no server response has been parsed yet, so a
                        // blank one is created to carry the result.
                        if (buyServicePackageBackVO == null)
                            buyServicePackageBackVO = new BuyServicePackageBackVO();
                        buyServicePackageBackVO.setOrderNum(orderNo);
                        buyServicePackageBackVO.setPayResult("success");
                        buyServicePackageBackVO.setType(item.getCampType());
                        buyServicePackageBackVO.setShowPage(true);
                        QMallPayResultActivity.launchActivity(activity, buyServicePackageBackVO);
                    } else {
                        // 判断resultStatus 为非同一状态
                        if (buyServicePackageBackVO == null)
                            buyServicePackageBackVO = new BuyServicePackageBackVO();
                        if (TextUtils.equals(resultStatus, "8000")) {
                            buyServicePackageBackVO.setPayResult("wait");
                        } else {
                            buyServicePackageBackVO.setPayResult("fail");
                        }
                        // Unlike the success path, this path always uses the bound item's order
                        // number and sets neither type nor showPage.
                        buyServicePackageBackVO.setOrderNum(item.getOrderNo());
                        QMallPayResultActivity.launchActivity(activity, buyServicePackageBackVO);
                        // "支付失败" 支付取消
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
        };
    };


    /**
     * Does nothing for an empty order number. Otherwise it shows the loading view, which
     * getPaymentInfoHandler dismisses on both completion and failure.
     */
    private void payment() {
        if (StringUtils.isEmpty(item.getOrderNo()))
            return;
        showProgressDialog();
        ApplicationEx.getInstance().getServiceHelper().getQMallService().orderShopRePayment(item.getOrderNo(), getPaymentInfoHandler);
    }

    private void aliPay(String payInfo) {
        PayUtils.aliPay(activity, payInfo, mPayHandler);
    }


    /**
     * Any exception from creating or showing the view is printed and swallowed, so a failed show
     * does not stop the pay request.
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

    public void dismissProgressDialog() {
        try {
            if (logoLoadingView != null) {
                if (logoLoadingView.isShowing()) {
                    logoLoadingView.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler for all seven action buttons, chosen by view id. Clicks arrive through the
     * debounced listeners that the view binding sets.
     */
    @OnClick({R.id.cancle_order_text, R.id.confirm_order_text, R.id.payment_text, R.id.share_text, R.id.express_text, R.id.comment_text, R.id.menu_text})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closing the order asks the list to refresh on success and on any failure; a failure
            // also shows the server's message.
            case R.id.cancle_order_text:
                //取消订单
                ApplicationEx.getInstance().getServiceHelper().getQMallService().closeOrder(item.getOrderNo(), new ValidationHttpResponseHandler() {
                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        if (result.OK()) {
                            RxBus.getDefault().post(true, "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, String response) {
                        super.onFailure(code, message, response);
                        ToastUtil.show("" + message);
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                    }
                });
                break;
            case R.id.confirm_order_text:
                //确认收货
                confirmOrder(item.getOrderNo());
                break;
            case R.id.payment_text:
                //立即付款
                payment();
                break;
            case R.id.share_text:
                //分享拿好礼
                QMallShareActivity.launchActivity(getContext());
                break;
            case R.id.express_text:
                //查看物流
                MyOrderLogisticsInfoListActivity.launchActivity(view.getContext(),item.getExpressList(),item.getBuyDate());
                break;
            case R.id.comment_text:
                //去评论
                if(!StringUtils.isEmpty(item.getCampEvaluateUrl())) {
                    WebViewActivity.launchActivity(getContext(), addUrlSuffix(item.getCampEvaluateUrl()));
                }else {
                    CampOrderCommentActivity.launchActivity(getContext(), item);
                }
                break;
            case R.id.menu_text:
                if (!StringUtils.isEmpty(item.getMenuUrl()))
                    WebViewActivity.launchActivity(getContext(), item.getMenuUrl());
                break;
        }
    }
    /**
     * Parameters are joined with '&', so loadUrl must already contain a query part. Values other
     * than the nickname are appended as they are. getCurrentUser() must return a user or this
     * throws.
     */
    private String addUrlSuffix(String loadUrl){
        UserModel userModel = ApplicationEx.getInstance().getCurrentUser();

        loadUrl += "&nickname=" + Uri.encode(userModel.getNickName());
        loadUrl += "&customerId="+userModel.getServerId();
        loadUrl += "&sex="+userModel.getGender();
        loadUrl += "&pic="+userModel.getAvatarUrl();

        LogUtils.d("添加后缀后的loadUrl===",""+loadUrl);
        return loadUrl;
    }

    /**
     * Builds and shows a two-button dialog. Only the confirm button sends a request, and the list
     * reloads only when the server answers without error.
     */
    private void confirmOrder(String orderno) {
        mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(activity, null,
                "确认已收到商品吗？", "确认收货", "未收货", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.confirm_btn:
                        // The dialog is closed and the field cleared before the request is sent.
                        // An error is only shown as a toast and leaves the list as it is.
                        mCommonTipsDialog.close();
                        mCommonTipsDialog = null;
                        mRxManager.add(qmallService.confirmOrder(orderno, ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {
                            @Override
                            protected void responseOnNext(String data) {
                                RxBus.getDefault().post(true, "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                            }

                            @Override
                            protected void responseOnError(int code, String msg) {
                                ToastUtil.show("" + msg);
                            }
                        }));
                        break;
                    case R.id.cancle_btn:
                        // The cancel button dismisses the dialog rather than closing it, and sends
                        // nothing.
                        mCommonTipsDialog.dismiss();
                        mCommonTipsDialog = null;
                        break;
                }
            }
        });
        mCommonTipsDialog.show();
    }
}
