/*
 * Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (not served): a video player view on the MediaPlayer of
 * GSYVideoManager. It shows the subclass's layout (cover) until playback, a start/pause button, title and
 * back on top, a seek bar at the bottom with the layout's own controls (id layout_bottom) beside it (or a thin
 * progress bar), and can go to window fullscreen (a new player of the same class over the activity's content).
 * A tap shows or hides the controls, and on an inline player reports onClickBlank; a double tap pauses or plays,
 * and where touch is allowed a drag seeks, changes the volume or the brightness.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Locale;

public class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener, TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mRotateViewAuto = true;
    protected boolean mRotateWithSystem = true;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected OrientationUtils mOrientationUtils;
    protected ViewGroup mBottomContainer;
    protected ProgressBar mBottomProgressBar;
    protected View mThumbImageViewLayout;

    private FrameLayout mTextureViewContainer;
    private Surface mSurface;
    private TextView mStartButton;
    private TextView mTitleTextView;
    private ImageView mBackButton;
    private SeekBar mSeekBar;
    private TextView mCurrentTimeText;
    private TextView mTotalTimeText;
    private GestureDetector mGestureDetector;

    private String mUrl;
    private String mTitle = "";
    private boolean mIsTouchWiget = true;
    private boolean mLockLand;
    private boolean mStartAfterPrepared = true;
    private long mSeekOnStart;
    private GSYSampleCallBack mCallBack;

    private GSYBaseVideoPlayer mFullPlayer;
    private GSYBaseVideoPlayer mSmallPlayer;

    private float mDownX;
    private float mDownY;
    private boolean mMoveDecided;
    private long mSeekTimePosition = -1;
    private int mDownVolume;
    private final int mThreshold;

    private final Runnable mProgressTicker = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                postDelayed(this, 500);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        mThreshold = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThreshold = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
        init(context);
    }

    /** The layout shown over the video until it plays (0 = none). */
    public int getLayoutId() {
        // This stays 0 here, and StandardGSYVideoPlayer does not override it, so the standard
        // player's cover is an empty frame. In the library this method is abstract, and the
        // standard player inflates its own layout with a cover, a loading view and the controls.
        return 0;
    }

    /** Builds the views; subclasses find their own views after calling it. */
    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mThumbImageViewLayout = getLayoutId() != 0
                ? LayoutInflater.from(context).inflate(getLayoutId(), this, false) : new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_media_previous);
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen && mSmallPlayer != null) {
                    mSmallPlayer.clearFullscreenLayout();
                }
            }
        });
        top.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new TextView(context);
        mStartButton.setTextColor(Color.WHITE);
        mStartButton.setTextSize(20);
        mStartButton.setPadding(24, 8, 24, 8);
        showStartState(false);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        mCurrentTimeText = new TextView(context);
        mCurrentTimeText.setTextColor(Color.WHITE);
        bottom.addView(mCurrentTimeText);
        mSeekBar = new SeekBar(context);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                removeCallbacks(mProgressTicker);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MediaPlayer player = ownPlayer();
                if (player != null) {
                    player.seekTo((int) ((long) player.getDuration() * seekBar.getProgress() / 100));
                }
                post(mProgressTicker);
            }
        });
        bottom.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTotalTimeText = new TextView(context);
        mTotalTimeText.setTextColor(Color.WHITE);
        bottom.addView(mTotalTimeText);
        // The layout's own bottom controls (id layout_bottom, as the library's layouts name them) join these.
        View own = mThumbImageViewLayout.findViewById(getResources().getIdentifier("layout_bottom", "id", context.getPackageName()));
        if (own != null) {
            ((ViewGroup) own.getParent()).removeView(own);
            bottom.addView(own);
        }
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBottomProgressBar.setMax(100);
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 6, Gravity.BOTTOM));

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mCallBack != null && !mIfCurrentIsFullscreen) { // a fullscreen one is the library's onClickBlankFullscreen, which nothing here takes
                    mCallBack.onClickBlank(mUrl, mTitle, GSYBaseVideoPlayer.this);
                }
                // The controls stay until the next tap, and hiding them leaves the thin progress
                // bar hidden as well. While a video plays, the library also hides the controls by
                // itself after a set delay and shows that thin bar in their place.
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    setViewShowState(mBottomContainer, INVISIBLE);
                } else {
                    setStateAndUi(mCurrentState); // the controls back as the state shows them (a subclass may keep them hidden)
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }
        });
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setUp(String url, String title) {
        mUrl = url;
        mTitle = title == null ? "" : title;
        mTitleTextView.setText(mTitle);
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /**
     * This class never assigns mOrientationUtils, so the flag turns nothing unless a subclass sets
     * it. The library's window fullscreen creates an OrientationUtils for the fullscreen player
     * and enables it with this flag.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
        if (mOrientationUtils != null) {
            mOrientationUtils.setEnable(rotateViewAuto);
        }
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
        if (mOrientationUtils != null) {
            mOrientationUtils.setRotateWithSystem(rotateWithSystem);
        }
    }

    /** Window fullscreen turns the activity to landscape. */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    /** The fullscreen switch is not animated here. */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    /** There is no lock button here. */
    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mCallBack = callBack;
    }

    /** Where playback starts, in ms. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The fullscreen player while there is one, else this one. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public int getCurrentPositionWhenPlaying() {
        MediaPlayer player = ownPlayer();
        return player != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)
                ? player.getCurrentPosition() : 0;
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START;
    }

    /** The shared MediaPlayer while this view owns it. */
    private MediaPlayer ownPlayer() {
        GSYVideoManager manager = GSYVideoManager.instance();
        return manager.listener() == this ? manager.getPlayer() : null;
    }

    /** Prepares the url and plays it. */
    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        try {
            GSYVideoManager.instance().prepare(mUrl, this, mSurface);
        } catch (Exception e) {
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            default:
                // Here a start from any other state prepares the url at once. The library's
                // standard player first asks before it plays a network url while the device is not
                // on Wi-Fi.
                startPlayLogic();
                break;
        }
    }

    public void onVideoPause() {
        MediaPlayer player = ownPlayer();
        if (player != null && isInPlayingState()) {
            player.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        MediaPlayer player = ownPlayer();
        if (player != null && mCurrentState == CURRENT_STATE_PAUSE) {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** A double tap pauses or plays. */
    protected void touchDoubleUp() {
        clickStartIcon();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(mProgressTicker);
        switch (state) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                post(mProgressTicker);
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            // Buffering keeps the views of the playing state, and because of the removeCallbacks
            // above the progress ticker stops until playing resumes. The library shows its loading
            // indicator while buffering and while preparing; here neither state shows one.
            default:
                break;
        }
        showStartState(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START);
    }

    /** The start button carries its word on its own colour: 暂停 while playing, else 播放. */
    private void showStartState(boolean playing) {
        mStartButton.setText(playing ? "暂停" : "播放");
        mStartButton.setBackgroundColor(playing ? 0xFFCC4800 : 0xFF2E7D32);
    }

    private void changeUiToNormal() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    private void updateProgress() {
        MediaPlayer player = ownPlayer();
        if (player == null) {
            return;
        }
        int duration = player.getDuration();
        int position = player.getCurrentPosition();
        int percent = duration > 0 ? (int) ((long) position * 100 / duration) : 0;
        mSeekBar.setProgress(percent);
        mBottomProgressBar.setProgress(percent);
        mCurrentTimeText.setText(time(position));
        mTotalTimeText.setText(time(duration));
    }

    private static String time(int ms) {
        int seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    // ---- the shared MediaPlayer ----

    @Override
    public void onPrepared() {
        MediaPlayer player = ownPlayer();
        if (player == null) {
            return;
        }
        if (mSeekOnStart > 0) {
            player.seekTo((int) mSeekOnStart);
            mSeekOnStart = 0;
        }
        if (mStartAfterPrepared) {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
        if (mCallBack != null) {
            mCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mCallBack != null) {
            mCallBack.onAutoComplete(mUrl, mTitle, this);
        }
        if (mIfCurrentIsFullscreen && mSmallPlayer != null) {
            mSmallPlayer.clearFullscreenLayout();
        }
    }

    @Override
    public void onError(int what, int extra) {
        GSYVideoManager.instance().setListener(null);
        GSYVideoManager.instance().releaseMediaPlayer();
        // No callback hears of the failure here; the library's callback has onPlayError for this
        // case.
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        // This only lays the view out again. The TextureView fills the whole player, so the frame
        // is stretched to the view's shape, while the library sizes its render view to keep the
        // video's aspect ratio.
        requestLayout();
    }

    @Override
    public void onVideoReset() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    // ---- surface ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTextureViewContainer.getChildCount() == 0) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(this);
            mTextureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        MediaPlayer player = ownPlayer();
        if (player != null) {
            player.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        MediaPlayer player = ownPlayer();
        if (player != null) {
            player.setSurface(null);
        }
        mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        if (!mIsTouchWiget && !mIfCurrentIsFullscreen) {
            return true;
        }
        MediaPlayer player = ownPlayer();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoveDecided = false;
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                mSeekTimePosition = -1;
                mDownVolume = audio().getStreamVolume(AudioManager.STREAM_MUSIC);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (!mMoveDecided && (Math.abs(dx) > mThreshold || Math.abs(dy) > mThreshold)) {
                    mMoveDecided = true;
                    touchSurfaceMoveFullLogic(Math.abs(dx), Math.abs(dy));
                }
                if (mChangePosition && player != null) {
                    long duration = player.getDuration();
                    // The drag offset is added to the position at this move, not to the position
                    // at ACTION_DOWN, where the library starts from. For example, a 60 s video on
                    // a 1080 px wide view at 10 s, dragged 540 px right, aims at 40 s, clamped to
                    // 0..duration.
                    mSeekTimePosition = Math.max(0, Math.min(duration,
                            player.getCurrentPosition() + (long) (dx * duration / Math.max(1, getWidth()))));
                    mCurrentTimeText.setText(time((int) mSeekTimePosition));
                } else if (mChangeVolume) {
                    int max = audio().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = mDownVolume - (int) (dy * 3 * max / Math.max(1, getHeight()));
                    audio().setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
                } else if (mBrightness && getContext() instanceof Activity) {
                    WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
                    float current = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
                    lp.screenBrightness = Math.max(0.01f, Math.min(1f, current - dy / Math.max(1, getHeight())));
                    ((Activity) getContext()).getWindow().setAttributes(lp);
                    mDownY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mChangePosition && player != null && mSeekTimePosition >= 0) {
                    player.seekTo((int) mSeekTimePosition);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private AudioManager audio() {
        return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** Decides what a drag does: a mostly sideways drag seeks, an upright one the brightness (left half) or volume. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= absDeltaY) {
            mChangePosition = true;
        } else if (mDownX < getWidth() * 0.5f) {
            mBrightness = true;
        } else {
            mChangeVolume = true;
        }
    }

    // ---- window fullscreen ----

    /** Shows the video in a new player of this class over the whole activity; returns that player. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = (Activity) context;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        if (mLockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass() + " needs a (Context, Boolean) constructor", e);
        }
        full.mSmallPlayer = this;
        // Only the url, title, callback and start-after-prepared flag pass to the new player.
        // Touch, rotation, lock-landscape and seek-on-start stay at their defaults there, while
        // the library copies more of the small player's settings into its fullscreen player.
        full.setUp(mUrl, mTitle);
        full.mCallBack = mCallBack;
        full.mStartAfterPrepared = mStartAfterPrepared;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullPlayer = full;
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.setListener(full);
            full.setStateAndUi(mCurrentState);
        }
        if (mCallBack != null) {
            mCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Leaves window fullscreen: the video goes back to this player. */
    public void clearFullscreenLayout() {
        GSYBaseVideoPlayer full = mIfCurrentIsFullscreen ? this : mFullPlayer;
        GSYBaseVideoPlayer small = mIfCurrentIsFullscreen ? mSmallPlayer : this;
        if (full == null || small == null) {
            return;
        }
        Activity activity = (Activity) small.getContext();
        // The flag is always cleared and the action bar always shown, whatever
        // startWindowFullscreen was told to hide. The library keeps the two flags it was given and
        // restores only what it hid.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        if (small.mLockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == full) {
            manager.setListener(small);
            if (manager.getPlayer() != null && small.mSurface != null) {
                manager.getPlayer().setSurface(small.mSurface);
            }
            small.setStateAndUi(full.mCurrentState);
        }
        ((ViewGroup) full.getParent()).removeView(full);
        small.mFullPlayer = null;
        if (small.mCallBack != null) {
            small.mCallBack.onQuitFullscreen(small.mUrl, small.mTitle, small);
        }
    }
}
