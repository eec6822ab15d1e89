/*
 * A RelativeLayout that holds one of two players, a platform VideoView or a TextureVideoView,
 * chosen by init, and forwards each IVideoView call to whichever exists. Every method null-checks
 * both fields, so calls made before init do nothing and the getters return 0. The backends are not
 * covered alike: completion and prepared listeners reach only the native view, and looping reaches
 * only the texture view.
 */
package com.callelia.fitness.business.training.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.blankj.utilcode.util.StringUtils;
import com.callelia.fitness.view.TextureVideoView;

public class QJVideoView extends RelativeLayout implements IVideoView{

    /**
     * Passed to init; any value other than TYPE_NATIVE selects the texture view.
     */
    public static final int TYPE_NATIVE = 0;

    public static final int TYPE_TEXTTIRE = 1;

    /**
     * Set by init and only read back through getType.
     */
    private int type;

    private TextureVideoView textureVideoView;

    private VideoView nativeVideoView;

    /**
     * Call once. Each call adds another full-size child, and a second call with the other type
     * leaves both fields set, so every forwarded call would then reach both players.
     */
    public void init(int type) {
        this.type = type;
        if(type == TYPE_NATIVE) {
            nativeVideoView = new VideoView(getContext());
            addView(nativeVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            textureVideoView = new TextureVideoView(getContext());
            addView(textureVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        if(null != nativeVideoView)
            nativeVideoView.setOnErrorListener(listener);
        if(null != textureVideoView)
            textureVideoView.setErrorListener(listener);
    }

    public QJVideoView(Context context) {
        super(context);
    }

    public QJVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QJVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the native view takes this listener; with the texture type it is dropped.
     */
    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        if(null != nativeVideoView)
            nativeVideoView.setOnCompletionListener(listener);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        if(null != nativeVideoView)
            nativeVideoView.setOnPreparedListener(listener);
    }

    @Override
    public void setVideoPath(String path) {
        // A null or empty path is ignored, so any earlier source stays loaded.
        if(null != nativeVideoView && !StringUtils.isEmpty(path))
            nativeVideoView.setVideoPath(path);
        if(null != textureVideoView && !StringUtils.isEmpty(path))
            textureVideoView.setDataSource(path);
    }

    @Override
    public void setLooping(boolean looping) {
        if(null != textureVideoView)
            textureVideoView.setLooping(looping);
    }

    @Override
    public void start() {
        if(null != nativeVideoView)
            nativeVideoView.start();
        if(null != textureVideoView)
            textureVideoView.play();
    }

    /**
     * The native view stops playback, while the texture view is only paused and keeps its
     * position.
     */
    @Override
    public void stop() {
        if(null != nativeVideoView)
            nativeVideoView.stopPlayback();
        if(null != textureVideoView)
            textureVideoView.pause();
    }

    @Override
    public void pause() {
        if(null != nativeVideoView)
            nativeVideoView.pause();
        if(null != textureVideoView)
            textureVideoView.pause();
    }

    @Override
    public void resume() {
        if(null != nativeVideoView)
            nativeVideoView.resume();
        if(null != textureVideoView)
            textureVideoView.resume();
    }

    @Override
    public void seekTo(int time) {
        if(null != nativeVideoView)
            nativeVideoView.seekTo(time);
        if(null != textureVideoView)
            textureVideoView.seekTo(time);
    }

    /**
     * The native view is checked first, so if both players exist its position is returned.
     */
    @Override
    public int getCurrentPosition() {
        if(null != nativeVideoView)
            return nativeVideoView.getCurrentPosition();
        if(null != textureVideoView)
            return textureVideoView.getCurrentPosition();
        return 0;
    }

    @Override
    public int getDuration() {
        if(null != nativeVideoView)
            return nativeVideoView.getDuration();
        if(null != textureVideoView)
            return textureVideoView.getDuration();
        return 0;
    }

    @Override
    public void setVolume(float volume) {

    }

    public int getType() {
        return type;
    }
}
