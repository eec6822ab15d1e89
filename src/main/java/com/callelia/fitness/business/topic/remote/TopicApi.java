/*
 * Declares the Retrofit endpoints for a topic (label) page. One GET returns the topic's detail,
 * and two GET paths return lists of notes under that topic. Each response is wrapped in an
 * StCoreResponse and delivered as an RxJava 1 Observable.
 */
package com.callelia.fitness.business.topic.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.topic.vo.TopicDetailVO;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation from these annotations. The two note queries send page, time
 * and lastid as query parameters alongside userid and labelid, so callers must supply all three
 * cursor values on every request.
 */
public interface TopicApi {

    /**
     * 获取 话题（标签）详情
     * @param user_id   用户Id
     * @param labelid   标签Id
     */
    @GET("/ws/fit/v44/community/getlabelinfo")
    Observable<StCoreResponse<TopicDetailVO>> getTopicDetail(@Query("userid")String user_id, @Query("labelid")String labelid);

    /**
     * 话题下的精选动态
     * @param user_id    用户ID
     * @param labelid    标签Id
     * @param lastid     最后一条的主题Id
     */
    @GET("/ws/fit/v44/community/getlabelnote")
    Observable<StCoreResponse<List<NoteVO>>> findChoiceFeedByTopicId(@Query("userid") String user_id, @Query("labelid") String labelid, @Query("page") int page, @Query("time") long time, @Query("lastid") String lastid);

    /**
     * 话题下的所有动态
     */
    @GET("/ws/fit/v44/community/getlabelnoteall")
    Observable<StCoreResponse<List<NoteVO>>> findAllFeedByTopicId(@Query("userid") String user_id, @Query("labelid") String labelid, @Query("page") int page, @Query("time") long time, @Query("lastid") String lastid);

}
