package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the holder's four views from the given row view. Each lookup throws if the id is missing
 * or the view has another type.
 */
public class MessageSysViewHolder_ViewBinding implements Unbinder {
  private MessageSysViewHolder target;

  public MessageSysViewHolder_ViewBinding(MessageSysViewHolder target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.coverPic = Utils.findRequiredViewAsType(source, R.id.cover_pic, "field 'coverPic'", ImageView.class);
    target.readAllText = Utils.findRequiredViewAsType(source, R.id.read_all_text, "field 'readAllText'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageSysViewHolder target = this.target;
    // Unbinding is allowed only once; a second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the holder's view fields so it no longer holds on to the row's views.
    target.titleText = null;
    target.timeText = null;
    target.coverPic = null;
    target.readAllText = null;
  }
}
