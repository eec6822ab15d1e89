/*
 * Fills FeedLabelHolder's five view fields by looking up each id in source and casting it, and
 * construction throws if a view is missing or of the wrong type. No click listeners are attached
 * here, because the holder sets its own in initData. unbind clears those fields; since target is
 * nulled first, a second call throws IllegalStateException.
 */
package com.callelia.fitness.business.feed.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FeedLabelHolder_ViewBinding implements Unbinder {
  private FeedLabelHolder target;

  public FeedLabelHolder_ViewBinding(FeedLabelHolder target, View source) {
    this.target = target;

    target.labelTypeNameText = Utils.findRequiredViewAsType(source, R.id.label_type_name, "field 'labelTypeNameText'", TextView.class);
    // Found as a plain View because the holder only changes its visibility.
    target.spaceView = Utils.findRequiredView(source, R.id.label_type_space_view, "field 'spaceView'");
    target.labelNameText = Utils.findRequiredViewAsType(source, R.id.label_name_text, "field 'labelNameText'", TextView.class);
    target.labelTypeLayout = Utils.findRequiredViewAsType(source, R.id.label_type_layout, "field 'labelTypeLayout'", RelativeLayout.class);
    target.labelNameLayout = Utils.findRequiredViewAsType(source, R.id.label_name_layout, "field 'labelNameLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedLabelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTypeNameText = null;
    target.spaceView = null;
    target.labelNameText = null;
    target.labelTypeLayout = null;
    target.labelNameLayout = null;
  }
}
