/*
 * Binds CshDutyActivity's work-time TextView by id, from the decor view or a given root, and
 * clears it in unbind. A second unbind throws IllegalStateException because target is nulled
 * first.
 */
package com.callelia.fitness.business.cshcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CshDutyActivity_ViewBinding implements Unbinder {
  private CshDutyActivity target;

  public CshDutyActivity_ViewBinding(CshDutyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CshDutyActivity_ViewBinding(CshDutyActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view is not a TextView.
    target.csh_duty_worktime_tv = Utils.findRequiredViewAsType(source, R.id.csh_duty_worktime_tv, "field 'csh_duty_worktime_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CshDutyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csh_duty_worktime_tv = null;
  }
}
