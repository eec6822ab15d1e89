package com.callelia.fitness.view.pulltorefresh;

public class PullToRefreshScrollView {
}
