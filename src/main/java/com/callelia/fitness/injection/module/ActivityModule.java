package com.callelia.fitness.injection.module;

import android.app.Activity;

/**
 * Activity-level module: holds the activity that its ActivityComponent serves.
 */
@dagger.Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }
}
