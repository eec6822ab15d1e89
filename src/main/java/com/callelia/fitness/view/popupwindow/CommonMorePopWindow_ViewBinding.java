/*
 * Binding happens once, in the constructor, with source being the popup's inflated menu. Unbind
 * then gives up the target, and any call after that throws.
 */
package com.callelia.fitness.view.popupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Wires the popup's view fields to ids in its menu view and clears them again on unbind.
 */
public class CommonMorePopWindow_ViewBinding implements Unbinder {
  private CommonMorePopWindow target;

  public CommonMorePopWindow_ViewBinding(CommonMorePopWindow target, View source) {
    this.target = target;

    // A lookup throws if the id is absent or the view has another class, naming the field in the
    // message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.cancleText = Utils.findRequiredViewAsType(source, R.id.cancle_text, "field 'cancleText'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    // lineView accepts any View class, so it is looked up without a type check.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  public void unbind() {
    CommonMorePopWindow target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.cancleText = null;
    target.contentLayout = null;
    target.lineView = null;
  }
}
