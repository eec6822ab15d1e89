/*
 * Stand-in for the player of Qiniu PLDroidPlayer's video views (not served): plays a file or URL with
 * android.media.MediaPlayer onto a TextureView, sized by the display aspect ratio, shows a buffering
 * indicator while preparing or buffering, drives an IMediaController and reports to the PL listeners.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;

import java.util.HashMap;

/**
 * Plays video with MediaPlayer behind the PLVideoView and PLVideoTextureView stubs, so decoding,
 * live-stream and cache options have no effect here. PLDroidPlayer's views use the library's own
 * player.
 */
class PlayerLayout extends FrameLayout implements IMediaController.MediaPlayerControl, TextureView.SurfaceTextureListener {

    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;
    public static final int ASPECT_RATIO_16_9 = 3;
    public static final int ASPECT_RATIO_4_3 = 4;

    private final TextureView mTextureView;
    private Surface mSurface;
    private MediaPlayer mPlayer;
    private boolean mPrepared;
    private boolean mStartWhenPrepared;
    private long mPrepareStart;
    private int mBufferPercentage;
    private int mAspectRatio = ASPECT_RATIO_FIT_PARENT;
    private AVOptions mOptions = new AVOptions();
    private View mBufferingIndicator;
    private IMediaController mMediaController;
    private PLOnPreparedListener mOnPreparedListener;
    private PLOnCompletionListener mOnCompletionListener;
    private PLOnErrorListener mOnErrorListener;
    private PLOnInfoListener mOnInfoListener;
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener;

    private final Runnable mPrepareTimeout = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && !mPrepared) {
                fail(PLOnErrorListener.ERROR_CODE_PREPARE_TIMEOUT);
            }
        }
    };

    PlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both video view stubs draw into this TextureView. In PLDroidPlayer, PLVideoView renders
        // on a SurfaceView and only PLVideoTextureView uses a TextureView.
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setAVOptions(AVOptions options) {
        mOptions = options;
    }

    public void setVideoPath(String path) {
        release();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onPlayerPrepared();
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion();
                }
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Every MediaPlayer error reaches the listener as either ERROR_CODE_IO_ERROR or
                // ERROR_CODE_OPEN_FAILED, so this stub never reports ERROR_CODE_SEEK_FAILED or the
                // library's other error codes.
                fail(extra == MediaPlayer.MEDIA_ERROR_IO ? PLOnErrorListener.ERROR_CODE_IO_ERROR
                        : PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
                return true;
            }
        });
        mPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    showBuffering(true);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    showBuffering(false);
                }
                if (mOnInfoListener != null) {
                    mOnInfoListener.onInfo(what, extra);
                }
                return true;
            }
        });
        mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                mBufferPercentage = percent;
                if (mOnBufferingUpdateListener != null) {
                    mOnBufferingUpdateListener.onBufferingUpdate(percent);
                }
            }
        });
        mPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                applyAspectRatio();
            }
        });
        if (mSurface != null) {
            mPlayer.setSurface(mSurface);
        }
        showBuffering(true);
        mPrepareStart = SystemClock.elapsedRealtime();
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            post(new Runnable() {
                @Override
                public void run() {
                    fail(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
                }
            });
            return;
        }
        int timeout = mOptions.getInteger(AVOptions.KEY_PREPARE_TIMEOUT, 0);
        if (timeout > 0) {
            postDelayed(mPrepareTimeout, timeout);
        }
    }

    private void onPlayerPrepared() {
        mPrepared = true;
        removeCallbacks(mPrepareTimeout);
        showBuffering(false);
        applyAspectRatio();
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared((int) (SystemClock.elapsedRealtime() - mPrepareStart));
        }
        if (mMediaController != null) {
            mMediaController.show();
        }
        if (mStartWhenPrepared) {
            start();
        }
    }

    private void fail(int errorCode) {
        showBuffering(false);
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(errorCode);
        }
        release();
    }

    private void release() {
        removeCallbacks(mPrepareTimeout);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mBufferPercentage = 0;
    }

    private void showBuffering(boolean show) {
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public void start() {
        mStartWhenPrepared = true;
        if (mPlayer != null && mPrepared) {
            mPlayer.start();
        }
    }

    @Override
    public void pause() {
        mStartWhenPrepared = false;
        if (mPlayer != null && mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void stopPlayback() {
        mStartWhenPrepared = false;
        showBuffering(false);
        release();
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPrepared && mPlayer.isPlaying();
    }

    @Override
    public long getDuration() {
        return mPlayer != null && mPrepared ? mPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer != null && mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long position) {
        if (mPlayer != null && mPrepared) {
            mPlayer.seekTo((int) position);
        }
    }

    @Override
    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    /** Size and duration of the current video. */
    public HashMap<String, String> getMetadata() {
        HashMap<String, String> metadata = new HashMap<>();
        if (mPlayer != null && mPrepared) {
            metadata.put("width", String.valueOf(mPlayer.getVideoWidth()));
            metadata.put("height", String.valueOf(mPlayer.getVideoHeight()));
            metadata.put("duration", String.valueOf(mPlayer.getDuration()));
        }
        return metadata;
    }

    public void setDisplayAspectRatio(int ratio) {
        mAspectRatio = ratio;
        applyAspectRatio();
    }

    public int getDisplayAspectRatio() {
        return mAspectRatio;
    }

    public void setBufferingIndicator(View bufferingIndicator) {
        mBufferingIndicator = bufferingIndicator;
    }

    public void setMediaController(IMediaController controller) {
        mMediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMediaController != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
            return true;
        }
        return mMediaController != null || super.onTouchEvent(event);
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                applyAspectRatio();
            }
        });
    }

    /** Sizes the TextureView inside this view for the video's size and the aspect ratio mode. */
    private void applyAspectRatio() {
        int width = getWidth();
        int height = getHeight();
        if (mPlayer == null || !mPrepared || width == 0 || height == 0) {
            return;
        }
        int videoWidth = mPlayer.getVideoWidth();
        int videoHeight = mPlayer.getVideoHeight();
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        float ratio;
        switch (mAspectRatio) {
            case ASPECT_RATIO_16_9:
                ratio = 16f / 9f;
                break;
            case ASPECT_RATIO_4_3:
                ratio = 4f / 3f;
                break;
            default:
                ratio = videoWidth / (float) videoHeight;
                break;
        }
        int w;
        int h;
        if (mAspectRatio == ASPECT_RATIO_ORIGIN) {
            w = videoWidth;
            h = videoHeight;
        } else {
            boolean wider = ratio > width / (float) height;
            boolean fillWidth = mAspectRatio == ASPECT_RATIO_PAVED_PARENT ? !wider : wider;
            w = fillWidth ? width : (int) (height * ratio);
            h = fillWidth ? (int) (width / ratio) : height;
        }
        LayoutParams lp = (LayoutParams) mTextureView.getLayoutParams();
        if (lp.width != w || lp.height != h) {
            lp.width = w;
            lp.height = h;
            mTextureView.setLayoutParams(lp);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mPlayer != null) {
            mPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mPlayer != null) {
            mPlayer.setSurface(null);
        }
        mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mPrepareTimeout);
    }
}
