/*
 * Connects a FeedDetailActivity to views in its layout. The constructor looks up the send button,
 * the send layout, the comment edit box and the two delete-notice views by id, stores them in the
 * activity's fields, and routes clicks on the send button to the activity's onClick. unbind undoes
 * this only once: it clears the fields and the listener, and a second call throws because target
 * is already null.
 */
package com.callelia.fitness.business.feed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FeedDetailActivity_ViewBinding implements Unbinder {
  private FeedDetailActivity target;

  /**
   * This is kept apart from the activity field so unbind can still remove the click listener after
   * the activity's fields have been nulled.
   */
  private View commentSendBtnView;

  public FeedDetailActivity_ViewBinding(FeedDetailActivity target) {
    // The decor view is used as the lookup root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FeedDetailActivity_ViewBinding(final FeedDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.comment_send_btn, "field 'commentSendBtn' and method 'onClick'");
    target.commentSendBtn = Utils.castView(view, R.id.comment_send_btn, "field 'commentSendBtn'", TextView.class);
    commentSendBtnView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it forwards a click to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.comment_send_layout = Utils.findRequiredViewAsType(source, R.id.comment_send_layout, "field 'comment_send_layout'", RelativeLayout.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.hasDeleteView = Utils.findRequiredViewAsType(source, R.id.has_delete_view, "field 'hasDeleteView'", LinearLayout.class);
    target.hasDeleteTextView = Utils.findRequiredViewAsType(source, R.id.has_delete_textview, "field 'hasDeleteTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentSendBtn = null;
    target.comment_send_layout = null;
    target.commentEdit = null;
    target.hasDeleteView = null;
    target.hasDeleteTextView = null;

    commentSendBtnView.setOnClickListener(null);
    commentSendBtnView = null;
  }
}
