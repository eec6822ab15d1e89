/*
 * Binds SearchTabFragment's one recyclerView field from its inflated view and clears it on unbind.
 * It looks up the same id as SearchAllFragment's binding.
 */
package com.callelia.fitness.qingplus.home.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SearchTabFragment_ViewBinding<T extends SearchTabFragment> implements Unbinder {
  protected T target;

    public SearchTabFragment_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // Binding fails if fragment_search_result lacks search_result_recycler_view.
        view = Utils.findRequiredView(source, R.id.search_result_recycler_view, "field 'recyclerView'");
        // castView fails binding if the found view is not a RecyclerView.
        target.recyclerView = Utils.castView(view, R.id.search_result_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    // After this, a repeat unbind finds target null and throws at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        // Clearing the field on unbind drops the fragment's reference to the view.
        target.recyclerView = null;
    }
}
