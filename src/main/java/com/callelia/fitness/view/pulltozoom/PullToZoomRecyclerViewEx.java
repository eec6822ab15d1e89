package com.callelia.fitness.view.pulltozoom;

public class PullToZoomRecyclerViewEx {
}
