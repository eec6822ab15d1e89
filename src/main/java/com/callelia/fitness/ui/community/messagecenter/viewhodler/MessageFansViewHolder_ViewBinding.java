/*
 * Binds a fan-message row's avatar, red image view, name, content, time, confirm text, follow text
 * and follow layout to a MessageFansViewHolder. It attaches no click listeners, not even for the
 * follow controls. The constructor fills the eight fields in one pass, and unbind clears them
 * once.
 */
package com.callelia.fitness.ui.community.messagecenter.viewhodler;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.callelia.fitness.view.ProfileImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MessageFansViewHolder_ViewBinding<T extends MessageFansViewHolder> implements Unbinder {
  protected T target;

  public MessageFansViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // Each findRequiredView throws if the row layout lacks the id, and castView casts to the
    // field's declared type.
    View view;
    view = Utils.findRequiredView(source, R.id.tarentoType_img, "field 'userTarentoImg'");
    // userTarentoImg must be the app's ProfileImageView. The other views here need only be an
    // ImageView, TextView or LinearLayout, or a subclass.
    target.userTarentoImg = Utils.castView(view, R.id.tarentoType_img, "field 'userTarentoImg'", ProfileImageView.class);
    view = Utils.findRequiredView(source, R.id.message_red_iv, "field 'redImageView'");
    target.redImageView = Utils.castView(view, R.id.message_red_iv, "field 'redImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'nameText'");
    target.nameText = Utils.castView(view, R.id.title_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = Utils.castView(view, R.id.content_text, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = Utils.castView(view, R.id.time_text, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_text, "field 'confirm_text'");
    // confirm_text and follow_text keep the layout's snake_case ids as field names, so the holder
    // must declare fields with exactly these names.
    target.confirm_text = Utils.castView(view, R.id.confirm_text, "field 'confirm_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_text, "field 'follow_text'");
    target.follow_text = Utils.castView(view, R.id.follow_text, "field 'follow_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'follow_layout'");
    // follow_layout must be a LinearLayout. A different container type under this id makes
    // castView throw.
    target.follow_layout = Utils.castView(view, R.id.follow_layout, "field 'follow_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first lets the null check above reject a second unbind.
    this.target = null;
    // Clears every bound field so the holder stops referencing the row's views.
    target.userTarentoImg = null;
    target.redImageView = null;
    target.nameText = null;
    target.contentText = null;
    target.timeText = null;
    target.confirm_text = null;
    target.follow_text = null;
    // This is the last of the eight fields, so a field added to the constructor needs a matching
    // null here.
    target.follow_layout = null;
  }
}
