/*
 * Wraps the Misfit step records in a screen: init places a new MisfitStepRecordFragment under
 * index 0.
 */
package com.callelia.fitness.business.mydevice.misfit;

import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * Holds the list of daily Misfit step summaries.
 */
public class MisfitStepRecordActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_misfit_step_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        replaceFragment(MisfitStepRecordFragment.newInstance(), 0, false);
    }
}
