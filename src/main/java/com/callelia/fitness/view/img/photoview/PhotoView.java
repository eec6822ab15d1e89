package com.callelia.fitness.view.img.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可缩放的图片控件: the served PhotoView library (com.github.chrisbanes.photoview:library) under
 * the name the app's screens and layouts use.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
