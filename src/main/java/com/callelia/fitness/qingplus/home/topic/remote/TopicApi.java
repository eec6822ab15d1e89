/*
 * Declares the Retrofit GET endpoints for one topic: its detail and two lists of notes. Each
 * method returns an RxJava Observable of the server's StCoreResponse envelope, and each Java
 * parameter is bound to the query key named in its annotation, so topicid is sent as labelid and
 * userId as userid.
 */
package com.callelia.fitness.qingplus.home.topic.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.qingplus.home.topic.vo.TopicDetailVO;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Topic 接口。
 */
public interface TopicApi {
    
    /**
     * 专题详情。
     * @param userId  用户 id。
     * @param topicid 专题 id。
     * @return    包含专题详情内容的响应结果。
     */
    @GET("/ws/fit/v44/community/getlabelinfo")
    Observable<StCoreResponse<TopicDetailVO>> getTopicDetail(@Query("userid") String userId, @Query("labelid") String topicid);

    /**
     * page, time and lastid go into the query string unchanged, so the server decides how they
     * select the next slice of notes.
     */
    @GET("/ws/fit/v44/community/getlabelnote")
    Observable<StCoreResponse<List<NoteVO>>> findChoiceFeedByTopicId(@Query("userid") String userId, @Query("labelid") String topicid, @Query("page") int page, @Query("time") long time, @Query("lastid") String lastid);

    /**
     * Takes the same parameters as findChoiceFeedByTopicId and returns the same list type; only
     * the request path differs.
     */
    @GET("/ws/fit/v44/community/getlabelnoteall")
    Observable<StCoreResponse<List<NoteVO>>> findAllFeedByTopicId(@Query("userid") String userId, @Query("labelid") String topicid, @Query("page") int page, @Query("time") long time, @Query("lastid") String lastid);
}
