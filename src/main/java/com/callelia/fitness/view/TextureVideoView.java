/*
 * The MediaPlayer and the TextureView's Surface can arrive in either order. setDataSource attaches
 * an existing surface, and onSurfaceTextureAvailable attaches a new surface to an existing player.
 * Preparation is asynchronous, so play() on an unprepared player only records the request, and the
 * prepared callback starts playback later. The mIsVideoPrepared flag guards every start, pause,
 * seek and query. release() drops the player and the prepared flag together.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays one video file on a TextureView with a MediaPlayer. play() starts as soon as the video is
 * prepared and the surface is ready; while the view is set not visible, a prepared video waits.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /** Told when the video is prepared and when it reaches its end. */
    public interface MediaPlayerListener {
        void onVideoPrepared();

        void onVideoEnd();
    }

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private boolean mLooping;
    /**
     * Kept so that a player created later by setDataSource gets the same volume and looping;
     * setting them before or after loading both take effect.
     */
    private float mVolume = 1f;
    /**
     * True only from the prepared callback until the next release; it gates every call that needs
     * a prepared player.
     */
    private boolean mIsVideoPrepared;
    /**
     * Records that playback was requested, so the prepared callback can start it; pause and stop
     * clear it.
     */
    private boolean mIsPlayCalled;
    /**
     * Read only by the prepared callback. Setting it false does not pause a playing video; it only
     * holds back one that becomes prepared later, until play sets it true again.
     */
    private boolean mIsVisible = true;
    private MediaPlayerListener mListener;
    private MediaPlayer.OnErrorListener mErrorListener;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own surface listener, so the Surface is created when the texture becomes
        // available.
        setSurfaceTextureListener(this);
    }

    public void setListener(MediaPlayerListener listener) {
        mListener = listener;
    }

    public void setErrorListener(MediaPlayer.OnErrorListener listener) {
        mErrorListener = listener;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public void setVolume(float volume) {
        mVolume = volume;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public void setIsVisible(boolean visible) {
        mIsVisible = visible;
    }

    public boolean ismIsVideoPrepared() {
        return mIsVideoPrepared;
    }

    /** Loads the file; the previous video, if any, is released. */
    public void setDataSource(String path) {
        // release also clears mIsVideoPrepared, so only the new player's prepared callback
        // re-enables the controls. mIsPlayCalled is not reset, so a video loaded after play()
        // starts by itself once prepared.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(mLooping);
        mMediaPlayer.setVolume(mVolume, mVolume);
        mMediaPlayer.setOnPreparedListener(mp -> {
            mIsVideoPrepared = true;
            if (mListener != null) {
                mListener.onVideoPrepared();
            }
            if (mIsPlayCalled && mIsVisible) {
                play();
            }
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            if (mListener != null) {
                mListener.onVideoEnd();
            }
        });
        // When no error listener is set this returns false, and MediaPlayer then goes on to call
        // the completion listener, which reports onVideoEnd.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> mErrorListener != null && mErrorListener.onError(mp, what, extra));
        try {
            mMediaPlayer.setDataSource(path);
            // The surface may not exist yet; if so, onSurfaceTextureAvailable attaches it later.
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
            if (mErrorListener != null) {
                // A failure to load is reported through the same error listener, using
                // MEDIA_ERROR_IO as the extra code.
                mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    /** Starts or continues the video, or starts it once it is prepared. */
    public void play() {
        mIsPlayCalled = true;
        // play also marks the view visible, so an earlier setIsVisible(false) no longer holds back
        // the prepared callback.
        mIsVisible = true;
        if (mMediaPlayer != null && mIsVideoPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        // Clearing the request first also stops a video that is still preparing from starting when
        // it becomes prepared.
        mIsPlayCalled = false;
        if (mMediaPlayer != null && mIsVideoPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void resume() {
        play();
    }

    /** Stops the video and goes back to its start. */
    public void stop() {
        pause();
        // seekTo does nothing before the video is prepared, so stop on an unprepared video only
        // cancels the pending play.
        seekTo(0);
    }

    public void seekTo(int millis) {
        if (mMediaPlayer != null && mIsVideoPrepared) {
            mMediaPlayer.seekTo(millis);
        }
    }

    public int getCurrentPosition() {
        // Returns 0 until the video is prepared or after release, rather than querying a player
        // that cannot answer yet.
        return mMediaPlayer != null && mIsVideoPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return mMediaPlayer != null && mIsVideoPrepared ? mMediaPlayer.getDuration() : 0;
    }

    /** Releases the player; setDataSource starts a new one. */
    public void destroy() {
        release();
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mIsVideoPrepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface is made each time the texture becomes available; onSurfaceTextureDestroyed
        // releases it.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mMediaPlayer != null) {
            // The player is detached before the Surface is released, so it no longer renders into
            // a released surface.
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = null;
        // Returning true lets TextureView release the SurfaceTexture now, since nothing here keeps
        // using it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
