package com.callelia.fitness.qmall.service;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.BuyShopServiceVO;
import com.callelia.fitness.qmall.ui.main.pay.vo.BuyServicePackageVO;
import com.callelia.fitness.qmall.ui.my.camp.vo.SubscribeVO;
import com.callelia.fitness.qmall.ui.my.order.vo.OrderAddressVO;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every request method here returns void, so its outcome reaches the caller only through the
 * handler argument, never through the call's return. The handler's position is not uniform: some
 * methods take it first, others last. Match each call to its own signature rather than to a
 * neighbour's.
 */
public interface IQMallService {

	/**
	 * 获取约战排名信息
	 * 
	 * @param params
	 * @param responseHandler
	 */
	void getPKRanklist(RequestParams params, ValidationHttpResponseHandler responseHandler);

	/**
	 * 根据兑换码查询对应信息
	 * 
	 * @param responseHandler
	 */
	void getExchangeCode(ValidationHttpResponseHandler responseHandler);

	/**
	 * 提交转发图片
	 * 
	 * @param context
	 * @param imgName
	 * @param path
	 * @param imgInfo
	 */
	void addQmallPhoto(Context context, NaturalHttpResponseHandler responseHandler, String imgName, String path, String imgInfo);

	/**
	 * 订单提交
	 * 
	 * @param context
	 * @param buyServicePackageVO
	 * @param responseHandler
	 */
	void buyServicePackage(Context context, ValidationHttpResponseHandler responseHandler, BuyServicePackageVO buyServicePackageVO);

	/**
	 * 购买商品提交支付信息
	 * 
	 * @param context
	 * @param buyShopServiceVO
	 * @param responseHandler
	 */
	void buyShopItems(Context context, ValidationHttpResponseHandler responseHandler, BuyShopServiceVO buyShopServiceVO);

	/**
	 * 查询套餐分类信息
	 * 
	 * @param params
	 * @param responseHandler
	 */
	void getCamplist(RequestParams params, ValidationHttpResponseHandler responseHandler);

	/**
	 * 交易记录信息
	 * 
	 * @param responseHandler
	 * 
	 * @param pageSize
	 * @param page
	 */
	void couponsList(ValidationHttpResponseHandler responseHandler, int pageSize, int page);

	/**
	 * 积分兑换信息
	 * 
	 * @param cede
	 * @param responseHandler
	 */
	void exchangeCoupons(String cede, ValidationHttpResponseHandler responseHandler);

	/**
	 * 积分奖励交易记录
	 * 
	 * @param page
	 * @param responseHandler
	 */
	void getProfitlist(int page, ValidationHttpResponseHandler responseHandler);

	/**
	 * 购物车保存
	 * 
	 * @param context
	 * @param userId
	 * @param itemList
	 * @param responseHandler
	 */
	void saveCart(Context context, String userId, List<Map<String, Object>> itemList, ValidationHttpResponseHandler responseHandler);

	/**
	 * 查询购物车信息
	 * 
	 * @param params
	 * @param responseHandler
	 */
	void getCartlist(RequestParams params, ValidationHttpResponseHandler responseHandler);

	/**
	 * 获取支付宝需要的支付信息
	 * 
	 * @param context
	 * @param itemList
	 * @param address
	 * @param cartId
	 * @param responseHandler
	 */
	void getShoppingPayOrderInfo(Context context, List<Map<String, Object>> itemList, String address, String cartId, ValidationHttpResponseHandler responseHandler);

	/**
	 * 判断能否取消课程，获取支付后的交易流水号
	 * 
	 * @param params
	 * @param responseHandler
	 */
	void cancleCourse(RequestParams params, ValidationHttpResponseHandler responseHandler);

	/**
	 * 获取交易流水号
	 * 
	 * @param params
	 * @param responseHandler
	 */
	void getPayOrderInfo(RequestParams params, ValidationHttpResponseHandler responseHandler);

	/**
	 * 获取地址列表
	 * 
	 * @param responseHandler
	 */
	void getOrderAdress(String userId, ValidationHttpResponseHandler responseHandler);

	/**
	 * 保存地址
	 * 
	 * @param orderAddressVO
	 * @param responseHandler
	 */
	void saveOrderAddress(Context context, OrderAddressVO orderAddressVO, ValidationHttpResponseHandler responseHandler);

	/**
	 * 查询可获取优惠券
	 * 
	 * @param params
	 * @param responseHandler
	 */
	void getCoachCourseInfo(RequestParams params, ValidationHttpResponseHandler responseHandler);

	/**
	 * 获取课程列表
	 * 
	 * @param params
	 * @param responseHandler
	 */
	void getCourseList(RequestParams params, ValidationHttpResponseHandler responseHandler);

	/**
	 * 获取课程信息
	 * 
	 * @param params
	 * @param responseHandler
	 */
	void getCourseInfo(RequestParams params, ValidationHttpResponseHandler responseHandler);

	/**
	 * 预约课程
	 * 
	 * @param context
	 * @param responseHandler
	 * @param subscribeVO
	 */
	void subscribeCourse(Context context, ValidationHttpResponseHandler responseHandler, SubscribeVO subscribeVO);

	/**
	 * 获取约战用户信息
	 * 
	 * @param params
	 * @param responseHandler
	 */
	void getCamplistByUser(RequestParams params, ValidationHttpResponseHandler responseHandler);

	/**
	 * 获取体检报告列表
	 */
	void getReportList(RequestParams params, ValidationHttpResponseHandler responseHandler);

	/**
	 * 获取约战成功案例类型
	 * 
	 * @param responseHandler
	 */
	void getCampSuccessfulCaseTypeList(ValidationHttpResponseHandler responseHandler);

	/**
	 * 约战信息修改
	 * 
	 * @param params
	 * @param responseHandler
	 */
	void updateOrderStatus(RequestParams params, ValidationHttpResponseHandler responseHandler);

	/**
	 * 获取一般券
	 * 
	 * @param responseHandler
	 */
	void getGenerateCoupons(NaturalHttpResponseHandler responseHandler, int couponsvalue, String validity, String singDate, String expiryDate, double mulpleIntegral, String couponsnumber, String couponsName);

	/**
	 * 通过筛选条件查询获取优惠券
	 * 
	 * @param responseHandler
	 */
	void getCouponsListByType(NaturalHttpResponseHandler responseHandler, int pageSize, String beginDate, int page, String couponsType, int discountCode, String stauts);

	/**
	 * 获取体检活动列表信息
	 * 
	 * @param userId
	 * @param orderStatus
	 * @param responseHandler
	 */
	void getOrderCampList(String userId, int orderStatus, ValidationHttpResponseHandler responseHandler);

	/**
	 * 获取确认页面支付信息
	 * 
	 * @param orderNo
	 * @param responseHandler
	 */
	void getOrderCampDetailInfo(String orderNo, ValidationHttpResponseHandler responseHandler);

	/**
	 * 购物车列表
	 * 
	 * @param userId
	 * @param orderStatus
	 * @param responseHandler
	 */
	void getOrderShopList(String userId, int orderStatus, ValidationHttpResponseHandler responseHandler);

	/**
	 * 购物车二次支付查询支付信息
	 * 
	 * @param orderno
	 * @param responseHandler
	 */
	void orderShopRePayment(String orderno, ValidationHttpResponseHandler responseHandler);

	/**
	 * 购物车订单详细信息
	 * 
	 * @param orderNo
	 * @param responseHandler
	 */
	void getOrderShopDetailInfo(String orderNo, ValidationHttpResponseHandler responseHandler);

	/**
	 * 保存评论信息
	 * 
	 * @param jsonObject
	 * @param responseHandler
	 */
	void saveOrderEvaluate(JSONObject jsonObject, ValidationHttpResponseHandler responseHandler);

	/**
	 * 查询评论信息
	 * 
	 * @param orderno
	 * @param responseHandler
	 */
	void getEvaluateByOrderno(String orderno, ValidationHttpResponseHandler responseHandler);

	/**
	 * 获取物流信息
	 * 
	 * @param context
	 * @param expressno
	 * @param companyCodeNo
	 * @param responseHandler
	 */
	void getOrderLogisticsInfo(Context context, String expressno, String companyCodeNo, NaturalHttpResponseHandler responseHandler);

	/**
	 * The H5 methods take no handler and return a String directly. Every parameter is a String, so
	 * passing them in the wrong order still compiles and fails only at run time. Here the order is
	 * token, user id, version name.
	 */
	String getQmallIndexH5(String token, String userId, String versionname);

	/**
	 * This takes the same three leading arguments as getQmallIndexH5, in the same order, with
	 * serviceName added last.
	 */
	String getQmallIndexShowDetailH5(String token, String userId, String versionname, String serviceName);

	/**
	 * The argument order is token, user id, version name, matching getQmallIndexH5.
	 */
	String getQmallShoppingH5(String token, String userId, String versionname);

	/**
	 * This takes a version code rather than the version name the other H5 methods take, and it has
	 * no token or user id. A version name passed here would compile without complaint.
	 */
	String getReportInfoH5(String recordId, String versionCode);

	/**
	 * The argument order is token, user id, version name, matching getQmallIndexH5.
	 */
	String getQmallCampH5(String token, String userId, String versionname);

	/**
	 * There is no token parameter here, only a user id and a version name.
	 */
	String getEvaluateCourseH5(String userId, String versionname);

	/**
	 * The user id comes before the token here, the reverse of the other H5 methods. Swapping them
	 * compiles without error because both are Strings.
	 */
	String getDataInputFormH5(String userId, String token, String versionname);
}
