/*
 * After a successful bind, shows a confirmation screen whose only action opens the step record
 * screen.
 */
package com.callelia.fitness.business.mydevice.misfit;

import android.os.Bundle;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

/**
 * Shown once a Misfit band is bound: says so and leads to its step records.
 */
public class MisfitBindSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_misfit_bind_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The check button is the only view wired here, and it opens the step record screen
        // through Utils.jumpUI.
        findViewById(R.id.misfit_check_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpUI(MisfitBindSuccessActivity.this, MisfitStepRecordActivity.class);
            }
        });
    }
}
