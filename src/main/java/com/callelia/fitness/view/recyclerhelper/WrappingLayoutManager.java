package com.callelia.fitness.view.recyclerhelper;

public class WrappingLayoutManager {
}
