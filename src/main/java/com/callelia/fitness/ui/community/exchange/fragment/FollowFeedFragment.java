package com.callelia.fitness.ui.community.exchange.fragment;

/**
 * Follow-feed mode. It changes only getType, which turns on the header, login gating and follow
 * request in FeedFragment.
 */
public class FollowFeedFragment extends FeedFragment {

    public static FollowFeedFragment newInstance() {
        FollowFeedFragment f = new FollowFeedFragment();
        return f;
    }

    @Override
    protected int getType() {
        return FollowFeedFragment.FEED_FOLLOW;
    }
}
