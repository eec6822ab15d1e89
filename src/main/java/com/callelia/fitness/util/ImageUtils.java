package com.callelia.fitness.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.callelia.fitness.main.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Pictures loaded and saved for the share and record screens. */
public class ImageUtils {

    /** The folder that photos taken or picked for upload are saved in. */
    public static final String IMAGE_SAVEPATH = AppConfig.Path.IAMGESPATH;

    /** Downloads and decodes the picture at the url, on the calling thread; null when it can't be had. */
    public static Bitmap loadBitmap(String imageUrl) {
        try (InputStream in = new URL(imageUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The folder that screenshots to share are saved in; its path ends in a slash. */
    public static Uri getScreenShotUri() {
        return Uri.parse("file://" + AppConfig.Path.IAMGESPATH + "/");
    }

    /** Writes the bitmap as a JPEG of the given quality to path and has the gallery pick it up. */
    public static void saveImageToSD(Context context, String path, Bitmap bitmap, int quality) throws IOException {
        FileUtils.createDirFile(new File(path).getParent());
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** The picture saved by saveImage under fileName in the app's files folder; null when there is none. */
    public static Bitmap getBitmap(Context context, String fileName) {
        return BitmapFactory.decodeFile(new File(context.getFilesDir(), fileName).getPath());
    }

    /** Writes the bitmap as a PNG under fileName in the app's files folder. */
    public static void saveImage(Context context, String fileName, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The picture at fileName in the app's assets; null when there is none. */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The picture at path scaled down and cut to width x height; null when it can't be read. */
    public static Bitmap getImageThumbnail(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = Math.min(options.outWidth / Math.max(width, 1), options.outHeight / Math.max(height, 1));
        options.inJustDecodeBounds = false;
        options.inSampleSize = Math.max(sample, 1);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
