/*
 * Shows the user's shop orders as a paged list, built the same way as the camp list from the QMall
 * order-shop service. Refresh requests arrive through the ClassConcrete observer singleton rather
 * than RxBus. init adds this fragment as an observer and onDestroy removes it. Between those
 * calls, onDataUpdate receives event objects, and only one kind of event reloads the list.
 */
package com.callelia.fitness.qmall.ui.my.order.fragment;

import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.qmall.ui.my.order.viewholder.MyOrderViewHolder;
import com.callelia.fitness.qmall.ui.my.order.vo.QMallOrderShopVO;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;

import java.util.List;

/**
 * 商品订单列表
 */
public class MyOrderFragment extends BaseListFragment<QMallOrderShopVO> implements ClassObserver {

    public static String FRAGMENT_TAG = "MYORDERFRAGMENT";

    public static MyOrderFragment newInstance() {
        MyOrderFragment fragment = new MyOrderFragment();
        return fragment;
    }

    @Override
    public void init() {
        super.init();

        // This is paired with removeObserver in onDestroy, so the fragment receives updates from
        // init until it is destroyed.
        ClassConcrete.getInstance().addObserver(this);

        emptyLayout.setNoDataImageResId(R.mipmap.common_img_blank_empty);
        emptyLayout.setNoDataContent("啊哦，您还没有商城订单哦~");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_my_order;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void postDataUpdate(Object obj) {
    }

    /**
     * Every obj is cast to EventBean, so observers must only be sent EventBean instances or the
     * cast throws.
     */
    @Override
    public boolean onDataUpdate(Object obj) {

        boolean isFinishEvent = false;

        EventBean mEventBean = (EventBean) obj;
        // Only type 2 events are examined. Any other type, or a type 2 event with a different
        // click id, leaves the result false.
        if(2 == mEventBean.getType()){

            switch (mEventBean.getClickId()){
                case R.id.qmall_order_shop_list_refresh:
                    // The refresh runs whatever the payload is. The Boolean payload only becomes
                    // the return value, so an event carrying false still reloads the list and
                    // returns false.
                    isFinishEvent = (Boolean) mEventBean.getObj();
                    onRefresh();
                    break;
            }
        }
        return isFinishEvent;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public String getCacheKey() {
        // The key joins the server id and the class name, so it stays separate from the camp
        // list's key for the same server id.
        return applicationEx.getServerId() + MyOrderFragment.class.getSimpleName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.i("nieqi", "MyOrderFragment ===> onDestroyView");

    }

    @Override
    public void loadData(boolean isRefresh) {
        LogUtil.i("nieqi", "MyOrderFragment lodata ,isRefresh = " + isRefresh);

        applicationEx.getServiceHelper().getQMallService().getOrderShopList(
                applicationEx.getServerId(), pageIndex, getValidationHttpResponseHandler());
    }

    @Override
    public List<QMallOrderShopVO> parseData(String result) {
        return QMallOrderShopVO.parseArray(result);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        // Unlike the camp holder, this holder also receives the hosting activity.
        return new MyOrderViewHolder(itemView, getActivity());
    }
}
