/*
 * Wraps VipServeApi, plus one MainApi call, for the VIP service screens. Each method builds an API
 * proxy through RxService, prepares a request body where one is needed, and composes
 * RxHelper.rxSchedulerHelper. Methods whose endpoint returns StCoreResponse also compose
 * RxHelper.handleResult, so callers receive the payload type directly. Bodies come either from a
 * DTO serialized with Gson or from a JSONObject assembled field by field, and the user id is taken
 * from ApplicationEx or from the caller.
 */
package com.callelia.fitness.qingplus.vipserve.remote;

import com.google.gson.Gson;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.cshcenter.dto.CustomerServiceDTO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.BuyShopServiceVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShoppingPayOrderInfoVO;
import com.callelia.fitness.qingplus.main.remote.MainApi;
import com.callelia.fitness.qingplus.vipserve.dto.CustomServeDTO;
import com.callelia.fitness.qingplus.vipserve.dto.HealthMonitorRecordDTO;
import com.callelia.fitness.qingplus.vipserve.dto.ServeMainDTO;
import com.callelia.fitness.qingplus.vipserve.dto.VipServeIndexDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.DietAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiHistoryRecordDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBeingChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBonusChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeClockResultDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagUserFormDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.KnowAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseInfoDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiDTO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Keeps no fields, and every call builds a fresh API proxy, so nothing is cached between requests.
 */
@Singleton
public class VipServeService {


    @Inject
    public VipServeService() {

    }

    public Observable<VipServeIndexDTO> getVipServeIndex() {

        // Uses createApiWithoutEncryption, as most methods here do. createApi is used only by
        // updateHealthMonitor, getYueChiQuestions, getPayOrderInfo, payBuyItems and getServeIndex.
        return RxService
                .createApiWithoutEncryption(VipServeApi.class)
                .getVipServeIndex()
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The auth user id is read when this method runs, not when the Observable is subscribed, so a
     * retained Observable keeps the id from that moment.
     */
    public Observable<CustomServeDTO> getCustomServeWeixinPic() {
        return RxService.createApiWithoutEncryption(VipServeApi.class)
                .getCustomServeWeixinPic(ApplicationEx.getInstance().getAuthUserId())
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Goes through MainApi instead of VipServeApi and passes a fixed string literal together with
     * the current auth user id.
     */
    public Observable<CustomerServiceDTO> getTeacherGuidanceInfo() {
        return RxService.createApiWithoutEncryption(MainApi.class)
                .getCshCenterMain("YQWXMP",ApplicationEx.getInstance().getAuthUserId())
                .compose(RxHelper.rxSchedulerHelper());
    }

    public Observable<Void> updateHealthMonitor(HealthMonitorRecordDTO recordDTO) {
        return RxService.createApi(VipServeApi.class)
                .updateHealthMonitor(recordDTO)
                .compose(RxHelper.rxSchedulerHelper());
    }

    public Observable<List<YueZhiDTO>> getYueZhiMain() {
        return RxService.createApiWithoutEncryption(VipServeApi.class)
                .getYueZhiMain()
                .compose(RxHelper.rxSchedulerHelper());
    }

    public Observable<YueZhiCourseInfoDTO> getYueZhiCourseDetail(String courseId) {
        return RxService.createApiWithoutEncryption(VipServeApi.class)
                .getYueZhiCourseDetail(courseId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    public Observable<DiagUserFormDTO> getYueZhiQuestions(String itemId) {
        return RxService.createApiWithoutEncryption(VipServeApi.class)
                .getYueZhiQuestions(itemId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    public Observable<KnowAnswerDTO> submitYueZhiAnswer(DiagUserFormDTO form) {

        // A new Gson instance serializes the whole form DTO on every call, and toNewRequestBody
        // then wraps the resulting string.
        String json = new Gson().toJson(form);

        return RxService.createApiWithoutEncryption(VipServeApi.class)
                .submitYueZhiAnswer(RxService.toNewRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper());
    }

    public Observable<YueChiDTO> getYueChiMain() {
        return RxService.createApiWithoutEncryption(VipServeApi.class)
                .getYueChiMain()
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Unlike getYueZhiQuestions, this call takes no item id and is built with createApi.
     */
    public Observable<DiagUserFormDTO> getYueChiQuestions() {
        return RxService.createApi(VipServeApi.class)
                .getYueChiQuestions()
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Follows the same Gson-to-string path as submitYueZhiAnswer, but the response decodes to
     * DietAnswerDTO.
     */
    public Observable<DietAnswerDTO> submitYueChiAnswer(DiagUserFormDTO form) {
        String json = new Gson().toJson(form);

        return RxService.createApiWithoutEncryption(VipServeApi.class)
                .submitYueChiAnswer(RxService.toNewRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper());
    }

    public Observable<Void> yueChiUnLock(String itemId,String name){
        JSONObject dto=new JSONObject();
        // A null itemId or name removes that key from the object, and if put throws JSONException
        // the trace is printed and the request is still sent with the keys already set.
        try {
            dto.put("itemId",itemId);
            dto.put("name",name);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Passes the JSONObject itself to toNewRequestBody, not a Gson string as the answer
        // submissions do.
        return RxService.createApiWithoutEncryption(VipServeApi.class)
        .yueChiUnLock(RxService.toNewRequestBody(dto))
        .compose(RxHelper.rxSchedulerHelper());

    }

    public Observable<List<YueChiHistoryRecordDTO>> getYueChiHistory(String time) {
        return RxService.createApiWithoutEncryption(VipServeApi.class)
                .getYueChiHistory(time)
                .compose(RxHelper.rxSchedulerHelper());
    }

    public Observable<YKBonusChallengeDTO> getYueKangMain() {
        return RxService.createApiWithoutEncryption(VipServeApi.class)
                .getYueKangMain()
                .compose(RxHelper.rxSchedulerHelper());
    }

    public Observable<ShoppingPayOrderInfoVO> getPayOrderInfo(List<Map<String, Object>> items, String userId, String body) {
        JSONObject dto=new JSONObject();
        try {
            // Utils.parseListToJA converts items into a JSON array, while userId and body are sent
            // as given.
            dto.put("items",Utils.parseListToJA(items));
            dto.put("userId",userId);
            dto.put("body",body);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Schedulers are applied first; handleResult then turns the
        // StCoreResponse<ShoppingPayOrderInfoVO> stream into ShoppingPayOrderInfoVO. This call
        // uses toRequestBody, not toNewRequestBody.
        return RxService.createApi(VipServeApi.class).getPayOrderInfo(RxService.toRequestBody(dto))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<BuyServicePackageBackVO> payBuyItems(BuyShopServiceVO vo) {
        JSONObject dto=new JSONObject();
        // Copies 23 VO fields one by one, and only shopItems goes through parseListToJA. A field
        // added to BuyShopServiceVO is not sent until a put for it is added here, and a
        // JSONException stops the copying but the partial body is still sent.
        try{
            dto.put("userId",vo.getUserId());
            dto.put("userName",vo.getUserName());
            dto.put("userQq",vo.getUserQq());
            dto.put("userTel",vo.getUserTel());
            dto.put("userPic",vo.getUserPic());
            dto.put("userSex",vo.getUserSex());
            dto.put("userCodeId",vo.getUserCodeId());
            dto.put("userAddress",vo.getUserAddress());
            dto.put("customerCouponsIds",vo.getCustomerCouponsIds());
            dto.put("payType",vo.getPayType());
            dto.put("paySystem",vo.getPaySystem());
            dto.put("channel",vo.getChannel());
            dto.put("height",vo.getHeight());
            dto.put("weight",vo.getWeight());
            dto.put("birthday",vo.getBirthday());
            dto.put("nickName",vo.getNickName());
            dto.put("isUseProfit",vo.getIsUseProfit());
            dto.put("district",vo.getDistrict());
            dto.put("shopItems",Utils.parseListToJA(vo.getShopItems()));
            dto.put("fromCart",vo.isFromCart());
            dto.put("identity",vo.getIdentity());
            dto.put("body",vo.getBody());
            dto.put("exchangeItemIds",vo.getExchangeItemIds());
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Same order as getPayOrderInfo: schedulers, then handleResult unwraps
        // BuyServicePackageBackVO from the envelope.
        return RxService.createApi(VipServeApi.class).payBuyItems(RxService.toRequestBody(dto))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * The caller chooses clockType, while userId and clockTime are filled in here from the auth
     * user and from DateUtils.getTodayTaskCode(), both read at call time.
     */
    public Observable<YKChallengeClockResultDTO> challengeClock(YKBeingChallengeDTO dto, int clockType) {
        JSONObject json=new JSONObject();
        try {
            json.put("achievementId",dto.getAchievementId());
            json.put("category",dto.getCategory());
            json.put("clockType",clockType);
            json.put("projectId",dto.getProjectId());
            json.put("userId",ApplicationEx.getInstance().getAuthUserId());
            json.put("clockTime",DateUtils.getTodayTaskCode());
        }catch (JSONException e){
            e.printStackTrace();
        }
        // No handleResult here, because challengeClock is declared to return the DTO without an
        // StCoreResponse envelope.
        return RxService.createApiWithoutEncryption(VipServeApi.class).challengeClock(RxService.toNewRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * userId comes from the caller rather than ApplicationEx. The StCoreResponse<ServeMainDTO>
     * result is unwrapped by handleResult after the schedulers are applied.
     */
    public Observable<ServeMainDTO> getServeIndex(String userId,int type){
        return RxService.createApi(VipServeApi.class).getServeIndex(userId,type)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
