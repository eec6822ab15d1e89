/*
 * Binds the two text views of the download row into a SportPlanDownLoadModel.ViewHolder and
 * releases them on unbind.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportPlanDownLoadModel$ViewHolder_ViewBinding implements Unbinder {
  private SportPlanDownLoadModel.ViewHolder target;

  public SportPlanDownLoadModel$ViewHolder_ViewBinding(SportPlanDownLoadModel.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is absent from the layout or is not a TextView.
    target.textViewAll = Utils.findRequiredViewAsType(source, R.id.text_view_all, "field 'textViewAll'", TextView.class);
    target.textDownload = Utils.findRequiredViewAsType(source, R.id.text_download, "field 'textDownload'", TextView.class);
  }

  @Override
  public void unbind() {
    SportPlanDownLoadModel.ViewHolder target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so this binding is
    // spent afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAll = null;
    target.textDownload = null;
  }
}
