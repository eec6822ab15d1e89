/*
 * Binds a topic list screen's three views, a title control, a tab indicator and a pager, into an
 * activity's fields, and unbind releases them. The binder holds target only between construction
 * and the first unbind.
 */
package com.callelia.fitness.ui.my.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.SyncHorizontalScrollView;

public class MyTopicListActivity_ViewBinding<T extends MyTopicListActivity> implements Unbinder {
  protected T target;

  public MyTopicListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    // The indicator is cast to the app's SyncHorizontalScrollView, so the layout must declare that
    // class or a subclass at this id.
    view = Utils.findRequiredView(source, R.id.topic_title_indicator, "field 'topicTitleIndicator'");
    target.topicTitleIndicator = Utils.castView(view, R.id.topic_title_indicator, "field 'topicTitleIndicator'", SyncHorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = Utils.castView(view, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail on the check above instead of clearing the
    // fields twice.
    this.target = null;
    target.titleLeft = null;
    target.topicTitleIndicator = null;
    target.mViewPager = null;
  }
}
