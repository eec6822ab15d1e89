/*
 * Sends the app's community requests (feeds, praise, comments, reports, themes and topics) to the
 * server through ApiHttpClient, and hands each reply to the caller's handler instead of returning
 * it. Simple calls go as GET with RequestParams; others post a JSON body that wraps the fields
 * under "data", some with a "tokenid". The only state is the ApplicationEx given at construction,
 * which supplies the user's server id and token when a request is built. addFeed is the one
 * multistep path: it uploads pictures, or a video cover and then the video, and posts the feed
 * only from the upload callbacks after adding the returned URLs to its JSON.
 */
package com.callelia.fitness.service.community;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityServiceImpl implements ICommunityService {

	/**
	 * Queried for the server id and token each time a request is built; neither value is cached in
	 * this class.
	 */
	private ApplicationEx applicationEx;
	
	private CommunityServiceImpl(ApplicationEx applicationEx){
		this.applicationEx = applicationEx;
	}
	
	/**
	 * Each call builds a new instance, so instances share nothing except what the passed
	 * ApplicationEx holds.
	 */
	public static ICommunityService getInstance(ApplicationEx applicationEx){
		return new CommunityServiceImpl(applicationEx);
	}
	
	@Override
	public void removeFeedPraise(String feedId) {

		// A fresh ValidationHttpResponseHandler receives the reply, so the caller gets no callback
		// for this request.
		RequestParams params = new RequestParams();
		params.put("feedid", feedId);
		ApiHttpClient.get(URLs.V4_3_REMOVE_PRAISE, params, new ValidationHttpResponseHandler());

	}

	@Override
	public void addFeedPraise(String feedId) {
		
		// Same request shape as removeFeedPraise, differing only in the URL; the reply also goes
		// to an internal handler.
		RequestParams params = new RequestParams();
		params.put("feedid", feedId);
		ApiHttpClient.get(URLs.V4_3_ADD_FEED_PRAISE, params, new ValidationHttpResponseHandler());
		
	}

	/**
	 * 朋友圈评论点赞interface
	 * @param feedId
	 * @param noteItemId
	 * @param handler
	 */
	@Override
	public void addFeedCommentPraise(String feedId,String noteItemId,ValidationHttpResponseHandler handler){
		
		RequestParams params = new RequestParams();
		params.put("feedid", feedId);
		params.put("commentid", noteItemId);
		// The praising user is the logged-in server id from ApplicationEx, not a parameter.
		params.put("userid",applicationEx.getServerId());
		
		ApiHttpClient.get(URLs.V5_3_2_ADD_FEED_COMMENT_PRAISE,params,handler);
		
	}
	
	
	@Override
	public void getFeedByUserId(RequestParams params,
			NaturalHttpResponseHandler handler) {

		// The caller's params pass through ApiHttpClient.getTokenUndefined before sending, whereas
		// getFeedByFollow and getFeed send theirs as given.
		ApiHttpClient.get(URLs.V4_3_GET_FEED_BY_USER, ApiHttpClient.getTokenUndefined(params), handler);

	}

	@Override
	public void getFeedPraiseUser(NaturalHttpResponseHandler handler,
			String feedId,int page,int pagesize) {
		
		RequestParams params = new RequestParams();
		params.put("feedid", feedId);
		params.put("page",page);
		// pagesize is sent only when positive, so a call with ("id", 2, 0) sends just feedid and
		// page=2.
		if(pagesize>0)params.put("pagesize",pagesize);
		ApiHttpClient.get(URLs.V4_3_GET_PRAISE_USER, ApiHttpClient.getTokenUndefined(params), handler);
		
	}

	@Override
	public void getFeedByFollow(RequestParams params,
			NaturalHttpResponseHandler handler) {
		
		ApiHttpClient.get(URLs.V4_4_0_GET_FOLLOWOR_FEEDS, params, handler);
		
		
	}
	
	/**
	 * 获取动态详情、点赞、评论
	 * @param params
	 * @param handler
	 */
	@Override
	public void getNoteByNoteId(RequestParams params,NaturalHttpResponseHandler handler){
		
		ApiHttpClient.get(URLs.CIRCLE_GETNOTEANDCOMMBYID_URL,params,handler);
		
	}

	/**
	 * 获取朋友圈评论回复
	 * @param params
	 * @param handler
	 */
	@Override
	public void getFriendReplyList(RequestParams params,NaturalHttpResponseHandler handler){
		
		ApiHttpClient.get(URLs.CIRCLE_GETREPLY_URL,params,handler);
		
	}
	
	/**
	 * 转发分享朋友圈邀请
	 * @param context
	 * @param handler
	 * @param id
	 * @param content
	 * @param noteid
	 * @param flag
	 */
	@Override
	public void relayFriendCircle(Context context,ValidationHttpResponseHandler handler,String id ,String content,String noteid,int flag){
		
		// The body is {"data": {receiveid, content, noteid, flag}} with no tokenid; on a
		// JSONException the trace is printed and no request is sent.
		JSONObject object = null;
		JSONObject obj = null;
		try {
			object = new JSONObject();
			object.put("receiveid", id);
			object.put("content", content);
			object.put("noteid", noteid);
			object.put("flag", flag);
			obj = new JSONObject();
			obj.put("data", object);
			
			ApiHttpClient.post(context, URLs.CIRCLE_RELYINVITATION_URL, obj, handler);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * myUserId 举报人
	 * othersUserId 被举报人
	 * type	举报类型
	 * 
	 * reportId 被举报内容的id
	 * 
	 * reason 举报理由
	 * 
	 * handler 异步返回
	 */
	@Override
	public void saveReport(ValidationHttpResponseHandler handler,String othersUserId,String type,String reportId,String reason) {
		JSONObject json = null;
		JSONObject data = null;
		
		try {
			json = new JSONObject();
			// The reporter is the logged-in user's server id, taken from ApplicationEx rather than
			// passed in.
			json.put("myUserId", applicationEx.getServerId());
			json.put("type", type);
			json.put("othersUserId", othersUserId);
			json.put("reportId", reportId);
			json.put("reason", reason);
			data = new JSONObject();
			data.put("data", json);
			// tokenid sits beside "data" at the top level here, whereas getTopics puts it inside
			// data.
			data.put("tokenid", applicationEx.getToken());
			
			// applicationEx serves as the Context for the post, so the caller need not supply one.
			ApiHttpClient.post(applicationEx, URLs.V5_3_0_SAVEREPORT, data ,handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void updateFeed(ValidationHttpResponseHandler handler,
			String feedid, String ispublic) {
		
		RequestParams params = new RequestParams();
		params.put("feedid", feedid);
		params.put("ispublic", ispublic);
		ApiHttpClient.get(URLs.V4_3_UPDATE_FEED, params, handler);
		
	}

	@Override
	public void removeFeed(ValidationHttpResponseHandler handler,
			String feedid) {
		
		RequestParams params = new RequestParams();
		params.put("feedid", feedid);
		ApiHttpClient.get(URLs.V4_3_REMOVE_FEED, params, handler);
		
	}

	@Override
	public void removeComment(ValidationHttpResponseHandler handler,
			String feedid, String noteitemid) {
		
		RequestParams params = new RequestParams();
		params.put("feedid", feedid);
		params.put("noteitemid", noteitemid);
		ApiHttpClient.get(URLs.V4_4_2_REMOVE_COMMENT, params, handler);
		
	}

	@Override
	public void addFeed(FeedSendVO feedSendVO,
			ValidationHttpResponseHandler handler) {
		try {
			// params is final because the upload callbacks below capture it and add pics,
			// videoCover or videoSource to it before posting.
			final JSONObject params = new JSONObject();
			params.put("userid", applicationEx.getServerId());
			// Build.MODEL is the model string of the device doing the posting.
			params.put("mobilemodel", android.os.Build.MODEL);
			params.put("title", feedSendVO.getTitle());
			params.put("content", feedSendVO.getContent());
			params.put("ispublic", feedSendVO.getIspublic());
			params.put("labelids", feedSendVO.getLabelids());
			
			params.put("building", feedSendVO.getBuilding());
			params.put("longitude", feedSendVO.getLongitude());
			params.put("latitude", feedSendVO.getLatitude());
			params.put("city",  feedSendVO.getCity());
			params.put("version",  feedSendVO.getVersion());
			params.put("from",  feedSendVO.getFrom());
			
			// 运动信息
			if (!StringUtils.isEmpty(feedSendVO.getSportid())) {
				// sportid and sportday are added together, and only when sportid is non-empty;
				// sportday is never sent alone.
				params.put("sportid", feedSendVO.getSportid());
				params.put("sportday", feedSendVO.getSportday());
			}
			
			//扩展信息
			Map<String,String> extMap = feedSendVO.getExt();
			// ext is added only for a non-null, non-empty map; each entry becomes a string field
			// of a nested object, so a map {k=v} gives "ext":{"k":"v"}.
			if(extMap != null && extMap.size() > 0){
				JSONObject ext = new JSONObject();
				for (Map.Entry<String, String> entry : extMap.entrySet()) {
					ext.put(entry.getKey(), entry.getValue());
				}
				params.put("ext", ext);
			}
			
			final List<String> paths = feedSendVO.getPaths();
			final String videoSource = feedSendVO.getVideoSource();
			// Three routes follow: pictures win whenever paths is non-empty, even if a video is
			// also set; otherwise the video is uploaded; with neither, the feed is posted at once.
			if (!StringUtils.isEmpty(videoSource) || !Utils.isListEmpty(paths)) {
				// 包含视频或者图片
				if (!Utils.isListEmpty(paths)) {
					// 图片
					UploadService.uploadFile(paths)
							.subscribe(
									new ResponseSubscriber<List<String>>() {
										@Override
										protected void responseOnNext(
												List<String> list) {
											// Runs after the picture upload succeeds; the returned
											// URLs are copied into pics in the order the list
											// gives them.
											try {
												JSONArray array = new JSONArray();
												for (String string : list) {
													array.put(string);
												}
												params.put("pics", array);
												//图片数据上传成功后，上传至记录接口
												MainService mainService = new MainService();
												// The same URL array goes to
												// MainService.recorduploadinfo before the feed is
												// posted.
												mainService.recorduploadinfo(array);

												JSONObject data = new JSONObject();
												data.put("tokenid",applicationEx.getToken());
												data.put("data", params);
												// ApplicationEx.getInstance() supplies the Context
												// because this overload receives none.
												ApiHttpClient.post(ApplicationEx.getInstance(), URLs.V5_3_0_ADDFEED, data, handler);
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}

										@Override
										protected void responseOnError(
												int code, String mgs) {
											// An upload failure reaches the caller's handler with
											// the upload's code and message and a null third
											// argument.
											handler.onFailure(code, mgs, null);
										}
									});
				} else {
					// 视频
					if (!StringUtils.isEmpty(videoSource)) {
						// 获取视频的第一帧图片，并上传
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									// submit().get() blocks until Glide decodes a frame from the
									// video, which is why this work runs on its own thread.
									Bitmap bitmap = Glide.with(ApplicationEx.getInstance()).asBitmap().load(videoSource).submit().get();
									// The cover is saved as videocover.jpg in the video's own
									// directory, so every video from one directory uses the same
									// cover file name.
									String path = FileUtils.getDirName(videoSource) + "/videocover.jpg";
									ImageUtils.save(bitmap,path,Bitmap.CompressFormat.JPEG);
									final List<String> paths = new ArrayList<>();
									paths.add(path);
									// The cover is uploaded first, and the video upload starts
									// only from this callback, so the two uploads run one after
									// the other.
									UploadService.uploadFile(paths).subscribe(new ResponseSubscriber<List<String>>() {
										@Override
										protected void responseOnNext(List<String> list) {
											try {
												// An empty result list ends the chain here without
												// posting the feed.
												if (!Utils.isListEmpty(list)) {
													//上传视频图片封面成功
													String firstFrameImage = list.get(0);
													// Only the first returned URL is used as the cover.
													params.put("videoCover", firstFrameImage);
													final List<String> paths = new ArrayList<>();
													paths.add(videoSource);
													
													//上传视频
													UploadService.uploadFile(paths).subscribe(new ResponseSubscriber<List<String>>() {
														@Override
														protected void responseOnNext(List<String> list) {
															try {
																if (!Utils.isListEmpty(list)) {
																	//视频上传成功后的url
																	String videoUrl = list.get(0);
																	// Once both URLs are in params the feed is posted;
																	// this is the only post on the video route.
																	params.put("videoSource", videoUrl);
																	
																	JSONObject data = new JSONObject();
																	data.put("tokenid",applicationEx.getToken());
																	data.put("data", params);
																	ApiHttpClient.post(ApplicationEx.getInstance(), URLs.V5_3_0_ADDFEED, data, handler);
																}
															} catch (JSONException e) {
																e.printStackTrace();
															}
														}

														@Override
														protected void responseOnError(int code, String mgs) {
															handler.onFailure(code, mgs, null);
														}
													});
												}
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}
										@Override
										protected void responseOnError(int code, String mgs) {
											handler.onFailure(code, mgs, null);
										}
									});

								} catch (Exception e) {
									// Catches failures of the frame decode and file save, which
									// happen on this thread and so cannot reach the outer catch.
									e.printStackTrace();
								}
							}
						}).start();

					}
				}
			}else{
				// 无图片和视频
				JSONObject data = new JSONObject();
				// With no media, the body is built and the post issued before addFeed returns.
				data.put("data", params);
				data.put("tokenid", applicationEx.getToken());
				ApiHttpClient.post(ApplicationEx.getInstance(), URLs.V5_3_0_ADDFEED, data, handler);
			}
		} catch (Exception e) {
			// Covers the JSON building on the caller's thread; exceptions inside the callbacks or
			// the worker thread are caught there instead.
			e.printStackTrace();
		}
	}

	@Override
	public void getShareGroup(NaturalHttpResponseHandler handler, String noteId) {

		RequestParams params = new RequestParams();
		// Unlike the methods that use getTokenUndefined, this sets tokenid to
		// ApplicationEx.tokenId_undefined itself and sends a fixed version of "4.4".
		params.put("tokenid", ApplicationEx.tokenId_undefined);
		params.put("noteid", noteId);
		params.put("userid", applicationEx.getServerId());
		params.put("version", "4.4");
		ApiHttpClient.get(URLs.V4_3_SHARE_GROPU, params, handler);

	}
	
	@Override
	public void choiceAllLable(NaturalHttpResponseHandler handler) {
		
		RequestParams params = new RequestParams();
		// Starts from empty params passed through getTokenUndefined; getLabelAll has the same
		// shape against another URL.
		ApiHttpClient.get(URLs.V5_3_0_GET_LABELALL, ApiHttpClient.getTokenUndefined(params), handler);

	}

	/**
	 * 获取已收藏的feed
	 * @param handler 异步返回
	 * @param userId
	 * @param page 页码
	 */
	@Override
	public void getCollectedFeed(ValidationHttpResponseHandler handler,String userId,int page){
		
		RequestParams params = new RequestParams();
		params.put("userid", userId);
		params.put("page", page);
		// Goes through ApiHttpClient.getTokenIdUndefined, a separate client call, rather than get
		// with wrapped params.
		ApiHttpClient.getTokenIdUndefined(URLs.V5_3_4_GET_COLLECTED_FEED, params , handler);
		
	}
	
	@Override
	public void getAllTheme(String userId, NaturalHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("userid", userId);
		ApiHttpClient.get(URLs.V5_3_0_GET_ALL_THEME, ApiHttpClient.getTokenUndefined(params), handler);
	}

	@Override
	public void subscribeTheme(String userId, String themeId, int isSubscribe, ValidationHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("userid", userId);
		params.put("themeid", themeId);
		// isSubscribe is sent unchanged as issubscribe; this method does not check its value.
		params.put("issubscribe", isSubscribe);
		ApiHttpClient.get(URLs.V5_3_0_SUBSCRIBE_THEME, params, handler);
	}

	@Override
	public void getThemeFeed(RequestParams params, NaturalHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.V5_3_0_GET_THEME_FEED, params, handler);
	}

	@Override
	public void getFeed(RequestParams params, NaturalHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.V4_3_GET_FEED, params, handler);
	}

	@Override
	public void getTarentoList(RequestParams params, NaturalHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.V4_4_0_GET_TARENTO_LIST, ApiHttpClient.getTokenUndefined(params), handler);
	}

	@Override
	public void getLabelAll(NaturalHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		ApiHttpClient.get(URLs.V4_4_0_GET_LABLE_ALL, ApiHttpClient.getTokenUndefined(params), handler);
	}

	/**
	 * Posted as {"data": {...}} with the user's token inside.
	 */
	@Override
	public void getTopics(Context context, int page, String con, String groupid, String createuserid, String hastop,
			long pageTime, String pageId, String area, boolean isRefresh, NaturalHttpResponseHandler handler) {
		try {
			JSONObject data = new JSONObject();
			// tokenid goes inside data here, unlike saveReport; time and lastid carry the caller's
			// paging position.
			data.put("tokenid", applicationEx.getToken());
			data.put("page", page);
			data.put("con", con);
			data.put("groupid", groupid);
			data.put("createuserid", createuserid);
			data.put("hastop", hastop);
			data.put("time", pageTime);
			data.put("lastid", pageId);
			if (!StringUtils.isEmpty(area)) {
				data.put("area", area);
			}
			ApiHttpClient.post(context, URLs.TOPIC_GET_TOPICS, new JSONObject().put("data", data), handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getTopicsByKey(Context context, int page, String searchKey, boolean isRefresh, NaturalHttpResponseHandler handler) {
		try {
			JSONObject data = new JSONObject();
			data.put("tokenid", applicationEx.getToken());
			data.put("page", page);
			data.put("key", searchKey);
			// time is the device clock at call time rather than a paging value from the caller, so
			// each search request is stamped with when it was made.
			data.put("time", System.currentTimeMillis());
			ApiHttpClient.post(context, URLs.TOPIC_GET_TOPIC_BY_KEY, new JSONObject().put("data", data), handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getTopicAndComment(RequestParams params, NaturalHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.TOPIC_GET_TOPIC_AND_COMMENT, ApiHttpClient.getTokenUndefined(params), handler);
	}

	@Override
	public void getTopicCommentList(RequestParams params, NaturalHttpResponseHandler handler) {
		ApiHttpClient.get(URLs.TOPIC_GET_TOPIC_POSTS, ApiHttpClient.getTokenUndefined(params), handler);
	}

	@Override
	public void collectTopic(Context context, ValidationHttpResponseHandler handler, String topicid) {
		// collectTopic and shareTopic differ only in URL; both post through postTopicId.
		postTopicId(context, URLs.TOPIC_COLLECT_TOPIC, handler, topicid);
	}

	@Override
	public void shareTopic(Context context, ValidationHttpResponseHandler handler, String topicid) {
		postTopicId(context, URLs.TOPIC_SHARE_TOPIC, handler, topicid);
	}

	/**
	 * Posts {"data": {"topicid": id}} with no tokenid; on a JSONException the trace is printed and
	 * nothing is sent.
	 */
	private void postTopicId(Context context, String url, ValidationHttpResponseHandler handler, String topicid) {
		try {
			ApiHttpClient.post(context, url, new JSONObject().put("data", new JSONObject().put("topicid", topicid)), handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void cancelCollect(String topicid, ValidationHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("topicid", topicid);
		// Removing a favorite is a GET with topicid only, while collecting posts JSON through
		// postTopicId.
		ApiHttpClient.get(URLs.TOPIC_DEL_TOPIC_FAVORITE, params, handler);
	}

	@Override
	public void getTopicGroupList(NaturalHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		ApiHttpClient.get(URLs.TOPIC_GET_TOPIC_GROUP, ApiHttpClient.getTokenUndefined(params), handler);
	}

	@Override
	public void getHotspotListV4(NaturalHttpResponseHandler handler, int page) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		ApiHttpClient.get(URLs.V4_3_GET_HOTSPOT_LIST, ApiHttpClient.getTokenUndefined(params), handler);
	}

	@Override
	public void addFeed(Context context, ValidationHttpResponseHandler handler, String content, List<String> paths, String ispublic, String labelids) {
		// Wraps the older arguments in a FeedSendVO and defers to addFeed(FeedSendVO, handler);
		// the fields it does not set keep whatever a new FeedSendVO starts with.
		FeedSendVO feedSendVO = new FeedSendVO();
		feedSendVO.setContent(content);
		feedSendVO.setPaths(paths);
		feedSendVO.setIspublic(ispublic);
		feedSendVO.setLabelids(labelids);
		addFeed(feedSendVO, handler);
	}

}
