package com.alveren.stcore.epoxy;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import butterknife.ButterKnife;

/**
 * Epoxy holder whose views are bound by the holder's ButterKnife binding; subclasses set up the
 * bound views in init() and hook their click listeners in setListener().
 */
public class BaseEpoxyHolder extends EpoxyHolder {

    public View itemView;

    @Override
    protected void bindView(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
        init();
        setListener();
    }

    /** Called once the views are bound, before setListener(). */
    protected void init() {
    }

    protected void setListener() {
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
