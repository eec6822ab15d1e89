/*
 * Shows one search result. On bind it passes the result data, the search key and the highlight
 * flag to the SearchResultContentView that the view binding class found in the
 * model_search_result_item layout.
 */
package com.callelia.fitness.business.search.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.search.dto.SearchItemDto;
import com.callelia.fitness.business.search.widget.SearchResultContentView;

public class SearchResultItemModel extends EpoxyModelWithHolder<SearchResultItemModel.ItemViewHolder> {

    SearchItemDto searchItemDto;
    String searchKey;

    /**
     * Starts true, but reset in SearchResultItemModel_ sets it to false.
     */
    boolean ishighlight = true;

    @Override
    protected ItemViewHolder createNewHolder() {
        return new ItemViewHolder();
    }

    @Override
    public void bind(ItemViewHolder holder) {
        super.bind(holder);
        holder.searchResultContentView.setView(searchItemDto, searchKey,ishighlight);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_search_result_item;
    }

    class ItemViewHolder extends BaseEpoxyHolder {

        SearchResultContentView searchResultContentView;

    }
}
