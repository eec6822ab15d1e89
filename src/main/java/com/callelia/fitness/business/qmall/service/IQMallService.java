package com.callelia.fitness.business.qmall.service;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageVO;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.SubscribeVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.OrderAddressVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.BuyShopServiceVO;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * QMall接口
 */
public interface IQMallService {

    //关闭订单
    void closeOrder(String orderNo,
                    ValidationHttpResponseHandler handler);

    /**
     * 订单重新支付
     *
     * @param orderNo
     * @param handler
     */
    void orderShopRePayment(String orderNo,
                            ValidationHttpResponseHandler handler);

    //更新订单状态
    void updateOrderStatus(RequestParams params,
                           ValidationHttpResponseHandler handler);

    //获取商城服务列表
    void getCourseList(RequestParams params,
                       ValidationHttpResponseHandler handler);

    //获取订阅列表
    void getCamplist(RequestParams params,
                     ValidationHttpResponseHandler handler);

    //我的订阅列表
    void getCamplistByUser(RequestParams params,
                           ValidationHttpResponseHandler handler);

    //退订
    void cancleCourse(RequestParams params,
                      ValidationHttpResponseHandler handler);

    //获取商品清单
    void getShoppingPayOrderInfo(Context context,
                                 List<Map<String, Object>> chosenKnapsack,
                                 String flowNo,
                                 String goodsCount,
                                 String goodsIds,
                                 ValidationHttpResponseHandler handler);

    //创建产品订阅
    void subscribeCourse(Context context, ValidationHttpResponseHandler handler,
                         SubscribeVO vo);

    //获取支付订单列表
    void getPayOrderInfo(RequestParams params,
                         ValidationHttpResponseHandler handler);

    //创建订单
    void buyServicePackage(Context context, ValidationHttpResponseHandler handler,
                           BuyServicePackageVO vo);

    //创建商城购物服务订单
    void buyShopItems(Context context, ValidationHttpResponseHandler handler,
                      BuyShopServiceVO vo);

    //报告单列表
    void getReportList(RequestParams params,
                       ValidationHttpResponseHandler handler);

    //收益列表
    void getProfitlist(int type,
                       ValidationHttpResponseHandler handler);

    //排行榜列表
    void getPKRanklist(RequestParams params,
                       ValidationHttpResponseHandler handler);

    //获取订单列表信息
    void getOrderShopList(String orderNo, int type, ValidationHttpResponseHandler handler);

    //获取订单详情
    void getOrderShopDetailInfo(String orderNo, ValidationHttpResponseHandler handler);

    //获取订单样本详情
    void getOrderCampDetailInfo(String orderNo, ValidationHttpResponseHandler handler);

    //获取订单样本列表
    void getOrderCampList(String orderNo, int itemId, ValidationHttpResponseHandler handler);

    //获取qmall 首页
    String getQmallIndexH5(String serverId, String version, String channel);

    //获取商品首页详情
    String getQmallIndexShowDetailH5(String serverId,
                                     String version,
                                     String channel,
                                     String id);

    //获取订单收货地址
    void getOrderAdress(String oId, ValidationHttpResponseHandler handler);

    //保存订单收货地址
    void saveOrderAddress(Context context, OrderAddressVO vo,
                          ValidationHttpResponseHandler handler);

    //获取qmall 训练营页面
    String getQmallCampH5(String serverId, String version, String channel);

    //获取qmall 购物页面
    String getQmallShoppingH5(String serverId, String version, String channel);

    //获取qmall 图片上传
    void addQmallPhoto(Context context, NaturalHttpResponseHandler handler,
                       String token,
                       String coupon,
                       String serverId);

    //获取qmall 物流信息
    void getOrderLogisticsInfo(Context context, String orderNo, String orderType,
                               NaturalHttpResponseHandler handler);

    //购物车查询
    void getCartlist(RequestParams params,
                     ValidationHttpResponseHandler handler);

    //购物车推荐商品
    void getCartRecommendlist(RequestParams params,
                              ValidationHttpResponseHandler handler);

    //购物=》支付推荐商品
    void getPayRecommendlist(RequestParams params,
                             ValidationHttpResponseHandler handler);

    //获取训练营已生成优惠券列表
    void getCouponsListByType(NaturalHttpResponseHandler handler,
                              int bid,
                              String bTwoId,
                              int useType,
                              String couponIonsettid,
                              int couponType,
                              String cprice);

    //获取未生成的优惠券列表
    void getGenerateCoupons(NaturalHttpResponseHandler handler,
                            int bid,
                            String type,
                            String couponsId,
                            String orderIdList,
                            double allTotalPrice,
                            String formId,
                            String cpPrice);

    //获取qmall 报告页面
    String getReportInfoH5(String serverId, String version, String reportId);

    //获取当前用户的qmall 报告页面
    String getReportInfoH5(String reportId, String version);

    //获取qmall 训练营评价页面
    String getEvaluateCourseH5(String serverId, String version);

    //评价订单
    void saveOrderEvaluate(JSONObject jsonObject, ValidationHttpResponseHandler handler);

    //获取评价订单
    void getEvaluateByOrderno(String orderno, ValidationHttpResponseHandler handler);

    //获取教练课程信息
    void getCoachCourseInfo(RequestParams params,
                            ValidationHttpResponseHandler handler);

    //获取课程信息
    void getCourseInfo(RequestParams params,
                       ValidationHttpResponseHandler handler);

    //获取查询优惠券列表 Query QMall Coupons
    void couponsList(ValidationHttpResponseHandler handler, int mallType, int upType);


    //领取qmall 优惠券 Exchange QMall Coupons
    void exchangeCoupons(String dhm, ValidationHttpResponseHandler handler);

    //获取可领取的优惠券 Query Available Coupons Receivable
    void getExchangeCode(ValidationHttpResponseHandler handler);

    /**
     * 加入购物车
     * @param context
     * @param uid           用户id
     * @param mOrderItem    商品
     * @param handler
     */
    void saveCart(Context context,
                  String uid,
                  List<Map<String, Object>> mOrderItem,
                  ValidationHttpResponseHandler handler);

    /**
     * 数据录入 h5
     * @param province
     * @param address
     * @param isHistoryUser
     * @return
     */
    String getDataInputFormH5(String province,
                              String address,
                              String isHistoryUser);

    //获取训练营成功案例的类型
    void getCampSuccessfulCaseTypeList(ValidationHttpResponseHandler handler);
}
