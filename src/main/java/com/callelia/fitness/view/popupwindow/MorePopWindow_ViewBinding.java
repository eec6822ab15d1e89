/*
 * Connects four view fields of a MorePopWindow target for ButterKnife. The constructor finds each
 * required view by id in source, and unbind() nulls them again. A missing or wrongly typed view
 * makes the lookup throw, with the field named in the message.
 */
package com.callelia.fitness.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MorePopWindow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which is what lets it detect a repeated call.
   */
  private MorePopWindow target;

  @UiThread
  public MorePopWindow_ViewBinding(MorePopWindow target, View source) {
    this.target = target;

    target.cancleText = Utils.findRequiredViewAsType(source, R.id.cancle_text, "field 'cancleText'", TextView.class);
    // lineView needs no type cast, so the untyped lookup is used.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MorePopWindow target = this.target;
    // unbind() may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancleText = null;
    target.lineView = null;
    target.recyclerview = null;
    target.contentLayout = null;
  }
}
