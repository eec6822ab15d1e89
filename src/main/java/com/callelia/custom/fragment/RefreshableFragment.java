/*
 * Contract for fragments that can reload their data on request.
 */
package com.callelia.custom.fragment;

public interface RefreshableFragment {
	public void refreshData();
}
