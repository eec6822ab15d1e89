/*
 * Binds the spacer holder's horizontal_blank_layout to the LinearLayout with that id when the
 * binding is constructed. findRequiredViewAsType fails at that point if the view is missing or is
 * not a LinearLayout. unbind drops the target and nulls the field. A second unbind throws
 * IllegalStateException.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class HorizontalBlankModel$CommonLeftTitleHolder_ViewBinding implements Unbinder {
  private HorizontalBlankModel.CommonLeftTitleHolder target;

  public HorizontalBlankModel$CommonLeftTitleHolder_ViewBinding(
      HorizontalBlankModel.CommonLeftTitleHolder target, View source) {
    this.target = target;

    target.horizontal_blank_layout = Utils.findRequiredViewAsType(source, R.id.horizontal_blank_layout, "field 'horizontal_blank_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HorizontalBlankModel.CommonLeftTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontal_blank_layout = null;
  }
}
