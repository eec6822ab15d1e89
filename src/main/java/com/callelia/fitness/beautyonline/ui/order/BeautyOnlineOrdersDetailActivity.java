/*
 * Shows one order's details as a list of service-package items between an inflated header (order
 * number, purchase time, class progress, user contact details) and an inflated footer (coach,
 * coupon, prices, payment method, expand/collapse toggle). In init the activity hands the intent
 * extras to a presenter and implements the view callbacks through which that presenter builds the
 * adapter, fills the header and footer, switches loading and error states and refreshes the list.
 * Title buttons either close the screen or open a confirm dialog that dials a support number.
 * Analytics page tracking is started in onResume and ended in onPause.
 */
package com.callelia.fitness.beautyonline.ui.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.common.views.RemoveBlankTextView;
import com.callelia.fitness.beautyonline.ui.order.adapter.BeautyOnlineServicePackageItemAdapter;
import com.callelia.fitness.beautyonline.ui.order.presenter.BeautyOnlineOrdersDetailPersenter;
import com.callelia.fitness.beautyonline.ui.order.view.BeautyOnlineOrdersDetailView;
import com.callelia.fitness.beautyonline.ui.order.vo.BeautyOnlineOrderDetailVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BeautyOnlineOrdersDetailActivity extends BaseActivity implements BeautyOnlineOrdersDetailView, View.OnClickListener {

    /**
     * Created in init. The error-layout retry and the footer toggle both call back into it.
     */
    private BeautyOnlineOrdersDetailPersenter mPersenter;

    @BindView(R.id.title_left)
    TextView title_left;

    @BindView(R.id.title_right)
    TextView title_right;

    @BindView(R.id.listview)
    ListView listview;

    public
    @BindView(R.id.error_layout)
    EmptyLayout mEmptyLayout;

    private HeaderHolder headerHolder;
    private FooterHolder footerHolder;
    private BeautyOnlineServicePackageItemAdapter adapter;

    /**
     * Created lazily by feedback() and reused. onClick dismisses it when either of its buttons is
     * pressed, because this activity is passed to it as the click listener.
     */
    private CommonTipsDialog mTipsDialog;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The page name must match the one passed to onPageEnd in onPause so the page visit is
        // paired.
        MobclickAgent.onPageStart("美体学院2.0订单详情页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("美体学院2.0订单详情页");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beauty_online_order_detail;
    }

    @Override
    @SuppressLint("InflateParams")
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The holders are built before the presenter because their constructors add the header and
        // footer to listview, and the presenter's callbacks write into their views. On older
        // platform versions, header and footer views had to be added before setAdapter. They are
        // inflated with a null parent, hence the lint suppression.
        headerHolder = new HeaderHolder(getLayoutInflater().inflate(R.layout.view_beauty_online_order_detail_header,null));
        footerHolder = new FooterHolder(getLayoutInflater().inflate(R.layout.view_beauty_online_order_detail_footer,null));
        mPersenter = new BeautyOnlineOrdersDetailPersenter(this);
        mPersenter.initData(getIntent().getExtras());
    }

    @OnClick({R.id.title_left, R.id.title_right})
    @Override
    public void onClick(View v) {
        // One handler serves the two title-bar views bound by @OnClick and the dialog's cancel and
        // confirm buttons.
        switch (v.getId()){
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                feedback();
                break;
            case R.id.cancle_btn:
                mTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                mTipsDialog.dismiss();
                // Dials the feedback number held by applicationEx after the dialog closes.
                Utils.callTel(this,applicationEx.getCoachFeedBackTel());
                break;
            default:
                break;
        }
    }

    @Override
    public void initAdapter(List<ServicePackageItemVO> data) {
        // Replaces any previous adapter. refreshData depends on this having run first.
        this.adapter = new BeautyOnlineServicePackageItemAdapter(this,data);
        listview.setAdapter(adapter);
    }

    @Override
    public void refreshData(boolean isLoadMore) {
        // isLoadMore is ignored. The refresh relies on the list given to initAdapter having been
        // changed in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void initHeaderData(BeautyOnlineOrderDetailVO vo) {
        // Builds two lines, order number and purchase time. When isShowMsg is true it adds a
        // progress line: with 3 finished hours, 10 total and 30 days of validity, it reads
        // "已完成3/10节课程,剩余课节有效期还剩30天。".
        StringBuffer orderInfo = new StringBuffer();
        String orderNo = vo.getOrderNo();
        orderInfo.append("订单号: ").append(orderNo).append("\n");
        orderInfo.append("购买时间: ").append(vo.getBuyDate());
        if(vo.isShowMsg()){
            orderInfo.append("\n已完成").append(vo.getFinishClassHour()).append("/").append(vo.getTotalClassHour()).append("节课程,");
            orderInfo.append("剩余课节有效期还剩").append(vo.getValidityPeriod()).append("天。");
        }
        headerHolder.order_info_text.setText(orderInfo.toString());
        headerHolder.user_name_text.setText(vo.getUserName());
        headerHolder.user_mobile_text.setText(vo.getUserTel());
        headerHolder.user_qq_text.setText(vo.getUserQq());
        headerHolder.user_address_text.setText(vo.getAddress());
    }

    @Override
    public void initFooterData(BeautyOnlineOrderDetailVO vo) {
        // Loads the coach picture as a round avatar with a border into the footer image.
        GlideUtil.loadRoundUserAvatarWithBorder(this,
                "",
                vo.getCoachPic(),
                footerHolder.coach_icon_img, 0);
        footerHolder.coach_name_text.setText(vo.getCoachName());
        footerHolder.coach_remark_text.setText(vo.getProfile());
        // A null or empty coupon name shows the fallback text instead.
        footerHolder.coupon_text.setText(TextUtils.isEmpty(vo.getCouponsName())?"未使用优惠券":vo.getCouponsName());
        // Price and rebate are wrapped as "￥<value>元" and "-￥<value>元". For example, price 199 and
        // rebate 20 give "￥199元" and "-￥20元". The paid amount gets only the "￥" prefix.
        footerHolder.goods_price_text.setText(new StringBuffer("￥").append(vo.getPrice()).append("元"));
        footerHolder.discount_amount_text.setText(new StringBuffer("-￥").append(vo.getRebate()).append("元"));
        footerHolder.real_payment_text.setText(new StringBuffer("￥").append(vo.getPaid()));
        // The pay-type code is turned into display text by OrderPayType.getOrderPayType.
        footerHolder.payway_text.setText(BeautyOnlineOrderDetailVO.OrderPayType.getOrderPayType(vo.getPayType()));
    }

    /**
     * Stores the order number under the key "orderno", then opens this screen. init forwards the
     * whole extras bundle to the presenter.
     */
    public static void launcherActivity(Context ctx,String orderno){
        Bundle bundle = new Bundle();
        bundle.putString("orderno",orderno);
        Utils.jumpUI(ctx,BeautyOnlineOrdersDetailActivity.class,bundle);
    }

    @Override
    public void showLoading() {
        // Loading, hidden and error states are all switches of the same EmptyLayout.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void hideLoading() {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showMoreView(String msg) {
        // A null or empty message hides the toggle. A message containing "还有" gets a down arrow,
        // and any other text gets an up arrow. FooterHolder.onClick tests the same substring, so
        // the message text and the toggle logic must stay in step.
        if(TextUtils.isEmpty(msg)){
            footerHolder.load_more_text.setVisibility(View.GONE);
        }else{
            footerHolder.load_more_text.setText(msg);
            footerHolder.load_more_text.setVisibility(View.VISIBLE);
            if(msg.contains("还有")){
                footerHolder.load_more_text.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_data_center_arrow_down,0);
            }else{
                footerHolder.load_more_text.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_data_center_arrow_up,0);
            }
        }
    }

    private void feedback() {
        // The dialog is built on first use with this activity as its listener, then shown again on
        // later taps.
        if (mTipsDialog == null) {
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,
                    "温馨提示",
                    "是否联系客服？",
                    "是", "否",this);
        }
        mTipsDialog.show();
    }

    @Override
    public void showErrorLayout() {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        // A tap on the error layout retries by asking the presenter to load the order detail
        // again. The listener is set afresh on each error.
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPersenter.loadOrderDetail();
            }
        });
    }

    /**
     * An inner, non-static class, so its constructor can reach the activity's listview. It binds
     * its fields to the inflated header view and then attaches that view as the list header.
     */
    public class HeaderHolder{

        @BindView(R.id.order_info_text)
        RemoveBlankTextView order_info_text;

        @BindView(R.id.user_name_text)
        TextView user_name_text;

        @BindView(R.id.user_mobile_text)
        TextView user_mobile_text;

        @BindView(R.id.user_qq_text)
        TextView user_qq_text;

        @BindView(R.id.user_address_text)
        RemoveBlankTextView user_address_text;

        public HeaderHolder(View headerView) {
            ButterKnife.bind(this, headerView);
          listview.addHeaderView(headerView);
        }
    }

    public class FooterHolder {

        @BindView(R.id.coach_icon_img)
        ImageView coach_icon_img;

        @BindView(R.id.coach_name_text)
        TextView coach_name_text;

        @BindView(R.id.coach_remark_text)
        RemoveBlankTextView coach_remark_text;

        @BindView(R.id.coupon_text)
        TextView coupon_text;

        @BindView(R.id.goods_price_text)
        TextView goods_price_text;

        @BindView(R.id.discount_amount_text)
        TextView discount_amount_text;

        @BindView(R.id.real_payment_text)
        TextView real_payment_text;

        @BindView(R.id.payway_text)
        TextView payway_text;

        @BindView(R.id.load_more_text)
        TextView load_more_text;

        public FooterHolder(View footerView) {
            ButterKnife.bind(this, footerView);
            // Attaches the bound footer below the list items.
            listview.addFooterView(footerView);
        }

        @OnClick(R.id.load_more_text)
        public void onClick(View v) {
            // When the toggle text contains "还有", more items are hidden, so a tap expands to all
            // data. Otherwise a tap collapses back to the partial list.
            if (load_more_text.getText().toString().contains("还有")){
                mPersenter.showAllData();
            }else{
                mPersenter.showPartData();
            }
        }
    }
}
