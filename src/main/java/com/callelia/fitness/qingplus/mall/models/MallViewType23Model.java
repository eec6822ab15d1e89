/*
 * Shows one mall item as a square image loaded from the data's image URL; a tap launches
 * WebViewActivity with the data's mobile URL. context and modelData are set through the builder
 * setters before binding, and bind reads both.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.mall.dto.MallThinServiceDto;
import com.callelia.fitness.webview.WebViewActivity;

public abstract class MallViewType23Model extends EpoxyModelWithHolder<MallViewType23Model.ModelHolder> {

    Context context;
    MallThinServiceDto modelData;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // Square image taking half the screen width minus a margin
        int screenWidth = ScreenUtils.getScreenWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mall_view_type23_bg_iv.getLayoutParams();
        // Sizes are integer pixels. A screen 1080 px wide gives 1080 / 2 - 50 = 490, and the
        // height copies that, so the image is 490 x 490. The cast needs the image's parent in the
        // layout to be a RelativeLayout.
        layoutParams.width = screenWidth / 2 - 50;
        layoutParams.height = layoutParams.width * 1;
        holder.mall_view_type23_bg_iv.setLayoutParams(layoutParams);
        StImageUtils.loadCommonImage(context, modelData.getImgUrl(), 0, holder.mall_view_type23_bg_iv);
        holder.mall_view_type23_bg_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads context and modelData when the tap happens, not when bind
                // runs, so it uses whatever the fields hold at that moment.
                WebViewActivity.launchActivity(context, modelData.getMobileUrl());
            }
        });
    }

    static class ModelHolder extends BaseEpoxyHolder {
        ImageView mall_view_type23_bg_iv;
    }
}
