package com.alveren.stcore.epoxy;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import butterknife.ButterKnife;

/**
 * Epoxy holder whose views are bound by the holder's ButterKnife binding; subclasses hook their
 * click listeners in setListener().
 */
public class BaseEpoxyHolder extends EpoxyHolder {

    public View itemView;

    @Override
    protected void bindView(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
        setListener();
    }

    protected void setListener() {
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
