/*
 * Binds the activity's QR code image and sends clicks on the save-QR-code and copy buttons to the
 * activity's onClick. Both buttons use ButterKnife's DebouncingOnClickListener, which drops
 * further clicks until the main thread's next loop, so a quick double tap triggers only one
 * action. The button views are kept so unbind can detach their listeners.
 */
package com.callelia.fitness.qingplus.thin;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinDietitianActivity_ViewBinding implements Unbinder {
  private ThinDietitianActivity target;

  /**
   * Kept only so unbind can remove this button's click listener, which holds the activity.
   */
  private View viewSaveQrcode;

  private View viewCopyWeixin;

  public ThinDietitianActivity_ViewBinding(ThinDietitianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThinDietitianActivity_ViewBinding(final ThinDietitianActivity target, View source) {
    this.target = target;

    View view;
    target.thin_dietitian_weixin_qrcode_iv = Utils.findRequiredViewAsType(source, R.id.thin_dietitian_weixin_qrcode_iv, "field 'thin_dietitian_weixin_qrcode_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.thin_dietitian_save_qrcode_btn, "method 'onClick'");
    viewSaveQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.thin_dietitian_copy_weixin_btn, "method 'onClick'");
    viewCopyWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ThinDietitianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thin_dietitian_weixin_qrcode_iv = null;

    // Removing the listeners drops the reference these views hold, through the anonymous listener
    // classes, to the activity.
    viewSaveQrcode.setOnClickListener(null);
    viewSaveQrcode = null;
    viewCopyWeixin.setOnClickListener(null);
    viewCopyWeixin = null;
  }
}
