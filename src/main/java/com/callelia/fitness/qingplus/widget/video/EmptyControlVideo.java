/*
 * A GSYVideoPlayer variant that uses the video_empty_control layout. It turns off gesture seeking,
 * volume and brightness changes after the superclass processes a move, and ignores double-taps.
 */
package com.callelia.fitness.qingplus.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.callelia.fitness.R;

public class EmptyControlVideo extends StandardGSYVideoPlayer {
    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The flags are reset after super runs, which overrides whatever the superclass gesture
        // logic chose.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸屏幕，避免和SeekBar的拖动冲突
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;

    }

    @Override
    protected void touchDoubleUp() {
        //不给双击
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_empty_control;
    }
}
