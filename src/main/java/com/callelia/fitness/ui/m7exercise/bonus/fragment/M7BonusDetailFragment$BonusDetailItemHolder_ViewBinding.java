/*
 * Finds the row's name, date and amount text views inside source and stores them in the holder's
 * fields, and unbind sets those fields back to null. The holder may read the fields only between
 * construction and unbind, and unbind may run once.
 */
package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7BonusDetailFragment$BonusDetailItemHolder_ViewBinding<T extends M7BonusDetailFragment.BonusDetailItemHolder> implements Unbinder {
  protected T target;

	/**
	 * A missing id, or a view that is not a TextView, throws IllegalStateException naming the
	 * field.
	 */
	public M7BonusDetailFragment$BonusDetailItemHolder_ViewBinding(final T target, View source) {
    this.target = target;
		View view;
		view = Utils.findRequiredView(source, R.id.m7_bonus_detail_name_textview, "field 'mNameTextView'");
		target.mNameTextView = (TextView) Utils.castView(view, R.id.m7_bonus_detail_name_textview, "field 'mNameTextView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.m7_bonus_detail_date_textview, "field 'mDateTextView'");
		target.mDateTextView = (TextView) Utils.castView(view, R.id.m7_bonus_detail_date_textview, "field 'mDateTextView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.m7_bonus_detail_amount_textview, "field 'mAmountTextview'");
		target.mAmountTextview = (TextView) Utils.castView(view, R.id.m7_bonus_detail_amount_textview, "field 'mAmountTextview'", TextView.class);
	}

	@Override
	public void unbind() {
    T target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
		target.mNameTextView = null;
		target.mDateTextView = null;
		target.mAmountTextview = null;
	}
}
