/*
 * Stand-in for Qiniu PLDroidPlayer's PLOnBufferingUpdateListener (not served): how much of the video is
 * buffered, in percent.
 */
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {

    void onBufferingUpdate(int percent);
}
