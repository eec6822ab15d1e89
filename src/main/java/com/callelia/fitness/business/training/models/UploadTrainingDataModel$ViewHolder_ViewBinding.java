/*
 * Connects the four views of an upload-status row to a ViewHolder's fields by resource id, and
 * clears those fields again on unbind.
 */
package com.callelia.fitness.business.training.models;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class UploadTrainingDataModel$ViewHolder_ViewBinding implements Unbinder {
  private UploadTrainingDataModel.ViewHolder target;

  /**
   * Each lookup fails with an error naming the field if the id is missing from source. The as-type
   * lookups also check the view's class, so the layout must contain all four ids with matching
   * widget types.
   */
  public UploadTrainingDataModel$ViewHolder_ViewBinding(UploadTrainingDataModel.ViewHolder target,
      View source) {
    this.target = target;

    target.viewPoint = Utils.findRequiredView(source, R.id.view_point, "field 'viewPoint'");
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.textUploadText = Utils.findRequiredViewAsType(source, R.id.text_upload_text, "field 'textUploadText'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadTrainingDataModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws.
    this.target = null;

    target.viewPoint = null;
    target.progressbar = null;
    target.textUploadText = null;
    target.btnDelete = null;
  }
}
