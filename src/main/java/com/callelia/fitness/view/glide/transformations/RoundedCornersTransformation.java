/*
 * The source is drawn through a clamped BitmapShader onto a pooled ARGB_8888 bitmap of the
 * source's own size, filling only a rounded rectangle inset by margin. outWidth and outHeight are
 * ignored, so the output is always the input's size. radius and margin also feed the disk cache
 * key, equals and hashCode, so Glide caches differently configured instances separately.
 */
package com.callelia.fitness.view.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Rounds the image's corners with the given radius, inside a transparent margin of the given
 * width on every side.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "RoundedCornersTransformation";

    private final int radius;
    private final int margin;

    // Glide 4 hands the pool to transform, so the one given here is not kept.
    public RoundedCornersTransformation(BitmapPool pool, int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // pool.get, unlike getDirty, returns a bitmap erased to transparent, so the corners and
        // margin show no leftover pixels.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A 200x100 image with margin 10 and radius 20 fills the box from 10 to 190 by 10 to 90,
        // with 20-pixel corner arcs. The shader samples the source at the same coordinates, so the
        // inset edge is cropped, not scaled.
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + "(radius=" + radius + ", margin=" + margin + ")").getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 31 + margin;
    }
}
