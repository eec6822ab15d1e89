/*
 * Runs one exercise session screen by stepping through a list of sport items; for each item it
 * loads the video, plays a spoken intro and a 3-2-1-GO countdown, then a 100 ms timer that counts
 * reps or seconds and plays number and coach voices. When an item's time runs out, finishSport
 * adds time and calories to the shared TrainingSportRecordModel and saves progress through the
 * slim and find DAOs. It then either shows a rest window or, on the last item, reports to the
 * server and opens the finish screen. attachView must run before anything else, because it creates
 * the four MediaPlayerHelper instances that most methods use; detachView releases them. The GO
 * voice posts to mCountdownHandler, which starts the tick timer through handlerResume, and each
 * tick reaches mTimeHandler.
 */
package com.callelia.fitness.ui.slim.exercise.presenter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;
import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BasePresenter;
import com.callelia.fitness.dao.UserDaoHelper;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.service.slim.ITrainingService;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;
import com.callelia.fitness.ui.slim.exercise.views.VideoPlayView;
import com.callelia.fitness.ui.slim.vo.TrainingSportMetaListDto;
import com.callelia.fitness.ui.slim.vo.VoiceDto;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.recyclerview.animators.internal.ViewHelper;

import org.json.JSONObject;

public class VideoPlayPresenter implements BasePresenter<VideoPlayView> {
    /**
     * Elapsed milliseconds of the current item. Each mTimeHandler tick adds 100, and it is reset
     * to 0 by initAttributes and by cumulativeKcal.
     */
    private long currentTime;
    /**
     * Length of the current item in milliseconds; initAttributes computes it from the item's
     * seconds, or from maxCount times the video rate when seconds is zero.
     */
    private long maxTime;
    /**
     * Last rep or second counted for the current item, shown as "currentCount/maxCount"; count()
     * only ever raises it.
     */
    private int currentCount;
    private int maxCount;
    /**
     * Milliseconds per counted rep or second, taken from the item's repeat video rate, or 1000
     * when that rate is not positive.
     */
    private int intervalTime = 1;
    /**
     * True when the item's compute type is 1; the item then counts seconds instead of reps, and
     * the intro ends with the seconds voice.
     */
    private boolean isTiming;
    private List<TrainingSportMetaModel> sportData;//课程动作
    /**
     * 休息时间语音
     */
    private String[] resetVoicePaths = new String[]{"/rest_001.mp3"};
    /**
     * Number of items finished in this session, passed to the finish screen; in task mode it is
     * replaced by the full list size.
     */
    private int sportCount;
    private UserDayTaskModel userDayTask;
    /**
     * Shared record that accumulates seconds and calories; its order is the index where a task
     * session resumes.
     */
    private TrainingSportRecordModel mTrainingSportRecord;
    private ISlimDao mISlimDao;
    private IFindDao mIFindDao;
    /**
     * Plays countdown numbers, GO, rest voices and per-count coach voices; its pause flag stops
     * the countdown animation.
     */
    public MediaPlayerHelper coachPlayer;
    // 背景音乐
    public MediaPlayerHelper bgPlayer;
    // 开始和计时使用的播放器
    private MediaPlayerHelper timerPlayer;
    //做动作时使用
    public MediaPlayerHelper tipsPlayer;
    private List<LabelVO> labelData;
    private int totalDay;
    /**
     * Calories of the item last scored by cumulativeKcal; in task mode updateDataCenter adds only
     * this value to the task's sport calories.
     */
    private int currentItemKcal;

    /**
     * 记录动作当前位置
     */
    private int currentPosition;

    /**
     * 当前是第几天
     */
    private int currentDay;
    /**
     * True when the free state is 0; task mode resumes at the stored order, adds whole item
     * durations, and saves after every item.
     */
    private boolean isTask;
    /**
     * Last number passed to showCutDownAnimation; it ends at -1 once GO has played, and
     * handlerResume restarts the countdown from here while it is still 0 or more.
     */
    private int cutDownCount;

    /**
     * 用户的BMI指数,由{@link #getGenderIndex()}初始化
     */
    private double userBmi;
    /**
     * 用户基础代谢常量,由{@link #getGenderIndex()}初始化
     */
    private float genderIndex;

    public VideoPlayPresenter(TrainingSportMetaListDto exerciseSportListDto) {
        this.userDayTask = exerciseSportListDto.getUserDayTask();
        this.sportData = exerciseSportListDto.getDayTrainingSportList();
        this.mTrainingSportRecord = exerciseSportListDto.getTrainingSportRecord();
        this.labelData = exerciseSportListDto.getChooseLableList();
        this.totalDay = exerciseSportListDto.getTotalDay();
        // A task session continues from the saved order, while a free session zeroes the seconds
        // and calories so its totals start from nothing.
        isTask = exerciseSportListDto.getFreeState() == 0;
        if (isTask) {
            currentPosition = mTrainingSportRecord.getOrder();
        } else {
            mTrainingSportRecord.setCalories(0);
            mTrainingSportRecord.setSeconds(0);
        }
        currentDay = mTrainingSportRecord.getDay();
        initDao();
    }

    private void initDao() {
        UserDaoHelper userDaoHelper = ApplicationEx.getInstance().getUserDaoHelper();
        mISlimDao = userDaoHelper.getSlimDao();
        mIFindDao = userDaoHelper.getFindDao();//得到练习记录数据计算的 dao
    }

    private VideoPlayView mView;

    @Override
    public void attachView(VideoPlayView view) {
        WeakReference<VideoPlayView> viewWeakReference = new WeakReference<>(view);
        this.mView = viewWeakReference.get();
        initPlayer();
        mView.initVideoView();
        play();
    }

    @Override
    public void detachView() {
        if (mCountdownHandler != null) {
            mCountdownHandler.removeCallbacksAndMessages(null);
        }
        MediaPlayerHelper.desoroyMedia(bgPlayer.getMediaPlayer(), coachPlayer.getMediaPlayer(), timerPlayer.getMediaPlayer(), tipsPlayer.getMediaPlayer());
        handlerPause();
        // With the timer set to null, later calls to removeTimeHandler skip cancelling it.
        timer = null;
        mView = null;
    }

    /**
     * 在页面显示的时候调用
     */
    public void onResume() {
        // Only background music resumes here; the counting and voice phases resume through
        // handlerResume.
        bgPlayer.resume();
    }

    /**
     * 在页面退出时调用
     */
    public void onPause() {
        // Neither the tick timer nor tipsPlayer is stopped here; handlerPause handles both.
        bgPlayer.pause();
        coachPlayer.pause();
        timerPlayer.pause();
    }

    @Override
    public boolean isViewNull() {
        return mView == null;
    }

    /**
     * bgPlayer is the only helper built with mode 0; the other three share mode 1.
     */
    public void initPlayer() {
        coachPlayer = new MediaPlayerHelper(mView.getViewContext(), 1);
        bgPlayer = new MediaPlayerHelper(mView.getViewContext(), 0);
        timerPlayer = new MediaPlayerHelper(mView.getViewContext(), 1);
        tipsPlayer = new MediaPlayerHelper(mView.getViewContext(), 1);
    }

    /**
     * 播放下一个动作
     */
    public void next() {
        // 累加当前动作消耗的热量
        cumulativeKcal(getCurrentItem());
        // The current item is scored before moving on. If the new index is out of range it is put
        // back, so on the last of 5 items (index 4) the calories are still added but nothing
        // replays. Because cumulativeKcal resets currentTime, a repeated call adds nothing more.
        currentPosition++;
        if (isValidPosition()) {
            play();
        } else {
            --currentPosition;
        }
    }

    /**
     * 播放上一个动作
     */
    public void last() {
        // 累加当前动作消耗的热量
        cumulativeKcal(getCurrentItem());
        // Same as next() in the other direction: at index 0 the calories are added, the index goes
        // to -1 and is restored to 0, and nothing replays.
        --currentPosition;
        if (isValidPosition()) {
            play();
        } else {
            ++currentPosition;
        }
    }

    /**
     * 开始课程视频播放,时间进度条反馈
     */
    public void play() {
        // Rebuilds the whole screen state for currentPosition. For example, index 2 of 8 items
        // shows "3/8", and on the last item the next-item name is empty because getItem returns
        // null.
        if (!isViewNull()) {
            changeLeftAndRightBtnStatus();

            TrainingSportMetaModel item = getItem(currentPosition);
            if (null != item) {
                //初始化视频播放器
                mView.initVideo(OSSClientHelper.getRepeatVideoPath(item.getRepeatVideoUrl()), item.getIsStatic() == 1);

                TrainingSportMetaModel nextItem = getItem(currentPosition + 1);
                mView.setSportName(item.getSportName(), null == nextItem ? "" : nextItem.getSportName(), (currentPosition + 1) + "/" + sportData.size());

                // initAttributes must run before the time and count labels are set, because it
                // resets currentTime, currentCount and maxCount for the new item.
                initAttributes(item);
                String time = DateUtils.generateTime(currentTime);
                mView.setCurrentTime(time);
                mView.setCurrentCount(currentCount + "/" + maxCount);
                // 播放背景音乐
                playBackgroundMusic(item.getRepeatMusicUrl());
                //做动作时的语音
                playTipVoice(item);
            }
        }
    }

    /**
     * 做动作时播放的语音 :恩,(开始做第)几个动作 ,(动作名字)1组 (30)次数  ,计时(GO,go)
     *
     * @param item
     */
    public void playTipVoice(TrainingSportMetaModel item) {
        // Clears pending countdown messages and stops the tick timer before queuing the intro, so
        // the previous item's ticks or GO cannot carry over after switching items.
        if (mCountdownHandler != null) {
            mCountdownHandler.removeCallbacksAndMessages(null);
            handlerPause();
            tipsPlayer.setIsPause(false);
            coachPlayer.setIsPause(false);
        }
        playBackgroundMusic(item.getRepeatMusicUrl());
        List<String> voicesPath = new ArrayList<>();
        // The intro is an ordinal voice, the item name, one group, the number of maxCount and a
        // seconds or reps suffix; a middle rep item with maxCount 12 queues next_motion_m, the
        // name, one_group_m, n_12 and time_m.
        if (currentPosition == 0) {
            voicesPath.add("/first_motion_m.mp3");
        } else if (isLastSport()) {
            voicesPath.add("/last_motion_m.mp3");
        } else {
            voicesPath.add("/next_motion_m.mp3");
        }
        voicesPath.add(item.getSportNameUrl());
        voicesPath.add("/one_group_m.mp3");
        voicesPath.add("/n_" + maxCount + ".mp3");
        voicesPath.add(isTiming ? "/second.mp3" : "/time_m.mp3");
        tipsPlayer.setTipsVoicePath(null);
        tipsPlayer.setTipsVoicePath(voicesPath);
        // After the last intro voice, the view is asked to start the countdown from 3;
        // handlerResume replays the intro while tipsPlayer still reports this listener.
        tipsPlayer.setTipVoiceCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // 提示语音播完后开始倒计时
                if (mCountdownHandler != null) {
                    mCountdownHandler.removeCallbacksAndMessages(null);
                    handlerPause();
                    coachPlayer.setIsPause(false);
                    mView.showCutDownAnimation(3);
                }
            }
        });
        tipsPlayer.playTipsVoices();
    }

    private void initAttributes(TrainingSportMetaModel item) {
        // When times is 0 the item is timed, so seconds 30000 gives maxCount 30; with times 10,
        // seconds 0 and rate 2000, maxTime becomes 20000.
        maxCount = item.getTimes() == 0 ? item.getSeconds() / 1000 : item.getTimes();
        maxTime = item.getSeconds();
        if (maxTime == 0) {
            maxTime = maxCount * item.getRepeatVideoRate();
        }
        currentTime = 0;
        initIntervalTime(item);
        currentCount = 0;
        // 计算类型为1时按时间计数
        isTiming = item.getComputeType() == 1;
    }

    /**
     * 初始化播放间隔时间
     *
     * @param item
     */
    public void initIntervalTime(TrainingSportMetaModel item) {
        // Guards the divisions in count() against a zero or negative rate.
        intervalTime = item.getRepeatVideoRate();
        intervalTime = intervalTime <= 0 ? 1000 : intervalTime;
    }

    /**
     * Only free mode shows these buttons: both are shown, then previous is hidden at index 0 and
     * next on the last item, so a one-item list hides both.
     */
    private void changeLeftAndRightBtnStatus() {
        if (!isViewNull() && !isTask) {
            mView.showLeftBtn();
            mView.showRightBtn();
            if (currentPosition == 0) {
                mView.hideLeftBtn();
            }
            if (isLastSport()) {
                mView.hideRightBtn();
            }
        }
    }

    /**
     * 播放背景音乐
     *
     * @param url
     */
    private void playBackgroundMusic(String url) {
        // Uses the locally cached music file when it exists, and otherwise the file host URL
        // joined with the item's path.
        if (OSSClientHelper.isMusicExsit(url)) {
            bgPlayer.playBackgroundMedia(OSSClientHelper.getMusicPath(url));
        } else {
            bgPlayer.playBackgroundMedia(URLs.URL_API_FILEHOST + url);
        }
    }

    /**
     * 播放动作数字语音
     */
    private void count() {
        // Derives the count from elapsed time. A timed item with interval 1000 first counts 1 at
        // 1000 ms. A rep item adds 1, so with interval 2000 the first tick at 100 ms already gives
        // rep 1. Each number is handled once because the count must exceed currentCount, and it is
        // capped at maxCount.
        if (!isViewNull()) {
            int count;
            // 这个是做时间动作要数秒的
            if (isTiming) {
                count = (int) (currentTime / intervalTime);
            } else {
                //这个是做次数动作要数数的
                count = (int) (currentTime / intervalTime) + 1;
            }

            if (count > currentCount && count <= maxCount) {
                currentCount = count;

                Map<Integer, VoiceDto> map = getCurrentItem().getVoiceMap();
                // Rep items play the spoken number on timerPlayer; a coach voice for that count is
                // chained onto the completion of coachPlayer, whose listener removes itself after
                // playing.
                timerPlayer.setCompleteListener(null);
                if (!isTiming) {
                    timerPlayer.playCoachMedia(getCurrentVoicePath());
                }

                if (map.containsKey(currentCount)) {
                    VoiceDto voice = map.get(currentCount);
                    // 计时动作直接播放教练语音,计数动作在当前语音播完后再播放
                    if (isTiming) {
                        coachPlayer.playCoachMedia(voice.getUrl());
                    } else {
                        coachPlayer.setCompleteListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                coachPlayer.playCoachMedia(voice.getUrl());
                                coachPlayer.setCompleteListener(null);
                            }
                        });
                    }
                }
                // 重新播放动作视频
                if (!isTiming) {
                    // Rep items rewind the video on every new rep, so each repetition lines up
                    // with the clip's start.
                    mView.seekTo(0);
                }
                mView.setCurrentCount(currentCount + "/" + maxCount);
            }
        }
    }

    /**
     * 根据当前课程动作信息来返回播放的数字音频文件地址
     *
     * @return 数字音频文件地址
     */
    public String getCurrentVoicePath() {
        // Number voices follow the pattern /n_<count>.mp3, for example /n_7.mp3 for the seventh
        // rep.
        return "/n_" + currentCount + ".mp3";
    }

    /**
     * A java.util.Timer cannot schedule again after cancel, so handlerResume replaces it with a
     * new one on every restart.
     */
    Timer timer = new Timer();

    /**
     * Besides cancelling the timer, this drops tick messages that were already posted but not yet
     * handled.
     */
    public void removeTimeHandler() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 停止定时器
     */
    public void handlerPause() {
        // Stops ticking and pauses the voice players; coachPlayer's pause flag also stops
        // showCutDownAnimation from running the next step.
        removeTimeHandler();
        if (tipsPlayer != null) {
            tipsPlayer.pause();
        }
        if (coachPlayer != null) {
            coachPlayer.pause();
        }
    }

    /**
     * 恢复定时器
     */
    public void handlerResume() {
        // Resumes whichever phase was interrupted, in priority order: the intro voices if their
        // listener is set, then the countdown from cutDownCount, then the tick timer. The timer
        // restarts only up to one second past maxTime, so with maxTime 30000 it resumes while
        // currentTime is 31000 or less. It ticks every 100 ms on its own thread and only posts
        // messages to mTimeHandler.
        handlerPause();
        if (tipsPlayer != null && tipsPlayer.getTipVoiceCompleteListener() != null) {
            tipsPlayer.setIsPause(false);
            tipsPlayer.playTipsVoices();
        } else if (cutDownCount >= 0) {
            coachPlayer.setIsPause(false);
            mView.showCutDownAnimation(cutDownCount);
        } else if (currentTime <= maxTime + 1000) {
            removeTimeHandler();
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    mTimeHandler.sendEmptyMessage(0);
                }
            }, 0, 100);
        }
    }

    /**
     * 休息时间定时器
     */
    private Handler mCountdownHandler = new Handler() {
        // Runs 500 ms after the GO voice ends, and only while the video plays. It rewinds the
        // video, adds a fixed 9 seconds to the record, and calls handlerResume, which starts the
        // tick timer once cutDownCount is below 0 and no intro listener is set.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isViewNull() && mView.isPlaying()) {
                TrainingSportMetaModel item = getItem(currentPosition);
                if (null == item) {
                    return;
                }
                mView.seekTo(0);
                mTrainingSportRecord.setSeconds(mTrainingSportRecord.getSeconds() + 9);
                handlerResume();
            }
        }
    };
    /**
     * 用于计时的定时器
     */
    private Handler mTimeHandler = new Handler() {
        // Counts on every tick. On whole seconds it also updates the clock and adds a second in
        // free mode. The item finishes at the first whole second past maxTime, so maxTime 30000
        // finishes at 31000.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isViewNull()) {
                currentTime = currentTime + 100;
                if (currentTime % 1000 != 0) {
                    VideoPlayPresenter.this.count();
                } else {
                    String time = DateUtils.generateTime(currentTime);
                    mView.setCurrentTime(time);
                    VideoPlayPresenter.this.count();

                    // Passing null adds nothing in task mode, where finishSport adds the item's
                    // whole duration instead.
                    cumulativeTime(null);

                    if (currentTime > maxTime) {
                        removeTimeHandler();
                        finishSport();
                    }
                }
            }
        }
    };
    private Runnable mTimeRunable = () -> mTimeHandler.sendEmptyMessage(0);

    /**
     * 完成本节内动作训练
     */
    public void finishSport() {
        // The order becomes currentPosition + 1 as the next resume point. Time and calories are
        // added before saveSportsProgress, because updateDataCenter reads currentItemKcal and the
        // record's calories.
        if (!isViewNull() && isValidPosition()) {
            TrainingSportMetaModel currentItem = getCurrentItem();
            if (null != currentItem) {
                ++sportCount;
                mTrainingSportRecord.setOrder(currentPosition + 1);
                // 记录时间
                cumulativeTime(currentItem);

                //累加kcal
                cumulativeKcal(currentItem);

                // 完成当前课程训练和任务
                boolean isLastSport = isLastSport();
                //保存当前课程训练记录
                saveSportsProgress(isLastSport);

                // 最后一个动作需要同步训练数据
                if (isLastSport) {
                    // finishTask reads the record after saveSportsProgress, so for a free "P"
                    // record the day and order are the already advanced ones.
                    finishTask();
                } else {
                    showKcalLike(currentItem);
                }
                mView.stopVideo();
            }
        }
    }

    // 调用接口同步数据
    private void finishTask() {
        // Records of type "T" report the item count, calories, day, seconds, name, stage and task
        // code; other types report day, seconds, calories, sport id and task code.
        CustomEventUtil.onEvent(mView.getViewContext(), "最后一个动作结束5_2");
        ITrainingService mITrainingService = ApplicationEx.getInstance().getServiceHelper().getTrainingService();//获取服务类
        String sportid = mTrainingSportRecord.getSportId();
        int day = mTrainingSportRecord.getDay();
        int second = mTrainingSportRecord.getSeconds();
        int kcal = mTrainingSportRecord.getCalories();
        String taskcode = "" + userDayTask.getTaskCode();
        String actionname = mTrainingSportRecord.getSportName();
        String stageCode = "" + userDayTask.getStageCode();
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler().buildRequestSpecies(1);
        if ("T".equals(mTrainingSportRecord.getSportType())) {
            mITrainingService.finishTask(sportData.size(), kcal, day, second, actionname, stageCode, taskcode, handler);
        } else {
            mITrainingService.finishTraining(day, second, kcal, sportid, taskcode, handler);
        }
    }

    /**
     * Adds rest seconds supplied by the caller to the record's total.
     */
    public void sumResetTime(int resettime) {
        mTrainingSportRecord.setSeconds(mTrainingSportRecord.getSeconds() + resettime);
    }

    /**
     * 累加时间
     *
     * @param currentItem
     */
    private void cumulativeTime(TrainingSportMetaModel currentItem) {
        // In task mode the item's duration is added at once, so 30000 ms adds 30. In free mode
        // every call adds one second, including the call from finishSport.
        if (null != currentItem && isTask) {
            mTrainingSportRecord.setSeconds(mTrainingSportRecord.getSeconds() + currentItem.getSeconds() / 1000);
        } else if (!isTask) {
            mTrainingSportRecord.setSeconds(mTrainingSportRecord.getSeconds() + 1);
        }
    }

    /**
     * 累加热量
     *
     * @param currentItem
     */
    private void cumulativeKcal(TrainingSportMetaModel currentItem) {
        // Calories are rounded from seconds × gender factor × BMI × difficulty, where hard is
        // 0.012, medium is 0.01 and anything else is 0.009. For example, 30000 ms, male 1.1, BMI
        // 22 and medium give 7.26 + 0.5, truncated to 7. getGenderIndex() is evaluated before
        // userBmi is read, so the BMI is loaded first. When currentTime is 0 nothing changes, and
        // currentItemKcal keeps its previous value.
        if (null != currentItem && currentTime != 0) {
            String intensity = currentItem.getIntensity();
            float difficultyIndex = 0.009F;//基础难度系数
            if ("难".equals(intensity)) {
                difficultyIndex = 0.012F;
            } else if ("中".equals(intensity)) {
                difficultyIndex = 0.01F;
            }
            currentItemKcal = (int) (((currentTime / 1000L) * getGenderIndex() * userBmi * difficultyIndex) + 0.5);
            this.currentTime = 0;
            mTrainingSportRecord.setCalories(mTrainingSportRecord.getCalories() + currentItemKcal);
        }
    }

    /**
     * Zero marks the factor as not yet loaded, so the current user is read only once; this also
     * fills userBmi. Male gives 1.1 and anything else gives 0.8.
     */
    public float getGenderIndex() {
        if (0 == genderIndex) {
            UserModel user = ApplicationEx.getInstance().getCurrentUser();
            userBmi = user.getBmi();
            genderIndex = "男".equals(user.getGender()) ? 1.1F : 0.8F;
        }
        return genderIndex;
    }

    /**
     * 显示能量转换信息的休息窗口
     */
    private void showKcalLike(TrainingSportMetaModel currentItem) {
        // Picks a comparison by total calories: under 110 divides by 21, 110 to 377 by 110, and
        // 378 and up by 378, each shown to one decimal. A total of 220 gives 2.0 with the second
        // icon; 0 or less leaves an empty message and the default icon.
        int totalKcal = mTrainingSportRecord.getCalories();
        String likeMsg = "";
        int iconResId = R.mipmap.icon_ped_dates_white;
        if (totalKcal > 0 && totalKcal < 110) {
            likeMsg = DoubleUtil.decimalOne(totalKcal / 21D) + "颗大红枣";
        } else if (totalKcal >= 110 && totalKcal < 378) {
            iconResId = R.mipmap.icon_ped_startbucks_white;
            likeMsg = DoubleUtil.decimalOne(totalKcal / 110D) + "杯星巴克";
        } else if (totalKcal >= 378) {
            iconResId = R.mipmap.icon_ped_cake_white;
            likeMsg = DoubleUtil.decimalOne(totalKcal / 378D) + "块奶油蛋糕";
        }
        mView.showResetWindow(currentItem.getTakeRest(), mTrainingSportRecord.getCalories(), iconResId, likeMsg, getItem(currentPosition + 1));
    }

    /**
     * 保存当前课程训练记录
     *
     * @param isLastSport 是否是最后一个训练的动作
     */
    private void saveSportsProgress(boolean isLastSport) {
        // Task mode saves after every item: data center, then the stage day on the last item or
        // the progress number otherwise, then the record. Free mode saves only on the last item.
        if (isLastSport) {
            mTrainingSportRecord.setIsFinish(1);
        }
        if (isTask) {
            //更新数据中心表
            updateDataCenter();
            // 当前任务的最后一个动作
            if (isLastSport) {
                updateStageDay();
            } else {
                userDayTask.setExerciseProcessNo(mTrainingSportRecord.getOrder());
                mISlimDao.saveUserDayTask(userDayTask);//更新对应每一天的任务
            }
            mISlimDao.updateTrainingSportRecord(mTrainingSportRecord);//更新训练记录表
        } else if (isLastSport) { //自由训练
            updateDataCenter();
            if ("P".equals(mTrainingSportRecord.getSportType())) {//自由训练 更新 训练 统计记录表
                // A free "P" plan moves to the next day at order 0, unless this was the final day,
                // where an order equal to the item count marks it complete.
                if (mTrainingSportRecord.getDay() != totalDay) {
                    mTrainingSportRecord.setOrder(0);
                    mTrainingSportRecord.setDay(mTrainingSportRecord.getDay() + 1);
                } else {
                    mTrainingSportRecord.setOrder(sportData.size());//训练完成 最后一个动作 order=count
                }
                mISlimDao.updateTrainingSportRecord(mTrainingSportRecord);//更新训练记录表
            }
        }

        if (isLastSport && !isViewNull()) {
            if (isTask) {//任务模式下完成的动作数为全部动作
                // Task mode reports every item as done, even when the session resumed partway
                // through.
                sportCount = sportData.size();
            }
            mView.jumpToSportFinish(mTrainingSportRecord, sportCount, labelData, currentDay);
        }
    }

    /**
     * 更新数据中心的状态
     */
    private void updateDataCenter() {
        // Writes today's data center and line chart entries, then adds calories to the task's
        // totals. Task mode stores order ÷ item count at scale 2, so 3 of 8 gives the ratio of
        // 3/8. It adds only the last item's calories because it runs after each item, while free
        // mode adds the whole record's calories because it runs once at the end.
        DataCenterModel dataCenter = new DataCenterModel();
        dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
        dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
        dataCenter.setIsMilestone(1);
        dataCenter.setIsRecord(0);
        dataCenter.setIsAchieveTarget(1);
        dataCenter.setStageCode(userDayTask.getStageCode());
        mIFindDao.saveDataCenterModel(dataCenter);

        // 更新折线图表
        LineChartModel lineChartModel = new LineChartModel();
        lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
        lineChartModel.setIsMilestone(1);
        lineChartModel.setIsRecord(0);
        lineChartModel.setIsAchieveTarget(1);
        lineChartModel.setStageCode(userDayTask.getStageCode());
        mIFindDao.saveLineChartModel(lineChartModel, false);

        //更新总的消耗值
        UserAllCalsModel userAllCalsModel = mIFindDao.getUserAllCalsModel(userDayTask.getTaskCode());
        userAllCalsModel.setTaskCode(userDayTask.getTaskCode());
        if (isTask) {
            double percent = DoubleUtil.div(mTrainingSportRecord.getOrder() * 1.0, sportData.size() * 1.0, 2);
            userAllCalsModel.setSportPercent(percent);
            userAllCalsModel.setSportCal(userAllCalsModel.getSportCal() + currentItemKcal);
        } else if ("T".equals(mTrainingSportRecord.getSportType())) {
            userAllCalsModel.setSportCal(userAllCalsModel.getSportCal() + mTrainingSportRecord.getCalories());
        } else {
            userAllCalsModel.setTrainingCals(userAllCalsModel.getTrainingCals() + mTrainingSportRecord.getCalories());
        }
        mIFindDao.saveUserAllCalsModel(userAllCalsModel);
    }

    /**
     * Only reached for the last item in task mode. A task day not yet counted in stage 1 or 2
     * advances the stage day, and the remaining days become 3 or 4 minus the day number, so stage
     * 2 moving from day 1 to day 2 leaves 2 and the end date moves to today plus 2. Marking the
     * task effective keeps the same day from advancing twice.
     */
    private void updateStageDay() {
        ApplicationEx applicationEx = ApplicationEx.getInstance();
        ISlimService slimService = applicationEx.getServiceHelper().getSlimService();
        UserSchemaStageModel userSchemaStage = mISlimDao.getCurrentUserSchemaStage();
        if (userDayTask.getIsEffective() == 0 && (userSchemaStage.getStageCode() == 1 || userSchemaStage.getStageCode() == 2)) {
            userSchemaStage.setStageDayNo(userSchemaStage.getStageDayNo() + 1);
            if (userSchemaStage.getStageCode() == 1) {
                userSchemaStage.setStageRemainingDays(3 - userSchemaStage.getStageDayNo());
            } else {
                userSchemaStage.setStageRemainingDays(4 - userSchemaStage.getStageDayNo());
            }
            userSchemaStage.setStageEndDate(DateUtils.getSpecifiedDateAfterDay(new Date(), userSchemaStage.getStageRemainingDays()));
            userSchemaStage.setStageEndTime(DateUtils.getSpecifiedTimeAfterDay(new Date(), userSchemaStage.getStageRemainingDays()));
            mISlimDao.updateUserSchemaStage(userSchemaStage);
            userDayTask.setIsEffective(1);
            userDayTask.setExerciseCompleteTime(new Date().getTime());
            slimService.updateStageDay(mView.getViewContext(), new ValidationHttpResponseHandler(), userSchemaStage);
        }

        userDayTask.setExerciseProcessNo(mTrainingSportRecord.getOrder());//设置当前训练进度 进度轴
        if (isTask && isLastSport()) {
            userDayTask.setExerciseComplete(0);
            userDayTask.setExerciseCompleteTime(DateUtils.getCurrentLong());
        }
        mISlimDao.saveUserDayTask(userDayTask);//更新当前任务

        //保存当天的训练记录
        if (mISlimDao.getUserSlimSchema() == null || userDayTask == null || userDayTask.getIsSubmit() != 0)
            return;

        slimService.saveUserDayTask(mView.getViewContext(), new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    CustomEventUtil.onEvent(mView.getViewContext(), "保存今日任务成功5_3_1");
                    try {
                        if (userDayTask != null) {
                            JSONObject obj = new JSONObject(result.getData());
                            UserDayTaskModel.parseUserDayTaskResult(userDayTask, obj);
                            userDayTask.setIsSubmit(1);
                            if (null == mISlimDao) {
                                mISlimDao = ApplicationEx.getInstance().getUserDaoHelper().getSlimDao();
                            }
                            mISlimDao.saveUserDayTask(userDayTask);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, userDayTask, mISlimDao.getUserSlimSchema().getUssId());
    }

    /**
     * With a single rest path the random index is always 0. The listener is cleared so a coach
     * voice chained by count() does not follow the rest voice.
     */
    public void playResetVoice() {
        int n = new Random().nextInt(this.resetVoicePaths.length);
        coachPlayer.setCompleteListener(null);
        coachPlayer.playCoachMedia(resetVoicePaths[n]);
    }

    public TrainingSportMetaModel getCurrentItem() {
        return getItem(currentPosition);
    }

    /**
     * Returns null for an empty list or an index outside 0 to size - 1; callers rely on that null
     * for the item after the last one.
     */
    public TrainingSportMetaModel getItem(int position) {
        return !Utils.isListEmpty(sportData) && position > -1 && position < sportData.size() ? sportData.get(position) : null;
    }

    /**
     * 检测当前动作是否有效
     *
     * @return true 有效;   false 无效
     */
    public boolean isValidPosition() {
        // Checks currentPosition against the same bounds as getItem.
        return !Utils.isListEmpty(sportData) && (currentPosition > -1 && currentPosition < sportData.size());
    }

    /**
     * 检测当前动作是否是最后一个
     *
     * @return true 是最后一个动作, false 不是
     */
    public boolean isLastSport() {
        // Compares against the last index only.
        return currentPosition == (sportData.size() - 1);
    }

    public boolean isTask() {
        return isTask;
    }

    /**
     * 窗口进入动画
     *
     * @param view
     * @return
     */
    public static Animator getWindowInAnimation(final View view) {
        // Fades in from alpha 0 to 1 over 500 ms; the view is made visible as the fade starts, so
        // it can begin hidden.
        ValueAnimator animator;
        animator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        animator.setDuration(500);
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

    /**
     * 窗口退出动画
     *
     * @param view
     * @return
     */
    public static Animator getWinowOutAnimation(final View view) {
        // Fades out from alpha 1 to 0 over 1500 ms, then sets the view to GONE so it stops taking
        // layout space.
        ValueAnimator animator;
        animator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        animator.setDuration(1500);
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

    /**
     * 显示放大缩小动画
     *
     * @param view
     */
    public void showCutDownAnimation(final TextView view, final int count) {
        // Each step sets the text, plays its voice, and scales from 1.8 to 1 over one second. At
        // the end it calls itself with count - 1, so starting from 3 it shows "3", "2", "1", "GO"
        // and then stores -1. A paused coachPlayer stops the chain, and cutDownCount keeps the
        // number for handlerResume. A cancelled animation hides the view without going on.
        cutDownCount = count;
        if (count >= 0 && !coachPlayer.isPause()) {
            int duration = 1000;
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleX", 1.8f, 1);
            PropertyValuesHolder pvhZ = PropertyValuesHolder.ofFloat("scaleY", 1.8f, 1);
            ValueAnimator mValueAnimator = ObjectAnimator.ofPropertyValuesHolder(view, pvhY, pvhZ).setDuration(duration);
            if (count == 0) {
                view.setText("GO");
            } else {
                view.setText("" + count);
            }

            playCutDownPlayer(count);

            mValueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    view.setVisibility(View.GONE);
                    showCutDownAnimation(view, count - 1);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            mValueAnimator.start();
        }
    }

    /**
     * Counts of 3 or more play n_3, and 1 or 2 play their own number. 0 plays GO, and once GO ends
     * mCountdownHandler is posted after 500 ms to start counting. The listener is cleared first so
     * an earlier chained voice cannot fire here.
     */
    private void playCutDownPlayer(int count) {
        coachPlayer.setCompleteListener(null);
        if (count >= 0 && !coachPlayer.isPause()) {
            if (count >= 3) {
                // 播放起数3
                coachPlayer.playCoachMedia("/n_3.mp3");
            } else if (count <= 0) {
                // 播放go的声音
                coachPlayer.setCompleteListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mCountdownHandler != null) {
                            mCountdownHandler.removeCallbacksAndMessages(null);
                            mCountdownHandler.sendEmptyMessageDelayed(0, 500);
                        }
                        coachPlayer.setCompleteListener(null);
                    }
                });
                coachPlayer.playCoachMedia("/go_m.mp3");
            } else {
                coachPlayer.playCoachMedia("/n_" + count + ".mp3");
            }
        }
    }
}
