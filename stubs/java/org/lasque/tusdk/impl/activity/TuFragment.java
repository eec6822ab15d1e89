/*
 * Stand-in for TuSDK's TuFragment (not served; the TuSDK photo-filter renderer is not rebuilt): the base of
 * TuSDK's screens, a support Fragment shown modally by TuSdkHelperComponent; dismissing it removes it again.
 * It has no progress hub, so hubDismissRightNow has nothing to hide.
 */
package org.lasque.tusdk.impl.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class TuFragment extends Fragment {

    private boolean mShowResultPreview;

    public boolean isShowResultPreview() {
        return mShowResultPreview;
    }

    public void setShowResultPreview(boolean showResultPreview) {
        mShowResultPreview = showResultPreview;
    }

    public void hubDismissRightNow() {
    }

    /** Closes this modal screen. */
    public void dismissActivityWithAnim() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .remove(this).commitAllowingStateLoss();
        }
    }
}
