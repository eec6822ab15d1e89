/*
 * Shows one body-sense exercise passed in as a serialized model, fills the header text and cover
 * image, and lets the user go back, open one of two follow-along activities, or play an
 * explanation video. Tapping play checks for a locally cached copy. If there is none, it downloads
 * to a temporary path, renames the file on completion and calls play() again. playVideo then
 * validates the file and plays it in a TextureVideoView created during init. Lifecycle hooks pause
 * and resume playback, cancel downloads and release the player, while isDestroy checks make late
 * calls return early.
 */
package com.callelia.fitness.ui.find.bodysence;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.db.BodySenceModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.TextureVideoView;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

public class BodySenceSubActivity extends BaseActivity implements View.OnClickListener, TextureVideoView.MediaPlayerListener {

    @BindView(R.id.title_left)
    TextView		titleLeft;
    @BindView(R.id.title_text)
    TextView		titleText;
    @BindView(R.id.view_img)
    ImageView		viewImg;
    @BindView(R.id.play_btn)
    ImageView		playBtn;
    @BindView(R.id.progressbar)
    ProgressBar		progressbar;
    @BindView(R.id.progress_text)
    TextView		progressText;
    @BindView(R.id.name_text)
    TextView		nameText;
    @BindView(R.id.efficacies_text)
    TextView		efficaciesText;
    @BindView(R.id.count_text)
    TextView		countText;
    @BindView(R.id.introduction_text)
    TextView		introductionText;
    @BindView(R.id.videoview_layout)
    RelativeLayout	videoviewLayout;
    @BindView(R.id.face_count_btn)
    Button		faceCountBtn;
    @BindView(R.id.hand_count_btn)
    Button		handCountBtn;
    private BodySenceModel		bodySenceModel;
    private TextureVideoView	mTextureVideoView;
    /**
     * Counts files that failed validation over the activity's lifetime and is never reset: the
     * first and second bad files leave it at 1 and 2 and trigger a retry, while the third reaches
     * 3 and stops retrying.
     */
    private int					errorCount;

    /**
     * Darkens the play button while it is pressed; it is attached in setListener alongside the
     * click listener.
     */
    private View.OnTouchListener mDarkTouchListener = TouchedAnimationUtil.getTouchDarkListener();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bodysence_sub;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without extras the model stays null, so bindData is skipped and no click listeners are
        // set, but the video view is still created below.
        if (extras!=null) {
            bodySenceModel = (BodySenceModel) extras.getSerializable("bodySenceModel");
            bindData();
        }
        initVideoView();
    }

    private void bindData() {
        if (bodySenceModel != null) {
            // Keeps the video area at 16:9 of the screen width, for example a 1080 px wide screen
            // gives 1080*9/16 = 607 px after integer division.
            videoviewLayout.getLayoutParams().height = applicationEx.getWidthPixels()*9/16;
            titleText.setText(bodySenceModel.getFitpart());
            nameText.setText(bodySenceModel.getName());
            countText.setText("目标：" + bodySenceModel.getCount() + "个");
            efficaciesText.setText(bodySenceModel.getEfficacies());
            introductionText.setText(bodySenceModel.getIntroduction());
            GlideUtil.loadCommonImage(this, bodySenceModel.getMaximgpath(), R.mipmap.video_default_bg, viewImg);
            // Listeners are registered only once a model exists, so every onClick branch works
            // with a non-null bodySenceModel.
            setListener();
        }
    }

    public void setListener() {
        titleLeft.setOnClickListener(this);
        playBtn.setOnClickListener(this);
        faceCountBtn.setOnClickListener(this);
        handCountBtn.setOnClickListener(this);
        playBtn.setOnTouchListener(mDarkTouchListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.play_btn:
                play();
                break;
            case R.id.face_count_btn://跟练
                BodySenceSportFaceInActivity.launchActivity(this,bodySenceModel);
                break;
            case R.id.hand_count_btn:
                BodySenceSportHandInActivity.launchActivity(this,bodySenceModel);
                break;
        }
    }

    private void play() {
        if (isDestroy)
            return;
        if (bodySenceModel!=null) {
            String fileUri = bodySenceModel.getInterpath();
            // A cached copy skips the download, and the loading UI is hidden so the play button
            // and video layer show.
            if (OSSClientHelper.isExplainVideoExsit(fileUri)) {
                hideLoadingView();
                playVideo(OSSClientHelper.getExplainVideoPath(fileUri));
            } else {
                showLoadingView();
                downLoadVideo(fileUri);
            }
        }
    }

    public void playVideo(String path) {
        if (isDestroy)
            return;
        if (!StringUtils.isEmpty(path)) {
            boolean isSucceed = OSSClientHelper.isVideo(path);
            // Validation uses the file at this path, so a truncated or corrupt download lands in
            // this branch.
            if (!isSucceed) {
                // broken file: delete it and retry the download a limited number of times
                FileUtils.deleteFile(path);
                errorCount++;
                if (errorCount < 3) {
                    // play() repeats the cache check and either plays or downloads again, bounded
                    // by errorCount.
                    play();
                }
            } else {
                // The view is made visible before setting the source because it starts hidden
                // after initVideoView.
                mTextureVideoView.setVisibility(View.VISIBLE);
                mTextureVideoView.setDataSource(path);
                mTextureVideoView.play();
            }
        }
    }

    private void initVideoView() {
        if (isDestroy)
            return;
        if (mTextureVideoView == null) {
            mTextureVideoView = new TextureVideoView(this);
            // Fills videoviewLayout, whose height bindData already set to the 16:9 size.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mTextureVideoView.setLayoutParams(params);
            mTextureVideoView.setLooping(false);
            mTextureVideoView.setListener(this);
            // Stays hidden until a validated file actually plays.
            mTextureVideoView.setVisibility(View.GONE);
            videoviewLayout.addView(mTextureVideoView);
        }
    }

    private void showLoadingView() {
        if (isDestroy)
            return;
        progressText.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);
        playBtn.setVisibility(View.GONE);
        // Relies on mTextureVideoView being created in init, which runs before any click can reach
        // here.
        mTextureVideoView.setVisibility(View.GONE);
    }

    private void hideLoadingView() {
        if (isDestroy)
            return;
        progressText.setVisibility(View.GONE);
        progressbar.setVisibility(View.GONE);
        playBtn.setVisibility(View.VISIBLE);
        mTextureVideoView.setVisibility(View.VISIBLE);
    }

    public void showLoadingProgress(int progress){

        if (isDestroy)
            return;
        // progress is the percentage reported by the download listener's onProgress.
        progressText.setText("已下载" + progress + "%");
    }

    // downloads into a temp file and renames it to the final path once complete
    private void downLoadVideo(String fileUri) {
        // A partial download lives under the ".temp" name, so the final path that play() checks
        // only appears after a complete transfer.
        String tempPath = OSSClientHelper.getExplainVideoPath(fileUri+".temp");
        String mp4Path=OSSClientHelper.getExplainVideoPath(fileUri);
        // The model's interpath is used directly as the remote address, while the same value,
        // passed through getExplainVideoPath, gives the local file names.
        Uri downloadUri = Uri.parse(fileUri);
        Uri destinationUri = Uri.parse(tempPath);
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadListener(new DownloadStatusListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        // Renaming and then calling play() routes the new file through the cache
                        // check and validation in playVideo before anything is shown.
                        FileUtils.reNamePath(tempPath, mp4Path);
                        play();
                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode,
                                                 String errorMessage) {
                        // On failure the loading UI is cleared and the video layer hidden, leaving
                        // the play button visible so the user can tap again; errorCount is not
                        // changed here.
                        thinDownloadManager.cancel(id);
                        hideLoadingView();
                        mTextureVideoView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onProgress(int id, long totalBytes, long downlaodedBytes,
                            int progress) {
                        showLoadingProgress(progress);
                    }
                });
        thinDownloadManager.add(downloadRequest);
    }

    /**
     * Initialized when the activity object is constructed, so it exists before any download starts
     * and is available to onDestroy.
     */
    private ThinDownloadManager  thinDownloadManager = new ThinDownloadManager();

    @Override
    public void onVideoPrepared() {
        // 预备好了，必须要重写啊
    }

    @Override
    public void onVideoEnd() {
        // After playback ends, the play button comes back and the video layer is hidden, showing
        // the cover image again.
        hideLoadingView();
        mTextureVideoView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only a video that was visible and prepared before the pause, so a hidden or
        // never-loaded player is not started.
        if (mTextureVideoView != null && mTextureVideoView.getVisibility() == View.VISIBLE && mTextureVideoView.ismIsVideoPrepared()) {
            mTextureVideoView.play();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (mTextureVideoView != null) {
            // Playback is paused whenever the activity leaves the foreground, and onResume
            // restarts it if it was prepared.
            mTextureVideoView.setIsVisible(false);
            mTextureVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (thinDownloadManager!=null) {
            // Pending downloads are cancelled before the player is destroyed and super.onDestroy
            // runs.
            thinDownloadManager.cancelAll();
        }
        if (mTextureVideoView != null) {
            mTextureVideoView.setLooping(false);
            mTextureVideoView.destroy();
        }
        super.onDestroy();
    }

    public static void launchActivity(Context activity, BodySenceModel bodySenceModel) {
        // A null model is ignored and no screen is opened, so the activity always starts with a
        // model in its extras.
        if (bodySenceModel!=null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bodySenceModel", bodySenceModel);
            Utils.jumpUI(activity, BodySenceSubActivity.class, bundle);
        }
    }


}
