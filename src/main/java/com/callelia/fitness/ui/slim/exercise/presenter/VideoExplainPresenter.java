/*
 * Plays an explanation video for each item of a list of sport records, one item at a time, on an
 * attached view. play binds the current item and checks for a local copy of its video. If one is
 * found, it plays at once and a handler loop pushes the view's position back to it every second.
 * Otherwise the cover image and download progress are shown while the video downloads to a
 * temporary file, which is renamed when complete before play runs again. next and last step the
 * index only within bounds; detachView stops the loop and cancels downloads.
 */
package com.callelia.fitness.ui.slim.exercise.presenter;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.base.BasePresenter;
import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.ui.slim.exercise.views.VideoExplainView;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

import java.lang.ref.WeakReference;
import java.util.List;

import jp.wasabeef.recyclerview.animators.internal.ViewHelper;

public class VideoExplainPresenter implements BasePresenter<VideoExplainView> {


    /**
     * Created here and again in attachView after detachView has released and nulled it, so the
     * presenter can be attached again.
     */
    private ThinDownloadManager thinDownloadManager = new ThinDownloadManager();

    private VideoExplainView mView;
    /**
     * May be empty; getItem and isValidPosition then report nothing to play.
     */
    private List<TrainingSportMetaModel> videoPaths;
    /**
     * Index into videoPaths of the item on screen; starts at 0, and next and last undo any step
     * that leaves the list's range.
     */
    private int currentIndex;

    /**
     * Each message re-applies the view's own current position and schedules mRunable one second
     * later, which sends the next message, so the update repeats every second until
     * removeCallbacksAndMessages clears it.
     */
    private Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the view is null no further run is scheduled, so the loop ends on its own.
            if (!isViewNull()) {
                mView.setCurrentPosition(mView.getCurrentPosition());
                mTimeHandler.postDelayed(mRunable, 1000);
            }
        }
    };

    private Runnable mRunable = new Runnable() {
        @Override
        public void run() {
            mTimeHandler.sendEmptyMessage(0);
        }
    };

    public VideoExplainPresenter(List<TrainingSportMetaModel> videoPaths) {
        this.videoPaths = videoPaths;
    }

    @Override
    public void attachView(VideoExplainView view) {
        this.mView = new WeakReference<VideoExplainView>(view).get();
        if (thinDownloadManager == null) {
            thinDownloadManager = new ThinDownloadManager();
        }
        play();
    }

    @Override
    public void detachView() {
        // Stops the position loop and cancels and releases pending downloads before the view
        // reference is cleared.
        removeCallback();
        if (thinDownloadManager != null) {
            thinDownloadManager.cancelAll();
            thinDownloadManager.release();
            thinDownloadManager = null;
        }
        this.mView = null;
    }


    /**
     * 移除回调
     */
    public void removeCallback() {
        if (this.mTimeHandler != null) {
            this.mTimeHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * 开始回调
     */
    public void startCallback() {
        if (this.mTimeHandler != null) {
            // Clearing first keeps at most one loop running when play is called repeatedly, for
            // example by next or by a finished download.
            this.mTimeHandler.removeCallbacksAndMessages(null);
            this.mTimeHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public boolean isViewNull() {
        return mView == null;
    }

    public void next() {
        // With three items at index 2, next moves to 3, fails the range check, returns to 2 and
        // shows a toast; last does the same at index 0.
        currentIndex++;
        if (isValidPosition()) {
            play();
        } else {
            currentIndex--;
            ToastUtil.show("没有下一个啦");
        }
    }

    public void last() {
        currentIndex--;
        if (isValidPosition()) {
            play();
        } else {
            currentIndex++;
            ToastUtil.show("没有上一个啦");
        }
    }

    /**
     * 播放视频
     */
    public void play() {
        // Does nothing without an attached view or with no item at currentIndex.
        if (!isViewNull()) {
            TrainingSportMetaModel item = getItem(currentIndex);
            if (item != null) {
                mView.bindSoprtData(item);
                String path = item.getExplainVideoUrl();

                // The local copy is looked up by the path derived from the remote URL, so a
                // download renamed to that path is found on the next call.
                boolean isExsit = OSSClientHelper.isExplainVideoExsit(path);
                if (isExsit) {
                    mView.hideLoadingLayout();
                    String absolutePath = OSSClientHelper.getExplainVideoPath(path);
                    mView.playVideo(absolutePath);
                    startCallback();

                } else {
                    mView.showLoadingLayout(item.getExplainVideoImageUrl());
                    // The loop is not started here; onDownloadComplete calls play again, which
                    // takes the branch above and starts it.
                    downLoadVideo(item);
                }
            }
        }
    }


    private void downLoadVideo(TrainingSportMetaModel item) {
        final String path = item.getExplainVideoUrl();
        if (!StringUtils.isEmpty(path)) {
            // Writes to the path derived from url plus ".temp" and renames to the final path only
            // on completion, so the final path appears only after a download has finished.
            final String tempPath = OSSClientHelper.getExplainVideoPath(path + ".temp");
            if (!StringUtils.isEmpty(tempPath)) {
                final String mp4Path = OSSClientHelper.getExplainVideoPath(path);
                if (!StringUtils.isEmpty(mp4Path)) {
                    Uri downloadUri = Uri.parse(item.getExplainVideoUrl());
                    Uri destinationUri = Uri.parse(tempPath);

                    DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                            .setRetryPolicy(new DefaultRetryPolicy())
                            .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                            .setDownloadListener(new DownloadStatusListener() {
                                @Override
                                public void onDownloadComplete(int id) {
                                    // play reads the item at currentIndex, so if the user moved on
                                    // during the download it plays that item, not the one just
                                    // fetched.
                                    FileUtils.reNamePath(tempPath, mp4Path);
                                    play();
                                }

                                @Override
                                public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                                    if (thinDownloadManager != null) {
                                        // Only removes the failed request; calling play again
                                        // starts a fresh download of the same video.
                                        thinDownloadManager.cancel(id);
                                    }
                                    if (!isViewNull()) {
                                        ToastUtil.show("视频下载失败，请重试");
                                    }
                                }

                                @Override
                                public void onProgress(int id, long totalBytes, long downlaodedBytes, int progress) {
                                    if (!isViewNull()) {
                                        mView.showLoadingProgress(progress);
                                    }
                                }
                            });
                    thinDownloadManager.add(downloadRequest);
                }
            }
        }
    }

    public TrainingSportMetaModel getCurrentItem() {
        return getItem(currentIndex);
    }

    public TrainingSportMetaModel getItem(int position) {
        // Returns null when the list is empty per Utils.isListEmpty or the position is outside 0
        // to size minus 1, for example position 3 in a list of 3.
        return !Utils.isListEmpty(videoPaths) && position > -1 && position < videoPaths.size() ? videoPaths.get(position) : null;
    }

    /**
     * The same bounds check as getItem, applied to currentIndex.
     */
    public boolean isValidPosition() {
        return !Utils.isListEmpty(videoPaths) && currentIndex > -1 && currentIndex < videoPaths.size();
    }

    public Animator getWindowInAnimation(final View view) {
        // Fades alpha from 0 to 1 over 500 ms, making the view visible as it starts.
        ValueAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);

        animator.setDuration(500L);
        animator.setInterpolator(new AccelerateInterpolator());

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewHelper.clear(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        return animator;
    }

    public Animator getWinowOutAnimation(final View view) {

        // Fades alpha from 1 to 0 over 1500 ms; the view is set GONE at the end, so it stays
        // hidden after the clear.
        ValueAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);

        animator.setDuration(1500L);
        animator.setInterpolator(new AccelerateInterpolator());

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                ViewHelper.clear(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        return animator;
    }
}
