/*
 * Assigns twenty fields of the feed item view from its view tree and clears the same twenty on
 * unbind. Eighteen of them go through castView with the field's declared class, while commentView
 * and tagTextBgView are stored as found. Lookups run top to bottom, so a missing or mistyped id
 * throws from the constructor with the earlier fields set and the later ones not. No click
 * listeners are attached by this binding.
 */
package com.callelia.fitness.ui.community.exchange.view;

import android.view.View;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callelia.fitness.ui.community.plaza.view.PlazaFeedRecommendView;
import com.callelia.fitness.ui.community.plaza.view.TagWithTextView;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Copies each view found under the listed ids into the matching field of FeedItemView. Each id
 * must exist in the inflated layout, because findRequiredView fails for a missing id rather than
 * returning null.
 */
public class FeedItemView_ViewBinding<T extends com.callelia.fitness.ui.community.exchange.view.FeedItemView> implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, which is what makes a second unbind throw.
   */
  protected T target;

  /**
   * All twenty fields are assigned before this returns, each searched for under source.
   */
  public FeedItemView_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.toppic_img, "field 'toppicImg'");
    target.toppicImg = Utils.castView(view, R.id.toppic_img, "field 'toppicImg'", ProfileImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name_text, "field 'userNameText'");
    target.userNameText = Utils.castView(view, R.id.user_name_text, "field 'userNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = Utils.castView(view, R.id.time_text, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_img, "field 'moreImg'");
    // moreImg is checked against ImageButton here, while the tag detail header binding checks
    // more_img only against ImageView. Each binding validates only against its own field type, so
    // an ImageButton passes both and a plain ImageView passes only the header.
    target.moreImg = Utils.castView(view, R.id.more_img, "field 'moreImg'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_text, "field 'contentText'");
    // content_text must be a TagWithTextView, the same type the FeedDetailView binding expects
    // under that id.
    target.contentText = Utils.castView(view, R.id.content_text, "field 'contentText'", TagWithTextView.class);
    view = Utils.findRequiredView(source, R.id.pictures_gridview, "field 'picturesGridview'");
    target.picturesGridview = Utils.castView(view, R.id.pictures_gridview, "field 'picturesGridview'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = Utils.castView(view, R.id.address_text, "field 'addressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    // commentLayout is a LinearLayout, while commentView under comment_view is kept as a plain
    // View. The two are separate lookups.
    target.commentLayout = Utils.castView(view, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tag_text, "field 'tagText'");
    target.tagText = Utils.castView(view, R.id.tag_text, "field 'tagText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.praise_img, "field 'praiseImg'");
    target.praiseImg = Utils.castView(view, R.id.praise_img, "field 'praiseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.praise_text, "field 'praiseText'");
    target.praiseText = Utils.castView(view, R.id.praise_text, "field 'praiseText'", TextView.class);
    // praise_layout gets no click listener here, unlike the picture detail binding, which attaches
    // onPraise to its praise_layout.
    view = Utils.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout'");
    target.praiseLayout = Utils.castView(view, R.id.praise_layout, "field 'praiseLayout'", RelativeLayout.class);
    // commentView and tagTextBgView are declared as plain View, so they are assigned without a
    // cast.
    view = Utils.findRequiredView(source, R.id.comment_view, "field 'commentView'");
    target.commentView = view;
    view = Utils.findRequiredView(source, R.id.status_img, "field 'statusImg'");
    target.statusImg = Utils.castView(view, R.id.status_img, "field 'statusImg'", ImageView.class);
    // The id new_img is bound to the field newText, which is an ImageView.
    view = Utils.findRequiredView(source, R.id.new_img, "field 'newText'");
    target.newText = Utils.castView(view, R.id.new_img, "field 'newText'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tag_text_bg_view, "field 'tagTextBgView'");
    target.tagTextBgView = view;
    view = Utils.findRequiredView(source, R.id.recommend_layout, "field 'recommendLayout'");
    // recommend_layout must be a PlazaFeedRecommendView or a subclass of it, as checked by
    // castView.
    target.recommendLayout = Utils.castView(view, R.id.recommend_layout, "field 'recommendLayout'", PlazaFeedRecommendView.class);
    view = Utils.findRequiredView(source, R.id.video_image_layout, "field 'videoImageLayout'");
    target.videoImageLayout = Utils.castView(view, R.id.video_image_layout, "field 'videoImageLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_img, "field 'videoImg'");
    // video_img is found anywhere under source, not only inside video_image_layout.
    target.videoImg = Utils.castView(view, R.id.video_img, "field 'videoImg'", ImageView.class);
  }

  /**
   * Sets every bound field back to null. Any code that runs after this and touches these fields,
   * such as click handling or bindData, would hit a null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
    // Only the fields are cleared; the views and anything they hold are left as they are.
    target.videoImg = null;
  }
}
