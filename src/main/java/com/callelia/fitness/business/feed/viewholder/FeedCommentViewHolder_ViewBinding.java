/*
 * Connects FeedCommentViewHolder to its row layout: each required view is looked up by id in
 * source and cast into the holder's fields, and construction fails if a view is absent or of the
 * wrong type. Five views get a debouncing click listener that forwards to target.onClick. Those
 * views are kept in fields so that unbind can detach the listeners. unbind nulls the holder's
 * fields and the kept views, and it can run only once.
 */
package com.callelia.fitness.business.feed.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class FeedCommentViewHolder_ViewBinding implements Unbinder {
  private FeedCommentViewHolder target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View toppicImgView;

  private View praiseLayoutView;

  private View commentContentView;

  private View commentCommentLayoutView;

  private View rootLayoutView;

  public FeedCommentViewHolder_ViewBinding(final FeedCommentViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.comment_toppic_img, "field 'commentToppicImg' and method 'onClick'");
    target.commentToppicImg = Utils.castView(view, R.id.comment_toppic_img, "field 'commentToppicImg'", ProfileImageView.class);
    toppicImgView = view;
    // A debouncing listener drops a click that comes right after another one, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentUsernameText = Utils.findRequiredViewAsType(source, R.id.comment_username_text, "field 'commentUsernameText'", TextView.class);
    target.commentTimeText = Utils.findRequiredViewAsType(source, R.id.comment_time_text, "field 'commentTimeText'", TextView.class);
    target.praiseImg = Utils.findRequiredViewAsType(source, R.id.praise_img, "field 'praiseImg'", ImageView.class);
    target.praiseText = Utils.findRequiredViewAsType(source, R.id.praise_text, "field 'praiseText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout' and method 'onClick'");
    target.praiseLayout = Utils.castView(view, R.id.praise_layout, "field 'praiseLayout'", RelativeLayout.class);
    praiseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_content_text, "field 'commentContentText' and method 'onClick'");
    target.commentContentText = Utils.castView(view, R.id.comment_content_text, "field 'commentContentText'", TextView.class);
    commentContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_comment_layout, "field 'commentCommentLayout' and method 'onClick'");
    target.commentCommentLayout = Utils.castView(view, R.id.comment_comment_layout, "field 'commentCommentLayout'", LinearLayout.class);
    commentCommentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout has no field in the holder; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.comment_item_root_layout, "method 'onClick'");
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedCommentViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentToppicImg = null;
    target.commentUsernameText = null;
    target.commentTimeText = null;
    target.praiseImg = null;
    target.praiseText = null;
    target.praiseLayout = null;
    target.commentContentText = null;
    target.commentCommentLayout = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // holder.
    toppicImgView.setOnClickListener(null);
    toppicImgView = null;
    praiseLayoutView.setOnClickListener(null);
    praiseLayoutView = null;
    commentContentView.setOnClickListener(null);
    commentContentView = null;
    commentCommentLayoutView.setOnClickListener(null);
    commentCommentLayoutView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
