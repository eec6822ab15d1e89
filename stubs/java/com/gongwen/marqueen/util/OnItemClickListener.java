/*
 * Stand-in for MarqueeView's OnItemClickListener (not served): a tap on a scrolling message.
 */
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {

    void onItemClickListener(V clickView, E item, int position);
}
