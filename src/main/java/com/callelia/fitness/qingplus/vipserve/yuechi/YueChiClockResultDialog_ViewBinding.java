/*
 * Connects a YueChiClockResultDialog to the views of its layout and later releases them. The
 * constructor finds each required view under the given root, stores five of them in the dialog's
 * fields, and routes clicks from the detail button and the close button to the dialog's onClick.
 * unbind undoes this, nulling those fields and detaching both click listeners, and it can run only
 * once.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class YueChiClockResultDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected with an
   * exception.
   */
  private YueChiClockResultDialog target;

  /**
   * Kept only so unbind can remove the detail button's click listener.
   */
  private View view2131297173;

  /**
   * Kept only so unbind can remove the close button's click listener, since the close button is
   * not stored on the dialog itself.
   */
  private View view2131297168;

  public YueChiClockResultDialog_ViewBinding(final YueChiClockResultDialog target, View source) {
    this.target = target;

    View view;
    target.dialog_yuechi_clock_result_bg_iv = Utils.findRequiredViewAsType(source, R.id.dialog_yuechi_clock_result_bg_iv, "field 'dialog_yuechi_clock_result_bg_iv'", ImageView.class);
    target.dialog_yuechi_clock_result_name_tv = Utils.findRequiredViewAsType(source, R.id.dialog_yuechi_clock_result_name_tv, "field 'dialog_yuechi_clock_result_name_tv'", TextView.class);
    target.dialog_yuechi_clock_result_status_tv = Utils.findRequiredViewAsType(source, R.id.dialog_yuechi_clock_result_status_tv, "field 'dialog_yuechi_clock_result_status_tv'", TextView.class);
    target.dialog_yuechi_clock_result_lackclocks_tv = Utils.findRequiredViewAsType(source, R.id.dialog_yuechi_clock_result_lackclocks_tv, "field 'dialog_yuechi_clock_result_lackclocks_tv'", TextView.class);
    target.dialog_yuechi_clock_result_btntip_tv = Utils.findRequiredViewAsType(source, R.id.dialog_yuechi_clock_result_btntip_tv, "field 'dialog_yuechi_clock_result_btntip_tv'", TextView.class);
    // Fetched as a plain View first because it serves both the field and the click binding;
    // castView then checks that it really is a Button.
    view = Utils.findRequiredView(source, R.id.dialog_yuechi_clock_result_see_detail_btn, "field 'dialog_yuechi_clock_result_see_detail_btn' and method 'onClick'");
    target.dialog_yuechi_clock_result_see_detail_btn = Utils.castView(view, R.id.dialog_yuechi_clock_result_see_detail_btn, "field 'dialog_yuechi_clock_result_see_detail_btn'", Button.class);
    view2131297173 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_yuechi_clock_close_button, "method 'onClick'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YueChiClockResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_yuechi_clock_result_bg_iv = null;
    target.dialog_yuechi_clock_result_name_tv = null;
    target.dialog_yuechi_clock_result_status_tv = null;
    target.dialog_yuechi_clock_result_lackclocks_tv = null;
    target.dialog_yuechi_clock_result_btntip_tv = null;
    target.dialog_yuechi_clock_result_see_detail_btn = null;

    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
