package com.callelia.fitness.ui.community.exchange;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the layout's views to the activity's fields by id. It wires clicks on praise_layout to
 * onPraise and on download_text to downLoadImg.
 */
public class FeedPicDetailActivity$$ViewBinder<T extends FeedPicDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the inflated layout. The description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.praise_img, "field 'praiseImg'");
    target.praiseImg = finder.castView(view, R.id.praise_img, "field 'praiseImg'");
    view = finder.findRequiredView(source, R.id.praise_text, "field 'praiseText'");
    target.praiseText = finder.castView(view, R.id.praise_text, "field 'praiseText'");
    view = finder.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout' and method 'onPraise'");
    target.praiseLayout = finder.castView(view, R.id.praise_layout, "field 'praiseLayout'");
    // The debouncing listener ignores further clicks until its posted re-enable runs. Quick double
    // taps therefore do not toggle the praise twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPraise(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_count_text, "field 'commentCountText'");
    target.commentCountText = finder.castView(view, R.id.comment_count_text, "field 'commentCountText'");
    view = finder.findRequiredView(source, R.id.download_text, "field 'downloadText' and method 'downLoadImg'");
    target.downloadText = finder.castView(view, R.id.download_text, "field 'downloadText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downLoadImg(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.count_text, "field 'countText'");
    target.countText = finder.castView(view, R.id.count_text, "field 'countText'");
    view = finder.findRequiredView(source, R.id.comment_count_layout, "field 'commentCountLayout'");
    target.commentCountLayout = finder.castView(view, R.id.comment_count_layout, "field 'commentCountLayout'");
    view = finder.findRequiredView(source, R.id.transparent_view, "field 'transparentView'");
    // The field is a plain View, so no cast is needed.
    target.transparentView = view;
  }

  @Override
  public void unbind(T target) {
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
