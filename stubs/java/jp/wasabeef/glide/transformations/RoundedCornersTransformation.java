/*
 * Stand-in for glide-transformations' RoundedCornersTransformation (not served for Glide 4 on the support
 * library): rounds the image's corners by radius px, drawn margin px inside its edge.
 */
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds all four corners by the same radius. Unlike glide-transformations, which can round only
 * chosen corners through its CornerType, this stub has no such choice.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "jp.wasabeef.glide.transformations.RoundedCornersTransformation";

    private final int mRadius;
    private final int mMargin;

    public RoundedCornersTransformation(int radius, int margin) {
        mRadius = radius;
        mMargin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(mMargin, mMargin, width - mMargin, height - mMargin),
                mRadius, mRadius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius + "," + mMargin).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).mRadius == mRadius
                && ((RoundedCornersTransformation) o).mMargin == mMargin;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius * 1000 + mMargin * 10;
    }
}
