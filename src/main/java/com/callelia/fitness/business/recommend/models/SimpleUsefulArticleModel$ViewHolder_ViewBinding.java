/*
 * Links the article row holder's six view fields to views found by id in a source view, and nulls
 * them on unbind. A second unbind throws, because target is cleared on the first call.
 */
package com.callelia.fitness.business.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SimpleUsefulArticleModel$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind.
   */
  private SimpleUsefulArticleModel.ViewHolder target;

  public SimpleUsefulArticleModel$ViewHolder_ViewBinding(SimpleUsefulArticleModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking any of these ids fails here rather than later
    // in bind.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.useful_model_image, "field 'imageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.useful_model_title, "field 'titleText'", TextView.class);
    target.readCountText = Utils.findRequiredViewAsType(source, R.id.useful_model_read_count, "field 'readCountText'", TextView.class);
    target.themeNametext = Utils.findRequiredViewAsType(source, R.id.theme_name, "field 'themeNametext'", TextView.class);
    // No subclass is asked for, so any view with this id is accepted.
    target.divideLine = Utils.findRequiredView(source, R.id.top_divide_line, "field 'divideLine'");
  }

  @Override
  public void unbind() {
    SimpleUsefulArticleModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.imageView = null;
    target.titleText = null;
    target.readCountText = null;
    target.themeNametext = null;
    target.divideLine = null;
  }
}
