/*
 * Stand-in for Qiniu PLDroidPlayer's PLVideoTextureView (not served): a video view playing with
 * MediaPlayer onto a TextureView (see PlayerLayout).
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoTextureView extends PlayerLayout {

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
