/*
 * Declares Retrofit GET endpoints for the recommend and community screens. Each method maps its
 * arguments to query-string parameters and returns an RxJava Observable, which performs the HTTP
 * call when something subscribes. Most bodies arrive wrapped in StCoreResponse; the hot list uses
 * CoreDataResponse instead. Banners are filtered by column, and the home index is split into a
 * first-page call and a later-page call that takes a page number and the last id seen.
 */
package com.callelia.fitness.business.recommend.remote;

import com.alveren.stcore.net.CoreDataResponse;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.community.dto.HotTopicDto;
import com.callelia.fitness.business.community.dto.RecommendBannerDto;
import com.callelia.fitness.business.community.dto.RecommendIndexDto;
import com.callelia.fitness.business.community.dto.TarentoVO;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IndexApi {

    @GET("/ad/v6/banner/list")
    Observable<StCoreResponse<List<RecommendBannerDto>>> banner(@Query("column") String column);

    //v1版本第一页
    @GET("/plan/v1/home/index")
    Observable<StCoreResponse<RecommendIndexDto>> index(@Query("user_id") String user_id, @Query("from") String from);

    //v1版本第N页
    @GET("/plan/v1/home/page")
    Observable<StCoreResponse<RecommendIndexDto>> page(@Query("user_id") String user_id, @Query("page_no") int page_no, @Query("last_id") String last_id, @Query("from") String from);

    @GET("/ws/fit/v44/community/getlabelall")
    Observable<StCoreResponse<List<HotTopicDto>>> getAllLabel();

    @GET("/ws/fit/v44/community/gettarentolist")
    Observable<StCoreResponse<List<TarentoVO>>> getRecommendTarentoList(@Query("userid") String user_id);

    /**
     * This path has no leading slash, unlike the others, so Retrofit resolves it against the base
     * URL's path instead of the host root.
     */
    @GET("wxnew")
    Observable<CoreDataResponse<List<WXItemBean>>> getWXHot(@Query("key") String key,@Query("num") int num, @Query("page") int page);
}
