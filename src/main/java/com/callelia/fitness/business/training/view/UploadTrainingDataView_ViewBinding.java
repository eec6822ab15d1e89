/*
 * ButterKnife binder that finds UploadTrainingDataView's four child views by id and stores them in
 * its package-visible fields; unbind clears them again.
 */
package com.callelia.fitness.business.training.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class UploadTrainingDataView_ViewBinding implements Unbinder {
  private UploadTrainingDataView target;

  public UploadTrainingDataView_ViewBinding(UploadTrainingDataView target) {
    // Uses the view itself as the root for the id lookups.
    this(target, target);
  }

  public UploadTrainingDataView_ViewBinding(UploadTrainingDataView target, View source) {
    this.target = target;

    // A missing id makes the lookup throw, with the field name in the message.
    target.viewPoint = Utils.findRequiredView(source, R.id.view_point, "field 'viewPoint'");
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.textUploadText = Utils.findRequiredViewAsType(source, R.id.text_upload_text, "field 'textUploadText'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadTrainingDataView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPoint = null;
    target.progressbar = null;
    target.textUploadText = null;
    target.btnDelete = null;
  }
}
