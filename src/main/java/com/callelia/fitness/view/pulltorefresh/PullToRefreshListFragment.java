package com.callelia.fitness.view.pulltorefresh;

import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * An easy way to make a Fragment out of a PullToRefreshListView
 */
public class PullToRefreshListFragment extends PullToRefreshBaseListFragment<PullToRefreshListView> {

	/**
	 * This builds the list from the host activity, so the fragment must be attached. The inflater
	 * and state go unused.
	 */
	@Override
	protected PullToRefreshListView onCreatePullToRefreshListView(LayoutInflater inflater,
			Bundle savedInstanceState) {
		return new PullToRefreshListView(getActivity());
	}

}
