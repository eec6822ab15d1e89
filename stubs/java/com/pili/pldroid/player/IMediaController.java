/*
 * Stand-in for Qiniu PLDroidPlayer's IMediaController (not served): the playback controls a PLVideoView
 * drives; the view hands itself over as the MediaPlayerControl and toggles the controls on a tap.
 */
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {

    void setMediaPlayer(MediaPlayerControl player);

    void setAnchorView(View view);

    void show();

    void hide();

    boolean isShowing();

    /** What the controls may do with the player. */
    interface MediaPlayerControl {

        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long position);

        boolean isPlaying();

        int getBufferPercentage();
    }
}
