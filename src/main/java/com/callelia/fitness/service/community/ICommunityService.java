/*
 * Declares the community operations the app calls: feed and comment praise, reading and editing
 * feeds, reports, themes, labels, and browsing, collecting and sharing topics. Every method
 * returns void and reports through its handler argument, except the two feed praise calls, which
 * take none. addFeed is declared twice, once with a FeedSendVO and once with plain text, pictures
 * and labels.
 */
package com.callelia.fitness.service.community;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import java.util.List;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.feed.vo.FeedSendVO;

public interface ICommunityService {

	
	/**
	 * Takes no handler, so a caller cannot learn whether the praise was removed.
	 */
	void removeFeedPraise(String feedId);
	
	void addFeedPraise(String feedId);
	
	void addFeedCommentPraise(String feedId,String noteItemId,ValidationHttpResponseHandler handler);
	
	void getFeedByUserId(RequestParams params, NaturalHttpResponseHandler handler);
	
	/**
	 * A pagesize of 0 or less leaves the page size out of the request.
	 */
	void getFeedPraiseUser(NaturalHttpResponseHandler handler,String feedId,int page,int pagesize);
	
	void getFeedByFollow(RequestParams params, NaturalHttpResponseHandler handler);
	
	void getNoteByNoteId(RequestParams params,NaturalHttpResponseHandler handler);
	
	void getFriendReplyList(RequestParams params,NaturalHttpResponseHandler handler);
	
	void relayFriendCircle(Context context,ValidationHttpResponseHandler handler,String id ,String content,String noteid,int flag);
	
	/**
	 * The reporting user is not a parameter; it is filled from the current login.
	 */
	void saveReport(ValidationHttpResponseHandler handler,String othersUserId,String type,String reportId,String reason);
	
	void updateFeed(ValidationHttpResponseHandler handler,String feedid,String ispublic);
	
	void removeFeed(ValidationHttpResponseHandler handler,String feedid);
	
	void removeComment(ValidationHttpResponseHandler handler,String feedid,String noteitemid);
	
	/**
	 * A post may carry pictures or a video through the VO's paths and videoSource; the handler
	 * hears of upload failures as well as the post's own result.
	 */
	void addFeed(FeedSendVO feedSendVO, ValidationHttpResponseHandler handler);

	void getShareGroup(NaturalHttpResponseHandler handler, String noteId);
	
	void choiceAllLable(NaturalHttpResponseHandler handler);
	
	void getCollectedFeed(ValidationHttpResponseHandler handler,String userId,int page);
	
	void getAllTheme(String userId, NaturalHttpResponseHandler handler);

	/**
	 * isSubscribe is the theme's new state: 0 follows it, 1 leaves it.
	 */
	void subscribeTheme(String userId, String themeId, int isSubscribe, ValidationHttpResponseHandler handler);

	void getThemeFeed(RequestParams params, NaturalHttpResponseHandler handler);

	void getFeed(RequestParams params, NaturalHttpResponseHandler handler);

	void getTarentoList(RequestParams params, NaturalHttpResponseHandler handler);

	void getLabelAll(NaturalHttpResponseHandler handler);

	/**
	 * A group's topics, paged by time and the last id; area is sent only when set.
	 */
	void getTopics(Context context, int page, String con, String groupid, String createuserid, String hastop,
			long pageTime, String pageId, String area, boolean isRefresh, NaturalHttpResponseHandler handler);

	/**
	 * Unlike getTopics, paging here uses only the page number and search key, and the time sent is
	 * the current clock.
	 */
	void getTopicsByKey(Context context, int page, String searchKey, boolean isRefresh, NaturalHttpResponseHandler handler);

	void getTopicAndComment(RequestParams params, NaturalHttpResponseHandler handler);

	void getTopicCommentList(RequestParams params, NaturalHttpResponseHandler handler);

	void collectTopic(Context context, ValidationHttpResponseHandler handler, String topicid);

	void shareTopic(Context context, ValidationHttpResponseHandler handler, String topicid);

	void cancelCollect(String topicid, ValidationHttpResponseHandler handler);

	void getTopicGroupList(NaturalHttpResponseHandler handler);

	void getHotspotListV4(NaturalHttpResponseHandler handler, int page);

	/**
	 * The older form of addFeed: a post of text and pictures (ispublic "Y" or "N") under the
	 * comma-joined label ids.
	 */
	void addFeed(Context context, ValidationHttpResponseHandler handler, String content, List<String> paths, String ispublic, String labelids);

}
