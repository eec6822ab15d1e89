/*
 * Shows the notice that a free course was booked. Its back label finishes the host activity, and
 * its refresh button calls onTipRefresh on the host. The host is cast to OnSuccessTipListener in
 * onAttach, which must run before init wires the refresh click.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragment;

/**
 * Tells the user the free course is booked and waits for its confirmation; the refresh button asks
 * the host (an OnSuccessTipListener) to load the status again.
 */
public class SubscribeFreeSuccessTipFragment extends BaseFragment {

    /**
     * Set only in onAttach. The refresh handler dereferences it, so it must be non-null by the
     * time the user taps.
     */
    private OnSuccessTipListener mTipListener;

    /**
     * Package-private and set only by the one-argument factory. true hides the back label in init;
     * the no-argument factory leaves it false, so back stays visible.
     */
    boolean isFromMainFragment = false;

    public static SubscribeFreeSuccessTipFragment newInstance() {
        return new SubscribeFreeSuccessTipFragment();
    }

    public static SubscribeFreeSuccessTipFragment newInstance(boolean isFromMainFragment) {
        SubscribeFreeSuccessTipFragment fragment = new SubscribeFreeSuccessTipFragment();
        fragment.isFromMainFragment = isFromMainFragment;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mTipListener = (OnSuccessTipListener) activity;
        } catch (ClassCastException e) {
            // The host is cast when attached, not on first use, so a host that lacks the interface
            // fails here and the message names it.
            throw new ClassCastException(activity.toString() + "**** must implement OnSuccessTipListener");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_free_success_tip;
    }

    @Override
    public void init() {
        TextView backTextView = (TextView) findViewById(R.id.package_list_back);
        backTextView.setVisibility(isFromMainFragment ? View.GONE : View.VISIBLE);
        // finish() closes the whole host activity, not just this fragment. getActivity() must be
        // non-null when the tap arrives.
        backTextView.setOnClickListener(v -> getActivity().finish());
        findViewById(R.id.subscribe_free_success_tip_refresh).setOnClickListener(v -> mTipListener.onTipRefresh());
    }

    public interface OnSuccessTipListener {

        void onTipRefresh();
    }
}
