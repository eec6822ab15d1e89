package com.callelia.fitness.view.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops the image to a circle like CropCircleTransformation and draws a ring of the given color
 * around its edge, one twentieth of the diameter wide (at least 1 pixel).
 */
public class CropCircleWithBorderTransformation extends BitmapTransformation {

    private static final String ID = "CropCircleWithBorderTransformation";

    private int color = Color.WHITE;

    // Glide 4 hands the pool to transform, so the one given here is not kept.
    public CropCircleWithBorderTransformation(BitmapPool pool) {
    }

    public CropCircleWithBorderTransformation color(int color) {
        this.color = color;
        return this;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        int size = Math.min(circle.getWidth(), circle.getHeight());
        float border = Math.max(1, size / 20);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(border);
        paint.setColor(color);
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, (size - border) / 2f, paint);
        return circle;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + "(color=" + color + ")").getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropCircleWithBorderTransformation && ((CropCircleWithBorderTransformation) o).color == color;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + color;
    }
}
