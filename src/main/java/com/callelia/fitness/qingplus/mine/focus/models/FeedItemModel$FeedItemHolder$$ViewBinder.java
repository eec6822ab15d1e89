package com.callelia.fitness.qingplus.mine.focus.models;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.community.plaza.view.TagWithTextView;
import com.callelia.fitness.view.EmptyClickGridView;
import com.callelia.fitness.view.ProfileImageView;

public class FeedItemModel$FeedItemHolder$$ViewBinder<T extends FeedItemModel.FeedItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from the inflated layout, so every bound id
    // must exist there.
    view = finder.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.item_layout, "field 'mItemLayout'");
    view = finder.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    // top_line, comment_view and tag_text_bg_view are declared as plain View, so they are assigned
    // without castView. For the others, castView reports a wrong view type using the field
    // description.
    target.mTopLine = view;
    view = finder.findRequiredView(source, R.id.profile_img, "field 'mProfileImageView'");
    target.mProfileImageView = finder.castView(view, R.id.profile_img, "field 'mProfileImageView'");
    view = finder.findRequiredView(source, R.id.nickname_text, "field 'mNicknameTextview'");
    target.mNicknameTextview = finder.castView(view, R.id.nickname_text, "field 'mNicknameTextview'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.follow_text, "field 'followText'");
    target.followText = finder.castView(view, R.id.follow_text, "field 'followText'");
    view = finder.findRequiredView(source, R.id.follow_layout, "field 'followLayout'");
    target.followLayout = finder.castView(view, R.id.follow_layout, "field 'followLayout'");
    view = finder.findRequiredView(source, R.id.more_img, "field 'mMoreBtn'");
    target.mMoreBtn = finder.castView(view, R.id.more_img, "field 'mMoreBtn'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'mTagWithTextView'");
    target.mTagWithTextView = finder.castView(view, R.id.content_text, "field 'mTagWithTextView'");
    view = finder.findRequiredView(source, R.id.pictures_gridview, "field 'mPicGridView'");
    target.mPicGridView = finder.castView(view, R.id.pictures_gridview, "field 'mPicGridView'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'mAddressTextview'");
    target.mAddressTextview = finder.castView(view, R.id.address_text, "field 'mAddressTextview'");
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
    view = finder.findRequiredView(source, R.id.comment_view, "field 'commentView'");
    target.commentView = view;
    view = finder.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout'");
    target.praiseLayout = finder.castView(view, R.id.praise_layout, "field 'praiseLayout'");
    view = finder.findRequiredView(source, R.id.status_img, "field 'statusImg'");
    target.statusImg = finder.castView(view, R.id.status_img, "field 'statusImg'");
    view = finder.findRequiredView(source, R.id.praise_img, "field 'praiseImg'");
    target.praiseImg = finder.castView(view, R.id.praise_img, "field 'praiseImg'");
    view = finder.findRequiredView(source, R.id.praise_text, "field 'praiseText'");
    target.praiseText = finder.castView(view, R.id.praise_text, "field 'praiseText'");
    view = finder.findRequiredView(source, R.id.tag_text, "field 'tagText'");
    target.tagText = finder.castView(view, R.id.tag_text, "field 'tagText'");
    view = finder.findRequiredView(source, R.id.tag_text_bg_view, "field 'tagTextBgView'");
    target.tagTextBgView = view;
    view = finder.findRequiredView(source, R.id.sys_recommend_textview, "field 'sysRecommendText'");
    target.sysRecommendText = finder.castView(view, R.id.sys_recommend_textview, "field 'sysRecommendText'");
    view = finder.findRequiredView(source, R.id.remove_collect_textview, "field 'removeCollectText'");
    target.removeCollectText = finder.castView(view, R.id.remove_collect_textview, "field 'removeCollectText'");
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
    view = finder.findRequiredView(source, R.id.toast_layout, "field 'toastLayout'");
    target.toastLayout = finder.castView(view, R.id.toast_layout, "field 'toastLayout'");
  }

  @Override public void unbind(T target) {
    target.mItemLayout = null;
    target.mTopLine = null;
    target.mProfileImageView = null;
    target.mNicknameTextview = null;
    target.timeText = null;
    target.followText = null;
    target.followLayout = null;
    target.mMoreBtn = null;
    target.titleText = null;
    target.mTagWithTextView = null;
    target.mPicGridView = null;
    target.mAddressTextview = null;
    target.commentLayout = null;
    target.commentView = null;
    target.praiseLayout = null;
    target.statusImg = null;
    target.praiseImg = null;
    target.praiseText = null;
    target.tagText = null;
    target.tagTextBgView = null;
    target.sysRecommendText = null;
    target.removeCollectText = null;
    target.videoImageLayout = null;
    target.videoImg = null;
    target.mTagDietLayout = null;
    target.mTagDietNameTextView = null;
    target.mTagDietCalsTextView = null;
    target.toastLayout = null;
  }
}
