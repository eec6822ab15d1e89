/*
 * Builds a floating playback bar in code and drives it from the player it is given. show makes the
 * bars visible, starts a once-a-second progress refresh and arms a three-second hide timer; each
 * button or seek-bar use calls show again to restart that timer. On each refresh, position,
 * duration and buffering are read from the player and mapped onto a 0..1000 seek bar. hide and
 * detaching remove both pending callbacks, so nothing refreshes a view that is gone.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

/**
 * Playback controls laid over a PLVideoView: a back button on top; play/pause, the position, a
 * seek bar, the duration and a full-screen switch at the bottom. A tap on the video shows them,
 * and they hide again three seconds after the last use.
 */
public class MediaController extends FrameLayout implements IMediaController {

    /**
     * All times are in milliseconds; SEEK_MAX is the seek bar's resolution, so each step is a
     * thousandth of the duration.
     */
    private static final int SHOW_TIMEOUT = 3000;
    private static final int SEEK_STEP = 15000;
    private static final int SEEK_MAX = 1000;

    private MediaPlayerControl mPlayer;
    private final TextView mBackButton;
    private final TextView mPlayButton;
    private final TextView mChangeScreenButton;
    private final TextView mCurrentTime;
    private final TextView mEndTime;
    private final SeekBar mSeekBar;
    /**
     * True while the thumb is held; refreshes then leave the bar and times alone so they don't
     * pull the thumb back under the finger.
     */
    private boolean mDragging;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself only while visible, so the refresh loop ends on its own after hide.
            updateProgress();
            if (isShowing()) {
                postDelayed(this, 1000);
            }
        }
    };

    /**
     * @param useFastForward     adds buttons that go back and forward 15 seconds
     * @param disableProgressBar leaves out the seek bar
     */
    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context);
        // Starts hidden; isShowing reads visibility, so it reports false until the first show.
        setVisibility(GONE);

        LinearLayout top = bar(context);
        mBackButton = button(context, R.string.media_controller_back);
        top.addView(mBackButton);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = bar(context);
        if (useFastForward) {
            bottom.addView(seekButton(context, R.string.media_controller_rewind, -SEEK_STEP));
        }
        mPlayButton = button(context, R.string.media_controller_play);
        mPlayButton.setOnClickListener(v -> {
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
            }
            // Restarts the hide timer and refreshes at once, so the button text switches to the
            // new state.
            show();
        });
        bottom.addView(mPlayButton);
        if (useFastForward) {
            bottom.addView(seekButton(context, R.string.media_controller_forward, SEEK_STEP));
        }
        mCurrentTime = button(context, 0);
        bottom.addView(mCurrentTime);
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(SEEK_MAX);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mPlayer != null) {
                    // The seek bar maps linearly onto the duration: progress 250 on a 200000 ms
                    // video seeks to 50000 ms and shows "00:50". Only moves made by the user seek,
                    // not the setProgress calls from updateProgress.
                    long position = mPlayer.getDuration() * progress / SEEK_MAX;
                    mPlayer.seekTo(position);
                    mCurrentTime.setText(formatTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
                // No hiding while dragging; show restarts the timer when the finger lifts.
                removeCallbacks(mHideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                show();
            }
        });
        if (disableProgressBar) {
            mSeekBar.setVisibility(GONE);
        }
        bottom.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mEndTime = button(context, 0);
        bottom.addView(mEndTime);
        mChangeScreenButton = button(context, R.string.media_controller_full_screen);
        bottom.addView(mChangeScreenButton);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        return bar;
    }

    private static TextView button(Context context, int text) {
        TextView button = new TextView(context);
        // Zero means no initial text, used for the two time labels, since 0 is not a valid string
        // id.
        if (text != 0) {
            button.setText(text);
        }
        button.setTextColor(Color.WHITE);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private TextView seekButton(Context context, int text, final int step) {
        TextView button = button(context, text);
        button.setOnClickListener(v -> {
            if (mPlayer != null) {
                // Clamped to 0..duration, so 5000 ms minus 15000 gives 0 rather than a negative
                // position.
                mPlayer.seekTo(Math.max(0, Math.min(mPlayer.getDuration(), mPlayer.getCurrentPosition() + step)));
            }
            show();
        });
        return button;
    }

    /** The back button at the top. */
    public void setBackListener(View.OnClickListener listener) {
        mBackButton.setOnClickListener(listener);
    }

    /** The full-screen switch at the bottom. */
    public void setChangeScreenListener(View.OnClickListener listener) {
        mChangeScreenButton.setOnClickListener(listener);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        updateProgress();
    }

    /** Lays the controls over the anchor, which is the video view. */
    @Override
    public void setAnchorView(View view) {
        // Adds itself only once and only into a ViewGroup; later calls do nothing, since a view
        // can have only one parent.
        if (getParent() == null && view instanceof ViewGroup) {
            ((ViewGroup) view).addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        // Removing before posting keeps a single refresh loop and a single hide timer however
        // often show is called.
        removeCallbacks(mProgressRunnable);
        post(mProgressRunnable);
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, SHOW_TIMEOUT);
    }

    @Override
    public void hide() {
        removeCallbacks(mHideRunnable);
        removeCallbacks(mProgressRunnable);
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    private void updateProgress() {
        if (mPlayer == null) {
            return;
        }
        // The play label follows the player even during a drag; the rest waits until the thumb is
        // released.
        mPlayButton.setText(mPlayer.isPlaying() ? R.string.media_controller_pause : R.string.media_controller_play);
        if (mDragging) {
            return;
        }
        long duration = mPlayer.getDuration();
        long position = mPlayer.getCurrentPosition();
        // A zero or negative duration gives progress 0 instead of dividing by zero; a buffer of 40
        // percent becomes secondary progress 400.
        mSeekBar.setProgress(duration > 0 ? (int) (position * SEEK_MAX / duration) : 0);
        mSeekBar.setSecondaryProgress(mPlayer.getBufferPercentage() * SEEK_MAX / 100);
        mCurrentTime.setText(formatTime(position));
        mEndTime.setText(formatTime(duration));
    }

    private static String formatTime(long millis) {
        // Truncates to whole seconds: 125000 ms reads "02:05" and 3725000 ms reads "1:02:05";
        // Locale.US keeps the digits ASCII.
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both callbacks so no refresh or hide runs after the view leaves the window.
        removeCallbacks(mHideRunnable);
        removeCallbacks(mProgressRunnable);
    }
}
