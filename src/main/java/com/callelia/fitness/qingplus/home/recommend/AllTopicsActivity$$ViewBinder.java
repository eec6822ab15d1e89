package com.callelia.fitness.qingplus.home.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the four views by id and routes title_left clicks to onClick. findRequiredView fails if an
 * id is missing from the layout.
 */
public class AllTopicsActivity$$ViewBinder<T extends AllTopicsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // The debouncing listener ignores rapid repeat taps, so one burst of taps calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'pageTitle'");
    target.pageTitle = finder.castView(view, R.id.title_page_name, "field 'pageTitle'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right_text, "field 'titleRight'");
  }

  /**
   * Only the view fields are cleared here. The click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.titleLeft = null;
    target.pageTitle = null;
    target.titleRight = null;
  }
}
