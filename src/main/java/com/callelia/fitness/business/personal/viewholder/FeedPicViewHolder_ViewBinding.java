/*
 * Butter Knife binding for FeedPicViewHolder. It stores the photo_img view in the holder and sends
 * taps on it to the holder's Onclick through a debouncing listener. unbind removes the listener
 * and clears the references.
 */
package com.callelia.fitness.business.personal.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FeedPicViewHolder_ViewBinding implements Unbinder {
  private FeedPicViewHolder target;

  /**
   * The view is kept here, separate from the holder's field, so unbind can still detach the click
   * listener after it has cleared target.photo_img.
   */
  private View photoImgView;

  public FeedPicViewHolder_ViewBinding(final FeedPicViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.photo_img, "field 'photo_img' and method 'Onclick'");
    target.photo_img = Utils.castView(view, R.id.photo_img, "field 'photo_img'", ImageView.class);
    photoImgView = view;
    // Butter Knife's debouncing listener drops a tap that arrives before the previous tap has been
    // handled, so Onclick does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedPicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_img = null;

    // The anonymous listener captured the holder, so removing it lets the view stop keeping the
    // holder alive.
    photoImgView.setOnClickListener(null);
    photoImgView = null;
  }
}
