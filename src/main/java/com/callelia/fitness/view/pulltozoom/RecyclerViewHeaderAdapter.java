package com.callelia.fitness.view.pulltozoom;

public class RecyclerViewHeaderAdapter {
}
