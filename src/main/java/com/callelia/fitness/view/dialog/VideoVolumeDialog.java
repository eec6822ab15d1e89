/*
 * A dialog whose two seek bars set the volume of a count-audio player and a background-music
 * player. Each bar starts from the volume saved in AppConfig, scaling 0–1 to 0–100 progress. Each
 * progress change is divided by 100, saved to AppConfig and applied to the matching player.
 * Callers hand over the players through setMediaPlayer, and until then changes are ignored.
 * Callers also call destroy to unbind the views.
 */
package com.callelia.fitness.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelia.fitness.R;
import com.callelia.fitness.util.AppConfig;

public class VideoVolumeDialog extends Dialog implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {


    private Unbinder unbinder;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.count_volume_seekbar)
    SeekBar countVolumeSeekbar;
    @BindView(R.id.background_volume_seekbar)
    SeekBar backgroundVolumeSeekbar;

    private MediaPlayer mCountVolumeMediaPlayer;
    private MediaPlayer mBackgroundVolumeMediaPlayer;


    /**
     * The listeners are attached before initVolume, so the setProgress calls there may fire
     * onProgressChanged; the players are still null, so nothing is saved or applied.
     */
    public VideoVolumeDialog(Context context) {
        super(context, R.style.sport_reset_fullscreen_dialog);
        initView();
        setListener();
        initVolume();
    }

    public VideoVolumeDialog(Context context, int theme) {
        super(context, theme);
        initView();
        setListener();
        initVolume();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_video_volume, null, false);
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);

    }

    private void setListener() {
        titleBack.setOnClickListener(this);
        countVolumeSeekbar.setOnSeekBarChangeListener(this);
        backgroundVolumeSeekbar.setOnSeekBarChangeListener(this);
    }

    private void initVolume() {
        float bgVolume = AppConfig.getVideoPlayBgMusicVolume();
        float countVolume = AppConfig.getVideoPlayCountVolume();
        // Example: a saved 0.756 becomes 75, since the int cast truncates.
        countVolumeSeekbar.setProgress((int)(countVolume * 100));
        backgroundVolumeSeekbar.setProgress((int)(bgVolume * 100));
    }

    /**
     * Either player may be null; changes on the matching seek bar are then skipped.
     */
    public void setMediaPlayer(MediaPlayer countMediaPlayer, MediaPlayer bgMediaPlayer){
        this.mCountVolumeMediaPlayer = countMediaPlayer;
        this.mBackgroundVolumeMediaPlayer = bgMediaPlayer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                dismiss();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()){
            case R.id.count_volume_seekbar:
                // Example: progress 40 gives volume 0.4f.
                setVolume(mCountVolumeMediaPlayer, progress / 100f);
                break;
            case R.id.background_volume_seekbar:
                setVolume(mBackgroundVolumeMediaPlayer, progress / 100f);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The AppConfig key to save is chosen by comparing references, so if one player is passed for
     * both, only the count volume is saved. A player that matches neither still gets the volume
     * but nothing is saved. Left and right channels get the same value.
     */
    public void setVolume(MediaPlayer player, float volume){
        if (player != null){
            if (player == mCountVolumeMediaPlayer){
                AppConfig.setVideoPlayCountVolume(volume);
            } else if (player == mBackgroundVolumeMediaPlayer){
                AppConfig.setVideoPlayBgMusicVolume(volume);
            }

            player.setVolume(volume,volume);
        }
    }

    /**
     * dismiss does not unbind, so the owner calls this once the dialog is no longer used.
     */
    public void destroy(){
        unbinder.unbind();
    }
}
