/*
 * Connects a TagHolder to its row view. The constructor finds the name and remark text views in
 * the inflated view and stores them on the holder, and unbind sets them to null so the holder no
 * longer refers to the view.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TagModel$TagHolder_ViewBinding implements Unbinder {
  private TagModel.TagHolder target;

  public TagModel$TagHolder_ViewBinding(TagModel.TagHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textRemark = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'textRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    TagModel.TagHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textRemark = null;
  }
}
