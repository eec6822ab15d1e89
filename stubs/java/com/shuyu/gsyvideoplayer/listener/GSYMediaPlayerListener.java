/*
 * Stand-in for GSYVideoPlayer's media player listener (not served): how GSYVideoManager tells the player
 * view that owns the shared MediaPlayer what happened.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    /** Another video took the player, or it was released. */
    void onVideoReset();
}
