/*
 * Binds AddressListManageActivity's recyclerView field to the recycler_view view under the decor
 * view or a given root; unbind clears the field and marks the binding as used up.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class AddressListManageActivity_ViewBinding implements Unbinder {
  private AddressListManageActivity target;

  @UiThread
  public AddressListManageActivity_ViewBinding(AddressListManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListManageActivity_ViewBinding(AddressListManageActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared first, so a repeated unbind throws rather than
    // clearing fields twice.
    AddressListManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
