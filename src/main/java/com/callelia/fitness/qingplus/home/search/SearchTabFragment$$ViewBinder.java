package com.callelia.fitness.qingplus.home.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SearchTabFragment$$ViewBinder<T extends SearchTabFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Binding fails if fragment_search_result lacks search_result_recycler_view.
        view = finder.findRequiredView(source, R.id.search_result_recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.search_result_recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field on unbind drops the fragment's reference to the view.
        target.recyclerView = null;
    }
}
