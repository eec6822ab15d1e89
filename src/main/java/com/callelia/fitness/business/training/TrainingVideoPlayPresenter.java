/*
 * Runs a guided workout: it walks an expanded list of exercise items and, for each item, starts
 * the video, background music and a chain of spoken cues, then a 3-2-1-GO countdown, then a 100 ms
 * timer. The view calls attachView first, which builds the four MediaPlayerHelper players and
 * plays item 0. The timer counts reps or seconds aloud and adds to the running totals. When an
 * item's time runs out, either a rest window opens or, after the last item, the totals are sent to
 * the server. Time, calories, the current position and the countdown number are shared fields that
 * navigation, pause and resume all read and reset.
 */
package com.callelia.fitness.business.training;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BasePresenter;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.business.training.view.IVideoPlayView;
import com.callelia.fitness.business.training.vo.ActionVoiceTipVO;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.download.QJVideoDownload;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 视频播放P层
 */
public class TrainingVideoPlayPresenter implements BasePresenter<IVideoPlayView> {
    private IVideoPlayView mView;
    //要进行锻炼的原始数据
    private List<TrainingActionVO> realData;
    //锻炼数据
    private List<TrainingActionVO> sportData;
    //锻炼动作个数
    private int realDataSize;
    //教练语音播放器
    private MediaPlayerHelper coachPlayer;
    //背景音乐播放器
    private MediaPlayerHelper bgPlayer;
    //引导语播放器
    private MediaPlayerHelper tipsPlayer;
    //读时间器播放器
    private MediaPlayerHelper timerPlayer;
    //当前播放的动作位置 总共是一级二级列表
    private int currentPosition;
    //每一个动作的最大计数值
    private int maxCount;
    //总运动时间
    private long maxTime;
    //当前运行的时间
    private long currentTime;
    //每次计数的间隔时间(毫秒)
    private int intervalTime = 1;
    //到目前为止计数到了第几次
    private int currentCount;
    //间隔时间单位,一秒或者一次
    private boolean isTiming;
    //总运动时长
    private int seconds;
    //总运动消耗热量
    private int calories;

    //运动开始时间
    private String startTime;
    /**
     * Loaded together with genderIndex by getGenderIndex, so it is only valid after that call.
     */
    private double userBmi;
    /**
     * Zero means the user data is not loaded yet; getGenderIndex uses that to load it lazily.
     */
    private float genderIndex;
    //组间休息语音
    private String resetVoicePath = "/rest_001.mp3";

    //RxJava观察者管理器
    private RxManager rxManager = new RxManager();

    //计时线程池
    private ScheduledExecutorService scheduledThreadPool;
    //延迟播放handler
    private Handler mPlayHandler = new Handler();

    //时间更新handler
    private Handler mTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isViewNull()) {
                return;
            }

            // Each message stands for one 100 ms tick. Counting runs on every tick, but the clock
            // text, the seconds total and the end check run only on whole seconds.
            currentTime += 100;
            //让时间每隔一秒更新一次
            if (currentTime % 1000 != 0) {
                count();
                return;
            }

            String currentTime = DateUtils.generateTime(TrainingVideoPlayPresenter.this.currentTime);
            mView.setCurrentTime(currentTime);

            //查询是否要报读
            count();

            //统计时长
            cumulativeTime();

            //如果时间到了,移除handler
            if (TrainingVideoPlayPresenter.this.currentTime > maxTime) {
                removeTimeHandler();
                finishAction();
            }
        }
    };

    //倒数
    private Handler mCountdownHandler = new Handler();

    /**
     * 倒数结束后的任务
     * 1:重置视频进度
     * 2:累计时长
     * 3:恢复计时
     */
    private Runnable mCountdownTask = new Runnable() {
        // Runs 500 ms after the GO voice finishes. It restarts the video from the start, adds 9 to
        // the seconds total and hands over to handlerResume to start timing.
        @Override
        public void run() {
            if (isViewNull()) {
                return;
            }
            if (mView.isPlaying()) {
                mView.seekTo(0);
                TrainingVideoPlayPresenter.this.setSeconds(TrainingVideoPlayPresenter.this.getSeconds() + 9);
                TrainingVideoPlayPresenter.this.getCurrentItem();
                TrainingVideoPlayPresenter.this.handlerResume();
            }
        }
    };

    //属性动画，用来显示倒计时
    private ValueAnimator mValueAnimator;

    //当前倒计时数字
    private int cutDownCount;

    /**
     * Also starts the start-time request right away, so startTime may still be null when the
     * lesson finishes. finishLesson falls back to the current time in that case.
     */
    public TrainingVideoPlayPresenter(List<TrainingActionVO> data) {
        this.setRealData(data);//最原始的数据
        this.sportData = TrainingActionVO.expandData(data);//进行了拆和并之后的数据

        getStartTime();
    }

    /**
     * 获取下一组数据
     *
     * @return 如果没有下一组，则返回null，否则返回下一组数据
     */
    private TrainingActionVO getNextGroup() {
        // Looks up the next entry in realData by the current item's real index, so child items of
        // the same group share one "next" value.
        TrainingActionVO item = getCurrentItem();
        if (item != null) {
            int index = item.getRealIndex() + 1;
            if (index < realDataSize) {
                return realData.get(index);
            } else {
                return null;
            }
        }

        return null;
    }

    /**
     * Skips forward past child items (childIndex > 0) to the first item of the next group. Each
     * recursive call advances by one, and an invalid position undoes only that call's increment.
     * The calorie step in the recursive calls adds nothing, because the first call already reset
     * currentTime to 0.
     */
    public void nextGroup() {
        //累计卡路里
        cumulativeKcal(getCurrentItem());

        currentPosition++;
        TrainingActionVO item = getCurrentItem();

        if (isValidPosition(item)) {
            if (isChildItem(item)) {
                nextGroup();
            } else {
                //延迟播放
                mPlayHandler.removeCallbacksAndMessages(null);
                mPlayHandler.postDelayed(() -> {
                    mView.updateProgress(currentPosition, 0);
                    handlerPause();
                    play();
                }, 300);

            }
        } else {
            currentPosition--;
        }
    }

    /**
     * Advances exactly one item, with no group skipping and no delay. At the end of the list it
     * restores the position and does nothing.
     */
    public void nextChild() {
        //累计卡路里
        cumulativeKcal(getCurrentItem());
        //下一个数据
        currentPosition++;

        if (isValidPosition(getCurrentItem())) {
            play();
        } else {
            currentPosition--;
        }
    }

    /**
     * Steps back to the first item of the group. Example: with items [group, child, group, child]
     * at index 3, it lands on 2. From 2 it passes child 1 and lands on 0. From 0 it reaches -1,
     * which is invalid, so it goes back to 0.
     */
    public void lastGroup() {
        //累计卡路里
        cumulativeKcal(getCurrentItem());

        currentPosition--;
        TrainingActionVO item = getCurrentItem();

        if (isValidPosition(item)) {
            if (isChildItem(item)) {
                //子元素则继续向上查找
                lastGroup();
            } else {
                //延迟播放
                mPlayHandler.removeCallbacksAndMessages(null);
                mPlayHandler.postDelayed(() -> {
                    mView.updateProgress(currentPosition, 0);
                    handlerPause();
                    play();
                }, 300);
            }
        } else {
            currentPosition++;
        }
    }

    /**
     * 播放视频、音乐、提示语
     */
    private void play() {
        if (isViewNull()) {
            return;
        }
        //切换按钮状态
        changeSwitchActionBtnStatus();

        TrainingActionVO vo = getCurrentItem();

        if (!isValidPosition(vo)) {
            return;
        }

        // An isstatic value of 1 is passed to the view as the horizontal flag.
        boolean horizontal = 1 == vo.getIsstatic();
        mView.initVideo(vo.getRepeatvideourl(), horizontal);

        //设置动作名称和下一个动作名称，还有动作所处的位置
        setSportName(vo);

        //初始化属性 重复次数、、、
        initAttributes(vo);

        //播放背景音乐
        playBackgroundMusic(vo.getRepeatmusicurl());

        //播放提示语音
        playTipVoice(vo);
    }

    /**
     * 播放提示语音
     */
    private void playTipVoice(TrainingActionVO vo) {
        // Cancels any pending post-GO task and stops timing so that a new item's cues never
        // overlap the old countdown.
        if (mCountdownHandler != null) {
            mCountdownHandler.removeCallbacksAndMessages(null);
            handlerPause();
            tipsPlayer.setIsPause(false);
            coachPlayer.setIsPause(false);
        }

        playBackgroundMusic(vo.getRepeatmusicurl());

        List<String> tipsVoicePaths = null;

        // A group value of 1 marks an unsplit item. Otherwise the first child (childIndex 0)
        // announces the whole set, and later children only announce their set number.
        if (1 == vo.getGroup()) {//不是 - {该条数据为1即没有关系}
            tipsVoicePaths = getNormalItemVoices(vo);
        } else {//有拆分数据 - {存在相同Id即为有关系}
            if (vo.getChildIndex() == 0) {//第一条 - 上肢/下肢/组
                tipsVoicePaths = getFirstGroupChildVoices(vo);
            } else {//其它
                tipsVoicePaths = getOtherGroupChildVoices(vo);
            }
        }

        // Clears the previous list before setting the new one.
        tipsPlayer.setTipsVoicePath(null);
        tipsPlayer.setTipsVoicePath(tipsVoicePaths);
        // When the cues finish, the view starts the countdown at 3. That calls back into
        // showCutDownAnimation.
        tipsPlayer.setTipVoiceCompleteListener(player -> {
            //语音播放完成后
            if (mCountdownHandler != null) {
                mCountdownHandler.removeCallbacksAndMessages(null);
                handlerPause();

                coachPlayer.setIsPause(false);

                mView.showCutDownAnimation(3);
            }
        });
        tipsPlayer.playTipsVoices();
    }

    /**
     * 非拆分数据
     * 播放顺序：
     * 下一个三级动作的准备语 即，新建三级动作的准备语
     * 动作名
     * 一组
     * 次数
     * 个/秒
     */
    private List<String> getNormalItemVoices(TrainingActionVO vo) {
        List<String> tipsVoicePaths = new ArrayList<>();

        // The opening cue depends on the position in the expanded list: first, last, or any other
        // item.
        if (currentPosition == 0) {
            tipsVoicePaths.add("/first_motion_m.mp3");
        } else if (isLastSport()) {
            tipsVoicePaths.add("/last_motion_m.mp3");
        } else {
            tipsVoicePaths.add("/next_motion_m.mp3");
        }

        tipsVoicePaths.add(vo.getActionnameurl());
        tipsVoicePaths.add("/one_group_m.mp3");
        // Announces the rep or second count, for example "/n_12.mp3" when maxCount is 12, followed
        // by the unit chosen by isTiming.
        tipsVoicePaths.add("/n_" + this.maxCount + ".mp3");
        tipsVoicePaths.add(this.isTiming ? "/second.mp3" : "/time_m.mp3");

        return tipsVoicePaths;
    }

    /**
     * 播放顺序：
     *         下一个三级动作的准备语
     *         动作名
     *         一组
     *         组数
     *         组
     *         每组
     *         次数
     *         个/秒
     *         第一组
     */
    private List<String> getFirstGroupChildVoices(TrainingActionVO vo) {
        List<String> tipsVoicePaths = new ArrayList<>();

        if (currentPosition == 0) {
            tipsVoicePaths.add("/first_motion_m.mp3");
        } else if (isLastSport()) {
            tipsVoicePaths.add("/last_motion_m.mp3");
        } else {
            tipsVoicePaths.add("/next_motion_m.mp3");
        }

        tipsVoicePaths.add(vo.getActionnameurl());
        tipsVoicePaths.add("/one_group_m.mp3");
        // Here the group value is the number of sets, announced as "/n_<group>.mp3".
        tipsVoicePaths.add("/n_" + vo.getGroup() + ".mp3");
        tipsVoicePaths.add("/groups_m.mp3");
        tipsVoicePaths.add("/each_group_m.mp3");

        if (this.isTiming) {
            tipsVoicePaths.add("/n_" + this.maxCount + ".mp3");
            tipsVoicePaths.add("/second.mp3");
        } else {
            tipsVoicePaths.add("/n_" + this.maxCount + ".mp3");
            tipsVoicePaths.add("/time_m.mp3");
        }
        tipsVoicePaths.add("/first_group_m.mp3");
        return tipsVoicePaths;
    }

    /**
     * 播放顺序：
     * 第二组 第三组
     * 辅助语
     * 组
     */
    private List<String> getOtherGroupChildVoices(TrainingActionVO vo) {
        List<String> tipsVoicePaths = new ArrayList<>();
        // childIndex is zero-based, so the second set (childIndex 1) announces "/n_2.mp3".
        int groupNumber = vo.getChildIndex() + 1;
        tipsVoicePaths.add("/auxiliary_m.mp3");
        tipsVoicePaths.add("/n_" + groupNumber + ".mp3");
        tipsVoicePaths.add("/groups_m.mp3");
        return tipsVoicePaths;
    }

    /**
     * 是否是最后一个
     *
     * @return true代表是最后一个动作
     */
    private boolean isLastSport() {
        // Measured against the expanded list, so a split final action counts as last only on its
        // final child.
        return currentPosition == sportData.size() - 1;
    }

    /**
     * 切换上一组 下一组按钮的隐藏状态
     */
    private void changeSwitchActionBtnStatus() {
        if (isViewNull()) {
            return;
        }
        // Both buttons are shown first and then hidden as needed, so a list with a single item
        // hides both.
        mView.showLeftBtn();
        mView.showRightBtn();

        //如果是第一个，左按钮隐藏
        boolean isFirst = currentPosition == 0;

        if (isFirst) {
            mView.hideLeftBtn();
        }

        //如果是最后一个，右按钮隐藏
        if (isLastSport()) {
            mView.hideRightBtn();
        }
    }

    /**
     * @return true 、是子元素或为空
     */
    private boolean isChildItem(TrainingActionVO vo) {
        // Null counts as a child, so callers must check isValidPosition before using it to decide
        // to stop.
        return vo == null || vo.getChildIndex() > 0;
    }

    public void playResetVoice() {
        // Clears the completion listener so a leftover countdown or prompt callback does not fire
        // after the rest voice.
        coachPlayer.setCompleteListener(null);
        coachPlayer.playCoachMedia(resetVoicePath);
    }

    /**
     * 播放背景音乐
     *
     * @param musicUrl 音乐在线播放地址
     */
    private void playBackgroundMusic(String musicUrl) {
        if (QJVideoDownload.isMusicExsit(musicUrl)) {//已存在则播放本地文件
            bgPlayer.playBackgroundMedia(QJVideoDownload.getMusicPath(musicUrl));
        } else {
            bgPlayer.playBackgroundMedia(musicUrl);
        }
    }

    /**
     * 增加时间
     */
    private void cumulativeTime() {
        this.setSeconds(this.getSeconds() + 1);
    }

    /**
     * 增加休息时间
     */
    public void sumResetTime(int time) {
        this.setSeconds(this.getSeconds() + time);
    }

    /**
     * 卡路里累计计算
     */
    private void cumulativeKcal(TrainingActionVO vo) {
        // Returns early when no time has passed. Because currentTime is reset below, a second call
        // for the same item adds nothing.
        if (vo == null || currentTime == 0) {
            return;
        }

        String intensity = vo.getIntensity();

        // Any intensity other than the two checked values uses the lowest factor.
        float h = 0.009f;//低
        if ("中".equals(intensity)) {
            h = 0.010f;
        }
        if ("难".equals(intensity)) {
            h = 0.012f;
        }

        // getGenderIndex() is evaluated before userBmi is read, left to right, so the lazy load
        // fills userBmi first. Example: 30000 ms → 30 s × 1.1 × BMI 22 × 0.010 = 7.26, plus 0.5
        // and truncated gives 7. Because of integer division, 2900 ms counts as 2 s.
        int calories = (int) (((currentTime / 1000) * this.getGenderIndex() * userBmi * h) + 0.5);
        currentTime = 0;
        this.setCalories(this.getCalories() + calories);
    }

    public float getGenderIndex() {
        if (genderIndex == 0) {
            // Reads the current user once. Later calls return the cached factor.
            UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
            userBmi = userModel.getBmi();
            //男:1.1女:0.8
            genderIndex = "男".equals(userModel.getGender()) ? 1.1f : 0.8f;
        }
        return genderIndex;
    }

    /**
     * 初始化显示数据
     */
    private void initAttributes(TrainingActionVO vo) {
        // A zero per-rep value means the item is measured by time, so the count is derived from
        // milliseconds. Example: measurebysecond 30000 gives maxCount 30.
        this.maxCount = vo.getMeasurebynext() == 0 ? vo.getMeasurebysecond() / 1000 : vo.getMeasurebynext();//最大计数
        this.maxTime = vo.getMeasurebysecond();

        //没有设置时长时按次数和每次时长计算
        if (maxTime == 0) {
            // Example: 12 reps at a repeat video rate of 2500 ms gives maxTime 30000 ms.
            maxTime = maxCount * vo.getRepeatvideorate();
        }

        this.currentTime = 0;

        initIntervalTime(vo);

        this.currentCount = 0;

        isTiming = 1 == vo.getComputetype();

        //更新视图
        String formatTime = DateUtils.generateTime(this.currentTime);
        mView.setCurrentTime(formatTime);
        mView.setCurrentCount(currentCount + "/" + maxCount);
    }

    // 初始化计数间隔，无效时默认1000毫秒
    private void initIntervalTime(TrainingActionVO vo) {
        // Interval in milliseconds between counts. A value of zero or below falls back to 1000.
        intervalTime = vo.getRepeatvideorate();
        intervalTime = intervalTime > 0 ? intervalTime : 1000;
    }

    /**
     * 获取数据总长度
     */
    public int getRealDataSize() {
        return realDataSize;
    }

    /**
     * 设置原始数据
     */
    public void setRealData(List<TrainingActionVO> realData) {
        this.realData = realData;
        // A null list leaves the size at 0.
        this.realDataSize = realData == null ? 0 : realData.size();
    }

    /**
     * 设置名称
     *
     * @param vo 当前实体类
     */
    private void setSportName(TrainingActionVO vo) {
        TrainingActionVO next = getNextGroup();
        String nextSportName = next != null ? next.getActionname() : "";
        // One-based position among the original actions, for example real index 2 of 5 shows
        // "3/5". After the last group the next name is empty.
        int realPosition = vo.getRealIndex() + 1;
        String sportName = realPosition + "/" + realDataSize;

        mView.setSportName(vo.getActionname(), nextSportName, sportName);
    }

    /**
     * 停止计时
     */
    public void removeTimeHandler() {
        if (scheduledThreadPool != null) {
            // Shutting down the executor stops future ticks. Clearing the handler also drops ticks
            // already queued, so both steps are needed to stop the clock at once.
            scheduledThreadPool.shutdown();
            scheduledThreadPool = null;
        }

        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 暂停计时、提示语音和倒计时动画
     */
    public void handlerPause() {
        // The background player and the timer player are not paused here, so music keeps playing
        // through a pause of timing.
        removeTimeHandler();

        if (tipsPlayer != null) {//有提示音
            tipsPlayer.pause();
        }

        if (coachPlayer != null) {//有教练语音
            coachPlayer.pause();
        }

        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }

    /**
     * 恢复播放
     */
    public void handlerResume() {
        //挂起状态更新线程
        handlerPause();

        // Resumes in order of progress. Pending tip cues replay first, then an unfinished
        // countdown continues from its last number, and only after that does the item timer
        // restart.
        if (tipsPlayer != null && tipsPlayer.getTipVoiceCompleteListener() != null) {
            tipsPlayer.setIsPause(false);
            tipsPlayer.playTipsVoices();
            return;
        }

        // cutDownCount reaches -1 once the animation chain passes GO, so any value of 0 or more
        // means the countdown was interrupted.
        if (cutDownCount >= 0) {
            coachPlayer.setIsPause(false);
            if (mValueAnimator != null) {
                mValueAnimator.cancel();
            }
            this.mView.showCutDownAnimation(cutDownCount);
            return;
        }

        // Skips restarting once the item is more than a second past its time, since finishAction
        // has already run.
        if (this.currentTime > this.maxTime + 1000) return;
        // The progress value is the remaining milliseconds, for example 30000 − 12000 = 18000.
        this.mView.updateProgress(currentPosition, maxTime - currentTime);

        removeTimeHandler();

        scheduledThreadPool = new ScheduledThreadPoolExecutor(1);
        //以0为起始,每100毫秒发送一次
        scheduledThreadPool.scheduleAtFixedRate(
                () -> mTimeHandler.sendEmptyMessage(0),
                0, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * 开始动画倒计时
     */
    public void showCutDownAnimation(TextView tvCutDown, int number) {
        // Stored before the early return so that handlerResume knows where an interrupted
        // countdown stopped. A value of -1 marks it as done.
        this.cutDownCount = number;

        // A paused coach player stops the chain, so pausing mid-countdown halts the numbers.
        if (number < 0 || coachPlayer.isPause()) return;

        // Each number shrinks from 1.8× to normal size over one second. The end listener then
        // shows number − 1, giving 3, 2, 1, GO, then stop at -1.
        mValueAnimator = ObjectAnimator
                .ofPropertyValuesHolder(tvCutDown,
                        PropertyValuesHolder.ofFloat("scaleX", 1.8f, 1),
                        PropertyValuesHolder.ofFloat("scaleY", 1.8f, 1))
                .setDuration(1000);

        if (number == 0) {
            tvCutDown.setText("GO");
        } else {
            tvCutDown.setText(number + "");
        }

        playCutDownPlayer(number);

        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                tvCutDown.setVisibility(View.VISIBLE);
            }

            //动画结束
            @Override
            public void onAnimationEnd(Animator animation) {
                tvCutDown.setVisibility(View.GONE);
                TrainingVideoPlayPresenter.this.showCutDownAnimation(tvCutDown, number - 1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                tvCutDown.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mValueAnimator.start();
    }

    /**
     * 播放倒计时语音
     */
    private void playCutDownPlayer(int number) {
        // Clears any earlier listener first, so only the GO step ever leaves one attached.
        coachPlayer.setCompleteListener(null);
        if (number < 0) return;

        if (coachPlayer.isPause()) return;
        //3及以上都播报3
        if (number >= 3) {
            coachPlayer.playCoachMedia("/n_3.mp3");
        } else if (number <= 0) {
            // When the GO clip finishes, the post-countdown task is scheduled 500 ms later.
            // Earlier pending runs are cleared first, so it only runs once.
            coachPlayer.setCompleteListener(mediaPlayer -> {
                //倒数完后
                if (mCountdownHandler != null) {
                    mCountdownHandler.removeCallbacksAndMessages(null);
                    mCountdownHandler.postDelayed(mCountdownTask, 500);
                }
                coachPlayer.setCompleteListener(null);
            });
            coachPlayer.playCoachMedia("/go_m.mp3");
        } else {
            coachPlayer.playCoachMedia("/n_" + number + ".mp3");
        }
    }

    /**
     * 查询是否要计数，需要时播报并更新计数
     */
    private void count() {
        if (isViewNull()) {
            return;
        }

        int count = 0;
        //计数由 间隔时间 决定
        if (isTiming) {//以秒为单位 自动报数
            // Timed items: with a 1000 ms interval, a currentTime of 3000 gives 3.
            count = (int) (currentTime / intervalTime);
        } else {//次数
            // Rep items start at 1. With a 2500 ms interval, the first 100 ms tick gives 0 + 1 =
            // 1, and 2500 gives 2.
            count = (int) (currentTime / intervalTime) + 1;//防止显示0/20
        }

        // Only moves forward and never past maxCount, so the same number is never announced twice
        // and the display cannot exceed the total.
        if (count > currentCount && count <= maxCount) {
            currentCount = count;

            // Drops any prompt still waiting on the previous number's clip.
            timerPlayer.setCompleteListener(null);
            if (!isTiming) {
                // Only rep items say each number aloud. Timed items update the display silently.
                timerPlayer.playCoachMedia(getCurrentVoicePath());
            }

            //播放语音提示
            Map<Integer, ActionVoiceTipVO> voicePrompt = getCurrentItem().getVoiceprompt();
            // Prompts are keyed by count number. For rep items the prompt waits until the number
            // clip ends, so the two do not overlap.
            if (voicePrompt.containsKey(currentCount)) {
                ActionVoiceTipVO voiceTipVO = voicePrompt.get(currentCount);
                if (isTiming) {
                    coachPlayer.playCoachMedia(voiceTipVO.getUrl());
                } else {
                    timerPlayer.setCompleteListener(mediaPlayer -> {
                        coachPlayer.playCoachMedia(voiceTipVO.getUrl());
                        timerPlayer.setCompleteListener(null);
                    });
                }
            }
            mView.setCurrentCount(currentCount + "/" + maxCount);
        }
    }

    private String getCurrentVoicePath() {
        return "/n_" + currentCount + ".mp3";
    }

    /**
     * 完成当前动作
     */
    private void finishAction() {
        TrainingActionVO current = getCurrentItem();

        if (isViewNull() || !isValidPosition(current)) {
            return;
        }

        // Adds the final second, because the tick that ended the item skipped cumulativeTime
        // through removeTimeHandler's path.
        cumulativeTime();
        cumulativeKcal(current);

        // Only the last item in the expanded list ends the lesson. Every other item opens the rest
        // window.
        if (isLastSport()) {
            finishLesson();
        } else {
            showKcalLike(current);
        }
        mView.stopVideo();
    }

    /**
     * 结束课程
     * 1包装对象
     * 2获得时间
     * 3健身开始时间
     * 4向服务器提交数据
     */
    private void finishLesson() {
        TrainingParamVO param = this.mView.getTrainingParam();

        // Whole minutes, rounded down with a minimum of 1. For example, 59 s sends 1 and 150 s
        // sends 2.
        int time = this.getSeconds() / 60;
        param.setTime(time == 0 ? 1 : time);
        param.setCalorie(this.getCalories());
        // Uses the server-provided start time when it has arrived, and otherwise the current time.
        param.setStartTime(StringUtils.isEmpty(startTime) ? DateUtils.getCurrentTime() : startTime);

        rxManager.add(new TrainingService().submitSport(param)
                .subscribe(new ResponseSubscriber<TrainingCompleteVO>() {
                    @Override
                    protected void responseOnNext(TrainingCompleteVO response) {
                        LogUtils.i("TrainingCompleteVO", response.getLables().toString());
                        mView.jumpToSportFinish(response);
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        // On failure the view still navigates, using a result that holds only
                        // today's date.
                        TrainingCompleteVO trainingCompleteVO = new TrainingCompleteVO();
                        trainingCompleteVO.setDate(DateUtils.formatDate(new Date(), "MM月dd日"));
                        mView.jumpToSportFinish(trainingCompleteVO);
                    }
                }));
    }

    /**
     * 获得开始上课时间
     */
    private void getStartTime() {
        rxManager.add(new ThinService().
                getChallengeStartTime(ApplicationEx.getInstance().getServerId(), "")
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject response) {
                        if (response != null) {
                            // Stores the start time for finishLesson. An error response leaves
                            // startTime unset.
                            startTime = response.get("startTime").getAsString();
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {

                    }
                }));
    }

    // 显示消耗卡路里
    private void showKcalLike(TrainingActionVO vo) {
        // Uses the cumulative lesson calories, not just the current item's.
        int calorie = getCalories();
        String text;
        int drawable;

        //1颗红枣约21千卡
        if (calorie > 0 && calorie < 110) {
            text = DoubleUtil.decimalOne(calorie / 21d) + "颗大红枣";
            drawable = R.mipmap.icon_ped_dates_white;
        } else if (calorie >= 110 && calorie < 378) {//1杯星巴克约110千卡
            drawable = R.mipmap.icon_ped_startbucks_white;
            text = DoubleUtil.decimalOne(calorie / 110d) + "杯星巴克";
        } else if (calorie < 378) {
            drawable = R.mipmap.icon_ped_dates_white;
            text = "";
        } else {//1块奶油蛋糕约378千卡
            drawable = R.mipmap.icon_ped_cake_white;
            text = DoubleUtil.decimalOne(calorie / 378d) + "块奶油蛋糕";
        }

        // The rest window takes the item's interval, the running calories, the comparison and the
        // next group, which is null after the last group.
        mView.showResetWindow(vo.getInterval(), this.getCalories(), drawable, text, getNextGroup());
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    /**
     * 获取当前Item信息
     */
    public TrainingActionVO getCurrentItem() {
        return getItem(currentPosition);
    }

    public TrainingActionVO getItem(int position) {
        // Returns null for out-of-range positions, and navigation relies on that to detect the
        // ends of the list.
        if (sportData != null && position > -1 && position < sportData.size()) {
            return sportData.get(position);
        }
        return null;
    }

    public MediaPlayerHelper getCoachPlayer() {
        return coachPlayer;
    }

    public MediaPlayerHelper getBgPlayer() {
        return bgPlayer;
    }

    public void onResume() {
        // Only the background music resumes here. Cues and timing resume through handlerResume.
        bgPlayer.resume();
    }

    public void onPause() {
        // The tips player is not paused here.
        bgPlayer.pause();
        coachPlayer.pause();
        timerPlayer.pause();
    }

    @Override
    public void attachView(IVideoPlayView iView) {
        // The players must exist before play(), which uses all of them.
        mView = iView;
        initPlayer();
        mView.initVideoView();
        play();
    }

    @Override
    public void detachView() {
        // Cancels pending requests first, so a late server response cannot reach the view after it
        // is gone.
        rxManager.clear();
        handlerPause();
        MediaPlayerHelper.desoroyMedia(bgPlayer.getMediaPlayer(), coachPlayer.getMediaPlayer(), timerPlayer.getMediaPlayer(), tipsPlayer.getMediaPlayer());
    }

    /**
     * 视图是否为空
     */
    @Override
    public boolean isViewNull() {
        return mView == null;
    }

    /**
     * 初始化播放器
     */
    public void initPlayer() {
        // Coach, timer and tips players share mode 1, while background music uses mode 0.
        coachPlayer = new MediaPlayerHelper(mView.getViewContext(), 1);
        bgPlayer = new MediaPlayerHelper(mView.getViewContext(), 0);
        timerPlayer = new MediaPlayerHelper(mView.getViewContext(), 1);
        tipsPlayer = new MediaPlayerHelper(mView.getViewContext(), 1);
    }

    private boolean isValidPosition(TrainingActionVO vo) {
        return vo != null;
    }
}
