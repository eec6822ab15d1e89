/*
 * Declares the Retrofit endpoints of the push backend: one POST fetches push information and two
 * POSTs report click and arrival logs. Each takes a prebuilt JSON request body and returns an
 * RxJava Observable of the wrapped StCoreResponse.
 */
package com.callelia.fitness.push.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.push.remote.dto.PushInfoListDto;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface PushApi {

    /**
     * 获取推送信息
     */
    @POST("/push/v1/system/getpushinfolist")
    Observable<StCoreResponse<PushInfoListDto>> getPushInfoList(@Body RequestBody requestBody);

    /**
     * 上报点击率
     */
    @POST("/push/v1/log/clickrate")
    Observable<StCoreResponse<String>> clickRate(@Body RequestBody requestBody);
    /**
     * 上报到达率
     */
    @POST("/push/v1/log/arrivalrate")
    Observable<StCoreResponse<String>> arrivalRate(@Body RequestBody requestBody);


}
