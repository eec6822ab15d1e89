/*
 * Declares what a presenter can ask of the exercise playback screen. It can show and hide the left
 * and right buttons, query and control playback, and open the reset window and countdown
 * animation. It also updates the sport name, time and count labels, and moves to the finish screen
 * with the training record, total time, labels and memid.
 */
package com.callelia.fitness.ui.slim.exercise.views;

import android.content.Context;

import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.business.feed.vo.LabelVO;

import java.util.List;

public interface VideoPlayView {

    void showLeftBtn();

    void hideLeftBtn();

    void showRightBtn();

    void hideRightBtn();

    boolean isPlaying();

    void stopVideo();

    void seekTo(int millSeconds);

    Context getViewContext();

    void initVideo(String videoPath, boolean isVideoRange);

    /**
     * 弹出重置窗口
     *
     * @param currenrIndex
     * @param countValue
     * @param time
     * @param exercisePositon
     * @param tempSportModel
     */
    void showResetWindow(int currenrIndex, int countValue, int time, String exercisePositon, TrainingSportMetaModel tempSportModel);

    /**
     * 显示倒计时动画
     *
     * @param currentPlayTime
     */
    void showCutDownAnimation(int currentPlayTime);

    void setSportName(String sportName, String currentPerformUnit, String coverUrl);

    void setCurrentTime(String currentTime);

    void setCurrentCount(String currentCount);

    void jumpToSportFinish(TrainingSportRecordModel trainingRecord, int totalTime, List<LabelVO> tapLabelVOList, int memid);

    void initVideoView();
}
