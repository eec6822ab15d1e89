/*
 * Epoxy model for a winners section. bind sets the title, builds a new BaseEpoxyAdapter holding
 * one PrizeDetailWinnerItemModel_ for each WinnerUserDto in data, and shows it in a five-column
 * grid. The nested list is rebuilt from scratch on every bind.
 */
package com.callelia.fitness.business.plan.models;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.WinnerUserDto;

import java.util.List;

/**
 * A section of prize winners: its title over a grid of the winners, five to a row.
 */
public class PrizeDetailWinnerModel extends EpoxyModelWithHolder<PrizeDetailWinnerModel.ViewHolder> {

    String title;

    /**
     * May be null; the grid then gets an empty adapter.
     */
    List<WinnerUserDto> data;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.textTitle.setText(title);
        BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
        if (data != null) {
            for (WinnerUserDto user : data) {
                adapter.addModel(new PrizeDetailWinnerItemModel_().item(user));
            }
        }
        // With 5 spans and 12 winners, the grid shows rows of 5, 5 and 2. The layout manager and
        // adapter are replaced on each bind, so a recycled holder shows only this model's winners.
        holder.recyclerWinner.setLayoutManager(new GridLayoutManager(holder.getContext(), 5));
        holder.recyclerWinner.setAdapter(adapter);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_prize_detail_winner;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.recycler_winner)
        RecyclerView recyclerWinner;
    }
}
