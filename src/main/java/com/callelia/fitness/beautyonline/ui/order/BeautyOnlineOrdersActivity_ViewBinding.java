/*
 * Binds an orders activity's left and right title text views and an XListView. Taps on either
 * title go to the same onClick(View), and the list gets no listener here. unbind() nulls the three
 * fields and throws if called again.
 */
package com.callelia.fitness.beautyonline.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.xlistview.XListView;

public class BeautyOnlineOrdersActivity_ViewBinding<T extends BeautyOnlineOrdersActivity> implements Unbinder {
  protected T target;

  public BeautyOnlineOrdersActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick'");
    target.title_left = Utils.castView(view, R.id.title_left, "field 'title_left'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both title listeners call this one method with the view that was tapped, so the target
          // must branch on that view to tell the two apart.
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This lookup is required like the others: a layout without R.id.listview, or with a view
    // there that is not an XListView, fails in this constructor.
    view = Utils.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = Utils.castView(view, R.id.listview, "field 'listview'", XListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.title_left = null;
    target.title_right = null;
    target.listview = null;
  }
}
