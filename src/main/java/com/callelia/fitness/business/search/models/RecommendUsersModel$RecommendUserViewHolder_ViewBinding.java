/*
 * Looks up the recommended-user holder's grid and its "more" layout in the source view, stores
 * both on the holder, and clears both fields on unbind.
 */
package com.callelia.fitness.business.search.models;

import android.view.View;
import android.widget.RelativeLayout;
import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecommendUsersModel$RecommendUserViewHolder_ViewBinding implements Unbinder {
  private RecommendUsersModel.RecommendUserViewHolder target;

  public RecommendUsersModel$RecommendUserViewHolder_ViewBinding(RecommendUsersModel.RecommendUserViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a layout that lacks either id, or holds a different view type,
    // throws while the holder is built.
    target.mTarentoGridView = Utils.findRequiredViewAsType(source, R.id.follow_tarento_gridview, "field 'mTarentoGridView'", ScrollGridView.class);
    target.mTarentoMoreLayout = Utils.findRequiredViewAsType(source, R.id.follow_tarento_more_layout, "field 'mTarentoMoreLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecommendUsersModel.RecommendUserViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTarentoGridView = null;
    target.mTarentoMoreLayout = null;
  }
}
