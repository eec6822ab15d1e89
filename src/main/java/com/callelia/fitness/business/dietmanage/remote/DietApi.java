/*
 * Retrofit interface declaring the diet endpoints. The POST calls take a prebuilt JSON
 * RequestBody, and the GET calls pass their arguments as query parameters. Each method returns an
 * RxJava 1 Observable of the shared StCoreResponse envelope, and DietService builds an instance
 * through RxService.createApi and unwraps that envelope.
 */
package com.callelia.fitness.business.dietmanage.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.WaimaiDtoAndEatOutsideDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.PostDietRecordResultDto;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface DietApi {
    /**
     * The body is a JSON object assembled by DietService.postDietRecord, and the response payload
     * is a PostDietRecordResultDto.
     */
    @POST("/ws/fit/v6/feed/dietrecord")
    Observable<StCoreResponse<PostDietRecordResultDto>> dietRecord(@Body RequestBody requestBody);

    @POST("/gam/v6/dietrecord/delete")
    Observable<StCoreResponse<String>> deleteDietRecord(@Body RequestBody requestBody);

    @GET("/diet/food/gethotrecommendfitfoods")
    Observable<StCoreResponse<List<String>>> getHotSearchKeywords();

    @POST("/ws/fit/v6/feed/dietrecordonly")
    Observable<StCoreResponse<String>> recordDietOnly(@Body RequestBody requestBody);

    @GET("/diet/guide/gettakeaway")
    Observable<StCoreResponse<WaimaiDtoAndEatOutsideDto>> getWaimaiAndEatOutsideGuide(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("userId") String userId);

    @GET("/diet/foodcategory/getreducedfatmenulist")
    Observable<StCoreResponse<List<MenuItemDto>>> getReducedfatMenuList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("userId") String userId);

    @GET("/diet/foodcategory/getuserlikefoodlist")
    Observable<StCoreResponse<List<FitNutrientV4VO>>> getUserLikeFoodList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("userId") String userId);

    /**
     * Unlike the other paths this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root; it is also the only paged call without a userId
     * parameter.
     */
    @GET("diet/menu/getfoodlistoftop500clickrate")
    Observable<StCoreResponse<List<FitNutrientV4VO>>> getFoodListofTop500(@Query("page") int page, @Query("pageSize") int pageSize);
}
