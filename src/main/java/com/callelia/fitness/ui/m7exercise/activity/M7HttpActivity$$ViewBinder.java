package com.callelia.fitness.ui.m7exercise.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * findRequiredView throws if a view is missing from the layout, so all three views and the back
 * button must exist.
 */
public class M7HttpActivity$$ViewBinder<T extends M7HttpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_page_name, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.http_record_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.http_record_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_data_layout, "field 'emptyDataLayout'");
    target.emptyDataLayout = finder.castView(view, R.id.empty_data_layout, "field 'emptyDataLayout'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    // The debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the back button view.
    target.titleText = null;
    target.recyclerView = null;
    target.emptyDataLayout = null;
  }
}
