/*
 * Maps adapter positions to a list with at most one header in front. Position 0 is the header when
 * headerView is set, and every later position p shows item p minus the header count. The header
 * holder comes from the manager, or from a plain holder if the manager gives none. Row holders are
 * always made by the manager from the inflated item layout. An optional fade runs the first time
 * each position is bound.
 */
package com.callelia.fitness.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list: an optional header view at position 0, then one row per item, inflated
 * from itemLayoutId. The manager makes the holders; each row holder gets bindData(index, item), the
 * header initData (it binds what its owner holds).
 */
public class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    /**
     * View types returned by getItemViewType; onCreateViewHolder picks the header or row path from
     * them.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    private List<T> data;
    private final int itemLayoutId;
    private final RecyclerViewHolderManager manager;
    private View headerView;
    private boolean isShowAdapterAnimation;
    /**
     * Starts at -1 so that position 0 can fade in too.
     */
    private int lastAnimatedPosition = -1;

    public BaseRecyclerViewAdapter(List<T> data, int itemLayoutId, RecyclerViewHolderManager manager) {
        // A null list gives the adapter its own empty list, which getData returns.
        this.data = data != null ? data : new ArrayList<T>();
        this.itemLayoutId = itemLayoutId;
        this.manager = manager;
    }

    public List<T> getData() {
        return data;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public View getHeaderView() {
        return headerView;
    }

    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    /**
     * Rows bound for the first time fade in while this is on.
     */
    public void setIsShowAdapterAnimation(boolean isShowAdapterAnimation) {
        this.isShowAdapterAnimation = isShowAdapterAnimation;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is TYPE_HEADER and position 1 is a row; without one, every
        // position is a row.
        return position < getHeaderCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return data.size() + getHeaderCount();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            BaseRecyclerViewHolder holder = manager.createHeader(headerView);
            // The plain holder keeps the header view showing when the manager returns null, as
            // BaseListFragment's default createHeader does.
            return holder != null ? holder : new BaseRecyclerViewHolder(headerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        return manager.createHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            // The header holder gets initData only, with no position or item.
            holder.initData();
            return;
        }
        // With a header, position 3 binds data index 2; without one it binds index 3.
        int index = position - getHeaderCount();
        holder.bindData(index, data.get(index));
        // Only positions past the furthest one faded so far are animated, so scrolling back up
        // shows rows with no fade. The mark is never reset, so after a refresh the rows up to that
        // position do not fade again.
        if (isShowAdapterAnimation && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            holder.itemView.startAnimation(animation);
        }
    }
}
