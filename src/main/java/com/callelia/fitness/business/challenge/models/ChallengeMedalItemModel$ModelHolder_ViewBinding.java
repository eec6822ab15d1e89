/*
 * Connects the four views of a medal list row to ChallengeMedalItemModel.ModelHolder. The
 * constructor finds the container layout, the image, and the name and count text views by id, and
 * unbind clears them again. Each binding object can be unbound only once.
 */
package com.callelia.fitness.business.challenge.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ChallengeMedalItemModel$ModelHolder_ViewBinding implements Unbinder {
  private ChallengeMedalItemModel.ModelHolder target;

  public ChallengeMedalItemModel$ModelHolder_ViewBinding(ChallengeMedalItemModel.ModelHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws with the field name in the message.
    target.medal_list_item_layout = Utils.findRequiredViewAsType(source, R.id.medal_list_item_layout, "field 'medal_list_item_layout'", LinearLayout.class);
    target.medal_list_item_iv = Utils.findRequiredViewAsType(source, R.id.medal_list_item_iv, "field 'medal_list_item_iv'", ImageView.class);
    target.medal_list_item_name_tv = Utils.findRequiredViewAsType(source, R.id.medal_list_item_name_tv, "field 'medal_list_item_name_tv'", TextView.class);
    target.medal_list_item_count_tv = Utils.findRequiredViewAsType(source, R.id.medal_list_item_count_tv, "field 'medal_list_item_count_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengeMedalItemModel.ModelHolder target = this.target;
    // Guards against a second unbind. The holder reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medal_list_item_layout = null;
    target.medal_list_item_iv = null;
    target.medal_list_item_name_tv = null;
    target.medal_list_item_count_tv = null;
  }
}
