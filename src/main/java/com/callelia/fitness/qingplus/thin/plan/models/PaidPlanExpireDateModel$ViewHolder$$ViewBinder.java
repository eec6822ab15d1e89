package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class PaidPlanExpireDateModel$ViewHolder$$ViewBinder<T extends com.callelia.fitness.qingplus.thin.plan.models.PaidPlanExpireDateModel.ViewHolder>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// Fails with the field description when the layout lacks text_expire_date, and castView
		// fails if that view is not a TextView.
		view = finder.findRequiredView(source, R.id.text_expire_date, "field 'textExpireDate'");
		target.textExpireDate = finder.castView(view, R.id.text_expire_date, "field 'textExpireDate'");
	}

	@Override
	public void unbind(T target) {

		// Drops the holder's reference to the view.
		target.textExpireDate = null;
	}

}
