package com.callelia.fitness.ui.community.exchange.view;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Copies each view found under the listed ids into the matching field of FeedItemView. Each id
 * must exist in the inflated layout, because findRequiredView fails for a missing id rather than
 * returning null.
 */
public class FeedItemView$$ViewBinder<T extends com.callelia.fitness.ui.community.exchange.view.FeedItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toppic_img, "field 'toppicImg'");
    target.toppicImg = finder.castView(view, R.id.toppic_img, "field 'toppicImg'");
    view = finder.findRequiredView(source, R.id.user_name_text, "field 'userNameText'");
    target.userNameText = finder.castView(view, R.id.user_name_text, "field 'userNameText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.more_img, "field 'moreImg'");
    target.moreImg = finder.castView(view, R.id.more_img, "field 'moreImg'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.pictures_gridview, "field 'picturesGridview'");
    target.picturesGridview = finder.castView(view, R.id.pictures_gridview, "field 'picturesGridview'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
    view = finder.findRequiredView(source, R.id.tag_text, "field 'tagText'");
    target.tagText = finder.castView(view, R.id.tag_text, "field 'tagText'");
    view = finder.findRequiredView(source, R.id.praise_img, "field 'praiseImg'");
    target.praiseImg = finder.castView(view, R.id.praise_img, "field 'praiseImg'");
    view = finder.findRequiredView(source, R.id.praise_text, "field 'praiseText'");
    target.praiseText = finder.castView(view, R.id.praise_text, "field 'praiseText'");
    view = finder.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout'");
    target.praiseLayout = finder.castView(view, R.id.praise_layout, "field 'praiseLayout'");
    // commentView and tagTextBgView are declared as plain View, so they are assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.comment_view, "field 'commentView'");
    target.commentView = view;
    view = finder.findRequiredView(source, R.id.status_img, "field 'statusImg'");
    target.statusImg = finder.castView(view, R.id.status_img, "field 'statusImg'");
    // The id new_img is bound to the field newText, which is an ImageView.
    view = finder.findRequiredView(source, R.id.new_img, "field 'newText'");
    target.newText = finder.castView(view, R.id.new_img, "field 'newText'");
    view = finder.findRequiredView(source, R.id.tag_text_bg_view, "field 'tagTextBgView'");
    target.tagTextBgView = view;
    view = finder.findRequiredView(source, R.id.recommend_layout, "field 'recommendLayout'");
    target.recommendLayout = finder.castView(view, R.id.recommend_layout, "field 'recommendLayout'");
    view = finder.findRequiredView(source, R.id.video_image_layout, "field 'videoImageLayout'");
    target.videoImageLayout = finder.castView(view, R.id.video_image_layout, "field 'videoImageLayout'");
    view = finder.findRequiredView(source, R.id.video_img, "field 'videoImg'");
    target.videoImg = finder.castView(view, R.id.video_img, "field 'videoImg'");
  }

  /**
   * Sets every bound field back to null. Any code that runs after this and touches these fields,
   * such as click handling or bindData, would hit a null.
   */
  @Override
  public void unbind(T target) {
    target.toppicImg = null;
    target.userNameText = null;
    target.timeText = null;
    target.moreImg = null;
    target.titleText = null;
    target.contentText = null;
    target.picturesGridview = null;
    target.addressText = null;
    target.commentLayout = null;
    target.tagText = null;
    target.praiseImg = null;
    target.praiseText = null;
    target.praiseLayout = null;
    target.commentView = null;
    target.statusImg = null;
    target.newText = null;
    target.tagTextBgView = null;
    target.recommendLayout = null;
    target.videoImageLayout = null;
    target.videoImg = null;
  }
}
