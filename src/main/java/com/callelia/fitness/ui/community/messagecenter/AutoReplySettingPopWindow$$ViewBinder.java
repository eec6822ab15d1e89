package com.callelia.fitness.ui.community.messagecenter;

import android.view.View;

import com.callelia.fitness.R;

/**
 * Binds the three layouts and routes the close, yes and no buttons to onClick.
 */
public class AutoReplySettingPopWindow$$ViewBinder<T extends AutoReplySettingPopWindow> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so each bound id must exist in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.reply_list_layout, "field 'listLayout'");
    target.listLayout = finder.castView(view, R.id.reply_list_layout, "field 'listLayout'");
    view = finder.findRequiredView(source, R.id.button_layout, "field 'buttonLayout'");
    target.buttonLayout = finder.castView(view, R.id.button_layout, "field 'buttonLayout'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.close_img, "method 'onClick'");
    // ButterKnife's debouncing listener ignores further clicks posted in the same frame. This
    // keeps a double tap on yes from sending two saves.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yes_button, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.no_button, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the view fields are cleared. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.listLayout = null;
    target.buttonLayout = null;
    target.loadingLayout = null;
  }
}
