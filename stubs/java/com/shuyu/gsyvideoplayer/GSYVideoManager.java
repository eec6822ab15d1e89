/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served): the one android.media.MediaPlayer that the
 * player views share, so one video plays at a time; it pauses and resumes with the screen, mutes, releases,
 * and takes a player out of window fullscreen on Back.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private MediaPlayer mPlayer;
    private GSYMediaPlayerListener mListener;
    private boolean mNeedMute;
    private boolean mPausedByScreen;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
        if (mPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mPlayer.setVolume(volume, volume);
        }
    }

    /** Starts preparing url for listener; the listener that had the player before is reset. */
    public MediaPlayer prepare(String url, GSYMediaPlayerListener listener, Surface surface) throws Exception {
        releaseMediaPlayer();
        mListener = listener;
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setNeedMute(mNeedMute);
                if (mListener != null) {
                    mListener.onPrepared();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mListener != null) {
                    mListener.onAutoCompletion();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mListener != null) {
                    mListener.onError(what, extra);
                }
                return true;
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mListener != null) {
                    mListener.onInfo(what, extra);
                }
                return true;
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (mListener != null) {
                    mListener.onVideoSizeChanged();
                }
            }
        });
        if (surface != null) {
            player.setSurface(surface);
        }
        player.setDataSource(url);
        player.prepareAsync();
        return player;
    }

    public MediaPlayer getPlayer() {
        return mPlayer;
    }

    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    /** Hands the playing video to another view (window fullscreen and back). */
    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    public void releaseMediaPlayer() {
        GSYMediaPlayerListener old = mListener;
        mListener = null;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPausedByScreen = false;
        if (old != null) {
            old.onVideoReset();
        }
    }

    /** The screen is paused: pauses the video that plays. */
    public static void onPause() {
        GSYVideoManager manager = instance();
        if (manager.mPlayer != null && manager.mListener instanceof GSYBaseVideoPlayer
                && ((GSYBaseVideoPlayer) manager.mListener).isInPlayingState()) {
            ((GSYBaseVideoPlayer) manager.mListener).onVideoPause();
            manager.mPausedByScreen = true;
        }
    }

    /** The screen is back: plays on the video that onPause paused. */
    public static void onResume() {
        GSYVideoManager manager = instance();
        if (manager.mPausedByScreen && manager.mListener instanceof GSYBaseVideoPlayer) {
            manager.mPausedByScreen = false;
            ((GSYBaseVideoPlayer) manager.mListener).onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        instance().releaseMediaPlayer();
    }

    /** Leaves window fullscreen if a player of that activity is in it, playing or not; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYBaseVideoPlayer) child).clearFullscreenLayout();
                return true;
            }
        }
        return false;
    }
}
