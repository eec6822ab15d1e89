/*
 * A single-row list model that inflates model_search_recomend_title and writes its title string
 * into a TextView held by a ViewHolder.
 */
package com.callelia.fitness.qingplus.common.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

public class SearchRecomendTitleModel extends EpoxyModelWithHolder<SearchRecomendTitleModel.ViewHolder> {

    /**
     * Package-private so the setter in SearchRecomendTitleModel_ can write it.
     */
    String title;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // String concatenation turns a null title into the text "null" instead of throwing.
        holder.search_recomend_title_tv.setText(title + "");
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_search_recomend_title;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        TextView search_recomend_title_tv;
    }
}
