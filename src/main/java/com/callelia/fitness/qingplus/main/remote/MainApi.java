package com.callelia.fitness.qingplus.main.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.cshcenter.dto.CustomerServiceDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;
import com.callelia.fitness.business.splash.dto.SplashPicDto;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit declarations of the app-wide calls: the splash picture, the thin index, the record of
 * uploaded files, the start of a scheme, and the customer service centre (whose answers come
 * unwrapped, without head/data).
 */
public interface MainApi {

    //开屏图片
    @GET("/ws/fit/v45/common/getindexpic")
    Observable<StCoreResponse<SplashPicDto>> getSplashImage();

    //瘦身首页
    @GET("/plan/v1/scheme/thinindex")
    Observable<StCoreResponse<ThinIndexDto>> getThinIndex(@Query("user_id") String userId, @Query("weight") double weight);

    //记录上传的文件
    @POST("/ws/fit/v7/common/recorduploadinfo")
    Observable<StCoreResponse<String>> recorduploadinfo(@Body RequestBody requestBody);

    //开始方案
    @GET("/plan/v1/scheme/startscheme")
    Observable<StCoreResponse<String>> startscheme(@Query("user_id") String userId, @Query("scheme_number") String schemeNumber,
                                                   @Query("stage_code") int stageCode, @Query("day") int day);

    //客服中心; code: the channel asking (none for the app itself)
    @GET("/csh/v1/center/getmain")
    Observable<CustomerServiceDTO> getCshCenterMain(@Query("code") String code, @Query("userid") String userId);

    //客服中心某分类的问题
    @GET("/csh/v1/question/list")
    Observable<List<QuestionInfoDTO>> getCshQuestions(@Query("categoryid") String categoryId);
}
