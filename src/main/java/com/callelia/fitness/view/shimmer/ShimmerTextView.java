package com.callelia.fitness.view.shimmer;

public class ShimmerTextView {
}
