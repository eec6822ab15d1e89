package com.callelia.fitness.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类: 持有数据列表和LayoutInflater, 子类只需实现getView。
 * The list is kept by reference, so changes the caller makes to it show after notifyDataSetChanged.
 */
public abstract class SytBaseAdapter<T> extends BaseAdapter {

    protected LayoutInflater mInflater;
    protected Context activity;
    /** The same context, under the name other adapters read. */
    protected Context ctx;
    protected List<T> data;

    public SytBaseAdapter(Context context, List<T> list) {
        this.mInflater = LayoutInflater.from(context);
        this.activity = context;
        this.ctx = context;
        this.data = list;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
