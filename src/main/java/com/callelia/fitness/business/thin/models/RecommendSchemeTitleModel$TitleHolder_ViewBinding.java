/*
 * ButterKnife binding that looks up the title TextView in a TitleHolder's view and sets it on the
 * holder, then clears that field on unbind.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendSchemeTitleModel$TitleHolder_ViewBinding implements Unbinder {
  private RecommendSchemeTitleModel.TitleHolder target;

  public RecommendSchemeTitleModel$TitleHolder_ViewBinding(RecommendSchemeTitleModel.TitleHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_recommend_scheme_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendSchemeTitleModel.TitleHolder target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
