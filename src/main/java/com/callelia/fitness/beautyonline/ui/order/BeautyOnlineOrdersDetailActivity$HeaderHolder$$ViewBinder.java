package com.callelia.fitness.beautyonline.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.common.views.RemoveBlankTextView;

/**
 * Binds the header fields only, and none of these views get click handlers. All five ids are
 * required, so a missing one throws an error naming the field.
 */
public class BeautyOnlineOrdersDetailActivity$HeaderHolder$$ViewBinder<T extends BeautyOnlineOrdersDetailActivity.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_info_text, "field 'order_info_text'");
    // The layout must declare this view as RemoveBlankTextView, or castView fails.
    target.order_info_text = finder.<RemoveBlankTextView>castView(view, R.id.order_info_text, "field 'order_info_text'");
    view = finder.findRequiredView(source, R.id.user_name_text, "field 'user_name_text'");
    target.user_name_text = finder.<TextView>castView(view, R.id.user_name_text, "field 'user_name_text'");
    view = finder.findRequiredView(source, R.id.user_mobile_text, "field 'user_mobile_text'");
    target.user_mobile_text = finder.<TextView>castView(view, R.id.user_mobile_text, "field 'user_mobile_text'");
    view = finder.findRequiredView(source, R.id.user_qq_text, "field 'user_qq_text'");
    target.user_qq_text = finder.<TextView>castView(view, R.id.user_qq_text, "field 'user_qq_text'");
    view = finder.findRequiredView(source, R.id.user_address_text, "field 'user_address_text'");
    target.user_address_text = finder.<RemoveBlankTextView>castView(view, R.id.user_address_text, "field 'user_address_text'");
  }

  /**
   * Drops the five view references bound above.
   */
  @Override public void unbind(T target) {
    target.order_info_text = null;
    target.user_name_text = null;
    target.user_mobile_text = null;
    target.user_qq_text = null;
    target.user_address_text = null;
  }
}
