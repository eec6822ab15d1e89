/*
 * Stand-in for PictureSelector 2.x (not served in this API): picks images or videos with the system picker
 * (see PictureSelectionModel), reads the picked files from the result (copying content the picker does not
 * give as a file into the app's cache), and previews an image or a video in a dialog.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The activity that opened the picker last, which reads its result. */
    private static WeakReference<Activity> sActivity = new WeakReference<>(null);

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sActivity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /** Shows the image at position, full screen. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        ImageView image = new ImageView(mActivity);
        image.setBackgroundColor(Color.BLACK);
        image.setImageBitmap(BitmapFactory.decodeFile(medias.get(position).getPath(), options));
        showFullScreen(image);
    }

    /** Plays the video, full screen. */
    public void externalPictureVideo(String path) {
        VideoView video = new VideoView(mActivity);
        video.setVideoPath(path);
        video.start();
        showFullScreen(video);
    }

    private void showFullScreen(final android.view.View content) {
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        content.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** The media picked, from the picker's result. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Activity activity = sActivity.get();
        if (data == null || activity == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                result.add(toMedia(activity, clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            result.add(toMedia(activity, data.getData()));
        }
        return result;
    }

    private static LocalMedia toMedia(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        String path = filePath(context, uri);
        if (type == null && path != null) {
            // the resolver types no file Uri: the file's name gives the type, as the picker knows its files
            type = URLConnection.guessContentTypeFromName(path);
        }
        boolean video = type != null && type.startsWith("video");
        long duration = 0;
        if (video && path != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = ms == null ? 0 : Long.parseLong(ms);
            } catch (RuntimeException e) {
                duration = 0;
            } finally {
                try {
                    retriever.release();
                } catch (IOException | RuntimeException ignored) {
                    // nothing more to free
                }
            }
        }
        return new LocalMedia(path, duration, video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage(), type);
    }

    /** A file path for the uri: its own, MediaStore's, or a copy in the cache. */
    private static String filePath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null
                    && new File(cursor.getString(0)).canRead()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // no DATA column for this provider: copy below
        }
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
