/*
 * Abstract Epoxy model that loads one image URL through Glide as a bitmap. It sizes its ImageView
 * to the full screen width, with a height that keeps the bitmap's aspect ratio. bind starts the
 * load and stores the Glide target in the holder; unbind clears that target, so a load that
 * finishes after recycling is not applied. Nothing is loaded when the URL is null or empty.
 */
package com.callelia.fitness.qingplus.common.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.util.DoubleUtil;

public abstract class CommonImageModel extends EpoxyModelWithHolder<CommonImageModel.ModelHolder>{

    /**
     * Read once when the model is constructed and reused for every bind.
     */
    int screenWidth = ScreenUtils.getScreenWidth();

    /**
     * Must be set before bind, since both bind and unbind pass it to Glide.with.
     */
    Context context;

    String imageUrl;

    @Override
    public void bind(final ModelHolder holder) {
        super.bind(holder);

        if (!StringUtils.isEmpty(imageUrl)){
            // The cast requires the image view's parent to be a LinearLayout; the width set here
            // takes effect only when setLayoutParams runs after the bitmap arrives.
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.common_model_image.getLayoutParams();
            layoutParams.width = screenWidth;
            holder.target = Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(new RequestOptions().placeholder(com.callelia.fitness.R.color.image_load_bg).dontAnimate())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // For a bitmap 600 wide and 300 tall on a 1080-pixel screen, the
                            // height becomes 300/600 × 1080 = 540, cut to an int by intValue.
                            int h = resource.getHeight();
                            int w = resource.getWidth();

                            // Scale the height to keep the bitmap's aspect ratio at screen width
                            layoutParams.height = DoubleUtil.mul(DoubleUtil.div(Double.valueOf(h), Double.valueOf(w)), screenWidth).intValue();
                            holder.common_model_image.setLayoutParams(layoutParams);
                            holder.common_model_image.setImageBitmap(resource);
                        }
                    });

        }
    }



    @Override
    public void unbind(ModelHolder holder) {
        super.unbind(holder);
        // Clearing the stored target cancels a pending load so its callback cannot write into a
        // holder reused for another model.
        if (holder.target != null) {
            Glide.with(context).clear(holder.target);
            holder.target = null;
        }
    }

    static class ModelHolder extends BaseEpoxyHolder{
        ImageView common_model_image;
        /**
         * Pending Glide target kept from bind to unbind; null when no load was started.
         */
        SimpleTarget<Bitmap> target;
    }
}
