/*
 * Looks up each of the thirteen views that the finish screen uses, by its id inside the given
 * source, and stores it in the matching field of the target activity. The unbind method clears the
 * same thirteen fields, so the activity stops holding the views. Each lookup goes through
 * findRequiredView, so a layout without one of these ids fails at bind time instead of leaving a
 * null field. castView then checks that the found view has the declared widget type. The quoted
 * field name passed with each id is used only to describe the field in that failure message.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SportFinishActivity$$ViewBinder<T extends SportFinishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view variable is reused for every lookup. Each pair of lines is independent,
   * so the order of the pairs does not matter, but a missing or wrongly typed view stops binding
   * at that pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The failure text names the field, for example textTrainingInfo, so a broken layout points
    // straight at the field that could not be filled.
    view = (View) finder.findRequiredView(source, R.id.text_training_info, "field 'textTrainingInfo'");
    target.textTrainingInfo = (TextView) finder.castView(view, R.id.text_training_info, "field 'textTrainingInfo'");
    view = (View) finder.findRequiredView(source, R.id.text_kcal, "field 'textKcal'");
    target.textKcal = (TextView) finder.castView(view, R.id.text_kcal, "field 'textKcal'");
    view = (View) finder.findRequiredView(source, R.id.text_kcal_info, "field 'textKcalInfo'");
    target.textKcalInfo = (TextView) finder.castView(view, R.id.text_kcal_info, "field 'textKcalInfo'");
    view = (View) finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = (ImageButton) finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view = (View) finder.findRequiredView(source, R.id.btn_send_feed, "field 'btnSendFeed'");
    target.btnSendFeed = (Button) finder.castView(view, R.id.btn_send_feed, "field 'btnSendFeed'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit_later, "field 'btnSubmitLater'");
    target.btnSubmitLater = (Button) finder.castView(view, R.id.btn_submit_later, "field 'btnSubmitLater'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit_again, "field 'btnSubmitAgain'");
    target.btnSubmitAgain = (Button) finder.castView(view, R.id.btn_submit_again, "field 'btnSubmitAgain'");
    view = (View) finder.findRequiredView(source, R.id.layout_submit_failed, "field 'layoutSubmitFailed'");
    target.layoutSubmitFailed = (LinearLayout) finder.castView(view, R.id.layout_submit_failed, "field 'layoutSubmitFailed'");
    view = (View) finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = (ProgressBar) finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = (View) finder.findRequiredView(source, R.id.text_tag_middle, "field 'textTagMiddle'");
    target.textTagMiddle = (TextView) finder.castView(view, R.id.text_tag_middle, "field 'textTagMiddle'");
    view = (View) finder.findRequiredView(source, R.id.text_tag_min, "field 'textTagMin'");
    target.textTagMin = (TextView) finder.castView(view, R.id.text_tag_min, "field 'textTagMin'");
    view = (View) finder.findRequiredView(source, R.id.text_tag_max, "field 'textTagMax'");
    target.textTagMax = (TextView) finder.castView(view, R.id.text_tag_max, "field 'textTagMax'");
    view = (View) finder.findRequiredView(source, R.id.layout_tag, "field 'layoutTag'");
    target.layoutTag = (RelativeLayout) finder.castView(view, R.id.layout_tag, "field 'layoutTag'");
  }

  /**
   * Sets every field filled by bind back to null. Any code in the activity that touches these
   * views after this call would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.textTrainingInfo = null;
    target.textKcal = null;
    target.textKcalInfo = null;
    target.btnClose = null;
    target.btnSendFeed = null;
    target.btnSubmitLater = null;
    target.btnSubmitAgain = null;
    target.layoutSubmitFailed = null;
    target.progressbar = null;
    target.textTagMiddle = null;
    target.textTagMin = null;
    target.textTagMax = null;
    target.layoutTag = null;
  }
}
