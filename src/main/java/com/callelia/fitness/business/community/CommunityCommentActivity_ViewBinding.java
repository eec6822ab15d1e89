/*
 * Binds CommunityCommentActivity's view fields to views found by id and routes the send button's
 * clicks to the activity's onClick. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root. A missing id or a view of the wrong type makes
 * the lookup throw with a message naming the field. unbind nulls the fields and removes the click
 * listener, and it may run only once.
 */
package com.callelia.fitness.business.community;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CommunityCommentActivity_ViewBinding implements Unbinder {
  private CommunityCommentActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after that
   * field is nulled.
   */
  private View commentSendBtnView;

  public CommunityCommentActivity_ViewBinding(CommunityCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityCommentActivity_ViewBinding(final CommunityCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.community_comment_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.community_comment_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.comment_send_layout = Utils.findRequiredViewAsType(source, R.id.comment_send_layout, "field 'comment_send_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_send_btn, "field 'commentSendBtn' and method 'onClick'");
    target.commentSendBtn = Utils.castView(view, R.id.comment_send_btn, "field 'commentSendBtn'", TextView.class);
    commentSendBtnView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so rapid
    // taps on send reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    CommunityCommentActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.comment_send_layout = null;
    target.commentSendBtn = null;
    target.commentEdit = null;

    commentSendBtnView.setOnClickListener(null);
    commentSendBtnView = null;
  }
}
