package com.alveren.stcore.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Lets an Epoxy model tell its screen that something happened to it (the int is the caller's
 * action or position).
 */
public interface AdapterNotifyListener {

    void notifyModelsChanged(int action, EpoxyModel<?> epoxyModel);
}
