/*
 * Plays a looping exercise video for the passed model, with a spoken, animated 3-2-1-GO countdown
 * and background music. The video comes from the local copy under OSSClientHelper's repeat-video
 * path, or is downloaded there first, with a retry budget shared by bad files and failed
 * downloads. The first good file starts the video and, after half a second, the countdown. The
 * countdown's final clip then starts background music. Lifecycle callbacks pause and resume the
 * video and music and release everything on destroy.
 */
package com.callelia.fitness.ui.find.bodysence;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;
import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.db.BodySenceModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.TextureVideoView;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

public class BodySenceSportFaceInActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.videoview)
    TextureVideoView mTextureVideoView;
    @BindView(R.id.countdown_text)
    TextView countdownText;
    @BindView(R.id.view_img)
    ImageView viewImg;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.progress_text)
    TextView progressText;
    @BindView(R.id.videoview_layout)
    RelativeLayout videoviewLayout;
    @BindView(R.id.end_btn)
    Button endBtn;
    /**
     * Its queued downloads report back through the listener built in downLoadVideo, and onDestroy
     * cancels them all.
     */
    private ThinDownloadManager thinDownloadManager = new ThinDownloadManager();
    /**
     * Counts both unplayable local files and failed downloads together, so the two failure kinds
     * share one limit of three.
     */
    private int errorCount;

    private MediaPlayerHelper bgPlayer;
    private MediaPlayerHelper cutdownPlayer;
    private BodySenceModel bodySenceModel;
    /**
     * Becomes true when the countdown starts, not when it ends, so resumeBgMusic may start music
     * during the countdown.
     */
    private boolean isPlayedCountDown;

    /**
     * A null model launches nothing; the bundle key must match the one read in init.
     */
    public static void launchActivity(Context ctx, BodySenceModel bodySenceModel) {
        if (bodySenceModel != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bodySenceModel", bodySenceModel);
            Utils.jumpUI(ctx, BodySenceSportFaceInActivity.class, bundle);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bodysence_sport_face_in;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras the model stays null, bindData never runs, and neither media player is
        // created.
        if (bundle != null) {
            bodySenceModel = (BodySenceModel) bundle.getSerializable("bodySenceModel");
            bindData();
        }
    }

    private void bindData() {
        if (!isDestroy && bodySenceModel != null) {
            // Sizes the video area to 16:9 of the screen width with integer division, e.g. 1080 px
            // wide gives 1080*9/16 = 607 px tall.
            videoviewLayout.getLayoutParams().height = applicationEx.getWidthPixels() * 9 / 16;
            titleText.setText(bodySenceModel.getName());
            GlideUtil.loadCommonImage(this, bodySenceModel.getMaximgpath(), R.mipmap.video_default_bg, viewImg);
            setListener();
            cutdownPlayer = new MediaPlayerHelper(this, 1);
            bgPlayer = new MediaPlayerHelper(this, 0);
            play();
        }
    }

    /**
     * A short tap on the end button only shows a hint, while a long press opens the record screen
     * with the same model and closes this one.
     */
    public void setListener() {
        titleLeft.setOnClickListener(this);
        endBtn.setOnClickListener(this);
        endBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                BodySenceRecordActivity.launchActivity(BodySenceSportFaceInActivity.this, bodySenceModel);
                finish();
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.end_btn:
                ToastUtil.show("长按结束运动");
                break;
            default:
                break;
        }
    }

    /**
     * Uses the local copy when it exists. Otherwise it shows the progress view and downloads, and
     * the download callbacks call back in here.
     */
    private void play() {
        if (!isDestroy && bodySenceModel != null) {
            String path = bodySenceModel.getGifpath();
            if (OSSClientHelper.isRepeatVideoExsit(path)) {
                hideLoadingView();
                playVideo(OSSClientHelper.getRepeatVideoPath(path));
            } else {
                showLoadingView();
                downLoadVideo(path);
            }
        }
    }

    /**
     * A file that OSSClientHelper.isVideo rejects is deleted and fetched again until errorCount
     * reaches 3, e.g. three bad files give counts 1 and 2 (retry) then 3 (stop).
     */
    public void playVideo(String path) {
        if (!isDestroy && !StringUtils.isEmpty(path)) {
            if (!OSSClientHelper.isVideo(path)) {
                FileUtils.deleteFile(path);
                errorCount++;
                if (errorCount < 3) {
                    play();
                }
            } else {
                // The countdown is posted 500 ms after the video starts rather than run at once.
                titleText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCutDownAnimation(countdownText, 3);
                    }
                }, 500);
                mTextureVideoView.setDataSource(path);
                mTextureVideoView.setLooping(true);
                mTextureVideoView.play();
            }
        }

    }

    private void showLoadingView() {
        if (!isDestroy) {
            progressText.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.VISIBLE);
            mTextureVideoView.setVisibility(View.GONE);
        }
    }

    private void hideLoadingView() {
        if (!isDestroy) {
            progressText.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
            mTextureVideoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from the download listener with the library's percentage value.
     */
    public void showLoadingProgress(int progress) {
        if (!isDestroy) {
            progressText.setText("已下载" + progress + "%");
        }
    }

    private void downLoadVideo(String path) {
        // The download goes to a ".temp" sibling and is renamed only on completion, so the final
        // path is written only by that rename.
        final String tempPath = OSSClientHelper.getRepeatVideoPath(path + ".temp");
        final String mp4Path = OSSClientHelper.getRepeatVideoPath(path);
        Uri downloadUri = Uri.parse(path);
        Uri destinationUri = Uri.parse(tempPath);
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadListener(new DownloadStatusListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        // Calls play again instead of playVideo, so the renamed file goes through
                        // the existence check and the isVideo check.
                        FileUtils.reNamePath(tempPath, mp4Path);
                        play();
                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        thinDownloadManager.cancel(id);
                        errorCount++;
                        // Third failure ends retries, drops the progress view and shows a failure
                        // toast.
                        if (errorCount < 3) {
                            play();
                        } else {
                            hideLoadingView();
                            ToastUtil.show("视频下载失败");
                        }
                    }

                    @Override
                    public void onProgress(int id, long totalBytes, long downlaodedBytes, int progress) {
                        showLoadingProgress(progress);
                    }
                });
        thinDownloadManager.add(downloadRequest);
    }

    /**
     * Does nothing until a countdown has started, so onResume before the video is ready plays no
     * music.
     */
    private void resumeBgMusic() {
        if (isPlayedCountDown) {
            bgPlayer.playBackgroundMedia(R.raw.bodysence_bg);
        }
    }

    private void pauseBgMusic() {
        if (bgPlayer != null) {
            bgPlayer.pause();
        }
    }

    /**
     * 倒计时预动画
     */
    public void showCutDownAnimation(final TextView view, final int count) {
        // Each step shows the number, plays its clip and scales the text from 1.8x to 1x over 800
        // ms. When the step ends it calls itself with count - 1, so 3 yields 3, 2, 1, GO and stops
        // at -1.
        if (!isDestroy) {
            isPlayedCountDown = true;
            // A negative count ends the chain, as does a missing or paused countdown player.
            if (count < 0 || cutdownPlayer == null || cutdownPlayer.isPause()) {
                return;
            }
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleX", 1.8f, 1.0f);
            PropertyValuesHolder pvhZ = PropertyValuesHolder.ofFloat("scaleY", 1.8f, 1.0f);
            ValueAnimator mValueAnimator = ObjectAnimator.ofPropertyValuesHolder(view, pvhY, pvhZ)
                    .setDuration(800);
            //显示
            if (count == 0) {
                view.setText("GO");
            } else {
                view.setText("" + count);
            }
            // The clip starts together with the scale animation, so the sound lines up with each
            // number.
            playCutDownPlayer(count);
            mValueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                    showCutDownAnimation(view, count - 1);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Cancelling hides the text without recursing, which stops the rest of the
                    // countdown.
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mValueAnimator.start();
        }
    }

    /**
     * Maps the count to a coach clip: 3 or more plays "/n_3.mp3", 0 or less plays "/go_m.mp3", and
     * others build the name, e.g. 2 gives "/n_2.mp3".
     */
    private void playCutDownPlayer(final int count) {
        if (!isDestroy) {
            // Clears the last completion listener so that only the GO clip's completion starts
            // background music.
            cutdownPlayer.setCompleteListener(null);
            if (count >= 0 && !cutdownPlayer.isPause()) {
                if (count >= 3) {
                    cutdownPlayer.playCoachMedia("/n_3.mp3");
                } else if (count <= 0) {
                    cutdownPlayer.setCompleteListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            isPlayedCountDown = true;
                            resumeBgMusic();
                        }
                    });
                    cutdownPlayer.playCoachMedia("/go_m.mp3");
                } else {
                    cutdownPlayer.playCoachMedia("/n_" + count + ".mp3");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only a visible, prepared video, so nothing plays while the download view is up
        // or before preparation.
        if (mTextureVideoView != null && mTextureVideoView.getVisibility() == View.VISIBLE && mTextureVideoView.ismIsVideoPrepared()) {
            mTextureVideoView.play();
        }
        resumeBgMusic();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the video as not visible before pausing it, and then pauses the background music.
        if (mTextureVideoView != null) {
            mTextureVideoView.setIsVisible(false);
            mTextureVideoView.pause();
        }
        pauseBgMusic();
    }

    @Override
    public void onDestroy() {
        // Cancels pending downloads first, so their callbacks do not run play or UI updates after
        // teardown.
        if (thinDownloadManager != null) {
            thinDownloadManager.cancelAll();
        }
        if (mTextureVideoView != null) {
            mTextureVideoView.destroy();
        }
        // Releases the media players of both helpers before the base class tears down.
        MediaPlayerHelper.desoroyMedia(bgPlayer.getMediaPlayer(), cutdownPlayer.getMediaPlayer());
        super.onDestroy();
    }
}
