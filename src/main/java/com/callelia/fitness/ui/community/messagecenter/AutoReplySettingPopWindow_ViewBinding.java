/*
 * Binds the auto-reply settings popup to its content view. Three layouts are stored on the popup,
 * and the close, yes and no controls all route their clicks to the popup's single onClick, which
 * tells them apart by the view it is passed. Unbind clears only the three layout fields.
 */
package com.callelia.fitness.ui.community.messagecenter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.view.View;

import com.callelia.fitness.R;

public class AutoReplySettingPopWindow_ViewBinding<T extends AutoReplySettingPopWindow> implements Unbinder {
  protected T target;

  public AutoReplySettingPopWindow_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.reply_list_layout, "field 'listLayout'");
    target.listLayout = Utils.castView(view, R.id.reply_list_layout, "field 'listLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_layout, "field 'buttonLayout'");
    target.buttonLayout = Utils.castView(view, R.id.button_layout, "field 'buttonLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = Utils.castView(view, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    // These three controls get no field on the target; only their click listeners are set.
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onClick'");
    // DebouncingOnClickListener drops a tap that comes before clicks are re-enabled on the main
    // thread after the previous one, so a fast double tap on close, yes or no calls onClick only
    // once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.yes_button, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.no_button, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.listLayout = null;
    target.buttonLayout = null;
    target.loadingLayout = null;
  }
}
