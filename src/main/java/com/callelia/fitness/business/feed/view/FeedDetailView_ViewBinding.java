/*
 * Binds FeedDetailView's widget fields to views found by id under a source view, and clears them
 * again. The one-argument constructor uses the target itself as the source. Each lookup goes
 * through butterknife's required-view helpers, which fail when the id is absent and, for the typed
 * form, when the view has another type. unbind then nulls every field, and it may run only once
 * per binding.
 */
package com.callelia.fitness.business.feed.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.business.community.widget.TagWithTextView;
import com.callelia.fitness.qingplus.widget.video.CommunityCoverVideo;
import com.callelia.fitness.view.CustomWebView;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.ScrollListView;

public class FeedDetailView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private FeedDetailView target;

  public FeedDetailView_ViewBinding(FeedDetailView target) {
    // Used when the target view is itself the root that contains all the ids.
    this(target, target);
  }

  /**
   * Fields are assigned in order; a missing or mistyped view stops binding at that field.
   */
  public FeedDetailView_ViewBinding(FeedDetailView target, View source) {
    this.target = target;

    target.toppicImg = Utils.findRequiredViewAsType(source, R.id.toppic_img, "field 'toppicImg'", ProfileImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.imgCustomerService = Utils.findRequiredViewAsType(source, R.id.img_customer_service, "field 'imgCustomerService'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.followText = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'followText'", TextView.class);
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TagWithTextView.class);
    target.picturesGridview = Utils.findRequiredViewAsType(source, R.id.pictures_gridview, "field 'picturesGridview'", ScrollGridView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'tagText'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomWebView.class);
    target.feedPariseGridview = Utils.findRequiredViewAsType(source, R.id.feed_parise_gridview, "field 'feedPariseGridview'", ScrollGridView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.commentCountText = Utils.findRequiredViewAsType(source, R.id.comment_count_text, "field 'commentCountText'", TextView.class);
    target.praiseImg = Utils.findRequiredViewAsType(source, R.id.praise_img, "field 'praiseImg'", ImageView.class);
    // The field name differs from its id: the praise count uses the feed_detail_item_praise_text
    // id.
    target.praiseCountText = Utils.findRequiredViewAsType(source, R.id.feed_detail_item_praise_text, "field 'praiseCountText'", TextView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    // Bound as a plain View with no type check, as is recommendLine2.
    target.tagTextBgView = Utils.findRequiredView(source, R.id.tag_text_bg_view, "field 'tagTextBgView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recommendLine2 = Utils.findRequiredView(source, R.id.recommend_line_2, "field 'recommendLine2'");
    target.videoImageLayout = Utils.findRequiredViewAsType(source, R.id.video_image_layout, "field 'videoImageLayout'", RelativeLayout.class);
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", CommunityCoverVideo.class);
    // The diet list is bound to the generic listView id.
    target.mDietListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mDietListView'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    FeedDetailView target = this.target;
    // A second unbind throws instead of silently nulling an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any later call hits the check above.
    this.target = null;

    // Nulling the fields keeps the target from holding its views after unbind.
    target.toppicImg = null;
    target.userNameText = null;
    target.imgCustomerService = null;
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
    target.praiseCountText = null;
    target.statusImg = null;
    target.tagTextBgView = null;
    target.recyclerView = null;
    target.recommendLine2 = null;
    target.videoImageLayout = null;
    target.gsyVideoPlayer = null;
    target.mDietListView = null;
  }
}
