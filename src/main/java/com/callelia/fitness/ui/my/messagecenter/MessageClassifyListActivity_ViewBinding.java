/*
 * Connects MessageClassifyListActivity's two title texts, its XListView and its EmptyLayout to
 * views found by id under source. unbind drops the target and nulls those four fields, and it may
 * run only once.
 */
package com.callelia.fitness.ui.my.messagecenter;

import android.view.View;

import android.widget.TextView;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.xlistview.XListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MessageClassifyListActivity_ViewBinding<T extends com.callelia.fitness.ui.my.messagecenter.MessageClassifyListActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value afterwards marks the binding as cleared.
   */
  protected T target;

  public MessageClassifyListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each lookup throws if its id is missing or its view has another type, so the layout must
    // hold all four views with these types.
    view = Utils.findRequiredView(source, R.id.title_back_text, "field 'mBackTv'");
    target.mBackTv = Utils.castView(view, R.id.title_back_text, "field 'mBackTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_textView, "field 'mTitleTv'");
    target.mTitleTv = Utils.castView(view, R.id.title_textView, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = Utils.castView(view, R.id.listview, "field 'listview'", XListView.class);
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here rather than touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clearing the fields lets the views be released after the activity is torn down.
    target.mBackTv = null;
    target.mTitleTv = null;
    target.listview = null;
    target.mEmptyLayout = null;
  }
}
