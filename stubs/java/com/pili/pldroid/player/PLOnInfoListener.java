/*
 * Stand-in for Qiniu PLDroidPlayer's PLOnInfoListener (not served): news from the player. The stand-in
 * player on MediaPlayer reports rendering start, buffering start/end and metadata; the other codes are
 * those of the original's own engine, which MediaPlayer does not give.
 */
package com.pili.pldroid.player;

import android.media.MediaPlayer;

public interface PLOnInfoListener {

    int MEDIA_INFO_VIDEO_RENDERING_START = MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START;
    int MEDIA_INFO_METADATA = MediaPlayer.MEDIA_INFO_METADATA_UPDATE;
    int MEDIA_INFO_CONNECTED = 10001;
    int MEDIA_INFO_VIDEO_FRAME_RENDERING = 10002;
    int MEDIA_INFO_VIDEO_GOP_TIME = 10003;
    int MEDIA_INFO_SWITCHING_SW_DECODE = 10004;
    int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10006;

    void onInfo(int what, int extra);
}
