/*
 * Connects AutoReplySettingPopWindow's view fields and click handling to its layout, and undoes
 * that in unbind. The constructor looks up the three layouts and the close, yes and no buttons by
 * id. It keeps the buttons so their listeners can be removed later, and sends each click to
 * target.onClick through a debouncing listener. unbind nulls the target's fields and clears those
 * listeners.
 */
package com.callelia.fitness.business.messagecenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class AutoReplySettingPopWindow_ViewBinding implements Unbinder {
  private AutoReplySettingPopWindow target;

  private View view2131296875;

  private View view2131300041;

  private View view2131298504;

  public AutoReplySettingPopWindow_ViewBinding(AutoReplySettingPopWindow target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AutoReplySettingPopWindow_ViewBinding(final AutoReplySettingPopWindow target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or has the wrong view type, so a layout
    // change fails here rather than later.
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.reply_list_layout, "field 'listLayout'", LinearLayout.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onClick'");
    view2131296875 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes_button, "method 'onClick'");
    view2131300041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_button, "method 'onClick'");
    view2131298504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutoReplySettingPopWindow target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's layout fields are null, which is why its list callback checks
    // listLayout before building rows.
    target.listLayout = null;
    target.buttonLayout = null;
    target.loadingLayout = null;

    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131300041.setOnClickListener(null);
    view2131300041 = null;
    view2131298504.setOnClickListener(null);
    view2131298504 = null;
  }
}
