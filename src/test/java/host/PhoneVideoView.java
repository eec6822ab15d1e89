package host;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The host's part, not the app's: a phone's VideoView plays its video with a MediaPlayer, prepares it, tells the
 * prepared listener (with that player), and tells the completion listener at the video's end. Robolectric's
 * VideoView only records what it is told, so a screen waiting for its video never goes on. This one keeps that
 * record and plays the video through the MediaPlayer of the host (see PhoneMedia). Registered in
 * robolectric.properties.
 */
@Implements(VideoView.class)
public class PhoneVideoView extends ShadowVideoView {
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenPrepared;

    @Implementation
    @Override
    protected void setVideoPath(String path) {
        super.setVideoPath(path);
        open(path);
    }

    @Implementation
    @Override
    protected void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        open(uri.toString());
    }

    private void open(String source) {
        release();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (getOnPreparedListener() != null) getOnPreparedListener().onPrepared(p);
            if (playWhenPrepared) p.start();
        });
        mp.setOnCompletionListener(p -> {
            if (getOnCompletionListener() != null) getOnCompletionListener().onCompletion(p);
        });
        mp.setOnErrorListener((p, what, extra) -> getOnErrorListener() != null && getOnErrorListener().onError(p, what, extra));
        try {
            mp.setDataSource(source);
            mp.prepareAsync();
        } catch (Exception e) {
            if (getOnErrorListener() != null) getOnErrorListener().onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    private void release() {
        if (player != null) player.release();
        player = null;
        prepared = false;
        playWhenPrepared = false;
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        if (prepared) {
            player.start();
        } else {
            playWhenPrepared = true;
        }
    }

    @Implementation
    @Override
    protected void pause() {
        super.pause();
        playWhenPrepared = false;
        if (prepared && player.isPlaying()) player.pause();
    }

    @Implementation
    @Override
    protected void stopPlayback() {
        super.stopPlayback();
        release();
    }

    @Implementation
    @Override
    protected boolean isPlaying() {
        return prepared ? player.isPlaying() : super.isPlaying();
    }

    @Implementation
    @Override
    protected void seekTo(int msec) {
        super.seekTo(msec);
        if (prepared) player.seekTo(msec);
    }

    @Implementation
    @Override
    protected int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : super.getCurrentPosition();
    }

    @Implementation
    @Override
    protected int getDuration() {
        return prepared ? player.getDuration() : super.getDuration();
    }
}
