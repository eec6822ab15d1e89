/*
 * Runs the shared lifecycle of the app's fragments: onCreateView inflates the layout from
 * getLayoutId into mView and binds it, onDestroyView releases the bindings, and onDestroy marks
 * the fragment destroyed and closes any open dialog. Two loading indicators are kept apart, a
 * LogoLoadingView from showProgressDialog() and a ProgressDialog from showProgressDialog(msg), and
 * dismissProgressDialog closes whichever of them is showing. isDestroy and isPause record
 * lifecycle state for code that runs later.
 */
package com.callelia.fitness.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelia.fitness.R;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment基类: 加载getLayoutId()的布局到mView并绑定ButterKnife, 然后依次调用findViewById()、
 * setListener()和init()。
 */
public abstract class BaseFragment extends SupportFragment {

    public ApplicationEx applicationEx;
    protected AppConfig appConfig;
    protected Activity mActivity;
    protected View mView;
    protected LayoutInflater mInflater;
    /** The fragment's class name, for its logs. */
    protected String TAG;
    // onDestroy之后为true, 供异步回调判断
    public boolean isDestroy = false;

    private Unbinder mUnBind;
    private LogoLoadingView logoLoadingView;

    private ProgressDialog mProgressDialog;

    /** True between onPause and the next onResume. */
    protected boolean isPause;

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    // 头像: 加载中、无地址和失败时显示默认的女/男头像
    protected DisplayImageOptions roundWomanOptions = avatarOptions(R.drawable.defult_woman);
    protected DisplayImageOptions roundManOptions = avatarOptions(R.drawable.defult_man);

    private static DisplayImageOptions avatarOptions(int defaultAvatar) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultAvatar)
                .showImageForEmptyUri(defaultAvatar)
                .showImageOnFail(defaultAvatar)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDestroy = false;
        // getActivity() is available here because onAttach runs before onCreate.
        appConfig = AppConfig.getAppConfig(getActivity());
        applicationEx = (ApplicationEx) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        // attachToRoot is false, so the container adds the view itself; a subclass that keeps the
        // default layout id 0 fails at this inflate.
        mView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before the hooks so that the bound fields they read are already set.
        mUnBind = ButterKnife.bind(this, mView);
        findViewById();
        setListener();
        init();
        return mView;
    }

    /**
     * 布局中的控件, 没有布局时为null
     */
    public View findViewById(int id) {
        // Returns null before onCreateView has run, or for an id the layout does not contain.
        return mView == null ? null : mView.findViewById(id);
    }

    /**
     * 查找控件
     */
    protected void findViewById() {
    }

    /**
     * 设置监听
     */
    protected void setListener() {
    }

    protected int getLayoutId() {
        // 0 means no layout; subclasses override this with their own layout id.
        return 0;
    }

    protected void init() {
    }

    public void toast(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(String msg) {
        // Empty or null messages are skipped, unlike toast(), which shows any message.
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        if (isDestroy) return;
        // The loading view is made once and reused, and show() is skipped while it is already on
        // screen.
        if (logoLoadingView == null) {
            logoLoadingView = new LogoLoadingView(mActivity);
        }
        if (!logoLoadingView.isShowing()) {
            logoLoadingView.show();
        }
    }

    /** Shows a progress dialog with msg; dismissProgressDialog() closes it. */
    public void showProgressDialog(String msg) {
        if (isDestroy) return;
        // Made once with the first message; later calls only replace the text.
        if (mProgressDialog == null) {
            mProgressDialog = Utils.customProgressDialog(mActivity, msg);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (logoLoadingView != null && logoLoadingView.isShowing()) {
            logoLoadingView.dismiss();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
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
        super.onDestroyView();
        unbindView();
    }

    /** Releases the view bindings; a fragment that binds its views itself overrides this. */
    protected void unbindView() {
        // Unbinder.EMPTY has nothing to release. Nulling the field stops a second call from
        // unbinding again, which the binding classes reject with IllegalStateException.
        if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
            mUnBind.unbind();
            mUnBind = null;
        }
    }

    @Override
    public void onDestroy() {
        // Set before the dialogs close, so callbacks arriving after this point see the fragment as
        // gone and skip showing new dialogs.
        isDestroy = true;
        dismissProgressDialog();
        super.onDestroy();
    }
}
