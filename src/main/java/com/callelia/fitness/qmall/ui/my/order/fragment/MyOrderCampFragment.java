/*
 * Shows the user's camp orders as a paged list, filled by the QMall order-camp service through the
 * BaseListFragment hooks that this class overrides. loadData requests the page held in pageIndex,
 * parseData turns the response string into QMallOrderCampVO items, and createHolder binds each row
 * from the qm_adapter_my_order_camp layout. init registers the fragment with RxBus and onDestroy
 * unregisters it. While registered, a Boolean posted under RXBUS_REFRESH_ORDER_FRAGMENT reaches
 * refreshOrder and can reload the list.
 */
package com.callelia.fitness.qmall.ui.my.order.fragment;

import android.view.View;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.qmall.ui.my.order.viewholder.MyOrderCampViewHolder;
import com.callelia.fitness.qmall.ui.my.order.vo.QMallOrderCampVO;
import com.callelia.fitness.util.LogUtil;

import java.util.List;

/**
 * 陪练训练营订单列表
 */
public class MyOrderCampFragment extends BaseListFragment<QMallOrderCampVO> {

    /**
     * Senders must post a Boolean under this exact tag to reach refreshOrder, which is why it is a
     * public constant.
     */
    public static final String RXBUS_REFRESH_ORDER_FRAGMENT = "RXBUS_REFRESH_ORDER_FRAGMENT";
    public static String FRAGMENT_TAG = "MYORDERCAMPFRAGMENT";

    public static MyOrderCampFragment newInstance() {
        MyOrderCampFragment fragment = new MyOrderCampFragment();
        return fragment;
    }

    @Override
    public void init() {
        super.init();

        // This is paired with the unregister in onDestroy, so refresh events are delivered from
        // init until the fragment itself is destroyed.
        RxBus.getDefault().register(this);

        emptyLayout.setNoDataImageResId(R.mipmap.common_img_blank_empty);
        emptyLayout.setNoDataContent("啊哦，您还没有专业服务订单哦~");
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_my_order_camp;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public String getCacheKey() {
        // The server id is put before the class name so each server id gets its own cache entry;
        // for example, id "12" gives the key "12MyOrderCampFragment".
        return applicationEx.getServerId() + MyOrderCampFragment.class.getSimpleName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.i("nieqi", "MyOrderCampFragment ===> onDestroyView");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void loadData(boolean isRefresh) {
        LogUtil.i("nieqi", "MyOrderCampFragment lodata ,isRefresh = " + isRefresh);

        // The page requested is whatever pageIndex holds at call time. isRefresh is only logged
        // here and does not change the request.
        applicationEx.getServiceHelper().getQMallService().getOrderCampList(
                applicationEx.getServerId(), pageIndex, getValidationHttpResponseHandler());
    }

    @Override
    public List<QMallOrderCampVO> parseData(String result) {
        return QMallOrderCampVO.parseArray(result);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new MyOrderCampViewHolder(itemView);
    }

    /**
     * 收到刷新订单事件时刷新列表
     * @param isRefresh 是否刷新
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_ORDER_FRAGMENT)
    public void refreshOrder(boolean isRefresh, String tag) {
        if (isRefresh){
            onRefresh();
        }
    }
}
