/*
 * Binds M7HttpActivity's title text, record list and empty-data layout, and sends clicks on the
 * title_left view to the activity's onClick. unbind clears the three fields once, and a second
 * call throws.
 */
package com.callelia.fitness.ui.m7exercise.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class M7HttpActivity_ViewBinding<T extends M7HttpActivity> implements Unbinder {
  protected T target;

  public M7HttpActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_page_name, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_page_name, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.http_record_list, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.http_record_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.empty_data_layout, "field 'emptyDataLayout'");
    target.emptyDataLayout = Utils.castView(view, R.id.empty_data_layout, "field 'emptyDataLayout'", RelativeLayout.class);
    // title_left is required but kept in no field, so only the listener refers to the view and
    // unbind has nothing to clear for it.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    // The debouncing listener ignores a click while an earlier debounced click is still pending,
    // then forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleText = null;
    target.recyclerView = null;
    target.emptyDataLayout = null;
  }
}
