/*
 * Attaches the section title and the winner RecyclerView to a prize winner holder by id, then
 * nulls both on unbind.
 */
package com.callelia.fitness.business.plan.models;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PrizeDetailWinnerModel$ViewHolder_ViewBinding implements Unbinder {
  private PrizeDetailWinnerModel.ViewHolder target;

  public PrizeDetailWinnerModel$ViewHolder_ViewBinding(PrizeDetailWinnerModel.ViewHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The support-library RecyclerView type is required here; the model sets its grid layout
    // manager and adapter on every bind.
    target.recyclerWinner = Utils.findRequiredViewAsType(source, R.id.recycler_winner, "field 'recyclerWinner'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrizeDetailWinnerModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any later unbind throws, because target is now null.
    this.target = null;

    target.textTitle = null;
    target.recyclerWinner = null;
  }
}
