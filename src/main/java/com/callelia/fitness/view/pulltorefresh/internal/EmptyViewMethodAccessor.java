package com.callelia.fitness.view.pulltorefresh.internal;

import android.view.View;

/**
 * Gives access to the empty-view setters of an AdapterView.
 */
public interface EmptyViewMethodAccessor {

	/**
	 * Sets the empty view on the AdapterView directly.
	 * 
	 * @param emptyView
	 *            - View to use as an Empty View
	 */
	public void setEmptyViewInternal(View emptyView);
	
	/**
	 * Sets the empty view to be shown to the user.
	 * 
	 * @param emptyView
	 *            - View to use as an Empty View
	 */
	public void setEmptyView(View emptyView);
}
