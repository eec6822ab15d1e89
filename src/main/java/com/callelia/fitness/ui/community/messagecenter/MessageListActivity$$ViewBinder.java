package com.callelia.fitness.ui.community.messagecenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;
import com.callelia.fitness.view.EmptyLayout;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_list_pull_to_refresh_view, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (CustomSwipeRefreshLayout) finder.castView(view, R.id.message_list_pull_to_refresh_view, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.message_list_recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.message_list_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = (TextView) finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.clear_text, "field 'clearButton' and method 'onClick'");
    target.clearButton = (TextView) finder.castView(view, R.id.clear_text, "field 'clearButton'");
    // clear_text and title_left both route to onClick. DebouncingOnClickListener drops a repeat
    // click that arrives before the first one is handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.update_num_text, "field 'updateNumTv'");
    target.updateNumTv = (TextView) finder.castView(view, R.id.update_num_text, "field 'updateNumTv'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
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
  public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.titleTextView = null;
    target.mEmptyLayout = null;
    target.clearButton = null;
    target.updateNumTv = null;
  }
}
