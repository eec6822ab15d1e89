/*
 * Binds three views of the activity by id and clears them again on unbind. The constructor throws
 * at the first id that is missing or has another type. unbind nulls target before clearing the
 * fields, so a second call throws.
 */
package com.callelia.fitness.ui.community.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class NewestFeedActivity_ViewBinding<T extends NewestFeedActivity> implements Unbinder {
  protected T target;

  public NewestFeedActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg'");
    target.feedEditImg = Utils.castView(view, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    // title_layout must be a RelativeLayout or a subclass of it; otherwise castView throws, and
    // its message names 'titleLayout'.
    target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleLeft = null;
    target.feedEditImg = null;
    target.titleLayout = null;
  }
}
