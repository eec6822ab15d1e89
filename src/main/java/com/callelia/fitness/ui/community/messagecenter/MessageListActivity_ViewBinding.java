/*
 * Binds the message list screen's refresh layout, recycler view, title, empty-state layout, clear
 * button and update count to a MessageListActivity. Clicks on the clear button and on title_left
 * go to its onClick. The constructor looks up every id from the source view in one pass, so all
 * seven ids must exist in the activity's layout. unbind nulls the six fields and may be called
 * only once.
 */
package com.callelia.fitness.ui.community.messagecenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;
import com.callelia.fitness.view.EmptyLayout;

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;


  public MessageListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.message_list_pull_to_refresh_view, "field 'swipeRefreshLayout'");
    // The refresh layout is the app's own CustomSwipeRefreshLayout class, so a plain swipe layout
    // under this id would fail castView.
    target.swipeRefreshLayout = (CustomSwipeRefreshLayout) Utils.castView(view, R.id.message_list_pull_to_refresh_view, "field 'swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.message_list_recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) Utils.castView(view, R.id.message_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = (TextView) Utils.castView(view, R.id.title_text, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    // Here the id and the field name differ: error_layout in the layout, mEmptyLayout in the
    // activity. Renaming one does not rename the other.
    target.mEmptyLayout = (EmptyLayout) Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_text, "field 'clearButton' and method 'onClick'");
    target.clearButton = (TextView) Utils.castView(view, R.id.clear_text, "field 'clearButton'", TextView.class);
    // clear_text and title_left both route to onClick. DebouncingOnClickListener drops a repeat
    // click that arrives before the first one is handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.update_num_text, "field 'updateNumTv'");
    target.updateNumTv = (TextView) Utils.castView(view, R.id.update_num_text, "field 'updateNumTv'", TextView.class);
    // title_left has no field but is still looked up with findRequiredView, so the layout must
    // contain it even though the activity holds no reference to the view.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the view fields are nulled here; the click listeners stay set on the views themselves.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared first, so a second call hits the null check and throws.
    this.target = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.titleTextView = null;
    target.mEmptyLayout = null;
    // clearButton is nulled, but its listener stays on the view and still reaches the activity
    // through target.
    target.clearButton = null;
    target.updateNumTv = null;
  }
}
