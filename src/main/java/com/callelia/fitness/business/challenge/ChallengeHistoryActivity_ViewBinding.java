/*
 * Binds ChallengeHistoryActivity's refresh layout and recycler view by id. Lookup happens under
 * the given source view, or under the window's decor view when the one-argument constructor is
 * used. A required view that is missing or has the wrong type makes the lookup fail. unbind clears
 * both fields and the stored target, so a second call throws IllegalStateException.
 */
package com.callelia.fitness.business.challenge;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ChallengeHistoryActivity_ViewBinding implements Unbinder {
  private ChallengeHistoryActivity target;

  public ChallengeHistoryActivity_ViewBinding(ChallengeHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeHistoryActivity_ViewBinding(ChallengeHistoryActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.challenge_history_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.challenge_history_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChallengeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
