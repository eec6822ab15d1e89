/*
 * Epoxy model for one entry of a plan scheme list. It holds a title, an image URL, a description
 * and a click listener, and on bind it pushes them into a ButterKnife-bound holder whose image
 * view, name text and description text come from the model_plan_scheme layout.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;

/**
 * 描述:方案列表每一项的模版
 */

public class PlanSchemeModel extends EpoxyModelWithHolder<PlanSchemeModel.ViewHolder> {

    @EpoxyAttribute
    String title;
    @EpoxyAttribute
    String imgUrl;
    @EpoxyAttribute
    String desc;
    /**
     * hash = false keeps this listener's identity out of equals and hashCode, and only whether it
     * is null counts.
     */
    @EpoxyAttribute(hash = false)
    View.OnClickListener clickListener;


    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_scheme;
    }

    @Override
    public void bind(ViewHolder holder) {
        // GlideUtil loads imgUrl into the image view, with the drawable resource
        // R.mipmap.empty_small_logo_bg passed along.
        GlideUtil.loadCommonImage(holder.imgView.getContext(), imgUrl, R.mipmap.empty_small_logo_bg, holder.imgView);
        holder.textName.setText(title);
        holder.textDesc.setText(desc);
        // The listener is attached to the whole item view, not to one child, through
        // Utils.setRxViewClicks.
        Utils.setRxViewClicks(clickListener, holder.itemView);
    }


    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_view)
        ImageView imgView;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_desc)
        TextView textDesc;

    }
}
