/*
 * Binds the eight views of one secretary feed entry: the time text, the root and background
 * layouts, the background and type images, and the type, title and read texts. Each view is found
 * under source, checked against its field's class and stored on the holder, and unbind sets each
 * one back to null. No click handling is attached here.
 */
package com.callelia.fitness.qingplus.mine.secretary.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SecretaryFeedModel$SecretaryFeedHolder_ViewBinding<T extends SecretaryFeedModel.SecretaryFeedHolder> implements Unbinder {
  protected T target;

  public SecretaryFeedModel$SecretaryFeedHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each findRequiredView throws IllegalStateException when source lacks the id. The message
    // carries the quoted field text, so it names the field to look for in the layout.
    view = (View) Utils.findRequiredView(source, R.id.secretary_feed_time_text, "field 'secretary_feed_time_text'");
    target.secretary_feed_time_text = (TextView) Utils.castView(view, R.id.secretary_feed_time_text, "field 'secretary_feed_time_text'", TextView.class);
    // The root must be a LinearLayout and the background a RelativeLayout, or subclasses of those,
    // to match the field types. castView throws otherwise.
    view = (View) Utils.findRequiredView(source, R.id.secretary_feed_root_layout, "field 'secretary_feed_root_layout'");
    target.secretary_feed_root_layout = (LinearLayout) Utils.castView(view, R.id.secretary_feed_root_layout, "field 'secretary_feed_root_layout'", LinearLayout.class);
    view = (View) Utils.findRequiredView(source, R.id.secretary_feed_bg_layout, "field 'secretary_feed_bg_layout'");
    target.secretary_feed_bg_layout = (RelativeLayout) Utils.castView(view, R.id.secretary_feed_bg_layout, "field 'secretary_feed_bg_layout'", RelativeLayout.class);
    // The two images and four texts follow the same rule: a view of another class under these ids
    // fails now, at bind time.
    view = (View) Utils.findRequiredView(source, R.id.secretary_feed_bg_image, "field 'secretary_feed_bg_image'");
    target.secretary_feed_bg_image = (ImageView) Utils.castView(view, R.id.secretary_feed_bg_image, "field 'secretary_feed_bg_image'", ImageView.class);
    view = (View) Utils.findRequiredView(source, R.id.secretary_feed_type_image, "field 'secretary_feed_type_image'");
    target.secretary_feed_type_image = (ImageView) Utils.castView(view, R.id.secretary_feed_type_image, "field 'secretary_feed_type_image'", ImageView.class);
    view = (View) Utils.findRequiredView(source, R.id.secretary_feed_type_text, "field 'secretary_feed_type_text'");
    target.secretary_feed_type_text = (TextView) Utils.castView(view, R.id.secretary_feed_type_text, "field 'secretary_feed_type_text'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.secretary_feed_title_text, "field 'secretary_feed_title_text'");
    target.secretary_feed_title_text = (TextView) Utils.castView(view, R.id.secretary_feed_title_text, "field 'secretary_feed_title_text'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.secretary_feed_read_text, "field 'secretary_feed_read_text'");
    target.secretary_feed_read_text = (TextView) Utils.castView(view, R.id.secretary_feed_read_text, "field 'secretary_feed_read_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes unbind a one-shot call: the first call clears this.target, and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Setting every field to null means the holder no longer refers to its views after unbind.
    target.secretary_feed_time_text = null;
    target.secretary_feed_root_layout = null;
    target.secretary_feed_bg_layout = null;
    target.secretary_feed_bg_image = null;
    target.secretary_feed_type_image = null;
    target.secretary_feed_type_text = null;
    target.secretary_feed_title_text = null;
    target.secretary_feed_read_text = null;
  }
}
