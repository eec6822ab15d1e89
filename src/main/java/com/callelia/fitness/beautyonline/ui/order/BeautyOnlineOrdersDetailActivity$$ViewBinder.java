package com.callelia.fitness.beautyonline.ui.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

/**
 * Wires the activity's title buttons, list and empty layout to their fields. findRequiredView
 * throws with the quoted description when an id is missing from the inflated layout.
 */
public class BeautyOnlineOrdersDetailActivity$$ViewBinder<T extends BeautyOnlineOrdersDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick'");
    target.title_left = finder.<TextView>castView(view, R.id.title_left, "field 'title_left'");
    // Debouncing drops a click that arrives right after the previous one, so finish or the dialog
    // fires once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = finder.<TextView>castView(view, R.id.title_right, "field 'title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.<ListView>castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.<EmptyLayout>castView(view, R.id.error_layout, "field 'mEmptyLayout'");
  }

  /**
   * Clears the view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.title_left = null;
    target.title_right = null;
    target.listview = null;
    target.mEmptyLayout = null;
  }
}
