package com.callelia.fitness.view.recyclerhelper;

public interface OnStartDragListener {
}
