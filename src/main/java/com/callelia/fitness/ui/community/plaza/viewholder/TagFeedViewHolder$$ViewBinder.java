package com.callelia.fitness.ui.community.plaza.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds six view fields by id and sets no click handlers. The row click comes from the holder
 * itself. Every id is required, so a layout missing one fails at bind time.
 */
public class TagFeedViewHolder$$ViewBinder<T extends TagFeedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = (ImageView) finder.castView(view, R.id.view_img, "field 'viewImg'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = (TextView) finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.praise_img, "field 'praiseImg'");
    target.praiseImg = (ImageView) finder.castView(view, R.id.praise_img, "field 'praiseImg'");
    view = finder.findRequiredView(source, R.id.praise_text, "field 'praiseText'");
    target.praiseText = (TextView) finder.castView(view, R.id.praise_text, "field 'praiseText'");
    view = finder.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout'");
    target.praiseLayout = (RelativeLayout) finder.castView(view, R.id.praise_layout, "field 'praiseLayout'");
    view = finder.findRequiredView(source, R.id.comment_count_text, "field 'commentCountText'");
    target.commentCountText = (TextView) finder.castView(view, R.id.comment_count_text, "field 'commentCountText'");
  }

  /**
   * Clears all six references so the holder no longer points at the cell's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.viewImg = null;
    target.contentText = null;
    target.praiseImg = null;
    target.praiseText = null;
    target.praiseLayout = null;
    target.commentCountText = null;
  }
}
