/*
 * The contract a feed editor screen gives its presenter: host activity, address and topic updates.
 */
package com.callelia.fitness.business.feed.view;

import android.app.Activity;

public interface FeedEditView {
    Activity getActivity();

    void refreshAddress(String address);

    void addTopic(String name);
}
