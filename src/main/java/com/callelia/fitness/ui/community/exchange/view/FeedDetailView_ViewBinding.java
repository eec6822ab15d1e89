/*
 * Fills twenty-five view fields of the feed detail view from its view tree and sets the same
 * twenty-five back to null on unbind. Twenty-three of them go through castView, which checks the
 * found view against the field's class, and two are plain View fields stored as found. The lookups
 * run in a fixed order, and the first failure throws out of the constructor. On a bad layout, the
 * fields before it are therefore set and the rest keep their old values. No listeners are
 * attached; the binding only assigns fields.
 */
package com.callelia.fitness.ui.community.exchange.view;

import android.view.View;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callelia.fitness.ui.community.plaza.view.TagWithTextView;
import com.callelia.fitness.view.CustomWebView;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.ScrollListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * This binder assigns each view field of FeedDetailView from the layout by its resource id. The
 * source is the view passed to ButterKnife.bind, which FeedDetailView calls with itself after
 * inflating its layout.
 */
public class FeedDetailView_ViewBinding<T extends FeedDetailView> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind clears it before the fields, so a repeated
   * unbind throws.
   */
  protected T target;

  /**
   * source is searched for each id below, and all twenty-five fields are set before the
   * constructor returns.
   */
  public FeedDetailView_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so every id listed
    // here must exist in view_feed_detail_item. The field name string appears only in that error
    // message.
    view = Utils.findRequiredView(source, R.id.toppic_img, "field 'toppicImg'");
    // toppic_img must resolve to a ProfileImageView or a subclass of it. A plain ImageView there
    // makes castView throw with 'toppicImg' in the message.
    target.toppicImg = Utils.castView(view, R.id.toppic_img, "field 'toppicImg'", ProfileImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name_text, "field 'userNameText'");
    target.userNameText = Utils.castView(view, R.id.user_name_text, "field 'userNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = Utils.castView(view, R.id.time_text, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_text, "field 'followText'");
    target.followText = Utils.castView(view, R.id.follow_text, "field 'followText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'followLayout'");
    target.followLayout = Utils.castView(view, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_text, "field 'contentText'");
    // content_text must be a TagWithTextView rather than a plain TextView. The FeedItemView
    // binding uses the same id with the same type.
    target.contentText = Utils.castView(view, R.id.content_text, "field 'contentText'", TagWithTextView.class);
    view = Utils.findRequiredView(source, R.id.pictures_gridview, "field 'picturesGridview'");
    // picturesGridview and feedPariseGridview are both checked against ScrollGridView, so either
    // id resolving to a plain GridView fails the cast.
    target.picturesGridview = Utils.castView(view, R.id.pictures_gridview, "field 'picturesGridview'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = Utils.castView(view, R.id.address_text, "field 'addressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tag_text, "field 'tagText'");
    target.tagText = Utils.castView(view, R.id.tag_text, "field 'tagText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.webview, "field 'webview'");
    // webview is checked against CustomWebView, so a platform WebView under this id would not
    // pass.
    target.webview = Utils.castView(view, R.id.webview, "field 'webview'", CustomWebView.class);
    view = Utils.findRequiredView(source, R.id.feed_parise_gridview, "field 'feedPariseGridview'");
    target.feedPariseGridview = Utils.castView(view, R.id.feed_parise_gridview, "field 'feedPariseGridview'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = Utils.castView(view, R.id.empty_text, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_count_text, "field 'commentCountText'");
    target.commentCountText = Utils.castView(view, R.id.comment_count_text, "field 'commentCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.praise_img, "field 'praiseImg'");
    target.praiseImg = Utils.castView(view, R.id.praise_img, "field 'praiseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.status_img, "field 'statusImg'");
    // statusImg and praiseImg are checked only against ImageView, so any ImageView subclass,
    // ImageButton included, is accepted.
    target.statusImg = Utils.castView(view, R.id.status_img, "field 'statusImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tag_text_bg_view, "field 'tagTextBgView'");
    // The field is declared as a plain View, so no cast is needed and the found view is assigned
    // directly.
    target.tagTextBgView = view;
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    // recycler_view is checked against the support-library RecyclerView imported above, not
    // against any other class of that name.
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recommend_line_2, "field 'recommendLine2'");
    // A plain View field as well, so it is assigned without castView.
    target.recommendLine2 = view;
    view = Utils.findRequiredView(source, R.id.video_image_layout, "field 'videoImageLayout'");
    // video_image_layout must be a RelativeLayout. video_img below is looked up separately under
    // source, so binding succeeds whether or not it sits inside that layout.
    target.videoImageLayout = Utils.castView(view, R.id.video_image_layout, "field 'videoImageLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_img, "field 'videoImg'");
    target.videoImg = Utils.castView(view, R.id.video_img, "field 'videoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tag_diet_layout, "field 'mTagDietLayout'");
    // The four diet views are required like every other id here, so the layout must contain all of
    // them for binding to complete.
    target.mTagDietLayout = Utils.castView(view, R.id.tag_diet_layout, "field 'mTagDietLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tag_diet_name_text, "field 'mTagDietNameTextView'");
    target.mTagDietNameTextView = Utils.castView(view, R.id.tag_diet_name_text, "field 'mTagDietNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tag_diet_kcal_text, "field 'mTagDietCalsTextView'");
    target.mTagDietCalsTextView = Utils.castView(view, R.id.tag_diet_kcal_text, "field 'mTagDietCalsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listView, "field 'mDietListView'");
    // listView must be a ScrollListView; a platform ListView under that id fails the checked cast.
    target.mDietListView = Utils.castView(view, R.id.listView, "field 'mDietListView'", ScrollListView.class);
  }

  /**
   * Unbind clears every field that bind sets. When a bound field is added or removed, these two
   * lists must be kept in step so that no view reference is left behind.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind arrives here with target already null and throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
    // Only the fields on target are cleared; the views themselves are left as they are.
    target.mDietListView = null;
  }
}
