/*
 * Binds a TagFeedViewHolder to its item view. Six child views (the image, content text, praise
 * image, text and layout, and the comment count) are found by id, checked against their expected
 * classes and stored in the holder's fields. unbind nulls all six. This binding attaches no click
 * listeners.
 */
package com.callelia.fitness.ui.community.plaza.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TagFeedViewHolder_ViewBinding<T extends TagFeedViewHolder> implements Unbinder {
  protected T target;

  public TagFeedViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // view_img must be an ImageView and content_text a TextView; a missing id or a wrong class
    // throws IllegalStateException naming the quoted field.
    view = Utils.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = Utils.castView(view, R.id.view_img, "field 'viewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = Utils.castView(view, R.id.content_text, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.praise_img, "field 'praiseImg'");
    target.praiseImg = Utils.castView(view, R.id.praise_img, "field 'praiseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.praise_text, "field 'praiseText'");
    target.praiseText = Utils.castView(view, R.id.praise_text, "field 'praiseText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout'");
    target.praiseLayout = Utils.castView(view, R.id.praise_layout, "field 'praiseLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_count_text, "field 'commentCountText'");
    target.commentCountText = Utils.castView(view, R.id.comment_count_text, "field 'commentCountText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check and throws
    // instead of nulling the fields again.
    this.target = null;
    target.viewImg = null;
    target.contentText = null;
    target.praiseImg = null;
    target.praiseText = null;
    target.praiseLayout = null;
    target.commentCountText = null;
  }
}
