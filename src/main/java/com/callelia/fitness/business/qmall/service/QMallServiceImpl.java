/*
 * Most GET calls start from userParams, which puts the current user's server id under userid, and
 * then add their own query values. Some calls instead take a ready RequestParams, or build empty
 * params with a user id passed in by the caller. JSON POST bodies come from data, which serializes
 * a value object with fastjson and nests it under the data key. The page builders return strings
 * and send nothing.
 */
package com.callelia.fitness.business.qmall.service;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageVO;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.SubscribeVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.OrderAddressVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.BuyShopServiceVO;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mall, camp, order and coupon requests. Each method builds its parameters and hands them to
 * ApiHttpClient with the caller's handler; the H5 methods only build page addresses. Bodies of
 * purchases are the VO as JSON under "data".
 */
public class QMallServiceImpl implements IQMallService {

    /**
     * Source of the current user's server id, and the Context used in saveOrderEvaluate.
     */
    private ApplicationEx applicationEx;

    public QMallServiceImpl(ApplicationEx applicationEx) {
        this.applicationEx = applicationEx;
    }

    /**
     * Creates a new instance on every call; nothing is cached, so instances share nothing beyond
     * the ApplicationEx passed in.
     */
    public static IQMallService getInstance(ApplicationEx applicationEx) {
        return new QMallServiceImpl(applicationEx);
    }

    /**
     * The server id is read each time a request is built, so a user change between calls shows up
     * in the next request.
     */
    private RequestParams userParams() {
        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getServerId());
        return params;
    }

    /**
     * The vo is turned into a JSON string by fastjson and parsed back into an org.json object so
     * it can be nested. If that parse throws, the exception is only printed, and the empty wrapper
     * is returned and still posted by the caller.
     */
    private static JSONObject data(Object vo) {
        JSONObject data = new JSONObject();
        try {
            data.put("data", new JSONObject(JSON.toJSONString(vo)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * This and the other order calls add orderno to the user's params, so the query carries userid
     * and orderno.
     */
    public void closeOrder(String orderNo, ValidationHttpResponseHandler handler) {
        RequestParams params = userParams();
        params.put("orderno", orderNo);
        ApiHttpClient.get(URLs.QMALL_GET_SHOP_CLOSE_ORDER, params, handler);
    }

    public void orderShopRePayment(String orderNo, ValidationHttpResponseHandler handler) {
        RequestParams params = userParams();
        params.put("orderno", orderNo);
        ApiHttpClient.get(URLs.QMALL_GET_SHOP_ORDER_REPAYMENT, params, handler);
    }

    /**
     * Pass-through: the caller's params go out unchanged, and no userid is added.
     */
    public void updateOrderStatus(RequestParams params, ValidationHttpResponseHandler handler) {
        ApiHttpClient.get(URLs.QMALL_UPDATE_ORDER_STATUS, params, handler);
    }

    public void getCourseList(RequestParams params, ValidationHttpResponseHandler handler) {
        ApiHttpClient.get(URLs.QMALL_GET_COURSE_LIST, params, handler);
    }

    public void getCamplist(RequestParams params, ValidationHttpResponseHandler handler) {
        ApiHttpClient.get(URLs.QMALL_GET_CAMP_LIST, params, handler);
    }

    public void getCamplistByUser(RequestParams params, ValidationHttpResponseHandler handler) {
        ApiHttpClient.get(URLs.QMALL_GET_CAMP_LIST_BY_USER, params, handler);
    }

    public void cancleCourse(RequestParams params, ValidationHttpResponseHandler handler) {
        ApiHttpClient.get(URLs.QMALL_GET_CANCLE_COURSE, params, handler);
    }

    /**
     * The callers pass the cart lines, the user id, the order body and the exchanged item ids.
     */
    public void getShoppingPayOrderInfo(Context context, List<Map<String, Object>> chosenKnapsack, String flowNo,
                                        String goodsCount, String goodsIds, ValidationHttpResponseHandler handler) {
        // The body mixes plain strings with the cart list, which goes through fastjson and back
        // into a JSONArray.
        JSONObject json = new JSONObject(), data = new JSONObject();
        try {
            json.put("userId", flowNo);
            json.put("shopItems", new JSONArray(JSON.toJSONString(chosenKnapsack)));
            json.put("body", goodsCount);
            json.put("exchangeItemIds", goodsIds);
            data.put("data", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiHttpClient.post(context, URLs.QMALL_GET_SHOPPING_PAY_ORDER_INFO, data, handler);
    }

    public void subscribeCourse(Context context, ValidationHttpResponseHandler handler, SubscribeVO vo) {
        ApiHttpClient.post(context, URLs.QMALL_GET_SUBSCRIBE_COURSE, data(vo), handler);
    }

    public void getPayOrderInfo(RequestParams params, ValidationHttpResponseHandler handler) {
        ApiHttpClient.get(URLs.QMALL_GET_PAY_ORDER_INFO, params, handler);
    }

    public void buyServicePackage(Context context, ValidationHttpResponseHandler handler, BuyServicePackageVO vo) {
        ApiHttpClient.post(context, URLs.QMALL_BUY_CAMP, data(vo), handler);
    }

    public void buyShopItems(Context context, ValidationHttpResponseHandler handler, BuyShopServiceVO vo) {
        ApiHttpClient.post(context, URLs.QMALL_GET_SHOPPING_BUY_ITEMS, data(vo), handler);
    }

    public void getReportList(RequestParams params, ValidationHttpResponseHandler handler) {
        ApiHttpClient.get(URLs.QMALL_GET_REPORT_LIST, params, handler);
    }

    public void getProfitlist(int type, ValidationHttpResponseHandler handler) {
        RequestParams params = userParams();
        params.put("pageno", type);
        ApiHttpClient.get(URLs.QMALL_GET_PROFIT_LIST, params, handler);
    }

    public void getPKRanklist(RequestParams params, ValidationHttpResponseHandler handler) {
        ApiHttpClient.get(URLs.QMALL_GET_PK_RANK_LIST, params, handler);
    }

    /**
     * The callers pass the user id and the page.
     */
    public void getOrderShopList(String orderNo, int type, ValidationHttpResponseHandler handler) {
        // Starts from empty params rather than userParams, so userid comes only from the first
        // argument.
        RequestParams params = new RequestParams();
        params.put("userid", orderNo);
        params.put("pageno", type);
        ApiHttpClient.get(URLs.QMALL_GET_SHOP_ORDER_LIST, params, handler);
    }

    public void getOrderShopDetailInfo(String orderNo, ValidationHttpResponseHandler handler) {
        RequestParams params = userParams();
        params.put("orderno", orderNo);
        ApiHttpClient.get(URLs.QMALL_GET_SHOP_ORDER_DETAIL, params, handler);
    }

    public void getOrderCampDetailInfo(String orderNo, ValidationHttpResponseHandler handler) {
        RequestParams params = userParams();
        params.put("orderno", orderNo);
        ApiHttpClient.get(URLs.QMALL_GET_ORDER_INFO, params, handler);
    }

    public void getOrderCampList(String orderNo, int itemId, ValidationHttpResponseHandler handler) {
        // As in getOrderShopList, userid and pageno come from the arguments, not from
        // applicationEx.
        RequestParams params = new RequestParams();
        params.put("userid", orderNo);
        params.put("pageno", itemId);
        ApiHttpClient.get(URLs.QMALL_GET_ORDER_LIST, params, handler);
    }

    /**
     * Values are appended without URL encoding, so any &, = or space in them reaches the page as
     * is; for example, a channel of a&b adds a separate parameter b.
     */
    public String getQmallIndexH5(String serverId, String version, String channel) {
        return URLs.QMALL_INDEX + "?userid=" + serverId + "&version=" + version + "&channel=" + channel;
    }

    public String getQmallIndexShowDetailH5(String serverId, String version, String channel, String id) {
        // Same query as getQmallIndexH5 with the item id appended as id.
        return URLs.qmall_goodDetail + "?userid=" + serverId + "&version=" + version + "&channel=" + channel + "&id=" + id;
    }

    public void getOrderAdress(String oId, ValidationHttpResponseHandler handler) {
        RequestParams params = userParams();
        params.put("orderno", oId);
        ApiHttpClient.get(URLs.QMALL_GET_SHOP_LOAD_ADDRESS, params, handler);
    }

    public void saveOrderAddress(Context context, OrderAddressVO vo, ValidationHttpResponseHandler handler) {
        ApiHttpClient.post(context, URLs.QMALL_GET_SHOP_UPDATE_ADDRESS, data(vo), handler);
    }

    public String getQmallCampH5(String serverId, String version, String channel) {
        // Same query shape as getQmallIndexH5, but on the camp page address.
        return URLs.QMALL_CAMP_INDEX_V5_3_4 + "?userid=" + serverId + "&version=" + version + "&channel=" + channel;
    }

    /**
     * The callers pass the user id, the user code and the nick name.
     */
    public String getQmallShoppingH5(String serverId, String version, String channel) {
        // Only the third value goes through Uri.encode, so a nickname with spaces or & stays one
        // parameter; for example, a b becomes a%20b.
        return URLs.QMALL_SHOPPING_INDEX + "?userid=" + serverId + "&usercode=" + version + "&nickname=" + Uri.encode(channel);
    }

    /**
     * Posts plain form parameters, not a JSON body like the posts that use data.
     */
    public void addQmallPhoto(Context context, NaturalHttpResponseHandler handler, String token, String coupon, String serverId) {
        RequestParams params = new RequestParams();
        params.put("tokenid", token);
        params.put("pic", coupon);
        params.put("userid", serverId);
        ApiHttpClient.post(URLs.QMALL_POST_SET_CUSTOMEREXTPIC, params, handler);
    }

    /**
     * The callers pass the tracking number and the carrier code.
     */
    public void getOrderLogisticsInfo(Context context, String orderNo, String orderType, NaturalHttpResponseHandler handler) {
        RequestParams params = userParams();
        params.put("nu", orderNo);
        params.put("com", orderType);
        // Unlike the other requests, the address is BASE_HOST plus a fixed path rather than a URLs
        // constant.
        ApiHttpClient.get(URLs.BASE_HOST + "/qm/express/getexpressinfo", params, handler);
    }

    public void getCartlist(RequestParams params, ValidationHttpResponseHandler handler) {
        ApiHttpClient.get(URLs.QMALL_SHOPPING_GET_CART_LIST, params, handler);
    }

    public void getCartRecommendlist(RequestParams params, ValidationHttpResponseHandler handler) {
        ApiHttpClient.get(URLs.QMALL_SHOPPING_GET_CART_RECOMMEND_LIST, params, handler);
    }

    public void getPayRecommendlist(RequestParams params, ValidationHttpResponseHandler handler) {
        ApiHttpClient.get(URLs.QMALL_SHOPPING_GET_PAY_RECOMMEND_LIST, params, handler);
    }

    /**
     * The callers pass the coupon kind, the camp type, the page, the chosen coupon and the mall
     * type and item ids.
     */
    public void getCouponsListByType(NaturalHttpResponseHandler handler, int bid, String bTwoId, int useType,
                                     String couponIonsettid, int couponType, String cprice) {
        RequestParams params = userParams();
        params.put("type", bid);
        params.put("camptypeid", bTwoId);
        params.put("pageno", useType);
        params.put("customercouponsid", couponIonsettid);
        params.put("malltype", couponType);
        params.put("itemids", cprice);
        ApiHttpClient.get(URLs.QMALL_GET_COUPONSLIST_BY_TYPE, params, handler);
    }

    /**
     * The callers pass the pay kind, the camp type, the user id, the coupon code or phone, the
     * price, the contact and the item ids.
     */
    public void getGenerateCoupons(NaturalHttpResponseHandler handler, int bid, String type, String couponsId,
                                   String orderIdList, double allTotalPrice, String formId, String cpPrice) {
        // Also starts from empty params, so userid is the third argument rather than the stored
        // server id.
        RequestParams params = new RequestParams();
        params.put("type", bid);
        params.put("camptypeid", type);
        params.put("userid", couponsId);
        params.put("code", orderIdList);
        // The price is sent as Java's text for a double, so 99 becomes 99.0 and 0.1 + 0.2 becomes
        // 0.30000000000000004.
        params.put("price", String.valueOf(allTotalPrice));
        params.put("userqq", formId);
        params.put("itemids", cpPrice);
        ApiHttpClient.get(URLs.GET_GENERATE_COUPONS, params, handler);
    }

    public String getReportInfoH5(String serverId, String version, String reportId) {
        return URLs.QMALL_GET_REPORT_INFO + "?reportid=" + serverId + "&type=" + version + "&userid=" + reportId;
    }

    /**
     * Delegates with the stored server id as the third argument, which gives reportid=reportId,
     * type=version and userid set to the current server id.
     */
    public String getReportInfoH5(String reportId, String version) {
        return getReportInfoH5(reportId, version, applicationEx.getServerId());
    }

    /**
     * The callers pass the evaluation id and the class id.
     */
    public String getEvaluateCourseH5(String serverId, String version) {
        // Only the two arguments come from the caller; userid is read from applicationEx.
        return URLs.QMALL_EVALUATE_COURSE + "?evaluateid=" + serverId + "&teachingid=" + version
                + "&userid=" + applicationEx.getServerId();
    }

    public void saveOrderEvaluate(JSONObject jsonObject, ValidationHttpResponseHandler handler) {
        // The caller builds the whole JSON body, and applicationEx serves as the Context.
        ApiHttpClient.post(applicationEx, URLs.QMALL_SAVE_ORDER_EVALUATE, jsonObject, handler);
    }

    public void getEvaluateByOrderno(String orderno, ValidationHttpResponseHandler handler) {
        RequestParams params = userParams();
        params.put("orderno", orderno);
        ApiHttpClient.get(URLs.QMALL_GET_EVALUATE_BY_ORDERNO, params, handler);
    }

    public void getCoachCourseInfo(RequestParams params, ValidationHttpResponseHandler handler) {
        ApiHttpClient.get(URLs.QMALL_GET_COACH_COURSE_INFO, params, handler);
    }

    public void getCourseInfo(RequestParams params, ValidationHttpResponseHandler handler) {
        ApiHttpClient.get(URLs.QMALL_GET_COURSE_INFO, params, handler);
    }

    /**
     * The callers pass the page and the bargain flag.
     */
    public void couponsList(ValidationHttpResponseHandler handler, int mallType, int upType) {
        RequestParams params = userParams();
        params.put("pageno", mallType);
        params.put("updatebargainflag", upType);
        ApiHttpClient.get(URLs.QMALL_GET_COUPONSLIST, params, handler);
    }

    public void exchangeCoupons(String dhm, ValidationHttpResponseHandler handler) {
        RequestParams params = userParams();
        params.put("code", dhm);
        ApiHttpClient.get(URLs.QMALL_EXCHANGE_COUPONSLIST, params, handler);
    }

    public void getExchangeCode(ValidationHttpResponseHandler handler) {
        // Sends nothing but the user id.
        ApiHttpClient.get(URLs.QMALL_GET_EXCHANGE_CODE, userParams(), handler);
    }

    public void saveCart(Context context, String uid, List<Map<String, Object>> mOrderItem, ValidationHttpResponseHandler handler) {
        // Same shape as getShoppingPayOrderInfo: an exception skips the put into data, and an
        // empty object is posted.
        JSONObject json = new JSONObject(), data = new JSONObject();
        try {
            json.put("userId", uid);
            json.put("items", new JSONArray(JSON.toJSONString(mOrderItem)));
            data.put("data", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiHttpClient.post(context, URLs.QMALL_SHOPPING_SAVE_CART_LIST, data, handler);
    }

    /**
     * The callers pass the user id, the order number and the camp type.
     */
    public String getDataInputFormH5(String province, String address, String isHistoryUser) {
        // As in the other page builders, the values are concatenated without encoding.
        return URLs.QMALL_DATA_INPUT_FORM + "?userid=" + province + "&orderno=" + address + "&type=" + isHistoryUser;
    }

    public void getCampSuccessfulCaseTypeList(ValidationHttpResponseHandler handler) {
        // Empty params, so no userid is sent.
        ApiHttpClient.get(URLs.V5_3_2_GET_CAMP_SUCCESSFUL_CASE_TYPE_LIST, new RequestParams(), handler);
    }
}
