/*
 * A ViewPager subclass that adds no behavior; both constructors just forward, the AttributeSet one
 * serving XML inflation.
 */
package com.callelia.fitness.view.multiImageSelector.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SuperViewPager extends ViewPager {

    public SuperViewPager(Context context) {
        super(context);
    }

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
