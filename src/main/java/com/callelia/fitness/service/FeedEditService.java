/*
 * Uploads a feed post in the background and reports its progress in the status bar. A caller
 * starts it through startService with a FeedSendVO under the "data" extra. onStartCommand first
 * builds the shared notification builder, then sendFeed posts a "sending" notification and hands
 * the post to the community service's addFeed. The response callbacks update that same
 * notification, id 0, to success or failure and then stop the service.
 */
package com.callelia.fitness.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.List;

import org.json.JSONObject;

/**
 * @todo完成动态编辑的后台上传并且发送通知
 */
public class FeedEditService extends Service {
	
	
	/**
	 * Static flag, set to true each time sendFeed begins an upload.
	 */
	public static boolean isShowFollowFeed ;
	
	private final int NOTIFY_EXCHANGE_SEND_ID = 0;
	/**
	 * Both fields are set by createNotification on each start command and used by every
	 * sendNotification call, so createNotification must run before sendFeed.
	 */
	private NotificationManager mNotificationManager;
	private NotificationCompat.Builder mBuilder;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	
        createNotification();
        
        sendFeed(intent);

        // START_NOT_STICKY means the system does not restart the service after killing it unless
        // new start requests are pending, so an interrupted upload is not retried.
        return START_NOT_STICKY;
    }
    
    /**
     * @todo:创建通知builder
     */
    private void createNotification() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // 创建builder
        mBuilder = new NotificationCompat.Builder(FeedEditService.this).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)).setWhen(System.currentTimeMillis()).setAutoCancel(true);
    }
    
    /**
     * @todo:动态发送并且显示通知结果
     *
     */
    private void sendFeed(Intent intent) {
    	
    	// Without a parcel under "data" there is nothing to send. The builder already exists, but
    	// no notification is posted.
    	if (intent == null || intent.getParcelableExtra("data") == null) {
			return;
		}
    	
    	final FeedSendVO vo = intent.getParcelableExtra("data");
    	
    	vo.setVersion("6.0.0");
    	
		String feedContent = vo.getContent();
		if (!StringUtils.isEmpty(feedContent)){
			// The preview keeps the first six characters of the content, so "Morning run" gives
			// "Mornin". With 3 image paths, the next step makes "Mornin...[图片]x3". Null or empty
			// content gives "", so only the image part shows.
			if (feedContent.length() > 6){
				feedContent = feedContent.substring(0, 6);
			}
		}else{
			feedContent = "";
		}
		
		final List<String> lists = vo.getPaths();
		final String finalMSendMessages = !Utils.isListEmpty(lists) ? feedContent + String.format("...[图片]x%s", lists.size()) : feedContent;
    	
    	isShowFollowFeed = true;
    	
    	// While the upload runs, the notification has no tap target (isContent false).
    	sendNotification(finalMSendMessages, "动态发送中...", vo, 0, false);
    	
    	ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeed(vo, new ValidationHttpResponseHandler() {
    		@Override
    		public void onFailure(int statusCode, String error, String content) {
    			super.onFailure(statusCode, error, content);
    			// Tapping the failure notification opens FeedEditActivity with the same VO.
    			sendNotification(finalMSendMessages, "动态发送失败", vo, 0, true);
				ToastUtil.show(error);
				stopSelf();
			
    		}
    		@Override
    		public void onComplete(Result result) {
    			super.onComplete(result);
    			try {
    				if (result.OK()) {
    					String reuslt = result.getData();
    					
    					MainActivity.launchActivity(ApplicationEx.getInstance(), 1);
    					
    					// A shared post (share type not 0) reads the server's new feed id from the
    					// "id" key of the JSON data and stores it on the VO. A parse error jumps
    					// to the catch below and skips the remaining steps.
    					if (vo.getShareType() != 0 && !StringUtils.isEmpty(reuslt)) {
    						JSONObject object = new JSONObject(reuslt);
    						String feedid = object.getString("id");
    						vo.setFeedid(feedid);
    					}
					
    					sendNotification(finalMSendMessages, "动态发送成功", vo, 0, false);
    					// Cancelling id 0 right after posting removes the success notice, so
    					// nothing stays in the status bar after a successful send.
    					mNotificationManager.cancel(0);
    					stopSelf();
    				}else {
    					sendNotification(finalMSendMessages, "动态发送失败", vo, 0, true);
    				}
    					
    				stopSelf();
    			}catch (Exception e) {
    				e.printStackTrace();
    			}
    		}
		});
    }
    
    /**
     * @todo:通知栏显示提示
     */
	private void sendNotification(String s,String title,FeedSendVO feedData,int requestCode,boolean isContent) {
		
		mBuilder.setContentTitle(title);
		mBuilder.setContentText(s);
		mBuilder.setTicker(title);
		
		if (isContent) {
			// With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent is reused
			// with its extras replaced by this VO.
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, createFeedIntent(this, feedData), PendingIntent.FLAG_UPDATE_CURRENT);
			mBuilder.setContentIntent(contentIntent);
		}else {
			//显示默认的notification图标和文字，不去处理相应的页面
			mBuilder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(),0));
		}
        // requestCode is used as the notification id. Every caller passes 0, so each call replaces
        // the notification shown before.
        mNotificationManager.notify(requestCode, mBuilder.build());
	}
	
	private Intent createFeedIntent(Context context,FeedSendVO feedData){
		Intent intent = new Intent(context, FeedEditActivity.class);
		// NEW_TASK is needed because the activity is launched from a service context rather than
		// from an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_MULTIPLE_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		intent.putExtra("data", feedData);
		return intent;
	}
	
	/**
	 * This is the entry point, and its "data" key must match the one sendFeed reads.
	 */
	public static void startService(Context context,FeedSendVO feedData){
    	Intent intent = new Intent(context, FeedEditService.class);
    	intent.putExtra("data", feedData);
    	context.startService(intent);
    }
}
