/*
 * Retrofit declarations for the fat-scale server endpoints. GET calls carry the user id, device
 * and paging as query parameters. POST calls take a request body built by the caller. Every call
 * returns an RxJava Observable of StCoreResponse wrapping its DTO. MyDeviceService creates this
 * interface and turns each result into the bare DTO.
 */
package com.callelia.fitness.business.mydevice.remote;

import com.google.gson.JsonObject;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleHistoryDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleMainIndexDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScalePKDataDto;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every path starts with "/", so Retrofit resolves it against the root of the base URL's host and
 * drops any path in the base URL. Saving a comparison uses GET with query parameters, not a body.
 */
public interface MyDeviceApi {

    /**
     * 获取首页首页信息
     */
    @GET("/ws/fit/steelyard/index")
    Observable<StCoreResponse<FatScaleMainIndexDto>> getFatScaleMainIndex(@Query("userId") String userId, @Query("device") String device);

    /**
     * 获取体脂测量数据
     */
    @POST("/ws/fit/steelyard/getweightscale")
    Observable<StCoreResponse<FatScaleBodyDataDto>> getUserBodyfatData(@Body RequestBody json);

    /**
     * 保存测量数据
     */
    @POST("/ws/fit/steelyard/savebodyfatdata")
    Observable<StCoreResponse<JsonObject>> saveUserBodyfatData(@Body RequestBody json);

    /**
     * 获取测量历史数据
     */
    @GET("/ws/fit/steelyard/gethistory")
    Observable<StCoreResponse<List<FatScaleHistoryDto>>> getHistory(@Query("userId") String userId, @Query("pageNo") int pageNo);

    /**
     * 删除测量历史记录
     */
    @POST("/ws/fit/steelyard/delbodyfatdata")
    Observable<StCoreResponse<String>> deleteHistoryById(@Body RequestBody json);

    /**
     * 量化PK
     */
    @GET("/ws/fit/steelyard/getcomparedata")
    Observable<StCoreResponse<FatScalePKDataDto>> getCompareData(@Query("userId") String userId);

    /**
     * 保存PK数据
     */
    @GET("/ws/fit/steelyard/savecomparerecord")
    Observable<StCoreResponse<JsonObject>> saveCompareData(@Query("userId") String userId, @Query("first") String first, @Query("second") String second);

    /**
     * 趋势图
     */
    @GET("/ws/fit/steelyard/tendency")
    Observable<StCoreResponse<BodyTrendDto>> getBodyTrendData(@Query("userId") String userId, @Query("type") String type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

}
