/*
 * Shows one review editor per item of a shop order and sends all the reviews in one request. init
 * reads the order from the launch Intent and adds an OrderProductView for each item, keeping
 * productViews in the same order as the children of productContainer. Submitting waits three
 * seconds on the handler. It then gathers a comment from each view, but only if every photo has
 * finished uploading, and posts them with the order number. On success it asks the order list to
 * refresh over RxBus and closes. Leaving by the back key or the title bar always goes through a
 * confirmation dialog, and photo deletions arrive as RxBus events matched by local path.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.qmall.ui.my.order.dto.BaseOrderCommentDto;
import com.callelia.fitness.business.qmall.ui.my.order.view.OrderProductView;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderShopVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QmallOrderItemVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class MallOrderCommentActivity extends BaseActivity {

    /**
     * Extra key under which launchActivity stores the serialized order and init reads it back.
     */
    public static final String BUNDLE_KEY_ORDER  = "order_data";
    /**
     * RxBus tag for the photo-removal events that deletePhoto reacts to.
     */
    public static final String DELETE_COMMENT_PHOTO = "rxbug_event_delete_photo";
    @BindView(R.id.product_container)
    LinearLayout       productContainer;
    @Inject
    QMallService qMallService;
    /**
     * Product views in the order they were added; submitComment walks this list to gather
     * comments.
     */
    private List<OrderProductView>    productViews;
    /**
     * Reused on every submit and cleared before each collection, so a retried submit never sends
     * comments twice.
     */
    private List<BaseOrderCommentDto> userComments;

    private QMallOrderShopVO order;
    /**
     * Shared by every product view: full container width, height wrapping the content.
     */
    private final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private CommonTipsDialog mCommonTipsDialog;
    /**
     * Runs the delayed submit work on the main thread; onDestroy clears it so pending work cannot
     * run after the screen is gone.
     */
    private final Handler handler = new Handler();

    public MallOrderCommentActivity() {
        productViews = new ArrayList<>(5);
        userComments = new ArrayList<>(5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Lets RxBus deliver @RxBusReact events such as DELETE_COMMENT_PHOTO to this activity;
        // onDestroy unregisters it.
        RxBus.getDefault().register(this);

        // Fills qMallService, which submitComment needs for the upload request.
        getActivityComponent().inject(this);
        setSwipeBackEnable(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extras or the key are missing, order stays null and no product views are
            // built.
            order = (QMallOrderShopVO) bundle.getSerializable(BUNDLE_KEY_ORDER);
        }

        if (order != null) {
            List<QmallOrderItemVO> products = order.getItems();
            // An order with three items gets three views, added in item order.
            if(!Utils.isListEmpty(products)){
                for (int i = 0; i < products.size(); i++) {
                    addOneProduct(products.get(i));
                }
            }
        }
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("发表评价");
        mTitleBar.setRightText("提交");
        // The right action submits and the left one goes through back(), so leaving by the title
        // bar also asks for confirmation.
        mTitleBar.setOnRightTextClickListener(view -> submitComment());
        mTitleBar.setOnLeftTextClickListener(view -> back());
    }

    @Override
    protected void onDestroy() {
        // Dropping pending posts keeps the delayed submit lambda from running against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void submitComment() {
        // The progress dialog stays up through the delay and the request, and every exit path
        // below dismisses it.
        showProgressDialog();
        // Collect the comments after a delay so pending photo uploads can finish
        handler.postDelayed(()->{
            // Resets the shared list so each attempt starts empty.
            if(userComments == null){
                userComments = new ArrayList<>();
            }else if(userComments.size() > 0){
                userComments.clear();
            }

            for (int i = 0; i < productViews.size(); i++) {
                OrderProductView orderItemVO = productViews.get(i);
                if(orderItemVO != null){
                    // A single view with an unfinished upload aborts the whole submit, so a
                    // partial set of comments is never sent and the user can try again later.
                    if(!orderItemVO.isAllPicUploaded()){
                        dismissProgressDialog();
                        ToastUtils.showLong("检测到当前网络不佳，导致您的评论图片未上传成功，请您稍候片刻再次尝试");
                        return;
                    }else{
                        userComments.add(orderItemVO.getComment());
                    }
                }
            }
            // Comments go out in productViews order, tied to the order number; the subscription is
            // tracked in mRxManager.
            mRxManager.add(qMallService.submitOrderCommit(userComments, order.getOrderNo()).subscribe(new ResponseSubscriber<String>() {
                @Override
                protected void responseOnNext(String s) {
                    dismissProgressDialog();
                    // A true value on this tag tells listeners that the order list should reload.
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_ORDER_FRAGMENT");
                    finish();

                }

                @Override
                protected void responseOnError(int errorCode, String errorMsg) {
                    dismissProgressDialog();
                    // Shows the server's error text and keeps the screen open, so the user can
                    // submit again.
                    ToastUtils.showLong(errorMsg);
                }
            }));

        }, 3000);

    }


    /**
     * With null data the screen starts without extras, so init builds no product views.
     */
    public static void launchActivity(Context ctx, QMallOrderShopVO data) {
        Intent intent = new Intent(ctx, MallOrderCommentActivity.class);
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BUNDLE_KEY_ORDER, data);
            intent.putExtras(bundle);
        }
        ctx.startActivity(intent);
    }

    /**
     * Adds to the list and the container together, so index i in each refers to the same view.
     */
    private void addOneProduct(QmallOrderItemVO data){
        OrderProductView view = new OrderProductView(this, data);
        productViews.add(view);
        productContainer.addView(view, params);
    }

    @Override
    public void onBackPressedSupport() {
        back();
    }

    /**
     * The title bar left action and the system back key both end here, so leaving always passes
     * the confirmation dialog.
     */
    private void back(){
        showCommonTipDialog();
    }


    private void showCommonTipDialog() {
        // The dialog is built on the first back press and reused on later ones.
        if (mCommonTipsDialog == null) {
            mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,
                    getString(R.string.name_feed_dialog_title),
                    getString(R.string.name_feed_dialog_tips),
                    getString(R.string.name_feed_dialog_comfir),
                    getString(R.string.name_feed_dialog_cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()){
                                case R.id.cancle_btn:
                                    mCommonTipsDialog.dismiss();
                                    break;
                                case R.id.confirm_btn:
                                    // Confirm closes the dialog and finishes the activity,
                                    // dropping any unsent comments.
                                    mCommonTipsDialog.close();
                                    finish();
                                    break;
                                default:
                                    mCommonTipsDialog.dismiss();
                                    break;

                            }
                        }
                    });

        }
        mCommonTipsDialog.show();
    }

    /**
     * Removes the photo at localUrl's index from the first product view whose local list contains
     * it, then stops searching; ossUrl is not read here.
     */
    @RxBusReact(clazz = String.class, tag = DELETE_COMMENT_PHOTO)
    public void deletePhoto(String localUrl, String ossUrl){
        for(int i=0; i<productContainer.getChildCount(); i++){
            // The cast relies on every child of productContainer being an OrderProductView, which
            // holds while addOneProduct is the only code adding children.
            OrderProductView view = (OrderProductView) productContainer.getChildAt(i);
            if(view != null){
                List<String> picData = view.getLocalPics();
                if(picData.contains(localUrl)) {
                    view.removePhoto(picData.indexOf(localUrl));
                    break;
                }
            }
        }
    }
}
