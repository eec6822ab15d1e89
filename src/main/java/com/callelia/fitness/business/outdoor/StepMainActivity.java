/*
 * Hosts two tabs, the pedometer at index 0 and the GPS run at index 1, and swaps in the matching
 * fragment when a tab is clicked. init shows the pedometer first, and a click on the tab already
 * shown does nothing.
 */
package com.callelia.fitness.business.outdoor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.business.outdoor.gps.fragment.GpsMainFragment;
import com.callelia.fitness.business.outdoor.pedometer.PedometerFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * The step screen: the pedometer tab and the GPS run tab, one fragment shown at a time.
 */
public class StepMainActivity extends BaseActivity implements View.OnClickListener {

	public static void launchActivity(Context context) {
		context.startActivity(new Intent(context, StepMainActivity.class));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_step_main;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		findViewById(R.id.tab_pedometer).setOnClickListener(this);
		findViewById(R.id.tab_gps).setOnClickListener(this);
		replaceFragment(PedometerFragment.newInstance(), 0, false);
	}

	@Override
	public void onClick(View v) {
		// Each branch checks mCurrentFragmentIndex, so a repeated click on the current tab builds
		// no new fragment. Every real switch creates a fresh instance, and this class keeps no
		// state of the tab that was left.
		if (v.getId() == R.id.tab_pedometer && mCurrentFragmentIndex != 0) {
			replaceFragment(PedometerFragment.newInstance(), 0, true);
		} else if (v.getId() == R.id.tab_gps && mCurrentFragmentIndex != 1) {
			replaceFragment(GpsMainFragment.newInstance(), 1, true);
		}
	}
}
