/*
 * Binds the order-detail activity: left and right title text views whose taps both go to
 * onClick(View), a ListView, and an EmptyLayout found under error_layout. unbind() nulls these
 * four fields once and throws on a repeat call.
 */
package com.callelia.fitness.beautyonline.ui.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class BeautyOnlineOrdersDetailActivity_ViewBinding<T extends BeautyOnlineOrdersDetailActivity> implements Unbinder {
  protected T target;

  public BeautyOnlineOrdersDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick'");
    target.title_left = Utils.castView(view, R.id.title_left, "field 'title_left'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both title views call this one handler with the tapped view, so the activity must branch
        // on that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.listview, "field 'listview'");
    // castView accepts any ListView or ListView subclass at this id. The orders activity binds the
    // same id name to an XListView field.
    target.listview = Utils.castView(view, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.title_left = null;
    target.title_right = null;
    target.listview = null;
    target.mEmptyLayout = null;
  }
}
