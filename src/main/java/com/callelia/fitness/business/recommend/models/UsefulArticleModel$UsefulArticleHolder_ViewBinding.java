/*
 * Fills an article card holder's view fields from an inflated item view, and later clears them:
 * the constructor performs every lookup and unbind undoes them once.
 */
package com.callelia.fitness.business.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class UsefulArticleModel$UsefulArticleHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null to mark the bindings as cleared.
   */
  private UsefulArticleModel.UsefulArticleHolder target;

  public UsefulArticleModel$UsefulArticleHolder_ViewBinding(
      UsefulArticleModel.UsefulArticleHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has a different type.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.useful_model_image, "field 'imageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.useful_model_title, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.useful_model_content, "field 'contentText'", TextView.class);
    target.readCountText = Utils.findRequiredViewAsType(source, R.id.useful_model_read_count, "field 'readCountText'", TextView.class);
    target.removeCollectText = Utils.findRequiredViewAsType(source, R.id.remove_collect_textview, "field 'removeCollectText'", TextView.class);
    // The top line is held as a plain View, so it uses the lookup without a type cast.
    target.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
  }

  @Override
  public void unbind() {
    UsefulArticleModel.UsefulArticleHolder target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding keeps no reference to the holder
    // afterwards.
    this.target = null;

    target.itemLayout = null;
    target.imageView = null;
    target.titleText = null;
    target.contentText = null;
    target.readCountText = null;
    target.removeCollectText = null;
    target.mTopLine = null;
  }
}
