/*
 * Stand-in for part of Fragmentation (not served): the fragment-stack operations that SupportActivity and
 * SupportFragment share, done with the support FragmentManager.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

final class SupportHelper {

    private SupportHelper() {
    }

    /** Makes the fragment the container's root, in place of what the container held, without a back stack entry. */
    static void loadRootFragment(FragmentManager fm, int containerId, SupportFragment toFragment) {
        fm.beginTransaction().replace(containerId, toFragment, toFragment.getClass().getName()).commit();
    }

    /** Adds all fragments to the container; only the one at showPosition stays visible. */
    static void loadMultipleRootFragment(FragmentManager fm, int containerId, int showPosition,
                                         SupportFragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment fragment = toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }

    /**
     * Shows showFragment and hides hideFragment, or every other added fragment when hideFragment is null; also while
     * the activity is stopped (a tab switched by an event from a screen above), as nothing of it needs saved state.
     */
    static void showHideFragment(FragmentManager fm, SupportFragment showFragment, SupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hideFragment != null) {
            ft.hide(hideFragment);
        } else {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != null && fragment != showFragment && fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** The first added fragment of exactly that class, or null. */
    @SuppressWarnings("unchecked")
    static <T extends SupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != null && fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }
}
