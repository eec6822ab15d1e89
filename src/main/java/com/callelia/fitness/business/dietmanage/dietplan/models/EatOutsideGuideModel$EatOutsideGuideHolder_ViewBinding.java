/*
 * Wires the eating-out guide holder's title view by id and clears it on unbind.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class EatOutsideGuideModel$EatOutsideGuideHolder_ViewBinding implements Unbinder {
  private EatOutsideGuideModel.EatOutsideGuideHolder target;

  public EatOutsideGuideModel$EatOutsideGuideHolder_ViewBinding(EatOutsideGuideModel.EatOutsideGuideHolder target, View source) {
    this.target = target;

    // The field titleTv maps to the id eat_outside_guide_title_tv; the lookup throws if the layout
    // lacks that id.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.eat_outside_guide_title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EatOutsideGuideModel.EatOutsideGuideHolder target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
