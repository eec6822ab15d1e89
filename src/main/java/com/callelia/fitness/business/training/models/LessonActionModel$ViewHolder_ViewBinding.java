/*
 * Links the image, name and description views of the action row holder to their layout views, and
 * clears all three on unbind.
 */
package com.callelia.fitness.business.training.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class LessonActionModel$ViewHolder_ViewBinding implements Unbinder {
  private LessonActionModel.ViewHolder target;

  public LessonActionModel$ViewHolder_ViewBinding(LessonActionModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or holds another view type. The
    // first missing view stops the constructor before the next fields are set.
    target.imgAction = Utils.findRequiredViewAsType(source, R.id.img_action, "field 'imgAction'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    LessonActionModel.ViewHolder target = this.target;
    // Fails on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the three fields is set back to null so the holder no longer refers to the old
    // views.
    target.imgAction = null;
    target.textName = null;
    target.textDesc = null;
  }
}
