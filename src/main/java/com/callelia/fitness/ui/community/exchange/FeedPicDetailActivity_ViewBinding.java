/*
 * Binds ten views of the feed picture detail screen into the activity: a paging view, praise image
 * and text, comment count, download text, content and count texts, two layouts and a transparent
 * overlay. Two views get debounced click handlers that call different methods, each with the
 * tapped view: the praise layout calls onPraise and the download text calls downLoadImg. Every
 * lookup is required, so a missing id or wrong class throws during construction. unbind nulls all
 * ten fields and throws if run again.
 */
package com.callelia.fitness.ui.community.exchange;

import android.view.View;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callelia.fitness.view.ScrollViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class FeedPicDetailActivity_ViewBinding<T extends FeedPicDetailActivity> implements Unbinder {
  protected T target;

  public FeedPicDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = Utils.castView(view, R.id.viewpager, "field 'viewpager'", ScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.praise_img, "field 'praiseImg'");
    target.praiseImg = Utils.castView(view, R.id.praise_img, "field 'praiseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.praise_text, "field 'praiseText'");
    target.praiseText = Utils.castView(view, R.id.praise_text, "field 'praiseText'", TextView.class);
    // This layout's clicks go to onPraise rather than to a shared onClick, so that method receives
    // only praise-layout clicks.
    view = Utils.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout' and method 'onPraise'");
    target.praiseLayout = Utils.castView(view, R.id.praise_layout, "field 'praiseLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPraise(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_count_text, "field 'commentCountText'");
    target.commentCountText = Utils.castView(view, R.id.comment_count_text, "field 'commentCountText'", TextView.class);
    // downLoadImg is reached only through this listener, and debouncing means a rapid double tap
    // calls it once.
    view = Utils.findRequiredView(source, R.id.download_text, "field 'downloadText' and method 'downLoadImg'");
    target.downloadText = Utils.castView(view, R.id.download_text, "field 'downloadText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downLoadImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = Utils.castView(view, R.id.content_text, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_text, "field 'countText'");
    target.countText = Utils.castView(view, R.id.count_text, "field 'countText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_count_layout, "field 'commentCountLayout'");
    target.commentCountLayout = Utils.castView(view, R.id.comment_count_layout, "field 'commentCountLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.transparent_view, "field 'transparentView'");
    // transparentView is stored as a plain View with no castView call, so any view class at
    // transparent_view is accepted.
    target.transparentView = view;
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The local copy lets the null check reject a second unbind before any field is touched.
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
  }
}
