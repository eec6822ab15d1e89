package com.callelia.fitness.business.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds only the recycler view. unbind clears it, and a second unbind throws.
 */
public class MoreRecommendM7SportActivity_ViewBinding implements Unbinder {
  private MoreRecommendM7SportActivity target;

  public MoreRecommendM7SportActivity_ViewBinding(MoreRecommendM7SportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreRecommendM7SportActivity_ViewBinding(MoreRecommendM7SportActivity target,
      View source) {
    this.target = target;

    // Throws if the layout lacks recycler_view or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreRecommendM7SportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
