/*
 * Binds the picture-detail activity's views. The constructor looks up by id the pager, the praise
 * icon, text and layout, the comment count text and layout, the download text, the content text,
 * the page counter and a transparent overlay, and stores each in the activity's fields. The praise
 * layout is wired to onPraise and the download text to downLoadImg. unbind works only once: it
 * clears the fields and then detaches those two listeners through views kept aside for that
 * purpose.
 */
package com.callelia.fitness.business.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollViewPager;

public class FeedPicDetailActivity_ViewBinding implements Unbinder {
  private FeedPicDetailActivity target;

  /**
   * This is held so unbind can detach the praise listener after the activity field has been
   * nulled.
   */
  private View praiseLayoutView;

  /**
   * This serves the same purpose as praiseLayoutView, for the download listener.
   */
  private View downloadTextView;

  public FeedPicDetailActivity_ViewBinding(FeedPicDetailActivity target) {
    // The content view must already be set, because every lookup below is required and throws if
    // its view is missing.
    this(target, target.getWindow().getDecorView());
  }

  public FeedPicDetailActivity_ViewBinding(final FeedPicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ScrollViewPager.class);
    target.praiseImg = Utils.findRequiredViewAsType(source, R.id.praise_img, "field 'praiseImg'", ImageView.class);
    target.praiseText = Utils.findRequiredViewAsType(source, R.id.praise_text, "field 'praiseText'", TextView.class);
    // The view is looked up untyped first, so the same view serves both the typed field and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout' and method 'onPraise'");
    target.praiseLayout = Utils.castView(view, R.id.praise_layout, "field 'praiseLayout'", RelativeLayout.class);
    praiseLayoutView = view;
    // Clicks on the praise area go to onPraise, which toggles praise for the page currently shown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPraise(p0);
      }
    });
    target.commentCountText = Utils.findRequiredViewAsType(source, R.id.comment_count_text, "field 'commentCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_text, "field 'downloadText' and method 'downLoadImg'");
    target.downloadText = Utils.castView(view, R.id.download_text, "field 'downloadText'", TextView.class);
    downloadTextView = view;
    // Clicks on the download text go to downLoadImg with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downLoadImg(p0);
      }
    });
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'countText'", TextView.class);
    target.commentCountLayout = Utils.findRequiredViewAsType(source, R.id.comment_count_layout, "field 'commentCountLayout'", RelativeLayout.class);
    // This stays a plain View, since only its clicks are used; the activity attaches that listener
    // itself in bindData.
    target.transparentView = Utils.findRequiredView(source, R.id.transparent_view, "field 'transparentView'");
  }

  @Override
  public void unbind() {
    FeedPicDetailActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.praiseImg = null;
    target.praiseText = null;
    target.praiseLayout = null;
    target.commentCountText = null;
    target.downloadText = null;
    target.contentText = null;
    target.countText = null;
    target.commentCountLayout = null;
    target.transparentView = null;

    // The saved references are used here because the fields are already null; removing the
    // listeners drops their hold on the activity.
    praiseLayoutView.setOnClickListener(null);
    praiseLayoutView = null;
    downloadTextView.setOnClickListener(null);
    downloadTextView = null;
  }
}
