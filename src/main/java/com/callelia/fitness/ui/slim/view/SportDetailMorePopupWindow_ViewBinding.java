/*
 * Hooks SportDetailMorePopupWindow up to six views of its layout: four text items, the area
 * outside the menu, and the menu's container. The constructor fills the fields in one pass and
 * stops with an exception at the first missing or mistyped view. unbind nulls all six, so the
 * popup must not read them afterwards.
 */
package com.callelia.fitness.ui.slim.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportDetailMorePopupWindow_ViewBinding<T extends SportDetailMorePopupWindow> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which throws if it is already null.
   */
  protected T target;

  public SportDetailMorePopupWindow_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is absent. So every id bound here must exist in
    // sport_detail_popup_window_layout.
    view = Utils.findRequiredView(source, R.id.sport_detail_more_cancle_text, "field 'cancleText'");
    // castView checks that the found view is a TextView. A view of another class makes it throw,
    // naming cancleText in the message.
    target.cancleText = Utils.castView(view, R.id.sport_detail_more_cancle_text, "field 'cancleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sport_detail_more_download_video_text, "field 'downloadText'");
    target.downloadText = Utils.castView(view, R.id.sport_detail_more_download_video_text, "field 'downloadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sport_detail_more_download_repeat_text, "field 'downloadRepeatText'");
    target.downloadRepeatText = Utils.castView(view, R.id.sport_detail_more_download_repeat_text, "field 'downloadRepeatText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sport_detail_more_exit_training_text, "field 'exitText'");
    target.exitText = Utils.castView(view, R.id.sport_detail_more_exit_training_text, "field 'exitText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sport_detail_more_top_layout, "field 'clickDismissLayout'");
    // The field is a plain View, so no cast is needed.
    target.clickDismissLayout = view;
    view = Utils.findRequiredView(source, R.id.sport_detail_more_content_layout, "field 'contentLayout'");
    target.contentLayout = Utils.castView(view, R.id.sport_detail_more_content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  /**
   * Sets every bound field back to null. ButterKnife.unbind in close() leads here.
   */
  @Override public void unbind() {
    T target = this.target;
    // Stops a second unbind on the same binding, which would otherwise clear fields that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.cancleText = null;
    target.downloadText = null;
    target.downloadRepeatText = null;
    target.exitText = null;
    target.clickDismissLayout = null;
    target.contentLayout = null;
  }
}
