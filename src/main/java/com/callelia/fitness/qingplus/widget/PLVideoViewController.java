/*
 * A RelativeLayout that overlays playback controls on a PLVideoView supplied by the caller: a
 * play/pause button, a seek bar with time-node markers, time labels, a fullscreen toggle, a cover
 * image and a pending-upload banner. The caller calls setVideoView before setVideoPath, resume or
 * playOrPause, because those use the player directly, and calls bindActivity before changeScreen.
 * The player listeners drive the overlay. mControllerHandler runs the delayed show and hide of the
 * overlay, the reconnect retries and the debounced seeks, and mTimeHandler runs a one-second tick
 * that moves the seek bar. The play state is kept in the play button's tag, which pause, resume,
 * playOrPause and isPlaying share. After destroy(), the isDestroy flag turns the main entry points
 * into no-ops.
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
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.blankj.utilcode.util.ScreenUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.activity.M7HttpActivity;
import com.callelia.fitness.business.m7exercise.vo.ReceiveAmountVO;
import com.callelia.fitness.business.plan.dto.SportPlanDetailDto;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PLVideoViewController extends RelativeLayout implements SeekBar.OnSeekBarChangeListener,View.OnClickListener {

    /**
     * These are the message ids for mControllerHandler: a reconnect retry, a change of overlay
     * visibility and a debounced seek.
     */
    private static final int MESSAGE_ID_RECONNECTING = 0x01;
    private static final int MESSAGE_ID_SHOWCONTROLLER = 0x02;
    private static final int MESSAGE_ID_SEEKTOPROGRESS = 0x03;


    /**
     * Every constructor goes through init(), so the bound views are non-null once construction
     * finishes.
     */
    public PLVideoViewController(Context context) {
        super(context);
        init();
    }
    public PLVideoViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public PLVideoViewController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returned by ButterKnife.bind in init() and released in destroy().
     */
    private Unbinder mUnBind;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.text_video_source)
    TextView text_video_source;
    /**
     * This view is not bound from the layout. It stays null until setVideoView, and setVideoPath,
     * pause and resume use it without a check.
     */
    PLVideoView mVideoView;
    @BindView(R.id.view_layer)
    View viewLayer;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.layout_controller)
    RelativeLayout layoutController;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.text_current_time)
    TextView textCurrentTime;
    @BindView(R.id.seekbar)
    VideoSeekBar seekbar;
    @BindView(R.id.text_duration)
    TextView textDuration;
    @BindView(R.id.img_fullscreen)
    ImageView imgFullscreen;
    @BindView(R.id.img_tv_guide)
    ImageView img_tv_guide;

    @BindView(R.id.layout_to_be_uploaded)
    RelativeLayout layouToBeUploaded;
    @BindView(R.id.text_to_be_uploaded_num)
    TextView textToBeUploadedNum;
    /**
     * Holds the last path given to setVideoPath. Completion and reconnect reload the source from
     * it, and while it is null or empty, playOrPause and pause do nothing.
     */
    String mVideoPath;
    /**
     * Height-to-width ratio used for the portrait height. Any value of zero or less falls back to
     * 9/16 in getVideoRatio.
     */
    float videoRatio;
    Activity activity;
    /**
     * Position in ms to restore on the next resume(). pause, the error listener and seek-bar drags
     * set it, and resume resets it to 0 after seeking.
     */
    long progress;
    /**
     * Duration in ms taken when the player is prepared. refreshTimeNodes places the markers from
     * it.
     */
    long duration;
    int exerciseType;
    /**
     * Passed to M7HttpActivity when the banner is tapped, and replaced by
     * setPlanDetailAndUnUploadCount.
     */
    List<ReceiveAmountVO> receiveAmountVOList =new ArrayList<>();
    String planId;
    Toast mToast = null;
    /**
     * Listeners notified after the controller's own completion handling, and only when the device
     * has internet.
     */
    List<PLOnCompletionListener> onCompletionListeners=new ArrayList<>();

    /**
     * Each value is divided by the duration in seconds to place a marker on the seek bar.
     */
    private List<Integer> timeNodes;

    /*用于实现屏幕随感应旋转，全屏播放*/
    private boolean mIsLand = false; // 是否强制横屏
    OrientationEventListener mOrientationListener; // 屏幕方向改变监听器
    private boolean mClick = false; // 是否点击按钮
    private boolean mClickLand = true;// 是否点击了横屏,默认点击了
    private boolean mClickPort = true;// 是否点击了竖屏,默认点击了
    /**
     * Set by destroy(). After that, showViewImg, setVideoPath, playOrPause, pause, resume and
     * showController all return at once.
     */
    private boolean isDestroy = false;
    /**
     * Set when the first frame renders and cleared for a new path or on completion. The tick loop
     * reveals the video only once it is true, so the cover image is not removed before frames
     * exist.
     */
    private boolean isPlayedFirstFrame = false;

    /**
     * setVideoView and setVideoPath leave the video at alpha 0 behind the cover image. This
     * listener swaps them on the first rendered frame.
     */
    private PLOnInfoListener mOnInfoListener = (int what, int extra) -> {
        if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
            isPlayedFirstFrame = true;
            mVideoView.setAlpha(1);
            if (imgView != null){
                imgView.setVisibility(View.GONE);
            }
        }
    };

    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            if (mVideoView == null){
                return;
            }

            // Starts the one-second tick loop that moves the seek bar and counts playTimes, but only
            // when playback has been asked for.
            if (isPlaying()) {
                startCallback();
            }
            // Sets the seek bar's max to the duration in ms, so a seek-bar value is a playback
            // position that onProgressChanged can pass straight to seekTo.
            progressbar.setVisibility(View.GONE);
            seekbar.setProgress(0);
            duration = mVideoView.getDuration();
            seekbar.setMax((int) mVideoView.getDuration());
            // Must run after duration is assigned above, because the marker ratios are computed
            // from it.
            refreshTimeNodes();
            textCurrentTime.setText("00:00");
            textDuration.setText(DateUtils.generateTime(mVideoView.getDuration()));
        }
    };

    /**
     * Stops the tick and pauses. When the device is offline it stops there, so the source is not
     * reloaded and the extra listeners are not called. Otherwise it reloads the same path so the
     * next resume starts from the beginning, and it shows the cover again.
     */
    private PLOnCompletionListener mOnCompletionListener = () -> {
        removeCallback();
        pause();
        if (!TDevice.hasInternet()){
            return;
        }
        progressbar.setVisibility(View.GONE);
        // pause() has just stored the end position in progress. Clearing it stops the next
        // resume() from seeking to the end.
        progress = 0;
        isPlayedFirstFrame = false;
        mVideoView.setVideoPath(mVideoPath);
        hideVideo();
        for (PLOnCompletionListener listener : onCompletionListeners) {
            listener.onCompletion();
        }
    };

    /**
     * Returning true marks the error as handled. Codes -3 and -2003 start the reconnect loop,
     * which reloads the path and resumes from progress. Any other code only shows a toast.
     */
    private PLOnErrorListener mOnErrorListener = errorCode -> {
        String hint = "";
        boolean needReconnect = false;
        if (mVideoView !=null && mVideoView.getCurrentPosition() > 0)
        {
            progress = mVideoView.getCurrentPosition();
        }
        pause();
        LogUtils.e("errorCode",errorCode+" progress:"+progress);
        // -3 and -2003 trigger a reconnect, everything else is reported as unknown
        switch (errorCode) {
            case -3:
                needReconnect = true;
                hint = "网络异常 !";
                break;
            case -2003:
                needReconnect = true;
                hint = "";
                break;
            default:
                hint = "未知错误!";
                break;
        }
        if (needReconnect) {
            // The reconnect path shows its own reconnecting toast, so the hint is not shown here.
            sendReconnectMessage();
        } else {
            showToastTips(hint);
        }
        return true;
    };

    /**
     * Inflates the layout into this view, binds the fields and hides the guide and source views
     * before listeners are attached.
     */
    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_controller, this, true);
        mUnBind = ButterKnife.bind(this,this);
        img_tv_guide.setVisibility(View.GONE);
        text_video_source.setVisibility(View.GONE);
        // With an empty tag, isPlaying reports false and playOrPause calls resume. The tag must be
        // non-null because playOrPause calls toString on it.
        playBtn.setTag("");
        setListener();
    }

    private void setListener(){
        titleBack.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        imgFullscreen.setOnClickListener(this);
        playBtn.setOnClickListener(this);
        layouToBeUploaded.setOnClickListener(this);
        seekbar.setOnSeekBarChangeListener(this);
    }

    public void setTimeNodes(List<Integer> timeNodes) {
        // A null list becomes empty. The markers are only recomputed on the next prepare, through
        // refreshTimeNodes.
        this.timeNodes = timeNodes == null ? new ArrayList<>() : timeNodes;
    }

    private void refreshTimeNodes(){
        List<Float> timeNodeRates = new ArrayList<>();
        // The duration is taken in seconds plus 0.5. For example, 90,000 ms gives 90.5.
        Float durationS = (float) (duration / 1000.0 + 0.5);
        if (durationS == 0){
            return;
        }
        if (timeNodes == null){
            return;
        }
        Float timeNodeRate;
        // Continuing the example, a node of 30 gives 30 / 90.5 ≈ 0.33. Nodes of zero or less are
        // dropped, and a node past the end gives a ratio above 1, which is still passed on.
        for (Integer timeNode : timeNodes) {
            timeNodeRate = timeNode / durationS;
            if (timeNodeRate >0){
                timeNodeRates.add(timeNodeRate);
            }
        }
        seekbar.setNodeData(timeNodeRates);
    }

    /*通过OrientationEventListener来监听屏幕旋转，当手机水平方向发生变化时激活横竖屏切换*/
    public void bindActivity(final Activity activity) {
        // Keeps the activity for changeScreen and the banner launch. Any earlier listener is
        // disabled first, so only one listener reacts to rotation.
        this.activity = activity;
        if (mOrientationListener != null){
            mOrientationListener.disable();
            mOrientationListener = null;
        }
        // After a button press, the requested orientation stays locked until the device is
        // physically turned to match it. That match clears mClick, and a later physical turn then
        // hands control back to the sensor. Example: press to landscape (mIsLand true, mClickLand
        // false). Portrait readings are ignored, and the first landscape reading sets mClickLand
        // and clears mClick.
        mOrientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                // 设置竖屏
                if (isPortraitRotation(rotation)) {
                    // Portrait readings end a press only if the press asked for portrait, or if
                    // the landscape press was already confirmed.
                    if (mClick) {// 按钮点击
                        if (!mIsLand || mClickLand) // 适配点击切换后的手动切换
                        {
                            mClickPort = true;
                            mClick = false;
                            mIsLand = false;
                        }
                    } else {// 无按钮点击
                        // Without a press, a portrait reading only matters while the screen is
                        // treated as landscape.
                        if (!mIsLand) {// 适配手动切换后的点击
                            return;
                        }
                        // With system auto-rotate on, the sensor takes over. With it off, the
                        // activity is locked to its current configuration and mIsLand is left
                        // unchanged.
                        if (screenIsOpenRotate(activity)) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            mIsLand = false;
                            mClick = false;
                        } else {
                            if (activity.getResources()
                                    .getConfiguration().orientation
                                    == Configuration.ORIENTATION_LANDSCAPE) {
                                activity.setRequestedOrientation(
                                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            } else {
                                activity.setRequestedOrientation(
                                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                        }
                    }
                    // 设置横屏
                } else if (isLandscapeRotation(rotation)) {
                    // Mirrors the portrait branch. A press ends only if it asked for landscape, or
                    // if the portrait press was already confirmed.
                    if (mClick) {// 按钮点击
                        if (mIsLand || mClickPort) { // 适配点击切换后的手动切换
                            mClickLand = true;
                            mClick = false;
                            mIsLand = true;
                        }
                    } else {// 无按钮点击
                        if (mIsLand) { // 适配手动切换后的点击
                            return;
                        }
                        if (screenIsOpenRotate(activity)) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            mIsLand = true;
                            mClick = false;
                        } else {
                            if (activity.getResources()
                                    .getConfiguration().orientation
                                    == Configuration.ORIENTATION_LANDSCAPE) {
                                activity.setRequestedOrientation(
                                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            } else {
                                activity.setRequestedOrientation(
                                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                        }

                    }
                }
            }
        };
        // Callbacks arrive until destroy() or the next bindActivity disables this listener.
        mOrientationListener.enable();
    }

    /**
     * Resizes at once, through screenChanged, using the new ratio.
     */
    public void setVideoRatio(float ratio){
        videoRatio = ratio;
        screenChanged();
    }

    /**
     * Example: the 9/16 fallback is 0.5625, which makes the portrait height about 607 px on a
     * screen 1080 px wide.
     */
    public float getVideoRatio() {
        if (videoRatio > 0){
            return videoRatio;
        }else {
            videoRatio = (float) (9.0/16.0);
            return videoRatio;
        }
    }

    /**
     * The player starts hidden and transparent and is shown by resume and playOrPause. It shares
     * progressbar with the code below, which also toggles it by hand.
     */
    public void setVideoView(PLVideoView videoView) {
        mVideoView = videoView;
        mVideoView.setVisibility(View.GONE);
        mVideoView.setAlpha(0);
        mVideoView.setDisplayAspectRatio(2);
        mVideoView.setAVOptions(getVideoAVOptions());
        mVideoView.setBufferingIndicator(progressbar);
        mVideoView.setOnPreparedListener(mOnPreparedListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setOnInfoListener(mOnInfoListener);
        screenChanged();
    }

    /**
     * Sets a 30-second timeout in ms, and sets live-streaming and mediacodec to 0, with the local
     * name marking 0 as software decoding.
     */
    private AVOptions getVideoAVOptions(){
        AVOptions avOptions = new AVOptions();
        int MEDIA_CODEC_SW_DECODE = 0;
        int IIVE_TIME = 30*1000;
        // the unit of timeout is ms
        avOptions.setInteger("timeout", IIVE_TIME);
        avOptions.setInteger("live-streaming", 0);
        int codec = MEDIA_CODEC_SW_DECODE;
        avOptions.setInteger("mediacodec", codec);
        return avOptions;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user are handled, because the tick's own setProgress calls would
        // otherwise trigger seeks. Each change cancels the pending seek and schedules a new one
        // 200 ms later, so only the last position of a fast drag is sought.
        if (fromUser) {
            this.progress = progress;
            if (textCurrentTime != null) {
                textCurrentTime.setText(DateUtils.generateTime(this.progress));
            }
            mControllerHandler.removeMessages(MESSAGE_ID_SEEKTOPROGRESS);
            mControllerHandler.sendEmptyMessageDelayed(MESSAGE_ID_SEEKTOPROGRESS, 200);
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The overlay stays up while dragging and hides 2 s after release.
        showController(true, 0);
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        showController(false, 2000);
    }


    /**
     * Needs bindActivity first. mClick and the mClickLand/mClickPort flags tell the orientation
     * listener to hold this request until the device matches it.
     */
    public void changeScreen() {
        mClick = true;
        if (!mIsLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mIsLand = true;
            mClickLand = false;
        } else {
            activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = false;
            mClickPort = false;
        }
    }

    /**
     * In landscape the view fills its parent and the back button shows. In portrait the height is
     * the screen width times getVideoRatio(). The height is written straight into the current
     * layout params.
     */
    public void screenChanged(){
        //获取当前屏幕方向
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if(titleBack != null){
                titleBack.setVisibility(View.VISIBLE);
            }
            if (mVideoView != null){
                mVideoView.setDisplayAspectRatio(3);
            }
            getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(titleBack != null){
                titleBack.setVisibility(View.GONE);
            }
            if (mVideoView != null){
                mVideoView.setDisplayAspectRatio(1);
            }
            getLayoutParams().height = (int) (ScreenUtils.getScreenWidth()*getVideoRatio());
        }
    }

    /**
     * Reads the system auto-rotate setting. Only the value 1 counts as on, and a missing setting
     * leaves 0, so it reads as off.
     */
    public boolean screenIsOpenRotate(Context context)
    {
        int result = 0;
        try {
            result = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return result == 1 ? true : false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_fullscreen:
            case R.id.title_back:{
                changeScreen();
                break;
            }
            case R.id.root_layout:{
                    // A tap shows the overlay and checks 1 s later. Only if the video is playing
                    // by then is it hidden, 2 s after that, so while paused it stays visible.
                    showController(true,0);
                    postDelayed(() -> {
                        if (mVideoView != null && mVideoView.isPlaying()){
                            showController(false,2000);
                        }
                    },1000);
                break;
            }
            case R.id.play_btn:{
                playOrPause();
                break;
            }
            case R.id.layout_to_be_uploaded:{
                CustomEventUtil.onEvent(getContext(),"方案详情_未处理列表入口6_0");
                // The list, exercise type and plan id come from setPlanDetailAndUnUploadCount.
                M7HttpActivity.launchActivity(activity,receiveAmountVOList,exerciseType,planId);
                break;
            }
        }
    }

    public void seekBarEnable(boolean isEnabled){
        if (isEnabled){
            // Enabling sets the seek bar to GONE and then VISIBLE before enabling it. Disabling
            // only sets the flag.
            seekbar.setVisibility(GONE);
            seekbar.setVisibility(VISIBLE);
        }
        seekbar.setEnabled(isEnabled);
    }

    public void showViewImg(String url){
        // Does nothing after destroy(). Otherwise it loads the cover into imgView and shows it.
        if (isDestroy){
            return;
        }
        StImageUtils.loadCommonImage(getContext(),url,0,imgView);
        imgView.setVisibility(View.VISIBLE);
    }


    public void setVideoPath(String path) {
        if (isDestroy){
            return;
        }
        // Resets the tick count, saved position and first-frame flag for the new source. The
        // playing state is read before the path changes, and playback resumes only if it was
        // running.
        playTimes = 0;
        progress = 0;
        isPlayedFirstFrame = false;
        mVideoPath = path;
        boolean playing = mVideoView.isPlaying();
        mVideoView.setAlpha(0);
        imgView.setVisibility(View.VISIBLE);
        mVideoView.setVideoPath(path);
        showController(true,0);
        if (playing){
            resume();
        }
    }

    public void playOrPause(){
        if (isDestroy){
            return;
        }
        if (StringUtils.isEmpty(mVideoPath)){
            return;
        }
        // resume() writes the 播放 tag, so that tag means playback was requested, and the button
        // pauses. Any other tag resumes.
        String tag = playBtn.getTag().toString();
        mVideoView.setVisibility(View.VISIBLE);
        if ("播放".equals(tag)){
            pause();
        }else {
            resume();
        }
    }

    /**
     * Covers the video with the cover image and makes it transparent. Playback is not stopped.
     */
    public void hideVideo() {
        if (imgView == null){
            return;
        }
        imgView.setVisibility(View.VISIBLE);
        mVideoView.setAlpha(0);
    }

    public void pause(){
        if (isDestroy){
            return;
        }
        if (mVideoPath == null){
            return;
        }
        // Stores the position so resume() can seek back to it.
        progress = (int) mVideoView.getCurrentPosition();
        progressbar.setVisibility(View.GONE);
        // A delay of 0 shows the overlay at once and cancels any pending hide, so it stays visible
        // while paused.
        showController(true,0);
        playBtn.setTag("暂停");
        playBtn.setBackgroundResource(R.mipmap.btn_video_play);
        removeCallback();
        mVideoView.pause();
    }
    public void resume(){
        if (isDestroy){
            return;
        }
        // When offline, only http paths are refused, so local paths still play. mVideoPath must be
        // set, since startsWith is called on it.
        if (!TDevice.hasInternet() && mVideoPath.startsWith("http")){
            ToastUtil.show("网络异常，请检查网络连接");
            return;
        }
        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.start();
        // With a stored position, the player seeks and the video is shown at once. Otherwise the
        // spinner shows until the tick sees playback running.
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
        showController(false,0);
        startCallback();
    }

    /**
     * Only the latest request counts, because any pending visibility message is removed first. The
     * delay is in ms.
     */
    private void showController(boolean isShow,long delay) {
        if (isDestroy){
            return;
        }
        mControllerHandler.removeMessages(MESSAGE_ID_SHOWCONTROLLER);
        Message message = new Message();
        message.obj = isShow;
        message.what = MESSAGE_ID_SHOWCONTROLLER;
        mControllerHandler.sendMessageDelayed(message,delay);
    }

    /**
     * Retries every 500 ms. The handler calls this again while there is no connection, so the
     * toast repeats on each attempt.
     */
    private void sendReconnectMessage() {
        showToastTips("正在重连...");
        progressbar.setVisibility(View.VISIBLE);
        mControllerHandler.removeMessages(MESSAGE_ID_RECONNECTING);
        mControllerHandler.sendMessageDelayed(mControllerHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }


    /**
     * Created with no looper argument, so it runs on the looper of the thread that constructs this
     * view.
     */
    private Handler mControllerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_ID_RECONNECTING:
                    if (!NetworkUtils.isConnected()) {
                        sendReconnectMessage();
                        return;
                    }
                    // Reloads the source, then resume() seeks to the position the error listener
                    // saved.
                    mVideoView.setVideoPath(mVideoPath);
                    resume();
                    break;
                case MESSAGE_ID_SHOWCONTROLLER:
                    boolean isShow = (boolean) msg.obj;
                    int visibility = layoutController.getVisibility();
                    if (isShow){
                        if (visibility != VISIBLE) {
                            layoutController.setVisibility(VISIBLE);
                        }
                    }else {
                        if (visibility != GONE) {
                            layoutController.setVisibility(GONE);
                        }
                    }
                    break;
                case MESSAGE_ID_SEEKTOPROGRESS:
                    // Shows the spinner for the seek. The tick hides it once the player reports it
                    // is playing.
                    progressbar.setVisibility(View.VISIBLE);
                    mVideoView.seekTo(progress);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each message reschedules itself 1 s later through mRunable, so one chain runs until
     * removeCallback clears it.
     */
    private Handler mTimeHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (mVideoView == null) {
                removeCallback();
                return;
            }
            // This local shadows the progress field, which the tick leaves unchanged.
            int progress = (int) mVideoView.getCurrentPosition();
            if (mVideoView.isPlaying()) {
                if (isPlayedFirstFrame){
                    mVideoView.setAlpha(1);
                    imgView.setVisibility(View.GONE);
                }
                progressbar.setVisibility(View.GONE);
            }
            seekbar.setProgress(progress);
            textCurrentTime.setText(DateUtils.generateTime(progress));
            mTimeHandler.postDelayed(mRunable, 1000);
            // Counts ticks, including ticks while buffering or paused. setVideoPath resets it.
            playTimes ++;
        }
    };

    long playTimes;

    private Runnable mRunable = () -> {
        mTimeHandler.sendEmptyMessage(0);
    };

    public void removeCallback() {
        if (mTimeHandler != null) {
            // Passing null removes every pending message and posted runnable, which stops the tick
            // chain.
            mTimeHandler.removeCallbacksAndMessages(null);
        }
    }

    public void startCallback() {
        if (mTimeHandler != null) {
            // Clears first, so repeated calls never run two chains at once.
            mTimeHandler.removeCallbacksAndMessages(null);
            mTimeHandler.sendEmptyMessage(0);
        }
    }


    public void addCompletionListener(PLOnCompletionListener listener) {
        // Null is ignored. Duplicates are kept, so a listener added twice is called twice.
        if (listener != null){
            onCompletionListeners.add(listener);
        }
    }
    public void removeCompletionListener(PLOnCompletionListener listener) {
        if (listener != null){
            onCompletionListeners.remove(listener);
        }
    }
    public void clearAllCompletionListener() {
        onCompletionListeners.clear();
    }

    private void showToastTips(final String tips) {
        if (StringUtils.isEmpty(tips))
        {
            return;
        }
        // Cancels the previous toast so messages do not queue up. Empty tips are skipped.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(getContext(), tips, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public long getPlayTimes() {
        return playTimes;
    }

    public boolean isPlaying() {
        // Returns true if playback was requested through the tag, even while the player is still
        // buffering, or if the player itself reports playing. onPrepared relies on the first case
        // to start the tick.
        String tag = playBtn != null && playBtn.getTag() != null ?playBtn.getTag().toString() : "";
        if ("播放".equals(tag)){
            return true;
        }else if (mVideoView != null && mVideoView.isPlaying()){
            return true;
        }
        return false;
    }

    public void setPlanDetailAndUnUploadCount(SportPlanDetailDto planDetailDto, int unUploadCount){
        exerciseType = planDetailDto.getExerciseType();
        planId = planDetailDto.getId();
        receiveAmountVOList = planDetailDto.getReceiveAmountDto();
        // An empty list hides the banner whatever unUploadCount is. Otherwise the total is
        // unUploadCount plus the list size; for example, 2 + 3 shows 5 in the coloured text.
        if (Utils.isListEmpty(receiveAmountVOList)){
            layouToBeUploaded.setVisibility(View.GONE);
        }else {
            int unPloadTotalNum = unUploadCount+receiveAmountVOList.size();
            textToBeUploadedNum.setText(Html.fromHtml("您有 "+Utils.getTextWithColor("#FF508A",unPloadTotalNum+"")+" 条待上传的训练数据"));
            layouToBeUploaded.setVisibility(View.VISIBLE);
        }

    }

    public void destroy(){
        // Set first, so the guarded methods stop working before the teardown below.
        isDestroy = true;
        if (mOrientationListener != null){
            mOrientationListener.disable();
            mOrientationListener = null;
        }
        if(mVideoView != null){
            mVideoView.setOnCompletionListener(null);
            mVideoView.setOnPreparedListener(null);
            mVideoView.setOnBufferingUpdateListener(null);
            mVideoView.setOnErrorListener(null);
        }
        removeCallback();
        if (mControllerHandler !=null){
            mControllerHandler.removeCallbacksAndMessages(null);
        }
        // Unbind is skipped for the EMPTY unbinder, and any exception it throws is swallowed.
        if (mUnBind != null && mUnBind != Unbinder.EMPTY){
            try {
                mUnBind.unbind();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 是否是横向屏幕方向.
     */
    private boolean isLandscapeRotation(int orientation) {
        // Readings strictly between 45 and 135, or between 225 and 315, count as landscape. The
        // borders themselves count as portrait.
        return (orientation > 45 && orientation < 135) || (orientation > 225 && orientation < 315);
    }

    /**
     * 是否是竖向屏幕方向.
     */
    private boolean isPortraitRotation(int orientation) {
        // The unknown reading of -1 matches neither range, so the listener ignores it.
        return (orientation >= 0 && orientation <= 45) ||
                (orientation >= 315) ||
                (orientation >= 135 && orientation <= 225);
    }

}
