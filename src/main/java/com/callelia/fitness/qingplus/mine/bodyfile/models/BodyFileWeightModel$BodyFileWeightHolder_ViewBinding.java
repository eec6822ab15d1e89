/*
 * Puts the three views the weight card needs into the holder's fields, looked up under the
 * inflated root, and unbind clears them. A second unbind on the same instance throws, because the
 * target is dropped before the fields are nulled.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class BodyFileWeightModel$BodyFileWeightHolder_ViewBinding implements Unbinder {
  private BodyFileWeightModel.BodyFileWeightHolder target;

  public BodyFileWeightModel$BodyFileWeightHolder_ViewBinding(
      BodyFileWeightModel.BodyFileWeightHolder target, View source) {
    this.target = target;

    // An id absent from source, or a view of another class, makes the lookup throw and names the
    // field in the message.
    target.bodydegree_weight_data_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_weight_data_layout, "field 'bodydegree_weight_data_layout'", LinearLayout.class);
    target.bodydegree_weight_data_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_weight_data_tv, "field 'bodydegree_weight_data_tv'", TextView.class);
    target.bodydegree_weight_record_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_weight_record_layout, "field 'bodydegree_weight_record_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BodyFileWeightModel.BodyFileWeightHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodydegree_weight_data_layout = null;
    target.bodydegree_weight_data_tv = null;
    target.bodydegree_weight_record_layout = null;
  }
}
