/*
 * Turns the QMallApi endpoints into Observables of plain payloads for callers to subscribe to.
 * Every method gets an API instance from RxService.createApi and then composes
 * RxHelper.rxSchedulerHelper and RxHelper.handleResult. Going by the types, handleResult turns
 * each StCoreResponse<T> stream into a T stream. POST methods first build an org.json JSONObject
 * and convert it with RxService.toRequestBody, while GET methods pass their arguments as query
 * values. Several methods read the user id from ApplicationEx instead of taking it as a parameter,
 * so their results depend on the session held there.
 */
package com.callelia.fitness.business.qmall.remote;

import com.google.gson.JsonObject;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.AreasVO;
import com.callelia.fitness.business.qmall.ui.my.order.dto.BaseOrderCommentDto;
import com.callelia.fitness.business.qmall.ui.my.order.dto.OrderCommentShowDto;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallShoppingCartVO;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mall.dto.MallTabDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType12Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeDto;
import com.callelia.fitness.util.Utils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 商城服务类
 */
@Singleton
public class QMallService {

    /**
     * Has no dependencies, so QMallService_Factory can build it by calling this constructor
     * directly.
     */
    @Inject
    public QMallService() {}

    /**
     * 确认收货
     * @param orderNo
     * @return
     */
    public Observable<String> confirmOrder(String orderNo, String userId) {
        // Keys are lowercase (orderno, userid) for this endpoint, unlike the camelCase keys that
        // the comment endpoint uses.
        JSONObject json = new JSONObject();
        try {
            json.put("orderno", orderNo);
            json.put("userid", userId);
        } catch (JSONException e) {
            // The exception is only printed, and the request is still sent with whatever keys were
            // put before the failure.
            e.printStackTrace();
        }

        // The emitted String is the payload unwrapped from StCoreResponse.
        return RxService.createApi(QMallApi.class)
                .confirmOrder(RxService.toRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 提交订单评价
     * @param dtos
     * @param orderNo
     * @return
     */
    public Observable<String> submitOrderCommit(List<BaseOrderCommentDto> dtos, String orderNo) {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();

        // The author fields come from the current user, whose getters are called directly, so a
        // current user must be set before this runs.
        UserModel currentUser = ApplicationEx.getInstance().getCurrentUser();
        try {
            json.put("userId", currentUser.getServerId());
            json.put("codeId", currentUser.getServerCode());
            json.put("pic", currentUser.getAvatarUrl());
            json.put("nickName", currentUser.getNickName());
            json.put("orderNo", orderNo);
            // Each dto becomes one entry in itemDtos, and an empty list sends an empty array.
            // Example: one dto with star 5 and two pictures gives itemDtos [{content, itemId,
            // pics:[p1,p2], star:5}] next to the user fields and orderNo.
            for (BaseOrderCommentDto dto : dtos) {
                JSONObject itemObj = new JSONObject();
                itemObj.put("content", dto.getContent());
                itemObj.put("itemId", dto.getItemId());
                // The pictures are wrapped in their own JSONArray so they are written as a nested
                // JSON array.
                itemObj.put("pics", new JSONArray(dto.getPics()));
                itemObj.put("star", dto.getStar());
                array.put(itemObj);
            }

            json.put("itemDtos", array);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(QMallApi.class)
                .submitOrderComment(RxService.toRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 根据订单编号获取该订单的评论内容
     * @param orderNo
     * @return
     */
    public Observable<List<OrderCommentShowDto>> getOrderComment(String orderNo) {
        // The user id comes from ApplicationEx rather than from the caller, so comments are
        // fetched for the user of the current session.
        return RxService.createApi(QMallApi.class)
                .getOrderComment(orderNo, ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取地址信息
     * @param id
     * @return
     */
    public Observable<List<AreasVO>> getAreas(String id) {
        // The id is passed unchanged as the area query value.
        return RxService.createApi(QMallApi.class)
                .getAreas(id)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取商城默认提示语
     * @return
     */
    public Observable<String> getSearchDefaultName() {
        // Takes no arguments and emits the single default hint string.
        return RxService.createApi(QMallApi.class)
                .getSearchDefaultName()
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取商城热词
     * @return
     */
    public Observable<List<String>> getQMallHotSearch() {
        return RxService.createApi(QMallApi.class)
                .getQMallHotSearch()
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取购物车的产品
     * @return
     */
    public Observable<QMallShoppingCartVO> getCartlist() {
        // Sends the session's server id under the lowercase userid key that QMallApi declares.
        return RxService.createApi(QMallApi.class)
                .getCartlist(ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取运费价格
     * @param district  地区
     * @param body      描述
     * @param userId    用户id
     * @param items     产品集合
     * @return
     */
    public Observable<JsonObject> getCarriage(String district,
                                              String body,
                                              String userId,
                                              List<Map<String, Object>> items) {
        // Builds the carriage body from three strings (body, district and userId) plus items.
        // Utils.parseListToJA converts items from the list of per-product maps into a JSON array.
        JSONObject json = new JSONObject();
        try {
            json.put("body", body);
            json.put("district", district);
            json.put("userId", userId);
            json.put("items", Utils.parseListToJA(items));
        } catch (JSONException e) {
            // As in the other POST builders, a failed put is only printed and the partial body is
            // still sent.
            e.printStackTrace();
        }

        // The result stays a Gson JsonObject, so callers must read the fee fields from it
        // themselves.
        return RxService.createApi(QMallApi.class)
                .getCarriage(RxService.toRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取所有商城项目布局
     * @return
     */
    public Observable<List<MallTabDto>> getMallTabItems() {

        return RxService.createApi(QMallApi.class)
                .getMallTabItems()
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取商城布局信息
     * @param itemId
     * @param type
     * @return
     */
    public Observable<List<MallViewTypeDto>> getMallTabInfos(String itemId, int type) {
        // itemId and type are forwarded unchanged as query values.
        return RxService.createApi(QMallApi.class)
                .getMallTabInfos(itemId, type)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取商城弹出框
     * @param mallType
     * @return
     */
    public Observable<MallViewType12Dto> getPopupModule(int mallType) {
        // The popup is requested for the session's user, whose id is sent as uid alongside
        // mallType.
        return RxService.createApi(QMallApi.class)
                .getPopupModule(mallType, ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 更新商城弹窗状态
     * @param mallType
     * @return
     */
    public Observable<String> updatePopupModule(int mallType) {
        // Sends the same mallType and session uid pair as getPopupModule.
        return RxService.createApi(QMallApi.class)
                .updatePopupModule(mallType, ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取所有的商品列表
     * @param id
     * @param page
     * @param sortKind
     * @return
     */
    public Observable<List<MallProductDto>> getAllMallProduct(String id, int page, int sortKind) {
        // page and sortKind are sent as plain ints, and neither their ranges nor the id are
        // checked here.
        return RxService.createApi(QMallApi.class)
                .getAllMallProduct(id, page, sortKind)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
