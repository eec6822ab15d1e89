/*
 * Declares the mall's HTTP endpoints as a Retrofit interface, covering order comments, shipping
 * areas, search hints, the cart, carriage fees, mall layout tabs, product lists, popups and order
 * confirmation. Each method maps to one GET or POST path. @Query arguments are added to the URL,
 * and @Body arguments are sent as the request body unchanged. Every method returns an RxJava
 * Observable of StCoreResponse wrapping the payload type, and QMallService unwraps it through
 * RxHelper.handleResult. Paths begin with a slash, so Retrofit resolves them from the host root of
 * the base URL rather than appending them to any base path.
 */
package com.callelia.fitness.business.qmall.remote;

import com.google.gson.JsonObject;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.AreasVO;
import com.callelia.fitness.business.qmall.ui.my.order.dto.OrderCommentShowDto;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallShoppingCartVO;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mall.dto.MallTabDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType12Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeDto;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Query keys are sent exactly as written, so their casing differs between endpoints (userId for
 * comments, userid for the cart, uid for popups) and must match what the server expects. POST
 * methods take a prebuilt okhttp RequestBody, which leaves JSON encoding to the caller;
 * QMallService builds that body with RxService.toRequestBody. Retrofit leaves a null String query
 * value out of the URL entirely.
 */
public interface QMallApi {

    /**
     * 根据订单编号获取该订单的评论内容
     * @param orderNo
     * @return
     */
    @GET("/ws/mall/v3/productevaluation/getevaluationbyorderno")
    Observable<StCoreResponse<List<OrderCommentShowDto>>> getOrderComment(@Query("orderNo") String orderNo, @Query("userId") String userId);

    /**
     * 保存订单评价
     * @return
     */
    @POST("/ws/mall/v3/productevaluation/saveevaluation")
    Observable<StCoreResponse<String>> submitOrderComment(@Body RequestBody body);

    /**
     * 获取地址信息
     * @param id
     * @return
     */
    @GET("/ws/mall/v7/area/getareas")
    Observable<StCoreResponse<List<AreasVO>>> getAreas(@Query("id") String id);

    /**
     * 获取商城默认提示语
     * @return
     */
    @GET("/search/v1/main/defaultname")
    Observable<StCoreResponse<String>> getSearchDefaultName();

    /**
     * 获取商城热词
     * @return
     */
    @GET("/search/v1/main/hotname")
    Observable<StCoreResponse<List<String>>> getQMallHotSearch();

    /**
     * 商城获取购物车产品
     * @return
     */
    @GET("/mall/v1/shoppingcart/getcart")
    Observable<StCoreResponse<QMallShoppingCartVO>> getCartlist(@Query("userid") String userId);

    /**
     * 商城获取运费
     * @param body
     * @return
     */
    @POST("/ws/mall/v1/pay/getcarriage")
    Observable<StCoreResponse<JsonObject>> getCarriage(@Body RequestBody body);

    /**
     * 获取所有商城项目布局
     * @return
     */
    @GET("/ws/mall/shop/malldesigntabitems")
    Observable<StCoreResponse<List<MallTabDto>>> getMallTabItems();

    /**
     * 获取商城布局信息
     * @param itemId
     * @param type
     * @return
     */
    @GET("/ws/mall/shop/gettabinfo")
    Observable<StCoreResponse<List<MallViewTypeDto>>> getMallTabInfos(@Query("itemId") String itemId, @Query("type") int type);

    /**
     * 获取所有的商品列表
     * @param id
     * @param page
     * @param sortKind
     * @return
     */
    @GET("/ws/mall/shop/getallprosortinfo")
    Observable<StCoreResponse<List<MallProductDto>>> getAllMallProduct(@Query("id") String id,
                                                                       @Query("page") int page,
                                                                       @Query("sortKind") int sortKind);

    /**
     * 获取商城弹出框
     * @param mallType
     * @param uid
     * @return
     */
    @GET("/ws/mall/shop/getpopupmodule")
    Observable<StCoreResponse<MallViewType12Dto>> getPopupModule(@Query("mallType") int mallType,
                                                                        @Query("uid") String uid);

    /**
     * 更新商城弹窗状态
     * @param mallType
     * @param uid
     * @return
     */
    @GET("/ws/mall/shop/updateuserviewpopupmodule")
    Observable<StCoreResponse<String>> updatePopupModule(@Query("mallType") int mallType,
                                                                     @Query("uid") String uid);

    /**
     * 确认收货
     * @return
     */
    @POST("/ws/mall/v1/pay/confirmorder")
    Observable<StCoreResponse<String>> confirmOrder(@Body RequestBody body);
}
