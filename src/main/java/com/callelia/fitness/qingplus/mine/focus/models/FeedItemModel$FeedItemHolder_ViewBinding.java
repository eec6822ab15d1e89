/*
 * Fills the 28 view fields of a FeedItemModel.FeedItemHolder from one feed item's layout and
 * clears them in unbind. The constructor reuses one local view for each lookup and then narrows it
 * to the field's type. unbind drops target and nulls the same 28 fields in the same order. No
 * click listeners are installed, so unbind only has fields to clear.
 */
package com.callelia.fitness.qingplus.mine.focus.models;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.community.plaza.view.TagWithTextView;
import com.callelia.fitness.view.EmptyClickGridView;
import com.callelia.fitness.view.ProfileImageView;

/**
 * The type parameter lets a subclass of FeedItemHolder be bound too. Its fields are written
 * directly, so they must be visible from this package.
 */
public class FeedItemModel$FeedItemHolder_ViewBinding<T extends FeedItemModel.FeedItemHolder> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  public FeedItemModel$FeedItemHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // Reused for every id: each lookup result is consumed by the next line before being
    // overwritten.
    View view;
    // findRequiredView throws when an id is missing from the inflated layout, so every bound id
    // must exist there.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
    // The item layout must be a LinearLayout at item_layout, or castView throws naming
    // mItemLayout.
    target.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    // top_line, comment_view and tag_text_bg_view are declared as plain View, so they are assigned
    // without castView. For the others, castView reports a wrong view type using the field
    // description.
    target.mTopLine = view;
    view = Utils.findRequiredView(source, R.id.profile_img, "field 'mProfileImageView'");
    // profile_img must be a ProfileImageView in the layout, not just an ImageView.
    target.mProfileImageView = Utils.castView(view, R.id.profile_img, "field 'mProfileImageView'", ProfileImageView.class);
    view = Utils.findRequiredView(source, R.id.nickname_text, "field 'mNicknameTextview'");
    target.mNicknameTextview = Utils.castView(view, R.id.nickname_text, "field 'mNicknameTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = Utils.castView(view, R.id.time_text, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_text, "field 'followText'");
    target.followText = Utils.castView(view, R.id.follow_text, "field 'followText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'followLayout'");
    target.followLayout = Utils.castView(view, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more_img, "field 'mMoreBtn'");
    // more_img is cast to ImageButton, so the layout must declare that widget type.
    target.mMoreBtn = Utils.castView(view, R.id.more_img, "field 'mMoreBtn'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_text, "field 'mTagWithTextView'");
    // content_text must hold a TagWithTextView; a plain TextView at this id fails the cast.
    target.mTagWithTextView = Utils.castView(view, R.id.content_text, "field 'mTagWithTextView'", TagWithTextView.class);
    view = Utils.findRequiredView(source, R.id.pictures_gridview, "field 'mPicGridView'");
    // pictures_gridview must be an EmptyClickGridView.
    target.mPicGridView = Utils.castView(view, R.id.pictures_gridview, "field 'mPicGridView'", EmptyClickGridView.class);
    view = Utils.findRequiredView(source, R.id.address_text, "field 'mAddressTextview'");
    target.mAddressTextview = Utils.castView(view, R.id.address_text, "field 'mAddressTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    target.commentLayout = Utils.castView(view, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_view, "field 'commentView'");
    // No cast is needed, because the field accepts any View.
    target.commentView = view;
    view = Utils.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout'");
    // praise_layout is a RelativeLayout, unlike the comment_layout LinearLayout above.
    target.praiseLayout = Utils.castView(view, R.id.praise_layout, "field 'praiseLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.status_img, "field 'statusImg'");
    target.statusImg = Utils.castView(view, R.id.status_img, "field 'statusImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.praise_img, "field 'praiseImg'");
    target.praiseImg = Utils.castView(view, R.id.praise_img, "field 'praiseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.praise_text, "field 'praiseText'");
    target.praiseText = Utils.castView(view, R.id.praise_text, "field 'praiseText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tag_text, "field 'tagText'");
    target.tagText = Utils.castView(view, R.id.tag_text, "field 'tagText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tag_text_bg_view, "field 'tagTextBgView'");
    // No cast is needed here either, since tagTextBgView is typed as View.
    target.tagTextBgView = view;
    view = Utils.findRequiredView(source, R.id.sys_recommend_textview, "field 'sysRecommendText'");
    target.sysRecommendText = Utils.castView(view, R.id.sys_recommend_textview, "field 'sysRecommendText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remove_collect_textview, "field 'removeCollectText'");
    target.removeCollectText = Utils.castView(view, R.id.remove_collect_textview, "field 'removeCollectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_image_layout, "field 'videoImageLayout'");
    // The video cover group and its image are looked up separately, so both ids must exist even in
    // items without video.
    target.videoImageLayout = Utils.castView(view, R.id.video_image_layout, "field 'videoImageLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_img, "field 'videoImg'");
    target.videoImg = Utils.castView(view, R.id.video_img, "field 'videoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tag_diet_layout, "field 'mTagDietLayout'");
    // The diet tag group and its two text views must all be present in the layout.
    target.mTagDietLayout = Utils.castView(view, R.id.tag_diet_layout, "field 'mTagDietLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tag_diet_name_text, "field 'mTagDietNameTextView'");
    target.mTagDietNameTextView = Utils.castView(view, R.id.tag_diet_name_text, "field 'mTagDietNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tag_diet_kcal_text, "field 'mTagDietCalsTextView'");
    target.mTagDietCalsTextView = Utils.castView(view, R.id.tag_diet_kcal_text, "field 'mTagDietCalsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toast_layout, "field 'toastLayout'");
    // Last lookup. An exception at any earlier line stops the constructor, leaving the later
    // fields unset and target partly filled.
    target.toastLayout = Utils.castView(view, R.id.toast_layout, "field 'toastLayout'", LinearLayout.class);
  }

  /**
   * Clears what the constructor set. Calling it twice throws.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so a later unbind fails fast.
    this.target = null;
    // Nulling each field stops the holder from keeping the old views alive; afterwards any use of
    // these fields dereferences null.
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
    // Last of the 28 fields, matching the order of assignment in the constructor.
    target.toastLayout = null;
  }
}
