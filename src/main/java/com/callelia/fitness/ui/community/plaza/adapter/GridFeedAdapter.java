/*
 * Feeds a list of NoteVO notes into a RecyclerView as grid cells, with one extra slot placed ahead
 * of the notes whose holder comes from the manager's createHeader. Positions are shifted by one
 * throughout: getCount adds the slot, getItemViewType marks it as type 2, and onBindView subtracts
 * one before looking up the note.
 */
package com.callelia.fitness.ui.community.plaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.base.RecyclerViewHolderManager;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.pulltozoom.RecyclerViewHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

public class GridFeedAdapter extends RecyclerViewHeaderAdapter<BaseRecyclerViewHolder> {

    /**
     * Replaced by the caller's list in the constructor, so later changes to that list show here
     * after a notify.
     */
    private List<NoteVO> data = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private RecyclerViewHolderManager mRecyclerViewHolderManager;

    public GridFeedAdapter(Context context, List<NoteVO> data,RecyclerViewHolderManager manager) {
        super(context);
        this.data = data;
        mRecyclerViewHolderManager = manager;
    }

    private LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(getContext());
        }
        return mLayoutInflater;
    }

    public void setmRecyclerViewHolderManager(RecyclerViewHolderManager manager) {
        this.mRecyclerViewHolderManager = manager;
    }

    public NoteVO getItem(int position){
        // Returns null for any index outside the list, including the -1 that the leading slot maps
        // to.
        return position > -1 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getCount() {
        // An empty list still yields 1, so the leading slot shows even with no notes; three notes
        // give 4.
        return Utils.isListEmpty(data) ? 1 : data.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // With no headers, position 0 gives type 2 and position 1 onward gives type 1.
        return position < headers.size() ? 0 : position == headers.size() ? 2 : 1;
    }

    @Override
    public BaseRecyclerViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        if(viewType == 2 ) {
            holder = mRecyclerViewHolderManager.createHeader(null);
        }else {
            View mView = getLayoutInflater().inflate(R.layout.adapter_tag_feed, parent, false);
            holder = mRecyclerViewHolderManager.createHolder(mView);
        }
        return holder;
    }

    @Override
    public void onBindView(BaseRecyclerViewHolder holder, int position) {
        // Position 1 binds data.get(0); position 0 binds index -1 with a null note, so holders
        // must accept null.
        int index = position - 1;
        holder.bindData(index, getItem(index));
    }


}
