/*
 * Fills the four view fields of DietPlanHeaderModel.ViewHolder from a row's view, and clears them
 * again. bind finds each id with findRequiredView, which reports the quoted field name if the view
 * is missing. It then casts the view to the field's declared type. unbind nulls the same four
 * fields so the holder drops its view references.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class DietPlanHeaderModel$ViewHolder$$ViewBinder<T extends com.callelia.fitness.qingplus.thin.plan.models.DietPlanHeaderModel.ViewHolder>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.img_plan_bg, "field 'imgPlanBg'");
		target.imgPlanBg = finder.castView(view, R.id.img_plan_bg, "field 'imgPlanBg'");
		view = finder.findRequiredView(source, R.id.text_plan_name, "field 'textPlanName'");
		target.textPlanName = finder.castView(view, R.id.text_plan_name, "field 'textPlanName'");
		view = finder.findRequiredView(source, R.id.text_plan_desc, "field 'textPlanDesc'");
		target.textPlanDesc = finder.castView(view, R.id.text_plan_desc, "field 'textPlanDesc'");
		// The id is text_plan_number but the field is textPlanCount, so the message names the
		// field, not the id.
		view = finder.findRequiredView(source, R.id.text_plan_number, "field 'textPlanCount'");
		target.textPlanCount = finder.castView(view, R.id.text_plan_number, "field 'textPlanCount'");
	}

	@Override
	public void unbind(T target) {

		// Clears fields in the order bind set them.
		target.imgPlanBg = null;
		target.textPlanName = null;
		target.textPlanDesc = null;
		target.textPlanCount = null;
	}

}
