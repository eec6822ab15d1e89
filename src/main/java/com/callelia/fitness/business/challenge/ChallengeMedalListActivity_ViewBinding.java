/*
 * Connects ChallengeMedalListActivity's avatar, count text and recycler fields to their views by
 * id, and sends taps on the back and go-to-challenge views to the activity's onClick. Those two
 * clickable views have no fields on the activity and are kept only here, so unbind can remove
 * their listeners after clearing the three view fields.
 */
package com.callelia.fitness.business.challenge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class ChallengeMedalListActivity_ViewBinding implements Unbinder {
  private ChallengeMedalListActivity target;

  private View backTvClickView;
  private View toChallengeClickView;

  public ChallengeMedalListActivity_ViewBinding(ChallengeMedalListActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeMedalListActivity_ViewBinding(final ChallengeMedalListActivity target,
      View source) {
    this.target = target;

    View view;
    target.medal_list_useravatar_iv = Utils.findRequiredViewAsType(source, R.id.medal_list_useravatar_iv, "field 'medal_list_useravatar_iv'", ProfileImageView.class);
    target.medal_list_count_tv = Utils.findRequiredViewAsType(source, R.id.medal_list_count_tv, "field 'medal_list_count_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.medal_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The description names only onClick because this view has no field; it appears in the error
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.medal_list_back_tv, "method 'onClick'");
    backTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medal_list_to_challenge, "method 'onClick'");
    toChallengeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeMedalListActivity target = this.target;
    // A repeated unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medal_list_useravatar_iv = null;
    target.medal_list_count_tv = null;
    target.mRecyclerView = null;

    backTvClickView.setOnClickListener(null);
    backTvClickView = null;
    toChallengeClickView.setOnClickListener(null);
    toChallengeClickView = null;
  }
}
