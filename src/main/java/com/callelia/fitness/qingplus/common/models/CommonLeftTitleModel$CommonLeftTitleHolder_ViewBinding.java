/*
 * Connects the three text views of a left-title row holder to views found by id in an inflated
 * layout, and releases them later. The constructor must run before the holder's fields are read,
 * and unbind clears them and may run only once.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CommonLeftTitleModel$CommonLeftTitleHolder_ViewBinding implements Unbinder {
  private CommonLeftTitleModel.CommonLeftTitleHolder target;

  public CommonLeftTitleModel$CommonLeftTitleHolder_ViewBinding(
      CommonLeftTitleModel.CommonLeftTitleHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is absent or has another type,
    // rather than leaving the field null.
    target.common_left_title_text = Utils.findRequiredViewAsType(source, R.id.common_left_title_text, "field 'common_left_title_text'", TextView.class);
    target.common_left_subtitle_text = Utils.findRequiredViewAsType(source, R.id.common_left_subtitle_text, "field 'common_left_subtitle_text'", TextView.class);
    target.common_left_operation_text = Utils.findRequiredViewAsType(source, R.id.common_left_operation_text, "field 'common_left_operation_text'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonLeftTitleModel.CommonLeftTitleHolder target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_left_title_text = null;
    target.common_left_subtitle_text = null;
    target.common_left_operation_text = null;
  }
}
