package com.callelia.fitness.view.glide.transformations;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class ProportionCutTransformation extends BitmapTransformation {


    float rate;

    // Glide 4 hands the pool to transform, so the one given here is not kept.
    public ProportionCutTransformation(BitmapPool pool, float rate) {

        this.rate = rate;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {

       // Keeps full width and a height of width times rate from the top, e.g. 400 wide at 0.75
       // gives 300 rows. That height must be positive and is capped at the source height.
       return Bitmap.createBitmap(source,0,0,source.getWidth(),Math.min((int)(source.getWidth() * rate), source.getHeight()));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // rate is in the key so different crops are cached apart.
        messageDigest.update(("ProportionCutTransformation(rate="+rate+")").getBytes(CHARSET));
    }

}
