/*
 * Stand-in for SmartRefreshLayout's RefreshState (not served): the states of the pull-to-refresh header.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish
}
