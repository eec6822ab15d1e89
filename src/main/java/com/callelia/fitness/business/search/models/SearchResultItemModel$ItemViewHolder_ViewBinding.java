/*
 * Connects an ItemViewHolder to its inflated row. The constructor finds the view with id
 * search_result_item_view and stores it as the holder's SearchResultContentView, and unbind drops
 * that reference.
 */
package com.callelia.fitness.business.search.models;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.business.search.widget.SearchResultContentView;

public class SearchResultItemModel$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchResultItemModel.ItemViewHolder target;

  public SearchResultItemModel$ItemViewHolder_ViewBinding(SearchResultItemModel.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is of another type, and names the field in the message.
    target.searchResultContentView = Utils.findRequiredViewAsType(source, R.id.search_result_item_view, "field 'searchResultContentView'", SearchResultContentView.class);
  }

  @Override
  public void unbind() {
    SearchResultItemModel.ItemViewHolder target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultContentView = null;
  }
}
