/*
 * Stand-in for Umeng social's UMImage (not served; the share service is not rebuilt): an image to share,
 * from a bitmap, a file or a URL.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {

    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    private final Object mSource;

    public UMImage(Context context, Bitmap bitmap) {
        mSource = bitmap;
    }

    public UMImage(Context context, File file) {
        mSource = file;
    }

    public UMImage(Context context, String url) {
        mSource = url;
    }

    /** The bitmap, file or URL this image was made from. */
    public Object getSource() {
        return mSource;
    }
}
