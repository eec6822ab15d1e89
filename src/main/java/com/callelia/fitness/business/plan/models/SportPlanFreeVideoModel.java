/*
 * Shows a free video as a row with a picture and the video's name, and tapping the row calls the
 * adapter notify listener with this model.
 */
package com.callelia.fitness.business.plan.models;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.SportVideoDto;
import com.callelia.fitness.util.GlideUtil;

public class SportPlanFreeVideoModel extends EpoxyModelWithHolder<SportPlanFreeVideoModel.ViewHolder> {
    @EpoxyAttribute
    SportVideoDto item;
    @EpoxyAttribute
    AdapterNotifyListener adapterNotifyListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new SportPlanFreeVideoModel.ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_video_free;
    }

    @Override
    public void bind(SportPlanFreeVideoModel.ViewHolder holder) {
        super.bind(holder);
        // With a null item nothing is set, so a recycled holder keeps the picture, text and click
        // handler from its earlier bind.
        if (item != null){
            GlideUtil.loadCommonImage(holder.getContext(), item.getPic(), 0, holder.imgView);
            holder.textDay.setText(item.getName());
            // The lambda captures this model, and when no notify listener is set the tap does
            // nothing.
            holder.itemView.setOnClickListener(view -> {
                if (adapterNotifyListener != null) {
                    adapterNotifyListener.notifyModelsChanged(0, this);
                }
            });
        }

    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_view)
        ImageView imgView;
        @BindView(R.id.text_day)
        TextView textDay;
    }


}
