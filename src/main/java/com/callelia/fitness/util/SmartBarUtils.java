package com.callelia.fitness.util;

import android.app.ActionBar;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * The smart bar of some phones: a bottom bar that takes the action bar's tabs and items. Its
 * calls are looked up by reflection and do nothing on a phone without one.
 */
public class SmartBarUtils {

    /** True when the phone's build says it has a smart bar. */
    public static boolean hasSmartBar() {
        try {
            Method method = Build.class.getMethod("hasSmartBar");
            return (Boolean) method.invoke(null);
        } catch (Exception e) {
            return false;
        }
    }

    /** Puts the action bar's items into the smart bar, with the tabs shown at the bottom. */
    public static void createMeiZuBar(ActionBar actionBar) {
        if (actionBar == null) {
            return;
        }
        setActionBarTabsShowAtBottom(actionBar, true);
        setActionBarViewCollapsable(actionBar, true);
    }

    public static void setActionBarTabsShowAtBottom(ActionBar actionBar, boolean showAtBottom) {
        invoke(actionBar, "setTabsShowAtBottom", showAtBottom);
    }

    public static void setActionBarViewCollapsable(ActionBar actionBar, boolean collapsable) {
        invoke(actionBar, "setActionBarViewCollapsable", collapsable);
    }

    private static void invoke(ActionBar actionBar, String name, boolean value) {
        if (actionBar == null) {
            return;
        }
        try {
            Method method = actionBar.getClass().getMethod(name, boolean.class);
            method.invoke(actionBar, value);
        } catch (Exception e) {
            // the phone has no smart bar
        }
    }
}
