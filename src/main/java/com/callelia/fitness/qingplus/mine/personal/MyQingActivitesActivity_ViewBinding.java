/*
 * Looks up the swipe-refresh layout and recycler view that MyQingActivitesActivity passes to its
 * ListPageHelper, and stores them in the activity's fields. unbind reverses this once. The
 * one-argument form searches the window's decor view, so it needs the content view to be set
 * already.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyQingActivitesActivity_ViewBinding implements Unbinder {
  private MyQingActivitesActivity target;

  public MyQingActivitesActivity_ViewBinding(MyQingActivitesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQingActivitesActivity_ViewBinding(MyQingActivitesActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, naming the field in the error
    // message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_qing_activities_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_qing_activities_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyQingActivitesActivity target = this.target;
    // Calling unbind twice fails at this check, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later use of them would throw.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
