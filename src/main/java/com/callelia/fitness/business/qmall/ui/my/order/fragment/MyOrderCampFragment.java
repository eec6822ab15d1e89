/*
 * Lists the user's camp orders page by page, fetched from the QMall service with getOrderCampList
 * for applicationEx.getServerId(). The base list fragment drives the cycle. loadData sends the
 * request for the current pageIndex, parseData turns the response string into QMallOrderCampVO
 * items, and createHolder binds each row with MyOrderCampViewHolder. The fragment joins RxBus in
 * init and leaves it in onDestroy, so while it exists a post on RXBUS_REFRESH_CAMP_ORDER_FRAGMENT
 * can make it reload.
 */
package com.callelia.fitness.business.qmall.ui.my.order.fragment;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.order.viewholder.MyOrderCampViewHolder;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderCampVO;

import java.util.List;

public class MyOrderCampFragment extends BaseListFragment<QMallOrderCampVO> {

    public static String FRAGMENT_TAG="MYORDERCAMPFRAGMENT";
    /**
     * The bus tag matched by refreshOrder. Other screens post a Boolean under this tag to ask for
     * a reload.
     */
    public static final String RXBUS_REFRESH_CAMP_ORDER_FRAGMENT ="RXBUS_REFRESH_CAMP_ORDER_FRAGMENT";

    public static MyOrderCampFragment newInstance(){
        return new MyOrderCampFragment();
    }
    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_my_order_camp;
    }

    @Override
    public void init() {
        super.init();
        // Registering here is what lets refreshOrder receive posts. It is paired with the
        // unregister in onDestroy.
        RxBus.getDefault().register(this);
        emptyLayout.setNoDataImageResId(R.mipmap.common_img_blank_empty);
        emptyLayout.setNoDataContent("啊哦，您还没有专业服务订单哦~");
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
        // Prefixes the class name with the server id, so each server id caches its own list. For
        // example, server id 12 gives "12MyOrderCampFragment", which stays apart from the
        // shop-order list's key.
        return applicationEx.getServerId()+MyOrderCampFragment.class.getSimpleName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("nieqi","MyOrderCampFragment ===> onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the bus subscription made in init, so refresh posts stop reaching this fragment
        // once it is destroyed.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void loadData(boolean isRefresh) {
        LogUtils.i("nieqi","MyOrderCampFragment lodata ,isRefresh = "+isRefresh);
        // The isRefresh flag is only logged. Which page to fetch comes from the inherited
        // pageIndex, and the result goes back through the base handler.
        applicationEx.getServiceHelper().getQMallService().getOrderCampList(applicationEx.getServerId(),pageIndex, getValidationHttpResponseHandler());
    }

    @Override
    public List<QMallOrderCampVO> parseData(String responseString) {
        return QMallOrderCampVO.parseArray(responseString);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        return new MyOrderCampViewHolder(view,getActivity());
    }

    /**
     * Reloads the list when a refresh event is posted on the bus.
     */
    @RxBusReact(clazz = Boolean.class,tag = RXBUS_REFRESH_CAMP_ORDER_FRAGMENT)
    public void refreshOrder(boolean isRefresh,String msg){
        // Only a true payload reloads the list through onRefresh; a false post does nothing.
        if (isRefresh){
           onRefresh();
        }
    }
}
