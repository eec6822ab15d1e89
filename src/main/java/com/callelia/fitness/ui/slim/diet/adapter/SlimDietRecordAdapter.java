/*
 * Lists five fixed rows for a diet record screen: row 0 is a summary header and rows 1 to 4 are
 * meal rows. Holders fill themselves through bindData. Meal holders receive the adapter so they
 * can read refreshMealCode.
 */
package com.callelia.fitness.ui.slim.diet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;

public class SlimDietRecordAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    private final int VIEW_TYPE_HEAD = 1;

    private final int VIEW_TYPE_ITEM = 2;

    /**
     * Starts at -1. It is only stored and returned here, and its meaning is left to callers and
     * meal holders.
     */
    private int refreshMealCode = -1;

    public SlimDietRecordAdapter() {

    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return VIEW_TYPE_HEAD == viewType ?
                new SlimDietRecordSummaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_slim_diet_record_summary, parent, false)) :
                new SlimDietRecordMealViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_slim_diet_record_meal, parent, false), this);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // No data object is passed, so each holder works from its position alone.
        holder.bindData(position, null);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_HEAD : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The count never changes, so the meal rows always sit at positions 1 to 4.
        return 5;
    }

    public int getRefreshMealCode() {
        return refreshMealCode;
    }

    public void setRefreshMealCode(int refreshMealCode) {
        this.refreshMealCode = refreshMealCode;
    }
}
