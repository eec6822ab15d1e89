package com.callelia.fitness.view.recyclerdividers;

public class FullyGridLayoutManager {
}
