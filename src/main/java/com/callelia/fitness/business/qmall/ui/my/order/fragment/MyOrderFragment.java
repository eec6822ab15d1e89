/*
 * Lists the user's shop orders page by page, fetched from the QMall service with getOrderShopList
 * for the current server id. The base list fragment drives the work. loadData requests the page in
 * pageIndex, parseData turns the response string into QMallOrderShopVO items, and createHolder
 * binds each row with MyOrderViewHolder. The fragment registers on RxBus in init and unregisters
 * in onDestroy, so a Boolean posted on RXBUS_REFRESH_ORDER_FRAGMENT can make it reload while it
 * exists.
 */
package com.callelia.fitness.business.qmall.ui.my.order.fragment;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderViewHolder;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderShopVO;

import java.util.List;

public class MyOrderFragment extends BaseListFragment<QMallOrderShopVO> {

    public static String FRAGMENT_TAG="MYORDERFRAGMENT";
    /**
     * The bus tag that refreshOrder listens on. A Boolean posted with it asks this list to reload.
     */
    public static final String RXBUS_REFRESH_ORDER_FRAGMENT ="RXBUS_REFRESH_ORDER_FRAGMENT";

    public static MyOrderFragment newInstance(){
        return new MyOrderFragment();
    }
    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_my_order;
    }

    @Override
    public void init() {
        super.init();
        // This registration lets refreshOrder receive posts. onDestroy undoes it.
        RxBus.getDefault().register(this);
        emptyLayout.setNoDataImageResId(R.mipmap.common_img_blank_empty);
        emptyLayout.setNoDataContent("啊哦，您还没有商城订单哦~");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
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
        // Combines the server id with the class name. Server id 12 gives "12MyOrderFragment", so
        // the cache stays separate per server id and from the camp-order list.
        return applicationEx.getServerId()+MyOrderFragment.class.getSimpleName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("nieqi","MyOrderFragment ===> onDestroyView");
    }

    @Override
    public void loadData(boolean isRefresh) {
        LogUtils.i("nieqi","MyOrderFragment lodata ,isRefresh = "+isRefresh);
        // isRefresh goes only into the log. The page requested is the inherited pageIndex, and the
        // reply goes to the base class's handler.
        applicationEx.getServiceHelper().getQMallService().getOrderShopList(applicationEx.getServerId(),pageIndex, getValidationHttpResponseHandler());
    }

    @Override
    public List<QMallOrderShopVO> parseData(String responseString) {
        return QMallOrderShopVO.parseArray(responseString);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        return new MyOrderViewHolder(view,getActivity());
    }

    /**
     * Reloads the list when a refresh event is posted on the bus.
     */
    @RxBusReact(clazz = Boolean.class,tag = RXBUS_REFRESH_ORDER_FRAGMENT)
    public void refreshOrder(boolean isRefresh,String msg){
        // A false payload is ignored; only true triggers onRefresh.
        if (isRefresh){
           onRefresh();
        }
    }
}
