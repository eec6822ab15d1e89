package com.callelia.fitness.qingplus.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.callelia.fitness.business.download.db.DownloadDaoHelper;
import com.callelia.fitness.business.download.db.models.DownloadTaskModel;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/** File sizes for the download screens, and the local copy of a downloaded training video. */
public class QJFileUtils {

    private QJFileUtils() {
    }

    /** A byte count as B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB". */
    public static String formetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    private static StatFs sdStat() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath());
    }

    /** The storage's whole size, formatted. */
    public static String getSDTotalSize(Context context) {
        return Formatter.formatFileSize(context, sdStat().getTotalBytes());
    }

    /** The storage's free size, formatted. */
    public static String getSDAvailableSize(Context context) {
        return Formatter.formatFileSize(context, sdStat().getAvailableBytes());
    }

    /** The free part of the storage in percent (0 when its size is unknown). */
    public static int getSDAvailablePercent() {
        StatFs stat = sdStat();
        long total = stat.getTotalBytes();
        return total <= 0 ? 0 : (int) (stat.getAvailableBytes() * 100 / total);
    }

    /**
     * The path of the downloaded copy of a plan's video for a stage (the download album is the
     * plan, the task's day the stage), or null when it was not downloaded or its file is gone.
     */
    public static String getLocalVideoPath(Context context, String name, String planId, int stageCode) {
        List<DownloadTaskModel> tasks = DownloadDaoHelper.getInstance(context).getVideosByAlbum(planId);
        if (tasks == null || name == null) {
            return null;
        }
        for (DownloadTaskModel task : tasks) {
            if (name.equals(task.getName()) && task.getDay() == stageCode && task.getPath() != null
                    && new File(task.getPath()).exists()) {
                return task.getPath();
            }
        }
        return null;
    }
}
