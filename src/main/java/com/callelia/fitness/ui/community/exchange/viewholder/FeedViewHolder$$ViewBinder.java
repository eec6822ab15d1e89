package com.callelia.fitness.ui.community.exchange.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.community.plaza.view.TagWithTextView;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;

public class FeedViewHolder$$ViewBinder<T extends FeedViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from the layout. The description string names the
   * field or method in that error, so a layout without any of these ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toppic_img, "field 'toppicImg' and method 'onClick'");
    target.toppicImg = finder.<ProfileImageView>castView(view, R.id.toppic_img, "field 'toppicImg'");
    // DebouncingOnClickListener ignores further clicks on debounced views until its posted
    // re-enable runs. This keeps a double tap from, for example, toggling praise twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name_text, "field 'userNameText'");
    target.userNameText = finder.<TextView>castView(view, R.id.user_name_text, "field 'userNameText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.<TextView>castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.status_img, "field 'statusImg'");
    target.statusImg = finder.<TextView>castView(view, R.id.status_img, "field 'statusImg'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.<TagWithTextView>castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.pictures_gridview, "field 'picturesGridview'");
    target.picturesGridview = finder.<ScrollGridView>castView(view, R.id.pictures_gridview, "field 'picturesGridview'");
    view = finder.findRequiredView(source, R.id.tag_text, "field 'tagText'");
    target.tagText = finder.<TextView>castView(view, R.id.tag_text, "field 'tagText'");
    view = finder.findRequiredView(source, R.id.praise_img, "field 'praiseImg'");
    target.praiseImg = finder.<ImageView>castView(view, R.id.praise_img, "field 'praiseImg'");
    view = finder.findRequiredView(source, R.id.praise_text, "field 'praiseText'");
    target.praiseText = finder.<TextView>castView(view, R.id.praise_text, "field 'praiseText'");
    view = finder.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout' and method 'onClick'");
    target.praiseLayout = finder.<RelativeLayout>castView(view, R.id.praise_layout, "field 'praiseLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_count_text, "field 'commentCountText'");
    target.commentCountText = finder.<TextView>castView(view, R.id.comment_count_text, "field 'commentCountText'");
    view = finder.findRequiredView(source, R.id.more_img, "field 'moreImg' and method 'onClick'");
    target.moreImg = finder.<ImageButton>castView(view, R.id.more_img, "field 'moreImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onClick'");
    target.shareImg = finder.<ImageButton>castView(view, R.id.share_img, "field 'shareImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.toppicImg = null;
    target.userNameText = null;
    target.timeText = null;
    target.statusImg = null;
    target.contentText = null;
    target.picturesGridview = null;
    target.tagText = null;
    target.praiseImg = null;
    target.praiseText = null;
    target.praiseLayout = null;
    target.commentCountText = null;
    target.moreImg = null;
    target.shareImg = null;
  }
}
