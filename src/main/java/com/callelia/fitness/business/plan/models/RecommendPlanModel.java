/*
 * Epoxy model for a recommended plan card: bind loads the item's picture and sets its name and
 * description. A tap anywhere on the row passes the item's id to the optional listener.
 */
package com.callelia.fitness.business.plan.models;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.RecommendPlanItemDto;

/**
 * One recommended plan. A tap hands the plan id to the listener.
 */
public class RecommendPlanModel extends EpoxyModelWithHolder<RecommendPlanModel.ItemHolder> {

    /**
     * Must be non-null before bind, because bind reads it without a check.
     */
    RecommendPlanItemDto item;

    OnItemClickListener onItemClickListener;

    /**
     * Receives item.getId() of the tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    @Override
    protected ItemHolder createNewHolder() {
        return new ItemHolder();
    }

    @Override
    public void bind(ItemHolder holder) {
        super.bind(holder);
        StImageUtils.loadCommonImage(holder.getContext(), item.getPic(), R.mipmap.banner_ic_empty, holder.imgPic);
        holder.textName.setText(item.getName());
        holder.textDesc.setText(item.getDesc());
        holder.itemView.setOnClickListener(v -> {
            // The listener field is read at tap time, not at bind time. When it is null, a tap
            // does nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item.getId());
            }
        });
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_recommend_plan;
    }

    static class ItemHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_desc)
        TextView textDesc;
    }
}
