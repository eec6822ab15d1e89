/*
 * Plays the video whose path arrives in the "videoPath" extra in a PLVideoView, with a
 * MediaController, a buffering indicator and the screen kept on. Playback starts on resume and
 * pauses on pause. Completion with network, and every error except IO, shows a toast and closes
 * the activity. Orientation follows both the controller's switch button and an
 * OrientationEventListener, and setScreen reconciles the sensor readings with the user's last
 * choice through the mIsLand, mClick, mClickLand and mClickPort flags. Back and the controller's
 * back button first return landscape to portrait; only a press in portrait, or the title button,
 * closes the screen.
 */
package com.callelia.fitness.main;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.MediaController;

public class PLVideoViewActivity extends BaseActivity {
    private static final String TAG = PLVideoViewActivity.class.getSimpleName();

    /**
     * Message code that mHandler handles to reload the stream; sendReconnectMessage posts it 500
     * ms later.
     */
    private static final int MESSAGE_ID_RECONNECTING = 0x01;

    private PLVideoView mVideoView;
    private View loadingView;
    private Toast mToast = null;
    private String mVideoPath = null;
    /**
     * Current display mode, stepped through by onClickSwitchScreen.
     */
    private int mDisplayAspectRatio = PLVideoView.ASPECT_RATIO_FIT_PARENT;
    /**
     * True until the first onResume and after each onPause. While true, toasts are silenced and a
     * pending reconnect closes the activity instead.
     */
    private boolean mIsActivityPaused = true;

    private MediaController mMediaController;

    private ImageView titleFinishBtn;

    /**
     * Wraps the path in the "videoPath" extra that onCreate reads.
     */
    public static void launchActivity(Context context, String videoPath){
        Bundle bundle = new Bundle();
        bundle.putString("videoPath", videoPath);

        Utils.jumpUI(context, PLVideoViewActivity.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Keeps the display awake while this activity's window is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mMediaController = new MediaController(this, false, false);

        screenChanged();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_video_view);

        // 禁止滑动关闭
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);


        titleFinishBtn = findViewById(R.id.title_finish_button);

        mVideoView = (PLVideoView) findViewById(R.id.VideoView);
        mVideoView.setMediaController(mMediaController);

        loadingView = findViewById(R.id.LoadingView);
        mVideoView.setBufferingIndicator(loadingView);

        mVideoPath = getIntent().getStringExtra("videoPath");

        // Options are set on the view before setVideoPath so they apply when the stream is
        // prepared; preparing gives up after 10 s.
        AVOptions options = new AVOptions();
// the unit of timeout is ms
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);
        int codec = 0;
        options.setInteger(AVOptions.KEY_MEDIACODEC, codec);

        mVideoView.setAVOptions(options);

        // Listeners are attached before the path is set, so they are in place for the first
        // events.
        setListener();

        mVideoView.setVideoPath(mVideoPath);
    }


    private void setListener(){
        mVideoView.setOnInfoListener(mOnInfoListener);

        mVideoView.setOnErrorListener(mOnErrorListener);

        // On completion the activity closes only when TDevice.hasInternet reports a connection;
        // otherwise it stays open.
        mVideoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                if(TDevice.hasInternet()) {
                    showToastTips("播放完毕");
                    PLVideoViewActivity.this.finish();
                }
            }
        });

        // 返回键回调
        mMediaController.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(false);
            }
        });

        // 切换屏幕
        mMediaController.setChangeScreenListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mClick marks a switch made by the button. Clearing mClickPort or mClickLand
                // records that the sensor has not yet confirmed the new direction, which setScreen
                // uses to ignore contrary readings.
                mClick = true;
                if (mIsLand) {// 正在横屏下
                    PLVideoViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mIsLand = false;
                    mClickPort = false;
                } else {
                    PLVideoViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mIsLand = true;
                    mClickLand = false;
                }
            }
        });

        // Each sensor reading is classed by isPortrait/isLandscape and passed to setScreen, which
        // must tolerate the same direction arriving again and again.
        mOrientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {

                if (isPortrait(orientation)) {
                    setScreen(true);
                } else if (isLandscape(orientation)) {
                    setScreen(false);
                }
            }
        };

        // The title button passes true, so it closes even in landscape.
        titleFinishBtn.setOnClickListener(v -> finish(true));

        // The listener runs until finish(boolean) or onDestroy disables it.
        mOrientationListener.enable();
    }

    private OrientationEventListener mOrientationListener; // 监听横竖屏方向
    private boolean mIsLand = false;    // 是否为横屏
    private boolean mClick = false;     // 是否点击了切换屏幕
    private boolean mClickLand = true;    // 点击切换横屏的标记位
    private boolean mClickPort = true;   // 点击切换竖屏的标记位

    /**
     * 设置横竖屏
     *
     * @param isPort true 设置竖屏，false 设置横屏
     */
    private void setScreen(boolean isPort) {

        // Button case (mClick set): after a tap to landscape mClickLand is false, so portrait
        // readings from the still-upright device are ignored until a landscape reading sets
        // mClickLand and clears mClick. After a tap to portrait, landscape readings return early
        // until a portrait reading sets mClickPort and clears mClick.
        if (isPort) {// 设置竖屏
            if (mClick) {
                if (mIsLand) {
                    if (mClickLand) {
                        mClickPort = true;
                        mClick = false;
                        mIsLand = false;
                    }
                } else {
                    mClickPort = true;
                    mClick = false;
                    mIsLand = false;
                }

            } else {

                // Sensor case: a reading acts only when it differs from mIsLand. With auto-rotate
                // on, control goes back to the sensor and mIsLand flips. With auto-rotate off, the
                // orientation the configuration currently has is pinned and mIsLand is left as it
                // was.
                if (mIsLand) {// 当前是横屏
                    if(screenIsOpenRotate(this)){
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        mIsLand = false;
                        mClick = false;
                    }else{
                        // 未开启自动旋转，保持当前方向
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                }
            }

        } else {
            if (mClick) {
                if (mIsLand) {
                    mClickLand = true;
                    mClick = false;
                    mIsLand = true;
                } else {
                    if (!mClickPort) {
                        return;
                    }
                    mClickLand = true;
                    mClick = false;
                    mIsLand = true;
                }
            } else {
                if (!mIsLand) {
                    // 设置横屏
                    if(screenIsOpenRotate(this)){
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        mIsLand = true;
                        mClick = false;
                    }else{
                        // 未开启自动旋转，保持当前方向
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the system ACCELEROMETER_ROTATION setting. Only 1 counts as auto-rotate on, and a
     * missing setting is treated as off.
     */
    public boolean screenIsOpenRotate(Context context) {
        boolean isOpen = false;
        try {
            int value = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            if (value == 1) {
                isOpen = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isOpen;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsActivityPaused = false;
        // Playback resumes every time the activity comes to the foreground and is paused again in
        // onPause.
        mVideoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mToast = null;
        mIsActivityPaused = true;
        mVideoView.pause();
    }

    @Override
    public void onDestroy() {
        // Same cleanup as finish(boolean), repeated for a destruction that did not pass through
        // it; the listener reference is nulled so it is disabled only once.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Routes back through finish(false), so in landscape it rotates to portrait instead of
        // closing.
        finish(false);
    }

    /**
     * Closes when cancleChange is true or the screen is already portrait, after stopping
     * reconnects, sensor callbacks and playback. Otherwise it forces portrait and updates mIsLand
     * and mClickPort instead of closing.
     */
    public void finish(boolean cancleChange) {
        if (cancleChange || !mIsLand) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }

            if(mOrientationListener != null) {
                mOrientationListener.disable();
                mOrientationListener = null;
            }
            if(mVideoView != null) {
                mVideoView.stopPlayback();
            }
            super.finish();
        } else {
            setScreen(true);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = false;
            mClickPort = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish(false);
            // 已处理返回键，避免再经 onBackPressed 重复处理
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onClickSwitchScreen(View v) {
        // Steps the mode with modulo 5, so 4 wraps to 0. The toast names the mode the view reports
        // back, which is the mode it actually applied.
        mDisplayAspectRatio = (mDisplayAspectRatio + 1) % 5;
        mVideoView.setDisplayAspectRatio(mDisplayAspectRatio);
        switch (mVideoView.getDisplayAspectRatio()) {
            case PLVideoView.ASPECT_RATIO_ORIGIN:
                showToastTips("Origin mode");
                break;
            case PLVideoView.ASPECT_RATIO_FIT_PARENT:
                showToastTips("Fit parent !");
                break;
            case PLVideoView.ASPECT_RATIO_PAVED_PARENT:
                showToastTips("Paved parent !");
                break;
            case PLVideoView.ASPECT_RATIO_16_9:
                showToastTips("16 : 9 !");
                break;
            case PLVideoView.ASPECT_RATIO_4_3:
                showToastTips("4 : 3 !");
                break;
            default:
                break;
        }
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            // Only logs; extra holds the time or value named in each message.
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                    Log.i(TAG, "first video render time: " + extra + "ms");
                    break;
                case 10005:
                    Log.i(TAG, "audio frame rendering, ts = " + extra);
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_FRAME_RENDERING:
                    Log.i(TAG, "video frame rendering, ts = " + extra);
                    break;
                case PLOnInfoListener.MEDIA_INFO_CONNECTED:
                    Log.i(TAG, "Connected !");
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_GOP_TIME:
                    Log.i(TAG, "Gop Time: " + extra);
                    break;
                case PLOnInfoListener.MEDIA_INFO_SWITCHING_SW_DECODE:
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case PLOnInfoListener.MEDIA_INFO_METADATA:
                    Log.i(TAG, mVideoView.getMetadata().toString());
                    break;
                case PLOnInfoListener.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
                default:
                    break;
            }
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    Log.e(TAG, "IO Error!");
                    return false;
                case PLOnErrorListener.ERROR_CODE_OPEN_FAILED:
                    showToastTips("播放器错误!");
                    break;
                case PLOnErrorListener.ERROR_CODE_SEEK_FAILED:
                    showToastTips("快进失败 !");
                    break;
                default:
                    showToastTips("未知错误 !");
                    break;
            }
            finish();
            return true;
        }
    };


    /**
     * Runs on the main looper so it can touch the view. A reconnect while paused closes the
     * activity. Without network it schedules another try 500 ms later and keeps repeating until
     * the network is back; with network it sets the path again and restarts playback.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_ID_RECONNECTING:
                    if (mIsActivityPaused) {
                        finish();
                    } else {
                        if (!TDevice.hasInternet()) {
                            sendReconnectMessage();
                            return;
                        }
                        mVideoView.setVideoPath(mVideoPath);
                        mVideoView.start();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Skipped while paused. Posting to the UI thread lets it be called from any thread, and the
     * previous toast is cancelled so only the newest tip is visible.
     */
    private void showToastTips(final String tips) {
        if (mIsActivityPaused) {
            return;
        }
        runOnUiThread(() -> {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(PLVideoViewActivity.this, tips, Toast.LENGTH_SHORT);
            mToast.show();
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        screenChanged();
    }

    private void screenChanged() {
    }

    /**
     * Removing all queued messages first leaves at most one pending retry, which fires after 500
     * ms.
     */
    private void sendReconnectMessage() {
        showToastTips("正在重连...");
        loadingView.setVisibility(View.VISIBLE);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }



    /**
     * Degrees strictly between 45 and 135, or between 225 and 315, count as landscape, e.g. 90 or
     * 270.
     */
    private boolean isLandscape(int orientation) {
        return (orientation > 45 && orientation < 135) || (orientation > 225 && orientation < 315);
    }

    /**
     * Covers 0–45, 135–225 and 315 upward, boundaries included, so 45 and 315 are portrait.
     * ORIENTATION_UNKNOWN (-1), reported when the device lies flat, matches neither test and is
     * ignored.
     */
    private boolean isPortrait(int orientation) {
        return (orientation >= 0 && orientation <= 45) || orientation >= 315 || (orientation >= 135 && orientation <= 225);
    }
}
