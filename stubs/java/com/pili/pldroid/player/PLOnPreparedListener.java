/*
 * Stand-in for Qiniu PLDroidPlayer's PLOnPreparedListener (not served): the video is ready to play;
 * preparedTime is how long that took, in ms.
 */
package com.pili.pldroid.player;

public interface PLOnPreparedListener {

    void onPrepared(int preparedTime);
}
