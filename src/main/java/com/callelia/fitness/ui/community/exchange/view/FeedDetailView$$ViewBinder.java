package com.callelia.fitness.ui.community.exchange.view;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * This binder assigns each view field of FeedDetailView from the layout by its resource id. The
 * source is the view passed to ButterKnife.bind, which FeedDetailView calls with itself after
 * inflating its layout.
 */
public class FeedDetailView$$ViewBinder<T extends FeedDetailView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so every id listed
    // here must exist in view_feed_detail_item. The field name string appears only in that error
    // message.
    view = finder.findRequiredView(source, R.id.toppic_img, "field 'toppicImg'");
    target.toppicImg = finder.castView(view, R.id.toppic_img, "field 'toppicImg'");
    view = finder.findRequiredView(source, R.id.user_name_text, "field 'userNameText'");
    target.userNameText = finder.castView(view, R.id.user_name_text, "field 'userNameText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.follow_text, "field 'followText'");
    target.followText = finder.castView(view, R.id.follow_text, "field 'followText'");
    view = finder.findRequiredView(source, R.id.follow_layout, "field 'followLayout'");
    target.followLayout = finder.castView(view, R.id.follow_layout, "field 'followLayout'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.pictures_gridview, "field 'picturesGridview'");
    target.picturesGridview = finder.castView(view, R.id.pictures_gridview, "field 'picturesGridview'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.tag_text, "field 'tagText'");
    target.tagText = finder.castView(view, R.id.tag_text, "field 'tagText'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.feed_parise_gridview, "field 'feedPariseGridview'");
    target.feedPariseGridview = finder.castView(view, R.id.feed_parise_gridview, "field 'feedPariseGridview'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    view = finder.findRequiredView(source, R.id.comment_count_text, "field 'commentCountText'");
    target.commentCountText = finder.castView(view, R.id.comment_count_text, "field 'commentCountText'");
    view = finder.findRequiredView(source, R.id.praise_img, "field 'praiseImg'");
    target.praiseImg = finder.castView(view, R.id.praise_img, "field 'praiseImg'");
    view = finder.findRequiredView(source, R.id.status_img, "field 'statusImg'");
    target.statusImg = finder.castView(view, R.id.status_img, "field 'statusImg'");
    view = finder.findRequiredView(source, R.id.tag_text_bg_view, "field 'tagTextBgView'");
    // The field is declared as a plain View, so no cast is needed and the found view is assigned
    // directly.
    target.tagTextBgView = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recommend_line_2, "field 'recommendLine2'");
    // A plain View field as well, so it is assigned without castView.
    target.recommendLine2 = view;
    view = finder.findRequiredView(source, R.id.video_image_layout, "field 'videoImageLayout'");
    target.videoImageLayout = finder.castView(view, R.id.video_image_layout, "field 'videoImageLayout'");
    view = finder.findRequiredView(source, R.id.video_img, "field 'videoImg'");
    target.videoImg = finder.castView(view, R.id.video_img, "field 'videoImg'");
    view = finder.findRequiredView(source, R.id.tag_diet_layout, "field 'mTagDietLayout'");
    target.mTagDietLayout = finder.castView(view, R.id.tag_diet_layout, "field 'mTagDietLayout'");
    view = finder.findRequiredView(source, R.id.tag_diet_name_text, "field 'mTagDietNameTextView'");
    target.mTagDietNameTextView = finder.castView(view, R.id.tag_diet_name_text, "field 'mTagDietNameTextView'");
    view = finder.findRequiredView(source, R.id.tag_diet_kcal_text, "field 'mTagDietCalsTextView'");
    target.mTagDietCalsTextView = finder.castView(view, R.id.tag_diet_kcal_text, "field 'mTagDietCalsTextView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mDietListView'");
    target.mDietListView = finder.castView(view, R.id.listView, "field 'mDietListView'");
  }

  /**
   * Unbind clears every field that bind sets. When a bound field is added or removed, these two
   * lists must be kept in step so that no view reference is left behind.
   */
  @Override public void unbind(T target) {
    target.toppicImg = null;
    target.userNameText = null;
    target.timeText = null;
    target.followText = null;
    target.followLayout = null;
    target.titleText = null;
    target.contentText = null;
    target.picturesGridview = null;
    target.addressText = null;
    target.tagText = null;
    target.webview = null;
    target.feedPariseGridview = null;
    target.emptyText = null;
    target.commentCountText = null;
    target.praiseImg = null;
    target.statusImg = null;
    target.tagTextBgView = null;
    target.recyclerView = null;
    target.recommendLine2 = null;
    target.videoImageLayout = null;
    target.videoImg = null;
    target.mTagDietLayout = null;
    target.mTagDietNameTextView = null;
    target.mTagDietCalsTextView = null;
    target.mDietListView = null;
  }
}
