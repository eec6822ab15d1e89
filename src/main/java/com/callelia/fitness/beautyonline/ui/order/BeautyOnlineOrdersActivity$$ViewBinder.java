package com.callelia.fitness.beautyonline.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.xlistview.XListView;

public class BeautyOnlineOrdersActivity$$ViewBinder<T extends BeautyOnlineOrdersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string is only used in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick'");
    target.title_left = finder.castView(view, R.id.title_left, "field 'title_left'");
    // DebouncingOnClickListener drops rapid repeat taps, so the title buttons cannot close the
    // page or open the dialog twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    // After this the fields are null. Code that may run later, such as dismissProgress, has to
    // check them.
    target.title_left = null;
    target.title_right = null;
    target.listview = null;
  }
}
