/*
 * Binds the header holder of an order-detail list to five views: order-info and address views
 * typed RemoveBlankTextView, and name, mobile and QQ text views. It sets no listeners. unbind()
 * nulls the five fields and throws if it was already called.
 */
package com.callelia.fitness.beautyonline.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.common.views.RemoveBlankTextView;

public class BeautyOnlineOrdersDetailActivity$HeaderHolder_ViewBinding<T extends BeautyOnlineOrdersDetailActivity.HeaderHolder> implements Unbinder {
  protected T target;

  /**
   * source is the header's root view, and each id is searched for beneath it.
   */
  public BeautyOnlineOrdersDetailActivity$HeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.order_info_text, "field 'order_info_text'");
    // castView requires order_info_text to be a RemoveBlankTextView; a plain TextView there fails
    // with IllegalStateException quoting this description.
    target.order_info_text = Utils.castView(view, R.id.order_info_text, "field 'order_info_text'", RemoveBlankTextView.class);
    view = Utils.findRequiredView(source, R.id.user_name_text, "field 'user_name_text'");
    target.user_name_text = Utils.castView(view, R.id.user_name_text, "field 'user_name_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_mobile_text, "field 'user_mobile_text'");
    target.user_mobile_text = Utils.castView(view, R.id.user_mobile_text, "field 'user_mobile_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_qq_text, "field 'user_qq_text'");
    target.user_qq_text = Utils.castView(view, R.id.user_qq_text, "field 'user_qq_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_address_text, "field 'user_address_text'");
    // user_address_text is the second field needing a RemoveBlankTextView. The other three need
    // only a TextView, so any TextView subclass fits them.
    target.user_address_text = Utils.castView(view, R.id.user_address_text, "field 'user_address_text'", RemoveBlankTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.order_info_text = null;
    target.user_name_text = null;
    target.user_mobile_text = null;
    target.user_qq_text = null;
    target.user_address_text = null;
  }
}
