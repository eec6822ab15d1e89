/*
 * Looks up the three header views of CshCenterTitleModel.ModelHolder by id: the work-time text,
 * the duty button and the avatar row. It assigns them to the holder, and unbind clears all three.
 * A second unbind is refused because the target reference is dropped on the first call.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CshCenterTitleModel$ModelHolder_ViewBinding implements Unbinder {
  private CshCenterTitleModel.ModelHolder target;

  public CshCenterTitleModel$ModelHolder_ViewBinding(CshCenterTitleModel.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is absent or the view has another type, so the layout must
    // contain all three.
    target.csh_center_title_worktime_tv = Utils.findRequiredViewAsType(source, R.id.csh_center_title_worktime_tv, "field 'csh_center_title_worktime_tv'", TextView.class);
    target.csh_center_title_duty_btn = Utils.findRequiredViewAsType(source, R.id.csh_center_title_duty_btn, "field 'csh_center_title_duty_btn'", Button.class);
    target.csh_center_title_avatar_layout = Utils.findRequiredViewAsType(source, R.id.csh_center_title_avatar_layout, "field 'csh_center_title_avatar_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CshCenterTitleModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the holder is unreachable from the binding, which is what makes a repeat
    // call fail above.
    this.target = null;

    target.csh_center_title_worktime_tv = null;
    target.csh_center_title_duty_btn = null;
    target.csh_center_title_avatar_layout = null;
  }
}
