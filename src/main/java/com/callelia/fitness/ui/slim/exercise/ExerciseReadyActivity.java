/*
 * Shows the preparation screen for the user's next exercise in the current day task. It reads the
 * current stage and day task from the local DAO, picks the exercise whose order follows the
 * highest completed one, fills a list header with its details and loads other users doing that
 * exercise into the list below. The play button streams the explanation video through an
 * HttpProxyCache backed by a file cache, and this activity, as its CacheListener, shows download
 * progress. The start button logs an analytics event for the section and hands the exercise to
 * ExerciseDoActivity. When a watch is bound, a scanner utility, a WeakHandler and a local
 * broadcast receiver drive the connection status shown in the header.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.cache.videocache.Cache;
import com.callelia.fitness.cache.videocache.CacheListener;
import com.callelia.fitness.cache.videocache.FileCache;
import com.callelia.fitness.cache.videocache.HttpProxyCache;
import com.callelia.fitness.cache.videocache.HttpUrlSource;
import com.callelia.fitness.cache.videocache.ProxyCacheException;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.ExerciseSportModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.mydevice.doov.utils.ScannVwatchUtil;
import com.callelia.fitness.ui.find.mydevice.doov.view.VwatchProgressLayout;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.ui.slim.exercise.adapter.ExerciseReadyAdapter;
import com.callelia.fitness.ui.slim.vo.SportUserDto;
import com.callelia.fitness.ui.slim.vo.SportUserListDto;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.WeakHandler;
import com.callelia.fitness.view.dialog.ExerciseTipsDialog;
import com.callelia.fitness.view.popupwindow.CommonToastPopWindow;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

/**
 * 运动准备
 */
public class ExerciseReadyActivity extends BaseActivity implements View.OnClickListener, CacheListener {

    /**
     * 视频是否正在缓存中
     */
    private boolean isLoading = false;

    /**
     * Proxy that serves the explanation video to the player while writing it into the file cache;
     * replaced on each play and shut down in onDestroy.
     */
    private HttpProxyCache proxyCache;

    /**
     * 视频列表头 运动详情介绍
     */

    private ListView mExerciseReadyListView;
    /**
     * Inflated on its own with no parent and added as the ListView header, so the exercise details
     * scroll together with the user list.
     */
    private View mExerciseReadyHeadView;
    private VideoView mVideoView;
    private RelativeLayout exercise_ready_video_layout;
    private ImageView mAnimImageView;
    private Button mPlayButton;

    private TextView mPlayTextView;
    private ProgressBar mLoadProgressBar;
    private TextView mProgressTextView;

    private TextView mTypeTextView;

    private TextView mNumTextView;
    private TextView mNameTextView;
    private TextView mTargeTextView;
    private TextView mGuideTextView;

    private Button mStartButton;

    private ExerciseReadyAdapter mExerciseReadyAdapter;
    /**
     * Backing list for the user adapter; getSportUser refills this same object in place rather
     * than assigning a new list.
     */
    private List<SportUserListDto> mSportUserDtls = new ArrayList<SportUserListDto>();

    private ISlimService slimService;
    private ISlimDao slimDao;

    private CommonToastPopWindow toastPopWindow;
    /**
     * Highest exercise order already recorded for today's task code; the exercise shown is the one
     * right after it.
     */
    private int historyOrder;
    private int day;
    private int sportOrder;
    private ExerciseSportModel exerciseSport;
    private UserSchemaStageModel userSchemaStage;
    private UserDayTaskModel userDayTask;


    /**
     * Shared touch listener that animates a darkening press effect; attached to both the play
     * button and the watch connect button.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // View lookup and listeners come before the adapter is built, because the header view must
        // exist before addHeaderView is called.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_ready);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
        findViewById();
        setListener();

        mExerciseReadyAdapter = new ExerciseReadyAdapter(
                ExerciseReadyActivity.this, mSportUserDtls);
        // The header is added before setAdapter, which older ListView versions require; it also
        // shifts item positions by one, handled in setListener.
        mExerciseReadyListView.addHeaderView(mExerciseReadyHeadView);
        mExerciseReadyListView.setAdapter(mExerciseReadyAdapter);
        // Runs once here, while the exercise data is reloaded on every resume in init.
        initVwatchData();
        //注册广播
        registerBroadcast();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("运动任务准备页"); // 统计页面
        MobclickAgent.onResume(this);

        // Data is re-read on each resume, so returning to this screen after finishing an exercise
        // shows the next one in order.
        init();
        // Does nothing unless initVwatchData created the scanner, which needs a bound watch and
        // Bluetooth 4 support.
        checkConnection();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view is set to null in onDestroy, so every access guards against null.
        if (mVideoView != null) {
            mVideoView.pause();
        }
        MobclickAgent.onPageEnd("运动任务准备页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The listener is cleared before shutdown so no progress callback reaches this activity
        // after it is torn down.
        if (proxyCache != null) {
            proxyCache.setCacheListener(null);
            proxyCache.shutdown();
        }
        if (toastPopWindow != null) {
            toastPopWindow.dismiss();
        }
        // Pairs with registerBroadcast in onCreate; without it the receiver would outlive the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        ScannVwatchUtil.destroy();


        // Drops pending watch messages so the handler does not touch views of a destroyed
        // activity.
        if (vWatchHandler != null) {
            vWatchHandler.removeCallbacksAndMessages(null);
        }

        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }

    }

    /**
     * 初始化所以控件
     */
    private void findViewById() {
        mExerciseReadyListView = (ListView) findViewById(R.id.exercise_ready_listView);
        mExerciseReadyHeadView = LayoutInflater.from(this).inflate(
                R.layout.view_exercise_ready_head,
                null);
        exercise_ready_video_layout = (RelativeLayout) findViewById(R.id.exercise_ready_video_layout);
        // 动画播放执行
        mAnimImageView = (ImageView) findViewById(R.id.exercise_ready_anim_image);
        mPlayButton = (Button) findViewById(R.id.exercise_ready_play_button);
        mPlayTextView = (TextView) findViewById(R.id.exercise_ready_play_textview);
        mLoadProgressBar = (ProgressBar) findViewById(R.id.exercise_ready_load_progress);
        mProgressTextView = (TextView) findViewById(R.id.progress_text);

        mVideoView = (VideoView) findViewById(R.id.exercise_ready_videoView);

        // 运动介绍
        mTypeTextView = (TextView) mExerciseReadyHeadView
                .findViewById(R.id.exercise_ready_type_textView);
        mNumTextView = (TextView) mExerciseReadyHeadView
                .findViewById(R.id.exercise_ready_num_textView);
        mNameTextView = (TextView) mExerciseReadyHeadView
                .findViewById(R.id.exercise_ready_name_textView);
        mTargeTextView = (TextView) mExerciseReadyHeadView
                .findViewById(R.id.exercise_ready_target_textView);
        mGuideTextView = (TextView) mExerciseReadyHeadView
                .findViewById(R.id.exercise_ready_guide_textView);

        mStartButton = (Button) findViewById(R.id.exercise_ready_start_button);

        mGuideTextView.setMovementMethod(ScrollingMovementMethod.getInstance());

        // 视频播放显示
        mVideoView.setBackgroundColor(Color.parseColor("#AFEFEC"));
        // Gives the video a 4:3 box from the screen width; for example a width of 1080 px gives
        // (int) (1080 * 0.75) = 810 px.
        mVideoView.getLayoutParams().height = (int) (applicationEx.getWidthPixels() * 0.75);

        mLoadProgressBar.setVisibility(View.GONE);
        // The container over the video is sized to match, so the preview image, play button and
        // progress overlay cover the same area as the player.
        exercise_ready_video_layout.getLayoutParams().height = mVideoView.getLayoutParams().height;
    }

    /**
     * 事件监听
     */
    private void setListener() {
        mPlayButton.setOnClickListener(this);
        mStartButton.setOnClickListener(this);
        mPlayButton.setOnTouchListener(onToucDarkListenerWithAnimation);

        mExerciseReadyListView.setOnItemClickListener((parent, view, position, id) -> {
            if (mExerciseReadyAdapter != null) {
                // The header takes list position 0, so position 1 maps to adapter item 0; the user
                // id of that row opens the personal home page.
                SportUserListDto dto = mExerciseReadyAdapter.getItem(position - 1);
                if (dto != null) {
                    PersonalHomePageActivity.launchActivity(ExerciseReadyActivity.this, dto.getUserid());
                }
            }
        });
    }


    /**
     * 初始化数据
     */
    private void init() {
        // Every lookup runs again on each resume; nothing happens if there is no day task for
        // today.
        slimDao = applicationEx.getDaoHelper().getSlimDao();
        slimService = applicationEx.getServiceHelper().getSlimService();
        userSchemaStage = slimDao.getCurrentUserSchemaStage();
        userDayTask = slimDao.getUserDayTask();

        if (userDayTask != null) {
            day = userDayTask.getExerciseDay();
            //查询现在完成的day最大orber
            historyOrder = slimDao.getMaxOrderExerciseHistoryModels(userDayTask.getTaskCode());

            // For example, if orders 1 and 2 are already in history, historyOrder is 2 and the
            // exercise with order 3 is loaded.
            sportOrder = historyOrder + 1;

            int stageCode = userSchemaStage.getStageCode();
            int isMstage = userDayTask.getIsMstage();

            exerciseSport = slimDao.getExerciseSport(stageCode, isMstage, day, sportOrder);
            if (exerciseSport == null) {
                // No exercise at that order means the day's exercises are exhausted or missing, so
                // the screen closes instead of showing empty details.
                finish();
            } else {
                String section = exerciseSport.getSection();
                String sectionName = exerciseSport.getSectionName();
                String exerciseName = exerciseSport.getExerciseName();
                String exerciseDesc = exerciseSport.getExerciseDesc();
                int seconds = exerciseSport.getSeconds();
                // Counts the exercises in the same section of this stage and day; the header shows
                // it as the number of groups.
                int num = slimDao.getCountOfExerciseSport(stageCode, isMstage, day, section);
                // 运动介绍
                mTypeTextView.setText(sectionName);
                mNumTextView.setText(num + "组");
                mNameTextView.setText(exerciseSport.getOrder() + " " + exerciseName);
                mTargeTextView.setText(seconds + "秒");
                mGuideTextView.setText(exerciseDesc);

                // isLoading stays true while cache progress arrives below 100 percent, so a resume
                // during a download keeps the play controls hidden.
                if (isLoading) {
                    mPlayButton.setVisibility(View.GONE);
                    mPlayTextView.setVisibility(View.GONE);
                } else {
                    mPlayButton.setVisibility(View.VISIBLE);
                    mPlayTextView.setVisibility(View.VISIBLE);
                }

                mLoadProgressBar.setVisibility(View.GONE);
                if (mVideoView != null) {
                    // Each load starts with the preview image showing; the player becomes visible
                    // only after the play button is pressed.
                    mVideoView.setVisibility(View.GONE);
                }

                // The relative image path from the exercise record is joined to a fixed host
                // prefix, the same prefix playVideo uses for the video.
                GlideUtil.loadExerCiseVideoBg(ExerciseReadyActivity.this, "http://file.example" + exerciseSport.getExplainVideoImageUrl(), mAnimImageView);
                // 首次进入时显示动作提示
                if (StringUtils.isEmpty(appConfig.get("perf_first_exercise_startup")) || appConfig.get("perf_first_exercise_startup").equals("0")) {
                    new ExerciseTipsDialog(ExerciseReadyActivity.this).show();
                }

                // The request needs exerciseSport set, which is why it runs only in the branch
                // where the exercise was found.
                getSportUser();
            }
        }

    }

    /**
     * 获取运动的用户信息
     */
    private void getSportUser() {
        slimService.getSportUser(this,new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String error_msg, String responseString) {
                // On failure the network toast appears only when the device has no connection;
                // other errors are left to the base handler's onFailure.
                ExerciseReadyActivity.this.dismissProgressDialog();
                if (!TDevice.hasInternet()) {
                    ExerciseReadyActivity.this.toast("没有可用的网络");
                }
                super.onFailure(statusCode, error_msg, responseString);
            }

            @Override
            public void onComplete(Result res) {
                super.onComplete(res);
                try {
                    // A result that is not OK or has empty data leaves the current list as it was.
                    if (res.OK() && !StringUtils.isEmpty(res.getData())) {
                        SportUserDto sportUser = SportUserDto.parse(res.getData());
                        // Clear and addAll refill the list object given to the adapter in
                        // onCreate, then the adapter is told to redraw.
                        mSportUserDtls.clear();
                        mSportUserDtls.addAll(sportUser.getmSportUserListDto());
                        mExerciseReadyAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, so a bad response leaves the list unchanged
                    // or partly filled without telling the user.
                    e.printStackTrace();
                }
            }
        }, exerciseSport.getExerciseCode());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exercise_ready_play_button: {
                //点击播放按钮，
                playVideo();
                break;
            }
            case R.id.exercise_ready_start_button: {
                // Stays inert when init found no exercise, although in that case the activity is
                // already finishing.
                if (exerciseSport != null) {
                    startSport(v.getContext(), exerciseSport.getSection());
                    JumpToSport();
                }
                break;
            }
        }

    }

    /**
     * Maps the section code to an analytics event: X is warm-up, Y is fat burning, Z is
     * stretching; any other code logs nothing. type must not be null, since equals is called on
     * it.
     */
    public static void startSport(Context ctx, String type) {
        if (type.equals("X")) {
            CustomEventUtil.onEvent(ctx, "开始热身运动");
        } else if (type.equals("Y")) {
            CustomEventUtil.onEvent(ctx, "开始燃脂运动");
        } else if (type.equals("Z")) {
            CustomEventUtil.onEvent(ctx, "开始拉伸运动");
        }
    }

    /**
     * 跳转到实际运动的展示界面
     */
    private void JumpToSport() {
        // Playback is stopped before leaving so the video stream does not keep running during the
        // switch.
        try {

            if (mVideoView != null) {
                mVideoView.stopPlayback();
                mProgressTextView.setVisibility(View.GONE);
                mVideoView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block makes the jump happen even if stopping playback throws, after the
            // play controls are reset.
            mLoadProgressBar.setVisibility(View.GONE);
            mPlayButton.setVisibility(View.VISIBLE);
            mPlayTextView.setVisibility(View.VISIBLE);

            Bundle data = new Bundle();
            // The exercise goes to ExerciseDoActivity as a Serializable under the key
            // "exerciseSport"; this screen then finishes so going back does not return here.
            data.putSerializable("exerciseSport", exerciseSport);
            Utils.jumpUI(this, ExerciseDoActivity.class, false, false, data);
            finish();
        }
    }

    /**
     * 点击播放视频教程
     */
    private void playVideo() {
        // Playback is skipped when no exercise is loaded or the video view is already gone.
        if (exerciseSport != null) {
            String videoUrl = "http://file.example" + exerciseSport.getExplainVideoUrl();
            if (mVideoView != null) {
                playWithCache(mVideoView, videoUrl);
            }
        }
    }

    /**
     * 加载视频缓存
     */
    private void playWithCache(final VideoView videoView, final String videoUrl) {
        try {
            // The cache file is named from the video URL, so replaying the same exercise reuses a
            // file in the video directory.
            FileUtils.createDirFile(AppConfig.Path.VIDEOPATH);
            final String fileUlr = FileUtils.getDownloadFileName(videoUrl);
            final String path = AppConfig.Path.VIDEOPATH + "/" + fileUlr;

            // The three file calls run before the FileCache is built, so the cache sees the file
            // only after they have processed it.
            FileCache.deleteCacheFile(path);
            FileUtils.checkMp4File(path);
            FileUtils.checkMd5(path);

            //这里做一个视频缓存的保护
            Cache cache = new FileCache(new File(AppConfig.Path.VIDEOPATH, fileUlr));

            // Network checks apply only when the cache is incomplete: a full cached file plays
            // offline, an incomplete one needs a connection, and on mobile data the user is warned
            // but playback goes on.
            if (!cache.isCompleted()) {
                if (!TDevice.hasInternet()) {
                    toast("请开启您的网络");
                    // Returns before any view changes, so the play button stays visible for
                    // another try.
                    return;
                } else if (!TDevice.isWifiOpen()) {
                    toastImage("您正在使用移动流量", R.drawable.icon_mobile_connect);
                }

            }

            mLoadProgressBar.setVisibility(View.VISIBLE);

            mPlayButton.setVisibility(View.GONE);
            mPlayTextView.setVisibility(View.GONE);
            /**
             * 显示视频view
             **/
            mVideoView.setVisibility(View.VISIBLE);

            HttpUrlSource source = new HttpUrlSource(videoUrl);
            // Any earlier proxy is detached and shut down first, so only the newest proxy sends
            // progress to this activity.
            if (proxyCache != null) {
                proxyCache.setCacheListener(null);
                proxyCache.shutdown();
            }
            // 这里实现了video的缓存
            proxyCache = new HttpProxyCache(source, cache);
            proxyCache.setCacheListener(this);

            // The player reads the proxy's URL instead of the remote one, so the data passes
            // through the cache as it streams.
            videoView.setVideoPath(proxyCache.getUrl());
            videoView.requestFocus();
            videoView.setZOrderOnTop(true);
            videoView
                    .setOnPreparedListener((IMediaPlayer mp) -> {
                        // Preparation is asynchronous and may finish after the activity is
                        // destroyed, so start is skipped in that case.
                        if (!isDestroy) {
                            videoView.start();
                        }
                    });

            videoView
                    .setOnCompletionListener((IMediaPlayer mp) -> {
                        // On completion the player is stopped and hidden and the play controls
                        // come back, returning the screen to its state before play.
                        videoView.stopPlayback();
                        /**
                         * 设置视频不显示
                         *
                         */
                        mPlayButton.setVisibility(View.VISIBLE);
                        mPlayTextView.setVisibility(View.VISIBLE);
                        mProgressTextView.setVisibility(View.GONE);
                        mLoadProgressBar.setVisibility(View.GONE);
                        videoView.setVisibility(View.GONE);
                    });

        } catch (ProxyCacheException e) {
            // A cache setup failure puts the controls back the way they were before play and tells
            // the user the video failed to load.
            e.printStackTrace();
            mLoadProgressBar.setVisibility(View.GONE);
            mPlayButton.setVisibility(View.VISIBLE);
            mPlayTextView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            toast("视频加载失败");
        }
    }

    @Override
    public void onError(ProxyCacheException e) {

    }

    @Override
    public void onCacheDataAvailable(int cachePercentage) {
        // Progress callbacks can arrive after destroy; they are ignored then, since they would
        // touch released views.
        if (!isDestroy) {
            LogUtil.i("cachePercentage", "cachePercentage====> " + cachePercentage);
            // Set on every callback and cleared only at 100, so the flag means a download is
            // running.
            isLoading = true;
            // Worked example: 40 disables play, hides the player and shows "下载中40%"; 100 or more
            // enables play, shows the player and hides the progress views.
            if (cachePercentage >= 100) {
                if (mVideoView != null) {
                    mPlayButton.setEnabled(true);
                    mVideoView.setVisibility(View.VISIBLE);
                }

                isLoading = false;

                mLoadProgressBar.setVisibility(View.GONE);
                mProgressTextView.setVisibility(View.GONE);
            } else {
                if (mVideoView != null) {
                    mPlayButton.setEnabled(false);
                    mVideoView.setVisibility(View.GONE);
                }

                mLoadProgressBar.setVisibility(View.VISIBLE);
                mProgressTextView.setVisibility(View.VISIBLE);
                mProgressTextView.setText("下载中" + cachePercentage + "%");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before finishing so the caller receives it when back is pressed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the request code compared against the RESULT_OK constant; any other request
        // code leaves the activity open.
        switch (requestCode) {
            case RESULT_OK: {
                finish();
                break;
            }
        }

    }


    ////////////////////////////////////////////扫描硬件//////////////////////////////////////

    private ImageView vwatch_connect_btn;
    /**
     * The watch fields below are set only in initVwatchData, and only when a watch is bound.
     */
    private VwatchProgressLayout vwatch_progress_layout;
    private WeakHandler vWatchHandler;
    private ScannVwatchUtil mVwatchUtil;

    /**
     * Without a bound watch the connect button stays hidden; without Bluetooth 4 support the
     * button shows, but no handler or scanner is created.
     */
    private void initVwatchData() {
        if (ScannVwatchUtil.isBindedVwatch()) {
            vwatch_connect_btn = (ImageView) mExerciseReadyHeadView.findViewById(R.id.vwatch_connect_btn);
            vwatch_progress_layout = (VwatchProgressLayout) mExerciseReadyHeadView.findViewById(R.id.vwatch_progress_layout);
            toastPopWindow = new CommonToastPopWindow(this);
            vwatch_connect_btn.setVisibility(View.VISIBLE);
            vwatch_connect_btn.setOnClickListener(vWatchOnclickListener);
            vwatch_connect_btn.setOnTouchListener(onToucDarkListenerWithAnimation);

            if (Utils.isSupportBluetooth4(false)) {
                vWatchHandler = getWatchHandler();
                mVwatchUtil = new ScannVwatchUtil(this, vWatchHandler);
            }
        }
    }


    /**
     * Only the connect button uses this listener; any other id is ignored.
     */
    private View.OnClickListener vWatchOnclickListener = v -> {
        switch (v.getId()) {
            case R.id.vwatch_connect_btn: {
                connection();
                break;
            }
            default:
                break;
        }
    };

    private void connection() {
        if (Utils.isSupportBluetooth4()) {
            // The progress animation and connecting message start only if the scan service
            // initialises; the popup is closed either way.
            if (mVwatchUtil.service_init()) {
                vwatch_progress_layout.startAnima();
                vwatch_progress_layout.setMessageWithColor("朵唯手表连接中...", R.color.green);
            }
            toastPopWindow.closePopWinow();
        }
    }

    private WeakHandler getWatchHandler() {
        // Message codes from the scanner: 0 means scanning, 1 and 2 carry a BluetoothDevice in obj
        // to connect to, -1 means failure and shows a reconnect hint over the video area.
        return new WeakHandler((msg) -> {
            if (!isDestroy) {
                switch (msg.what) {
                    case 0: {
                        vwatch_progress_layout.setMessageWithColor("正在扫描...", R.color.green);
                        break;
                    }
                    case 1:
                    case 2: {
                        vwatch_progress_layout.setMessageWithColor("朵唯手表连接中...", R.color.green);
                        final BluetoothDevice device = (BluetoothDevice) msg.obj;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Connecting by the device address happens only if the scanner's
                                // service instance exists at that moment.
                                if (mVwatchUtil.mVwatchService != null) {
                                    mVwatchUtil.mVwatchService.connect(device.getAddress());
                                }
                            }
                        });
                        break;
                    }
                    case -1: {
                        vwatch_progress_layout.clearAnima();
                        vwatch_progress_layout.setMessageWithColor("连接失败", R.color.v4_main_color);
                        toastPopWindow.showErrorMsgWithImg("请轻敲表盘，点击<img src=\"2130838488\">重连", exercise_ready_video_layout);
                        break;
                    }
                }
            }
            // Returning false leaves the message unconsumed, as the WeakHandler callback contract
            // allows.
            return false;
        });
    }

    /**
     * Called on each resume so the scanner can check its service again after the app returns to
     * the foreground.
     */
    private void checkConnection() {
        if (mVwatchUtil != null) {
            mVwatchUtil.checkService();
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Connected hides the connect button and shows success; the popup shows only while the
            // scanner's isConnected flag is still false.
            if (action.equals("com.callelia.fitness.service.ACTION_GATT_CONNECTED")) {
                vwatch_connect_btn.setEnabled(false);
                vwatch_connect_btn.setVisibility(View.GONE);
                vwatch_progress_layout.clearAnima();
                vwatch_progress_layout.setMessageWithColor("连接成功", R.color.green);
                if (!mVwatchUtil.isConnected) {
                    toastPopWindow.showSuccessMsg("连接成功", exercise_ready_video_layout);
                }
            } else if (action.equals("com.callelia.fitness.service.ACTION_GATT_SERVICES_DISCOVERED")) {
                vwatch_progress_layout.clearAnima();
                if (mVwatchUtil.mVwatchService != null) {
                    // After services are discovered, TX notifications are enabled so the watch can
                    // push data.
                    mVwatchUtil.mVwatchService.enableTXNotification();
                }
            } else if (action.equals("com.callelia.fitness.service.ACTION_GATT_DISCONNECTED")) {
                vwatch_connect_btn.setEnabled(true);
                vwatch_connect_btn.setVisibility(View.VISIBLE);
                vwatch_progress_layout.clearAnima();
                vwatch_progress_layout.setMessageWithColor("连接断开", R.color.v4_main_color);
                toastPopWindow.showErrorMsgWithImg("请轻敲表盘，点击<img src=\"2130838488\">重连", exercise_ready_video_layout);
                // On disconnect the button is shown again for a retry and the scanner's service is
                // closed.
                mVwatchUtil.service_close();
                vwatch_connect_btn.clearAnimation();
            } else if (action.equals("com.callelia.fitness.service.ACTION_DATA_AVAILABLE")) {
            }
        }
    };

    private void registerBroadcast() {
        // The filter comes from the scanner utility, so this receiver gets the same GATT actions
        // it compares against.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,
                ScannVwatchUtil.makeGattUpdateIntentFilter());
    }
}
