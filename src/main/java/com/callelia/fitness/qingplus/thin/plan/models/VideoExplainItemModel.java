/*
 * Shows one exercise entry as an image and two lines of text in the item layout, taken from a
 * SportExplainItemDto. It also sets the click listener on the whole row. If item is null, bind
 * sets nothing, so a reused holder keeps whatever it showed before.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.plan.dto.SportExplainItemDto;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;

public class VideoExplainItemModel extends EpoxyModelWithHolder<VideoExplainItemModel.ViewHolder> {

    @EpoxyAttribute
    SportExplainItemDto item;

    @EpoxyAttribute
    View.OnClickListener clickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_video_explain_item;
    }

    @Override
    public void bind(ViewHolder holder) {

        if (item != null) {
            // Passes the item's picture, the empty-logo resource and the target ImageView to
            // GlideUtil.
            GlideUtil.loadCommonImage(holder.imgView.getContext(), item.getPic(), R.mipmap.empty_small_logo_bg, holder.imgView);
            // The action name and the count, coloured #666666 through Utils, are joined with <br>.
            // Html.fromHtml then shows them as two lines, name above count.
            String info = item.getActionName() + "<br>" + Utils.getTextWithColor("#666666", item.getCount());
            holder.textSportInfo.setText(Html.fromHtml(info));

            // A null clickListener clears any listener left over from an earlier bind of this
            // holder.
            holder.itemView.setOnClickListener(clickListener);
        }

    }

    static class ViewHolder extends BaseEpoxyHolder {
        @Bind(R.id.img_view)
        ImageView imgView;
        @Bind(R.id.text_sport_info)
        TextView textSportInfo;
    }

}
