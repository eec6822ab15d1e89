package com.callelia.fitness.util;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * The file path of a file that a web page's file input had the user pick, or null when it has none.
 */
public class ImageFilePath {

    public static String getPath(Context context, Uri uri) {
        File file = UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
