/*
 * Connects M7HttpActivity to its layout: it assigns the title text, list and empty layout fields
 * by id and sends title_left clicks to the activity's onClick. The one-argument constructor
 * searches the window's decor view. unbind clears the fields and the click listener, and a second
 * call throws IllegalStateException.
 */
package com.callelia.fitness.business.m7exercise.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7HttpActivity_ViewBinding implements Unbinder {
  private M7HttpActivity target;

  /**
   * Kept only so unbind can detach the listener from the title_left view.
   */
  private View view2131299732;

  public M7HttpActivity_ViewBinding(M7HttpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public M7HttpActivity_ViewBinding(final M7HttpActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_page_name, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.http_record_list, "field 'recyclerView'", RecyclerView.class);
    target.emptyDataLayout = Utils.findRequiredViewAsType(source, R.id.empty_data_layout, "field 'emptyDataLayout'", RelativeLayout.class);
    // findRequiredView throws if title_left is absent, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131299732 = view;
    // The debouncing listener drops a repeated click that arrives while a previous one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    M7HttpActivity target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerView = null;
    target.emptyDataLayout = null;

    view2131299732.setOnClickListener(null);
    view2131299732 = null;
  }
}
