/*
 * Calls the explanation presenter makes on its screen: bind a sport item, read and set the
 * playback position, play a local file, and show a loading layout with progress.
 */
package com.callelia.fitness.ui.slim.exercise.views;

import com.callelia.fitness.db.TrainingSportMetaModel;

public interface VideoExplainView {

    int getCurrentPosition();

    void setCurrentPosition(int currentPosition);

    void playVideo(String videoPath);

    void showLoadingLayout(String coverUrl);

    void showLoadingProgress(int currentProgress);

    void hideLoadingLayout();

    void bindSoprtData(TrainingSportMetaModel item);
}
