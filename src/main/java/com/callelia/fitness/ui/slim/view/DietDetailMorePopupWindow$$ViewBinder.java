package com.callelia.fitness.ui.slim.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * The top area is both a field and a click target. The content layout is a field only. The cancel
 * text and the three menu items only route their clicks to onClick.
 */
public class DietDetailMorePopupWindow$$ViewBinder<T extends DietDetailMorePopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sport_detail_more_top_layout, "field 'clickDismissLayout' and method 'onClick'");
    target.clickDismissLayout = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap cannot call onClick twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sport_detail_more_content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.sport_detail_more_content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.sport_detail_more_cancle_text, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.slim_diet_detail_desc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.slim_diet_detail_preview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.slim_diet_detail_un_subscribe, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.clickDismissLayout = null;
    target.contentLayout = null;
  }
}
