/*
 * Hosts FatScaleMainFragment in R.id.main_container with swipe-back turned off; launchActivity
 * opens it from another activity.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.fragment.FatScaleMainFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainFragment;

public class FatScaleMainActivity extends BaseActivity{

    FatScaleMainFragment fatScaleMainFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadRootFragment, which places the fragment into
        // main_container.
        setContentView(R.layout.activity_fatscale_main);
        RxBus.getDefault().register(this);
        setSwipeBackEnable(false);
        getActivityComponent().inject(this);

        // The root fragment is loaded only when findFragment finds no FatScaleMainFragment.
        if (findFragment(FatScaleMainFragment.class) == null) {
            // When findFragment finds an existing fragment, this field stays null.
            fatScaleMainFragment = FatScaleMainFragment.newInstance();
            loadRootFragment(R.id.main_container, fatScaleMainFragment);
        }
    }

    public static void launchActivity(Activity activity){
        Intent intent=new Intent();
        intent.setClass(activity,FatScaleMainActivity.class);
        activity.startActivity(intent);
    }
}
