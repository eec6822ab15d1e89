/*
 * Abstract Epoxy model for one card row: bind sets the image height, loads bgUrl into the image
 * and gives the card its click handler. A generated subclass supplies the setters and creates the
 * holder.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;

/**
 * 专属服务模型
 */
public abstract class VipServiceModel extends EpoxyModelWithHolder<VipServiceModel.VipServiceHolder> {

    /**
     * Computed once at class load: screen width less 40dp, times 0.31, truncated; e.g. 1080px wide
     * at 3x density gives (1080-120)*0.31 = 297.6, so 297.
     */
    static final int height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)) * 0.31);

    Context context;
    String bgUrl;
    View.OnClickListener clickListener;

    @Override
    public void bind(VipServiceHolder holder) {
        super.bind(holder);
        holder.model_vip_service_imageView.getLayoutParams().height = height;
        StImageUtils.loadDefault(context, bgUrl, holder.model_vip_service_imageView);
        holder.model_vip_service_cardview.setOnClickListener(clickListener);
    }

    static class VipServiceHolder extends BaseEpoxyHolder {

        ImageView model_vip_service_imageView;
        CardView model_vip_service_cardview;
    }
}
