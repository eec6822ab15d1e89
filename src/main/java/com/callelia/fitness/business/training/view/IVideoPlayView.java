/*
 * Contract for the course video playback screen, so a controller can drive it. The controller
 * loads, seeks and stops the video and shows the current action's name, count and elapsed time. It
 * also triggers countdown and rest windows, toggles the left and right buttons, updates progress,
 * and opens the finish screen with the server's completion result. The view in turn supplies its
 * Context, the training parameters and whether video is playing.
 */
package com.callelia.fitness.business.training.view;

import android.content.Context;

import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;

/**
 * 课程视频播放界面需要实现的接口
 */
public interface IVideoPlayView {

    //初始化需要的视频view
    void initVideoView();
    //初始化视频
    void initVideo(String url, boolean ssl);

    void seekTo(int time);

    void stopVideo();

    void setSportName(String id, String name, String suffix);

    void setCurrentCount(String currentCount);

    void setCurrentTime(String currentTime);

    void jumpToSportFinish(TrainingCompleteVO vo);

    void showCutDownAnimation(int count);

    void showLeftBtn();

    void showRightBtn();

    void hideLeftBtn();

    void hideRightBtn();

    void showResetWindow(int resetTime, int index, int count, String unit, TrainingActionVO trainingActionVO);

    void updateProgress(int total, long currentIndex);

    Context getViewContext();

    TrainingParamVO getTrainingParam();

    boolean isPlaying();
}
