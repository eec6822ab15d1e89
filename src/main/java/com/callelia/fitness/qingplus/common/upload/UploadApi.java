/*
 * Retrofit declaration of a GET endpoint that returns an OSS token, wrapped in StCoreResponse and
 * selected by flag and product, as an Rx Observable.
 */
package com.callelia.fitness.qingplus.common.upload;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.api.OSSToken;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface UploadApi {

    @GET("/ws/fit/common/getosstoken")
    Observable<StCoreResponse<OSSToken>> getOSSToken(@Query("flag") String flag, @Query("product") String product);
}
