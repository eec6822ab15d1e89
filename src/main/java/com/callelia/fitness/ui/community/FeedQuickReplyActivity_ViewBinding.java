/*
 * Looks up the quick-reply screen's send button (typed as TextView), comment edit box, root layout
 * and send layout, and stores them in the activity's fields without attaching any listeners. Each
 * lookup is required and checked for type, so the first failure throws with the field description
 * in its message. unbind nulls the four fields and rejects a repeat call.
 */
package com.callelia.fitness.ui.community;

import android.view.View;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

// Generated code from Butter Knife. Do not modify!
public class FeedQuickReplyActivity_ViewBinding<T extends com.callelia.fitness.ui.community.FeedQuickReplyActivity> implements Unbinder {
  protected T target;

  public FeedQuickReplyActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.comment_send_btn, "field 'commentSendBtn'");
    // commentSendBtn is declared as a TextView, so a Button at comment_send_btn passes the type
    // check, because Button extends TextView.
    target.commentSendBtn = Utils.castView(view, R.id.comment_send_btn, "field 'commentSendBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
    target.commentEdit = Utils.castView(view, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = Utils.castView(view, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_send_layout, "field 'commentSendLayout'");
    target.commentSendLayout = Utils.castView(view, R.id.comment_send_layout, "field 'commentSendLayout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.commentSendBtn = null;
    target.commentEdit = null;
    target.rootLayout = null;
    target.commentSendLayout = null;
  }
}
