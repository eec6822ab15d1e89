/*
 * Robolectric tests that run three Glide bitmap transformations on solid-colour bitmaps and read
 * back sizes and single pixels. transform wraps the source in a BitmapResource from the shared
 * pool and asks for a square target of the given side. filled gives a one-colour ARGB_8888 bitmap.
 * Each test paints a known pattern and then checks pixels at chosen points.
 */
package com.callelia.fitness.view.glide.transformations;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideTransformationsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The transformations and the wrapping BitmapResource take their bitmaps from this one pool.
     */
    private final BitmapPool pool = Glide.get(context).getBitmapPool();

    private Bitmap transform(Transformation<Bitmap> transformation, Bitmap source, int size) {
        return transformation.transform(context, BitmapResource.obtain(source, pool), size, size).get();
    }

    private static Bitmap filled(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void cropSquareKeepsTheCentredSquareOfTheSmallerSide() {
        // A 300x100 red picture with a 20-pixel blue run at x 140..159 on row 50. The centred
        // 100-pixel square spans x 100..199, so the run lands at x 40..59 of the output and covers
        // (50,50), while (50,40) stays red.
        Bitmap source = filled(300, 100, Color.RED);
        for (int x = 140; x < 160; x++) {
            source.setPixel(x, 50, Color.BLUE);
        }
        Bitmap square = transform(new CropSquareTransformation(pool), source, 50);
        // The test asks for 50 but expects 100, the source's smaller side, rather than the
        // requested size.
        assertEquals(100, square.getWidth());
        assertEquals(100, square.getHeight());
        assertEquals(Color.BLUE, square.getPixel(50, 50));
        assertEquals(Color.RED, square.getPixel(50, 40));
    }

    @Test
    public void roundedCornersClearTheCornersAndKeepTheMiddle() {
        // A 30-pixel corner radius on a 100x100 picture. Pixel (1,1) falls outside the corner arc
        // and is transparent, while (50,1) on the top edge, away from the corners, stays blue.
        Bitmap rounded = transform(new RoundedCornersTransformation(pool, 30, 0), filled(100, 100, Color.BLUE), 100);
        assertEquals(0, Color.alpha(rounded.getPixel(1, 1)));
        assertEquals(Color.BLUE, rounded.getPixel(50, 50));
        assertEquals(Color.BLUE, rounded.getPixel(50, 1));
    }

    @Test
    public void circleWithBorderRingsTheCircleInTheColor() {
        // Pixel (1,1) lies outside the 100-pixel circle. Pixel (50,2), just inside its top edge,
        // falls in the red ring, and the centre keeps the white source.
        Bitmap circle = transform(new CropCircleWithBorderTransformation(pool).color(Color.RED), filled(100, 100, Color.WHITE), 100);
        assertEquals(0, Color.alpha(circle.getPixel(1, 1)));
        assertEquals(Color.RED, circle.getPixel(50, 2));
        assertEquals(Color.WHITE, circle.getPixel(50, 50));
    }
}
