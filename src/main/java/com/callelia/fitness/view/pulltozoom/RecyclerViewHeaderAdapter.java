package com.callelia.fitness.view.pulltozoom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter with header views before its content rows. Positions below
 * headers.size() show the headers (view type 0 for the first, then -1, -2, ...); the content rows come after them, and
 * onBindView gets a content row's position counted from the first content row.
 */
public abstract class RecyclerViewHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int INT_TYPE_HEADER = 0;

    protected final List<View> headers = new ArrayList<>();

    private final Context context;

    public RecyclerViewHeaderAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addHeaderView(View view) {
        if (!headers.contains(view)) {
            headers.add(view);
            notifyDataSetChanged();
        }
    }

    /** The number of content rows. */
    public abstract int getCount();

    public abstract VH onCreateContentView(ViewGroup parent, int viewType);

    public abstract void onBindView(VH view, int position);

    @Override
    public int getItemCount() {
        return headers.size() + getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? INT_TYPE_HEADER - position : 1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= INT_TYPE_HEADER && INT_TYPE_HEADER - viewType < headers.size()) {
            View header = headers.get(INT_TYPE_HEADER - viewType);
            if (header.getParent() != null) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return (VH) new RecyclerView.ViewHolder(header) {
            };
        }
        return onCreateContentView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (position >= headers.size()) {
            onBindView(holder, position - headers.size());
        }
    }
}
