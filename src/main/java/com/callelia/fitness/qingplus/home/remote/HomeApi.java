package com.callelia.fitness.qingplus.home.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.search.dto.SearchResultDto;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit declarations of the home screen's calls: the app search and the remind hint.
 */
public interface HomeApi {

    /**
     * 搜索: one SearchResultDto a result tab; type is the tab's search type (1 all).
     */
    @GET("/search/v1/main/search")
    Observable<StCoreResponse<List<SearchResultDto>>> search(@Query("keyword") String keyword, @Query("type") int type,
                                                             @Query("page") int page, @Query("userid") String userId);

    /**
     * 搜索推荐: the items shown before the user types.
     */
    @GET("/search/v1/main/recommend")
    Observable<StCoreResponse<SearchResultDto>> getSearchRecommend();

    /**
     * Marks the remind hint as seen.
     */
    @GET("/ws/fit/v7/user/updateremindhint")
    Observable<StCoreResponse<String>> updateRemindHint(@Query("userid") String userId);
}
