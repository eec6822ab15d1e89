/*
 * Binds the ViewHolder's title TextView through ButterKnife: the constructor looks the view up by
 * id in the given root, and unbind clears the field again.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SearchRecomendTitleModel$ViewHolder_ViewBinding implements Unbinder {
  private SearchRecomendTitleModel.ViewHolder target;

  public SearchRecomendTitleModel$ViewHolder_ViewBinding(SearchRecomendTitleModel.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a TextView, naming the
    // field in the message.
    target.search_recomend_title_tv = Utils.findRequiredViewAsType(source, R.id.search_recomend_title_tv, "field 'search_recomend_title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchRecomendTitleModel.ViewHolder target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_recomend_title_tv = null;
  }
}
