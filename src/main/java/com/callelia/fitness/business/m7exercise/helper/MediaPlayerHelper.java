/*
 * Wraps one Android MediaPlayer that either loops background music or plays one-shot voice clips,
 * with the volume picked from AppConfig by the player type given at construction. Clip lists are
 * played in sequence by chaining completion listeners: each finished clip is removed from the list
 * and the next one is started. For tip voices, the list, the final completion listener and the
 * pause flag are held as fields, and the chain stops when the list is empty, the listener is null
 * or the helper is paused. When playback setup throws, the player is usually released and set to
 * null, and the next play call creates a new one.
 */
package com.callelia.fitness.business.m7exercise.helper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;

import com.callelia.fitness.qingplus.common.download.QJVideoDownload;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.Utils;

import java.util.List;

/**
 * Owns a single player instance, so each play call replaces whatever was playing before.
 */
public class MediaPlayerHelper {

    /** A completion listener for the tip voices, in the form the GPS run's voice hands in. */
    public interface TipVoiceCompleteListener extends OnCompletionListener {
        void onTipVoiceCompletion(MediaPlayer mp);

        @Override
        default void onCompletion(MediaPlayer mp) {
            onTipVoiceCompletion(mp);
        }
    }

    /**
     * Only TYPE_BGMUSIC_PLAYER is tested for; any other value takes the count volume.
     */
    public static final class MediaPlayerType {
        public static final int TYPE_BGMUSIC_PLAYER = 0;
        public static final int TYPE_COACH_PLAYER = 1;
    }

    private Context ctx;
    private MediaPlayer mMediaPlayer;
    private int playerType;

    /**
     * Consumed in place: each entry is removed once played or skipped, so the caller's list
     * shrinks.
     */
    private List<String> tipsVoicePath;
    /**
     * One-shot listener: fired once when the tip list runs out, then cleared.
     */
    private OnCompletionListener mOnCompletionListener;
    /**
     * Checked before each tip clip starts, so pausing stops the chain at the next completion.
     */
    private boolean isPause;

    public MediaPlayerHelper(Context ctx, int playerType) {
        this.playerType = playerType;
        this.ctx = ctx;
        initPlayer();
    }

    /**
     * reset returns an existing player to the idle state so that a new data source can be set.
     */
    public void initPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }

    }

    /**
     * Example: for ["a","b","c"] with "a" missing, "a" is dropped at once and "b" plays; when "b"
     * completes it is removed and "c" plays; when "c" completes the list is empty and nothing more
     * happens. The recursion depth grows with each run of clips that fail in a row.
     */
    public void playListMedia(final List<String> paths) {
        try {
            if (!Utils.isListEmpty(paths)) {
                final String path = paths.get(0);
                if (!playCoachMedia(path)) {
                    paths.remove(path);
                    playListMedia(paths);
                    return;
                }
                // Installed after playCoachMedia, so it replaces any completion listener set
                // earlier.
                mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                    if (paths.contains(path))
                        paths.remove(path);

                    playListMedia(paths);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCompleteListener(OnCompletionListener completionListener) {
        if (mMediaPlayer != null)
            mMediaPlayer.setOnCompletionListener(completionListener);
    }

    /**
     * Returns true once asynchronous preparation has begun, not when sound is heard; returns false
     * if the clip is neither a bundled raw resource nor a valid downloaded audio file, or if setup
     * throws.
     */
    public boolean playCoachMedia(String serverpath) {

        boolean result = false;

        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            } else {
                mMediaPlayer.reset();
            }

            setPlayerVolume();

            // an id longer than three digits means the sound is bundled as a raw resource
            final int resId = QJVideoDownload.getMusicIdInRaw(ctx, serverpath);
            // For example, a returned id of 12 has two digits and is treated as not bundled.
            boolean resIsExsit = String.valueOf(resId).length() > 3 ? true : false;

            if (resIsExsit) {
                setRawResId(resId);
            } else {
                if (!QJVideoDownload.isMusicExsit(serverpath)) {
                    return result;
                }
                final String realPath = QJVideoDownload.getMusicPath(serverpath);
                // A downloaded file that is not audio is deleted, and the clip is reported as not
                // played.
                if (!QJVideoDownload.isAudio(realPath)) {
                    FileUtils.deleteFile(realPath);
                    return result;
                }
                mMediaPlayer.setDataSource(realPath);
            }

            mMediaPlayer.setOnPreparedListener(mediaPlayer -> {
                mMediaPlayer.setLooping(false);
                mMediaPlayer.start();
            });

            mMediaPlayer.prepareAsync();

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing and nulling the player makes the next playCoachMedia call build a fresh
            // one.
            desoroyMedia(mMediaPlayer);
            mMediaPlayer = null;
        }

        return result;
    }

    /**
     * Call setTipVoiceCompleteListener first, because a null listener ends the chain immediately.
     * Example: for ["x","y"], "x" plays; on completion it is removed and "y" plays; after "y" the
     * list is empty, so the listener fires with the player and is cleared, and the recursive call
     * then stops.
     */
    public void playTipsVoices() {
        if (Utils.isListEmpty(tipsVoicePath) || mOnCompletionListener == null || isPause) {
            mMediaPlayer.setOnCompletionListener(null);
            return;
        }
        final String path = tipsVoicePath.get(0);
        try {
            mMediaPlayer.setOnCompletionListener(null);
            // Set before playCoachMedia, so the finish step is in place before preparation starts.
            mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                if (!Utils.isListEmpty(tipsVoicePath) && tipsVoicePath.contains(path)) {
                    tipsVoicePath.remove(path);
                }
                if (Utils.isListEmpty(tipsVoicePath) && mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mediaPlayer);
                    mOnCompletionListener = null;
                }
                playTipsVoices();
            });
            final boolean isPlayed = playCoachMedia(path);
            // A clip that cannot start is skipped at once; if it was the last one, the final
            // listener receives null instead of a player.
            if (!isPlayed) {
                if (!Utils.isListEmpty(tipsVoicePath) && tipsVoicePath.contains(path)) {
                    tipsVoicePath.remove(path);
                }
                if (Utils.isListEmpty(tipsVoicePath) && mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(null);
                    mOnCompletionListener = null;
                }
                playTipsVoices();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loops until it is stopped. Only paths beginning with "http:" go through a Uri with the
     * context; anything else is passed on as a plain path. A null path throws inside the try and
     * is handled by releasing the player.
     */
    public void playBackgroundMedia(String path) {
        initPlayer();
        setPlayerVolume();
        try {
            if (path.startsWith("http:")) {
                mMediaPlayer.setDataSource(ctx, Uri.parse(path));
            } else {
                mMediaPlayer.setDataSource(path);
            }
            mMediaPlayer.setOnPreparedListener(null);

            mMediaPlayer.setOnPreparedListener(mediaPlayer -> {
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                }
            });

            mMediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
            desoroyMedia(mMediaPlayer);
            mMediaPlayer = null;
        }
    }

    /**
     * setRawResId catches its own errors, so a resource that cannot be opened shows up here only
     * as a failure from prepareAsync.
     */
    public void playBackgroundMedia(int rawId) {

        initPlayer();
        setPlayerVolume();
        try {
            setRawResId(rawId);
            mMediaPlayer.setOnPreparedListener(null);

            mMediaPlayer.setOnPreparedListener(mediaPlayer -> {
                mMediaPlayer.setLooping(true);
                mMediaPlayer.start();
            });

            mMediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
            mMediaPlayer = null;
        }
    }

    /**
     * Plays once. The fixed volume set below replaces the one that setPlayerVolume applied.
     */
    public void playGpsMedia(int rawId) {
        initPlayer();
        setPlayerVolume();
        try {
            setRawResId(rawId);
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.setVolume(10.0F,
                    10.0F);
            mMediaPlayer.setOnPreparedListener(mediaPlayer -> mMediaPlayer.start());

            mMediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
            mMediaPlayer = null;
        }
    }

    public void setRawResId(int resId) {
        // The raw resource is passed as a file descriptor with its offset and length, because it
        // sits inside the app package rather than in a file of its own.
        try (AssetFileDescriptor file = ctx.getResources().openRawResourceFd(resId)) {
            mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            // The descriptor is closed when this block exits, whether or not the source was set.
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playerStart() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }

    }

    public List<String> getTipsVoicePath() {
        return tipsVoicePath;
    }

    public void setTipsVoicePath(List<String> tipsVoicePath) {
        this.tipsVoicePath = tipsVoicePath;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setIsPause(boolean isPause) {
        this.isPause = isPause;
    }

    public void setTipVoiceCompleteListener(OnCompletionListener completeListener) {
        mOnCompletionListener = completeListener;
    }

    public OnCompletionListener getTipVoiceCompleteListener() {
        return mOnCompletionListener;
    }

    /**
     * The flag is set before pausing, so a completion that arrives later does not start another
     * tip.
     */
    public void pause() {
        isPause = true;
        pauseMedia(mMediaPlayer);
    }

    /**
     * Resuming the current clip lets its completion listener carry the tip chain on.
     */
    public void resume() {
        isPause = false;
        resumeMedia(mMediaPlayer);
    }

    public static void pauseMedia(MediaPlayer mediaPlayers) {

        if (mediaPlayers != null) {
            try {
                mediaPlayers.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void resumeMedia(MediaPlayer mediaPlayers) {

        if (mediaPlayers != null) {
            try {
                mediaPlayers.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each player is reset and then released. Because the try wraps the whole loop, an exception
     * stops the players after it from being released.
     */
    public static void desoroyMedia(MediaPlayer... mediaPlayers) {

        try {

            for (MediaPlayer mediaPlayer : mediaPlayers) {
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requires a non-null player.
     */
    public void setPlayerVolume() {
        final float vol = getPlayerVolumeByType();
        mMediaPlayer.setVolume(vol, vol);
    }

    public float getPlayerVolumeByType() {
        return playerType == MediaPlayerType.TYPE_BGMUSIC_PLAYER ? AppConfig.getVideoPlayBgMusicVolume() : AppConfig.getVideoPlayCountVolume();
    }

    /**
     * May return null after a failed play call.
     */
    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

}
