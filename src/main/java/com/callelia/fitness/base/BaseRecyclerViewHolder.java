package com.callelia.fitness.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder: binds the row's views with ButterKnife when made, then calls initView; bindData keeps
 * the position and item, then calls initData and setListener.
 */
public class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    protected View convertView;
    protected T item;
    protected int position;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        convertView = itemView;
        ButterKnife.bind(this, itemView);
        initView();
    }

    public void initView() {
    }

    public void bindData(int position, T item) {
        this.position = position;
        this.item = item;
        initData();
        setListener();
    }

    public void initData() {
    }

    public void setListener() {
    }

    public Context getContext() {
        return convertView.getContext();
    }
}
