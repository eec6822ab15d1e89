/*
 * ButterKnife binding that finds the title container in a view and stores it on the model itself
 * rather than on a holder, and clears it again on unbind.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendSchemeTitleModel_ViewBinding implements Unbinder {
  private RecommendSchemeTitleModel target;

  public RecommendSchemeTitleModel_ViewBinding(RecommendSchemeTitleModel target, View source) {
    this.target = target;

    // Throws if the view is absent from the layout or is not a RelativeLayout.
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.recommend_scheme_title_container, "field 'titleContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecommendSchemeTitleModel target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContainer = null;
  }
}
