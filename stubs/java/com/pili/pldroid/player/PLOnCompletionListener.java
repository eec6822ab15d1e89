/*
 * Stand-in for Qiniu PLDroidPlayer's PLOnCompletionListener (not served): the video played to its end.
 */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {

    void onCompletion();
}
