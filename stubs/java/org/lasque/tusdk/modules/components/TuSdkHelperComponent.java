/*
 * Stand-in for TuSDK's TuSdkHelperComponent (not served; the TuSDK photo-filter renderer is not rebuilt):
 * shows a screen modally over the activity's content, with the support FragmentManager.
 */
package org.lasque.tusdk.modules.components;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

public class TuSdkHelperComponent {

    private final Activity mActivity;

    public TuSdkHelperComponent(Activity activity) {
        mActivity = activity;
    }

    public void pushModalNavigationActivity(Fragment fragment, boolean animated) {
        if (!(mActivity instanceof FragmentActivity)) {
            Log.w("TuSdkHelperComponent", "cannot show " + fragment + ": not a FragmentActivity");
            return;
        }
        FragmentTransaction ft = ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction();
        if (animated) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        ft.add(android.R.id.content, fragment).commitAllowingStateLoss();
    }
}
