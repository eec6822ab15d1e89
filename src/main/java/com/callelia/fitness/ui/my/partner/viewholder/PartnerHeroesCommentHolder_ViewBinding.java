/*
 * Connects PartnerHeroesCommentHolder's icon, name, time and content texts and its bottom
 * LinearLayout to views under source by id. unbind later drops the holder and nulls the same five
 * fields, and it may run only once.
 */
package com.callelia.fitness.ui.my.partner.viewholder;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PartnerHeroesCommentHolder_ViewBinding<T extends PartnerHeroesCommentHolder> implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind.
   */
  protected T target;

  public PartnerHeroesCommentHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each field's view must exist under source with the cast type, or binding throws
    // IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.usericon_img, "field 'usericonImg'");
    target.usericonImg = Utils.castView(view, R.id.usericon_img, "field 'usericonImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.username_text, "field 'usernameText'");
    target.usernameText = Utils.castView(view, R.id.username_text, "field 'usernameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = Utils.castView(view, R.id.time_text, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = Utils.castView(view, R.id.content_text, "field 'contentText'", TextView.class);
    // bottomLayout is bound as a LinearLayout, so its view in the layout must be a LinearLayout or
    // a subclass of it.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = Utils.castView(view, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  /**
   * Clears each bound field; a field added to the holder needs a line here and in bind.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, once this.target has been nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.usericonImg = null;
    target.usernameText = null;
    target.timeText = null;
    target.contentText = null;
    target.bottomLayout = null;
  }
}
