/*
 * Uploads one new community topic in the background, with a status notification that changes as
 * the upload proceeds. onStartCommand builds the notification base and then calls sendTopicEdit.
 * sendTopicEdit reads the draft from the intent extras into fields, shows a short preview, and
 * posts the text and picture files to the server. The response handler reads those same fields to
 * show the result. A failed send gets a notification that reopens CommunityEditActivity with the
 * draft filled in. Every outcome stops the service.
 */
package com.callelia.fitness.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.support.v4.app.NotificationCompat;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.ui.community.CommunityEditActivity;
import com.callelia.fitness.ui.community.topic.vo.TopicGroupVO;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * Uploads a new topic in the background and reports its progress through a notification.
 */
public class TopicEditService extends Service {

	private ApplicationEx mApplication;

	/**
	 * All three notifications (sending, failed, succeeded) use this one id, so each one replaces
	 * the one before it.
	 */
	private final int NOTIFY_EXCHANGE_SEND_ID = 0;

	private NotificationManager mNotificationManager;

	/**
	 * sendNotification replaces this object each time. Only the icon it carries over from the
	 * earlier object is reused.
	 */
	private Notification mNotification;

	private String mGroupId;
	private String mUserId;
	private String mSex;
	private String mNickName;
	private String mUserPic;
	private String mCity;
	private String mTitle;
	private String mContent;
	private String mGroupName;

	private ArrayList<String> imagePaths;
	private TopicGroupVO topicGroupDto;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service only runs when started.
		return null;
	}

	/**
	 * The intent is used without a null check. That is possible here because START_NOT_STICKY
	 * means the system never restarts the service with a null intent.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Bundle mBundle = intent.getExtras();
		mApplication = (ApplicationEx) getApplication();
		// This must run before sendTopicEdit, because sendNotification needs mNotificationManager
		// and the icon set here.
		createNotification();
		sendTopicEdit(mApplication, mBundle);
		return START_NOT_STICKY;
	}

	private void createNotification() {
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNotification = new Notification();
		mNotification.icon = R.drawable.ic_launcher;
		mNotification.when = System.currentTimeMillis();
		mNotification.flags = Notification.FLAG_AUTO_CANCEL;
	}

	/**
	 * Copies the draft into the fields that the preview, the request and the retry intent all
	 * read. The pictures come in under the key "path".
	 */
	private void readDraft(Bundle mBundle) {
		mContent = mBundle.getString("content");
		mGroupId = mBundle.getString("groupid");
		mGroupName = mBundle.getString("groupname");
		mTitle = mBundle.getString("title");
		mUserId = mBundle.getString("userid");
		mSex = mBundle.getString("sex");
		mNickName = mBundle.getString("nickname");
		mUserPic = mBundle.getString("userpic");
		mCity = mBundle.getString("area");
		imagePaths = mBundle.getStringArrayList("path");
		topicGroupDto = (TopicGroupVO) mBundle.getSerializable("topic_group");
	}

	private void sendTopicEdit(final Context context, final Bundle mBundle) {
		readDraft(mBundle);

		String mSendMessage;
		// Content longer than six characters is cut to its first six, plus "...". For example,
		// "abcdefgh" with two images gives "abcdef......[图片]...[图片]". mContent and imagePaths must
		// not be null, or these steps throw.
		if (mContent.length() > 6) {
			mSendMessage = mContent.substring(0, 6) + "...";
		} else {
			mSendMessage = mContent;
		}

		// one image marker per attached picture
		for (int i = 0; i < imagePaths.size(); i++) {
			mSendMessage += "...[图片]";
		}
		final String mSendMessages = mSendMessage;
		
		sendNotification(context, mSendMessages, "话题发送中...", NOTIFY_EXCHANGE_SEND_ID, MainActivity.class, false);

		RequestParams params = new RequestParams();

		params.put("groupid", mGroupId);
		params.put("userid", mUserId);
		params.put("sex", mSex);
		params.put("nickname", mNickName);
		params.put("userpic", mUserPic);
		params.put("title", mTitle);
		params.put("content", mContent);
		// The area is sent only when the bundle has one; otherwise the key is left out.
		if (mCity != null) {
			params.put("area", mCity);
		}

		if (!Utils.isEmpty(imagePaths)) {
			for (int i = 0; i < imagePaths.size(); i++) {
				try {
					// Pictures are keyed pic[0], pic[1] and so on by list position. A file that
					// cannot be opened is skipped, which leaves a gap in the numbering.
					params.put("pic[" + i + "]", new File(imagePaths.get(i)));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}

		ApiHttpClient.postFile("https://ws.healthapp.example/wsbytes/fit/newforum/topic/addtopic", params,
				new NaturalHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, String errorMessage, String responseString) {
						super.onFailure(statusCode, errorMessage, responseString);
						// Reloads the fields from the same bundle, so the retry intent carries the
						// draft exactly as it was submitted.
						readDraft(mBundle);
						sendNotification(context, mSendMessages, "话题发送失败，" + errorMessage, NOTIFY_EXCHANGE_SEND_ID, MainActivity.class, true);
						
						TopicEditService.this.stopSelf();
						// The toast says no network is available when there is none; otherwise it
						// shows the server's error message.
						if (!TDevice.hasInternet()) {
							Toast.makeText(TopicEditService.this, "没有可用的网络", Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(TopicEditService.this, errorMessage + "", Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onComplete(Result result) {
						if(result.OK()) {
							sendNotification(context, mSendMessages, "话题发送成功", NOTIFY_EXCHANGE_SEND_ID, MainActivity.class, false);
							
							// Notifies observers that a topic was added, then removes the success
							// notification that was just posted.
							ClassConcrete.getInstance().postDataUpdate(new EventBean(1, 258, Integer.valueOf(258)));
							mNotificationManager.cancel(NOTIFY_EXCHANGE_SEND_ID);
							
							TopicEditService.this.stopSelf();
						}else {
							readDraft(mBundle);
							sendNotification(context, mSendMessages, "话题发送失败", NOTIFY_EXCHANGE_SEND_ID, MainActivity.class, true);
							
							TopicEditService.this.stopSelf();
						}
						super.onComplete(result);
					}
				});
	}

	/**
	 * Posting under mNotifyId replaces any earlier notification with that id. When isHaveIntent is
	 * true, tapping the notification opens the editor with the draft. Otherwise the notification
	 * does nothing when tapped.
	 */
	private void sendNotification(Context context, String mSendMessages, String tickerText, int mNotifyId,
			Class<?> mActivity, boolean isHaveIntent) {
		mNotification.tickerText = tickerText;
		if (isHaveIntent) {
			// The request code is always 0 and FLAG_UPDATE_CURRENT is set, so a later failure
			// overwrites the extras of any pending intent that is still live.
			PendingIntent mPendingIntent = PendingIntent.getActivity(
					context, 0, createTopicIntent(this, imagePaths, mContent, mGroupId,
							mGroupName, mTitle, mUserId, mSex, mNickName, mUserPic), PendingIntent.FLAG_UPDATE_CURRENT);
			mNotification = new NotificationCompat.Builder(context).setSmallIcon(mNotification.icon).setTicker(tickerText)
					.setContentTitle(tickerText).setContentText(mSendMessages).setContentIntent(mPendingIntent).build();
		} else {
			mNotification = new NotificationCompat.Builder(context).setSmallIcon(mNotification.icon).setTicker(tickerText)
					.setContentTitle(tickerText).setContentText(mSendMessages).setContentIntent(null).build();
		}
		mNotification.flags = Notification.FLAG_AUTO_CANCEL;
		mNotificationManager.notify(mNotifyId, mNotification);
	}

	/**
	 * Builds the editor intent with the action "failed". The pictures go under "imagepath" rather
	 * than the incoming "path" key. The area comes from the mCity field, not from a parameter.
	 */
	private Intent createTopicIntent(Context mContext, ArrayList<String> mImagePaths, String mContent, String mTopicGroupId,
			String mTopicGroupName, String mTheme, String mUserId, String mSex, String mNickName, String mUserPic) {
		Intent mIntent = new Intent(mContext, CommunityEditActivity.class);
		mIntent.setAction("failed");
		// NEW_TASK is required because the activity is started from a pending intent built with a
		// non-activity context.
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		Bundle mBundle = new Bundle();
		mBundle.putStringArrayList("imagepath", mImagePaths);
		mBundle.putString("content", mContent);
		mBundle.putString("groupid", mTopicGroupId);
		mBundle.putString("groupname", mTopicGroupName);
		mBundle.putString("title", mTheme);
		mBundle.putString("userid", mUserId);
		mBundle.putString("sex", mSex);
		mBundle.putString("nickname", mNickName);
		mBundle.putString("userpic", mUserPic);
		if (mCity != null) {
			mBundle.putString("area", mCity);
		}
		mBundle.putString("theme", "话题组");
		// The topic group object is passed through from the incoming bundle unchanged.
		mBundle.putSerializable("topic_group", topicGroupDto);
		mIntent.putExtras(mBundle);
		return mIntent;
	}
}
