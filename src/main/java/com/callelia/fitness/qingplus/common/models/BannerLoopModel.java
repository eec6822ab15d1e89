/*
 * An Epoxy model that shows a list of image urls as a looping Banner. The holder looks the banner
 * up by id once, and each bind hands it an image loader, the urls and the tap listener, and then
 * starts it.
 */
package com.callelia.fitness.qingplus.common.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/** A looping banner of the given image urls; a tap reports the page's position. */
public abstract class BannerLoopModel extends EpoxyModelWithHolder<BannerLoopModel.BannerLoopHolder> {

    /**
     * DoNotHash keeps this listener out of the generated model's equals and hashCode, so passing a
     * new listener instance alone does not make Epoxy treat the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    OnBannerListener onBannerListener;
    @EpoxyAttribute
    List<String> imageUrls;

    @Override
    public void bind(BannerLoopHolder holder) {
        super.bind(holder);
        holder.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // A new loader is made on each bind. String.valueOf turns each path into text, so
                // a null entry reaches loadCommonImage as "null".
                StImageUtils.loadCommonImage(context, String.valueOf(path), 0, imageView);
            }
        });
        holder.banner.setImages(imageUrls);
        holder.banner.setOnBannerListener(onBannerListener);
        holder.banner.start();
    }

    static class BannerLoopHolder extends BaseEpoxyHolder {
        Banner banner;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            banner = (Banner) itemView.findViewById(R.id.model_banner_loop_banner);
        }
    }
}
