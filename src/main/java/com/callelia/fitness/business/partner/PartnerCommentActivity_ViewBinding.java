/*
 * Binds PartnerCommentActivity's send button and text field by id and routes button clicks to the
 * activity's onClick. unbind clears the fields and detaches the listener.
 */
package com.callelia.fitness.business.partner;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PartnerCommentActivity_ViewBinding implements Unbinder {
  private PartnerCommentActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the target fields are cleared.
   */
  private View commentSendBtnView;

  public PartnerCommentActivity_ViewBinding(PartnerCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerCommentActivity_ViewBinding(final PartnerCommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.comment_send_btn, "field 'commentSendBtn' and method 'onClick'");
    target.commentSendBtn = Utils.castView(view, R.id.comment_send_btn, "field 'commentSendBtn'", Button.class);
    commentSendBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps are
    // not all forwarded to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    PartnerCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentSendBtn = null;
    target.commentEdit = null;

    // Removing the listener stops a later click from calling into an activity that has already
    // been unbound.
    commentSendBtnView.setOnClickListener(null);
    commentSendBtnView = null;
  }
}
