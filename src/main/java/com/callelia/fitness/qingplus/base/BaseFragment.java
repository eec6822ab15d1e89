/*
 * Base for the app's fragments: on creation it caches the app config and the application object,
 * and it tracks whether the fragment is paused, its view destroyed, or itself destroyed. The
 * parent's lazy-init hook is forwarded to onFirstUserVisible for subclasses. One logo loading view
 * is built on the first show and reused by later show and dismiss calls.
 */
package com.callelia.fitness.qingplus.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alveren.stcore.base.StCoreBaseFragment;
import com.callelia.fitness.injection.component.ActivityComponent;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;

public abstract class BaseFragment extends StCoreBaseFragment {

    public ApplicationEx applicationEx;
    protected AppConfig appConfig;
    /**
     * Created on the first showProgressDialog and kept for the fragment's life; null until then.
     */
    LogoLoadingView logoLoadingView;
    // 生命周期状态, 供异步回调判断页面是否还可用
    public boolean isDestroy;
    public boolean isDestroyView;
    public boolean isPause;

    @Override
    public void init() {

    }

    /**
     * 第一次对用户可见时调用, 子类在此懒加载
     */
    public void onFirstUserVisible() {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs after the parent's lazy init, so subclass loading sees the parent's setup already
        // done.
        onFirstUserVisible();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here.
        appConfig = AppConfig.getAppConfig(getActivity());
        // The application must be an ApplicationEx or this cast throws ClassCastException.
        applicationEx = (ApplicationEx) this.getActivity().getApplication();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Cleared before super, so code triggered during view setup already sees a live view.
        isDestroyView = false;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroyView() {
        // Set before super, so callbacks running during teardown already see the view as gone.
        isDestroyView = true;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        isDestroy = true;
        super.onDestroy();
    }

    /**
     * 获取该fragment所在的ActivityComponent
     */
    protected ActivityComponent getActivityComponent() {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        return ((BaseActivity) getActivity()).getActivityComponent();
    }

    //===================Loading==================//
    public void showProgressDialog() {
        // Any failure while building or showing the view is printed and swallowed, so callers
        // never get an exception.
        try {
            if (logoLoadingView == null) {
                logoLoadingView = new LogoLoadingView(mActivity);
            }
            if(!logoLoadingView.isShowing()){
                logoLoadingView.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        if (logoLoadingView == null) {
            return;
        }
        // Does nothing when the view was never created or is already hidden.
        if(!logoLoadingView.isShowing()) {
            return;
        }
        logoLoadingView.dismiss();
    }
}
