/*
 * Lets the user set two volumes, one for counting and one for background music, with two seek
 * bars. Both constructors bind the layout, attach the listeners and set each bar to its saved
 * AppConfig volume times 100. Moving a bar turns its progress into a 0–1 volume and passes it to
 * setVolume. setVolume saves the value and applies it to the matching player supplied through
 * setMediaPlayer.
 */
package com.callelia.fitness.business.training.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelia.fitness.R;
import com.callelia.fitness.util.AppConfig;

public class VideoVolumeDialog extends Dialog implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.title_back)
    View titleBack;
    @BindView(R.id.count_volume_seekbar)
    SeekBar countVolumeSeekbar;
    @BindView(R.id.background_volume_seekbar)
    SeekBar backgroundVolumeSeekbar;

    private MediaPlayer mCountVolumeMediaPlayer;
    private MediaPlayer mBackgroundVolumeMediaPlayer;
    private Unbinder mUnBind;

    public VideoVolumeDialog(Context context) {
        super(context, R.style.sport_reset_fullscreen_dialog);
        initView();
        setListener();
        // initVolume runs after setListener, so setting the bars fires onProgressChanged. The
        // players are still null at that point, so setVolume neither saves nor applies anything.
        initVolume();
    }

    public VideoVolumeDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
        setListener();
        initVolume();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_video_volume, null, false);
        mUnBind = ButterKnife.bind(this, contentView);
        setContentView(contentView);
    }

    private void setListener() {
        titleBack.setOnClickListener(this);
        countVolumeSeekbar.setOnSeekBarChangeListener(this);
        backgroundVolumeSeekbar.setOnSeekBarChangeListener(this);
    }

    private void initVolume() {
        float backgroundVolume = AppConfig.getVideoPlayBgMusicVolume();
        float countVolume = AppConfig.getVideoPlayCountVolume();
        // A saved 0.75 becomes progress 75; the cast drops any fraction below one percent.
        countVolumeSeekbar.setProgress((int) (countVolume * 100F));
        backgroundVolumeSeekbar.setProgress((int) (backgroundVolume * 100F));
    }

    public void setMediaPlayer(MediaPlayer countPlayer, MediaPlayer backgroundPlayer) {
        mCountVolumeMediaPlayer = countPlayer;
        mBackgroundVolumeMediaPlayer = backgroundPlayer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back: dismiss(); break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            // Dividing by 100 turns progress 40 into volume 0.4 for the matching player.
            case R.id.count_volume_seekbar: setVolume(mCountVolumeMediaPlayer, progress / 100F); break;
            case R.id.background_volume_seekbar: setVolume(mBackgroundVolumeMediaPlayer, progress / 100F); break;
        }
    }

    public void setVolume(MediaPlayer mediaPlayer, float volume) {
        if (mediaPlayer != null) {
            // The player's identity picks which setting is saved. If both fields hold the same
            // player, the count setting wins. A player matching neither field still gets its
            // volume, but nothing is stored.
            if (mediaPlayer == mCountVolumeMediaPlayer) {
                AppConfig.setVideoPlayCountVolume(volume);
            } else if(mediaPlayer == mBackgroundVolumeMediaPlayer) {
                AppConfig.setVideoPlayBgMusicVolume(volume);
            }

            // The same value is used for the left and right channels.
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void destroy() {
        // Only the view fields are cleared; the player references stay.
        mUnBind.unbind();
    }
}
