/*
 * Declares the Retrofit endpoints behind the VIP service screens as RxJava 1 Observables, which
 * VipServeService turns into implementations through RxService before adding scheduling. Every
 * path starts with a slash, so Retrofit resolves it against the host root rather than against any
 * path in the base URL. Most calls decode straight into a DTO and two return Void. The mall and
 * task endpoints come wrapped in StCoreResponse, which the service unwraps.
 */
package com.callelia.fitness.qingplus.vipserve.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShoppingPayOrderInfoVO;
import com.callelia.fitness.qingplus.vipserve.dto.CustomServeDTO;
import com.callelia.fitness.qingplus.vipserve.dto.HealthMonitorRecordDTO;
import com.callelia.fitness.qingplus.vipserve.dto.ServeMainDTO;
import com.callelia.fitness.qingplus.vipserve.dto.VipServeIndexDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.DietAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiHistoryRecordDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBonusChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeClockResultDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagUserFormDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.KnowAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseInfoDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiDTO;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface VipServeApi {


    @GET("/sytyou/api/specialty-serve/home")
    Observable<VipServeIndexDTO> getVipServeIndex();

    @GET("/sytyou/api/open/specialty-serve/dietitian-pic")
    Observable<CustomServeDTO> getCustomServeWeixinPic(@Query("userid") String userid);

    /**
     * Observable<Void> carries only success or error; the caller gets no usable value from the
     * response.
     */
    @PUT("/sytyou/api/specialty-serve/health-monitor-record")
    Observable<Void> updateHealthMonitor(@Body HealthMonitorRecordDTO recordDTO);


    @GET("/sytactivities/api/open/yuezhi/home")
    Observable<List<YueZhiDTO>> getYueZhiMain();

    @GET("/sytactivities/api/open/yuezhi/detail")
    Observable<YueZhiCourseInfoDTO> getYueZhiCourseDetail(@Query("courseId") String courseId);

    /**
     * Retrofit substitutes itemId into the {itemId} path segment and URL-encodes it.
     */
    @GET("/sytactivities/api/yuezhi/questions/{itemId}")
    Observable<DiagUserFormDTO> getYueZhiQuestions(@Path("itemId") String itemId);

    /**
     * Takes a prebuilt RequestBody so that serialization stays in the service, where the form is
     * turned into JSON with Gson.
     */
    @POST("/sytactivities/api/yuezhi/answer")
    Observable<KnowAnswerDTO> submitYueZhiAnswer(@Body RequestBody requestBody);




    @GET("/sytactivities/api/open/yuechi/home")
    Observable<YueChiDTO> getYueChiMain();

    @GET("/sytactivities/api/yuechi/questions")
    Observable<DiagUserFormDTO> getYueChiQuestions();

    @POST("/sytactivities/api/yuechi/answer")
    Observable<DietAnswerDTO> submitYueChiAnswer(@Body RequestBody requestBody);

    /**
     * time goes out unchanged as a query string value, so its format is set entirely by the
     * caller.
     */
    @GET("/sytactivities/api/yuechi/history")
    Observable<List<YueChiHistoryRecordDTO>> getYueChiHistory(@Query("time") String time);
	
	/**
	 * The body is the itemId and name JSON object built in VipServeService.yueChiUnLock; success
	 * yields no value.
	 */
	@POST("/sytactivities/api/yq/unlock/project")
    Observable<Void> yueChiUnLock(@Body RequestBody params);
	

    @GET("/sytactivities/api/open/yueqing/home")
    Observable<YKBonusChallengeDTO> getYueKangMain();


    /**
     * Both mall endpoints return StCoreResponse envelopes, and VipServeService applies
     * RxHelper.handleResult to reduce each one to its payload type.
     */
    @POST("/mall/v1/pay/getprevieworderinfo")
    Observable<StCoreResponse<ShoppingPayOrderInfoVO>> getPayOrderInfo(@Body RequestBody requestBody);

    @POST("/mall/v1/pay/buyitems")
    Observable<StCoreResponse<BuyServicePackageBackVO>> payBuyItems(@Body RequestBody requestBody);

    @PUT("/sytactivities/api/challenge/clock")
    Observable<YKChallengeClockResultDTO> challengeClock(@Body RequestBody requestBody);


    /**
     * Both parameters are sent as query values, with type written in decimal.
     */
    @GET("/ws/task/v7/home/index")
    Observable<StCoreResponse<ServeMainDTO>> getServeIndex(@Query("user_id") String user_id, @Query("type") int type);

}
