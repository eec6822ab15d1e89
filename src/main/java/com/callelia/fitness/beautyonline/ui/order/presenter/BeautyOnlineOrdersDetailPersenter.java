/*
 * Presents one order's details. It takes the order number from the screen's Bundle and requests
 * the order info. On success it fills the header and footer from the parsed order. The service
 * items are kept in full, and only a short list is shown until the user expands it. The view gets
 * its adapter list once, in the constructor. After that the list is refilled in place and the view
 * is told to refresh.
 */
package com.callelia.fitness.beautyonline.ui.order.presenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.order.view.BeautyOnlineOrdersDetailView;
import com.callelia.fitness.beautyonline.ui.order.vo.BeautyOnlineOrderDetailVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;

import java.util.ArrayList;
import java.util.List;

public class BeautyOnlineOrdersDetailPersenter {

    private BeautyOnlineOrdersDetailView  mDetailView;
    private IBeautyOnLineService          mBeautyOnLineService;

    /**
     * The collapsed list shows at most this many items.
     */
    public static final int MAX_DATA_COUNT = 3;

    private String             orderno;
    /**
     * allData holds every item of the order. srcData is the list the adapter displays, so it is
     * cleared and refilled rather than replaced.
     */
    private List<ServicePackageItemVO> allData = new ArrayList<>();
    private List<ServicePackageItemVO> srcData = new ArrayList<>();

    public BeautyOnlineOrdersDetailPersenter(BeautyOnlineOrdersDetailView mDetailView){
        this.mDetailView = mDetailView;
        mBeautyOnLineService = ApplicationEx.getInstance().getServiceHelper().getBeautyOnLineService();

        // Binds the adapter to srcData before any data arrives, so later in-place changes only
        // need a refresh.
        mDetailView.initAdapter(srcData);
    }

    /**
     * Nothing is requested when the Bundle is null.
     */
    public void initData(Bundle bundle){
        if(bundle != null){
            orderno = bundle.getString("orderno");
            loadOrderDetail();
        }
    }

    public void loadOrderDetail(){
        mDetailView.showLoading();
        RequestParams params = new RequestParams();
        params.put("orderno", orderno);
        mBeautyOnLineService.getorderinfo(params, mHandler);
    }

    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler(){

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if(mDetailView != null){
                mDetailView.hideLoading();
                if(result.OK()){
                    BeautyOnlineOrderDetailVO vo = JSON.parseObject(result.getData(), BeautyOnlineOrderDetailVO.class);
                    mDetailView.initHeaderData(vo);
                    mDetailView.initFooterData(vo);

                    // Items are appended to allData, then the collapsed view is built from it.
                    allData.addAll(vo.getServiceItemDto());
                    showPartData();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            if(mDetailView != null){
                mDetailView.showErrorLayout();
            }
        }
    };

    /**
     * With 5 items, the first 3 are shown and the label reads "还有2件" (2 more). With 3 or fewer,
     * every item is shown and null is passed for the label.
     */
    public void showPartData(){
        srcData.clear();
        int size = allData.size();
        if(size > MAX_DATA_COUNT){
            srcData.addAll(allData.subList(0, MAX_DATA_COUNT));
            mDetailView.showMoreView("还有" + (size - MAX_DATA_COUNT) + "件");
        }else{
            mDetailView.showMoreView(null);
            srcData.addAll(allData);
        }
        mDetailView.refreshData(false);
    }

    /**
     * Shows every item and switches the label to "收起" (collapse), the counterpart of showPartData.
     */
    public void showAllData(){
        srcData.clear();
        srcData.addAll(allData);
        mDetailView.showMoreView("收起");
        mDetailView.refreshData(false);
    }
}
