/*
 * Declares the Retrofit endpoints for sport records: one GET that fetches a day's training data by
 * user id and task code, and four POSTs that each take a prebuilt JSON request body. Every method
 * returns an RxJava Observable of the server's StCoreResponse envelope, which the calling service
 * unwraps.
 */
package com.callelia.fitness.business.sportmanage.remote;

import com.google.gson.JsonObject;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordIndexDto;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionsSportCategoryDto;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SportManageApi {

    /**
     * userId and taskCode go out as URL query parameters, not in a body.
     */
    @GET("/ws/fit/v45/training/getdatabytaskcode")
    Observable<StCoreResponse<SportRecordIndexDto>> getDayTraditionSport(@Query("userId") String userId, @Query("taskCode") int taskCode);

    @POST("/ws/qm/v7/exercise/getaerobictrainningitems")
    Observable<StCoreResponse<List<TraditionsSportCategoryDto>>> getAllTraditionSport(@Body RequestBody requestBody);

    @POST("/ws/fit/v45/training/personalsports")
    Observable<StCoreResponse<JsonObject>> recordSportOnly(@Body RequestBody requestBody);

    @POST("/ws/fit/v45/training/deletedata")
    Observable<StCoreResponse<JsonObject>> deleteSportRecord(@Body RequestBody requestBody);

    @POST("/ws/fit/v6/feed/sportsrecord")
    Observable<StCoreResponse<JsonObject>> postSportRecord(@Body RequestBody requestBody);
}
