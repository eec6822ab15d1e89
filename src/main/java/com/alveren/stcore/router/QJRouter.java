/*
 * Thin static front over ARouter: init and inject pass straight through, and every launch overload
 * funnels into the three-argument launch, with null for any context or bundle left out.
 */
package com.alveren.stcore.router;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class QJRouter {

    public static void init(Application application) {
        ARouter.init(application);
    }

    public static void inject(Object obj) {
        ARouter.getInstance().inject(obj);
    }

    public static void launch(String path) {
        launch(null, path, null);
    }

    public static void launch(String path, Bundle bundle) {
        launch(null, path, bundle);
    }

    public static void launch(Context context, String path) {
        launch(context, path, null);
    }

    /**
     * Builds a postcard for the route path, attaches the bundle's extras only when one is given,
     * then navigates; a null context is handed to navigation unchanged.
     */
    public static void launch(Context context, String path, Bundle bundle) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (bundle != null) {
            postcard.with(bundle);
        }
        postcard.navigation(context);
    }
}
