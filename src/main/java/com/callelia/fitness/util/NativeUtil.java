package com.callelia.fitness.util;

import android.graphics.Bitmap;

/**
 * The older name of PhotoUtils' picture compression: the picture becomes a JPEG file and the
 * listener gets its path, or the failure.
 */
public class NativeUtil {

    public interface CompressBitmapListener extends PhotoUtils.CompressBitmapListener {
    }

    public static void saveCommpressBitmap(Bitmap bitmap, CompressBitmapListener listener) {
        PhotoUtils.saveCompressedBitmap(bitmap, listener);
    }
}
