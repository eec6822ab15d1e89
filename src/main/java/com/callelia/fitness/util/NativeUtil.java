package com.callelia.fitness.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.callelia.fitness.main.ApplicationEx;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Compresses a picture to a JPEG file in the app's cache (Bitmap.compress does the work of the
 * native JPEG library) and reports the file's path, or the failure, on the main thread.
 */
public class NativeUtil {

    private static final int QUALITY = 80;

    public interface CompressBitmapListener {

        void onFinish(String path);

        void onError();
    }

    public static void saveCommpressBitmap(final Bitmap bitmap, final CompressBitmapListener listener) {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                if (bitmap == null || bitmap.isRecycled()) {
                    return null;
                }
                File file = new File(ApplicationEx.getInstance().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out) ? file.getAbsolutePath() : null;
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String path) {
                if (path != null) {
                    listener.onFinish(path);
                } else {
                    listener.onError();
                }
            }
        }.execute();
    }
}
