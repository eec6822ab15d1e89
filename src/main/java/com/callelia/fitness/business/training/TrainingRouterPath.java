/*
 * Holds the route path strings for the training screens and one helper that opens the video-play
 * screen through QJRouter with its arguments packed in a Bundle.
 */
package com.callelia.fitness.business.training;

import android.os.Bundle;
import android.os.Parcelable;

import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;

import java.util.ArrayList;
import java.util.List;

public class TrainingRouterPath {

   public static final String PLAN_TRAINING_TV_GUIDE     = "/plan/training/tvGuide";
   public static final String PLAN_TRAINING_COMPLETE     = "/plan/training/complete";
   public static final String PLAN_TRAINING_LESSONDETAIL = "/plan/training/lessondetail";
   public static final String PLAN_TRAINING_VIDEOPLAY    = "/plan/training/videoPlay";

   /**
    * The list is cast to ArrayList, so callers must pass an ArrayList instance whose elements are
    * Parcelable, or the call throws. The keys "trainingParam" and "data" must match the ones the
    * receiving screen reads.
    */
   public static void launchVideo(List<TrainingActionVO> data, TrainingParamVO param) {
      Bundle bundle = new Bundle();
      bundle.putParcelable("trainingParam", param);
      bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) data);
      QJRouter.launch(PLAN_TRAINING_VIDEOPLAY, bundle);
   }

}
