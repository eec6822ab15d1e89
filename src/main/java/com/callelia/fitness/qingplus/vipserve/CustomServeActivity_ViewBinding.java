/*
 * Binds CustomServeActivity with ButterKnife: the constructor looks up three views into the
 * activity's fields and routes clicks on three other views to the activity's onClick, keeping
 * those views so unbind can detach their listeners. unbind clears the fields and listeners and may
 * run only once.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CustomServeActivity_ViewBinding implements Unbinder {
  private CustomServeActivity target;

  private View view2131297049;

  private View view2131297051;

  private View view2131297048;

  public CustomServeActivity_ViewBinding(CustomServeActivity target) {
    // This form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomServeActivity_ViewBinding(final CustomServeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is another type; the quoted
    // text names the field in that error.
    target.custom_serve_root_layout = Utils.findRequiredViewAsType(source, R.id.custom_serve_root_layout, "field 'custom_serve_root_layout'", LinearLayout.class);
    target.custom_serve_weixin_qrcode_iv = Utils.findRequiredViewAsType(source, R.id.custom_serve_weixin_qrcode_iv, "field 'custom_serve_weixin_qrcode_iv'", ImageView.class);
    target.custom_serve_weixin_account_tv = Utils.findRequiredViewAsType(source, R.id.custom_serve_weixin_account_tv, "field 'custom_serve_weixin_account_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_serve_copy_weixin_btn, "method 'onClick'");
    view2131297049 = view;
    // A debouncing listener, so rapid repeated taps do not fire onClick several times; all three
    // views share one onClick, which gets the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_serve_save_qrcode_btn, "method 'onClick'");
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_serve_add_teacher_layout, "method 'onClick'");
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomServeActivity target = this.target;
    // Since target is nulled just below, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.custom_serve_root_layout = null;
    target.custom_serve_weixin_qrcode_iv = null;
    target.custom_serve_weixin_account_tv = null;

    // Removing the listeners stops these views from keeping references to the activity.
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
  }
}
