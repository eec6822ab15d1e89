/*
 * Fills, and later clears, the two TextView fields of a ServeTitleModel.CommonLeftTitleHolder from
 * a given view.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServeTitleModel$CommonLeftTitleHolder_ViewBinding implements Unbinder {
  private ServeTitleModel.CommonLeftTitleHolder target;

  public ServeTitleModel$CommonLeftTitleHolder_ViewBinding(ServeTitleModel.CommonLeftTitleHolder target,
      View source) {
    this.target = target;

    // Each view is looked up by id under source; Butter Knife's Utils throws if it is missing or
    // not a TextView, and the quoted field name labels that error.
    target.serve_left_title_text = Utils.findRequiredViewAsType(source, R.id.serve_left_title_text, "field 'serve_left_title_text'", TextView.class);
    target.serve_left_subtitle_text = Utils.findRequiredViewAsType(source, R.id.serve_left_subtitle_text, "field 'serve_left_subtitle_text'", TextView.class);
  }

  @Override
  public void unbind() {
    ServeTitleModel.CommonLeftTitleHolder target = this.target;
    // A second unbind fails here; the target is dropped and its fields nulled, so the holder stops
    // referencing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serve_left_title_text = null;
    target.serve_left_subtitle_text = null;
  }
}
