/*
 * Attaches the eight view fields of SecretaryFeedModel.SecretaryFeedHolder to views in an inflated
 * feed row by resource id, using ButterKnife's Unbinder contract. unbind nulls every field so the
 * holder no longer points into that view tree.
 */
package com.callelia.fitness.business.secretary.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SecretaryFeedModel$SecretaryFeedHolder_ViewBinding implements Unbinder {
  private SecretaryFeedModel.SecretaryFeedHolder target;

  /**
   * All lookups happen in the constructor, so once it returns every holder field is non-null.
   */
  public SecretaryFeedModel$SecretaryFeedHolder_ViewBinding(SecretaryFeedModel.SecretaryFeedHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The quoted field name appears in that error.
    target.secretary_feed_time_text = Utils.findRequiredViewAsType(source, R.id.secretary_feed_time_text, "field 'secretary_feed_time_text'", TextView.class);
    // The root layout is the view that receives the feed item's click listener.
    target.secretary_feed_root_layout = Utils.findRequiredViewAsType(source, R.id.secretary_feed_root_layout, "field 'secretary_feed_root_layout'", LinearLayout.class);
    // The background layout's height is set from SecretaryFeedModel.height on every bind.
    target.secretary_feed_bg_layout = Utils.findRequiredViewAsType(source, R.id.secretary_feed_bg_layout, "field 'secretary_feed_bg_layout'", RelativeLayout.class);
    target.secretary_feed_bg_image = Utils.findRequiredViewAsType(source, R.id.secretary_feed_bg_image, "field 'secretary_feed_bg_image'", ImageView.class);
    target.secretary_feed_type_image = Utils.findRequiredViewAsType(source, R.id.secretary_feed_type_image, "field 'secretary_feed_type_image'", ImageView.class);
    target.secretary_feed_type_text = Utils.findRequiredViewAsType(source, R.id.secretary_feed_type_text, "field 'secretary_feed_type_text'", TextView.class);
    target.secretary_feed_title_text = Utils.findRequiredViewAsType(source, R.id.secretary_feed_title_text, "field 'secretary_feed_title_text'", TextView.class);
    target.secretary_feed_read_text = Utils.findRequiredViewAsType(source, R.id.secretary_feed_read_text, "field 'secretary_feed_read_text'", TextView.class);
  }

  @Override
  public void unbind() {
    SecretaryFeedModel.SecretaryFeedHolder target = this.target;
    // Unbinding works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added there must also be nulled
    // here.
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
