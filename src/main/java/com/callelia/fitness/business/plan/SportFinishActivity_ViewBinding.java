/*
 * Looks up all fourteen views SportFinishActivity uses and assigns them to its fields: the texts,
 * buttons, failure layout, progress bar, three tag views, tag row and advert image. The
 * one-argument constructor searches the activity's window decor view, so the content layout must
 * already be set. unbind clears each field and the stored target, and refuses a second call.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportFinishActivity_ViewBinding implements Unbinder {
  private SportFinishActivity target;

  @UiThread
  public SportFinishActivity_ViewBinding(SportFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportFinishActivity_ViewBinding(SportFinishActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout change
    // must keep ids and widget types in line with these fields.
    target.textTrainingInfo = Utils.findRequiredViewAsType(source, R.id.text_training_info, "field 'textTrainingInfo'", TextView.class);
    target.textKcal = Utils.findRequiredViewAsType(source, R.id.text_kcal, "field 'textKcal'", TextView.class);
    target.textKcalInfo = Utils.findRequiredViewAsType(source, R.id.text_kcal_info, "field 'textKcalInfo'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.btnSendFeed = Utils.findRequiredViewAsType(source, R.id.btn_send_feed, "field 'btnSendFeed'", Button.class);
    target.btnSubmitLater = Utils.findRequiredViewAsType(source, R.id.btn_submit_later, "field 'btnSubmitLater'", Button.class);
    target.btnSubmitAgain = Utils.findRequiredViewAsType(source, R.id.btn_submit_again, "field 'btnSubmitAgain'", Button.class);
    // layout_submit_failed must be a LinearLayout and layout_tag a RelativeLayout, to match the
    // activity's field types.
    target.layoutSubmitFailed = Utils.findRequiredViewAsType(source, R.id.layout_submit_failed, "field 'layoutSubmitFailed'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.textTagMiddle = Utils.findRequiredViewAsType(source, R.id.text_tag_middle, "field 'textTagMiddle'", TextView.class);
    target.textTagMin = Utils.findRequiredViewAsType(source, R.id.text_tag_min, "field 'textTagMin'", TextView.class);
    target.textTagMax = Utils.findRequiredViewAsType(source, R.id.text_tag_max, "field 'textTagMax'", TextView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'layoutTag'", RelativeLayout.class);
    target.fd_advert_image = Utils.findRequiredViewAsType(source, R.id.fd_advert_image, "field 'fd_advert_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    // After this, any activity code that reads these view fields gets null.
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
    target.fd_advert_image = null;
  }
}
