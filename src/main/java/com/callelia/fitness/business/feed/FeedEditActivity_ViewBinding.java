/*
 * Looks up the FeedEditActivity's views in the layout by id and assigns each one to the matching
 * activity field: the title and content editors, the label, locate and lock buttons, the lock icon
 * and text, the photo list and the address text. Binding fails if any id is absent or has the
 * wrong view type. No listeners are attached here, so unbind only has to null those nine fields
 * and the stored target.
 */
package com.callelia.fitness.business.feed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FeedEditActivity_ViewBinding implements Unbinder {
  private FeedEditActivity target;

  public FeedEditActivity_ViewBinding(FeedEditActivity target) {
    // Binding against the decor view means the content view must already be set, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public FeedEditActivity_ViewBinding(FeedEditActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or mistyped view reports which
    // field could not be bound.
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.lableBtn = Utils.findRequiredViewAsType(source, R.id.lable_btn, "field 'lableBtn'", LinearLayout.class);
    target.locateBtn = Utils.findRequiredViewAsType(source, R.id.locate_btn, "field 'locateBtn'", LinearLayout.class);
    target.lockBtn = Utils.findRequiredViewAsType(source, R.id.lock_btn, "field 'lockBtn'", LinearLayout.class);
    target.lockImageView = Utils.findRequiredViewAsType(source, R.id.lock_imageview, "field 'lockImageView'", ImageView.class);
    target.lockTextView = Utils.findRequiredViewAsType(source, R.id.lock_textview, "field 'lockTextView'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedEditActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEdit = null;
    target.contentEdit = null;
    target.lableBtn = null;
    target.locateBtn = null;
    target.lockBtn = null;
    target.lockImageView = null;
    target.lockTextView = null;
    target.photoRecyclerView = null;
    target.addressText = null;
  }
}
