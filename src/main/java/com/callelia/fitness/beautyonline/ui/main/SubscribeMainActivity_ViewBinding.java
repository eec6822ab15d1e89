/*
 * Binds three views of the subscribe screen to the activity's fields and routes their events to
 * its methods. A tap on a list row calls courseClick with the row position, and taps on the back
 * and my-order text views call back and showMyOrder. The plain casts throw ClassCastException if a
 * view in the layout has another type. unbind clears the three fields but leaves the listeners on
 * the views.
 */
package com.callelia.fitness.beautyonline.ui.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SubscribeMainActivity_ViewBinding<T extends com.callelia.fitness.beautyonline.ui.main.SubscribeMainActivity> implements Unbinder {
  protected T target;

  public SubscribeMainActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.subscribe_main_course_list, "field 'courseListView' and method 'courseClick'");
    target.courseListView = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2,
            long p3) {
          // Only the row position is passed on. The clicked view and row id are dropped.
          target.courseClick(p2);
        }
      });
    view = Utils.findRequiredView(source, R.id.subscribe_main_back, "field 'mBackTextView' and method 'back'");
    target.mBackTextView = (TextView) view;
    // These listeners are plain, not debounced, so each tap reaches the activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.back();
        }
      });
    view = Utils.findRequiredView(source, R.id.subscribe_main_back_myorder, "field 'mMyOrderTextView' and method 'showMyOrder'");
    target.mMyOrderTextView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.showMyOrder();
        }
      });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.courseListView = null;
    target.mBackTextView = null;
    target.mMyOrderTextView = null;
  }
}
