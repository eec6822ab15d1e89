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
    private List<T> list;

    public SytBaseAdapter(Context context, List<T> list) {
        this.mInflater = LayoutInflater.from(context);
        this.activity = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
