/*
 * Attaches seven view fields of CommentListActivity to views found by id under the source view,
 * and releases them again in unbind. The constructor fills every field before it returns, so the
 * activity can use them as soon as binding is done. No click listeners are attached here. unbind
 * clears this.target before it nulls the fields, so a second call throws instead of running again.
 */
package com.callelia.fitness.qingplus.thin;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the activity's view fields by id. findRequiredView fails when the layout lacks one of
 * these views.
 */
public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here is how unbind detects that it has
   * already run.
   */
  protected T target;

  public CommentListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Stored as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.view_prohibited_comment, "field 'viewProhibitedComment'");
    target.viewProhibitedComment = view;
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    // castView throws if the view under btn_send is not a Button, and the quoted field text
    // appears in the message. The single view variable is reused for each lookup.
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view = Utils.findRequiredView(source, R.id.edit_comment, "field 'editComment'");
    target.editComment = Utils.castView(view, R.id.edit_comment, "field 'editComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    target.titlePageName = Utils.castView(view, R.id.title_page_name, "field 'titlePageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = Utils.castView(view, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Nulls every bound view. Callbacks arriving later must check a view for null before using it.
   */
  @Override
  public void unbind() {
    // The local copy keeps the activity reachable, so its fields can still be cleared after
    // this.target is set to null on the next lines.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.viewProhibitedComment = null;
    target.btnSend = null;
    target.editComment = null;
    target.recyclerView = null;
    target.titleLeft = null;
    target.titlePageName = null;
    target.pullRefreshLayout = null;
  }
}
