package com.callelia.fitness.business.dietmanage.dietrecord.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.PostDietRecordResultDto;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 饮食
 */

public interface DietApi {


    /**
     * 饮食记录v6
     * @param requestBody 请求参数
     * @return 返回值
     */
    @POST("/ws/fit/v6/feed/dietrecord")
    Observable<StCoreResponse<PostDietRecordResultDto>> dietRecord(@Body RequestBody requestBody);
}
