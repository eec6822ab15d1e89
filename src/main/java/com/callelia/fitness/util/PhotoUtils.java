package com.callelia.fitness.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.view.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The share pictures the app composes (a background with the sport, its calories and a prize) and
 * their compressed JPEG copies under IMAGE_PATH, which the splash screen empties on each launch.
 * Saving runs on the calling thread; a single picture's listener hears on the main thread after the call returns,
 * a list's before it returns.
 */
public class PhotoUtils {

    public static final String IMAGE_PATH = AppConfig.Path.APPPATH + "/photo";

    private static final int JPEG_QUALITY = 80;

    public interface CompressBitmapListener {
        void onFinish(String filePath);

        void onError();
    }

    public interface SaveBitmapsListener {
        void onSuccess(List<String> filePaths);

        void onFailure(String msg);
    }

    /** Request code of the crop screen (CropImageActivity); its result holds the cropped picture's "path". */
    public static final int REQUEST_CROP = 0x3C;

    /** Opens the crop screen on the picture for the fragment's result; isTags goes on to tagging after it. */
    public static void cropPhotoFragment(FragmentActivity activity, Fragment fragment, String path, boolean isTags) {
        fragment.startActivityForResult(new Intent(activity, CropImageActivity.class).putExtra("path", path)
                .putExtra("isTags", isTags), REQUEST_CROP);
    }

    /** Request codes of the older screens' picture flow: the album, the camera and the crop screen. */
    public static final int INTENT_REQUEST_CODE_ALBUM = 10;
    public static final int INTENT_REQUEST_CODE_CAMERA = 11;
    public static final int INTENT_REQUEST_CODE_CROP = 12;

    /** Opens the album for the activity's result; the picked picture comes back as the result's data. */
    public static void selectPhoto(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                INTENT_REQUEST_CODE_ALBUM);
    }

    /** Opens the camera for the activity's result and returns the file under IMAGE_PATH that it writes. */
    public static String takePicture(Activity activity) {
        createDirFile();
        File file = new File(IMAGE_PATH, UUID.randomUUID() + ".jpg");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), INTENT_REQUEST_CODE_CAMERA);
        return file.getAbsolutePath();
    }

    /** Opens the crop screen on the picture for the activity's result; the result holds the cropped picture's "path". */
    public static void cropPhoto(Context context, Activity activity, String path) {
        activity.startActivityForResult(new Intent(context, CropImageActivity.class).putExtra("path", path),
                INTENT_REQUEST_CODE_CROP);
    }

    /** The picture file decoded at a power-of-two fraction of its size, no narrower than screenWidth / ratio. */
    public static Bitmap CompressionPhoto(int screenWidth, String path, int ratio) {
        return createBitmap(path, screenWidth / Math.max(ratio, 1), 1);
    }

    public static void createDirFile() {
        FileUtils.createDirFile(IMAGE_PATH);
    }

    public static void saveCompressedBitmap(Bitmap bitmap, CompressBitmapListener listener) {
        createDirFile();
        saveCompressedBitmapToPath(bitmap, IMAGE_PATH + "/" + UUID.randomUUID() + ".jpg", listener);
    }

    /** The listener hears on the main thread once the picture is saved, after the caller's own set-up. */
    public static void saveCompressedBitmapToPath(Bitmap bitmap, String path, CompressBitmapListener listener) {
        boolean saved = bitmap != null && save(bitmap, path);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (saved) {
                listener.onFinish(path);
            } else {
                listener.onError();
            }
        });
    }

    public static void saveCommpressBitmaps(List<Bitmap> bitmaps, SaveBitmapsListener listener) {
        createDirFile();
        List<String> paths = new ArrayList<>();
        for (Bitmap bitmap : bitmaps) {
            String path = IMAGE_PATH + "/" + UUID.randomUUID() + ".jpg";
            if (bitmap == null || !save(bitmap, path)) {
                listener.onFailure("can't save " + path);
                return;
            }
            paths.add(path);
        }
        listener.onSuccess(paths);
    }

    /** The picture file decoded at a power-of-two fraction of its size, its longer side at most 1280 pixels; null if it can't be read. */
    public static Bitmap getZoomBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Saves the picture as a JPEG under IMAGE_PATH and returns its path; null if it can't be saved. */
    public static String savePhotoToSDCard(Bitmap bitmap) {
        String path = IMAGE_PATH + "/" + UUID.randomUUID() + ".jpg";
        return bitmap != null && save(bitmap, path) ? path : null;
    }

    /** The picture file decoded at a power-of-two fraction of its size that fits in width x height; null if it can't be read. */
    public static Bitmap createBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The picture as it reads back after a JPEG compression at the app's quality. */
    public static Bitmap compressImage(Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static boolean save(Bitmap bitmap, String path) {
        FileUtils.createDirFile(new java.io.File(path).getParent());
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** A square picture of the given width: the background, the icon at the top left, the title and the calories. */
    public static Bitmap creatSportRecordCustomPhoto(Context context, String title, int totalKCal, Bitmap background,
                                                     Bitmap icon, int width) {
        Canvas canvas = new Canvas();
        Bitmap photo = startPhoto(canvas, background, width, width);
        if (icon != null) {
            int size = width / 6;
            canvas.drawBitmap(icon, null, new Rect(size / 4, size / 4, size / 4 + size, size / 4 + size), null);
        }
        drawLines(canvas, width, width, title, totalKCal + "千卡");
        return photo;
    }

    /** The challenge picture: the avatar, the user's name, the sport, its calories and the prize won. */
    public static Bitmap createChallengeFeedPic(Context context, UserModel user, Bitmap avatar, int lotteryType,
                                                double prizeAmount, String sportName, double totalKcal) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        Canvas canvas = new Canvas();
        Bitmap photo = startPhoto(canvas, null, width, width);
        drawAvatar(canvas, avatar, width);
        String prize = lotteryType > 0 && prizeAmount > 0 ? "获得奖金" + DoubleUtil.round(prizeAmount, 2) + "元" : "";
        drawLines(canvas, width, width, user == null ? "" : user.getNickName(), sportName,
                "消耗" + (int) totalKcal + "千卡", prize);
        return photo;
    }

    /** The after-exercise picture: the background, the avatar, the sport, its calories and a line of text. */
    public static Bitmap createSportCustomPhoto(Context context, Bitmap background, Bitmap avatar, String sportName,
                                               double totalKcal, String content) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        Canvas canvas = new Canvas();
        Bitmap photo = startPhoto(canvas, background, width, width);
        drawAvatar(canvas, avatar, width);
        drawLines(canvas, width, width, sportName, "消耗" + (int) totalKcal + "千卡", content);
        return photo;
    }

    /** The share picture of an exercise that won a prize. */
    public static Bitmap createExerciseAndPrizeSharePhoto(Context context, String sportName, String totalKcal,
                                                          double prizeAwardMoney, int width) {
        Canvas canvas = new Canvas();
        Bitmap photo = startPhoto(canvas, null, width, width);
        drawLines(canvas, width, width, sportName, "消耗" + totalKcal + "千卡",
                "获得奖金" + DoubleUtil.round(prizeAwardMoney, 2) + "元");
        return photo;
    }

    /** A new bitmap for the canvas, filled with the background cropped to its centre, or a plain colour. */
    private static Bitmap startPhoto(Canvas canvas, Bitmap background, int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(photo);
        if (background == null) {
            canvas.drawColor(Color.rgb(0x2C, 0x84, 0x58));
            return photo;
        }
        float scale = Math.max(width / (float) background.getWidth(), height / (float) background.getHeight());
        float w = background.getWidth() * scale;
        float h = background.getHeight() * scale;
        canvas.drawBitmap(background, null, new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), null);
        return photo;
    }

    private static void drawAvatar(Canvas canvas, Bitmap avatar, int width) {
        if (avatar != null) {
            int size = width / 5;
            int left = (width - size) / 2;
            canvas.drawBitmap(avatar, null, new Rect(left, size / 2, left + size, size / 2 + size), null);
        }
    }

    /** The lines of text, centred, from the lower half of the picture down; empty lines are left out. */
    private static void drawLines(Canvas canvas, int width, int height, String... lines) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(width / 16f);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        float y = height / 2f + paint.getTextSize();
        for (String line : lines) {
            if (!StringUtils.isEmpty(line)) {
                canvas.drawText(line, width / 2f, y, paint);
                y += paint.getTextSize() * 1.5f;
            }
        }
    }
}
