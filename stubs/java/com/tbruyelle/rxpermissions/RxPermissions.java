/*
 * Stand-in for RxPermissions (not served): asks for runtime permissions through the Activity API (a
 * headless fragment's requestPermissions) and emits once, true when all of them are granted.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissionsFragment";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                if (allGranted(permissions)) {
                    return Observable.just(true);
                }
                return requestFragment().request(permissions);
            }
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private PermissionsFragment requestFragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /** The headless fragment that asks the system and hands the answer on. */
    public static class PermissionsFragment extends Fragment {

        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> mResult;

        Observable<Boolean> request(String[] permissions) {
            // Each call replaces the single pending subject, so if a second request starts before
            // the first is answered, the first subscriber never gets a result. RxPermissions
            // instead keeps one subject per permission, so overlapping requests each get their
            // answer.
            mResult = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return mResult;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mResult == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> result = mResult;
            mResult = null;
            result.onNext(granted);
            result.onCompleted();
        }
    }
}
