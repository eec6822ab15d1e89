/*
 * Binds ChallengeMainActivity's swipe-refresh layout and recycler fields to their views by id, and
 * unbind sets both fields back to null so the activity no longer holds those views.
 */
package com.callelia.fitness.business.challenge;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ChallengeMainActivity_ViewBinding implements Unbinder {
  private ChallengeMainActivity target;

  public ChallengeMainActivity_ViewBinding(ChallengeMainActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeMainActivity_ViewBinding(ChallengeMainActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.challenge_main_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.challenge_main_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChallengeMainActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
