/*
 * Binds the views of one feed row into the fields of a FeedItemModel.FeedItemHolder and sends
 * their taps to the holder. The constructor looks up each view in source by its resource id. It
 * stores the view in the matching holder field and attaches a debounced click listener to eleven
 * of those views. Every one of those listeners forwards to the holder's single onClick, which
 * picks the action by view id. The views that got listeners are also kept here, so unbind can
 * detach the listeners and clear the holder's fields once the row is released.
 */
package com.callelia.fitness.business.focus.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.business.community.widget.TagWithTextView;
import com.callelia.fitness.qingplus.widget.video.CommunityCoverVideo;
import com.callelia.fitness.view.EmptyClickGridView;
import com.callelia.fitness.view.ProfileImageView;

public class FeedItemModel$FeedItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Only unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private FeedItemModel.FeedItemHolder target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can remove it. The
   * listeners capture target, so a listener left attached keeps the holder reachable from the
   * view.
   */
  private View itemLayoutView;
  private View profileImgView;
  private View contentTextView;
  private View videoImageLayoutView;
  private View toastLayoutView;
  private View seeMoreCommentView;
  private View commentEditView;
  private View commentCountView;
  private View shareView;
  private View removeCollectView;
  private View praiseLayoutView;

  /**
   * findRequiredView throws when the id is missing from source, and the quoted field or method
   * text goes into the error message. castView throws likewise when the view is not of the
   * requested class, so a change to the layout and a change to the holder field types must be made
   * together.
   */
  public FeedItemModel$FeedItemHolder_ViewBinding(FeedItemModel.FeedItemHolder target, View source) {
    this.target = target;

    View view;
    // mTopLine is read without a type check because the holder declares it as a plain View.
    target.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    // The same local view fills the holder field and gets the listener. The listener does not say
    // which view it belongs to; target.onClick tells the sources apart by their ids.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout' and method 'onClick'");
    target.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
    itemLayoutView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click is handled, any further click on any of these views is dropped until the flag
    // is reset on the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_img, "field 'mProfileImageView' and method 'onClick'");
    target.mProfileImageView = Utils.castView(view, R.id.profile_img, "field 'mProfileImageView'", ProfileImageView.class);
    profileImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNicknameTextview = Utils.findRequiredViewAsType(source, R.id.nickname_text, "field 'mNicknameTextview'", TextView.class);
    target.imgCustomerService = Utils.findRequiredViewAsType(source, R.id.img_customer_service, "field 'imgCustomerService'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", ImageView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_text, "field 'mTagWithTextView' and method 'onClick'");
    target.mTagWithTextView = Utils.castView(view, R.id.content_text, "field 'mTagWithTextView'", TagWithTextView.class);
    contentTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The picture grid and the video player get no listener here. The holder's bind sets the
    // grid's blank-area listener itself.
    target.mPicGridView = Utils.findRequiredViewAsType(source, R.id.pictures_gridview, "field 'mPicGridView'", EmptyClickGridView.class);
    view = Utils.findRequiredView(source, R.id.video_image_layout, "field 'videoImageLayout' and method 'onClick'");
    target.videoImageLayout = Utils.castView(view, R.id.video_image_layout, "field 'videoImageLayout'", RelativeLayout.class);
    videoImageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", CommunityCoverVideo.class);
    target.mAddressTextview = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'mAddressTextview'", TextView.class);
    target.tagAllLayout = Utils.findRequiredViewAsType(source, R.id.tag_all_layout, "field 'tagAllLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toast_layout, "field 'toastLayout' and method 'onClick'");
    target.toastLayout = Utils.castView(view, R.id.toast_layout, "field 'toastLayout'", LinearLayout.class);
    toastLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentContainerLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'commentContainerLayout'", LinearLayout.class);
    target.shownCommentlayout = Utils.findRequiredViewAsType(source, R.id.ll_shown_comments, "field 'shownCommentlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more_comment, "field 'seeMoreCommentView' and method 'onClick'");
    target.seeMoreCommentView = Utils.castView(view, R.id.tv_see_more_comment, "field 'seeMoreCommentView'", TextView.class);
    seeMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment_view listener is stored under the name commentEditView, not under the holder
    // field's name.
    view = Utils.findRequiredView(source, R.id.comment_view, "field 'commentView' and method 'onClick'");
    target.commentView = Utils.castView(view, R.id.comment_view, "field 'commentView'", TextView.class);
    commentEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.praiseTextView = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'praiseTextView'", TextView.class);
    target.praiseIv = Utils.findRequiredViewAsType(source, R.id.image_praise, "field 'praiseIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'commentTextView' and method 'onClick'");
    target.commentTextView = Utils.castView(view, R.id.tv_comment, "field 'commentTextView'", TextView.class);
    commentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'shareTextView' and method 'onClick'");
    target.shareTextView = Utils.castView(view, R.id.tv_share, "field 'shareTextView'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_collect_textview, "field 'removeCollectText' and method 'onClick'");
    target.removeCollectText = Utils.castView(view, R.id.remove_collect_textview, "field 'removeCollectText'", TextView.class);
    removeCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // praise_layout has no holder field and is looked up only to take the click listener. A layout
    // without this id still makes binding fail.
    view = Utils.findRequiredView(source, R.id.praise_layout, "method 'onClick'");
    praiseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can run once per binding. target is read, checked and cleared before anything else, so a
   * second call throws IllegalStateException and leaves everything untouched.
   */
  @Override
  public void unbind() {
    FeedItemModel.FeedItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every holder field set in the constructor is cleared here, including mTopLine, which never
    // had a listener.
    target.mTopLine = null;
    target.mItemLayout = null;
    target.mProfileImageView = null;
    target.mNicknameTextview = null;
    target.imgCustomerService = null;
    target.timeText = null;
    target.btnFollow = null;
    target.statusImg = null;
    target.titleText = null;
    target.mTagWithTextView = null;
    target.mPicGridView = null;
    target.videoImageLayout = null;
    target.gsyVideoPlayer = null;
    target.mAddressTextview = null;
    target.tagAllLayout = null;
    target.toastLayout = null;
    target.commentContainerLayout = null;
    target.shownCommentlayout = null;
    target.seeMoreCommentView = null;
    target.commentView = null;
    target.praiseTextView = null;
    target.praiseIv = null;
    target.commentTextView = null;
    target.shareTextView = null;
    target.removeCollectText = null;

    // Each of the eleven stored views loses its listener and the reference is dropped. After this
    // no view keeps a path to the holder.
    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
    profileImgView.setOnClickListener(null);
    profileImgView = null;
    contentTextView.setOnClickListener(null);
    contentTextView = null;
    videoImageLayoutView.setOnClickListener(null);
    videoImageLayoutView = null;
    toastLayoutView.setOnClickListener(null);
    toastLayoutView = null;
    seeMoreCommentView.setOnClickListener(null);
    seeMoreCommentView = null;
    commentEditView.setOnClickListener(null);
    commentEditView = null;
    commentCountView.setOnClickListener(null);
    commentCountView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    removeCollectView.setOnClickListener(null);
    removeCollectView = null;
    praiseLayoutView.setOnClickListener(null);
    praiseLayoutView = null;
  }
}
