/*
 * Shows the details of one mall order, either a goods order or a training-camp course order, and
 * lets the user pay, cancel, confirm receipt or open related pages. init reads orderNo and
 * orderType from the Intent extras, and every onResume calls loadOrderInfo. The response is parsed
 * into detailVO, and bindBaseData fills the shared fields, starts a countdown, then hands off to
 * bindOrderShopData or bindOrderCampData; the shop path may also call groupBuyingView. Actions
 * that change the order reload it and post an RxBus refresh tag chosen by orderType. Both
 * countdowns share countDownHandler and countDownRunnable, so only one runs at a time.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.content.Context;
import android.graphics.Color;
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

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderDetailVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QmallOrderItemVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.dialog.CustomServiceDialog;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Expects the "orderNo" and "orderType" extras written by launchActivity. An orderType other than
 * ORDER_TYPE_SHOP or ORDER_TYPE_CAMP matches no switch case, so no detail request is sent and no
 * items are bound.
 */
public class OrderDetailActivity extends BaseActivity {

    //电商类型  商品订单界面
    public static final int ORDER_TYPE_SHOP = 0;

    //训练营课程 订单界面
    public static final int ORDER_TYPE_CAMP = 1;

    /**
     * The views bound below are written only by bindBaseData, the methods it calls and the
     * countdown runnables, so they always reflect the latest detailVO.
     */
    @BindView(R.id.order_no_text)
    TextView orderNoText;
    @BindView(R.id.createtime_text)
    TextView createtimeText;
    @BindView(R.id.username_text)
    TextView usernameText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.order_status_image_view)
    ImageView orderStatusImageView;
    @BindView(R.id.qq_text)
    TextView qqText;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.amout_price_sales_text)
    TextView amoutPriceSalesText;
    @BindView(R.id.amount_price_text)
    TextView amountPriceText;
    @BindView(R.id.payTime_text)
    TextView payTimeText;
    @BindView(R.id.order_pay_type_text)
    TextView orderPayTypeText;
    @BindView(R.id.identity_text)
    TextView identityText;
    @BindView(R.id.express_text)
    TextView expressText;
    @BindView(R.id.group_text)
    TextView groupText;
    @BindView(R.id.confirm_order_text)
    TextView confirmOrderText;
    @BindView(R.id.menu_text)
    TextView menuText;
    @BindView(R.id.deliver_money_text)
    TextView deliverMoneyText;
    @BindView(R.id.deliver_money_hint_text)
    TextView deliverMoneyHintText;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;
    @BindView(R.id.close_time_text)
    TextView closeTimeText;
    @BindView(R.id.order_item_container)
    LinearLayout orderItemContainer;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.group_layout)
    LinearLayout groupLayout;

    /**
     * Labels for the four stages of the group-buying progress bar. groupBuyingView recolours them
     * to match the group order status.
     */
    @BindView(R.id.ungroup_schedule_text)
    TextView ungroupScheduleText;
    @BindView(R.id.undeliver_schedule_text)
    TextView undeliverScheduleText;
    @BindView(R.id.deliver_schedule_text)
    TextView deliverScheduleText;
    @BindView(R.id.complete_schedule_text)
    TextView completeScheduleText;

    /**
     * Stage dots of the progress bar. The current stage's dot is enlarged to 16 dp and gets the
     * finish icon.
     */
    @BindView(R.id.ungroup_schedule_Image_view)
    ImageView ungroupScheduleImageView;
    @BindView(R.id.undeliver_schedule_Image_view)
    ImageView undeliverScheduleImageView;
    @BindView(R.id.deliver_schedule_Image_view)
    ImageView deliverScheduleImageView;
    @BindView(R.id.complete_schedule_Image_view)
    ImageView completeScheduleImageView;

    /**
     * Connector segments between stages. Segments up to the current stage are painted
     * colorPrimary; the others keep their layout colour.
     */
    @BindView(R.id.group_schedule_line_11)
    View groupScheduleLine11;
    @BindView(R.id.group_schedule_line_12)
    View groupScheduleLine12;
    @BindView(R.id.group_schedule_line_21)
    View groupScheduleLine21;
    @BindView(R.id.group_schedule_line_22)
    View groupScheduleLine22;
    @BindView(R.id.group_schedule_line_31)
    View groupScheduleLine31;
    @BindView(R.id.group_schedule_line_32)
    View groupScheduleLine32;

    /**
     * Delivery and consultation rows. bindOrderShopData makes them visible only when campType is
     * 3.
     */
    @BindView(R.id.delivery_layout)
    RelativeLayout deliveryLayout;
    @BindView(R.id.consultation_info_layout)
    RelativeLayout consultationInfoLayout;

    @BindView(R.id.delivery_text)
    TextView deliveryText;
    @BindView(R.id.receiving_text)
    TextView receivingText;
    @BindView(R.id.consultation_text)
    TextView consultationText;
    @BindView(R.id.timeInfo_text)
    TextView timeInfoText;

    /**
     * Injected in init. It is used only by confirmOrder; every other request goes through
     * applicationEx.getServiceHelper().
     */
    @Inject
    QMallService qmallService;

    /**
     * Stays null when the Intent has no extras, and is passed unchanged to every request made from
     * this screen.
     */
    private String orderNo;
    /**
     * Bundle.getInt returns 0 for a missing key, so an absent extra makes this ORDER_TYPE_SHOP.
     */
    private int orderType;
    /**
     * Holds the last re-payment response. mPayHandler reuses it, or creates a new one, to carry
     * the outcome to QMallPayResultActivity.
     */
    private BuyServicePackageBackVO buyServicePackageBackVO;

    /**
     * Holds the confirmOrder subscription so that onDestroy can clear it.
     */
    private RxManager mRxManager = new RxManager();


    /**
     * Besides the title, the right-hand text opens the customer-service dialog through feedback.
     */
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("订单详情");
        mTitleBar.setRightText("联系客服");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_order_detail;
    }

    /**
     * Injection must happen here because confirmOrder uses qmallService. The extras are read
     * before the first onResume triggers a load.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderType = bundle.getInt("orderType");
            orderNo = bundle.getString("orderNo");
        }
    }

    /**
     * Reloading on every resume means returning from the payment result, logistics or web pages
     * shows the current status. It also performs the first load.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadOrderInfo(orderNo);
    }

    @OnClick({R.id.payment_text, R.id.cancle_order_text, R.id.confirm_order_text,
            R.id.express_text, R.id.group_text, R.id.menu_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_text:
                //支付
                payment();
                break;
            case R.id.cancle_order_text:
                // Asks the server to close the order. On success the detail is reloaded and the
                // matching list fragment is told to refresh; on failure the message is shown in a
                // toast.
                ApplicationEx.getInstance().getServiceHelper().getQMallService().closeOrder(orderNo, new ValidationHttpResponseHandler() {
                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        if (result.OK()) {
                            loadOrderInfo(orderNo);
                            switch (orderType) {
                                case ORDER_TYPE_SHOP:
                                    RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER_FRAGMENT");
                                    break;

                                case ORDER_TYPE_CAMP:
                                    RxBus.getDefault().post(true, "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg, String content) {
                        super.onFailure(statusCode, error_msg, content);
                        ToastUtil.show(error_msg + "");
                    }
                });
                break;
            case R.id.confirm_order_text:
                confirmOrder(orderNo);
                break;
            case R.id.express_text:
                // Opens the logistics list only when at least one express record exists, and
                // passes the buy date along with it.
                if (detailVO != null && detailVO.getExpressList() != null && detailVO.getExpressList().size() != 0) {
                    MyOrderLogisticsInfoListActivity.launchActivity(v.getContext(), detailVO.getExpressList(), detailVO.getBuyDate());
                }
                break;
            case R.id.group_text:
                // The group page is opened only after a load has produced detailVO and only when
                // it has a non-empty group URL.
                if (detailVO != null && !StringUtils.isEmpty(detailVO.getGroupUrl())) {
                    WebViewActivity.launchActivity(OrderDetailActivity.this, detailVO.getGroupUrl());
                }
                break;
            case R.id.menu_text:
                if (detailVO != null && !StringUtils.isEmpty(detailVO.getMenuUrl())) {
                    WebViewActivity.launchActivity(OrderDetailActivity.this, detailVO.getMenuUrl());
                }
                break;
        }
    }

    /**
     * Both endpoints report to the same loadOrderInfoHandler, so either order type is parsed into
     * QMallOrderDetailVO. The progress dialog shown here is dismissed by that handler on both
     * completion and failure.
     */
    public void loadOrderInfo(String orderNo) {
        showProgressDialog();

        switch (orderType) {
            case ORDER_TYPE_SHOP:
                applicationEx.getServiceHelper().getQMallService().getOrderShopDetailInfo(orderNo, loadOrderInfoHandler);
                break;

            case ORDER_TYPE_CAMP:
                applicationEx.getServiceHelper().getQMallService().getOrderCampDetailInfo(orderNo, loadOrderInfoHandler);
                break;
        }
    }

    /**
     * Set by confirmOrder and set back to null by whichever dialog button is pressed.
     */
    private CommonTipsDialog mCommonTipsDialog;

    /**
     * Null until the first successful load and replaced on each later one. Click handlers check it
     * for null before using it.
     */
    QMallOrderDetailVO detailVO;

    /**
     * A non-OK completion and a failure both only dismiss the dialog, so the screen keeps showing
     * the previous detailVO, if there is one.
     */
    private ValidationHttpResponseHandler loadOrderInfoHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            if (result.OK()) {
                detailVO = QMallOrderDetailVO.parseObject(result.getData());
                bindBaseData();
            }
        }

        @Override
        public void onFailure(int statusCode, String error_msg, String content) {
            super.onFailure(statusCode, error_msg, content);
            dismissProgressDialog();
        }
    };

    /**
     * A single timer slot shared by the payment countdown and the group countdown. Each start
     * removes the earlier callbacks first.
     */
    Handler countDownHandler;
    Runnable countDownRunnable;
    /**
     * Seconds remaining on the payment countdown and on the group countdown. Each tick of the
     * runnable decrements the one it uses by one.
     */
    int leftSeconds = 0, groupTime = 0;

    /**
     * Returns early once the activity is destroyed, because the response can arrive after the
     * screen has closed.
     */
    private void bindBaseData() {
        if (detailVO == null || isDestroy())
            return;

        orderNoText.setText("订单编号：" + detailVO.getOrderNo());
        createtimeText.setText("下单时间：" + detailVO.getBuyDate());

        if (StringUtils.isEmpty(detailVO.getUserName())) {
            usernameText.setVisibility(View.GONE);
        } else {
            usernameText.setText("姓名：" + detailVO.getUserName());
        }
        phoneText.setText("电话：" + detailVO.getUserTel());

        orderStatusImageView.setBackgroundResource(detailVO.getStatusIcon());

        if (StringUtils.isEmpty(detailVO.getUserQq())) {
            qqText.setVisibility(View.GONE);
        } else {
            qqText.setText("微信：" + detailVO.getUserQq());
        }

        if (StringUtils.isEmpty(detailVO.getDistrict()) && StringUtils.isEmpty(detailVO.getAddress())) {
            addressText.setVisibility(View.GONE);
        } else {
            addressText.setText("地址：" + detailVO.getDistrict() + detailVO.getAddress());
        }

        // Shows the discount amount from getRebate next to the label for the paid amount.
        amoutPriceSalesText.setText("实付款:" + ("(已优惠" + detailVO.getRebate() + "元)"));

        // Enlarges the integer part of the amount. For example, a paid value printing as 128.5
        // splits into "128" and "5", becomes "<big>128</big>.5", and Html.fromHtml renders 128
        // larger. Text without a dot is shown unchanged.
        String paid = detailVO.getPaid() + "";
        if (paid.contains(".")) {
            String[] strArray = paid.split("\\.");
            if (strArray.length == 2) {
                paid = "<big>" + strArray[0] + "</big>." + strArray[1];
            }
        }
        amountPriceText.setText(Html.fromHtml("￥" + paid));

        if (StringUtils.isEmpty(detailVO.getPayTime())) {
            payTimeText.setVisibility(View.GONE);
        } else {
            payTimeText.setVisibility(View.VISIBLE);
            payTimeText.setText("成交时间：" + detailVO.getPayTime());
        }
        // The logistics button appears only when express records exist, which matches the check in
        // onClick.
        if (detailVO.getExpressList() != null && detailVO.getExpressList().size() > 0) {
            expressText.setVisibility(View.VISIBLE);
        } else {
            expressText.setVisibility(View.GONE);
        }

        // The pay-type code is turned into display text by QMallContants.getPayInfo.
        if (!StringUtils.isEmpty(detailVO.getPayType())) {
            orderPayTypeText.setVisibility(View.VISIBLE);
            orderPayTypeText.setText("支付方式：" + QMallContants.getPayInfo(detailVO.getPayType()));
        } else {
            orderPayTypeText.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(detailVO.getIdentity())) {
            identityText.setVisibility(View.VISIBLE);
            identityText.setText("身份证号：" + detailVO.getIdentity());
        } else {
            identityText.setVisibility(View.GONE);
        }

        // Status "H" shows the confirm-receipt button, which leads to confirmOrder.
        if (detailVO.getStatus().equals("H")) {
            confirmOrderText.setVisibility(View.VISIBLE);
        } else {
            confirmOrderText.setVisibility(View.GONE);
        }

        orderStatusText.setText("订单状态：" + detailVO.getStatusInfo());
        //待支付时显示支付按钮
        if (detailVO.getStatus().equals("A")) {
            payLayout.setVisibility(View.VISIBLE);
        } else {
            payLayout.setVisibility(View.GONE);
        }

        // Pending orders get a closing countdown based on the seconds returned by getClosingTime.
        if (detailVO.getStatus().equals("A")) {
            //待支付的时候，获取还剩下多少时间。
            leftSeconds = detailVO.getClosingTime();

            closeTimeText.setVisibility(View.VISIBLE);
            // Each onResume reload calls this method again. Removing the old callbacks keeps two
            // runnables from both decrementing leftSeconds, which would make the count run twice
            // as fast.
            if (leftSeconds > 0) {
                //开始倒计时
                if(countDownHandler != null && this.countDownRunnable != null){
                    countDownHandler.removeCallbacks(countDownRunnable);
                }
                if(this.countDownHandler != null){
                    countDownHandler.removeCallbacksAndMessages(null);
                }
                // The no-argument Handler uses the looper of the thread running bindBaseData, so
                // the ticks update views on that same thread.
                countDownHandler = new Handler();
                countDownRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The first run is posted with no delay, so the label shows at once. For
                        // example, a closingTime of 125 shows 02:04 right away. Once leftSeconds
                        // is 1, a tick shows 00:00, and the next tick takes the else branch.
                        if (leftSeconds > 0) {
                            leftSeconds--;
                            // The re-post happens only inside this null check, so the countdown
                            // stops if orderStatusText is null.
                            if (orderStatusText != null) {
                                //更新TextView的显示时间
                                closeTimeText.setText("剩余支付时间：" + formatSeconds(leftSeconds));
                                countDownHandler.postDelayed(this, 1000);
                            }
                        } else {
                            //直接将状态设置为已失效
                            orderStatusText.setText("订单状态：已关闭");
                            countDownHandler.removeCallbacks(this);
                            payLayout.setVisibility(View.GONE);
                            closeTimeText.setVisibility(View.GONE);
                            switch (orderType) {
                                case ORDER_TYPE_SHOP:
                                    RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER_FRAGMENT");
                                    break;

                                case ORDER_TYPE_CAMP:
                                    RxBus.getDefault().post(true, "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                                    break;
                            }

                        }
                    }
                };
                countDownHandler.post(countDownRunnable);
            } else {
                orderStatusText.setText("订单状态：" + detailVO.getStatusInfo());
            }
        } else {
            // Stops a countdown left from an earlier bind. For example, after a payment succeeds,
            // the reload must not let the old timer mark the order closed.
            if (countDownHandler != null) {
                countDownHandler.removeCallbacksAndMessages(null);
            }
            closeTimeText.setVisibility(View.GONE);
            orderStatusText.setText("订单状态：" + detailVO.getStatusInfo());
        }

        //按订单类型绑定商品数据
        switch (orderType) {
            case ORDER_TYPE_SHOP:
                bindOrderShopData();
                break;

            case ORDER_TYPE_CAMP:
                bindOrderCampData();
                break;
        }

    }

    /**
     * Called only from bindOrderShopData when the group progress bar is shown, with detailVO
     * already loaded. It replaces the status text and icon that bindBaseData set, and it can
     * replace a running payment countdown in the shared timer slot.
     */
    private void groupBuyingView() {
        groupTime = detailVO.getGroupTime();
        orderStatusText.setText("订单状态：" + detailVO.getGroupStatusInfo());
        orderStatusImageView.setBackgroundResource(R.mipmap.shop_ic_send);
        //如果时间大于0 并且是组团中的状态再开启定时器
        if (groupTime > 0 && detailVO.getGroupOrderStatus() == 2) {
            closeTimeText.setVisibility(View.VISIBLE);

            if(countDownHandler != null && this.countDownRunnable != null){
                countDownHandler.removeCallbacks(countDownRunnable);
            }
            if(this.countDownHandler != null){
                countDownHandler.removeCallbacksAndMessages(null);
            }

            countDownHandler = new Handler();
            countDownRunnable = new Runnable() {
                @Override
                public void run() {
                    // For example, with groupTime at 3725 the first tick decrements it to 3724 and
                    // shows "01:02:04" before the invite count from getGroupCount.
                    if (groupTime > 0) {
                        groupTime--;
                        if (orderStatusText != null) {
                            //更新TextView的显示时间
                            closeTimeText.setText("拼团订单需在" + formatSecondsWithHour(groupTime) + "内邀请" + detailVO.getGroupCount() + "位好友参团");
                            countDownHandler.postDelayed(this, 1000);
                        }
                    } else {
                        //直接将状态设置为已失效
                        orderStatusText.setText("订单状态：已关闭");
                        orderStatusImageView.setBackgroundResource(R.mipmap.shop_ic_closed);
                        countDownHandler.removeCallbacks(this);
                        payLayout.setVisibility(View.GONE);
                        closeTimeText.setVisibility(View.GONE);
                        groupLayout.setVisibility(View.GONE);
                        groupText.setVisibility(View.GONE);

                        switch (orderType) {
                            case ORDER_TYPE_SHOP:
                                RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER_FRAGMENT");
                                break;

                            case ORDER_TYPE_CAMP:
                                RxBus.getDefault().post(true, "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                                break;
                        }
                    }
                }
            };
            countDownHandler.post(countDownRunnable);
        }
        // Each case marks one stage as current, with pink text and an enlarged finish icon.
        // Earlier stages get dark text and pink circles, later ones grey text and small grey dots.
        // Segments leading up to the current stage are coloured. For example, status 5 makes the
        // third stage current and colours the first two pairs of segments. Any other status leaves
        // the bar untouched.
        switch (detailVO.getGroupOrderStatus()) {
            case 2:
                ungroupScheduleText.setTextColor(Color.parseColor("#ff508a"));
                undeliverScheduleText.setTextColor(Color.parseColor("#999999"));
                deliverScheduleText.setTextColor(Color.parseColor("#999999"));
                completeScheduleText.setTextColor(Color.parseColor("#999999"));

                // Mutates the existing layout params in place. dip2px converts 16 dp to pixels for
                // the current screen.
                ungroupScheduleImageView.getLayoutParams().height = UIUtils.dip2px(this, 16);
                ungroupScheduleImageView.getLayoutParams().width = UIUtils.dip2px(this, 16);

                ungroupScheduleImageView.setBackgroundResource(R.mipmap.common_ic_finsh);
                undeliverScheduleImageView.setBackgroundResource(R.drawable.circle_small_gray);
                deliverScheduleImageView.setBackgroundResource(R.drawable.circle_small_gray);
                completeScheduleImageView.setBackgroundResource(R.drawable.circle_small_gray);
                break;
            case 4:
                ungroupScheduleText.setTextColor(Color.parseColor("#333333"));
                undeliverScheduleText.setTextColor(Color.parseColor("#ff508a"));
                deliverScheduleText.setTextColor(Color.parseColor("#999999"));
                completeScheduleText.setTextColor(Color.parseColor("#999999"));

                undeliverScheduleImageView.getLayoutParams().height = UIUtils.dip2px(this, 16);
                undeliverScheduleImageView.getLayoutParams().width = UIUtils.dip2px(this, 16);

                ungroupScheduleImageView.setBackgroundResource(R.drawable.circle_big_pink);
                undeliverScheduleImageView.setBackgroundResource(R.mipmap.common_ic_finsh);
                deliverScheduleImageView.setBackgroundResource(R.drawable.circle_small_gray);
                completeScheduleImageView.setBackgroundResource(R.drawable.circle_small_gray);

                groupScheduleLine11.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine12.setBackgroundResource(R.color.colorPrimary);
                break;
            case 5:
                ungroupScheduleText.setTextColor(Color.parseColor("#333333"));
                undeliverScheduleText.setTextColor(Color.parseColor("#333333"));
                deliverScheduleText.setTextColor(Color.parseColor("#ff508a"));
                completeScheduleText.setTextColor(Color.parseColor("#999999"));

                deliverScheduleImageView.getLayoutParams().height = UIUtils.dip2px(this, 16);
                deliverScheduleImageView.getLayoutParams().width = UIUtils.dip2px(this, 16);

                ungroupScheduleImageView.setBackgroundResource(R.drawable.circle_big_pink);
                undeliverScheduleImageView.setBackgroundResource(R.drawable.circle_big_pink);
                deliverScheduleImageView.setBackgroundResource(R.mipmap.common_ic_finsh);
                completeScheduleImageView.setBackgroundResource(R.drawable.circle_small_gray);

                groupScheduleLine11.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine12.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine21.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine22.setBackgroundResource(R.color.colorPrimary);
                break;
            case 6:
                // The final stage also swaps the order status icon to the success image.
                orderStatusImageView.setBackgroundResource(R.mipmap.shop_ic_success);
                ungroupScheduleText.setTextColor(Color.parseColor("#333333"));
                undeliverScheduleText.setTextColor(Color.parseColor("#333333"));
                deliverScheduleText.setTextColor(Color.parseColor("#333333"));
                completeScheduleText.setTextColor(Color.parseColor("#ff508a"));

                completeScheduleImageView.getLayoutParams().height = UIUtils.dip2px(this, 16);
                completeScheduleImageView.getLayoutParams().width = UIUtils.dip2px(this, 16);

                ungroupScheduleImageView.setBackgroundResource(R.drawable.circle_big_pink);
                undeliverScheduleImageView.setBackgroundResource(R.drawable.circle_big_pink);
                deliverScheduleImageView.setBackgroundResource(R.drawable.circle_big_pink);
                completeScheduleImageView.setBackgroundResource(R.mipmap.common_ic_finsh);

                groupScheduleLine11.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine12.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine21.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine22.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine31.setBackgroundResource(R.color.colorPrimary);
                groupScheduleLine32.setBackgroundResource(R.color.colorPrimary);
                break;
        }
    }

    /**
     * A camp order has a single item, described by the detail object itself, so the quantity is
     * always "x1", the price comes from getPrice and the delivery fee rows are hidden. The
     * container is cleared first so that reloads do not duplicate the row.
     */
    private void bindOrderCampData() {
        if (detailVO == null || isDestroy())
            return;
        deliverMoneyText.setVisibility(View.GONE);
        deliverMoneyHintText.setVisibility(View.GONE);

        orderItemContainer.removeAllViews();

        View view = LayoutInflater.from(this).inflate(R.layout.qm_order_item_info, null, false);
        ImageView itemImg = (ImageView) view.findViewById(R.id.view_img);
        TextView itemName = (TextView) view.findViewById(R.id.goods_name_text);
        TextView itemNum = (TextView) view.findViewById(R.id.goods_num_text);
        TextView itemPrice = (TextView) view.findViewById(R.id.goods_price_text);
        TextView itemAttributes = (TextView) view.findViewById(R.id.goods_remark_text);
        View viewBottomLine = view.findViewById(R.id.bottom_line_view);

        StImageUtils.loadDefault(this, detailVO.getItemPic(), itemImg);
        itemName.setText(detailVO.getItemName());

        itemNum.setText("x1");
        itemPrice.setText("￥" + detailVO.getPrice());
        // Builds "namexcount" entries separated by "、". For example, entries A with count 2 and B
        // with count 1 give "Ax2、Bx1".
        if (detailVO.getServiceItemDto() != null && detailVO.getServiceItemDto().size() != 0) {
            StringBuffer att = new StringBuffer();
            for (int i = 0; i < detailVO.getServiceItemDto().size(); i++) {
                att.append(detailVO.getServiceItemDto().get(i).getItemName() + "x" + detailVO.getServiceItemDto().get(i).getCount() + "、");
            }
            // The loop has appended at least one entry here, so the substring always removes just
            // the trailing separator.
            itemAttributes.setText(StringUtils.isEmpty(att.toString()) ? "" : att.toString().substring(0, att.toString().length() - 1));
        } else {
            itemAttributes.setText(null);
        }
        // With only one row, the divider below it is hidden.
        viewBottomLine.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads detailVO when it is clicked, not when it is created, so after
                // a reload it opens the newest redirect URI.
                if (!StringUtils.isEmpty(detailVO.getRedirectUri())) {
                    WebViewActivity.launchActivity(v.getContext(), detailVO.getRedirectUri());
                }
            }
        });
        orderItemContainer.addView(view);

        // The menu button is shown only when getMenuUrl is non-empty, which matches the check in
        // onClick.
        if(!StringUtils.isEmpty(detailVO.getMenuUrl())){
            menuText.setVisibility(View.VISIBLE);
        }else{
            menuText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the delivery fee, then the campType 3 delivery rows, then one row per item, then the
     * optional group progress bar.
     */
    private void bindOrderShopData() {
        if (detailVO == null || isDestroy())
            return;
        deliverMoneyText.setText(String.valueOf("￥" + detailVO.getDeliveryPrice()));
        // For campType 3, the delivery date, receiving time, consultation info and time info are
        // shown as text in their rows.
        if(detailVO.getCampType() == 3){
            deliveryLayout.setVisibility(View.VISIBLE);
            consultationInfoLayout.setVisibility(View.VISIBLE);

            deliveryText.setText(detailVO.getDeliveryDate()+"");
            receivingText.setText(detailVO.getReceivingTime()+"");
            consultationText.setText(detailVO.getConsultationInfo()+"");
            timeInfoText.setText(detailVO.getTimeInfo()+"");
        }

        if(detailVO.getCampType() == 3){
            deliveryLayout.setVisibility(View.VISIBLE);
            consultationInfoLayout.setVisibility(View.VISIBLE);

            deliveryText.setText(detailVO.getDeliveryDate()+"");
            receivingText.setText(detailVO.getReceivingTime()+"");
            consultationText.setText(detailVO.getConsultationInfo()+"");
            timeInfoText.setText(detailVO.getTimeInfo()+"");
        }
        // An empty item list returns before the container is cleared and before the group check,
        // so earlier rows and the earlier group bar visibility remain.
        if (Utils.isListEmpty(detailVO.getItems())) {
            return;
        }

        orderItemContainer.removeAllViews();
        for (int i = 0; i < detailVO.getItems().size(); i++) {
            // Declared final so that each row's click listener captures its own item.
            final QmallOrderItemVO vo = detailVO.getItems().get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.qm_order_item_info, null, false);

            ImageView itemImg = (ImageView) view.findViewById(R.id.view_img);
            TextView itemName = (TextView) view.findViewById(R.id.goods_name_text);
            TextView itemType = (TextView) view.findViewById(R.id.goods_type_tv);
            TextView itemNum = (TextView) view.findViewById(R.id.goods_num_text);
            TextView itemPrice = (TextView) view.findViewById(R.id.goods_price_text);
            TextView itemAttributes = (TextView) view.findViewById(R.id.goods_remark_text);
            TextView itemExpress = (TextView) view.findViewById(R.id.express_text);
            TextView itemStatus = (TextView) view.findViewById(R.id.item_status_text);
            View viewBottomLine = view.findViewById(R.id.bottom_line_view);

            StImageUtils.loadDefault(this, vo.getItemPic(), itemImg);
            itemName.setText(vo.getItemName());

            // The type label is shown for any item type other than 0.
            if (vo.getItemType() == 0) {
                itemType.setVisibility(View.GONE);
            } else {
                itemType.setVisibility(View.VISIBLE);
            }

            itemNum.setText("x" + vo.getItemNum());
            itemPrice.setText("￥" + vo.getItemPrice());
            StringBuffer att = new StringBuffer();
            // Joins the attributes with "、". For example, ["red", "XL"] becomes "red、XL", and an
            // empty list leaves the text empty.
            for (String attstr : vo.getAttributes()) {
                att.append(attstr + "、");
            }
            itemAttributes.setText(StringUtils.isEmpty(att.toString()) ? "" : att.toString().substring(0, att.toString().length() - 1));
            // Only items with status "C" show the per-item status label.
            if (!StringUtils.isEmpty(vo.getItemStatus()) && "C".equals(vo.getItemStatus())) {
                itemStatus.setVisibility(View.VISIBLE);
            } else {
                itemStatus.setVisibility(View.GONE);
            }
            // Hides the divider under the last row only.
            if (i == detailVO.getItems().size() - 1) {
                viewBottomLine.setVisibility(View.GONE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(vo.getRedirectUri())) {
                        WebViewActivity.launchActivity(v.getContext(), vo.getRedirectUri());
                    }
                }
            });
            orderItemContainer.addView(view);
        }
        // The progress bar appears only when isGroup is 0 and isScheduleStatus is true. The group
        // button additionally needs a group URL.
        if (detailVO.getIsGroup() == 0 && detailVO.isScheduleStatus()) {
            //显示拼团的进度条
            groupLayout.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(detailVO.getGroupUrl())) {
                groupText.setVisibility(View.VISIBLE);
            } else {
                groupText.setVisibility(View.GONE);
            }
            groupBuyingView();
        } else {
            //隐藏进度条
            groupLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Removing pending ticks stops the runnables from touching views after the screen is gone.
     * Clearing mRxManager drops any confirmOrder call still in flight.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        mRxManager.clear();
        if(countDownHandler != null){
            countDownHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Requests fresh payment parameters for an existing order. Without an orderNo nothing is sent
     * and no dialog is shown.
     */
    private void payment() {
        if (StringUtils.isEmpty(orderNo))
            return;

        showProgressDialog();
        applicationEx.getServiceHelper().getQMallService().orderShopRePayment(orderNo, getPaymentInfoHandler);
    }

    /**
     * The response is checked in order: the app payment object first, then the pay-info string. If
     * neither is present, the user is told the order timed out and the order is reloaded so the
     * closed status appears. A null parse result ends the handler silently.
     */
    private ValidationHttpResponseHandler getPaymentInfoHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();

            buyServicePackageBackVO = JSONObject.parseObject(result.getData(), BuyServicePackageBackVO.class);
            if (buyServicePackageBackVO == null) {
                return;
            }
            if (buyServicePackageBackVO.isValidWXAppVO()) {
                // The order number is stored in the static ApplicationEx.coach_order_no before
                // weixinPay starts. Only the aliPay path passes mPayHandler, so this screen
                // receives results from that path alone.
                ApplicationEx.coach_order_no = orderNo;
                PayUtils.weixinPay(buyServicePackageBackVO.getWxAppVO());// 微信支付
            } else if (!StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {
                aliPay(buyServicePackageBackVO.getPayInfo());// 支付宝支付
            } else if (!buyServicePackageBackVO.isValidWXAppVO() && StringUtils.isEmpty(buyServicePackageBackVO.getPayInfo())) {

                ToastUtil.show("订单超时，无法获取支付信息！");
                loadOrderInfo(orderNo);
            }
        }

        // Only a non-empty response body is parsed for a message to show. The toast is skipped
        // once the activity is destroyed.
        @Override
        public void onFailure(int statusCode, String error_msg, String content) {
            super.onFailure(statusCode, error_msg, content);

            dismissProgressDialog();

            if (StringUtils.isEmpty(content)) {
                return;
            }
            Result result = Result.parse(content);

            if (isDestroy())
                return;

            ToastUtil.show(result.getMsg());
        }
    };

    /**
     * Receives the results posted by PayUtils.aliPay. Messages with what 1 carry the raw result
     * string in obj, and messages with what 2 carry a check result that is only shown in a toast.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    AliResult result = new AliResult((String) msg.obj);
                    String resultStatus = result.resultStatus;
                    String orderNo = result.orderNo;
                    LogUtils.d("===========", orderNo+"");
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含
                    // 义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Falls back to this screen's order number when the AliResult has none.
                        if(StringUtils.isEmpty(orderNo)){
                            orderNo = OrderDetailActivity.this.orderNo;
                        }
                        //跳转到下单后的结果页
                        if (buyServicePackageBackVO == null) {
                            buyServicePackageBackVO = new BuyServicePackageBackVO();
                        }
                        buyServicePackageBackVO.setOrderNum(orderNo);
                        buyServicePackageBackVO.setPayResult("success");
                        // On success the type comes from the static ApplicationEx.campType, and
                        // setShowPage is set to true. The failure path sets neither.
                        buyServicePackageBackVO.setType(ApplicationEx.campType);
                        buyServicePackageBackVO.setShowPage(true);
                        QMallPayResultActivity.launchActivity(OrderDetailActivity.this, buyServicePackageBackVO);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        // 其他值就可以判断为支付失败，包含用户主动取消支付，或者系统返回的错误
                        if (buyServicePackageBackVO == null) {
                            buyServicePackageBackVO = new BuyServicePackageBackVO();
                        }

                        if (TextUtils.equals(resultStatus, "8000")) {
                            // 等待支付结果确认
                            buyServicePackageBackVO.setPayResult("wait");
                        } else {
                            // 支付失败
                            buyServicePackageBackVO.setPayResult("fail");
                        }
                        // On failure or wait, the order number always comes from this screen,
                        // never from the AliResult.
                        buyServicePackageBackVO.setOrderNum(OrderDetailActivity.this.orderNo);

                        QMallPayResultActivity.launchActivity(OrderDetailActivity.this, buyServicePackageBackVO);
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
     * PayUtils.aliPay reports back through mPayHandler, which opens the pay result page.
     */
    private void aliPay(String orderInfo) {
        PayUtils.aliPay(this, orderInfo, mPayHandler);
    }

    /**
     * Asks the user to confirm receipt before calling the server. The confirm button closes the
     * dialog, sends confirmOrder with the server id, and on success reloads the order and posts
     * the refresh tag for orderType. Errors are shown in a toast, and the cancel button only
     * dismisses the dialog.
     */
    private void confirmOrder(final String orderNo) {
        mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,
                null, "确认已收到商品吗？", "确认收货", "未收货",
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.confirm_btn:// 确认收货

                                mCommonTipsDialog.close();
                                mCommonTipsDialog = null;

                                // Adding the subscription to mRxManager lets onDestroy cancel it.
                                mRxManager.add(qmallService.confirmOrder(orderNo, ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {
                                    @Override
                                    protected void responseOnNext(String s) {
                                        // Reloads with the field rather than the parameter.
                                        // onClick passes the field, so both hold the same value.
                                        loadOrderInfo(OrderDetailActivity.this.orderNo);
                                        switch (orderType) {
                                            case ORDER_TYPE_SHOP:
                                                RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER_FRAGMENT");
                                                break;

                                            case ORDER_TYPE_CAMP:
                                                RxBus.getDefault().post(true, "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                                                break;
                                        }
                                    }

                                    @Override
                                    protected void responseOnError(int code, String error_msg) {
                                        ToastUtil.show(error_msg + "");
                                    }
                                }));
                                break;
                            case R.id.cancle_btn:
                                mCommonTipsDialog.dismiss();
                                mCommonTipsDialog = null;
                                break;
                        }
                    }
                });
        mCommonTipsDialog.show();
    }

    /**
     * The keys written here are the same ones init reads back.
     */
    public static void launchActivity(Context context, String orderNo, int orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putInt("orderType", orderType);

        Utils.jumpUI(context, OrderDetailActivity.class, bundle);
    }

    /**
     * Formats seconds as mm:ss with no hours field. For example, 125 gives "02:05", 0 gives
     * "00:00", and 3725 gives "62:05".
     */
    private String formatSeconds(int seconds) {
        int minutes = seconds / 60;
        seconds = seconds % 60;
        String showTimeStr="";
        showTimeStr=((minutes<10?((minutes<1)?"00":"0"+minutes):minutes) + ":" + (seconds<10?"0"+seconds:seconds));
        return showTimeStr;
    }

    /**
     * Formats seconds as hh:mm:ss. For example, 3725 gives 1 hour, 2 minutes and 5 seconds, shown
     * as "01:02:05". Hours of 100 or more print with more digits.
     */
    private String formatSecondsWithHour(int seconds) {
        StringBuffer sds = new StringBuffer();
        int hours = seconds / 3600;
        sds.append((hours < 10 ? "0" : "") + hours + ":");
        int minutes = seconds % 3600 / 60;
        sds.append((minutes < 10 ? "0" : "") + minutes + ":");
        seconds = seconds % 3600 % 60;
        sds.append((seconds < 10 ? "0" : "") + seconds);
        return sds.toString();
    }

    /**
     * Opens a new customer-service dialog each time the title-bar text is tapped.
     */
    private void feedback() {
        CustomServiceDialog customServiceDialog = new CustomServiceDialog(this);
        customServiceDialog.show();
    }

}
