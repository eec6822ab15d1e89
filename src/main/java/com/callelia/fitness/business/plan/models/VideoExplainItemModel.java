/*
 * Shows one exercise entry: a picture and a two-line label with the action name above a coloured
 * count, and a click listener on the whole row.
 */
package com.callelia.fitness.business.plan.models;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;
import com.callelia.fitness.util.Utils;

public class VideoExplainItemModel extends
    EpoxyModelWithHolder<VideoExplainItemModel.ViewHolder> {

    SportExplainItemDto item;

    View.OnClickListener clickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        // With no item, bind sets nothing, not even the click listener.
        if (item == null) {
            return;
        }

        StImageUtils.loadCommonImage(holder.imgView.getContext(), item.getPic(), R.mipmap.empty_small_logo_bg, holder.imgView);

        // Once Html.fromHtml parses the string, the <br> puts the name and the count on separate
        // lines; Utils.getTextWithColor wraps the count with the given hex colour.
        String info = item.getActionName() + "<br>" + Utils.getTextWithColor("#666666", item.getCount());
        holder.textSportInfo.setText(Html.fromHtml(info));

        // The listener is set on every bind, so a null clickListener removes one that an earlier
        // model left on this holder.
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_video_explain_item;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        ImageView imgView;

        TextView textSportInfo;
    }
}
