/*
 * Stand-in for SmartRefreshLayout's RefreshFooter (not served): the view below the content for load-more;
 * this stand-in has no load-more, so no footer is ever shown.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
