/*
 * Binds FeedQuickReplyActivity's send button, edit box, root layout and send-bar layout to views
 * found by id under a source view. Unbind nulls all four.
 */
package com.callelia.fitness.business.community;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FeedQuickReplyActivity_ViewBinding implements Unbinder {
  private FeedQuickReplyActivity target;

  public FeedQuickReplyActivity_ViewBinding(FeedQuickReplyActivity target) {
    // Without an explicit source, the lookups search the activity window's decor view, so its
    // layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public FeedQuickReplyActivity_ViewBinding(FeedQuickReplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.commentSendBtn = Utils.findRequiredViewAsType(source, R.id.comment_send_btn, "field 'commentSendBtn'", TextView.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.commentSendLayout = Utils.findRequiredViewAsType(source, R.id.comment_send_layout, "field 'commentSendLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedQuickReplyActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentSendBtn = null;
    target.commentEdit = null;
    target.rootLayout = null;
    target.commentSendLayout = null;
  }
}
