/*
 * Assigns, and later clears, the four view fields of a ServeUserStoryItemModel.ModelHolder,
 * looking each one up by id under the view it is given.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServeUserStoryItemModel$ModelHolder_ViewBinding implements Unbinder {
  private ServeUserStoryItemModel.ModelHolder target;

  public ServeUserStoryItemModel$ModelHolder_ViewBinding(ServeUserStoryItemModel.ModelHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the expected
    // class, so a layout lacking any of these four views cannot be bound; the quoted name labels
    // that error.
    target.serve_user_story_item_layout = Utils.findRequiredViewAsType(source, R.id.serve_user_story_item_layout, "field 'serve_user_story_item_layout'", LinearLayout.class);
    target.serve_user_story_item_image1 = Utils.findRequiredViewAsType(source, R.id.serve_user_story_item_image1, "field 'serve_user_story_item_image1'", ImageView.class);
    target.serve_user_story_item_image2 = Utils.findRequiredViewAsType(source, R.id.serve_user_story_item_image2, "field 'serve_user_story_item_image2'", ImageView.class);
    target.serve_user_story_item_title = Utils.findRequiredViewAsType(source, R.id.serve_user_story_item_title, "field 'serve_user_story_item_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ServeUserStoryItemModel.ModelHolder target = this.target;
    // Unbinding twice throws. Nulling target first and then the fields releases the holder's
    // references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serve_user_story_item_layout = null;
    target.serve_user_story_item_image1 = null;
    target.serve_user_story_item_image2 = null;
    target.serve_user_story_item_title = null;
  }
}
