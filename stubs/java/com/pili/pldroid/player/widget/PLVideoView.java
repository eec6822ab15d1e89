/*
 * Stand-in for Qiniu PLDroidPlayer's PLVideoView (not served): a video view playing with MediaPlayer (see
 * PlayerLayout).
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoView extends PlayerLayout {

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
