/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (not served): turns the activity to landscape or back on a
 * click, and, when enabled, with the device (only while the system's auto-rotate is on, if asked).
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private final OrientationEventListener mListener;
    private boolean mRotateWithSystem = true;
    private int mIsLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
        mListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN || (mRotateWithSystem && !systemAutoRotate())) {
                    return;
                }
                boolean landscape = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                boolean portrait = degrees < 30 || degrees > 330;
                if (landscape && mIsLand != 1) {
                    setLand(1);
                } else if (portrait && mIsLand != 0) {
                    setLand(0);
                }
            }
        };
    }

    private boolean systemAutoRotate() {
        return Settings.System.getInt(mActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    private void setLand(int isLand) {
        mIsLand = isLand;
        mActivity.setRequestedOrientation(isLand == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setEnable(boolean enable) {
        if (enable) {
            mListener.enable();
        } else {
            mListener.disable();
        }
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    /** 1 when turned to landscape, else 0. */
    public int getIsLand() {
        return mIsLand;
    }

    /** Turns to landscape, or back to portrait. */
    public void resolveByClick() {
        setLand(mIsLand == 1 ? 0 : 1);
    }
}
