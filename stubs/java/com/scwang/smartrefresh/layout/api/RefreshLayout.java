/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (not served): the layout as its listeners see it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh; the header slides back. */
    RefreshLayout finishRefresh();
}
