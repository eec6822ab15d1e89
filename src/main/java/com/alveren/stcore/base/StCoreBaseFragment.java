/*
 * Fragment base that ties view setup to the lifecycle. The layout is inflated without attaching
 * it, then onViewCreated binds the ButterKnife fields before calling init(), so init() can use
 * bound views. onDestroyView releases the binding, and onDestroy cancels every subscription added
 * to mRxManager.
 */
package com.alveren.stcore.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alveren.stcore.RxManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment base: inflates getLayoutId(), binds its ButterKnife views, then calls init(); the
 * subscriptions added to mRxManager end with the fragment.
 */
public abstract class StCoreBaseFragment extends SupportFragment {

    protected Activity mActivity;
    public RxManager mRxManager = new RxManager();
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    public abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context that is not an Activity makes this cast throw ClassCastException.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before init(); otherwise the subclass's view fields are still null
        // when it runs.
        unbinder = ButterKnife.bind(this, view);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields, so a view rebuilt after a back-stack return binds
        // afresh.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cancelled before super.onDestroy, so no callback reaches a fragment
        // that is being destroyed.
        mRxManager.clear();
        super.onDestroy();
    }
}
