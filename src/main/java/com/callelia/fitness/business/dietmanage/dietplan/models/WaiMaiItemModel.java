/*
 * Shows one takeaway dish as a list row. The holder's views come from model_waimai_item, bind
 * writes the dto's name and picture into them, and the row's tap handler opens the dto's URL in
 * the in-app web view. bind reads dto directly, so dto must be set before the model is bound.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietplan.dto.WaimaiItemDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

import butterknife.BindView;

/**
 * One takeaway dish in the carousel: its picture and name; a tap opens its order page.
 */
public class WaiMaiItemModel extends EpoxyModelWithHolder<WaiMaiItemModel.ViewHolder> {

    @EpoxyAttribute
    WaimaiItemDto dto;

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_waimai_item;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.textName.setText(dto.getName());
        StImageUtils.loadDefault(holder.getContext(), dto.getPic(), holder.imgPic);
        // The URL is read when the row is tapped, not when it is bound, and an empty one makes the
        // tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(dto.getUrl())) {
                WebViewActivity.launchActivity(v.getContext(), dto.getUrl());
            }
        });
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.text_name)
        TextView textName;
    }
}
