/*
 * Shows and refreshes one download's progress notification for the file downloader library. The
 * constructor builds a single ongoing, minimum-priority builder whose tap opens MainActivity. Each
 * show call reuses that builder, updating title, text, ticker and progress, and reposts it under
 * the same id.
 */
package com.callelia.fitness.business.auth.vo;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;

public class NotificationItem extends BaseNotificationItem{

	/**
	 * Created once in the constructor and reused by every show call, so settings made there carry
	 * over to each update.
	 */
	NotificationCompat.Builder builder;

	PendingIntent pendingIntent;

	public NotificationItem(int id, String title, String desc) {
		super(id, title, desc);

		// getActivities starts these as a back stack with the last intent on top; the first is the
		// launcher main intent for MainActivity.
		Intent[] intents = new Intent[] {
				Intent.makeMainActivity(new ComponentName(ApplicationEx.getInstance(), MainActivity.class)),
				new Intent(ApplicationEx.getInstance(), MainActivity.class)
		};
		// Request code 0 with FLAG_UPDATE_CURRENT means a matching existing PendingIntent keeps
		// its identity but gets these intents' extras.
		pendingIntent = PendingIntent.getActivities(ApplicationEx.getInstance(), 0, intents, PendingIntent.FLAG_UPDATE_CURRENT);

		builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext());
		// setOngoing(true) stops the user from swiping it away while it is shown.
		builder.setDefaults(Notification.DEFAULT_LIGHTS)
				.setOngoing(true)
				.setLargeIcon(BitmapFactory.decodeResource(ApplicationEx.getInstance().getResources(), R.mipmap.ic_launcher))
				.setPriority(Notification.PRIORITY_MIN)
				.setContentTitle(getTitle())
				.setContentText(desc)
				.setContentIntent(pendingIntent)
				.setSmallIcon(R.mipmap.icon_circle_logo_small);
	}

	@Override
	public void show(boolean statusChanged, int status, boolean isWaiting) {
		String desc = getDesc();
		// On the error status the item's stored description is left unchanged; only the text shown
		// now is replaced by a failure-and-retry message.
		if (status == FileDownloadStatus.error) {
			desc = "下载失败，请重试";
		}

		builder.setContentTitle(getTitle())
				.setContentText(desc);
		// The ticker is refreshed only when the status has just changed, not on every progress
		// tick.
		if (statusChanged) {
			builder.setTicker(desc);
		}

		// Arguments are max, current and indeterminate; the bar is drawn indeterminate whenever
		// isWaiting is false.
		builder.setProgress(getTotal(), getSofar(), !isWaiting);

		// Posting under the same getId() replaces the earlier notification in place rather than
		// adding a new one.
		getManager().notify(getId(), builder.build());
	}
}
