/*
 * Binds a full article row: the same four ids as the compact article row, plus a content text, a
 * remove-collect text and a top-line view, are stored in the holder. unbind nulls all seven fields
 * once and throws on a repeat call. No listener is set by this binding.
 */
package com.callelia.fitness.qingplus.home.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class UsefulArticleModel$UsefulArticleHolder_ViewBinding<T extends UsefulArticleModel.UsefulArticleHolder> implements Unbinder {
  protected T target;

  public UsefulArticleModel$UsefulArticleHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // If any of these seven ids is missing from the row's view, binding throws at that lookup,
    // with earlier fields already set.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = Utils.castView(view, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.useful_model_image, "field 'imageView'");
    target.imageView = Utils.castView(view, R.id.useful_model_image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.useful_model_title, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.useful_model_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.useful_model_content, "field 'contentText'");
    target.contentText = Utils.castView(view, R.id.useful_model_content, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.useful_model_read_count, "field 'readCountText'");
    target.readCountText = Utils.castView(view, R.id.useful_model_read_count, "field 'readCountText'", TextView.class);
    // removeCollectText is bound as a field only. Any click on it must be wired where the holder
    // is used, since no listener is attached here.
    view = Utils.findRequiredView(source, R.id.remove_collect_textview, "field 'removeCollectText'");
    target.removeCollectText = Utils.castView(view, R.id.remove_collect_textview, "field 'removeCollectText'", TextView.class);
    // mTopLine is kept as a plain View without a type check, so only its presence at top_line is
    // required.
    view = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    target.mTopLine = view;
  }

  /**
   * target is cleared first, so the null check rejects any later call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
