/*
 * Builds a timestamped .jpg File path for a new image: under the shared Pictures directory when
 * external storage is mounted, otherwise under the app's cache directory. Only the File object is
 * made; nothing is created on disk here.
 */
package com.callelia.fitness.view.multiImageSelector.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/***
 * 文件工具
 */
public class FileUtils {
    /**
     * 创建临时文件
     */
    public static File createTmpFile(Context context) {

        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {

            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // Names have second resolution (multi_image_yyyyMMdd_HHmmss.jpg), so two calls within
            // the same second return the same path.
            String timeStamp = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            return new File(pictures, timeStamp + ".jpg");
        } else {
            File cacheDir = context.getCacheDir();
            String timeStamp = "multi_image_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            return new File(cacheDir, timeStamp + ".jpg");
        }
    }
}
