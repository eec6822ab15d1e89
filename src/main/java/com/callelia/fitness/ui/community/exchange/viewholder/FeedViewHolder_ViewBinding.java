/*
 * Binds a feed row's views to the FeedViewHolder fields and sends clicks on the avatar, the praise
 * area, the more button and the share button to one onClick, which gets the clicked view as its
 * only clue to which control fired. The constructor does every lookup at once against the row's
 * root view. unbind then clears the fields and can run only once per binding.
 */
package com.callelia.fitness.ui.community.exchange.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.business.community.widget.TagWithTextView;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;

public class FeedViewHolder_ViewBinding<T extends FeedViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * findRequiredView throws if the id is absent from the layout. The description string names the
   * field or method in that error, so a layout without any of these ids cannot be bound.
   */
  public FeedViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Lookup and type check are separate steps: findRequiredView finds the view by id, then
    // castView checks it against the field's type, so a wrong class under toppic_img fails here
    // with the field named, not at first use.
    view = Utils.findRequiredView(source, R.id.toppic_img, "field 'toppicImg' and method 'onClick'");
    target.toppicImg = Utils.castView(view, R.id.toppic_img, "field 'toppicImg'", ProfileImageView.class);
    // DebouncingOnClickListener ignores further clicks on debounced views until its posted
    // re-enable runs. This keeps a double tap from, for example, toggling praise twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. The same holder method serves all four clickable views.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name_text, "field 'userNameText'");
    target.userNameText = Utils.castView(view, R.id.user_name_text, "field 'userNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = Utils.castView(view, R.id.time_text, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.status_img, "field 'statusImg'");
    // statusImg is typed as TextView despite its name, so status_img must be a TextView or
    // castView throws.
    target.statusImg = Utils.castView(view, R.id.status_img, "field 'statusImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_text, "field 'contentText'");
    // contentText and picturesGridview use the app's own view classes, so the layout must declare
    // those classes or subclasses.
    target.contentText = Utils.castView(view, R.id.content_text, "field 'contentText'", TagWithTextView.class);
    view = Utils.findRequiredView(source, R.id.pictures_gridview, "field 'picturesGridview'");
    target.picturesGridview = Utils.castView(view, R.id.pictures_gridview, "field 'picturesGridview'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tag_text, "field 'tagText'");
    target.tagText = Utils.castView(view, R.id.tag_text, "field 'tagText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.praise_img, "field 'praiseImg'");
    target.praiseImg = Utils.castView(view, R.id.praise_img, "field 'praiseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.praise_text, "field 'praiseText'");
    target.praiseText = Utils.castView(view, R.id.praise_text, "field 'praiseText'", TextView.class);
    // The listener goes on the whole praise_layout container, not on praiseImg or praiseText,
    // which get no listener here.
    view = Utils.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout' and method 'onClick'");
    target.praiseLayout = Utils.castView(view, R.id.praise_layout, "field 'praiseLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_count_text, "field 'commentCountText'");
    target.commentCountText = Utils.castView(view, R.id.comment_count_text, "field 'commentCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_img, "field 'moreImg' and method 'onClick'");
    // moreImg and shareImg are ImageButtons. Each gets its own listener instance, all forwarding
    // to the same onClick.
    target.moreImg = Utils.castView(view, R.id.more_img, "field 'moreImg'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onClick'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageButton.class);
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
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target is what makes the check above fail on a second call.
    this.target = null;
    // All thirteen fields bound in the constructor are cleared, so a field added there needs a
    // matching line here.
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
