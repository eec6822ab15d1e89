/*
 * Shows one recommended scheme as a toggleable label in an Epoxy list. bind writes item's name and
 * applies enAbled, which starts true, then lets a tap on the container flip that flag and the
 * label's enabled state together.
 */
package com.callelia.fitness.business.thin.models;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.thin.dto.siriplanchoose.SchemeRecomDto;

public class RecommendSchemeModel extends EpoxyModelWithHolder<RecommendSchemeModel.ItemHolder> {

    @EpoxyAttribute
    boolean enAbled = true;

    @EpoxyAttribute
    SchemeRecomDto item;


    @Override
    protected ItemHolder createNewHolder() {
        return new ItemHolder();
    }


    @Override
    public void bind(ItemHolder holder) {

        // item must be set before binding, since it is read here without a check.
        holder.schemeItem.setText(item.getName());
        holder.schemeItem.setEnabled(enAbled);
        // Keeps the label from taking taps, so they reach the container's listener.
        holder.schemeItem.setClickable(false);
        holder.schemeContainer.setOnClickListener(v -> {
            // Flips the model field, not just the view, so a later rebind shows the same state.
            enAbled = !enAbled;
            holder.schemeItem.setEnabled(enAbled);
        });
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_recommend_scheme;
    }

    static class ItemHolder extends BaseEpoxyHolder {

        @BindView(R.id.tv_scheme_item)
        TextView schemeItem;

        @BindView(R.id.recommend_scheme_container)
        RelativeLayout schemeContainer;//容器
    }
}
