/*
 * Declares the Retrofit service contract for the fitness app's back end, covering sport search,
 * diet menus and records, data-center curves, plans and schemes, lotteries, challenges, cycle
 * tracking, weight and scheme comments. Each abstract method maps to one HTTP endpoint, and
 * Retrofit builds the implementation at runtime from the annotations, so the interface holds no
 * state and its calls are independent of one another. Every method returns an RxJava 1 Observable
 * of a StCoreResponse that wraps the declared payload type. GET methods send their arguments as
 * query parameters. POST methods take a caller-built RequestBody that is sent as the request body.
 */
package com.callelia.fitness.business.thin.remote;

import com.google.gson.JsonObject;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.community.dto.RecommendIndexDto;
import com.callelia.fitness.business.coursemarket.dto.CourseMarketIndexDto;
import com.callelia.fitness.business.coursemarket.dto.SearchRelatedWordDto;
import com.callelia.fitness.business.datacenter.dto.DCDetailDataListItemModel;
import com.callelia.fitness.business.datacenter.dto.DataCenterSportVO;
import com.callelia.fitness.business.datacenter.linechart.vo.LineChartDataVO;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ThinApi {

    /**
     * Takes no arguments and returns a bare String payload, so the caller gets the default search
     * key as plain text rather than a DTO.
     */
    @GET("/search/v1/main/sportdefaultkey")
    Observable<StCoreResponse<String>> getSportSearchDefaultName();

    /**
     * The caller builds the RequestBody, including its media type, because Retrofit sends a raw
     * okhttp RequestBody unchanged and applies no converter to it. The result is a list of search
     * hits for the submitted query.
     */
    @POST("/ws/task/v7/search/sport")
    Observable<StCoreResponse<List<SearchResultDto>>> sportSearch(@Body RequestBody requestBody);

    /**
     * Uses the same body convention as sportSearch but returns a single SearchRelatedWordDto,
     * which suits suggestions fetched as the user types.
     */
    @POST("/ws/task/v7/search/suggest")
    Observable<StCoreResponse<SearchRelatedWordDto>> sportRelatedSearch(@Body RequestBody requestBody);


    /**
     * The page is a primitive int, so it is always sent. With Retrofit, a null userId drops that
     * query parameter from the URL instead of sending an empty value.
     */
    @GET("/diet/foodcategory/getuserfoodlistindex")
    Observable<StCoreResponse<MenuListIndexDto>> getUserDietMenuIndex(@Query("userId")String userId, @Query("page")int page);

    /**
     * Has the same userId and page paging shape as getUserDietMenuIndex, but returns the bare list
     * of menu items instead of the index DTO.
     */
    @GET("/diet/menu/getuserdietmenulist")
    Observable<StCoreResponse<List<MenuItemDto>>> getUserDietMenuList(@Query("userId")String userId, @Query("page")int page);
    /**
     * The response is left as a Gson JsonObject, so callers read the start-time fields by name. A
     * change in the server's field names would surface there and not at compile time. Both query
     * keys are lowercase: userid and orderno.
     */
    @GET("/task/v2/challenge/getstarttime")
    Observable<StCoreResponse<JsonObject>> getChallengeStartTime(@Query("userid") String userId,
                                                                 @Query("orderno") String orderNo);

    /**
     * Looks up an order by orderno alone and returns an untyped JsonObject. Callers must pull the
     * status field out of it themselves.
     */
    @GET("/task/v2/pay/getorderstatus")
    Observable<StCoreResponse<JsonObject>> getOrderStatus(@Query("orderno") String orderNo);

    // 获取问卷调查数据
    @GET("/ws/task/v7/plansubject/getplansubjectlist")
    Observable<StCoreResponse<List<CustomPlanItemDto>>> getPlanCustomizationData(@Query("userId") String userId);

    /**
     * Food search is a POST, so the search terms travel in the caller's RequestBody rather than in
     * the URL. Matches come back as FitNutrientV4VO entries.
     */
    @POST("/diet/foodcategory/dietsearchlist")
    Observable<StCoreResponse<List<FitNutrientV4VO>>> findFood(@Body RequestBody params);

    /**
     * Uses the lowercase key userid, unlike the diet plan calls nearby, which send userId.
     */
    @GET("/gam/v6/dietrecord/index")
    Observable<StCoreResponse<DietRecordIndexDto>> getDietRecordIndex(@Query("userid") String userId);

    //获取饮食计划
    @GET("/diet/plan/getdietplan")
    Observable<StCoreResponse<DietPlanIndexDto>> getDietPlan(@Query("userId") String userId, @Query("mealTime")int mealTime);

    //获取 换一换 的推荐饮食
    @GET("/diet/plan/switchone")
    Observable<StCoreResponse<List<DietPlanItemDto>>> getRecommendDiet(@Query("userId") String userId, @Query("mealTime")int mealTime, @Query("date") int date);


    // 新增从问卷调查获取到的方案数据
    @POST("/ws/task/v7/plansubject/getplanbyanswers")
    Observable<StCoreResponse<JsonObject>> getPlanByAnswers(@Body RequestBody params);

    /**
     * Shares its courselib path prefix with the two methods below. This one returns the full
     * CourseMarketDto for a user.
     */
    @GET("/task/v7/courselib/courselibsearch")
    Observable<StCoreResponse<CourseMarketDto>> getCourseMarketAll(@Query("userId") String userId);

    /**
     * Takes no user or paging input, so every caller gets the same list of hot search strings.
     */
    @GET("/task/v7/courselib/gettopsearch")
    Observable<StCoreResponse<List<String>>> getCourseMarketHotSearch();

    /**
     * Returns the course market index for the user identified by userId in camel case. The other
     * course endpoint, getCourseMarket, sends user_id instead.
     */
    @GET("/task/v7/courselib/courselibindex")
    Observable<StCoreResponse<CourseMarketIndexDto>> getCourseMarketIndex(@Query("userId") String userId);




    /**
     * Returns the data-center LineChartDataVO imported at the top of the file. Paging uses pageno
     * and pagesize, and type selects the series. getDietCurve has the identical parameter order.
     */
    @GET("/ws/fit/v7/dataprofile/sport/sportcurve")
    Observable<StCoreResponse<LineChartDataVO>> getSportCurve(@Query("userid") String userId,
                                                              @Query("pageno") int pageNo,
                                                              @Query("pagesize") int pageSize,
                                                              @Query("tokenid") String tokenId,
                                                              @Query("type") int type);

    /**
     * Two classes named LineChartDataVO exist. The simple name is bound by import to the
     * data-center one, so the weight-manage version has to be written out in full here and in
     * getWeightCurve. Mixing them up would make the converter parse the response into the wrong
     * class.
     */
    @GET("/ws/fit/v7/dataprofile/weightcurveday")
    Observable<StCoreResponse<com.callelia.fitness.business.weightmanage.linechart.vo.LineChartDataVO>> getWeightCurveDay(@Query("userid") String userId,
                                                                                                                           @Query("pageno") int pageNo,
                                                                                                                           @Query("pagesize") int pageSize,
                                                                                                                           @Query("tokenid") String tokenId);

    //每月体重曲线
    @GET("/ws/fit/v6/dataprofile/weightcurve")
    Observable<StCoreResponse<com.callelia.fitness.business.weightmanage.linechart.vo.LineChartDataVO>> getWeightCurve(@Query("userid") String userId,
                                                                                                                        @Query("year") int year,
                                                                                                                        @Query("month") int month,
                                                                                                                        @Query("day") int day,
                                                                                                                        @Query("count") int count,
                                                                                                                        @Query("flag") String flag,
                                                                                                                        @Query("tokenid") String tokenId);

    /**
     * Matches getSportCurve parameter for parameter but hits the diet curve path. A caller
     * switching between the two changes only the method, not the arguments.
     */
    @GET("/ws/fit/v7/dataprofile/diet/dietcurve")
    Observable<StCoreResponse<LineChartDataVO>> getDietCurve(@Query("userid") String userId,
                                                             @Query("pageno") int pageNo,
                                                             @Query("pagesize") int pageSize,
                                                             @Query("tokenid") String tokenId,
                                                             @Query("type") int type);

    /**
     * Detail view for one point on the sport curve, picked by datecode and type. Unlike the curve
     * calls, tokenid comes before the paging values in the argument list.
     */
    @GET("/ws/fit/v7/dataprofile/sport/sportdetail")
    Observable<StCoreResponse<DataCenterSportVO>> getSportDetail(@Query("userid") String userId,
                                                                 @Query("datecode") String dateCode,
                                                                 @Query("type") int type,
                                                                 @Query("tokenid") String tokenId,
                                                                 @Query("pageno") int pageNo,
                                                                 @Query("pagesize") int pageSize);

    /**
     * Two getDietDetail overloads exist, and Java selects between them by argument list. Six
     * arguments (String, String, int, String, int, int) reach this data-center route, while two
     * Strings reach the scheme diet detail route further down. The return type is a concrete
     * ArrayList, not a List.
     */
    @GET("/ws/fit/v7/dataprofile/diet/dietdetail")
    Observable<StCoreResponse<ArrayList<DCDetailDataListItemModel>>> getDietDetail(@Query("userid") String userId,
                                                                                   @Query("datecode") String dateCode,
                                                                                   @Query("type") int type,
                                                                                   @Query("tokenid") String tokenId,
                                                                                   @Query("pageno") int pageNo,
                                                                                   @Query("pagesize") int pageSize);

    //获取首页运动信息
    @GET("/plan/v1/scheme/home")
    Observable<StCoreResponse<ThinIndexDto>> getThinIndex(@Query("user_id") String userId, @Query("from") int from);

    // 获取全部计划
    @GET("/plan/v1/scheme/supermarket")
    Observable<StCoreResponse<PlanSuperMarketDto>> getAllPlan(@Query("user_id") String userId);

    //获取全部方案 (分阶段)
    @GET("/plan/v1/scheme/schemebase")
    Observable<StCoreResponse<PlanMarketDto>> allSchemes(@Query("user_id") String userId);

    //获取全部抽奖挑战 (未加入/已加入)
    @GET("/plan/v1/scheme/allbonuschallenge")
    Observable<StCoreResponse<RecommendIndexDto>> allPrizeChallenges(@Query("user_id") String userId);

    /**
     * 获取精品课程
     *
     * @param userId
     * @return
     */
    @GET("/task/v7/course/courselib")
    Observable<StCoreResponse<CourseMarketDto>> getCourseMarket(@Query("user_id") String userId);

    //获取计划列表
    @GET("/plan/v1/scheme/list")
    Observable<StCoreResponse<List<PlanDto>>> getPlanListBySubCatId(@Query("cat_id") String catId,
                                                                    @Query("page_no") int pageNo,
                                                                    @Query("sub_cat_id") String subCatId,
                                                                    @Query("user_id") String userId);

    // 获取计划详情
    @GET("/plan/v1/scheme/challengedetail")
    Observable<StCoreResponse<SportPlanDetailDto>> getSportPlanDetail(@Query("user_id") String userId,
                                                                      @Query("id") String id);

    //获取免费运动详情
    @GET("/plan/v1/scheme/sportdetail")
    Observable<StCoreResponse<SportPlanDetailDto>> getFreeSportPlanDetail(@Query("user_id") String userId,
                                                                          @Query("id") String id);

    //获取付费方案
    @GET("/plan/v1/scheme/prodetail")
    Observable<StCoreResponse<SportPlanDetailDto>> getPaidSportPlanDetail(@Query("user_id") String userId,
                                                                          @Query("id") String id);

    // 获取抽奖活动详情
    @GET("/plan/v1/lottery/lotteryinfo")
    Observable<StCoreResponse<PlanPrizeDetailDto>> getPlanPrizeDetailInfo(@Query("user_id") String userId);

    // 摇奖
    @GET("/plan/v1/lottery/rolls")
    Observable<StCoreResponse<RollRewardDto>> shakeRolls(@Query("user_id") String userId,
                                                         @Query("order_no") String orderNo,
                                                         @Query("scheme_id") String schemeId);


    // 推荐套餐
    @GET("/plan/v1/scheme/recommends")
    Observable<StCoreResponse<PlanChooseDto>> getRecommendPlanSet(@Query("user_id") String userId);

    //获取推荐方案
    @POST("plan/v1/dialogue/subanswerv2")
    Observable<StCoreResponse<SchemeRecomDetailDto>> getRecommendSchemes(@Body RequestBody params);

    //获取推荐计划列表
    @POST("/ws/task/v7/userplan/getrecommendplanlist")
    Observable<StCoreResponse<RecommendPlansDto>> getRecommendPlans(@Body RequestBody params);

    // 执行生成方案
    @POST("/ws/task/v7/userplan/generateplan")
    Observable<StCoreResponse<String>> confirmGeneratedPlan(@Body RequestBody params);

    // 打开免费运动
    @POST("/plan/v1/scheme/setevent")
    Observable<StCoreResponse<String>> setEvent(@Body RequestBody params);

    // 订阅免费运动
    @POST("/plan/v1/scheme/subrec")
    Observable<StCoreResponse<String>> subrec(@Body RequestBody params);

    /**
     * Reads the current cycle state for userId. It returns PlanMenstrualDto, the same type that
     * recordPlanMenstrual returns, so both calls can feed the same display.
     */
    @GET("/ws/task/v7/physiological/getstate")
    Observable<StCoreResponse<PlanMenstrualDto>> planMenstrualState(@Query("userId") String userId);

    /**
     * Fetches the courses tied to the cycle state as a raw JsonObject. Fields are read by name,
     * with no typed DTO in between.
     */
    @GET("/ws/task/v7/physiological/getcourses")
    Observable<StCoreResponse<JsonObject>> getMenstrualCourses(@Query("userId") String userId);

    /**
     * Records new cycle data from a caller-built body. The response uses the same PlanMenstrualDto
     * as planMenstrualState.
     */
    @POST("/ws/task/v7/physiological/record")
    Observable<StCoreResponse<PlanMenstrualDto>> recordPlanMenstrual(@Body RequestBody params);


    //发布动态
    @POST("/plan/v1/lottery/lotterypublishfeed")
    Observable<StCoreResponse<String>> publishFeed(@Body RequestBody params);

    // 通知后台
    @GET("/plan/v1/lottery/sendmilestone")
    Observable<StCoreResponse<String>> sendMilestone(@Query("user_id") String userId, @Query("order_no") String orderNo);

    // 获取我的计划
    @GET("/plan/v1/scheme/mylist")
    Observable<StCoreResponse<List<PlanDto>>> getMyPlanList(@Query("user_id") String userId,
                                                            @Query("page_no") int pageNo,
                                                            @Query("type") int type);

    // 完成计划
    @GET("/plan/v1/scheme/finishchallenge")
    Observable<StCoreResponse<String>> finishchallenge(@Query("user_id") String userId, @Query("scheme_id") String schemeId);

    // 重新学习
    @GET("/plan/v1/scheme/recoverchallenge")
    Observable<StCoreResponse<String>> recoverchallenge(@Query("user_id") String userId, @Query("scheme_id") String schemeId);

    //获取提效tip
    @GET("/plan/v1/scheme/recbarrage")
    Observable<StCoreResponse<List<PlanDetailTipDto>>> getPlanDetailTips(@Query("user_id") String userId, @Query("id") String id);


    // 跳过订阅流程, 直接购买
    @POST("/plan/v1/scheme/skipsubrec")
    Observable<StCoreResponse<String>> skipSubscribe(@Body RequestBody body);

    // 开始挑战
    @GET("/plan/v1/scheme/startchallenge")
    Observable<StCoreResponse<String>> startchallenge(@Query("schemeid") String schemeId, @Query("stagecode") int stagecode, @Query("userid") String userId);


    // 个人中心的训练计划列表
    @GET("/task/v7/course/mylist")
    Observable<StCoreResponse<List<PlanDto>>> getMyCourseList(@Query("user_id") String userId,
                                                              @Query("page_no") int pageNo);


    // 获取手册
    @GET("/ws/fit/v6/task/handbill")
    Observable<StCoreResponse<HandBookDto>> handbook(@Query("userid") String userId, @Query("tokenid") String tokenId);

    /**
     * 获取目标类别下对应的详细方案
     *
     * @param userId
     * @return
     */
    @GET("/plan/v1/scheme/moreproscheme")
    Observable<StCoreResponse<List<PlanDto>>> getMoreExercise(@Query("user_id") String userId);

    /**
     * 获取方案生成结果
     *
     * @param body
     * @return
     */
    @POST("/ws/task/v7/userplan/hadplan")
    Observable<StCoreResponse<JsonObject>> doesUserHavePlan(@Body RequestBody body);

    /**
     * 解锁阶段
     *
     * @param params
     * @return
     */
    @POST(" /ws/task/v7/userplan/unlockstage")
    Observable<StCoreResponse<String>> unloackStage(@Body RequestBody params);

    /**
     * 删除饮食计划
     *
     * @param params
     * @return
     */
    @POST("/diet/menu/deleteuserdiet")
    Observable<StCoreResponse<String>> deleteUserDiet(@Body RequestBody params);

    /**
     * 获取generatedPlan
     *
     * @param params
     * @return
     */
    @POST("/ws/task/v7/projectsvelte/getprojectsveltedetail")
    Observable<StCoreResponse<GeneratedPlanDetailDto>> getGeneratedPlan(@Body RequestBody params);

    /**
     * 获取用户计划详情
     *
     * @param params
     * @return
     */
    @POST("/ws/task/v7/userplan/getuserplandetail")
    Observable<StCoreResponse<TrainingPlanDetailDto>> getUserPlanDetail(@Body RequestBody params);

    /**
     * Posts to the retrainstage route under the Java name restrainStage. Callers find the method
     * by that name, while the server sees only the path.
     */
    @POST("/ws/task/v7/userplan/retrainstage")
    Observable<StCoreResponse<String>> restrainStage(@Body RequestBody params);

    /**
     * Updates the target weight through a v6 route. The neighbouring weight calls use v7, so these
     * version prefixes are not interchangeable.
     */
    @POST("/ws/fit/v6/dataprofile/targetweightupdate")
    Observable<StCoreResponse<String>> targetWeightUpdate(@Body RequestBody params);

    /**
     * Returns a boxed Double. With Gson, an absent or null value in the payload arrives as null,
     * so callers must check before unboxing.
     */
    @POST("/ws/fit/v7/dataprofile/weightupdate")
    Observable<StCoreResponse<Double>> weightUpdate(@Body RequestBody params);

    /**
     * Unbinds a weighing device. The device to remove is named in the caller's RequestBody, and
     * the reply carries only a String.
     */
    @POST("/ws/fit/device/removedevice")
    Observable<StCoreResponse<String>> removeWeightingScaleBind(@Body RequestBody params);

    /**
     * Posts the initial weight data to the v7 weightinit route. It is separate from weightUpdate
     * and, unlike that call, returns only a String.
     */
    @POST("/ws/fit/v7/dataprofile/weightinit")
    Observable<StCoreResponse<String>> weightInitUpdate(@Body RequestBody params);

    /**
     * 发表评论
     * @param params
     * @return
     */
    @POST("/gam/v6/scheme/comment/create")
    Observable<StCoreResponse<String>> postComment(@Body RequestBody params);

    /**
     * 删除评论
     * @param commentid
     * @param schemeid
     * @return
     */
    @GET("/gam/v6/scheme/comment/delete")
    Observable<StCoreResponse<String>> deletePlanComment(@Query("commentid") String commentid, @Query("schemeid") String schemeid);

    /**
     * 获取评论列表
     * @param schemeid
     * @param userid
     * @param time
     * @param pageno
     * @param lastid
     * @param tokenid
     * @return
     */
    @GET("/gam/v6/scheme/comment/list")
    Observable<StCoreResponse<SchemeCommentListDto>> getCommentList(@Query("schemeid") String schemeid, @Query("userid") String userid,
                                                                     @Query("time") long time, @Query("pageno") int pageno,
                                                                     @Query("lastid") String lastid, @Query("tokenid") String tokenid);

    /**
     * 点赞、点踩接口
     * @param commentid
     * @param feedid
     * @param userid
     * @param type
     * @param tokenid
     * @return
     */
    @GET("/ws/fit/v53/square/praisecomment")
    Observable<StCoreResponse<String>> getCommentPraise(@Query("commentid") String commentid, @Query("feedid") String feedid,
                                                        @Query("userid") String userid, @Query("type") String type,
                                                        @Query("tokenid") String tokenid);

    /**
     * 获取运动方案的对白列表
     * @param userid
     * @return
     */
    @GET("/plan/v1/dialogue/homev2")
    Observable<StCoreResponse<DialogueSiriDto>> getDialogueData(@Query("userid") String userid);

    /**
     * The Java parameter schemeId is sent under the key id. stage_code is a primitive int, so a
     * stage value is always included in the URL.
     */
    @GET("/plan/v1/scheme/actionexplain")
    Observable<StCoreResponse<List<SportExplainDto>>> getActionExplain(@Query("id") String schemeId,
                                                                       @Query("user_id") String userId,
                                                                       @Query("stage_code") int stageCode);

    /**
     * Sends scheme data in a caller-built body to a dialogue route, alongside getDialogueData and
     * getRecommendSchemes. Its reply is a bare String.
     */
    @POST("/plan/v1/dialogue/subschemedata")
    Observable<StCoreResponse<String>> subSchemeData(@Body RequestBody body);

    /**
     * Submitting a free challenge step returns the same FreeChallengeStatusDto that
     * getFreeChangeStatus returns. This lets a caller update its view of the challenge from the
     * submit reply.
     */
    @POST("/plan/v1/experience/submit")
    Observable<StCoreResponse<FreeChallengeStatusDto>> submitFreeChangeStatus(@Body RequestBody body);

    // 获取免费挑战状态
    @GET("/plan/v1/experience/status")
    Observable<StCoreResponse<FreeChallengeStatusDto>> getFreeChangeStatus(@Query("userid") String userId, @Query("step") int step);

    // 开始免费挑战
    @GET("/plan/v1/experience/start")
    Observable<StCoreResponse<String>> startFreeChallenge(@Query("userid") String userId, @Query("schemeid") String schemeId);

    // 免费运动提交接口
    @POST("/plan/v1/scheme/submitsport")
    Observable<StCoreResponse<SportSubmitResultDto>> submitSport(@Body RequestBody body);

    // 取消免费运动
    @POST("/plan/v1/scheme/unsubscribe")
    Observable<StCoreResponse<String>> unSubscribePlan(@Body RequestBody body);

    // 订阅付费运动
    @POST("/plan/v1/scheme/sub")
    Observable<StCoreResponse<String>> subscribePlan(@Body RequestBody body);

    /**
     * This two-argument overload of getDietDetail reads a scheme's diet detail by user_id and id.
     * It returns DietPlanDetailDto, unlike the data-center overload above.
     */
    @GET("/plan/v1/scheme/dietdetail")
    Observable<StCoreResponse<DietPlanDetailDto>> getDietDetail(@Query("user_id") String userId, @Query("id") String id);

    /**
     * Uses the task v7 thin route with key user_id and returns the user's prize challenge as a
     * single MyPrizeChallengeDto.
     */
    @GET("/ws/task/v7/thin/challenge")
    Observable<StCoreResponse<MyPrizeChallengeDto>> getMyPrizeChallenge(@Query("user_id") String userId);

}
