/*
 * Builds and refreshes a download-progress notification for the FileDownloader library's
 * notification support. The constructor prepares one NotificationCompat builder and a tap intent
 * that opens MainActivity. Each call to show reuses that builder: it puts in the current title and
 * text, replaces the text with a fixed failure message on error, sets the progress bar from the
 * item's counters and posts the result under the item's id.
 */
package com.callelia.fitness.qingplus.auth.vo;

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

public class NotificationItem extends BaseNotificationItem {

    PendingIntent pendingIntent;
    NotificationCompat.Builder builder;

    public NotificationItem(int id, String title, String desc) {

        super(id, title, desc);

        // With getActivities the last intent is the activity shown on top and earlier ones form
        // the back stack beneath it, so a tap opens MainActivity above a launcher-style
        // MainActivity entry.
        Intent[] makeIntents = {
                Intent.makeMainActivity(new ComponentName(ApplicationEx.getInstance(), MainActivity.class)),
                new Intent(ApplicationEx.getInstance(), MainActivity.class)
        };

        // Request code 0 with FLAG_UPDATE_CURRENT gives every item the same matching
        // PendingIntent, updated in place rather than one per notification id.
        pendingIntent = PendingIntent.getActivities(ApplicationEx.getInstance(),
                0, makeIntents, PendingIntent.FLAG_UPDATE_CURRENT);

        builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext());
        // Ongoing makes the notification non-dismissable, and minimum priority keeps it low in the
        // shade; the title and text set here are overwritten on each show.
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setOngoing(true).setLargeIcon(BitmapFactory.decodeResource(ApplicationEx.getInstance().getResources(), R.mipmap.ic_launcher))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentTitle(getTitle())
                .setContentText(desc)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.icon_circle_logo_small);

    }

    @Override
    public void show(boolean statusChanged, int status, boolean isShowProgress) {

        String desc = getDesc();
        // Only the error status swaps the text; every other status shows getDesc() unchanged.
        switch (status) {
            case FileDownloadStatus.error:
                desc = "下载失败，请重试";
                break;
        }

        builder.setContentTitle(getTitle())
                .setContentText(desc);

        // The ticker changes only when the status changed; progress-only calls leave the builder's
        // previous ticker in place.
        if (statusChanged) {
            builder.setTicker(desc);
        }

        // When isShowProgress is false the bar is indeterminate; otherwise it shows getSofar out
        // of getTotal, e.g. 30 of 120 fills a quarter.
        builder.setProgress(getTotal(), getSofar(), !isShowProgress);

        // Notifying with the same id replaces the earlier notification instead of stacking a new
        // one.
        getManager().notify(getId(), builder.build());

    }

}
