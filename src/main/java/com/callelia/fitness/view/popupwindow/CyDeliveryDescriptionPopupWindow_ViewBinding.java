/*
 * Connects the popup's four view fields for ButterKnife. The constructor finds each required view
 * by id in source and assigns it to the target. unbind() sets them back to null. The lookups throw
 * if a view is missing or has the wrong type, naming the field in the message.
 */
package com.callelia.fitness.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CyDeliveryDescriptionPopupWindow_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); null afterwards marks the bindings as
   * cleared.
   */
  private CyDeliveryDescriptionPopupWindow target;

  @UiThread
  public CyDeliveryDescriptionPopupWindow_ViewBinding(CyDeliveryDescriptionPopupWindow target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.remark_detail_title, "field 'titleText'", TextView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImage'", ImageView.class);
    // topView is a plain View field, so no type cast is requested.
    target.topView = Utils.findRequiredView(source, R.id.top_layout, "field 'topView'");
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CyDeliveryDescriptionPopupWindow target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.backImage = null;
    target.topView = null;
    target.contentLayout = null;
  }
}
