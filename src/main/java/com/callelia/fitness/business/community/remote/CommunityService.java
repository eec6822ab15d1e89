/*
 * Wraps CommunityApi so that callers receive an Observable of the bare payload instead of
 * StCoreResponse. Each method creates the API through RxService.createApi, calls one endpoint,
 * then composes RxHelper.rxSchedulerHelper() followed by RxHelper.handleResult(). The two POST
 * methods build an org.json body from their arguments. Several methods supply values themselves:
 * the current user's server id from ApplicationEx, a page size of 20, a fixed tokenid, a fixed
 * version, or the current time from DateUtils. The class keeps no fields, so the shared instance
 * carries no state between calls.
 */
package com.callelia.fitness.business.community.remote;

import com.google.gson.JsonObject;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.community.dto.RecommendIndexDto;
import com.callelia.fitness.business.community.dto.RecommendNoteVO;
import com.callelia.fitness.business.community.dto.TarentoMoreVO;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;
import com.callelia.fitness.business.partner.vo.FindFriendVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

@Singleton
public class CommunityService {

    @Inject
    public CommunityService() {
    }

    /**
     * 发表评论
     */
    public Observable<JsonObject> postFeedComment(String receiveid, String content, String noteid, int flag) {
        // JSONObject.put throws only for a null key or a non-finite number, and these literal keys
        // with String and int values cannot trigger that. A null String value removes the key
        // instead, so a null receiveid or noteid leaves that field out of the body entirely.
        JSONObject json = new JSONObject();
        try {
            json.put("receiveid", receiveid);
            json.put("content", content);
            json.put("noteid", noteid);
            json.put("flag", flag);
        } catch (JSONException e) {
            // If put ever failed, the error is only printed, and the request is still sent with
            // whatever fields were added before the failure.
            e.printStackTrace();
        }
        // The schedulers are applied first, then handleResult unwraps StCoreResponse into the
        // JsonObject payload. Subscribers therefore see only that payload.
        return RxService.createApi(CommunityApi.class)
                .postFeedComment(RxService.toRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    /**
     * 评论/回复
     */
    public Observable<JsonObject> postCommentComment(String receiveid, String noteid,
                                                     String commentid, String content, int flag) {
        // Builds the same body as postFeedComment with commentid added. A null argument drops its
        // key from the body rather than sending null.
        JSONObject json = new JSONObject();
        try {
            json.put("receiveid", receiveid);
            json.put("noteid", noteid);
            json.put("commentid", commentid);
            json.put("content", content);
            json.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(CommunityApi.class)
                .postCommentComment(RxService.toRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<RecommendNoteVO>> getRecommendByType(int page, int type) {
        return RxService.createApi(CommunityApi.class)
                .getRecommendByType(page, type)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<TarentoMoreVO>> getMoreTarentoList(String serverId, int pageNo) {
        return RxService.createApi(CommunityApi.class)
                .getMoreTarentoList(serverId, pageNo)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * The caller's JSONObject becomes the POST body unchanged, so this method sets none of the
     * search fields.
     */
    public Observable<List<FindFriendVO>> findFriend(JSONObject jsonObject) {

        return RxService.createApi(CommunityApi.class)
                .findFriend(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<PraiseUserVO>> getFeedPraiseUser(String id, int page, int size) {

        return RxService.createApi(CommunityApi.class)
                .getFeedPraiseUser(id,page,size)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * The page argument is sent to homeIndex under the query key page_no.
     */
    public Observable<RecommendIndexDto> getRecommendIndex(String serverId,String lastId,int page) {

        return RxService.createApi(CommunityApi.class)
                .homeIndex(serverId, lastId, page)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<NoteVO>> getAllFeed(String userid, String lastId, int page, long time ) {

        return RxService.createApi(CommunityApi.class)
                .getAllFeed(userid,lastId ,page,time)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Always sends the fixed version string shown below, so callers only control userid, lastId,
     * page and time.
     */
    public Observable<List<NoteVO>> getAllVideoFeed(String userid, String lastId, int page, long time ){

        return RxService.createApi(CommunityApi.class)
                .getAllVideoFeed(userid,lastId,page,time, "6.6.1")
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<NoteVO>> getArticleByType( String serverId,
                                                      String lastid,
                                                      int page,
                                                      String themeId){

        // The tokenid query parameter is always the fixed literal below, never a value passed in
        // by the caller. The same holds in getSlimmingNoteList.
        return RxService.createApi(CommunityApi.class)
                .getArticleByType(serverId, lastid, page, themeId, "tokenid_undefined")
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<NoteVO>> getSlimmingNoteList( String serverId,
                                                         String lastid,
                                                         int page){

        return RxService.createApi(CommunityApi.class)
                .getSlimmingNoteList(serverId, lastid, page, "tokenid_undefined")
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<CommentVO>> getCommentInComment(String commentId,int page) {
        return RxService.createApi(CommunityApi.class)
                .getCommentInComment(commentId,page)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<CommentVO>> getCommentsByNoteId(String noteid, String lastid, long time, int page) {
        return RxService.createApi(CommunityApi.class)
                .getCommentsByNoteId(noteid,lastid ,time,page)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Callers pass only the cursor and page number. The user id is read from ApplicationEx at call
     * time, and the page size is fixed at 20.
     */
    public Observable<List<NoteVO>> GetFriendCircleData(String last_id, int page) {

        return RxService.createApi(CommunityApi.class)
                .getFriendCircleData(ApplicationEx.getInstance().getServerId(), last_id, page, 20)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<JsonObject> praiseComment(String id,String feedid,int type) {

        // The id argument goes out as commentid, and userid is the current user's server id from
        // ApplicationEx.
        return RxService.createApi(CommunityApi.class)
                .praiseComment(id, feedid, ApplicationEx.getInstance().getServerId(), type)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * The id argument is sent as noteitemid; feedid and type are passed through as given.
     */
    public Observable<JsonObject> deleteComment(String id, final String feedid, int type) {

        return RxService.createApi(CommunityApi.class)
               .deleteComment(id,feedid,type)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<NoteVO> getNoteAndCommentById(String noteid) {

        // The time parameter is taken from DateUtils.getCurrentLong() on each call, so callers
        // never supply it.
        return RxService.createApi(CommunityApi.class)
                .getNoteAndCommentById(noteid,    DateUtils.getCurrentLong())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
