package com.callelia.fitness.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Pictures loaded for the share and record screens. */
public class ImageUtils {

    /** Downloads and decodes the picture at the url, on the calling thread; null when it can't be had. */
    public static Bitmap loadBitmap(String imageUrl) {
        try (InputStream in = new URL(imageUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
