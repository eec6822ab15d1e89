package com.callelia.fitness.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;

/**
 * Fragment基类: 加载getLayoutId()的布局到mView并绑定ButterKnife, 然后调用init()。
 */
public abstract class BaseFragment extends Fragment {

    public ApplicationEx applicationEx;
    protected AppConfig appConfig;
    protected Activity mActivity;
    protected View mView;
    // onDestroy之后为true, 供异步回调判断
    public boolean isDestroy = false;

    private Unbinder mUnBind;
    private LogoLoadingView logoLoadingView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDestroy = false;
        appConfig = AppConfig.getAppConfig(getActivity());
        applicationEx = (ApplicationEx) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        mUnBind = ButterKnife.bind(this, mView);
        init();
        return mView;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void init() {
    }

    public void toast(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        if (isDestroy) return;
        if (logoLoadingView == null) {
            logoLoadingView = new LogoLoadingView(mActivity);
        }
        if (!logoLoadingView.isShowing()) {
            logoLoadingView.show();
        }
    }

    public void dismissProgressDialog() {
        if (logoLoadingView != null && logoLoadingView.isShowing()) {
            logoLoadingView.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
            mUnBind.unbind();
            mUnBind = null;
        }
    }

    @Override
    public void onDestroy() {
        isDestroy = true;
        dismissProgressDialog();
        super.onDestroy();
    }
}
