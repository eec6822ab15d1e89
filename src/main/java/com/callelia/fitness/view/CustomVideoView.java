/*
 * Wraps one of two video players in a RelativeLayout and plays remote videos through a local
 * caching proxy. initView adds either an ijk VideoView or the platform VideoView, depending on
 * AppConfig.isUseIjkVideoPlayer(), and the control methods forward to whichever field is non-null.
 * play() builds an HttpProxyCache that downloads the URL into a file under the video directory and
 * hands the proxy's URL to the player, which starts itself once prepared. destroy() shuts the
 * proxy down and stops playback, and finished playback is reported through the nested
 * OnCompletionListener.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.callelia.fitness.cache.videocache.Cache;
import com.callelia.fitness.cache.videocache.CacheListener;
import com.callelia.fitness.cache.videocache.FileCache;
import com.callelia.fitness.cache.videocache.HttpProxyCache;
import com.callelia.fitness.cache.videocache.HttpUrlSource;
import com.callelia.fitness.cache.videocache.ProxyCacheException;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.LogUtil;

import java.io.File;

import rx.Observable;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

/**
 * 自定义的videoView
 */

public class CustomVideoView extends RelativeLayout {
    /**
     * Holds the player that initView created; the methods below test each field for null instead
     * of checking the configuration again.
     */
    private VideoView ijkVideoView;

    private android.widget.VideoView systemVideoView;

    /**
     * Proxy for the latest play() call; each later call and destroy() shut it down.
     */
    private HttpProxyCache proxyCache;
    private OnCompletionListener mOnCompletionListener;

    public CustomVideoView(Context context) {
        super(context);
        initView();
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Clears existing children first so a repeated call does not stack players. The child fills
     * the width and wraps its height until setVideoHeight changes it.
     */
    public void initView() {
        removeAllViews();
        setDrawingCacheEnabled(false);
        ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (AppConfig.isUseIjkVideoPlayer()) {
            ijkVideoView = new VideoView(getContext());
            ijkVideoView.setLayoutParams(mParams);
            addView(ijkVideoView);
        } else {
            systemVideoView = new android.widget.VideoView(getContext());
            systemVideoView.setLayoutParams(mParams);
            addView(systemVideoView);
        }
    }


    /**
     * getLayoutParams() is dereferenced directly, so this view's own params must already exist, as
     * after inflation into a parent. The new height is then copied to the child player.
     */
    public void setVideoHeight(int height) {
        LogUtil.e("setVideoHeight", height + "");
        getLayoutParams().height = height;
        if (ijkVideoView != null) {
            ijkVideoView.getLayoutParams().height = getLayoutParams().height;
        }
        if (systemVideoView != null) {
            systemVideoView.getLayoutParams().height = getLayoutParams().height;
        }
    }


    /**
     * 播放视频
     *
     * @param videoUrl      视频地址
     * @param cacheListener 缓存监听器
     * @param isLoop        是否视频循环
     */
    public void play(String videoUrl, CacheListener cacheListener, boolean isLoop) {
        // A ProxyCacheException raised while setting up the cache is swallowed, so nothing plays
        // and visibility stays unchanged.
        try {

            if (proxyCache != null) {
                proxyCache.shutdown();
                proxyCache = null;
            }
            // 设置视频缓存地址
            FileUtils.createDirFile(com.callelia.fitness.main.AppConfig.Path.VIDEOPATH);
            String videoName = FileUtils.getDownloadFileName(videoUrl);
            // Deleting any earlier file of the same name means each play() fetches the video again
            // instead of reusing a previous download.
            FileCache.deleteCacheFile(com.callelia.fitness.main.AppConfig.Path.VIDEOPATH + "/" + videoName);
            Cache cache = new FileCache(new File(com.callelia.fitness.main.AppConfig.Path.VIDEOPATH, videoName));
            // 设置视频的网络地址
            HttpUrlSource source = new HttpUrlSource(videoUrl);
            // 实例化代理缓存类
            proxyCache = new HttpProxyCache(source, cache);
            // 设置代理缓存监听器
            proxyCache.setCacheListener(cacheListener);

            setVisibility(VISIBLE);
            setVideoViewVisibility(VISIBLE);

            if (ijkVideoView != null) {
                // 通过代理缓存地址播放视频
                ijkVideoView.setVideoPath(proxyCache.getUrl());
                ijkVideoView.requestFocus();
                ijkVideoView.setZOrderOnTop(true);
                // Looping and start wait until the player is prepared; background colour 0 is
                // fully transparent.
                ijkVideoView.setOnPreparedListener(mp -> {
                    ijkVideoView.setLooping(isLoop);
                    ijkVideoView.setBackgroundColor(0);
                    ijkVideoView.start();
                });
                ijkVideoView.setOnCompletionListener(mp -> {
                    // The ijk branch reports through the second listener argument and passes null
                    // as the MediaPlayer; the platform branch does the reverse.
                    if (mOnCompletionListener != null) mOnCompletionListener.onCompletion(null, mp);
                });
            } else if (systemVideoView != null) {
                systemVideoView.setVideoPath(proxyCache.getUrl());
                systemVideoView.requestFocus();
                systemVideoView.setZOrderOnTop(true);
                // White covers the surface until the prepared callback clears it.
                systemVideoView.setBackgroundColor(Color.WHITE);
                systemVideoView.setOnPreparedListener(mp -> {
                    mp.setLooping(isLoop);
                    systemVideoView.setBackgroundColor(0);
                    systemVideoView.start();
                });
                systemVideoView.setOnCompletionListener(mediaPlayer -> {
                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion(mediaPlayer, null);
                    }
                });

            }
        } catch (ProxyCacheException e) {
        }
    }


    public boolean isPlaying() {
        if (ijkVideoView != null) {
            return ijkVideoView.isPlaying();
        }
        if (systemVideoView != null) {
            return systemVideoView.isPlaying();
        }

        return false;
    }

    /**
     * Affects only the ijk player; for the platform player, looping comes only from the isLoop
     * passed to play().
     */
    public void setLooping(boolean isLoop) {
        if (ijkVideoView != null) {
            ijkVideoView.setLooping(isLoop);
        }
    }

    public void start() {
        if (ijkVideoView != null) {
            ijkVideoView.start();
        }
        if (systemVideoView != null) {
            systemVideoView.start();
        }
    }

    public void resume() {
        if (ijkVideoView != null) {
            ijkVideoView.resume();
        }
        if (systemVideoView != null) {
            systemVideoView.resume();
        }
    }

    public void pause() {
        if (ijkVideoView != null) {
            ijkVideoView.pause();
        }
        if (systemVideoView != null) {
            systemVideoView.pause();
        }
    }

    public void stop() {
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }
        if (systemVideoView != null) {
            systemVideoView.stopPlayback();
        }
    }

    /**
     * Observable.just with no scheduler runs the subscriber at once on the calling thread, so the
     * proxy is shut down before playback stops.
     */
    public void destroy() {
        Observable.just("")
                .subscribe(s -> {
                    if (proxyCache != null) {
                        proxyCache.shutdown();
                    }
                    stop();
                });
    }

    public void setVideoViewVisibility(int visibility) {
        if (ijkVideoView != null) {
            ijkVideoView.setVisibility(visibility);
        }
        if (systemVideoView != null) {
            systemVideoView.setVisibility(visibility);
        }
    }


    public void setOnCompletionListener(OnCompletionListener mOnCompletionListener) {
        this.mOnCompletionListener = mOnCompletionListener;
    }


    /**
     * Exactly one argument is non-null, depending on which player finished, as wired in play().
     */
    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mMPlayer, IMediaPlayer mIPlayer);
    }
}
