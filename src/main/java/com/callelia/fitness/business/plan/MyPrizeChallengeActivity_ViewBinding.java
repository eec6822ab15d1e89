/*
 * Binds MyPrizeChallengeActivity's Epoxy recycler view by id and sets it back to null on unbind.
 */
package com.callelia.fitness.business.plan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.callelia.fitness.R;

public class MyPrizeChallengeActivity_ViewBinding implements Unbinder {
  private MyPrizeChallengeActivity target;

  public MyPrizeChallengeActivity_ViewBinding(MyPrizeChallengeActivity target) {
    // Uses the window's decor view as the root, which requires the content view to be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyPrizeChallengeActivity_ViewBinding(MyPrizeChallengeActivity target, View source) {
    this.target = target;

    target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_prize_challenge_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPrizeChallengeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEpoxyRecyclerView = null;
  }
}
