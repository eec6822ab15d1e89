/*
 * Hosts the diet-plan detail screen. It reads the DietPlanModel from the intent extras, places a
 * DietDetailFragment in the content frame, and passes that fragment and the plan to
 * DietDetailPresenterModule through the Dagger component. launchActivity stores the plan under the
 * same "dietPlanModel" key that init reads.
 */
package com.callelia.fitness.ui.slim.diet.dietdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.slim.diet.SlimDietDetailActivity;
import com.callelia.fitness.util.UIUtils;

public class DietDetailActivity extends BaseActivity {

	public static void launchActivity(Context context, DietPlanModel dietPlanModel) {

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("dietPlanModel", dietPlanModel);
		intent.putExtras(bundle);
		intent.setClass(context, SlimDietDetailActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_slim_diet_detail;
	}

	@Override
	protected void init(Bundle savedInstanceState) {

		super.init(savedInstanceState);

		DietPlanModel dietPlan = (DietPlanModel) getIntent().getExtras().getSerializable("dietPlanModel");
		// After recreation the fragment manager restores the fragment, so a new one is created
		// only when none is found; adding another would stack a second copy.
		DietDetailFragment dietDetailFragment = (DietDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
		if (dietDetailFragment == null) {
			dietDetailFragment = DietDetailFragment.newInstance(dietPlan);
			UIUtils.addFragmentToActivity(getSupportFragmentManager(), dietDetailFragment, R.id.contentFrame);
		}
		// This runs on every init, including after recreation.
		DietDetailComponent dietDetailComponent = DaggerDietDetailComponent.builder()
                .dietDetailPresenterModule(new DietDetailPresenterModule(dietDetailFragment, dietPlan))
				.build();
		dietDetailComponent.inject(this);
	}
}
