package com.callelia.fitness.view.glide.transformations;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class ProportionCutTransformation implements Transformation<Bitmap> {


    private BitmapPool mBitmapPool;
    float rate;

    public ProportionCutTransformation(BitmapPool pool, float rate) {

        this.mBitmapPool = pool;
        this.rate = rate;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {

       Bitmap source = resource.get();
       // Keeps full width and a height of width times rate from the top, e.g. 400 wide at 0.75
       // gives 300 rows. That height must be positive and fit the source.
       Bitmap bitmap = Bitmap.createBitmap(source,0,0,source.getWidth(),(int)(source.getWidth() * rate));
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public String getId() {
        // rate is in the id so different crops are cached apart.
        return "ProportionCutTransformation(rate="+rate+")";
    }

}
