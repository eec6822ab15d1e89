/*
 * Gives screens built on it shared helpers on top of BaseFragmentActivity: a reusable progress
 * dialog, toasts, push tagging of the current user, a beep player and sets of image-loading
 * options. The option fields are built once per instance, and subclasses hand them to the shared
 * ImageLoader. The beep helpers work as a pair: initBeepSound makes the player and returns it for
 * the caller to keep, and playBeep plays it only when beeping is on. dismissProgressDialog closes
 * the parent's dialog as well as this class's own.
 */
package com.callelia.fitness.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.android.tpush.XGPushManager;

import java.io.IOException;

/**
 * Activity基类 of the G1 screens (ui.*, qmall.*, beautyonline.*): BaseFragmentActivity (layout from
 * getLayoutId, ButterKnife, init) plus the progress dialog with a message, toasts, beeps, push tags
 * and the image options those screens use.
 */
public abstract class BaseActivity extends BaseFragmentActivity {

    /**
     * Volume for the left and right channels of the beep player, on a 0.0 to 1.0 scale.
     */
    private static final float BEEP_VOLUME = 0.7f;

    protected ProgressDialog mProgressDialog;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Full-colour decoding at 4 bytes per pixel, with a disk cache only and no placeholder; images
     * are down-sampled by an integer factor to fit their view.
     */
    protected DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.ARGB_8888).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

    /**
     * RGB_565 takes 2 bytes per pixel, half of ARGB_8888. ic_empty shows while loading and when
     * the uri is empty, and results are cached both in memory and on disk.
     */
    protected DisplayImageOptions loadOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_empty).showImageForEmptyUri(R.drawable.ic_empty)
            .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

    protected DisplayImageOptions roundWomanOptions = avatarOptions(R.drawable.defult_woman);

    protected DisplayImageOptions roundManOptions = avatarOptions(R.drawable.defult_man);

    /**
     * Like loadOptions but with the banner placeholder and no memory cache, so large banner
     * bitmaps are not kept in memory.
     */
    protected DisplayImageOptions bannerloadOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.banner_ic_empty).showImageForEmptyUri(R.drawable.banner_ic_empty)
            .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheInMemory(false).build();

    /**
     * The same default avatar stands for loading, an empty uri and a failure; considerExifParams
     * turns photos by their EXIF orientation.
     */
    private static DisplayImageOptions avatarOptions(int avatar) {
        return new DisplayImageOptions.Builder().showImageOnLoading(avatar).showImageForEmptyUri(avatar)
                .showImageOnFail(avatar).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();
    }

    /** Shows the progress dialog with msg; dismissProgressDialog() closes it. */
    public void showProgressDialog(String msg) {
        // Showing a dialog on a destroyed or finishing activity can fail, so the call is dropped.
        if (isDestroy || isFinishing()) return;
        // The dialog is made once with the first message and then reused, and later calls only
        // change its text; for example, "Loading" and then "Saving" show the same dialog twice.
        if (mProgressDialog == null) {
            mProgressDialog = Utils.customProgressDialog(this, msg);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    protected void showProgressDialog(Activity context, String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dismissProgressDialog() {
        // The parent's own dialog is closed first, then this one if it is showing.
        super.dismissProgressDialog();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    protected void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /** A short toast of msg with the image resId above it. */
    protected void toastImage(String msg, int resId) {
        TextView view = new TextView(this);
        view.setText(msg);
        view.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        Toast toast = new Toast(this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /** Tags this device by the signed-in user's gender and partner state and registers it for push. */
    protected void initPush() {
        UserModel user = applicationEx.getCurrentUser();
        String sex = user.getGender();
        if (!StringUtils.isEmpty(sex)) {
            boolean female = "女".equals(sex);
            // The opposite tag is deleted before the new one is set, so a device whose user
            // changed gender does not keep both tags; an empty gender leaves these tags untouched.
            XGPushManager.deleteTag(this, female ? "male" : "female");
            XGPushManager.setTag(this, female ? "female" : "male");
        }
        boolean partner = !StringUtils.isEmpty(user.getPartnerId());
        // The same swap for partner state: a non-empty partner id sets partner:yes and removes
        // partner:no, and an empty one does the reverse.
        XGPushManager.deleteTag(this, partner ? "partner:no" : "partner:yes");
        XGPushManager.setTag(this, partner ? "partner:yes" : "partner:no");
        // Registration passes the server code and is skipped when that code is empty.
        if (!StringUtils.isEmpty(user.getServerCode())) {
            XGPushManager.registerPush(this, user.getServerCode());
        }
    }

    /** Makes a player for the raw sound resId when beeps are on and none exists yet; null if it can't be read. */
    protected MediaPlayer initBeepSound(MediaPlayer mediaPlayer, boolean playBeep, int resId) {
        // An existing player, or beeps turned off, returns the argument unchanged, so the caller
        // must store the result and pass it back on later calls.
        if (playBeep && mediaPlayer == null) {
            // The hardware volume keys then adjust the music stream that the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Rewinds after each play so the next start plays the sound from the beginning.
            mediaPlayer.setOnCompletionListener(player -> player.seekTo(0));
            // The descriptor is closed when the block ends, after setDataSource and the
            // synchronous prepare() have run.
            try (AssetFileDescriptor file = getResources().openRawResourceFd(resId)) {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A sound that cannot be read yields null, and playBeep then does nothing.
                mediaPlayer = null;
            }
        }
        return mediaPlayer;
    }

    protected void playBeep(MediaPlayer mediaPlayer, boolean playBeep) {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
