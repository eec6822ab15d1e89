/*
 * Lists stage training sports in a RecyclerViewHeaderAdapter: a header-type slot, one row per
 * sport and one extra slot counted after them. View types are chosen by position.
 * onCreateContentView builds the header and the rows through the supplied
 * RecyclerViewHolderManager, or builds an empty footer holder. Binding shifts the position down by
 * one to index the data and tags each view with its sport. Row clicks wait for the ripple
 * animation and then pass the tagged sport to the registered listener.
 */
package com.callelia.fitness.ui.slim.exercise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.base.FooterHolder;
import com.callelia.fitness.base.RecyclerViewHolderManager;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.RippleView;
import com.callelia.fitness.view.pulltozoom.RecyclerViewHeaderAdapter;

import java.util.ArrayList;

/**
 * 分阶段训练列表适配器
 */

public class StageSportListAdapter extends RecyclerViewHeaderAdapter<BaseRecyclerViewHolder> implements View.OnClickListener{

    private ArrayList<TrainingSportInfoModel> data;
    private LayoutInflater mLayoutInflater;
    private RecyclerViewHolderManager mRecyclerViewHolderManager;
    /**
     * The view type used for the empty footer slot.
     */
    private final int INT_TYPE_EMPTY_FOOTER = 4;

    public StageSportListAdapter(Context context, ArrayList<TrainingSportInfoModel> trainingSportInfoList, RecyclerViewHolderManager mRecyclerViewHolderManager) {
        super(context);
        this.mRecyclerViewHolderManager = mRecyclerViewHolderManager;
        this.data = trainingSportInfoList;
    }

    /**
     * Created on first use and cached for later inflations.
     */
    private LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(getContext());
        }
        return mLayoutInflater;
    }

    @Override
    public int getCount() {
        // With no data only one slot is counted; with 3 sports the count is 1 + 3 + 1 = 5.
        return Utils.isListEmpty(data) ? 1 : 1 + data.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions before the headers list are type 0, the position equal to its size is type 2,
        // the position equal to getCount() is the empty footer type, and any other is 1; with no
        // headers, position 0 is type 2 and positions 1 to 3 are type 1.
        return position < headers.size() ? 0 :
                position == headers.size() ? 2 :
                        position == getCount() ? INT_TYPE_EMPTY_FOOTER : 1;
    }

    @Override
    public BaseRecyclerViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        if (viewType == 2) {
            // The manager builds the header holder and is given a null view.
            holder = mRecyclerViewHolderManager.createHeader(null);
        } else if (viewType == INT_TYPE_EMPTY_FOOTER) {
            holder = FooterHolder.getEmptyFooterHolder(parent, 30);
        } else{
            View mView = getLayoutInflater().inflate(R.layout.adapter_stage_sport_list_item, parent, false);
            // Each row registers this adapter for clicks, so the tag set in onBindView decides
            // which sport the callback receives.
            mView.setOnClickListener(this);
            holder = mRecyclerViewHolderManager.createHolder(mView);
        }
        return holder;
    }

    @Override
    public void onBindView(BaseRecyclerViewHolder view, int position) {
        // Slot 0 is the header-type slot, so position 1 maps to data index 0; positions outside
        // the data get a null item and a null tag.
        int index = position - 1;
        view.itemView.setTag(getItem(index));
        view.bindData(index, getItem(index));
    }

    public TrainingSportInfoModel getItem(int position) {
        // Returns null instead of throwing for indices below 0 or past the end.
        return position > -1 && position < data.size() ? data.get(position) : null;
    }

    //-------------------------------------------OnItemClickListener-----------------------------------------

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    @Override
    public void onClick(final View v) {
        if (mOnItemClickListener != null) {
            // The cast requires each clicked row's root view to be a RippleView; with a ripple
            // duration of 200 ms the listener runs 250 ms after the tap.
            RippleView rippleView = (RippleView) v;
            // 等波纹动画结束后再回调
            v.postDelayed(() -> mOnItemClickListener.onItemClick(v, (TrainingSportInfoModel) v.getTag()), rippleView.getRippleDuration() + 50);
        }
    }

    /**
     * 设置点击事件
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * item的点击事件
     */
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View v,TrainingSportInfoModel trainingSportInfoModel);
    }


}
