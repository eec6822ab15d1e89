/*
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack (not served): the player's events, with empty bodies so
 * a caller overrides only those it needs. objects[0] is the video's title.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onClickBlank(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
