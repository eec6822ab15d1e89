/*
 * Sets SuccessfulCaseActivity's radioGroup and mEmptyLayout fields to the views with their ids,
 * found under the window decor view or under a given source view, and sets them back to null in
 * unbind.
 */
package com.callelia.fitness.business.qmall.ui;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class SuccessfulCaseActivity_ViewBinding implements Unbinder {
  private SuccessfulCaseActivity target;

  public SuccessfulCaseActivity_ViewBinding(SuccessfulCaseActivity target) {
    // Uses the activity's whole window as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessfulCaseActivity_ViewBinding(SuccessfulCaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both ids.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.successful_case_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    SuccessfulCaseActivity target = this.target;
    // target is nulled below, so a second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.mEmptyLayout = null;
  }
}
