/*
 * Declares the Retrofit endpoints for the community features: the recommendation home page,
 * recommended and themed notes, slimming notes, more expert users, friend search, feeds, praise
 * lists, note details, comments, replies, comment praise and deletion. Each method returns an
 * RxJava 1 Observable of StCoreResponse wrapping the payload. CommunityService obtains the
 * implementation through RxService.createApi and unwraps the payload. GET methods send their
 * arguments as query parameters. POST methods take a RequestBody the caller has already built.
 * Query keys are not uniform: homeIndex uses user_id, last_id and page_no, most others use userid
 * and lastid, and getArticleByType, getSlimmingNoteList and getMoreTarentoList send their pageSize
 * argument under the key page.
 */
package com.callelia.fitness.business.community.remote;

import com.google.gson.JsonObject;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.community.dto.RecommendIndexDto;
import com.callelia.fitness.business.community.dto.RecommendNoteVO;
import com.callelia.fitness.business.community.dto.TarentoMoreVO;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;
import com.callelia.fitness.business.partner.vo.FindFriendVO;
import com.callelia.fitness.business.personal.vo.NoteVO;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 社交圈API
 */
public interface CommunityApi {

    // 获取推荐首页
    @GET("/plan/v1/home/index2")
    Observable<StCoreResponse<RecommendIndexDto>> homeIndex(@Query("user_id") String user_id,
                                                            @Query("last_id") String last_id,
                                                            @Query("page_no") int pageNo);

    // 推荐发现更多精彩
    @GET("/ws/fit/v4_3/feed/getrecommendbytype")
    Observable<StCoreResponse<List<RecommendNoteVO>>> getRecommendByType(@Query("page") int page,
                                                                         @Query("type") int type);

    // 健康 官方等精选文章
    @GET("/ws/fit/v53/square/themefitnote")
    Observable<StCoreResponse<List<NoteVO>>> getArticleByType(@Query("userid") String serverId,
                                                              @Query("lastid") String lastid,
                                                              @Query("page") int pageSize,
                                                              @Query("themeid") String themeId,
                                                              @Query("tokenid") String token);

    // 获取瘦身更多动态
    @GET("/ws/fit/v53/square/getslimmingnotelist")
    Observable<StCoreResponse<List<NoteVO>>> getSlimmingNoteList(@Query("userid") String serverId,
                                                                 @Query("lastid") String lastid,
                                                                 @Query("page") int pageSize,
                                                                 @Query("tokenid") String token);

    // 获取更多达人列表 serverId
    @GET("/ws/fit/v53/square/getmoretarentouser")
    Observable<StCoreResponse<List<TarentoMoreVO>>> getMoreTarentoList(@Query("userid") String serverId,
                                                                       @Query("page") int pageSize);

    /**
     * Friend search is a POST whose body fields are chosen entirely by the caller.
     * CommunityService.findFriend forwards a caller-built JSONObject through
     * RxService.toRequestBody without adding or checking anything, so the filter keys must be set
     * by whoever builds that object.
     */
    @POST("/ws/fit/user/newgetuserlistbycond")
    Observable<StCoreResponse<List<FindFriendVO>>> findFriend(@Body RequestBody jsonObject);

    /**
     * 获取首页推荐列表
     *
     * @param userid   用户
     * @param lastId   上一页最后一条记录
     * @param page     当前页数
     * @param time     时间戳
     */
    @GET("/ws/fit/v4_3/feed/getfeed")
    Observable<StCoreResponse<List<NoteVO>>> getAllFeed(@Query("userid") String userid,
                                                        @Query("lastid") String lastId,
                                                        @Query("page") int page,
                                                        @Query("time") long time);

    /**
     * Takes the same userid, lastid, page and time parameters as getAllFeed, plus a version query
     * parameter. CommunityService.getAllVideoFeed always passes one fixed version string, so
     * callers cannot change it.
     */
    @GET("/ws/fit/v4_3/feed/getfeedvideo")
    Observable<StCoreResponse<List<NoteVO>>> getAllVideoFeed(@Query("userid") String userid,
                                                        @Query("lastid") String lastId,
                                                        @Query("page") int page,
                                                        @Query("time") long time,
                                                        @Query("version") String version);

    /**
     * 用户点赞列表
     */
    @GET("/ws/fit/v4_3/feed/getpraiseusers")
    Observable<StCoreResponse<List<PraiseUserVO>>> getFeedPraiseUser(@Query("feedid") String feedid,
                                                                     @Query("page") int page,
                                                                     @Query("pagesize") int pageSize);

    /**
     * 发表评论
     */
    @POST("/ws/fit/newforum/note/additem")
    Observable<StCoreResponse<JsonObject>> postFeedComment(@Body RequestBody jsonObject);

    /**
     * 获取动态详情
     */
    @GET("/ws/fit/newforum/note/getnoteandcommbyid")
    Observable<StCoreResponse<NoteVO>> getNoteAndCommentById(@Query("noteid") String noteid,
                                                             @Query("time") long time);

    /**
     * 获取子评论
     */
    @GET("/ws/fit/newforum/note/getitemlistbyid")
    Observable<StCoreResponse<List<CommentVO>>> getCommentInComment(@Query("commentid") String commentid,
                                                                    @Query("page") int page);

    /**
     * 获取评论
     */
    @GET("/ws/fit/newforum/note/getcommbyid")
    Observable<StCoreResponse<List<CommentVO>>> getCommentsByNoteId(@Query("noteid") String noteid,
                                                                    @Query("lastid") String lastId,
                                                                    @Query("time") long time,
                                                                    @Query("page") int page);

    /**
     * 评论点赞
     */
    @GET("/ws/fit/v53/square/praisecomment")
    Observable<StCoreResponse<JsonObject>> praiseComment(@Query("commentid") String commentid,
                                                         @Query("feedid") String feedid,
                                                         @Query("userid") String serverId,
                                                         @Query("type") int type);

    /**
     * 评论/回复
     */
    @POST("/ws/fit/newforum/note/addcommentitem")
    Observable<StCoreResponse<JsonObject>> postCommentComment(@Body RequestBody jsonObject);

    /**
     * 删除评论/回复
     */
    @GET("/ws/fit/v4_3/feed/removenoteitem")
    Observable<StCoreResponse<JsonObject>> deleteComment(@Query("noteitemid") String noteitemid,
                                                         @Query("feedid") String feedid,
                                                         @Query("type") int type);


    /**
     * Unlike getAllFeed, the cursor goes out under the key last_id with an underscore, and the
     * page size is sent as pagesize. CommunityService.GetFriendCircleData fills in userid from the
     * application and fixes pagesize at 20.
     */
    @GET("/ws/fit/v4_3/feed/getfriendsfeed")
    Observable<StCoreResponse<List<NoteVO>>> getFriendCircleData(@Query("userid")String userid,
                                                                 @Query("last_id")String last_id,
                                                                 @Query("page") int page,
                                                                 @Query("pagesize") int pageSize);
}
