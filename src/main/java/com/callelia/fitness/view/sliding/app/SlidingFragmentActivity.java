package com.callelia.fitness.view.sliding.app;

public class SlidingFragmentActivity {
}
