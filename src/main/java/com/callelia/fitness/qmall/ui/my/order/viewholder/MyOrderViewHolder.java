/*
 * Binds one shop order row in a RecyclerView list: the order number, the status and its colour,
 * either one product's details or a horizontal strip of thumbnails, a price summary with the
 * integer part enlarged, and an express button when logistics records exist. Tapping the row or
 * any product image opens the order detail screen. The pay button is shown only for status "A" and
 * asks the service for fresh payment data. getPaymentInfoHandler then starts WeChat Pay or Alipay,
 * and Alipay results come back through mPayHandler, which opens the pay result screen. A loading
 * view is shown while the request runs and is dismissed in both the success and the failure
 * callback.
 */
package com.callelia.fitness.qmall.ui.my.order.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.qmall.ui.my.order.MyOrderLogisticsInfoListActivity;
import com.callelia.fitness.qmall.ui.my.order.OrderDetailActivity;
import com.callelia.fitness.qmall.ui.my.order.vo.QMallOrderShopVO;
import com.callelia.fitness.qmall.ui.my.order.vo.QmallOrderItemVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.callelia.fitness.view.dialog.TipsDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderViewHolder extends BaseRecyclerViewHolder<QMallOrderShopVO> {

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
    TextView createtimeText;

    @BindView(R.id.pay_info_text)
    TextView payInfoText;

    @BindView(R.id.payment_text)
    TextView paymentText;
    @BindView(R.id.product_single_image_layout)
    RelativeLayout singleImageLayout;
    @BindView(R.id.product_multi_image_layout)
    HorizontalScrollView multiImageLayout;
    @BindView(R.id.product_image_container)
    LinearLayout imageContainer;
    @BindView(R.id.express_text)
    TextView expressText;

    /**
     * 正在加载的动画view
     */
    protected LogoLoadingView logoLoadingView;

    /**
     * Kept in a field so the confirm listener built in showErrorDialog can close the same dialog
     * it belongs to; each new error replaces the reference.
     */
    private TipsDialog tipsDialog;

    /**
     * Host screen: checked with isFinishing before network results are acted on, and used as the
     * context for Alipay, the result screen jump and the error dialog.
     */
    Activity activity;

    public MyOrderViewHolder(View convertView, Activity activity) {
        super(convertView);
        this.activity = activity;
    }

    /**
     * Runs on every bind. Both layouts' visibility is set each time, so a recycled holder does not
     * keep the previous order's layout.
     */
    @Override
    public void initData() {
        //赋值
        orderNoText.setText(String.format("订单号：%s", item.getOrderNo()));
        orderStatusText.setText(item.getStatusInfo());
        // getStatusColor must return a parsable colour such as "#FF6600"; otherwise
        // Color.parseColor throws IllegalArgumentException and binding fails.
        orderStatusText.setTextColor(Color.parseColor(item.getStatusColor()));

        List<QmallOrderItemVO> items = ((QMallOrderShopVO) item).getItems();
        // More than one item switches to the scrolling thumbnail strip; exactly one item, none, or
        // a null list falls through to the single-product layout.
        if (items != null && ((QMallOrderShopVO) item).getItems().size() > 1) {
            singleImageLayout.setVisibility(View.GONE);
            multiImageLayout.setVisibility(View.VISIBLE);
            // Clearing the container first stops thumbnails from an earlier bind of this recycled
            // holder from piling up.
            imageContainer.removeAllViews();
            // Each thumbnail is 60dp square, with 6dp side margins and 12dp top and bottom
            // margins; one LayoutParams object is shared by every added image.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 60), DisplayUtils.dip2px(getContext(), 60));
            layoutParams.setMargins(DisplayUtils.dip2px(getContext(), 6), DisplayUtils.dip2px(getContext(), 12), DisplayUtils.dip2px(getContext(), 6), DisplayUtils.dip2px(getContext(), 12));
            for (QmallOrderItemVO qmallOrderItemVO : items) {
                ImageView imageView = new ImageView(getContext());
                GlideUtil.loadCropSquare(getContext(), qmallOrderItemVO.getItemPic(),imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // item is read when the click happens, not when it is bound, so the tap
                        // opens whichever order the holder shows at that moment.
                        OrderDetailActivity.launchActivity(getContext(), item.getOrderNo(), 0);
                    }
                });
                imageContainer.addView(imageView, layoutParams);
            }

        } else {
            singleImageLayout.setVisibility(View.VISIBLE);
            multiImageLayout.setVisibility(View.GONE);

            // Null or empty items give null here, and the single-layout views are then cleared.
            QmallOrderItemVO qmallOrderItemVO = items != null && !items.isEmpty() ? items.get(0) : null;
            if (qmallOrderItemVO != null) {
                GlideUtil.loadCropSquare(getContext(), qmallOrderItemVO.getItemPic(),viewImg);
                goodsNameText.setText(qmallOrderItemVO.getItemName());
                goodsPriceText.setText(String.format("￥%s", qmallOrderItemVO.getItemPrice()));
                // %d needs getItemNum to return an integer type; a quantity of 3 shows as "x3".
                goodsNumText.setText(String.format("x%d", qmallOrderItemVO.getItemNum()));

                // Attributes are joined with "、" and the trailing separator is cut off: ["Red",
                // "XL"] becomes "Red、XL、" and then "Red、XL". An empty list leaves the text blank.
                StringBuffer attributeStr = new StringBuffer();
                for (String s : qmallOrderItemVO.getAttributes()) {
                    attributeStr.append(s + "、");
                }

                // The joined attributes are shown in createtimeText.
                createtimeText.setText(StringUtils.isEmpty(attributeStr.toString()) ? "" : attributeStr.toString().substring(0, attributeStr.toString().length() - 1));

                viewImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderDetailActivity.launchActivity(getContext(), item.getOrderNo(), 0);
                    }
                });
            } else {
                // Clearing these views stops a recycled holder from showing the previous order's
                // product when this order has no items.
                viewImg.setImageDrawable(null);
                goodsNameText.setText("");
                goodsPriceText.setText("");
                goodsNumText.setText("");
                createtimeText.setText("");
            }
        }

        // An amount of 128.5 becomes "<big>128</big>.5", so Html.fromHtml draws the whole-yuan
        // part larger. A value with no "." is shown unchanged, and so is one that splits into any
        // count of parts other than two.
        String amonutprice = item.getAmonutPrice() + "";
        if (amonutprice.contains(".")) {
            String[] array = amonutprice.split("\\.");
            if (array.length == 2) {
                amonutprice = "<big>" + array[0] + "</big>." + array[1];
            }
        }
        // %d needs getCount to return an integer type; the rebate is inserted as text.
        payInfoText.setText(Html.fromHtml(String.format("共%d件商品 合计：￥%s（已优惠%s元）", item.getCount(), amonutprice, item.getRebate())));

        // The express button appears only when at least one express record exists; a null list is
        // treated the same as an empty one.
        if( ((QMallOrderShopVO) item).getExpressList() != null && ((QMallOrderShopVO) item).getExpressList().size() > 0){
            expressText.setVisibility(View.VISIBLE);
        }else {
            expressText.setVisibility(View.GONE);
        }

        // Called last, so the pay button and the row click listener match the order that was just
        // bound.
        updateButtonState();
    }

    /**
     * The pay button is hidden first and shown only for status "A", so a recycled holder never
     * keeps a visible pay button from an earlier order.
     */
    private void updateButtonState() {
        paymentText.setVisibility(View.GONE);
        if (item.getStatus().equals("A")) {
            paymentText.setVisibility(View.VISIBLE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDetailActivity.launchActivity(getContext(), item.getOrderNo(), 0);
            }
        });
    }


    /**
     * ButterKnife routes taps on both buttons here. The express case hands the order's express
     * list to the logistics screen.
     */
    @OnClick({R.id.payment_text, R.id.express_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_text:
                payment();
                break;
            case R.id.express_text:
                MyOrderLogisticsInfoListActivity.launchActivity(v.getContext(), ((QMallOrderShopVO) item).getExpressList());
                break;
        }
    }

    /**
     * 付款
     */
    private void payment() {
        // An empty order number skips the request, so no loading view appears and the tap does
        // nothing.
        if (!StringUtils.isEmpty(item.getOrderNo())) {
            showProgressDialog();
            // The reply arrives in getPaymentInfoHandler, which dismisses the loading view whether
            // the request succeeds or fails.
            ApplicationEx.getInstance().getServiceHelper().getQMallService().orderShopRePayment(item.getOrderNo(), getPaymentInfoHandler);
        }
    }

    /**
     * 服务包重新支付
     */
    private ValidationHttpResponseHandler getPaymentInfoHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            try {
                // The loading view is dismissed before this check, so it closes even when the host
                // is finishing and the result is ignored.
                if (activity != null && !activity.isFinishing()) {
                    JSONObject resultObject = new JSONObject(result.getData());
                    BuyServicePackageBackVO buyServicePackageBackVO = BuyServicePackageBackVO.parseVO(resultObject);
                    // WeChat data takes priority. If it is not valid, a non-empty Alipay payInfo
                    // is used instead. With neither, the order is reported as timed out.
                    if (buyServicePackageBackVO.isValidWXAppVO()) {
                        // The order number is stored on ApplicationEx before WeChat Pay starts.
                        ApplicationEx.coach_order_no = ((QMallOrderShopVO) item).getOrderNo();
                        PayUtils.weixinPay(buyServicePackageBackVO.getWxAppJson());
                    } else if (!StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {
                        aliPay(buyServicePackageBackVO.getPayInfo());
                    }else if (!buyServicePackageBackVO.isValidWXAppVO() && StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {
                        ToastUtil.show("订单超时，无法获取支付信息！");
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged; the user sees no message.
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            dismissProgressDialog();
            // The error body is parsed as a Result and its message is shown in a dialog; an empty
            // body or a finishing host shows nothing.
            if (!StringUtils.isEmpty(responseString) && activity != null && !activity.isFinishing()) {
                Result result = Result.parse(responseString);
                showErrorDialog(result.getMsg());
            }
        }
    };

    /**
     * Handles messages that PayUtils.aliPay is given this handler for. what 1 carries the raw
     * Alipay result string, and what 2 carries a check result that is shown as a toast.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    AliResult resultObj = new AliResult((String) msg.obj);
                    String resultStatus = resultObj.resultStatus;
                    String out_trade_no = resultObj.orderNo;

                    LogUtil.d("===========", out_trade_no + "");

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // If the result carries no order number, the bound order's number is used
                        // so the result screen still receives one.
                        if (StringUtils.isEmpty(out_trade_no)) {
                            out_trade_no = ((QMallOrderShopVO) item).getOrderNo();
                        }

                        // 跳转到支付结果页面
                        Bundle bundle = new Bundle();
                        bundle.putString("orderno", out_trade_no);
                        bundle.putString("payResult", "success");
                        if (ApplicationEx.isShowPage) {
                            bundle.putString("isShowPage", "true");
                        }

                        // The success jump differs from the other two only in passing true as the
                        // fourth jumpUI argument.
                        Utils.jumpUI(activity, QMallPayResultActivity.class, false, true, bundle);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 跳转到支付结果页面
                        Bundle bundle = new Bundle();
                        // Status "8000" opens the result screen with "wait" and the bound order's
                        // number.
                        bundle.putString("orderno", ((QMallOrderShopVO) item).getOrderNo());
                        bundle.putString("payResult", "wait");

                        Utils.jumpUI(activity, QMallPayResultActivity.class, false, false, bundle);
                    } else {
                        // 跳转到支付结果页面
                        Bundle bundle = new Bundle();
                        // Any other status, null included, opens the result screen with "fail".
                        bundle.putString("orderno", ((QMallOrderShopVO) item).getOrderNo());
                        bundle.putString("payResult", "fail");

                        Utils.jumpUI(activity, QMallPayResultActivity.class, false, false, bundle);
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

    private void aliPay(String payInfo) {
        // The host activity and mPayHandler are passed on, so the Alipay result reaches the switch
        // above.
        PayUtils.aliPay(activity, payInfo, mPayHandler);
    }

    /**
     * 显示进度框
     */
    public void showProgressDialog() {

        try {
            // The loading view is created once per holder and then reused. The isShowing check
            // stops repeated taps from stacking show calls, and any exception is logged and
            // swallowed.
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
     * 隐藏进度框
     */
    public void dismissProgressDialog() {

        try {
            // Does nothing when the view was never created or is already hidden, so both response
            // callbacks can call it unconditionally.
            if (logoLoadingView != null) {
                if (logoLoadingView.isShowing()) {
                    logoLoadingView.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showErrorDialog(String errorMsg) {
        tipsDialog = AlertDialogUtil.getTipsDialog(activity,
                "温馨提示",
                errorMsg,
                "知道了",
                null,
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.confirm_btn:
                                // Confirming posts an EventBean carrying the order-list refresh id
                                // through ClassConcrete, so listeners can reload the list, and
                                // then closes the dialog.
                                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.qmall_order_shop_list_refresh, true));

                                tipsDialog.close();
                                break;
                        }
                    }
                });

        // Each call builds and shows a new dialog, even if an earlier one is still open.
        tipsDialog.show();
    }

}
