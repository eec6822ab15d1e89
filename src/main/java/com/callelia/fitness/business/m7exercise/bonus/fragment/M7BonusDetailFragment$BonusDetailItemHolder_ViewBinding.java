/*
 * Binds three TextViews from an item view into a BonusDetailItemHolder's fields, and clears those
 * fields again on unbind.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7BonusDetailFragment$BonusDetailItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private M7BonusDetailFragment.BonusDetailItemHolder target;

  public M7BonusDetailFragment$BonusDetailItemHolder_ViewBinding(
      M7BonusDetailFragment.BonusDetailItemHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to TextView; the quoted field
    // name labels the error if the view is missing.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.m7_bonus_detail_name_textview, "field 'mNameTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.m7_bonus_detail_date_textview, "field 'mDateTextView'", TextView.class);
    target.mAmountTextview = Utils.findRequiredViewAsType(source, R.id.m7_bonus_detail_amount_textview, "field 'mAmountTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    M7BonusDetailFragment.BonusDetailItemHolder target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mDateTextView = null;
    target.mAmountTextview = null;
  }
}
