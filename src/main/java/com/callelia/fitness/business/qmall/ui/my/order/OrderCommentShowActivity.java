/*
 * Shows the comments on one order. launchActivity checks an order number and passes it in the
 * intent extras. init reads it back; if it is empty, init shows a toast and closes the screen,
 * otherwise it asks QMallService for that order's comments. Each returned item becomes a
 * CommentItemView added to productContainer in list order. A progress dialog covers the request
 * and is dismissed on both success and error. Injection in init has to run before initData,
 * because initData uses qMallService.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.qmall.ui.my.order.dto.OrderCommentShowDto;
import com.callelia.fitness.business.qmall.ui.my.order.view.CommentItemView;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * 订单评价
 */
public class OrderCommentShowActivity extends BaseActivity {


    /**
     * Extras key written by launchActivity and read by init; both sides must use this same
     * constant or orderNo arrives as null.
     */
    public static final String BUNDLE_KEY_ORDER_NO = "bundle_key_order_no";

    /**
     * Set only in init from the extras; a null or empty value ends the screen before any request
     * is made.
     */
    private String orderNo;

    @BindView(R.id.product_container)
    LinearLayout productContainer;

    /**
     * Null until getActivityComponent().inject(this) runs in init.
     */
    @Inject
    QMallService qMallService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_show_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setSwipeBackEnable(false);
        // Must come before initData, which calls qMallService; without it the request would throw
        // a NullPointerException.
        getActivityComponent().inject(this);

        // Extras are null when an intent carries none, for example one built without
        // launchActivity; orderNo then stays null and the check below catches it.
        Bundle datas = getIntent().getExtras();
        if (datas != null) {
            orderNo = datas.getString(BUNDLE_KEY_ORDER_NO);
        }



        // Covers both a missing extra and an empty string. The return stops initData from sending
        // a request with no order number after finish has been called.
        if (StringUtils.isEmpty(orderNo)) {
            ToastUtils.showLong("页面信息异常，建议您检查网络信息或退出app后重试");
            finish();
            return;
        }

        initData();
    }



    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("查看评价");
        mTitleBar.setRightVisible(false);
    }


    /**
     * 初始化数据
     */
    private void initData() {

        showProgressDialog();
        mRxManager.add(this.qMallService.getOrderComment(orderNo)
                .subscribe(new ResponseSubscriber<List<OrderCommentShowDto>>() {
                    @Override
                    protected void responseOnNext(List<OrderCommentShowDto> orderCommentShowDtoList) {
                        dismissProgressDialog();

                        // A null or empty list adds nothing and shows no message, so the page
                        // stays blank apart from the title bar.
                        if (!Utils.isListEmpty(orderCommentShowDtoList)) {

                            for (OrderCommentShowDto item : orderCommentShowDtoList) {
                                // One view per item, appended in the order the server returned, so
                                // the list order sets the display order.
                                CommentItemView commentItemView = new CommentItemView(OrderCommentShowActivity.this, item);
                                productContainer.addView(commentItemView);
                            }
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMsg) {
                        // On error only the dialog is dismissed; the screen stays open with an
                        // empty container and no message.
                        dismissProgressDialog();
                    }
                }));

    }

    /**
     * 带参数的启动
     */
    public static void launchActivity(Context context, String orderNo) {

        // Rejecting an empty number here means no activity is started; init repeats the check for
        // intents that reach it by another path.
        if (StringUtils.isEmpty(orderNo)) {
            ToastUtils.showLong("未能获取到正确的订单信息，建议您检查网络或退出app后重试");
            return;
        }

        Intent intent = new Intent(context, OrderCommentShowActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_ORDER_NO, orderNo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


}
