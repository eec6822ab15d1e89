/*
 * Stand-in for youth Banner's ImageLoader (not served): how the caller puts one image (a URL, resource id
 * or whatever it handed to setImages) into the banner's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
