/*
 * Posts a community feed entry in the background. onStartCommand reads the draft text, images,
 * visibility, share code and chosen labels from the start intent, and sendTopicEdit then shows an
 * in-progress notification and submits the post. On success it publishes the new item to
 * observers, opens the main screen on the community tab and stops; on failure it posts a
 * notification whose tap reopens the editor with the same draft, rebuilt by createTopicIntent. The
 * fields keep the draft so the asynchronous callbacks and notifications can still reach it after
 * onStartCommand returns.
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

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.service.community.ICommunityService;
import com.callelia.fitness.ui.community.exchange.ExchangeEditActivity;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.ui.community.exchange.vo.ShareGroupVO;
import com.callelia.fitness.ui.community.topic.TopicListActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ExchangeEditService extends Service {

	/**
	 * Every notification here uses this one id, so the in-progress, success and failure notices
	 * replace each other instead of stacking.
	 */
	private final int NOTIFY_EXCHANGE_SEND_ID = 0;
	private ArrayList<String> imagePaths;
	private String mContent;
	private boolean isVisible;
	/**
	 * Stays -1 until a bundle is read; after that it holds the bundle's value, or 0 when the key
	 * is absent.
	 */
	private int shareCode = -1;
	private Notification mNotification;
	private NotificationManager mNotificationManager;
	private List<LabelVO> chooseLableList;
	private List<LabelVO> chooseSameLableList;
	private ApplicationEx mApplication;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		 // The intent is assumed non-null; with START_NOT_STICKY the system does not restart the
		 // service with a null intent after it is killed.
		 Bundle mBundle = intent.getExtras();
		 mApplication = (ApplicationEx) getApplication();
		 // The manager must exist before sendTopicEdit runs, because it posts a notification
		 // straight away.
		 createNotification();
		 sendTopicEdit(mApplication, mBundle);
		return Service.START_NOT_STICKY;
	}

	private void createNotification() {
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// 构建通知对象
		mNotification = new Notification();
		mNotification.icon = R.drawable.ic_launcher;
		mNotification.when = System.currentTimeMillis();
		// sendNotification reads this object's icon as the small icon and then replaces the object
		// with one made by the builder.
		mNotification.flags = Notification.FLAG_AUTO_CANCEL; // 点击后自动清除通知
	}
	
	private void sendTopicEdit(final Context context, final Bundle mBundle) {
		
		// The bundle must carry content, path and chooseLableList, because their length and sizes
		// are read directly below.
		mContent = mBundle.getString("content");
		isVisible = mBundle.getBoolean("isvisible");
		shareCode = mBundle.getInt("sharecode");
		chooseLableList = (List<LabelVO>) mBundle.getSerializable("chooseLableList");
		chooseSameLableList = (List<LabelVO>) mBundle.getSerializable("chooseSameLableList");
		imagePaths = mBundle.getStringArrayList("path");
		// Where the post came from, or an empty string when the key is missing; it is copied into
		// the published item.
		final String from = mBundle.containsKey("feed") ? mBundle.getString("feed") : "";
		
		String mSendMessage;
		// Builds the notification preview from at most six characters plus an ellipsis, then one
		// image marker per picture; ten characters of text with two images give the first six
		// characters, the ellipsis and the marker twice.
		if(mContent.length() > 6)
			mSendMessage=mContent.substring(0, 6)+"...";
		else
			mSendMessage=mContent;
		
		for(int i=0;i<imagePaths.size();i++){
			mSendMessage+="...[图片]";
		}
		
		String labelids="";
		
		// Joins the label ids with commas: ids 3 and 7 give "3,7," and then "3,7" once the
		// trailing comma is cut; an empty list leaves an empty string.
		for(int i=0;i<chooseLableList.size();i++){
			labelids+=chooseLableList.get(i).getId()+",";
		}
		
		if(labelids.length()>1){
			labelids = labelids.substring(0,labelids.length()-1);
		}
		// A final copy so the anonymous handler can capture the preview text.
		final String mSendMessages = mSendMessage;
		sendNotification(context, mSendMessages, "动态发送中...", NOTIFY_EXCHANGE_SEND_ID, TopicListActivity.class, false);

		ICommunityService communityService = mApplication.getServiceHelper().getCommunityService();
		// The callbacks arrive later, and each outcome ends with stopSelf so the service stops
		// once the request is answered.
		communityService.addFeed(this, new ValidationHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, String errorMessage, String responseString) {
				super.onFailure(statusCode, errorMessage, responseString);
				// The failure notice passes true so that its tap reopens the editor with the saved
				// draft.
				sendNotification(context,mSendMessages,"动态发送失败",NOTIFY_EXCHANGE_SEND_ID,MainActivity.class,true);
				stopSelf();
				ToastUtil.show(errorMessage);
			}

			@Override
			public void onComplete(Result result) {
				super.onComplete(result);
				if (result.OK()){
					ShareGroupVO item = new ShareGroupVO();
					// The response data is parsed only to read the new entry's id; if parsing
					// fails, the error is printed and the item is still published without an id.
					if (!StringUtils.isEmpty(result.getData())) {
						try {
							JSONObject object = new JSONObject(result.getData());
							item.setNoteid(object.optString("id"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					item.setFrom(from);
					item.setShareCode(shareCode);
					item.setContent(mContent);
					// Only the first local image path is attached as the item's picture.
					if (imagePaths != null && imagePaths.size() > 0) {
						item.setImgUrl(imagePaths.get(0));
					}
					// Publishes the new item to the observers registered with ClassConcrete; the
					// two numbers are the event codes that EventBean receives.
					ClassConcrete.getInstance().postDataUpdate(new EventBean(1, 257, item));
					sendNotification(context,mSendMessages,"动态发送成功",NOTIFY_EXCHANGE_SEND_ID,MainActivity.class,false);
					mNotificationManager.cancel(0);
					// Opens the main screen on the community tab and passes it the new item.
					MainActivity.launchActivity(context, R.id.community_radiobtn, 2, item);	
					stopSelf();
				}else{
					sendNotification(context,mSendMessages,"动态发送失败",NOTIFY_EXCHANGE_SEND_ID,MainActivity.class,true);
					Toast.makeText(ExchangeEditService.this, "提交失败，请重新提交",
							Toast.LENGTH_LONG).show();	
					stopSelf();
				}

			}
		}, mContent, imagePaths, isVisible?"Y":"N", labelids);
	}

	private void sendNotification(Context context, String mSendMessages, String title, int id,Class<?> mActivity,boolean isHaveIntent) {
		// 设置显示内容
		mNotification.tickerText = title;
		// When true, tapping reopens the editor filled with the saved draft; when false, the tap
		// target is an empty Intent.
		if(isHaveIntent){
			// FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, so the latest
			// draft is the one that reopens.
			PendingIntent _mPendingIntent = PendingIntent.getActivity(context, 0, createTopicIntent(ExchangeEditService.this, imagePaths, mContent, isVisible, shareCode, chooseLableList, chooseSameLableList), PendingIntent.FLAG_UPDATE_CURRENT);
			mNotification = new NotificationCompat.Builder(context).setSmallIcon(mNotification.icon).setTicker(title)
					.setContentTitle(title).setContentText(mSendMessages).setContentIntent(_mPendingIntent).build();
		}else{
			mNotification = new NotificationCompat.Builder(context).setSmallIcon(mNotification.icon).setTicker(title)
					.setContentTitle(title).setContentText(mSendMessages).setContentIntent(PendingIntent.getActivity(ExchangeEditService.this, 0, new Intent(), 0)).build();
		}
		// Auto-cancel has to be set again because the builder returns a new object without the
		// earlier flags.
		mNotification.flags = Notification.FLAG_AUTO_CANCEL;
		mNotificationManager.notify(id, mNotification);
	}
	
	private Intent createTopicIntent(Context mContext, ArrayList<String> mImagePaths, String content, boolean isvisible, int sharecode,List<LabelVO> chooseLableList,List<LabelVO> chooseSameLableList) {
		Intent mIntent = new Intent(mContext,ExchangeEditActivity.class);
		// NEW_TASK is needed because the activity is started from a notification, outside any
		// existing activity.
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		Bundle mBundle = new Bundle();
		mBundle.putStringArrayList("path", mImagePaths);
		mBundle.putString("content", content);
		mBundle.putBoolean("isvisible", isvisible);
		mBundle.putInt("sharecode", sharecode);
		mBundle.putSerializable("chooseLableList",(Serializable)chooseLableList);
		mBundle.putSerializable("chooseSameLableList",(Serializable)chooseSameLableList);
		mIntent.putExtras(mBundle);
		return mIntent;
	}

}
