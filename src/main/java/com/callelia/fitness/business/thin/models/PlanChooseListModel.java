/*
 * On each bind, hands the data list to the carousel, which shows those models as its own items.
 * The holder finds the carousel through its BindView field.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

import java.util.List;

import butterknife.BindView;

/**
 * A row that scrolls the given plan models sideways.
 */
public class PlanChooseListModel extends EpoxyModelWithHolder<PlanChooseListModel.ViewHolder> {

    /**
     * As an Epoxy attribute, a change to this list counts as a change of the row, so Epoxy rebinds
     * it.
     */
    @EpoxyAttribute
    List<? extends EpoxyModel<?>> data;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_choose_list;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.carousel.setModels(data);
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.carousel)
        Carousel carousel;
    }
}
