/*
 * Runs the same feed in follow mode, so the login, header and empty-panel paths of FeedFragment
 * apply.
 */
package com.callelia.fitness.ui.community.exchange.fragment;

public class FollowFeedFragment extends FeedFragment {

    public static FollowFeedFragment newInstance() {
        return new FollowFeedFragment();
    }

    @Override
    protected int getType() {
        return FollowFeedFragment.FEED_FOLLOW;
    }
}
