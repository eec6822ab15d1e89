/*
 * Wraps a player texture view in an overlay controller with these parts: a play/pause button, a
 * seek bar marked with time nodes, previous/next node buttons, an orientation toggle, a line and
 * quality picker, a resume-from-last-position banner and an entry for pending training uploads.
 * The host must call setVideoView before most other methods, because setVideoPath, screenChanged,
 * resume and others use mVideoView without a null check. Two main-thread Handlers drive the
 * controller. mTimeHandler re-posts itself every second to keep the seek bar, time text and
 * playTimes in step. mControllerHandler delivers delayed control show/hide, debounced seeks,
 * reconnects and banner hiding. The play state lives in playBtn's tag string, and the last
 * position is stored per video path in AppConfig.
 */
package com.callelia.fitness.qingplus.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.activity.M7HttpActivity;
import com.callelia.fitness.business.m7exercise.vo.ReceiveAmountVO;
import com.callelia.fitness.business.plan.dto.SportPlanDetailDto;
import com.callelia.fitness.business.plan.dto.VideoLineDto;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PLVideoTextureViewController extends RelativeLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * What codes for mControllerHandler: reconnect and reload, show or hide the controls, run a
     * debounced seek to progress, and hide the last-position banner.
     */
    private static final int MESSAGE_ID_RECONNECTING = 0x01;
    private static final int MESSAGE_ID_SHOWCONTROLLER = 0x02;
    private static final int MESSAGE_ID_SEEKTOPROGRESS = 0x03;
    private static final int MESSAGE_ID_HIDELASTPROGRESSVIEW = 0x04;

    /**
     * Bound by ButterKnife in init() from view_video_controller. They stay usable only until
     * destroy() unbinds them.
     */
    @BindView(R.id.seekBar)
    VideoSeekBar seekbar;
    @BindView(R.id.textDuration)
    TextView textDuration;
    @BindView(R.id.img_fullscreen)
    ImageView imgFullscreen;
    @BindView(R.id.layoutController)
    RelativeLayout layoutController;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.text_current_time)
    TextView textCurrentTime;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.btn_last)
    View btnLast;
    @BindView(R.id.btn_next)
    View btnNext;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.text_video_source)
    TextView textVideoSource;
    @BindView(R.id.text_to_be_uploaded_num)
    TextView textToBeUploadedNum;
    @BindView(R.id.layout_to_be_uploaded)
    RelativeLayout layouToBeUploaded;
    @BindView(R.id.layout_video_quality)
    LinearLayout layoutVideoQualitys;
    @BindView(R.id.layout_video_lines)
    LinearLayout layoutVideoLines;
    @BindView(R.id.layout_select_source)
    RelativeLayout layoutSelecteSource;
    @BindView(R.id.view_layer)
    View viewLayer;

    @BindView(R.id.layout_last_progress)
    LinearLayout layoutLastProgress;
    @BindView(R.id.text_last_progress)
    TextView textLastProgress;
    @BindView(R.id.text_seek_last_progress)
    TextView textSeekToLastProgress;
    @BindView(R.id.btn_close_last_progress_view)
    ImageButton btnCloseLastProgressView;
    @BindView(R.id.img_tv_guide)
    ImageView imgTvGuide;

    /**
     * Current source. resume() calls startsWith on it, so it must be set before resume runs. It is
     * also the AppConfig key under which the last position is saved.
     */
    String mVideoPath;
    /**
     * Kept so that showToastTips can cancel the previous toast before showing a new one.
     */
    Toast mToast = null;
    PLVideoTextureView mVideoView;
    Activity activity;
    OrientationEventListener mOrientationListener;
    /**
     * Passed to M7HttpActivity when the pending-upload entry is tapped. It is replaced by
     * setPlanDetailAndUnUploadCount.
     */
    List<ReceiveAmountVO> receiveAmountVOList = new ArrayList<>();
    /**
     * Notified in order of registration. This happens only after a completion while online, once
     * the source has been reloaded and the saved position cleared.
     */
    List<PLOnCompletionListener> onCompletionListeners = new ArrayList<>();

    private Unbinder mUnBind;
    /**
     * Node times in seconds, compared against millisecond positions as value * 1000. setTimeNodes
     * sorts them ascending, and nextSport and lastSport depend on that order.
     */
    private List<Integer> timeNodes;

    /**
     * A selected entry has selected == 0. The playing path is the value of the selected line
     * followed by the value of the selected quality.
     */
    private List<VideoLineDto> videoLins;
    private List<VideoLineDto> videoQualitys;

    /**
     * Pending seek target in milliseconds; 0 means none. onProgressChanged and the completion and
     * error listeners set it. The seek message and resume() use it and then reset it to 0.
     */
    long progress;
    /**
     * Position captured in pause(). saveOldProgress persists it only when it is over 1000 ms.
     * resume() and setVideoPath reset it to 0.
     */
    long oldProgress;
    /**
     * A value that is not positive means unset, and getVideoRatio then substitutes 9/16. On a 1080
     * px wide screen, for example, the portrait height becomes (int)(1080 * 0.5625) = 607 px.
     */
    float videoRatio;//视频的高宽比
    /**
     * Tracks the orientation last requested by changeScreen, not the current configuration.
     */
    private boolean mIsLand = false;
    private boolean mClick = false;
    private boolean mClickLand = true;
    private boolean mClickPort = true;
    /**
     * Set only by destroy(). setVideoPath, playOrPause, pause, resume, showViewImg and
     * showController return early once it is true.
     */
    private boolean isDestroy = false;
    /**
     * Lets the one-second tick reveal the video. It is reset whenever a new source is loaded, so
     * the cover image stays until that source renders a frame.
     */
    private boolean isPlayedFirstFrame = false;
    /**
     * Incremented once per tick, and ticks run only between startCallback and removeCallback.
     * showOldProgressView overwrites it with the saved position in whole seconds, and setVideoPath
     * resets it.
     */
    long playTimes;
    /**
     * Duration in milliseconds, read when playback is prepared. refreshTimeNodes divides node
     * times by it.
     */
    long duration;
    int exerciseType;
    String planId;

    /**
     * Ascending natural order. It compares instead of subtracting, so values far apart cannot
     * overflow the result.
     */
    private Comparator<Integer> comparator = (o1, o2) -> {

        if (o1 > o2) {

            return 1;
        }

        if (o1 < o2) {

            return -1;
        }

        return 0;
    };

    /**
     * Only the rendering-start code is handled; all other info codes are ignored.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {

            switch (what) {

                // first frame rendered
                case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:

                    // From then on the periodic tick may keep the video revealed.
                    isPlayedFirstFrame = true;
                    mVideoView.setAlpha(1);
                    imgView.setVisibility(View.GONE);

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Runs once a source is ready. It resets the seek bar to 0 and uses the duration in
     * milliseconds as its max. It starts the tick only if play was already requested.
     */
    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {

        @Override
        public void onPrepared(int preparedTime) {

            if (mVideoView == null) {

                return;
            }

            // The tick loop starts only when playback has been asked for.
            if (isPlaying()) {
                startCallback();
            }
            // The buffering spinner is turned off here, because prepare has finished loading.
            progressbar.setVisibility(View.GONE);
            seekbar.setProgress(0);
            duration = mVideoView.getDuration();
            // The millisecond duration is cast to int. This holds for any length under about 24
            // days.
            seekbar.setMax((int) mVideoView.getDuration());
            // Must run after duration is assigned two lines up, because the node markers are
            // computed as fractions of it.
            refreshTimeNodes();
            textCurrentTime.setText("00:00");
            textDuration.setText(DateUtils.generateTime(mVideoView.getDuration()));
        }
    };

    /**
     * On completion, the position at the end is saved through pause() and saveOldProgress.
     * Offline, the method stops there, and the saved position remains for the next resume. Online,
     * it reloads the same path so a replay starts from the beginning, covers the video with the
     * image and clears the position it just saved. Only then are the registered listeners
     * notified.
     */
    private PLOnCompletionListener mOnCompletionListener = () -> {

        // Read before pause(), which also copies the seek bar position into oldProgress for
        // saveOldProgress.
        progress = seekbar.getProgress();
        removeCallback();
        pause();
        saveOldProgress();

        if (!NetworkUtils.isConnected()) {

            return;
        }

        progressbar.setVisibility(View.GONE);
        progress = 0;
        // Cleared before reloading, so the tick cannot uncover the video until the reloaded source
        // renders a frame.
        isPlayedFirstFrame = false;
        mVideoView.setVideoPath(mVideoPath);
        hideVideo();
        clearOldProgress();

        for (PLOnCompletionListener listener: onCompletionListeners) {

            listener.onCompletion();
        }
    };

    /**
     * Logs the error and stores the current seek bar position in progress, so a later resume()
     * seeks back there. Code -2003 takes the reconnect branch with an empty prefix. Any other code
     * gets the unknown-error prefix. Both end with the same hint to switch the video source.
     */
    private PLOnErrorListener mOnErrorListener = errorCode -> {

        reportError(errorCode);

        progress = seekbar.getProgress();
        LogUtils.e("errorCode", errorCode + " progress:" + progress);

        boolean needReconnect = false;
        String tips = "";

        switch (errorCode) {

            case -2003:

                tips = "";
                needReconnect = true;
                break;

            default:

                tips = "未知错误!";
                break;
        }

        if (needReconnect) {

            sendReconnectMessage();
        }

        showToastTips(tips + "请尝试切换视频源");

        return true;
    };

    /**
     * Created while the view is constructed, so it runs on the thread whose looper was current
     * then.
     */
    private Handler mControllerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {

                // When online, the current path is reloaded and resume() runs. resume() then seeks
                // to any position the error listener left in progress.
                case MESSAGE_ID_RECONNECTING:

                    if (!NetworkUtils.isConnected()) {

                        sendReconnectMessage();

                        return;
                    }

                    mVideoView.setVideoPath(mVideoPath);
                    resume();

                    break;

                case MESSAGE_ID_SHOWCONTROLLER:

                    // msg.obj carries the boxed Boolean put there by showController.
                    boolean show = (boolean) msg.obj;
                    int visibility = layoutController.getVisibility();
                    // Every show or hide of the controls also closes the source picker and
                    // restores the play and node buttons.
                    showSelectVideoSourceView(false);

                    if (show) {

                        if (visibility != View.VISIBLE) {

                            layoutController.setVisibility(View.VISIBLE);
                        }
                    } else {

                        if (visibility != View.GONE) {

                            layoutController.setVisibility(View.GONE);
                        }
                    }

                    break;

                // Fires 200 ms after the last seek change. progress is zeroed before resume(),
                // because resume() seeks again whenever progress is above 0.
                case MESSAGE_ID_SEEKTOPROGRESS:

                    progressbar.setVisibility(View.VISIBLE);
                    mVideoView.seekTo(progress);
                    seekbar.setProgress((int) progress);
                    // Converts the buffer percentage into milliseconds. For example, 40% of 300000
                    // ms gives a secondary progress of 120000.
                    seekbar.setSecondaryProgress((int) (mVideoView.getBufferPercentage() * 0.01 * mVideoView.getDuration()));
                    progress = 0;
                    resume();

                    break;

                case MESSAGE_ID_HIDELASTPROGRESSVIEW:

                    // Hiding the banner also deletes the saved position, so it is offered only
                    // once.
                    clearOldProgress();
                    layoutLastProgress.setVisibility(View.GONE);

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Tick loop. Each run reads the player position, reveals the video once a first frame has
     * rendered and playback is on, updates the bars and time text, then posts mRunable again one
     * second later. The loop continues until removeCallback clears this handler.
     */
    private Handler mTimeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // With no player attached, the loop stops instead of re-posting.
            if (mVideoView == null) {
                removeCallback();
                return;
            }

            int currentPosition = (int) mVideoView.getCurrentPosition();

            if (mVideoView.isPlaying()) {

                if (isPlayedFirstFrame) {

                    mVideoView.setAlpha(1);
                    imgView.setVisibility(View.GONE);
                }
                progressbar.setVisibility(View.GONE);
            }

            seekbar.setProgress(currentPosition);
            seekbar.setSecondaryProgress((int) (mVideoView.getBufferPercentage() * 0.01 * mVideoView.getDuration()));
            textCurrentTime.setText(DateUtils.generateTime(currentPosition));

            // mRunable is posted to this same handler, so removeCallbacksAndMessages(null) stops
            // both the runnable and any queued tick message.
            mTimeHandler.postDelayed(mRunable, 1000);

            playTimes ++;
        }
    };

    /**
     * Turns the delayed post back into message 0 on mTimeHandler, which runs the next tick.
     */
    private Runnable mRunable = () -> mTimeHandler.sendEmptyMessage(0);

    public PLVideoTextureViewController(Context context) {
        super(context);

        init();
    }

    public PLVideoTextureViewController(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public PLVideoTextureViewController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Shared by all three constructors. It inflates the layout into this view and binds the child
     * views before any listener uses them.
     */
    private void init() {

        LayoutInflater.from(getContext()).inflate(R.layout.view_video_controller, this, true);
        mUnBind = ButterKnife.bind(this, this);
        // The empty tag matches neither state string, so playOrPause starts playback on the first
        // tap and isPlaying depends only on the player.
        playBtn.setTag("");
        // Sets the fullscreen button's layout width to 0. title_back still reaches changeScreen
        // through onClick.
        imgFullscreen.getLayoutParams().width = 0;
        setListener();
    }

    private void setListener() {

        titleBack.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        imgFullscreen.setOnClickListener(this);
        playBtn.setOnClickListener(this);
        layouToBeUploaded.setOnClickListener(this);
        seekbar.setOnSeekBarChangeListener(this);
        // btnLast and btnNext get their clicks through Utils.setRxViewClicks with this as the
        // listener. onClick handles their ids.
        Utils.setRxViewClicks(this, btnLast, btnNext);
    }

    /**
     * Replaces this controller as the back button's click handler, so taps on it no longer reach
     * changeScreen.
     */
    public void setBackClickListener(OnClickListener listener) {

        titleBack.setOnClickListener(listener);
    }

    /**
     * Sorts the caller's list in place. A null or empty list hides the node buttons; otherwise
     * refreshTimeNodes shows them after the next prepare.
     */
    public void setTimeNodes(List<Integer> timeNodes) {

        this.timeNodes = timeNodes;

        if (!Utils.isListEmpty(this.timeNodes)) {

            Collections.sort(this.timeNodes, comparator);

        } else {

            btnLast.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
        }
    }

    /**
     * Only registers a tap on the guide image that launches the fixed tvGuide route through
     * QJRouter.
     */
    public void setTVGuideUrl(String url) {

        imgTvGuide.setOnClickListener(v -> QJRouter.launch("/plan/training/tvGuide"));
    }

    /**
     * Seeks to the first node strictly after the current position, going through onProgressChanged
     * so the 200 ms debounce applies. With nodes [0, 30, 90] and a position of 45000 ms, node 30
     * (30000) is not later, so it seeks to 90000. Past the last node, it does nothing.
     */
    private void nextSport() {

        if (timeNodes == null) {

            return;
        }

        // Also stores the position in the field. The local int that follows shadows it only for
        // the comparisons.
        progress = seekbar.getProgress();
        int progress = (int) this.progress;
        List<Integer> timeNodes = this.timeNodes;
        int size = timeNodes.size();

        for (int x = 0; x < size; x ++) {

            Integer value = timeNodes.get(x);

            if (value * 1000 > progress) {

                onProgressChanged(seekbar, value * 1000, true);

                break;
            }
        }
    }

    /**
     * Scans from the end for the last node strictly before the position, then seeks to the node
     * before that one. With nodes [0, 30, 90] and a position of 100000 ms, node 90 matches and it
     * seeks to 30000. At 45000 ms, node 30 matches and it seeks to 0.
     */
    private void lastSport() {

        if (timeNodes == null) {

            return;
        }

        progress = seekbar.getProgress();
        int progress = (int) this.progress;
        List<Integer> timeNodes = this.timeNodes;

        for (int x = timeNodes.size() - 1; x >= 0; x --) {

            Integer value = timeNodes.get(x);
            if (value * 1000 < progress) {

                int y = x - 1;
                // y first holds an index and then a node value. Index -1, which happens when the
                // match is the first node, maps to second 0.
                y = y < 0 ? 0 : timeNodes.get(y);

                onProgressChanged(seekbar, y * 1000, true);
                break;
            }
        }
    }

    /**
     * Converts each node into a fraction of the duration for the seek bar markers. The duration in
     * seconds is taken as duration / 1000 + 0.5. For example, 300000 ms gives 300.5, so nodes 30
     * and 90 become about 0.0998 and 0.2995. Node 0 gives a rate of 0 and is dropped.
     */
    private void refreshTimeNodes() {

        List<Float> list = new ArrayList<>();
        Float dur = (float) (duration / 1000D + 0.5);

        if (dur == 0) {

            return;
        }

        if (timeNodes == null) {

            return;
        }

        for (Integer value: timeNodes) {

            Float rate = value / dur;

            if (rate > 0) {

                list.add(rate);
            }
        }

        seekbar.setNodeData(list);

        // The buttons appear only when there are nodes. The hiding for an empty list is done by
        // setTimeNodes.
        if (Utils.isListEmpty(timeNodes)) {

            return;
        }

        btnLast.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
    }

    public void bindActivity(Activity activity) {

        this.activity = activity;
    }

    /**
     * Calls screenChanged right away, so setVideoView must already have been called and this view
     * must already have layout params.
     */
    public void setVideoRatio(float videoRatio) {

        this.videoRatio = videoRatio;
        screenChanged();
    }

    /**
     * Stores the default on first use, so later calls return the stored value.
     */
    public float getVideoRatio() {

        if (videoRatio > 0) {

            return videoRatio;
        }

        videoRatio = 9/16F;

        return videoRatio;
    }

    /**
     * Attaches the player. The player stays GONE and fully transparent until play is requested and
     * a frame is shown. It receives the controller's options, the spinner as its buffering
     * indicator, and the prepared, completion, error and info listeners. Then screenChanged sizes
     * it.
     */
    public void setVideoView(PLVideoTextureView mVideoView) {

        this.mVideoView = mVideoView;
        mVideoView.setVisibility(View.GONE);
        mVideoView.setAlpha(0);
        this.mVideoView.setDisplayAspectRatio(1);
        this.mVideoView.setAVOptions(getVideoAVOptions());
        this.mVideoView.setBufferingIndicator(progressbar);
        this.mVideoView.setOnPreparedListener(mOnPreparedListener);
        this.mVideoView.setOnCompletionListener(mOnCompletionListener);
        this.mVideoView.setOnErrorListener(mOnErrorListener);
        this.mVideoView.setOnInfoListener(mOnInfoListener);

        screenChanged();
    }

    private void reportError(int errorCode) {

        Map<String, String> map = new HashMap<>();

        map.put("errorInfo", errorCode + "");
    }

    /**
     * Player options: a 30 s timeout and non-live playback. The two cache values are passed to the
     * player unchanged.
     */
    private AVOptions getVideoAVOptions() {

        AVOptions options = new AVOptions();

        options.setInteger("timeout", 30 * 1000);
        options.setInteger("live-streaming", 0);
        // 1 -> hw codec enable, 0 -> disable
        options.setInteger("mediacodec", 0);
        options.setInteger("cache-buffer-duration", 2000000);
        options.setInteger("max-cache-buffer-duration", 4000000);

        return options;
    }

    /**
     * Called for drags on the bar and, with fromUser set to true, by nextSport, lastSport and the
     * last-position banner. Progress set by the code through setProgress arrives with fromUser
     * false and is ignored, so the tick never triggers a seek. The labels update at once, and the
     * seek itself waits 200 ms.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (fromUser) {

            this.progress = progress;

            if (seekBar != null && mVideoView != null) {

                seekbar.setSecondaryProgress((int) (mVideoView.getBufferPercentage() * 0.01 * mVideoView.getDuration()));
            }

            if (textCurrentTime != null) {

                textCurrentTime.setText(DateUtils.generateTime(this.progress));
            }

            // Removing the pending seek before posting a new one collapses a fast drag into a
            // single seek to where it stopped.
            mControllerHandler.removeMessages(MESSAGE_ID_SEEKTOPROGRESS);
            mControllerHandler.sendEmptyMessageDelayed(MESSAGE_ID_SEEKTOPROGRESS, 200);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        // Shows the controls at once while the finger is on the bar, and cancels any pending hide.
        showController(true, 0);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Hides the controls 2 s after release. A later show request replaces this.
        showController(false, 2000);
    }

    /**
     * Only requests the other orientation, based on mIsLand; it does nothing without bindActivity.
     * Resizing the layout happens in screenChanged.
     */
    public void changeScreen() {

        if (activity == null) {

            return;
        }

        mClick = true;

        if (!mIsLand) {

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mIsLand = true;
            mClickLand = false;
        }else {

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = false;
            mClickPort = false;
        }
    }

    /**
     * Landscape: shows the back button, sets aspect mode 1 and makes the height MATCH_PARENT.
     * Portrait: hides the back button, sets aspect mode 3 and makes the height the screen width
     * times getVideoRatio(). Any other orientation only resets the button margins.
     */
    public void screenChanged() {

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            titleBack.setVisibility(View.VISIBLE);
            mVideoView.setDisplayAspectRatio(1);
            getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            titleBack.setVisibility(View.GONE);
            mVideoView.setDisplayAspectRatio(3);
            getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * getVideoRatio());
        }

        resetNextAndLastViewParam();
    }

    /**
     * Margin for the previous and next buttons, from the screen width. On a 1080 px screen at 3x
     * density: (1080 - 180) / 2 = 450, minus 135 gives 315, then / 2 gives 157 px.
     */
    private void resetNextAndLastViewParam() {

        int screnWidthReduce = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
        int margin = (screnWidthReduce / 2 - SizeUtils.dp2px(45)) / 2;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnNext.getLayoutParams();

        params.leftMargin = margin;
        params = (RelativeLayout.LayoutParams) btnLast.getLayoutParams();
        params.rightMargin = margin;
    }

    /**
     * Reads the system auto-rotate setting. It returns false when the setting is missing.
     */
    public boolean screenIsOpenRotate(Context context) {

        boolean isOpen = false;

        try {

            isOpen = Settings.System.getInt(context.getContentResolver(),Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {

            e.printStackTrace();
        }

        return isOpen;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.title_back:
            case R.id.img_fullscreen:

                changeScreen();
                break;

            // Shows the controls now. If the video is still playing a second later, it asks to
            // hide them 2 s after that, so the controls stay about 3 s in all.
            case R.id.root_layout:

                showController(true, 0);
                postDelayed(() -> {

                    if (mVideoView != null && mVideoView.isPlaying()) {

                        showController(false, 2000);
                    }
                }, 1000);

                break;

            case R.id.play_btn:

                playOrPause();
                break;

            // Opens the pending-upload screen using the list, exercise type and plan id from
            // setPlanDetailAndUnUploadCount.
            case R.id.layout_to_be_uploaded:

                CustomEventUtil.onEvent(getContext(), "方案详情_未处理列表入口6_0");
                M7HttpActivity.launchActivity(activity, receiveAmountVOList, exerciseType, planId);
                break;

            case R.id.btn_next:

                nextSport();
                break;

            case R.id.btn_last:

                lastSport();
                break;

            case R.id.btn_close_last_progress_view:

                // Hides the banner through the handler, which also clears the saved position.
                mControllerHandler.sendEmptyMessageDelayed(MESSAGE_ID_HIDELASTPROGRESSVIEW, 10);
                break;

            default:

                break;
        }
    }

    public void seekBarEnable(boolean isEnable) {

        if (isEnable) {

            // 说明被禁用过 再重新刷新一下
            seekbar.setVisibility(GONE);
            seekbar.setVisibility(VISIBLE);
        }

        // A disabled bar still shows, but it does not respond to touch.
        seekbar.setEnabled(isEnable);
    }

    /**
     * imgView is the cover that stays visible while the player is transparent.
     */
    public void showViewImg(String url) {

        if (isDestroy) {

            return;
        }

        StImageUtils.loadCommonImage(getContext(), url, 0, imgView);
        imgView.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps both lists by reference and builds their picker views. The lists must not be null. The
     * path changes only when an entry is picked.
     */
    public void setVideoSource(List<VideoLineDto> videoLins, List<VideoLineDto> videoQualitys) {

        this.videoLins = videoLins;
        this.videoQualitys = videoQualitys;
        textVideoSource.setVisibility(View.VISIBLE);
        textVideoSource.setOnClickListener(v -> showSelectVideoSourceView(true));
        createVideoLineView();
        createVideoQualityView();
    }

    /**
     * Adds one centered TextView per line, tagged with its index, and a thin divider between
     * neighbours. Three lines give text, divider, text, divider, text with tags 0 to 2. For that
     * reason, showSelectVideoSourceView reads only TextView children.
     */
    private void createVideoLineView() {

        int size = videoLins.size();

        layoutVideoLines.removeAllViews();

        for (int x = 0; x < size; x ++) {

            VideoLineDto dto = videoLins.get(x);
            TextView textView = new TextView(getContext());

            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(dto.getSelected() == 0
                    ? R.color.colorPrimary
                    : R.color.white));
            textView.setText(dto.getName());
            textView.setTag(x);
            textView.setOnClickListener(v -> selecteVideoSource((int) v.getTag(), videoLins));
            textView.setGravity(Gravity.CENTER);
            layoutVideoLines.addView(textView);

            if (x != size - 1) {

                View viewLine = new View(getContext());

                viewLine.setBackgroundResource(R.color.white);
                LinearLayout.LayoutParams paramsViewLine = new LinearLayout.LayoutParams(SizeUtils.dp2px(110), SizeUtils.dp2px(.5f));
                paramsViewLine.topMargin = paramsViewLine.bottomMargin = SizeUtils.dp2px(20);
                layoutVideoLines.addView(viewLine, paramsViewLine);
            }

            layoutVideoLines.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Marks entry pos as selected in whichever list was tapped, lines or qualities, and marks
     * every other entry in that list as not selected. It then builds the path from the first
     * selected line and quality. Values "A" and "B" give "AB", and a list with nothing selected
     * adds an empty string. The new source is loaded at the current seek bar position.
     */
    private void selecteVideoSource(int pos, List<VideoLineDto> videoLins) {

        showSelectVideoSourceView(false);

        for (int x = 0; x < videoLins.size(); x ++) {

            VideoLineDto dto = videoLins.get(x);

            if (pos == x) {

                dto.setSelected(0);

            } else {

                dto.setSelected(1);
            }
        }

        String videoLine = "";
        String videoQuality = "";

        for (VideoLineDto dto: this.videoLins) {

            if (dto.getSelected() == 0) {

                videoLine = dto.getValue();

                break;
            }
        }

        for (VideoLineDto dto: this.videoQualitys) {

            if (dto.getSelected() == 0) {

                videoQuality = dto.getValue();

                break;
            }
        }

        mVideoPath = videoLine + videoQuality;
        // progress stays set after the direct seekTo, so resume() seeks to it once more and then
        // clears it.
        progress = seekbar.getProgress();
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.seekTo(progress);
        resume();
    }

    private void showSelectVideoSourceView(boolean show) {

        // Recolors the entries from their selected flags before showing the picker, so it reflects
        // picks made since it was built. The play and node buttons are hidden while it is open.
        if (show) {

            for (int x = 0; x < layoutVideoLines.getChildCount(); x ++) {

                View view = layoutVideoLines.getChildAt(x);

                if (view instanceof TextView) {

                    TextView textView = (TextView) view;
                    int pos = (int) textView.getTag();
                    VideoLineDto dto = videoLins.get(pos);
                    boolean isSelected = dto.getSelected() == 0;

                    textView.setTextColor(getResources().getColor(isSelected
                            ? R.color.colorPrimary
                            : R.color.white));
                }
            }

            for (int x = 0; x < layoutVideoQualitys.getChildCount(); x ++) {

                View view = layoutVideoQualitys.getChildAt(x);

                if (view instanceof TextView) {

                    TextView textView = (TextView) view;
                    int pos = (int) textView.getTag();
                    VideoLineDto dto = videoQualitys.get(pos);
                    boolean isSelected = dto.getSelected() == 0;

                    textView.setBackgroundResource(isSelected
                            ? R.drawable.bg_red_stroke_radius
                            : 0);

                    textView.setTextColor(getResources().getColor(isSelected
                            ? R.color.colorPrimary
                            : R.color.white));
                }
            }

            layoutSelecteSource.setVisibility(View.VISIBLE);
            playBtn.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
            btnLast.setVisibility(View.GONE);

        } else {

            layoutSelecteSource.setVisibility(View.GONE);
            playBtn.setVisibility(View.VISIBLE);

            // The node buttons come back only when there are nodes to step between.
            if (!Utils.isListEmpty(timeNodes)) {

                btnNext.setVisibility(View.VISIBLE);
                btnLast.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds one chip per quality, all using the same layout params. Each chip is tagged with its
     * index and has a stroke background when selected.
     */
    private void createVideoQualityView() {

        int size = videoQualitys.size();

        layoutVideoQualitys.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(20));
        params.leftMargin = params.rightMargin = SizeUtils.dp2px(15);

        for (int x = 0; x < size; x ++) {

            VideoLineDto dto = videoQualitys.get(x);
            TextView textView = new TextView(getContext());

            textView.setGravity(Gravity.CENTER);
            textView.setText(dto.getName());
            textView.setTextSize(11);
            textView.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);

            boolean isSelected = dto.getSelected() == 0;
            textView.setBackgroundResource(isSelected
                    ? R.drawable.bg_red_stroke_radius
                    : 0);

            textView.setTextColor(getResources().getColor(isSelected
                    ? R.color.colorPrimary
                    : R.color.white));

            textView.setTag(x);
            textView.setOnClickListener(v -> selecteVideoSource((int) v.getTag(), videoQualitys));
            layoutVideoQualitys.addView(textView, params);
        }
    }

    /**
     * Loads a new source. It resets the tick count and the pending and saved positions, covers the
     * player with the image and hides the node buttons until the next prepare calls
     * refreshTimeNodes. Playback continues only if the previous source was playing.
     */
    public void setVideoPath(String videoPath) {

        if (isDestroy) {

            return;
        }

        playTimes = 0;
        progress = 0;
        oldProgress = 0;
        mVideoPath = videoPath;

        // Read before the new path is set, because loading a source changes what the player
        // reports.
        boolean isPlaying = mVideoView.isPlaying();
        mVideoView.setAlpha(0);
        imgView.setVisibility(View.VISIBLE);
        btnLast.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);
        mVideoView.setVideoPath(videoPath);
        isPlayedFirstFrame = false;
        showController(true, 0);

        if (isPlaying) {

            resume();
        }
    }

    /**
     * The tag holds the string written by resume() while playing, so a tap pauses. Any other tag,
     * including the initial empty one, resumes.
     */
    public void playOrPause() {

        if (isDestroy || StringUtils.isEmpty(mVideoPath)) {

            return;
        }

        String tag = playBtn.getTag().toString();
        mVideoView.setVisibility(View.VISIBLE);

        if ("播放".equals(tag)) {

            pause();

        } else {

            resume();
        }
    }

    /**
     * 隐藏视频显示图片
     */
    public void hideVideo() {

        if (imgView == null) {

            return;
        }

        imgView.setVisibility(View.VISIBLE);
        mVideoView.setAlpha(0);
    }

    /**
     * Stops playback but keeps the current position in oldProgress; persisting it is left to
     * saveOldProgress. It shows the controls with no hide scheduled, stores the paused tag and
     * stops the tick loop.
     */
    public void pause() {

        if (isDestroy) {

            return;
        }

        if (mVideoPath == null) {

            return;
        }

        oldProgress = seekbar.getProgress();
        progressbar.setVisibility(View.GONE);
        showController(true, 0);
        playBtn.setTag("暂停");
        playBtn.setBackgroundResource(R.mipmap.btn_video_play);
        removeCallback();
        mVideoView.pause();
    }

    public void resume() {

        if (isDestroy) {

            return;
        }

        // The network checks apply only to paths starting with "http", which also covers "https".
        // Offline, it shows a toast and does not start. On a mobile network, it only warns and
        // continues.
        if (!NetworkUtils.isConnected() && mVideoPath.startsWith("http")) {

            showToastTips("网络异常，请检查网络连接");

            return;
        }

        if (TDevice.isMobileType() && mVideoPath.startsWith("http")) {

            showToastTips("您正在使用运营商网络，继续播放可能产生费用");
        }

        oldProgress = 0;
        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.start();

        // With a pending position, it seeks and reveals the video at once without waiting for a
        // first frame. Otherwise, the spinner shows until the tick sees playback.
        if (progress > 0) {

            mVideoView.seekTo(progress);
            progress = 0;
            mVideoView.setAlpha(1);
            imgView.setVisibility(View.GONE);

        } else {

            progressbar.setVisibility(View.VISIBLE);
        }

        playBtn.setTag("播放");
        playBtn.setBackgroundResource(R.mipmap.btn_video_stop);
        // A zero delay still goes through the handler, so the controls hide on the next
        // message-loop pass.
        showController(false, 0);
        startCallback();

        // Runs on every resume and offers the saved position when it is ahead of the current one.
        showOldProgressView();
    }

    /**
     * Reads the position saved for the current path. The regex accepts only positive integers with
     * no leading zero: "45000" passes, while "0", "045" and "-5" do not. A position at or behind
     * the current one is skipped. A tap on the banner seeks through the debounced path. The banner
     * hides itself after 6 s, which also clears the saved value.
     */
    private void showOldProgressView() {

        String value = AppConfig.getAppConfig().get(mVideoPath);
        String regex = "^[1-9]\\d*$";

        if (!RegexUtils.isMatch(regex, value)) {

            return;
        }

        int progress = Integer.parseInt(value);

        if (progress <= mVideoView.getCurrentPosition()) {

            return;
        }

        // Sets the tick count to the saved position in whole seconds: 45000 gives 45.
        playTimes = progress / 1000L;

        btnCloseLastProgressView.setOnClickListener(this);
        textLastProgress.setText(String.format("记忆您上次看到%s", DateUtils.generateTime(progress)));
        textSeekToLastProgress.setOnClickListener(v -> {

            mControllerHandler.sendEmptyMessageDelayed(MESSAGE_ID_HIDELASTPROGRESSVIEW, 10);
            onProgressChanged(seekbar, progress, true);
        });

        layoutLastProgress.setVisibility(View.VISIBLE);
        mControllerHandler.sendEmptyMessageDelayed(MESSAGE_ID_HIDELASTPROGRESSVIEW, 6000);
    }

    /**
     * Removes any queued show or hide before posting, so only the latest request takes effect
     * after its delay.
     */
    private void showController(boolean isShow, long delay) {

        if (isDestroy) {

            return;
        }

        mControllerHandler.removeMessages(MESSAGE_ID_SHOWCONTROLLER);

        Message msg = new Message();

        msg.obj = isShow;
        msg.what = MESSAGE_ID_SHOWCONTROLLER;

        mControllerHandler.sendMessageDelayed(msg, delay);
    }

    /**
     * When online, it shows a reconnect toast and the buffering spinner; offline, it returns
     * without doing anything.
     */
    private void sendReconnectMessage() {

        if (!NetworkUtils.isConnected()) {

            return;
        }

        showToastTips("正在重连...");

        progressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the tick loop by dropping both the pending runnable and any queued message.
     */
    public void removeCallback() {

        if (mTimeHandler == null) {

            return;
        }

        mTimeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Clears the handler first so only one tick loop runs, then ticks at once instead of waiting a
     * second.
     */
    public void startCallback() {

        if (mTimeHandler != null) {

            mTimeHandler.removeCallbacksAndMessages(null);
            mTimeHandler.sendEmptyMessage(0);
        }
    }

    /**
     * A null listener is ignored. Duplicates are allowed, and a duplicate is notified once per
     * registration.
     */
    public void addCompletionListener(PLOnCompletionListener onCompletionListener) {

        if (onCompletionListener != null) {

            onCompletionListeners.add(onCompletionListener);
        }
    }

    public void removeCompletionListener(PLOnCompletionListener onCompletionListener) {

        if (onCompletionListener != null) {

            onCompletionListeners.remove(onCompletionListener);
        }
    }

    public void clearAllCompletionListener() {

        onCompletionListeners.clear();
    }

    /**
     * An empty tip does nothing. A new tip cancels the previous toast instead of queuing behind
     * it.
     */
    private void showToastTips(String tips) {

        if (StringUtils.isEmpty(tips)) {

            return;
        }

        if (mToast != null) {

            mToast.cancel();
        }

        mToast = Toast.makeText(getContext(), tips, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public long getPlayTimes() {

        return playTimes;
    }

    /**
     * True from resume() until pause(), going by the tag, even while the player is still preparing
     * or buffering. Otherwise, it falls back to the player's own state. onPrepared relies on this
     * to start the tick loop.
     */
    public boolean isPlaying() {

        String tag = playBtn != null && playBtn.getTag() != null
                ? playBtn.getTag().toString()
                : "";

        return "播放".equals(tag) || (mVideoView != null && mVideoView.isPlaying());
    }

    /**
     * Degree ranges with open ends. At exactly 45, 135, 225 and 315 degrees, isPortraitRotation
     * returns true instead. An unknown orientation of -1 matches neither method.
     */
    private boolean isLandscapeRotation(int orientation){
        return (orientation > 45 && orientation < 135) || (orientation > 225 && orientation < 315);
    }

    private boolean isPortraitRotation(int orientation){
        return (orientation >= 0 && orientation <= 45) || (orientation >= 315) || (orientation >= 135 && orientation <= 225);
    }

    /**
     * detailDto must not be null. An empty or null amount list hides the entry whatever
     * unUploadCount is. Otherwise, the shown total is unUploadCount plus the list size, for
     * example 2 + 3 = 5.
     */
    public void setPlanDetailAndUnUploadCount(SportPlanDetailDto detailDto, int unUploadCount) {

        this.exerciseType = detailDto.getExerciseType();
        this.planId = detailDto.getId();

        receiveAmountVOList = detailDto.getReceiveAmountDto();

        if (Utils.isListEmpty(receiveAmountVOList)) {

            layouToBeUploaded.setVisibility(View.GONE);

        } else {

            int totalUnUploadCount = unUploadCount + receiveAmountVOList.size();

            textToBeUploadedNum.setText(Html.fromHtml("您有 " + Utils.getTextWithColor("#FF508A", "" + totalUnUploadCount) + " 条待上传的训练数据"));

            layouToBeUploaded.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves only positions over one second. 800 ms is dropped, while 45000 is stored as "45000",
     * which showOldProgressView's regex accepts.
     */
    public void saveOldProgress() {

        if (oldProgress > 1000 && !StringUtils.isEmpty(mVideoPath)) {

            AppConfig.getAppConfig().set(mVideoPath, oldProgress + "");
        }
    }

    public void clearOldProgress() {

        if (!StringUtils.isEmpty(mVideoPath)) {

            AppConfig.getAppConfig().remove(mVideoPath);
        }
    }

    /**
     * Sets the flag first so the guarded entry points stop, detaches the listeners listed, empties
     * both handlers and finally unbinds the views. After it returns, the bound view fields must
     * not be touched.
     */
    public void destroy() {

        isDestroy = true;

        if (mOrientationListener != null) {

            mOrientationListener.disable();
            mOrientationListener = null;
        }

        if (mVideoView != null) {

            mVideoView.setOnCompletionListener(null);
            mVideoView.setOnPreparedListener(null);
            mVideoView.setOnBufferingUpdateListener(null);
            mVideoView.setOnErrorListener(null);
        }

        removeCallback();

        if (mControllerHandler != null) {

            mControllerHandler.removeCallbacksAndMessages(null);
        }

        mUnBind.unbind();
    }


}
