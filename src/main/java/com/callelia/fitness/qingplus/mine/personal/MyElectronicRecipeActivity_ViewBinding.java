/*
 * Looks up the activity's swipe-refresh layout and recycler view by resource id and stores them in
 * its fields. unbind later clears those fields and drops the held activity. The one-argument
 * constructor searches the window's decor view, so the content view must already be set when it
 * runs.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyElectronicRecipeActivity_ViewBinding implements Unbinder {
  private MyElectronicRecipeActivity target;

  public MyElectronicRecipeActivity_ViewBinding(MyElectronicRecipeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyElectronicRecipeActivity_ViewBinding(MyElectronicRecipeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name appears in the error message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_electronic_recipe_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_electronic_recipe_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyElectronicRecipeActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the activity's fields, so the binding stops
    // holding the activity.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
