package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the three TextViews of a bonus detail row to the holder's fields by view id.
 */
public class M7BonusDetailFragment$BonusDetailItemHolder$$ViewBinder<T extends M7BonusDetailFragment.BonusDetailItemHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each id must exist in the row layout and be a TextView, or binding fails with the field
		// name in the message.
		view = finder.findRequiredView(source, R.id.m7_bonus_detail_name_textview, "field 'mNameTextView'");
		target.mNameTextView = (TextView) finder.castView(view, R.id.m7_bonus_detail_name_textview, "field 'mNameTextView'");
		view = finder.findRequiredView(source, R.id.m7_bonus_detail_date_textview, "field 'mDateTextView'");
		target.mDateTextView = (TextView) finder.castView(view, R.id.m7_bonus_detail_date_textview, "field 'mDateTextView'");
		view = finder.findRequiredView(source, R.id.m7_bonus_detail_amount_textview, "field 'mAmountTextview'");
		target.mAmountTextview = (TextView) finder.castView(view, R.id.m7_bonus_detail_amount_textview, "field 'mAmountTextview'");
	}

	@Override
	public void unbind(T target) {
		// Clears the references so the holder no longer keeps the row's views.
		target.mNameTextView = null;
		target.mDateTextView = null;
		target.mAmountTextview = null;
	}
}
