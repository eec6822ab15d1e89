/*
 * Common playback controls and MediaPlayer listeners, so callers can drive either player inside
 * QJVideoView without knowing which one was created.
 */
package com.callelia.fitness.business.training.view;

import android.media.MediaPlayer;

public interface IVideoView {

    void setOnErrorListener(MediaPlayer.OnErrorListener listener);

    void setOnCompletionListener(MediaPlayer.OnCompletionListener listener);

    void setOnPreparedListener(MediaPlayer.OnPreparedListener listener);

    void setVideoPath(String path);

    void setLooping(boolean looping);

    void start();

    void stop();

    void pause();

    void resume();

    void seekTo(int time);

    int getCurrentPosition();

    int getDuration();

    void setVolume(float volume);
}
