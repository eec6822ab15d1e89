/*
 * Binds the views of the training-complete screen's layout into fields of a
 * TrainingCompleteActivity and later clears them. The constructor looks up every view by id under
 * one root view and assigns it to the activity, and unbind sets every one of those fields back to
 * null. The activity reference is the only state kept here: it is set on construction and cleared
 * on the first unbind call.
 */
package com.callelia.fitness.business.training;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.callelia.fitness.R;
import com.callelia.fitness.view.CircleProgressBar;

public class TrainingCompleteActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; null after unbind, which is how a second unbind call
   * is detected.
   */
  private TrainingCompleteActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below fail.
   */
  public TrainingCompleteActivity_ViewBinding(TrainingCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup must find a view with the given id and the given class under source, or the call
   * throws and names the field from the description string. Binding therefore either fills all
   * twenty fields or stops at the first view that is missing or of the wrong type.
   */
  public TrainingCompleteActivity_ViewBinding(TrainingCompleteActivity target, View source) {
    this.target = target;

    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textTrainingName = Utils.findRequiredViewAsType(source, R.id.text_training_name, "field 'textTrainingName'", TextView.class);
    target.textCurrentCal = Utils.findRequiredViewAsType(source, R.id.text_current_cal, "field 'textCurrentCal'", TextView.class);
    // The layout must use the custom CircleProgressBar for this id; a plain ProgressBar there
    // would fail the type check.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CircleProgressBar.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", FrameLayout.class);
    target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'textSubTitle'", TextView.class);
    target.textTotalCal = Utils.findRequiredViewAsType(source, R.id.text_total_cal, "field 'textTotalCal'", TextView.class);
    target.progressbarStage = Utils.findRequiredViewAsType(source, R.id.progressbar_stage, "field 'progressbarStage'", ProgressBar.class);
    target.layoutStage = Utils.findRequiredViewAsType(source, R.id.layout_stage, "field 'layoutStage'", LinearLayout.class);
    target.layoutStageProgress = Utils.findRequiredViewAsType(source, R.id.layout_stage_progress, "field 'layoutStageProgress'", FrameLayout.class);
    target.textUploadFail = Utils.findRequiredViewAsType(source, R.id.text_upload_fail, "field 'textUploadFail'", TextView.class);
    target.btnReupload = Utils.findRequiredViewAsType(source, R.id.btn_reupload, "field 'btnReupload'", TextView.class);
    target.btnLeave = Utils.findRequiredViewAsType(source, R.id.btn_leave, "field 'btnLeave'", TextView.class);
    // The field name fd_advert_image is used here exactly as declared on the activity.
    target.fd_advert_image = Utils.findRequiredViewAsType(source, R.id.fd_advert_image, "field 'fd_advert_image'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.textFeedbackTag1 = Utils.findRequiredViewAsType(source, R.id.text_feedback_tag1, "field 'textFeedbackTag1'", TextView.class);
    target.textFeedbackTag2 = Utils.findRequiredViewAsType(source, R.id.text_feedback_tag2, "field 'textFeedbackTag2'", TextView.class);
    target.textFeedbackTag3 = Utils.findRequiredViewAsType(source, R.id.text_feedback_tag3, "field 'textFeedbackTag3'", TextView.class);
    target.layoutFeedback = Utils.findRequiredViewAsType(source, R.id.layout_feedback, "field 'layoutFeedback'", RelativeLayout.class);
    // Lottie animation view; the same type rule applies, so the layout must declare a
    // LottieAnimationView.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  /**
   * Unbind may be called only once per binding instance.
   */
  @Override
  public void unbind() {
    TrainingCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any repeated call hit the exception above
    // instead of nulling the fields again.
    this.target = null;

    // After this point the activity holds no view references, so any code that reads these fields
    // after unbind sees null.
    target.textDate = null;
    target.textTrainingName = null;
    target.textCurrentCal = null;
    target.progressbar = null;
    target.layoutProgress = null;
    target.textSubTitle = null;
    target.textTotalCal = null;
    target.progressbarStage = null;
    target.layoutStage = null;
    target.layoutStageProgress = null;
    target.textUploadFail = null;
    target.btnReupload = null;
    target.btnLeave = null;
    target.fd_advert_image = null;
    target.btnClose = null;
    target.textFeedbackTag1 = null;
    target.textFeedbackTag2 = null;
    target.textFeedbackTag3 = null;
    target.layoutFeedback = null;
    target.animationView = null;
  }
}
