/*
 * Binds ReplyCommentActivity's layout views to its fields and routes send-button clicks to
 * onClick; unbind reverses this. The one-argument constructor uses the window's decor view as the
 * root to search.
 */
package com.callelia.fitness.business.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ReplyCommentActivity_ViewBinding implements Unbinder {
  private ReplyCommentActivity target;

  /**
   * Keeps the send button so unbind can detach its click listener.
   */
  private View view2131296896;

  @UiThread
  public ReplyCommentActivity_ViewBinding(ReplyCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyCommentActivity_ViewBinding(final ReplyCommentActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field descriptions name the missing field in the error raised when a required
    // view is absent.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.reply_comment_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reply_comment_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.comment_send_btn, "field 'commentSendBtn' and method 'onClick'");
    target.commentSendBtn = Utils.castView(view, R.id.comment_send_btn, "field 'commentSendBtn'", TextView.class);
    view2131296896 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyCommentActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which sendComplete checks for before
    // touching the edit field.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.commentSendBtn = null;
    target.commentEdit = null;

    view2131296896.setOnClickListener(null);
    view2131296896 = null;
  }
}
