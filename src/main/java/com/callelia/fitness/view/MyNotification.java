/*
 * Posts a status-bar notification that opens MainActivity when tapped, built with the legacy
 * Notification constructor. infrom picks the content by type. Type 1 fills a custom RemoteViews
 * layout with an icon, a title and the description. Type 2 uses the standard title and text
 * through setLatestEventInfo, and any other type posts the notification with no content set. The
 * type is also the notification id, so a later call with the same type replaces the earlier
 * notification.
 */
package com.callelia.fitness.view;

import com.callelia.fitness.qingplus.main.MainActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.callelia.fitness.R;

public class MyNotification {
	Context context2 = null;

	// 构造器
	public MyNotification(Context context) {
		this.context2 = context;
	}

	public void infrom(String Description, int type) {
		// 获得NotificationManager对象
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) context2
				.getSystemService(ns);

		// 实例化通知栏 对象
		int icon = R.drawable.ic_launcher;
		CharSequence tickerText = "超级减肥王通知";
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, tickerText, when);

		// 设置通知栏的标记
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		// 通过PendingIntent来定义通知中心的行为
		Context context = context2.getApplicationContext();
		CharSequence contentTitle = "新的消息";
		CharSequence contentText = Description;
		if (type == 1) {

			RemoteViews contentView = new RemoteViews(
					context2.getPackageName(), R.layout.view_notification);
			contentView.setImageViewResource(R.id.view_notification_img,
					R.drawable.ic_launcher);
			contentView.setTextViewText(R.id.view_notification_title,
					contentTitle);
			contentView.setTextViewText(R.id.view_notification_text,
					contentText);
			notification.contentView = contentView;
			// Request code 0 and flags 0 mean repeated calls reuse a matching existing
			// PendingIntent for MainActivity.
			notification.contentIntent = PendingIntent.getActivity(context, 0,
					new Intent(context2, MainActivity.class), 0);
		} else if (type == 2) {
			Intent notificationIntent = new Intent(context2, MainActivity.class);
			PendingIntent contentIntent = PendingIntent.getActivity(
					context, 0, notificationIntent,
					0);
			notification.setLatestEventInfo(context, contentTitle, contentText,
					contentIntent);
		}

		// 用mNotificationManager的notify方法通知用户生成标题栏消息通知
		mNotificationManager.notify(type, notification);
	}
}
