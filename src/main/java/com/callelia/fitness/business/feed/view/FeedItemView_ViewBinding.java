/*
 * Connects the fields of FeedItemView to views of its layout by id, and later clears them. The
 * constructor looks up twenty views under source and assigns each to the matching field of target.
 * It fails as soon as an id is missing or holds a view of the wrong class, so the layout and these
 * ids must change together. unbind drops every one of those references and the target itself, and
 * it may run only once.
 */
package com.callelia.fitness.business.feed.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callelia.fitness.business.community.widget.PlazaFeedRecommendView;
import com.callelia.fitness.business.community.widget.TagWithTextView;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Set from binding until unbind; null means the bindings are already cleared.
 */
public class FeedItemView_ViewBinding implements Unbinder {
  private FeedItemView target;

  /**
   * Uses the view itself as the root to search, for a view that has inflated its own layout.
   */
  public FeedItemView_ViewBinding(FeedItemView target) {
    this(target, target);
  }

  /**
   * source is the root searched for every id; findRequiredViewAsType throws IllegalStateException
   * naming the field when the id is absent or the view cannot be cast to the given class.
   */
  public FeedItemView_ViewBinding(FeedItemView target, View source) {
    this.target = target;

    target.toppicImg = Utils.findRequiredViewAsType(source, R.id.toppic_img, "field 'toppicImg'", ProfileImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'moreImg'", ImageButton.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TagWithTextView.class);
    target.picturesGridview = Utils.findRequiredViewAsType(source, R.id.pictures_gridview, "field 'picturesGridview'", ScrollGridView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'tagText'", TextView.class);
    target.praiseImg = Utils.findRequiredViewAsType(source, R.id.praise_img, "field 'praiseImg'", ImageView.class);
    target.praiseText = Utils.findRequiredViewAsType(source, R.id.praise_text, "field 'praiseText'", TextView.class);
    target.praiseLayout = Utils.findRequiredViewAsType(source, R.id.praise_layout, "field 'praiseLayout'", RelativeLayout.class);
    // commentView and tagTextBgView are bound as plain View, so any view class with that id is
    // accepted.
    target.commentView = Utils.findRequiredView(source, R.id.comment_view, "field 'commentView'");
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.newText = Utils.findRequiredViewAsType(source, R.id.new_img, "field 'newText'", ImageView.class);
    target.tagTextBgView = Utils.findRequiredView(source, R.id.tag_text_bg_view, "field 'tagTextBgView'");
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommendLayout'", PlazaFeedRecommendView.class);
    target.videoImageLayout = Utils.findRequiredViewAsType(source, R.id.video_image_layout, "field 'videoImageLayout'", RelativeLayout.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedItemView target = this.target;
    // A second call throws rather than doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the guard above hold for any later call, even if one
    // of the assignments below were to fail.
    this.target = null;

    // Drops the item view's references to its child views; the FeedItemView object itself is not
    // touched otherwise.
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
