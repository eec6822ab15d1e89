/*
 * Feeds a list of NoteVO notes into a RecyclerView as list rows, built like GridFeedAdapter but
 * inflating adapter_tag_feed_list_item. One slot sits ahead of the notes: getCount counts it,
 * getItemViewType gives it type 2, onCreateContentView builds it through createHeader, and
 * onBindView shifts positions down by one.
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

public class ListFeedAdapter extends RecyclerViewHeaderAdapter<BaseRecyclerViewHolder> {
    private List<NoteVO> data = new ArrayList<>();

    private LayoutInflater mLayoutInflater;
    private RecyclerViewHolderManager mRecyclerViewHolderManager;


    public ListFeedAdapter(Context context, List<NoteVO> data,RecyclerViewHolderManager manager) {
        super(context);
        this.data = data;
        this.mRecyclerViewHolderManager = manager;
    }

    /**
     * Only holders created after this call use the new manager; holders already created are not
     * rebuilt here.
     */
    public void setmRecyclerViewHolderManager(RecyclerViewHolderManager manager) {
        this.mRecyclerViewHolderManager = manager;
    }

    private LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(getContext());
        }
        return mLayoutInflater;
    }


    public NoteVO getItem(int position){
        // Out-of-range indices, including -1, return null instead of throwing.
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
        return position < headers.size() ? 0 : position == headers.size() ? 2 : 1;
    }

    @Override
    public BaseRecyclerViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        // Any type other than 2 gets a note row, inflated without attaching it to parent.
        if(viewType == 2 ) {
            holder = mRecyclerViewHolderManager.createHeader(null);
        }else {
            View mView = getLayoutInflater().inflate(R.layout.adapter_tag_feed_list_item, parent, false);
            holder = mRecyclerViewHolderManager.createHolder(mView);
        }
        return holder;
    }

    @Override
    public void onBindView(BaseRecyclerViewHolder holder, int position) {
        int index = position - 1;
        // Position 0 becomes index -1, which getItem turns into null; the holder must accept a
        // null note.
        holder.bindData(index, getItem(index));
    }
}
