/*
 * Binds productContainer in MallOrderCommentActivity to the view with id product_container and
 * clears it again in unbind. The one-argument constructor looks the view up under the window's
 * decor view.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MallOrderCommentActivity_ViewBinding implements Unbinder {
  private MallOrderCommentActivity target;

  @UiThread
  public MallOrderCommentActivity_ViewBinding(MallOrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderCommentActivity_ViewBinding(MallOrderCommentActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a LinearLayout.
    target.productContainer = Utils.findRequiredViewAsType(source, R.id.product_container, "field 'productContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallOrderCommentActivity target = this.target;
    // A second unbind fails here because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productContainer = null;
  }
}
