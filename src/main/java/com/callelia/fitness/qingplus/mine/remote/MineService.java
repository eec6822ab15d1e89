/*
 * Turns app calls about users, follows, partners, addresses, body records and feeds into MineApi
 * requests. Query-style calls pass their arguments straight through. Body-style calls first build
 * a JSONObject, either from name/value pairs or from a data object through Gson, and
 * RxService.toRequestBody wraps it. Every result then goes through the shared call() step, so
 * callers subscribe to the bare payload type. The class keeps no instance fields, so the order of
 * calls does not matter to it.
 */
package com.callelia.fitness.qingplus.mine.remote;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.community.dto.HotActivitesDto;
import com.callelia.fitness.business.focus.vo.FeedRecommendDataVO;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendDataDto;
import com.callelia.fitness.business.partner.vo.InvitationListVO;
import com.callelia.fitness.business.partner.vo.InvitationVO;
import com.callelia.fitness.business.partner.vo.PartnerCommentVO;
import com.callelia.fitness.business.partner.vo.PartnerHeroDetailVO;
import com.callelia.fitness.business.partner.vo.PartnerHeroVO;
import com.callelia.fitness.business.personal.vo.DisplayUserVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.business.property.dto.ChallengeAccount;
import com.callelia.fitness.business.qmall.ui.my.order.vo.OrderAddressVO;
import com.callelia.fitness.business.secretary.dto.SecretaryHomeDto;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyFileDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoHistoryDto;
import com.callelia.fitness.qingplus.mine.personal.vo.CustomerServiceVO;
import com.callelia.fitness.qingplus.mine.personal.vo.ElectronicRecipeDto;
import com.callelia.fitness.qingplus.mine.personal.vo.MyVipServiceDto;
import com.callelia.fitness.qingplus.mine.personal.vo.SuggestUserVO;
import com.callelia.fitness.util.DateUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Stateless wrapper around MineApi, in the shape of the other services: each method builds its
 * request, gets MineApi from RxService and composes RxHelper.rxSchedulerHelper() and then
 * RxHelper.handleResult(), so the StCoreResponse<T> stream becomes a stream of T. Calls that name
 * no user read the signed-in user's id from ApplicationEx at call time.
 */
@Singleton
public class MineService {

    /** The version query value sent with the feed lists, as CommunityService sends it. */
    private static final String FEED_VERSION = "6.6.1";

    /**
     * Takes no dependencies, so injection just calls this constructor.
     */
    @Inject
    public MineService() {
    }

    /**
     * Each public method fetches its MineApi through here when it runs, instead of holding one in
     * a field.
     */
    private static MineApi api() {
        return RxService.createApi(MineApi.class);
    }

    /**
     * Read at each use, so a request built after a sign-out or an account switch carries whatever
     * id ApplicationEx holds at that moment; the value is sent unchecked.
     */
    private static String userId() {
        return ApplicationEx.getInstance().getServerId();
    }

    /**
     * The explicit type arguments keep the scheduler step on the wrapped response and let the
     * second step yield the payload. For example, getAddressCount's
     * Observable<StCoreResponse<Integer>> comes out as Observable<Integer>.
     */
    private static <T> Observable<T> call(Observable<com.alveren.stcore.net.StCoreResponse<T>> request) {
        return request.compose(RxHelper.<com.alveren.stcore.net.StCoreResponse<T>>rxSchedulerHelper())
                .compose(RxHelper.<T>handleResult());
    }

    /** Builds a body from name/value pairs; a null value leaves its key out. */
    private static JSONObject body(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            // Arguments are read as key, value, key, value. A trailing key with no value is
            // ignored because i + 1 must stay below the length, so five arguments give two entries
            // and the fifth is dropped.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                // Each key must be a String, or this cast throws ClassCastException, which the
                // JSONException catch does not handle.
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            // The catch sits outside the loop, so a failing put stops the loop and every pair
            // after it is missing from the returned body.
            e.printStackTrace();
        }
        return json;
    }

    /** A data object is sent with its fields under their own names. */
    private static JSONObject body(Object value) {
        try {
            // Gson leaves out null fields by default, so a field that is null is absent from the
            // body rather than sent as null.
            return new JSONObject(new Gson().toJson(value));
        } catch (JSONException e) {
            // A null value serialises to the text null, which JSONObject cannot parse as an
            // object, so that case ends here and an empty body is sent.
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /** 收藏/取消收藏: status is the favorited flag the caller has just set. */
    public Observable<String> createFavorites(String relevanceid, int status, int type, String userid) {
        return call(api().createFavorites(relevanceid, status, type, userid));
    }

    public Observable<List<NoteVO>> getFavorites(String userid, int page) {
        // Unlike most feed calls, this one names the user explicitly instead of reading the
        // signed-in id.
        return call(api().getFavorites(userid, page, FEED_VERSION));
    }

    /** A user's feeds, newest first; lastid is the last feed of the page before (empty for the first). */
    public Observable<List<NoteVO>> getFeedByUserId(int page, String feeduserid, String lastid) {
        // Two user ids travel together: feeduserid, whose feeds are listed, and userId(), the
        // viewer. The current time is added on every call, so repeating the same page request
        // sends a different value each time.
        return call(api().getFeedByUserId(page, feeduserid, System.currentTimeMillis(), lastid, userId(), FEED_VERSION));
    }

    /** A user's video feeds. */
    public Observable<List<NoteVO>> getFeedVideoByUserId(int page, String feeduserid) {
        return call(api().getFeedVideoByUserId(page, feeduserid, userId(), FEED_VERSION));
    }

    public Observable<List<DisplayUserVO>> getFollowedUsers(String userid, int page) {
        return call(api().getFollowedUsers(userid, page));
    }

    public Observable<List<DisplayUserVO>> getFans(String userid, int page) {
        return call(api().getFans(userid, page));
    }

    /** 添加关注: the body holds the follower's name and the followed user's id. */
    public Observable<JsonObject> addFollow(String username, String followid) {
        // A null username or followid drops that key, because body() leaves null values out.
        return call(api().addFollow(RxService.toRequestBody(body("username", username, "followid", followid))));
    }

    public Observable<String> removeFollow(String followid) {
        return call(api().removeFollow(followid));
    }

    public Observable<JsonObject> saveInvitation(JSONObject params) {
        return call(api().saveInvitation(RxService.toRequestBody(params)));
    }

    public Observable<List<InvitationVO>> findInvitations(JSONObject params) {
        return call(api().findInvitations(RxService.toRequestBody(params)));
    }

    public Observable<String> updateInvitation(JSONObject params) {
        return call(api().updateInvitation(RxService.toRequestBody(params)));
    }

    public Observable<InvitationListVO> getGroupUrl() {
        return call(api().getGroupUrl());
    }

    public Observable<InvitationListVO> getPartnerApplyList(int page, String userid) {
        return call(api().getPartnerApplyList(page, userid));
    }

    /** 邀请拍档 */
    public Observable<String> invitePartner(String frienduserid) {
        // No user id goes in this body, only the friend's id, a fixed request message and the
        // platform name.
        return call(api().invitePartner(RxService.toRequestBody(
                body("frienduserid", frienduserid, "reqmsg", "邀请拍档", "system", "android"))));
    }

    /** 确认拍档: action says whether the invitation is accepted, refused or the partner released. */
    public Observable<String> confirmPartner(String partnerid, String action) {
        // Uses the same fixed message and platform pair as invitePartner; action is passed as
        // given, with no check here.
        return call(api().confirmPartner(RxService.toRequestBody(
                body("partnerid", partnerid, "action", action, "reqmsg", "确认拍档", "system", "android"))));
    }

    public Observable<String> removePartnerApply(String userid, String applyId) {
        return call(api().removePartnerApply(userid, applyId));
    }

    public Observable<List<SuggestUserVO>> getSuggestUserList(String userid) {
        return call(api().getSuggestUserList(userid));
    }

    /** 保存榜单评论 */
    public Observable<String> saveHeroComment(JSONObject params) {
        return call(api().saveHeroComment(RxService.toRequestBody(params)));
    }

    public Observable<List<PartnerCommentVO>> getHeroComments(int page, String partnerherodetailsid) {
        return call(api().getHeroComments(page, partnerherodetailsid));
    }

    public Observable<List<PartnerHeroVO>> getHeroList(int page) {
        return call(api().getHeroList(page));
    }

    public Observable<PartnerHeroDetailVO> getPartnerHeroDetail(String partnerid) {
        return call(api().getPartnerHeroDetail(partnerid));
    }

    public Observable<PartnerHeroDetailVO> getPartnerHeroDetailById(String detailsid) {
        return call(api().getPartnerHeroDetailById(detailsid));
    }

    public Observable<PersonalSpaceVO> getPersonalSpaceInfo(String userid, String lookforid, boolean ismy) {
        return call(api().getPersonalSpaceInfo(userid, lookforid, ismy));
    }

    public Observable<List<HotActivitesDto>> getMyQingActivites() {
        // The signed-in id goes in a JSON body here, whereas getAllVipService and getMyVipService
        // below send it as a plain argument.
        return call(api().getMyQingActivites(RxService.toRequestBody(body("userid", userId()))));
    }

    public Observable<CommonListDto> getAllVipService() {
        return call(api().getAllVipService(userId()));
    }

    public Observable<List<MyVipServiceDto>> getMyVipService() {
        return call(api().getMyVipService(userId()));
    }

    public Observable<CustomerServiceVO> getCustomerServiceInfo(String userid) {
        return call(api().getCustomerServiceInfo(userid));
    }

    public Observable<SecretaryHomeDto> getSecretaryHome(String userid, int pageno) {
        return call(api().getSecretaryHome(userid, pageno));
    }

    public Observable<Integer> getAddressCount(String userid) {
        return call(api().getAddressCount(userid));
    }

    public Observable<List<OrderAddressVO>> getAddressList() {
        return call(api().getAddressList(userId()));
    }

    /** 设为默认地址: the address is sent with its fields under their own names. */
    public Observable<String> setDefaultAddress(Object address) {
        // The parameter is any Object. What is sent depends only on its fields as Gson sees them,
        // and a null address becomes an empty body.
        return call(api().setDefaultAddress(RxService.toRequestBody(body(address))));
    }

    /** 删除收货地址: the address is sent with its fields under their own names. */
    public Observable<String> deleteAddress(Object address) {
        return call(api().deleteAddress(RxService.toRequestBody(body(address))));
    }

    /** 保存收货地址: the address is sent with its fields under their own names. */
    public Observable<String> saveAddress(Object address) {
        return call(api().saveAddress(RxService.toRequestBody(body(address))));
    }

    /** 修改用户信息: the profile goes under the names the sign-in answer (FitUserDataDto) reads back. */
    public Observable<String> updateUserInfo(UserModel user) {
        // user must not be null, since every getter runs on it before the body is built. Keys pair
        // with values, so eighteen arguments give nine entries, and any getter result that is null
        // drops its key.
        return call(api().updateUserInfo(RxService.toRequestBody(body("userid", user.getServerId(),
                "nickname", user.getNickName(), "city", user.getCityId(), "cityname", user.getCity(),
                "sex", user.getGender(), "birthday", DateUtils.formatDate(user.getBirthday()), "height", user.getHeight(),
                "weight", user.getCurrentWeight(), "targetWeight", user.getPlanEndWeight()))));
    }

    public Observable<List<ElectronicRecipeDto>> getMyElectronicRecipes(int pageno) {
        return call(api().getMyElectronicRecipes(userId(), pageno));
    }

    public Observable<BodyFileDto> getBodyFileData() {
        return call(api().getBodyFileData(RxService.toRequestBody(body("userid", userId()))));
    }

    public Observable<String> saveBodyFilePhoto(String frontimage, String sideimage) {
        // A null frontimage or sideimage leaves that key out, so the request carries only the
        // images that were given.
        return call(api().saveBodyFilePhoto(RxService.toRequestBody(
                body("userid", userId(), "frontimage", frontimage, "sideimage", sideimage))));
    }

    public Observable<BodyPhotoHistoryDto> getBodyFilePhotoHistory() {
        return call(api().getBodyFilePhotoHistory(RxService.toRequestBody(body("userid", userId()))));
    }

    public Observable<String> deleteBodyFilePhoto(String id) {
        // Both the signed-in id and the photo id go in the body; a null id drops its key.
        return call(api().deleteBodyFilePhoto(RxService.toRequestBody(body("userid", userId(), "id", id))));
    }

    /**
     * Type and page size are passed through as given; no defaults or bounds are applied here.
     */
    public Observable<List<BodyTrendDataDto>> getBodyDegreeTrend(String userid, String type, int pageno, int pagesize) {
        return call(api().getBodyDegreeTrend(userid, type, pageno, pagesize));
    }

    /** The body degree is sent with its fields under their own names, for the signed-in user. */
    public Observable<String> saveBodyDegree(Object bodyDegree) {
        // Starts from the object's fields; if serialising fails, the body starts empty instead.
        JSONObject json = body(bodyDegree);
        try {
            // put replaces any userid the object already carried, so an object serialised with
            // userid "a" is sent with the current account's id. If userId() returns null, the key
            // is removed instead.
            json.put("userid", userId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return call(api().saveBodyDegree(RxService.toRequestBody(json)));
    }

    public Observable<FeedRecommendDataVO> getFeedDetailRecommend(String fitnoteid, String userid) {
        return call(api().getFeedDetailRecommend(fitnoteid, userid));
    }

    /** 视频播放完成: counts one play of the note's video. */
    public Observable<JsonObject> addVideoPlayTime(String fitnoteid, String url) {
        // The viewer's id comes from the signed-in user; the caller supplies only the note id and
        // the video url.
        return call(api().addVideoPlayTime(RxService.toRequestBody(
                body("fitnoteid", fitnoteid, "userid", userId(), "url", url))));
    }

    /**
     * Takes the user id from the caller rather than from the signed-in user.
     */
    public Observable<ChallengeAccount> getChallengeAccount(String userid) {
        return call(api().getChallengeAccount(userid));
    }
}
