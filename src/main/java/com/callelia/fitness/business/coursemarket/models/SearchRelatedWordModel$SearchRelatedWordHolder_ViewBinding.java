/*
 * Fills the two view fields of a SearchRelatedWordHolder from an inflated row view and clears them
 * again on unbind. The constructor must run first, and unbind may be called only once.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SearchRelatedWordModel$SearchRelatedWordHolder_ViewBinding implements Unbinder {
  private SearchRelatedWordModel.SearchRelatedWordHolder target;

  public SearchRelatedWordModel$SearchRelatedWordHolder_ViewBinding(
      SearchRelatedWordModel.SearchRelatedWordHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so a
    // layout missing either view fails here rather than at bind time.
    target.search_related_word_layout = Utils.findRequiredViewAsType(source, R.id.search_related_word_layout, "field 'search_related_word_layout'", RelativeLayout.class);
    target.search_related_word_tv = Utils.findRequiredViewAsType(source, R.id.search_related_word_tv, "field 'search_related_word_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchRelatedWordModel.SearchRelatedWordHolder target = this.target;
    // A second unbind finds the target already null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_related_word_layout = null;
    target.search_related_word_tv = null;
  }
}
