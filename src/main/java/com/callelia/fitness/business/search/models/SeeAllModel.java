/*
 * Shows a tappable see-all row from model_see_all. Bind attaches itemOnClickListener to the
 * holder's itemView, and ViewHolder adds nothing to BaseEpoxyHolder.
 */
package com.callelia.fitness.business.search.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

public class SeeAllModel extends EpoxyModelWithHolder<SeeAllModel.ViewHolder> {

    View.OnClickListener itemOnClickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // A null listener is passed on as is, which replaces any handler left on a reused view.
        holder.itemView.setOnClickListener(itemOnClickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_see_all;
    }

    static class ViewHolder extends BaseEpoxyHolder {

    }
}
