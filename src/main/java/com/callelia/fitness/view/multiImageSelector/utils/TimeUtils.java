/*
 * Formats epoch-millisecond times as date strings; the path overload feeds a file's last-modified
 * time into the yyyy-MM-dd formatter.
 */
package com.callelia.fitness.view.multiImageSelector.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 根据时间获取相册标题
 */
public class TimeUtils {


    public static String timeFormat(long time, String dateFormat) {
        // A fresh formatter is built per call, so no SimpleDateFormat instance is shared between
        // callers.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.CHINA);
        return format.format(new Date(time));
    }

    public static String formatPhotoDate(long time) {
        return timeFormat(time, "yyyy-MM-dd");
    }

    public static String formatPhotoDate(String path) {
        File file = new File(path);
        if (file.exists()) {
            long time = file.lastModified();
            return formatPhotoDate(time);
        }
        // Fixed fallback when the path does not exist.
        return "1970-01-01";
    }



}
