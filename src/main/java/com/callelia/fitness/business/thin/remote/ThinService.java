/*
 * Builds requests for the ThinApi endpoints and hands back typed RxJava Observables to callers.
 * These cover plans, challenges, diet, weight, comments, search and data-center charts. Every
 * method follows one path. It may first copy its arguments into an org.json JSONObject body. It
 * then gets the API through RxService.createApi(ThinApi.class) and calls one endpoint. Finally it
 * applies RxHelper.rxSchedulerHelper() and then RxHelper.handleResult(), always in that order. The
 * class has no fields, so calls are independent and need no particular order. The only shared
 * inputs are ApplicationEx.tokenId_undefined and the server id read from
 * ApplicationEx.getInstance(). No method subscribes; that is left to callers.
 */
package com.callelia.fitness.business.thin.remote;

import com.google.gson.JsonObject;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.community.dto.RecommendIndexDto;
import com.callelia.fitness.business.coursemarket.dto.CourseMarketIndexDto;
import com.callelia.fitness.business.coursemarket.dto.SearchRelatedWordDto;
import com.callelia.fitness.business.datacenter.dto.DCDetailDataListItemModel;
import com.callelia.fitness.business.datacenter.dto.DataCenterSportVO;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanIndexDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuListIndexDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordIndexDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.plan.dto.CourseMarketDto;
import com.callelia.fitness.business.plan.dto.CustomPlanItemDto;
import com.callelia.fitness.business.plan.dto.DietPlanDetailDto;
import com.callelia.fitness.business.plan.dto.GeneratedPlanDetailDto;
import com.callelia.fitness.business.plan.dto.MyPrizeChallengeDto;
import com.callelia.fitness.business.plan.dto.PlanDetailTipDto;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.dto.PlanMenstrualDto;
import com.callelia.fitness.business.plan.dto.PlanPrizeDetailDto;
import com.callelia.fitness.business.plan.dto.PlanSuperMarketDto;
import com.callelia.fitness.business.plan.dto.RecommendPlansDto;
import com.callelia.fitness.business.plan.dto.SportExplainDto;
import com.callelia.fitness.business.plan.dto.SportFinishPostParamDto;
import com.callelia.fitness.business.plan.dto.SportPlanDetailDto;
import com.callelia.fitness.business.plan.dto.SportSubmitResultDto;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;
import com.callelia.fitness.business.search.dto.SearchResultDto;
import com.callelia.fitness.business.thin.dto.FreeChallengeStatusDto;
import com.callelia.fitness.business.thin.dto.HandBookDto;
import com.callelia.fitness.business.thin.dto.PlanChooseDto;
import com.callelia.fitness.business.thin.dto.PlanMarketDto;
import com.callelia.fitness.business.thin.dto.RollRewardDto;
import com.callelia.fitness.business.thin.dto.SchemeCommentListDto;
import com.callelia.fitness.business.thin.dto.ThinIndexDto;
import com.callelia.fitness.business.thin.dto.siriplanchoose.DialogueSiriDto;
import com.callelia.fitness.business.thin.dto.siriplanchoose.SchemeRecomDetailDto;
import com.callelia.fitness.business.weightmanage.linechart.vo.LineChartDataVO;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Singleton scope plus an injectable no-argument constructor lets the container give every
 * consumer the same instance. Because there are no fields, sharing it carries no state from one
 * caller to another.
 */
@Singleton
public class ThinService {
    @Inject
    public ThinService() {
    }

    /**
     * 恢复挑战
     *
     * @param userId
     * @param schemeId
     */
    public Observable<String> recoverchallenge(String userId, String schemeId) {
        // Arguments reach ThinApi as schemeId then userId, the reverse of this method's own
        // parameter order. Any change to either signature must keep the values aligned by meaning,
        // not by position.
        return RxService.createApi(ThinApi.class)
                .recoverchallenge(schemeId, userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 终止挑战
     *
     * @param userId
     * @param schemeId
     */
    public Observable<String> finishchallenge(String userId, String schemeId) {
        // Same reversed order as recoverchallenge: schemeId is passed first, then userId.
        return RxService.createApi(ThinApi.class)
                .finishchallenge(schemeId, userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 提交运动记录
     *
     * @param sportFinishPostParamDto
     */
    public Observable<SportSubmitResultDto> submitSport(SportFinishPostParamDto sportFinishPostParamDto) {
        JSONObject object = new JSONObject();

        // All puts share one try block. If any put throws JSONException, for example on a
        // non-finite number, the remaining keys are skipped and the partly filled body is still
        // sent below.
        try {
            // Each getter's value is stored under the key written here, not under the getter's
            // name; getOrderno, for instance, is sent as "orderNo". A null DTO throws
            // NullPointerException on this first getter. The JSONException handler does not catch
            // that, so it leaves the method before any Observable is built.
            object.put("tagId", sportFinishPostParamDto.getTagId());
            object.put("calorie", sportFinishPostParamDto.getCalorie());
            object.put("id", sportFinishPostParamDto.getId());
            object.put("day", sportFinishPostParamDto.getDay());
            object.put("orderNo", sportFinishPostParamDto.getOrderno());
            object.put("schemeNumber", sportFinishPostParamDto.getSchemeNumber());
            object.put("startTime", sportFinishPostParamDto.getStartTime());
            object.put("time", sportFinishPostParamDto.getTime());
            object.put("userId", sportFinishPostParamDto.getUserId());
            object.put("stageCode", sportFinishPostParamDto.getStageCode());
        } catch (JSONException e) {
            // The failure is only logged; control falls through to the request with whatever keys
            // were already added.
            e.printStackTrace();
        }
        // RxService.toRequestBody turns the assembled JSONObject into the POST body. The
        // SportSubmitResultDto comes out of the same two RxHelper transformers that every method
        // here applies.
        return RxService.createApi(ThinApi.class)
                .submitSport(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 开始挑战
     * @param userId
     */
    public Observable<String> startchallenge(String userId, int day, String schemeId) {
        // userId, day and schemeId are passed in the same order as this method's parameters,
        // unlike recoverchallenge and finishchallenge.
        return RxService.createApi(ThinApi.class)
                .startchallenge(userId, day, schemeId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取推荐订阅的套餐
     *
     * @param userId
     */
    public Observable<PlanChooseDto> getRecommendPlanSet(String userId) {
        // No body is built; userId goes straight to the endpoint as an argument, and the reply is
        // typed PlanChooseDto.
        return RxService.createApi(ThinApi.class)
                .getRecommendPlanSet(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    /**
     * 订阅推荐套餐
     *
     * @param userId
     * @param schemeIds
     */
    public Observable<String> subrec(String userId, List<String> schemeIds) {
        // The body shape {userId, schemeIds[]} is also used by unSubscribePlan and
        // submitSchemeData, which post it to different endpoints.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            // new JSONArray copies the list into a JSON array value. An empty list is therefore
            // sent as an empty array, not as a missing key.
            object.put("schemeIds", new JSONArray(schemeIds));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(ThinApi.class)
                .subrec(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<ThinIndexDto> getThinIndex(String userId) {
        // Sends a fixed tokenid of 4 rather than ApplicationEx.tokenId_undefined, which most other
        // token-carrying calls here use. Changing that shared constant therefore does not affect
        // this request.
        int tokenid = 4;
        return RxService.createApi(ThinApi.class)
                .getThinIndex(userId, tokenid)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取我的套餐和课程列表
     */
    public Observable<List<PlanDto>> getMyPlanList(String userId, int status, int page) {
        // status and page are forwarded unchanged. No bounds are checked here, so zero or negative
        // values reach the endpoint as given.
        return RxService.createApi(ThinApi.class)
                .getMyPlanList(userId, status, page)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Takes no status argument, unlike getMyPlanList, but returns the same List<PlanDto> element
     * type.
     */
    public Observable<List<PlanDto>> getMyCourseList(String userId, int page) {
        return RxService.createApi(ThinApi.class)
                .getMyCourseList(userId, page)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Returns a PlanSuperMarketDto. Compare getAllSchemes, which calls ThinApi.allSchemes and
     * returns a PlanMarketDto for the same userId input.
     */
    public Observable<PlanSuperMarketDto> getAllPlan(String userId) {
        return RxService.createApi(ThinApi.class)
                .getAllPlan(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    ///课程市场
    public Observable<CourseMarketDto> getCourseMarket(String userId) {
        // getCourseMarket and getCourseMarketAll share the CourseMarketDto result type but call
        // separate ThinApi endpoints with the same single userId.
        return RxService.createApi(ThinApi.class)
                .getCourseMarket(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    ///更多大师课
    public Observable<CourseMarketDto> getCourseMarketAll(String userId) {
        return RxService.createApi(ThinApi.class)
                .getCourseMarketAll(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Returns the course-market index DTO for the user through the shared two-step RxHelper chain.
     */
    public Observable<CourseMarketIndexDto> getCourseMarketIndex(String userId) {
        return RxService.createApi(ThinApi.class)
                .getCourseMarketIndex(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Like getSportSearchDefaultName, sends no arguments at all to ThinApi, so nothing
     * user-specific goes with the request.
     */
    public Observable<List<String>> getCourseMarketHotSearch() {
        return RxService.createApi(ThinApi.class)
                .getCourseMarketHotSearch()
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    /**
     * 获取套餐二级分类下的列表
     *
     * @param subCatId
     * @param page
     */
    public Observable<List<PlanDto>> getPlanListBySubCatId(String subCatId, int page, String userGrade, String userId) {
        // The four values are forwarded in this order: subCatId, page, userGrade, userId.
        // userGrade stays a String, with no conversion or check here.
        return RxService.createApi(ThinApi.class)
                .getPlanListBySubCatId(subCatId, page, userGrade, userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 订阅课程或套餐
     *
     * @param userId
     * @param schemeId
     */
    public Observable<String> subscribePlan(String userId, String schemeId) {
        // Subscribing to one scheme sends schemeId as a plain string. unSubscribePlan, by
        // contrast, takes a list and sends it as an array under "schemeIds".
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("schemeId", schemeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(ThinApi.class)
                .subscribePlan(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 退订套餐和课程
     *
     * @param userId
     * @param schemeIds
     */
    public Observable<String> unSubscribePlan(String userId, List<String> schemeIds) {
        // Same {userId, schemeIds[]} body as subrec, posted to the unsubscribe endpoint, so
        // several schemes are dropped in one request.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("schemeIds", new JSONArray(schemeIds));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(ThinApi.class)
                .unSubscribePlan(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 根据schemeIdhuoqu 获取套餐介绍信息
     *
     * @param schemeId
     * @param studentType
     */
    public Observable<List<PlanDetailTipDto>> getPlanDetailTips(String schemeId, String studentType) {
        // studentType is forwarded verbatim. getCommentList also passes a studentType, as a
        // separate argument of its own request.
        return RxService.createApi(ThinApi.class)
                .getPlanDetailTips(schemeId, studentType)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取动作演示列表
     *
     * @param userId
     * @param schemeNumber
     */
    public Observable<List<SportExplainDto>> getActionExplain(String userId, String schemeNumber, int day) {
        // day is an int that travels with userId and schemeNumber. The reply is a list of
        // SportExplainDto.
        return RxService.createApi(ThinApi.class)
                .getActionExplain(userId, schemeNumber, day)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * getFreeSportPlanDetail, getPaidSportPlanDetail and getSportPlanDetail take the same userId
     * and schemeNumber and return SportPlanDetailDto. They differ only in the ThinApi endpoint
     * called, so the caller picks the variant.
     */
    public Observable<SportPlanDetailDto> getFreeSportPlanDetail(String userId, String schemeNumber) {
        return RxService.createApi(ThinApi.class)
                .getFreeSportPlanDetail(userId, schemeNumber)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Paid counterpart of getFreeSportPlanDetail, with identical arguments and result type.
     */
    public Observable<SportPlanDetailDto> getPaidSportPlanDetail(String userId, String schemeNumber) {
        return RxService.createApi(ThinApi.class)
                .getPaidSportPlanDetail(userId, schemeNumber)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Keyed by stageCode and dietNumber, with no user sent. A same-named overload further down
     * takes user, date and page arguments and returns a list instead.
     */
    public Observable<DietPlanDetailDto> getDietDetail(String stageCode, String dietNumber) {
        return RxService.createApi(ThinApi.class)
                .getDietDetail(stageCode, dietNumber)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<SchemeCommentListDto> getCommentList(String schemeNumber,
                                                           String replyId, long currentTime, int pageSize, String studentType) {
        // replyId and currentTime are forwarded with pageSize and studentType.
        // ApplicationEx.tokenId_undefined is appended last, so callers never supply a token for
        // this call.
        return RxService.createApi(ThinApi.class)
                .getCommentList(schemeNumber, replyId, currentTime, pageSize, studentType, ApplicationEx.tokenId_undefined)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> getCommentPraise(String identifying, String opinionType, String userId, String stageCode) {
        // Four caller strings plus the shared undefined token id, passed positionally. The order
        // here must match ThinApi's declared parameter order.
        return RxService.createApi(ThinApi.class)
                .getCommentPraise(identifying, opinionType, userId, stageCode, ApplicationEx.tokenId_undefined)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> deletePlanComment(String commentId, String userId) {
        // Deletes by commentId and userId passed as call arguments, with no JSON body, unlike
        // postComment.
        return RxService.createApi(ThinApi.class)
                .deletePlanComment(commentId, userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 发表评论
     *
     * @param content
     * @param schemeId
     * @param targetUserId
     * @param userId
     */
    public Observable<String> postComment(String content, String schemeId, String targetUserId, String userId) {
        // All four values go into one JSON body under their parameter names. Under Android's
        // org.json, putting a null value removes that key, so for example a null targetUserId
        // yields a body without it.
        JSONObject object = new JSONObject();
        try {
            object.put("content", content);
            object.put("schemeId", schemeId);
            object.put("targetUserId", targetUserId);
            object.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(ThinApi.class)
                .postComment(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<LineChartDataVO> getWeightCurve(String userId, int code, int curr, int type, int day, String userType) {
        // Six caller values plus the undefined token id are passed positionally, so ThinApi's
        // parameter order must match this call exactly.
        return RxService.createApi(ThinApi.class)
                .getWeightCurve(userId, code, curr, type, day, userType, ApplicationEx.tokenId_undefined)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<FitNutrientV4VO>> findFood(int type, int limit, String keyword) {
        // The food search is posted as a JSON body. The first argument is stored under "page",
        // limit under "pageSize", keyword under "foodname" and the undefined token id under
        // "tokenid".
        JSONObject object = new JSONObject();
        try {
            object.put("page", type);
            object.put("pageSize", limit);
            object.put("foodname", keyword);
            object.put("tokenid", ApplicationEx.tokenId_undefined);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(ThinApi.class)
                .findFood(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> targetWeightUpdate(String userId, double targetWeight) {
        // tokenid and userId are put before targetWeight. If targetWeight is NaN or infinite, the
        // third put throws and the request still goes out with just those two keys.
        JSONObject object = new JSONObject();
        try {
            object.put("tokenid", ApplicationEx.tokenId_undefined);
            object.put("userId", userId);
            object.put("targetWeight", targetWeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(ThinApi.class)
                .targetWeightUpdate(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取支付状态
     *
     * @param userId
     */
    public Observable<JsonObject> getOrderStatus(String userId) {
        // Returns the raw Gson JsonObject rather than a DTO, so callers read the fields by name
        // themselves.
        return RxService.createApi(ThinApi.class)
                .getOrderStatus(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取开始挑战时间
     *
     * @param userId
     */
    public Observable<JsonObject> getChallengeStartTime(String userId, String schemeId) {
        // Also yields a raw JsonObject; userId and schemeId are query arguments, not a body.
        return RxService.createApi(ThinApi.class)
                .getChallengeStartTime(userId, schemeId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 设置事件
     *
     * @param eventType
     * @param userId
     */
    public Observable<String> setEvent(int eventType, String userId) {
        // eventType is sent under the key "type", not "eventType"; what each integer means is
        // decided by the callers.
        JSONObject object = new JSONObject();
        try {
            object.put("type", eventType);
            object.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(ThinApi.class)
                .setEvent(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<DialogueSiriDto> getDialogueData(String userId) {
        // Fetches the dialogue data for userId; the reply is parsed into DialogueSiriDto.
        return RxService.createApi(ThinApi.class)
                .getDialogueData(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    public Observable<SchemeRecomDetailDto> getRecommendSchemes(List<String> answerIds, String userId) {
        // The answer ids become a JSON array and are posted with userId; the reply is a
        // SchemeRecomDetailDto.
        JSONObject object = new JSONObject();
        try {
            object.put("answerIds", new JSONArray(answerIds));
            object.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(ThinApi.class)
                .getRecommendSchemes(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> submitSchemeData(List<String> schemeIds, String userId) {
        // Same body shape as subrec, but sent through ThinApi.subSchemeData, so the method and
        // endpoint names differ when searching.
        JSONObject object = new JSONObject();
        try {
            object.put("schemeIds", new JSONArray(schemeIds));
            object.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(ThinApi.class)
                .subSchemeData(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 跳过套餐选择
     *
     * @param userId
     */
    public Observable<String> skipPlanChoosing(String userId) {

        // A body holding only userId is posted to ThinApi.skipSubscribe. A null userId would
        // therefore send an empty object.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(ThinApi.class)
                .skipSubscribe(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<HandBookDto> handbook(String userId) {
        // userId and the undefined token id are passed as call arguments, with no JSON body.
        return RxService.createApi(ThinApi.class)
                .handbook(userId, ApplicationEx.tokenId_undefined)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    // 获得每日饮食指导文案
    public Observable<DietRecordIndexDto> getDietRecordIndex(String userId) {
        // Only userId is sent; the reply is a DietRecordIndexDto.
        return RxService.createApi(ThinApi.class)
                .getDietRecordIndex(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<RollRewardDto> shakeRolls(String userId, String type, String shakeType) {
        // type and shakeType are both strings forwarded unchanged, in that order, after userId.
        // The reply is a RollRewardDto.
        return RxService.createApi(ThinApi.class)
                .shakeRolls(userId, type, shakeType)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<PlanPrizeDetailDto> getPlanPrizeDetailInfo(String schemeId) {
        // Looked up by schemeId alone; no user id is sent with this request.
        return RxService.createApi(ThinApi.class)
                .getPlanPrizeDetailInfo(schemeId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<MyPrizeChallengeDto> getMyPrizeChallenge(String userId) {
        // Returns the prize-challenge summary for one user as a MyPrizeChallengeDto.
        return RxService.createApi(ThinApi.class)
                .getMyPrizeChallenge(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<PlanDto>> getMoreExercise(String userId) {
        // Reuses the List<PlanDto> result type of the plan-list calls, here for a single userId
        // with no paging.
        return RxService.createApi(ThinApi.class)
                .getMoreExercise(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> sendMilestone(String actionType, String userid) {
        // The user id parameter is spelled userid here and goes second, after actionType.
        return RxService.createApi(ThinApi.class)
                .sendMilestone(actionType, userid)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取免费减肥挑战scheme
     *
     * @param userId
     * @param tokenid
     */
    public Observable<FreeChallengeStatusDto> getFreeChangeStatus(String userId, int tokenid) {
        // Unlike most token-carrying calls, tokenid comes from the caller instead of a constant.
        return RxService.createApi(ThinApi.class)
                .getFreeChangeStatus(userId, tokenid)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<FreeChallengeStatusDto> submitFreeChangeStatus(String codeid, double kcal, int step,
                                                                     String userid) {
        // Keys here are lowercase ("codeid", "userid"), unlike the "userId" used in most other
        // bodies. Keys are copied into the request exactly as written, so changing their case
        // changes what the endpoint receives.
        JSONObject object = new JSONObject();
        try {
            object.put("codeid", codeid);
            object.put("kcal", kcal);
            object.put("step", step);
            object.put("userid", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // kcal is a double and is put before step and userid. A non-finite kcal therefore leaves
        // only "codeid" in the body that is sent.
        return RxService.createApi(ThinApi.class)
                .submitFreeChangeStatus(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<PlanMarketDto> getAllSchemes(String userId) {
        // Delegates to ThinApi.allSchemes; the method name and endpoint name differ.
        return RxService.createApi(ThinApi.class)
                .allSchemes(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<RecommendIndexDto> getAllPrizeChallenges(String userId) {
        // Delegates to ThinApi.allPrizeChallenges, with the result typed RecommendIndexDto.
        return RxService.createApi(ThinApi.class)
                .allPrizeChallenges(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    /**
     * Third of the SportPlanDetailDto variants, calling ThinApi.getSportPlanDetail with the same
     * two arguments.
     */
    public Observable<SportPlanDetailDto> getSportPlanDetail(String userId, String schemeNumber) {
        return RxService.createApi(ThinApi.class)
                .getSportPlanDetail(userId, schemeNumber)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> startFreeChallenge(String userId, String challengeId) {
        // userId and challengeId are passed as call arguments; the result is a plain String.
        return RxService.createApi(ThinApi.class)
                .startFreeChallenge(userId, challengeId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> publishFeed(String picId, double price, String userId) {
        // picId is sent under "pic", so the parameter and key names differ. price is a double, so
        // a non-finite value throws on put and drops "price" and "userId".
        JSONObject object = new JSONObject();
        try {
            object.put("pic", picId);
            object.put("price", price);
            object.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(ThinApi.class)
                .publishFeed(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<MenuListIndexDto> getUserDietMenuIndex(String userId, int page) {
        // getUserDietMenuIndex and getUserDietMenuList take the same userId and page. This one
        // returns an index DTO; the other returns a plain list of MenuItemDto.
        return RxService.createApi(ThinApi.class)
                .getUserDietMenuIndex(userId, page)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<MenuItemDto>> getUserDietMenuList(String userId, int page) {
        return RxService.createApi(ThinApi.class)
                .getUserDietMenuList(userId, page)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> deleteUserDiet(String userId, String dietIds) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            // dietIds is stored as one string under "ids", not as a JSON array. Any joining of
            // several ids must be done by the caller before this call.
            object.put("ids", dietIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(ThinApi.class)
                .deleteUserDiet(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<DietPlanIndexDto> getDietPlan(String userId, int page) {
        // page is forwarded unchecked; the reply is a DietPlanIndexDto.
        return RxService.createApi(ThinApi.class)
                .getDietPlan(userId, page)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<DietPlanItemDto>> getRecommendDiet(String userId, int from, int size) {
        // Paging here uses the from and size ints rather than a page number. Both are forwarded
        // without checks.
        return RxService.createApi(ThinApi.class)
                .getRecommendDiet(userId, from, size)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /*
    获取体适能训练计划
     */
    public Observable<TrainingPlanDetailDto> getUserPlanDetail(int day,String userid, double weight) {
        // day, userid and weight are posted as one JSON body rather than as call arguments.
        JSONObject object = new JSONObject();
        try {
            object.put("day", day);
            object.put("userid", userid);
            object.put("weight", weight);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(ThinApi.class)
                .getUserPlanDetail(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    /**
     * 获取问卷情况
     * @param userid
     */
    public Observable<List<CustomPlanItemDto>> getPlanCustomizationData(String userid) {
        // Only userid is sent, as a call argument; the reply is a list of CustomPlanItemDto.
        return RxService.createApi(ThinApi.class)
                .getPlanCustomizationData(userid)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取定制计划
     * @param userid
     * @param age
     * @param weight
     */
    public Observable<RecommendPlansDto> getRecommendPlans(String userid, int age, double weight) {
        // Three values are posted as one JSON body. weight must be finite, or its put throws and
        // the body is sent without "weight".
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userid);
            object.put("height", age);
            object.put("weight", weight);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(ThinApi.class)
                .getRecommendPlans(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取定制计划
     * @param answerIds
     * @param age
     * @param weight
     * @param planId
     * @param sex
     * @param userid
     */
    public Observable<GeneratedPlanDetailDto> getGeneratedPlan(List<String> answerIds, int age, double weight, String planId, int sex, String userid) {
        JSONObject object = new JSONObject();
        try {
            // "answers" is added only when Utils.isListEmpty(answerIds) is false. Otherwise the
            // body has no "answers" key at all, rather than an empty array.
            if (!Utils.isListEmpty(answerIds)) {
                object.put("answers", new JSONArray(answerIds));
            }
            object.put("height", age);
            object.put("weight", weight);
            object.put("planid", planId);
            object.put("sex", sex);
            object.put("userid", userid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is a GeneratedPlanDetailDto. confirmGeneratedPlan posts the same six fields to
        // a different endpoint.
        return RxService.createApi(ThinApi.class)
                .getGeneratedPlan(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 通过答案获取计划id
     * @param answerIds
     * @param age
     * @param weight
     */
    public Observable<JsonObject> getPlanIdByAnswers(List<String> answerIds, int age, double weight) {
        JSONObject object = new JSONObject();
        try {
            // Unlike getGeneratedPlan, answers is put with no emptiness check, so an empty list
            // goes out as an empty array.
            object.put("answers", new JSONArray(answerIds));
            object.put("height", age);
            object.put("weight", weight);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(ThinApi.class)
                .getPlanByAnswers(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    /**
     *确认定制的计划并提交
     * @param answerIds
     */
    public Observable<String> confirmGeneratedPlan(List<String> answerIds, int age, double weight, String planId, int sex, String userid) {
        JSONObject object = new JSONObject();
        try {
            // Same conditional "answers" rule as getGeneratedPlan. The same fields follow, with
            // sex put before planid; JSON object key order carries no meaning.
            if (!Utils.isListEmpty(answerIds)) {
                object.put("answers", new JSONArray(answerIds));
            }
            object.put("height", age);
            object.put("weight", weight);
            object.put("sex", sex);
            object.put("planid", planId);
            object.put("userid", userid);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return RxService.createApi(ThinApi.class)
                .confirmGeneratedPlan(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取用户的体重曲线
     * @param userId
     * @param type
     * @param day
     */
    public Observable<LineChartDataVO> getWeightCurveDay(String userId, int type, int day) {
        // Shorter form of getWeightCurve that sends only userId, type and day, plus the undefined
        // token id.
        return RxService.createApi(ThinApi.class)
                .getWeightCurveDay(userId, type, day, ApplicationEx.tokenId_undefined)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 更新体重
     * @param userId
     * @param weight
     */
    public Observable<Double> weightUpdate(String userId, double weight) {
        // The result is typed Double, unlike the String results of targetWeightUpdate and
        // weightInitUpdate.
        JSONObject object = new JSONObject();
        try {
            object.put("tokenid", ApplicationEx.tokenId_undefined);
            object.put("userId", userId);
            object.put("weight", weight);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(ThinApi.class)
                .weightUpdate(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 初始化体重和目标体重
     * @param userId
     * @param weight
     * @param targetWeight
     */
    public Observable<String> weightInitUpdate(String userId, double weight, double targetWeight) {
        // weight is sent as "initWeight" together with targetWeight, so both values are set in one
        // request.
        JSONObject object = new JSONObject();
        try {
            object.put("tokenid", ApplicationEx.tokenId_undefined);
            object.put("userId", userId);
            object.put("initWeight", weight);
            object.put("targetWeight", targetWeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(ThinApi.class)
                .weightInitUpdate(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 体适能训练锁死
     * @param userId
     */
    public Observable<String> restrainStage(String userId){
        // restrainStage and unlockStage post the identical {userid} body; only the endpoint
        // differs.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(ThinApi.class)
                .restrainStage(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 体适能训练解锁
     * @param userId
     */
    public Observable<String> unlockStage(String userId) {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Calls ThinApi.unloackStage, whose name differs in spelling from this method's.
        return RxService.createApi(ThinApi.class)
                .unloackStage(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 判读用户是否有定制计划入口
     * @param userId
     */
    public Observable<JsonObject> doesUserHavePlan(String userId){
        // userid is posted in a JSON body, and the answer comes back as a raw JsonObject for the
        // caller to read.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(ThinApi.class)
                .doesUserHavePlan(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 解除绑定体脂秤
     * @param model
     */
    public Observable<String> removeWeightingScaleBind(DeviceBindingModel model){
        JSONObject object = new JSONObject();
        try {
            // devicetype is fixed at 0, and userid is read from
            // ApplicationEx.getInstance().getServerId() rather than from model; only the device
            // name comes from model.
            object.put("devicetype", 0);
            // A null model throws NullPointerException here. It is not a JSONException, so it
            // propagates out of the method before any request is built.
            object.put("devicename", model.getDeviceName());
            object.put("userid", ApplicationEx.getInstance().getServerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RxService.createApi(ThinApi.class)
                .removeWeightingScaleBind(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取运动曲线
     * @param userId
     * @param dateType
     * @param searchDate
     * @param pageSize
     */
    public Observable<com.callelia.fitness.business.datacenter.linechart.vo.LineChartDataVO> getSportCurve(String userId,
                                                                                                            int dateType, int searchDate, int pageSize){
        // Returns the datacenter LineChartDataVO, a different class from the weightmanage one
        // imported above, hence the fully qualified type. The token id is passed fourth, before
        // pageSize.
        return RxService.createApi(ThinApi.class)
                .getSportCurve(userId, dateType, searchDate, ApplicationEx.tokenId_undefined, pageSize)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取运动详情列表
     * @param userId
     * @param conditionTime
     * @param conditionType
     * @param page
     */
    public Observable<DataCenterSportVO> getSportDetail(String userId, String conditionTime, int conditionType, int page){
        // The page size is fixed at 20, so callers choose only the page. For example, page 2 asks
        // for the second block of 20 entries.
        return RxService.createApi(ThinApi.class)
                .getSportDetail(userId, conditionTime, conditionType, ApplicationEx.tokenId_undefined, page, 20)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取饮食曲线
     * @param userId
     * @param showType
     * @param searchTime
     * @param page
     */
    public Observable<com.callelia.fitness.business.datacenter.linechart.vo.LineChartDataVO> getDietCurve(String userId,
            int showType, int searchTime, int page){
        // Uses the fully qualified datacenter chart type again. page is the last argument, after
        // the undefined token id.
        return RxService.createApi(ThinApi.class)
                .getDietCurve(userId, showType, searchTime, ApplicationEx.tokenId_undefined, page)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取饮食详情列表
     * @param userId
     * @param conditionTime
     * @param conditionType
     */
    public Observable<ArrayList<DCDetailDataListItemModel>> getDietDetail(String userId, String conditionTime, int conditionType, int pageIndex){
        // Overload of getDietDetail, told apart from the stageCode/dietNumber version by its
        // argument count and types. The page size is fixed at 20.
        return RxService.createApi(ThinApi.class)
                .getDietDetail(userId, conditionTime, conditionType, ApplicationEx.tokenId_undefined, pageIndex, 20)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 记录计划生理期状态
     * @param state
     */
    public Observable<PlanMenstrualDto> recordPlanMenstrual(String state){
        JSONObject object = new JSONObject();
        try {
            object.put("state", state);
            // The user comes from ApplicationEx's server id rather than a parameter, so callers
            // supply only state.
            object.put("userId", ApplicationEx.getInstance().getServerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(ThinApi.class)
                .recordPlanMenstrual(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 用户点击进入生理期提示
     */
    public Observable<PlanMenstrualDto> planMenstrualState(){
        // Uses the same implicit user as recordPlanMenstrual, passed as a call argument instead of
        // in a body.
        return RxService.createApi(ThinApi.class)
                .planMenstrualState(ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取生理期的所有相关课程
     */
    public Observable<JsonObject> getMenstrualCourses() {
        // The server id is again read at call time, so each call uses whatever id ApplicationEx
        // holds at that moment.
        return RxService.createApi(ThinApi.class)
                .getMenstrualCourses(ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取运动搜索默认关键字
     */
    public Observable<String> getSportSearchDefaultName(){
        // Takes no arguments; the reply is a single String.
        return RxService.createApi(ThinApi.class)
                .getSportSearchDefaultName()
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取运动搜索结果
     */
    public Observable<List<SearchResultDto>> sportSearch(String word){
        JSONObject object = new JSONObject();
        try {
            // sportSearch and sportRelatedSearch post the identical {key: word} body. A null word
            // removes the key, leaving an empty object.
            object.put("key", word);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(ThinApi.class)
                .sportSearch(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取运动搜索联想词
     */
    public Observable<SearchRelatedWordDto> sportRelatedSearch(String word){
        JSONObject object = new JSONObject();
        try {
            object.put("key", word);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same body as sportSearch, sent to the related-words endpoint, with the reply typed
        // SearchRelatedWordDto.
        return RxService.createApi(ThinApi.class)
                .sportRelatedSearch(RxService.toRequestBody(object))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
