/*
 * Stand-in for Fragmentation's SupportFragment (not served): a support Fragment that loads, shows, hides,
 * finds and starts fragments with the support FragmentManager, and tells its subclass when it becomes
 * visible to the user (onLazyInitView the first time, then onSupportVisible / onSupportInvisible), from
 * resume/pause, hide/show and the pager's user-visible hint.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShownToUser()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(isShownToUser());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchSupportVisible(isShownToUser());
        }
    }

    private boolean isShownToUser() {
        Fragment parent = getParentFragment();
        boolean parentShown = !(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible();
        return parentShown && !isHidden() && getUserVisibleHint();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isResumed()) {
                    ((SupportFragment) child).dispatchSupportVisible(visible && ((SupportFragment) child).isShownToUser());
                }
            }
        }
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    /** Called once, the first time this fragment is visible to the user. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        SupportHelper.loadRootFragment(getChildFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        SupportHelper.loadMultipleRootFragment(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows showFragment and hides all other child fragments. */
    public void showHideFragment(SupportFragment showFragment) {
        SupportHelper.showHideFragment(getChildFragmentManager(), showFragment, null);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        SupportHelper.showHideFragment(getChildFragmentManager(), showFragment, hideFragment);
    }

    /** A fragment of that class in the same manager as this one. */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }

    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    /** Puts toFragment over this one in the same container; Back (or pop) returns here. */
    public void start(SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        getFragmentManager().beginTransaction()
                .add(getId(), toFragment, tag)
                .hide(this)
                .addToBackStack(tag)
                .commit();
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }
}
