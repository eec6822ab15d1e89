package com.callelia.fitness.view.loopviewpager;

public class LoopPagerAdapter {
}
