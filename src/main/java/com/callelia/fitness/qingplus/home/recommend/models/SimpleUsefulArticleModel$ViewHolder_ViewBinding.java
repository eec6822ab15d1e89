/*
 * Binds a compact article row: the item layout, an image, the title, read-count and theme-name
 * texts, and a divider view are stored in the holder. unbind nulls all six fields once. No
 * listener is set here.
 */
package com.callelia.fitness.qingplus.home.recommend.models;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.view.View;

import com.callelia.fitness.R;

public class SimpleUsefulArticleModel$ViewHolder_ViewBinding<T extends SimpleUsefulArticleModel.ViewHolder> implements Unbinder {
  protected T target;

  public SimpleUsefulArticleModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The article-holder binding uses the same ids item_layout, useful_model_image,
    // useful_model_title and useful_model_read_count with the same view types, so layouts for
    // either row must keep those ids and types in step.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = Utils.castView(view, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.useful_model_image, "field 'imageView'");
    target.imageView = Utils.castView(view, R.id.useful_model_image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.useful_model_title, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.useful_model_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.useful_model_read_count, "field 'readCountText'");
    target.readCountText = Utils.castView(view, R.id.useful_model_read_count, "field 'readCountText'", TextView.class);
    // themeNametext is used as written, and its view must be a TextView or subclass.
    view = Utils.findRequiredView(source, R.id.theme_name, "field 'themeNametext'");
    target.themeNametext = Utils.castView(view, R.id.theme_name, "field 'themeNametext'", TextView.class);
    // divideLine is stored as a plain View without castView, so any view type at top_divide_line
    // is accepted; only its presence is checked.
    view = Utils.findRequiredView(source, R.id.top_divide_line, "field 'divideLine'");
    target.divideLine = view;
  }

  /**
   * A second call throws. After the first, all six fields are null.
   */
  @Override public void unbind() {
    T target = this.target;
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
