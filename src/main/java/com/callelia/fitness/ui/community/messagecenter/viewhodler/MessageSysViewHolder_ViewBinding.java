/*
 * Binds a system-message row holder to its views with ButterKnife. The constructor looks up the
 * title, time, cover picture and read-all views inside the given row view and stores them in the
 * holder's fields. unbind later clears those fields again.
 */
package com.callelia.fitness.ui.community.messagecenter.viewhodler;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Copies the four views from the row layout into the holder's fields. findRequiredView fails if
 * any of these ids is missing from the layout.
 */
public class MessageSysViewHolder_ViewBinding<T extends MessageSysViewHolder> implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  protected T target;

  public MessageSysViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    // castView checks the found view against the field's type, so a layout that puts another
    // widget class under this id fails here instead of at first use.
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = Utils.castView(view, R.id.time_text, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cover_pic, "field 'coverPic'");
    target.coverPic = Utils.castView(view, R.id.cover_pic, "field 'coverPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.read_all_text, "field 'readAllText'");
    target.readAllText = Utils.castView(view, R.id.read_all_text, "field 'readAllText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws here, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleText = null;
    target.timeText = null;
    target.coverPic = null;
    target.readAllText = null;
  }
}
