package com.callelia.fitness.view.pulltorefresh;

import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * An easy way to make a Fragment out of a PullToRefreshExpandableListView
 */
public class PullToRefreshExpandableListFragment extends PullToRefreshBaseListFragment<PullToRefreshExpandableListView> {

	/**
	 * This builds the view from the host activity, so the fragment must be attached. The inflater
	 * and saved state go unused.
	 */
	@Override
	protected PullToRefreshExpandableListView onCreatePullToRefreshListView(LayoutInflater inflater,
			Bundle savedInstanceState) {
		return new PullToRefreshExpandableListView(getActivity());
	}

}
