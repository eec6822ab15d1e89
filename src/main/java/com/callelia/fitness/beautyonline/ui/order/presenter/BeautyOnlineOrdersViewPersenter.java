/*
 * Loads the current user's order list page by page. It posts the page number and user id, and
 * parses the reply into orders, a report id and a sold-out flag. Page 1 replaces the shared list
 * and later pages append to it. The view's adapter holds this same list, so a refresh is all that
 * is needed to show new rows. The page index moves forward only when a page returns orders.
 */
package com.callelia.fitness.beautyonline.ui.order.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.order.view.BeautyOnlineOrdersView;
import com.callelia.fitness.beautyonline.ui.order.vo.BeautyOnlineOrderVO;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class BeautyOnlineOrdersViewPersenter {

    private BeautyOnlineOrdersView mBeautyOnlineOrdersView;
    private IBeautyOnLineService mBeautyOnLineService;

    /**
     * The next page to request. It starts at 0 until loadOrders(true) sets it to 1.
     */
    private int pageIndex;
    private String userId;
    private List<BeautyOnlineOrderVO> data = new ArrayList<>();

    public BeautyOnlineOrdersViewPersenter(BeautyOnlineOrdersView mBeautyOnlineOrdersView){
        this.mBeautyOnlineOrdersView = mBeautyOnlineOrdersView;
        mBeautyOnLineService = ApplicationEx.getInstance().getServiceHelper().getBeautyOnLineService();
        // The user id is read once, when the presenter is built.
        userId = ApplicationEx.getInstance().getCurrentUser().getServerId();

        initAdapter();
    }

    public void initAdapter(){
        mBeautyOnlineOrdersView.initAdapter(data);
    }

    /**
     * A refresh restarts at page 1. Otherwise the current page index is requested again.
     */
    public void loadOrders(boolean isRefresh){
        if(isRefresh){
            pageIndex = 1;
        }
        RequestParams params = new RequestParams();
        params.put("pageno", pageIndex);
        params.put("userid", userId);
        mBeautyOnLineService.getorderlist(params, getOrderListHandler);
    }

    private ValidationHttpResponseHandler getOrderListHandler = new ValidationHttpResponseHandler(){
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // Progress is dismissed on success, on an error result and on failure alike.
            mBeautyOnlineOrdersView.dismissProgress();
            if(result.OK()){

                JSONObject jsonResult = JSONObject.parseObject(result.getData());

                String reportId = jsonResult.getString("reportId");

                String orderList = jsonResult.getString("orderListDto");

                boolean soldOut = jsonResult.getBoolean("soldOut");

                List<BeautyOnlineOrderVO> list = null;
                if(!TextUtils.isEmpty(orderList)){
                    list = JSON.parseArray(orderList, BeautyOnlineOrderVO.class);
                }

                // The first page replaces the old orders instead of adding to them.
                if(pageIndex == 1){
                    data.clear();
                }
                if(list != null){
                    data.addAll(list);
                }
                // A page with orders means more may follow. For example, page 1 returning 10
                // orders moves the index to 2, while an empty page leaves it unchanged.
                boolean hasMore = !Utils.isListEmpty(list);
                if(hasMore){
                    pageIndex++;
                }
                mBeautyOnlineOrdersView.showReportView(reportId,soldOut);
                mBeautyOnlineOrdersView.refreshData(hasMore);
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            mBeautyOnlineOrdersView.dismissProgress();
        }
    };

}
