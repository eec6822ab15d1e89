package com.callelia.fitness.qingplus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.view.FeedPopupMenuView;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;
import com.umeng.socialize.SocialUnavailable;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Share helpers: the pictures that are shared (screenshots of views, joined bitmaps, the QR code
 * footer) are made here for real. The social share service itself (Umeng, WeChat mini programs)
 * is not in this build: every share call tells the user so and sends nothing. A feed's share opens
 * its more menu (FeedPopupMenuView), whose share row goes to that service.
 */
public class QJShareUtils {

    private QJShareUtils() {
    }

    private static void shareUnavailable(Context context) {
        ToastUtil.show(SocialUnavailable.MESSAGE);
    }

    /** Shares a link with title, content and image to one platform. */
    public static void socialShare(Activity activity, String url, String title, String content, UMImage image,
                                   SHARE_MEDIA media) {
        shareUnavailable(activity);
    }

    /** Shares only an image with title and content (no link) to one platform. */
    public static void socialShare(Activity activity, String title, String content, UMImage image,
                                   SHARE_MEDIA media, String url) {
        shareUnavailable(activity);
    }

    /** Opens the share board for what the server described. */
    public static void socialShareWithBoard(Activity activity, ShareInfoDto shareInfoDto) {
        shareUnavailable(activity);
    }

    /**
     * Opens the share board for a link; image is a UMImage or an image URL, media a platform to go
     * to at once (null shows the board).
     */
    public static void socialShareWithBoard(Activity activity, String url, String title, String content,
                                            Object image, SHARE_MEDIA media) {
        shareUnavailable(activity);
    }

    /** Opens the share board for an image with its text; onlyImage leaves the link out. */
    public static void socialShareWithBoard(Activity activity, String url, String content, UMImage image,
                                            boolean onlyImage) {
        shareUnavailable(activity);
    }

    /** A feed's share and more menu (share row, collect, report, private or public, delete), at the page's bottom. */
    public static void shareFeed(Activity activity, NoteVO note) {
        new CommonBottomUpPopwindow(activity, new FeedPopupMenuView(activity, note)).show(activity.getWindow().getDecorView());
    }

    /** Opens a WeChat mini program page. */
    public static void openYanXiaoChengXu(Activity activity, String path) {
        shareUnavailable(activity);
    }

    /** Shares a WeChat mini program page. */
    public static void shareYanXiaoChengXu(Activity activity, String title, String url, String imagePath) {
        shareUnavailable(activity);
    }

    /** The image that is shared when a feed has no picture of its own: the app's QR code. */
    public static UMImage getShareUMImage(Activity activity) {
        return new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.handbook_code));
    }

    /** The share image URL, or the app's QR code art when the page gives none. */
    public static String checkShare(Activity activity, String shareImage) {
        if (shareImage == null || shareImage.trim().isEmpty()) {
            return "res://" + activity.getPackageName() + "/" + R.mipmap.handbook_code;
        }
        return shareImage;
    }

    /** Saves the app's QR code picture to the gallery, for the user to scan in WeChat. */
    public static void getQRCode(Activity activity) {
        Bitmap code = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.handbook_code);
        String uri = android.provider.MediaStore.Images.Media.insertImage(activity.getContentResolver(), code,
                "qrcode", null);
        ToastUtil.show(uri != null ? "二维码已保存到相册" : "二维码保存失败");
    }

    /** Opens WeChat; false (and a toast) where it is not installed. */
    public static boolean openWechat(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtil.show("未安装微信");
            return false;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /** Saves what a view shows (e.g. a QR code) to the gallery and says whether it worked. */
    public static void saveViewToGallery(Activity activity, View view) {
        String uri = android.provider.MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                loadBitmapFromView(view), "qrcode", null);
        ToastUtil.show(uri != null ? "二维码已保存到相册" : "二维码保存失败");
    }

    /** Measures and lays out a view that is not on screen, at the given size. */
    public static void layoutView(View view, int width, int height) {
        view.layout(0, 0, width, height);
        int w = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** Draws a laid-out view into a new bitmap of its size. */
    public static Bitmap loadBitmapFromView(View view) {
        int w = Math.max(view.getWidth(), 1);
        int h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** A screenshot of the view as it is shown. */
    public static Bitmap printScreen(View view) {
        return loadBitmapFromView(view);
    }

    /** A screenshot of the view as it is shown. */
    public static Bitmap printScreenByView(View view) {
        return loadBitmapFromView(view);
    }

    /** A screenshot of the whole content of a scroll view, also the part scrolled out of sight. */
    public static Bitmap printScrollView(ViewGroup scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(h, 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /** Joins two bitmaps one above the other; the narrower is centred. */
    public static Bitmap add2BitmapVertical(Bitmap top, Bitmap bottom) {
        int width = Math.max(top.getWidth(), bottom.getWidth());
        Bitmap result = Bitmap.createBitmap(width, top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, (width - top.getWidth()) / 2f, 0, null);
        canvas.drawBitmap(bottom, (width - bottom.getWidth()) / 2f, top.getHeight(), null);
        return result;
    }

    /** Joins two bitmaps one above the other. */
    public static Bitmap add2BitmapV(Bitmap top, Bitmap bottom) {
        return add2BitmapVertical(top, bottom);
    }

    /** A white footer of the given width with the QR code at its right. */
    public static Bitmap getBottomQrcodeBitMap(int width, Bitmap code) {
        int height = code.getHeight() + 40;
        Bitmap result = Bitmap.createBitmap(Math.max(width, code.getWidth() + 40), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(code, result.getWidth() - code.getWidth() - 20, 20, null);
        return result;
    }

    /** The map picture with the run's data picture below it and the QR code footer. */
    public static Bitmap addGpsShareBitmap(Context context, Bitmap map, Bitmap data) {
        return addBottomShareBitmap(context, add2BitmapVertical(map, data));
    }

    /** The picture with the app's QR code footer below it. */
    public static Bitmap addBottomShareBitmap(Context context, Bitmap bitmap) {
        Bitmap code = BitmapFactory.decodeResource(context.getResources(), R.mipmap.handbook_code);
        return add2BitmapVertical(bitmap, getBottomQrcodeBitMap(bitmap.getWidth(), code));
    }
}
