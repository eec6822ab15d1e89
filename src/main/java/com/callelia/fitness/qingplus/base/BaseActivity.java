/*
 * Base for the app's activities: onCreate registers the activity with AppManager, records screen
 * size, optionally inflates and binds a layout, enables swipe-back and calls the init hook last,
 * and onDestroy undoes these steps. Subclasses supply getLayoutId, setTitleBar and init; the other
 * methods help with toasts, fragment swapping, starting activities and a loading dialog guarded by
 * the isDestroy flag. Fragment transactions share one lock, and the index of the last replaced
 * fragment sets the slide direction of the next.
 */
package com.callelia.fitness.qingplus.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aries.ui.view.title.TitleBarView;
import com.alveren.stcore.AppManager;
import com.alveren.stcore.RxManager;
import com.callelia.fitness.R;
import com.callelia.fitness.injection.component.ActivityComponent;
import com.callelia.fitness.injection.component.DaggerActivityComponent;
import com.callelia.fitness.injection.module.ActivityModule;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.jude.swipbackhelper.SwipeBackHelper;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity基类: 设置布局并绑定ButterKnife, 提供appConfig、applicationEx、mRxManager和ActivityComponent,
 * 然后调用init。
 */
public abstract class BaseActivity extends SupportActivity {

    public ApplicationEx applicationEx;
    protected AppConfig appConfig;
    // 页面销毁时取消其中的订阅
    public RxManager mRxManager = new RxManager();

    // 布局中id为titleBar的标题栏, 没有时为null
    protected TitleBarView mTitleBar;
    /**
     * Loading dialog, created on the first showProgressDialog and reused after that.
     */
    protected LogoLoadingView logoLoadingView;
    /**
     * Pixel size and density of the display, read once in onCreate and also passed to the
     * application.
     */
    protected int mScreenHeight;
    protected int mScreenWidth;
    protected float mDensity;

    private ActivityComponent mActivityComponent;
    /**
     * Stays null when getLayoutId returns 0, since binding then never runs.
     */
    private Unbinder mUnBind;
    /**
     * True before onCreate and again from onDestroy on; the progress dialog methods do nothing
     * while it is true.
     */
    public boolean isDestroy = true;
    private final Object mClickLock = new Object();
    /**
     * Index of the fragment last put in by replaceFragment; it is only compared with the next
     * index to pick the animation.
     */
    protected int mCurrentFragmentIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        isDestroy = false;
        this.appConfig = AppConfig.getAppConfig(this);
        this.applicationEx = (ApplicationEx) this.getApplication();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        mDensity = dm.density;
        applicationEx.setWidthPixels(mScreenWidth);
        applicationEx.setHeightPixels(mScreenHeight);
        // 只有提供了布局的子类才设置布局并绑定ButterKnife
        if (getLayoutId() != 0) {
            // The layout must be set before ButterKnife.bind, which looks up its views, and
            // mTitleBar must be found before setTitleBar uses it.
            setContentView(getLayoutId());
            mUnBind = ButterKnife.bind(this);
            mTitleBar = (TitleBarView) findViewById(R.id.titleBar);
            setTitleBar();
        }
        SwipeBackHelper.onCreate(this);
        // Swipe-back starts disabled whenever ApplicationEx.isMainFinish is true.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(!ApplicationEx.isMainFinish);
        // Called last, so subclasses see bound views, config and screen size.
        init(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // SwipeBackHelper needs its onCreate, onPostCreate and onDestroy hooks called in step with
        // the activity.
        SwipeBackHelper.onPostCreate(this);
    }

    /**
     * 该Activity的注入组件, 第一次调用时创建
     */
    public ActivityComponent getActivityComponent() {
        // Built on the first call from this activity's module and the application's component,
        // then reused.
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule(this))
                    .applicationComponent(applicationEx.getApplicationComponent())
                    .build();
        }
        return mActivityComponent;
    }

    /**
     * 是否可以滑动关闭当前页面
     */
    public void setSwipeBackEnable(boolean enable) {
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(enable);
    }

    protected int getLayoutId() {
        // Zero means no layout: onCreate then skips setContentView, binding and title bar setup.
        return 0;
    }

    /**
     * 设置标题栏: 左侧按钮返回; 子类在此设置标题等
     */
    protected void setTitleBar() {
        if (mTitleBar != null) {
            mTitleBar.setOnLeftTextClickListener(v -> onBackPressed());
        }
    }

    protected void init(Bundle savedInstanceState) {
    }

    /**
     * 标题栏显示当前页面的标题
     */
    protected void initTitle() {
        if (mTitleBar != null) {
            mTitleBar.setTitleMainText(getTitle());
        }
    }

    public boolean isDestroy() {
        return isDestroy;
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(String msg) {
        // Empty messages are dropped instead of showing a blank toast.
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showShortToast(int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * 输入框显示错误提示信息
     */
    protected void setEditError(EditText editText, String msg) {
        // Focus is requested so the error appears on this field.
        editText.setError(msg);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * 替换R.id.content_fragment中的Fragment, 以序号为tag
     */
    protected void replaceFragment(Fragment fragment, int fragmentIndex, boolean animation) {
        synchronized (mClickLock) {
            try {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (animation) {
                    // Moving to a higher index slides in from the right; an equal or lower index
                    // slides in from the left, e.g. going from index 2 to 1 uses push_left_in and
                    // push_right_out.
                    if (fragmentIndex > mCurrentFragmentIndex)
                        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
                    else
                        transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
                }
                // The tag is the index as text, such as "3".
                transaction.replace(R.id.content_fragment, fragment, fragmentIndex + "");
                // commit throws once state is saved; the catch below then drops the change, and
                // mCurrentFragmentIndex keeps its old value.
                transaction.commit();
                mCurrentFragmentIndex = fragmentIndex;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addFragment(Fragment fragment, String currentTag, int layout, boolean isStack) {
        synchronized (mClickLock) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (isStack) {
                transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
            }
            transaction.replace(layout, fragment, currentTag);
            // Allows a commit after state is saved, at the cost of losing the change if the
            // activity is restored; isStack only adds an animation, not a back stack entry.
            transaction.commitAllowingStateLoss();
        }
    }

    public void addFragment(int layout, Fragment fragment, String currentTag) {
        addFragment(fragment, currentTag, layout, false);
    }

    protected void startUpActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    public void showProgressDialog() {
        try {
            if (isDestroy) return;
            if (logoLoadingView == null) {
                logoLoadingView = new LogoLoadingView(this);
            }
            // Shows the dialog only once, and never on a finishing activity.
            if (!logoLoadingView.isShowing() && !isFinishing()) {
                logoLoadingView.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            if (isDestroy) return;
            if (logoLoadingView != null && logoLoadingView.isShowing() && !isFinishing()) {
                logoLoadingView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Dismissed before finishing so the dialog is not left on a closing window.
        dismissProgressDialog();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        mRxManager.clear();
        // EMPTY is returned when nothing was bound; unbinding a binder that is already cleared
        // throws.
        if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
            mUnBind.unbind();
        }
        SwipeBackHelper.onDestroy(this);
        AppManager.getAppManager().removeActivity(this);
        // Set before super.onDestroy, so later dialog calls do nothing.
        isDestroy = true;
        super.onDestroy();
    }
}
