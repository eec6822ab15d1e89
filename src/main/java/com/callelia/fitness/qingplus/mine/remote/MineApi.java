/*
 * Declares remote endpoints for favorites, follows and fans, partner invitations and hero stories,
 * personal space and feeds, VIP services, customer addresses, body records, body data trends and
 * the challenge account. Retrofit turns each annotated method into an HTTP request. The path comes
 * from the annotation, and each query key comes from the @Query string rather than the Java
 * parameter name. A POST payload is a RequestBody that the caller builds. Every method returns an
 * rx Observable of StCoreResponse wrapping the decoded payload type, so callers subscribe to make
 * the call and unwrap the payload themselves.
 */
package com.callelia.fitness.qingplus.mine.remote;

import com.google.gson.JsonObject;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.community.dto.HotActivitesDto;
import com.callelia.fitness.business.focus.vo.FeedRecommendDataVO;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendDataDto;
import com.callelia.fitness.business.partner.vo.FindFriendVO;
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
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyFileDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoHistoryDto;
import com.callelia.fitness.qingplus.mine.personal.vo.CustomerServiceVO;
import com.callelia.fitness.qingplus.mine.personal.vo.ElectronicRecipeDto;
import com.callelia.fitness.qingplus.mine.personal.vo.MyVipServiceDto;
import com.callelia.fitness.qingplus.mine.personal.vo.SuggestUserVO;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * No class implements this by hand; a Retrofit instance generates the implementation, so the base
 * URL, the JSON converter and the adapter that yields rx Observables all come from how that
 * instance is configured.
 */
public interface MineApi {
    /**
     * Sent as a GET with every value in the query string; the int status and type go as decimal
     * text, so status 1 becomes status=1.
     */
    @GET("/gam/v6/favorites/create")
    Observable<StCoreResponse<String>> createFavorites(@Query("relevanceid") String relevanceid,
                                              @Query("status") int status,
                                              @Query("type") int type,
                                              @Query("userid") String userid);


    /**
     * The page number is sent as text, and the reply list is decoded into DisplayUserVO items, the
     * same element type getFans returns.
     */
    @GET("/ws/fit/newforum/follow/getfollowusers")
    Observable<StCoreResponse<List<DisplayUserVO>>> getFollowedUsers(
            @Query("userid") String userid,
            @Query("page") int page);

    /**
     * The follow target travels only inside the caller-built body, and the reply stays a raw Gson
     * JsonObject, so callers read its fields by name.
     */
    @POST("/ws/fit/newforum/follow/addfollow")
    Observable<StCoreResponse<JsonObject>> addFollow(
            @Body RequestBody requestBody
    );

    /**
     * Removal is keyed by followid, a value distinct from the user id parameters the other follow
     * calls take.
     */
    @GET("/ws/fit/newforum/follow/removefollow")
    Observable<StCoreResponse<String>> removeFollow(@Query("followid") String followid);

    @GET("/ws/fit/newforum/follow/getfans")
    Observable<StCoreResponse<List<DisplayUserVO>>> getFans(
            @Query("userid") String userid,
            @Query("page") int page
    );

    /**
     * Save, find and update invitation calls all take an opaque body, so the field names they need
     * are defined by whoever builds that RequestBody.
     */
    @POST("/ws/fit/newforum/partner/saveinvitation")
    Observable<StCoreResponse<JsonObject>> saveInvitation(
            @Body RequestBody requestBody
    );

    @POST("/ws/fit/newforum/partner/findinvitation")
    Observable<StCoreResponse<List<InvitationVO>>> findInvitations(
            @Body RequestBody requestBody
    );

    @POST("/ws/fit/newforum/partner/updateinvitation")
    Observable<StCoreResponse<String>> updateInvitation(
            @Body RequestBody requestBody
    );

    /**
     * Takes no parameters at all, yet decodes into the same InvitationListVO type as the apply
     * list below.
     */
    @GET("/ws/fit/newforum/partner/getgroupurl")
    Observable<StCoreResponse<InvitationListVO>> getGroupUrl();

    /**
     * This query key is the camel-case userId, while most endpoints here use userid; keys are sent
     * exactly as annotated, so the casing must stay as written.
     */
    @GET("/ws/fit/newforum/partner/panerapplylist")
    Observable<StCoreResponse<InvitationListVO>> getPartnerApplyList(
            @Query("page") int page,
            @Query("userId") String userid);

    @POST("/ws/fit/newforum/partner/invitepartner")
    Observable<StCoreResponse<String>> invitePartner(
            @Body RequestBody requestBody
    );

    @POST("/ws/fit/newforum/partner/confirmpartner")
    Observable<StCoreResponse<String>> confirmPartner(
            @Body RequestBody requestBody
    );

    /**
     * Also uses the camel-case userId key, paired with applyId to pick the application to remove.
     */
    @GET("/ws/fit/newforum/partner/removeapply")
    Observable<StCoreResponse<String>> removePartnerApply(
            @Query("userId") String userid,
            @Query("applyId") String applyId
    );

    @GET("/gam/v6/user/suggestuser")
    Observable<StCoreResponse<List<SuggestUserVO>>> getSuggestUserList(
            @Query("userid") String userid);

    @POST("/ws/fit/newforum/partner/saveherocomm")
    Observable<StCoreResponse<String>> saveHeroComment(
            @Body RequestBody requestBody
    );

    @GET("/ws/fit/newforum/partner/getherocomm")
    Observable<StCoreResponse<List<PartnerCommentVO>>> getHeroComments(
            @Query("page") int page,
            @Query("partnerherodetailsid") String partnerherodetailsid);

    @GET("/ws/fit/newforum/partner/getherolist")
    Observable<StCoreResponse<List<PartnerHeroVO>>> getHeroList(
            @Query("page") int page);

    /**
     * Looks up hero details by partner id, while the next method reaches the same
     * PartnerHeroDetailVO by the details record id.
     */
    @GET("/ws/fit/newforum/partner/getpartnerherodetails")
    Observable<StCoreResponse<PartnerHeroDetailVO>> getPartnerHeroDetail(
            @Query("partnerid") String partnerid);

    @GET("/ws/fit/newforum/partner/getpartnerherodetailsbyid")
    Observable<StCoreResponse<PartnerHeroDetailVO>> getPartnerHeroDetailById(
            @Query("detailsid") String detailsid);

    /**
     * The boolean ismy is sent as the text true or false next to both the viewer's userid and the
     * viewed lookforid.
     */
    @GET("/ws/fit/v4_3/user/getpersonalspaceinfo")
    Observable<StCoreResponse<PersonalSpaceVO>> getPersonalSpaceInfo(
            @Query("userid") String userid,
            @Query("lookforid") String lookforid,
            @Query("ismy") boolean ismy);

    @GET("/gam/v6/favorites/list")
    Observable<StCoreResponse<List<NoteVO>>> getFavorites(
            @Query("userid") String userid,
            @Query("page") int page,
            @Query("version") String version
    );

    @GET("/ws/fit/v4_3/feed/getfeedbyuser")
    Observable<StCoreResponse<List<NoteVO>>> getFeedByUserId(
            @Query("page") int page,
            @Query("feeduserid") String feeduserid,
            @Query("time") long time,
            @Query("lastid") String lastid,
            @Query("userid") String userid,
            @Query("version") String version
    );

    /**
     * The key here is camel-case feedUserId, unlike feeduserid in getFeedByUserId; each string is
     * sent verbatim.
     */
    @GET("/ws/fit/v4_3/feed/getfeedvideobyuser")
    Observable<StCoreResponse<List<NoteVO>>> getFeedVideoByUserId(
            @Query("page") int page,
            @Query("feedUserId") String feedUserId,
            @Query("userid") String userid,
            @Query("version") String version
    );


    /**
     * Unlike the other activity and feed reads, this one takes its filters in a POST body instead
     * of query keys.
     */
    @POST("/qc/v2/activity/getuserallactivity")
    Observable<StCoreResponse<List<HotActivitesDto>>> getMyQingActivites(@Body RequestBody requestBody);
    /**
     * This endpoint expects the underscore key user_id rather than userid.
     */
    @GET("/ws/task/v7/thin/getacceleratedservice")
    Observable<StCoreResponse<CommonListDto>> getAllVipService(@Query("user_id") String userid);

    @GET("/ws/fit/v65/acceleratedser/getacceleratedserlist")
    Observable<StCoreResponse<List<MyVipServiceDto>>> getMyVipService(@Query("userid") String userid);

    @GET("/ws/qm/customer/getcustomerservicedto")
    Observable<StCoreResponse<CustomerServiceVO>> getCustomerServiceInfo(@Query("userid") String userid);

    /**
     * Both keys use underscores, user_id and page_no, unlike the pageno used by the recipe and
     * body trend calls.
     */
    @GET("/secretary/v1/secretary/home")
    Observable<StCoreResponse<SecretaryHomeDto>> getSecretaryHome(@Query("user_id") String userid,
                                                  @Query("page_no") int pageno);

    @GET("/ws/qm/customer/getcustomeraddresslist")
    Observable<StCoreResponse<List<OrderAddressVO>>> getAddressList(@Query("userid") String userid);


    /**
     * The payload is a boxed Integer, so callers unwrapping it must handle a response that carries
     * no number.
     */
    @GET("/ws/qm/customer/getcustomeraddresscount")
    Observable<StCoreResponse<Integer>> getAddressCount(@Query("userid") String userid);

    @POST("/ws/qm/customer/savecustomeraddress")
    Observable<StCoreResponse<String>> saveAddress(@Body RequestBody requestBody);

    @POST("/ws/qm/customer/defaultcustomeraddress")
    Observable<StCoreResponse<String>> setDefaultAddress(@Body RequestBody requestBody);

    @POST("/ws/fit/v4/user/updateuserinfo")
    Observable<StCoreResponse<String>> updateUserInfo(@Body RequestBody requestBody);

    @POST("/ws/qm/customer/deletecustomeraddress")
    Observable<StCoreResponse<String>> deleteAddress(@Body RequestBody requestBody);

    /**
     * Paged with the key pageno; the Java name pageno matches, but only the annotation string
     * reaches the server.
     */
    @GET("/ws/qm/pay/getdietorderlist")
    Observable<StCoreResponse<List<ElectronicRecipeDto>>> getMyElectronicRecipes(@Query("userid") String userid,
                                                                 @Query("pageno") int pageno);

    /**
     * The body record calls below, for reading data and for saving, listing and deleting photos,
     * each take a caller-built body.
     */
    @POST("/ws/fit/bodyrecord/getbodyrecorddata")
    Observable<StCoreResponse<BodyFileDto>> getBodyFileData(@Body RequestBody requestBody);

    @POST("/ws/fit/bodyrecord/savecontrastphoto")
    Observable<StCoreResponse<String>> saveBodyFilePhoto(@Body RequestBody requestBody);

    @POST("ws/fit/bodyrecord/findphotolistbyuserid")
    Observable<StCoreResponse<BodyPhotoHistoryDto>> getBodyFilePhotoHistory(@Body RequestBody requestBody);

    @POST("/ws/fit/bodyrecord/deletephoto")
    Observable<StCoreResponse<String>> deleteBodyFilePhoto(@Body RequestBody requestBody);

    /**
     * The type filter is a plain String, and paging is driven by both pageno and pagesize, so
     * callers control how many trend points each request returns.
     */
    @GET("/gam/v7/bodydata/getbodydatabytype")
    Observable<StCoreResponse<List<BodyTrendDataDto>>> getBodyDegreeTrend(@Query("userid") String userid,
                                                             @Query("type") String type,
                                                             @Query("pageno") int pageno,
                                                             @Query("pagesize") int pagesize
    );

    /**
     * The Java parameter is named fitnodeid, but the key sent is fitnoteid from the annotation, so
     * renaming the parameter changes nothing on the wire.
     */
    @GET("/gam/v6/fitnote/recommend")
    Observable<StCoreResponse<FeedRecommendDataVO>> getFeedDetailRecommend(@Query("fitnoteid") String fitnodeid,
                                                            @Query("userid") String userid);

    @POST("/ws/fit/user/newgetuserlistbycond")
    Observable<StCoreResponse<List<FindFriendVO>>> findFriend(@Body RequestBody requestBody);

    /**
     * The play time reply is kept as an untyped JsonObject, like addFollow and saveInvitation.
     */
    @POST("/gam/v6/fitnote/addtime")
    Observable<StCoreResponse<JsonObject>> addVideoPlayTime(@Body RequestBody requestBody);

    @POST("/gam/v7/bodydata/savedata")
    Observable<StCoreResponse<String>> saveBodyDegree(@Body RequestBody requestBody);

    /**
     * Sent with the underscore key user_id, matching getAllVipService and getSecretaryHome rather
     * than the userid used elsewhere.
     */
    @GET("/task/v2/challenge/myproperty")
    Observable<StCoreResponse<ChallengeAccount>> getChallengeAccount(@Query("user_id") String userid);
}
