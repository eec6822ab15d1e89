/*
 * Serves as a common base for the app's activities: onCreate registers the activity with
 * AppManager, optionally inflates and binds a layout, sets up swipe-to-close, stores the screen
 * size in ApplicationEx and then calls the init hook. onDestroy undoes the registration and the
 * binding. Subclasses supply getLayoutId and init, and use the shared helpers for switching
 * fragments, toasts, launching activities and a loading view that is built on first use. On each
 * resume outside SplashActivity it may show one QQ-related prompt. Flags kept in ApplicationEx
 * stop a prompt that was already shown from being repeated by the next activity while those flags
 * stay set.
 */
package com.callelia.fitness.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.alveren.stcore.AppManager;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.auth.LoginDialogActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.umeng.socialize.UMShareAPI;

/**
 * Activity基类
 *
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    // 进度条
    protected LogoLoadingView logoLoadingView;

    /**
     * Starts with a fixed value but is replaced by the concrete subclass's simple name in onCreate
     * and again in onResume, so log lines and the splash check use the subclass name.
     */
    private String TAG = "BaseActivity";
    /**
     * 用于绑定ButterKnife，子类无需再次绑定
     */
    private Unbinder mUnBind;

    private boolean mAllowQQDialogShow = true;

    /**
     * Lock shared by both fragment transaction helpers, so a replace and an add never build and
     * commit their transactions at the same time.
     */
    private final Object mClickLock = new Object();

    /**
     * Index of the fragment last shown through replaceFragment. It starts at 0 and is compared
     * with the next index to pick the slide direction.
     */
    protected int mCurrentFragmentIndex = 0;

    /**
     * True until onCreate runs and again after onDestroy; while it is true the progress dialog
     * helpers do nothing.
     */
    public boolean isDestroy = true;

    protected com.callelia.fitness.util.AppConfig appConfig;

    public ApplicationEx applicationEx;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Full-colour ARGB_8888 images cached on disk only, with no placeholder.
     */
    protected DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.ARGB_8888).cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

    /**
     * Lighter RGB_565 images cached on disk and in memory, showing ic_empty while loading and when
     * the URI is empty.
     */
    protected DisplayImageOptions loadOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_empty).showImageForEmptyUri(R.drawable.ic_empty)
            .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

    protected int mScreenHeight;

    protected int mScreenWidth;

    protected float mDensity;

    protected BaseFragmentActivity() {
    }

    /**
     * The order matters: the layout is set and bound first, then swipe-back, config and metrics
     * are prepared, and init runs last, so subclasses can use bound views, appConfig,
     * applicationEx and the screen size inside it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
        AppManager.getAppManager().addActivity(this);
        isDestroy = false;
        // 只有提供了布局的子类才设置布局并绑定ButterKnife
        if (this.getLayoutId() != 0) {
            this.setContentView(this.getLayoutId());
            mUnBind = ButterKnife.bind(this);
        }

        // SwipeBackHelper.onCreate must come before getCurrentPage; swipe-to-close is switched off
        // while ApplicationEx.isMainFinish is true.
        SwipeBackHelper.onCreate(this);
        // 是否启用滑动关闭功能
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(!ApplicationEx.isMainFinish)//设置是否可滑动
                .setSwipeEdge(200)//可滑动的范围。px。200表示为左边200px的屏幕
                .setSwipeEdgePercent(0.2f)//可滑动的范围。百分比。0.2表示为左边20%的屏幕
                .setSwipeSensitivity(0.5f)//对横向滑动手势的敏感程度。0为迟钝 1为敏感
                .setSwipeRelateEnable(false)//是否与下一级activity联动
                .setSwipeRelateOffset(500)//activity联动时的偏移量，单位px
                .setClosePercent(0.8f);//触发关闭Activity百分比
        this.appConfig = com.callelia.fitness.util.AppConfig.getAppConfig(this);

        this.applicationEx = (ApplicationEx)this.getApplication();

        // The screen's raw pixels, also kept in the application for code without an activity.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        mDensity = dm.density;
        applicationEx.setWidthPixels(mScreenWidth);
        applicationEx.setHeightPixels(mScreenHeight);

        init(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Completes the SwipeBackHelper setup begun in onCreate, as its lifecycle calls must
        // mirror the activity's.
        SwipeBackHelper.onPostCreate(this);
    }

    /**
     * Unlike showShortToast(String), shows the message even when it is empty.
     */
    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 替换Fragment
     *
     * @param fragment
     * @param fragmentIndex
     * @param animation
     */
    protected void replaceFragment(BaseFragment fragment, int fragmentIndex,
                                   boolean animation) {
        // Any exception from building or committing, such as a commit after the state was saved,
        // is printed and swallowed. Because the index is assigned after commit,
        // mCurrentFragmentIndex then stays unchanged.
        synchronized (mClickLock) {
            try {
                FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction();
                // A larger index slides the new fragment in from the right, otherwise from the
                // left. For example, going from 0 to 2 uses push_right_in/push_left_out, while
                // going from 2 back to 0, or repeating the same index, uses
                // push_left_in/push_right_out.
                if (animation) {
                    if (fragmentIndex > mCurrentFragmentIndex)
                        transaction.setCustomAnimations(
                                R.anim.push_right_in, R.anim.push_left_out);
                    else
                        transaction.setCustomAnimations(
                                R.anim.push_left_in, R.anim.push_right_out);
                }
                // The fragment is tagged with its index as a string, e.g. "2". The subclass layout
                // must contain R.id.content_fragment.
                transaction.replace(R.id.content_fragment, fragment, fragmentIndex + "");
                transaction.commit();
                mCurrentFragmentIndex = fragmentIndex;
                mClickLock.notifyAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces with the slide animation turned on.
     */
    protected void replaceFragment(BaseFragment fragment, int fragmentIndex) {
        replaceFragment(fragment, fragmentIndex, true);
    }



    /**
     * Replaces whatever is in the given container and tags the fragment with currentTag. isStack
     * only chooses the forward slide animation and adds nothing to the back stack.
     */
    public void addFragment(Fragment fragment, String currentTag, int layout, boolean isStack) {
        synchronized (mClickLock) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            if (isStack) {
                transaction.setCustomAnimations(R.anim.push_right_in,
                        R.anim.push_left_out);
            }

            transaction.replace(layout, fragment, currentTag);

            // Permits a commit after the state was saved, so the change may be lost on restore
            // instead of throwing.
            transaction.commitAllowingStateLoss();
            mClickLock.notifyAll();
        }
    }

    /**
     * 输入框显示错误提示信息
     *
     * @param editText
     * @param msg
     */
    protected void setEditError(EditText editText, String msg) {
        // Focus is enabled before requestFocus, which a view that is not focusable would ignore,
        // so the field showing the error gets the cursor.
        editText.setError(msg);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * 短暂显示Toast提示(资源获取)
     *
     * @param resId
     */
    protected void showShortToast(int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * 短暂显示Toast提示(字符串获取)
     *
     * @param msg 提示信息
     */

    public void showShortToast(String msg) {
        // Empty messages produce no toast.
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 启动新的Activity，并开启返回结果
     *
     * @param clazz       目标Activity Class类
     * @param requestCode 请求码
     */
    protected void startActivityForResult(Class<?> clazz, int requestCode) {
        // Delegates with a null bundle, which the overload skips, so the intent carries no extras.
        startActivityForResult(clazz, null, requestCode);
    }

    /**
     * 启动新的Activity，携带Bundle数据，并开启返回结果
     *
     * @param clazz       目标Activity Class类
     * @param requestCode 请求码
     */
    protected void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 启动新的Activity，携带Bundle数据
     *
     * @param clazz  目标Activity Class类
     * @param bundle Bundle
     */

    protected void startUpActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 销毁当前activity
     */
    @Override
    public void finish() {
        // The loading view is dismissed while the activity is not yet marked finishing, because
        // dismissProgressDialog does nothing once isFinishing is true.
        dismissProgressDialog();
        super.finish();
    }

    /**
     * 释放内存
     */
    @Override
    public void onDestroy() {
        // Runs before isDestroy is set to true, since dismissProgressDialog returns at once after
        // that.
        dismissProgressDialog();
        // Unbinder.EMPTY is what ButterKnife returns when there was nothing to bind. Exceptions
        // from unbind are ignored so the rest of the teardown still runs.
        if (mUnBind != null && mUnBind != Unbinder.EMPTY){
            try{
                mUnBind.unbind();
            }catch (Exception e){

            }

        }
        SwipeBackHelper.onDestroy(this);
        // Matches addActivity in onCreate.
        AppManager.getAppManager().removeActivity(this);
        isDestroy = true;
        LogUtils.i(TAG,"activity onDestroy===>" + TAG);
        super.onDestroy();
        System.gc();
    }

    /**
     * Ignored before onCreate and after onDestroy. The view is built on first use and then reused,
     * and show is skipped if the view is already visible or the activity is finishing.
     */
    public void showProgressDialog() {
        try {
            if (isDestroy) return;
            if (logoLoadingView == null) {
                logoLoadingView = new LogoLoadingView(this);
            }
            if (!logoLoadingView.isShowing() && !isFinishing()) {
                logoLoadingView.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** The loading view shows no text, so msg is not shown. */
    public void showProgressDialog(String msg) {
        showProgressDialog();
    }

    /**
     * Dismisses only when the view exists and is showing, and the activity is neither destroyed
     * nor finishing.
     */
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

    /**
     * The default 0 means no layout: onCreate then neither calls setContentView nor binds
     * ButterKnife, so such a subclass must set its own content.
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Hook run at the end of onCreate.
     */
    protected void init(Bundle savedInstanceState) {
    }
    /**
     * Shared by both QQ prompt methods. The click handlers read this field, so it must hold their
     * own dialog at click time.
     */
    CommonTipsDialog commonTipsDialog;
    /**
     * Compares the open id saved in config under "openid" with the current one from ApplicationEx.
     * Nothing happens when the current id is "0" or a dialog was already shown. Otherwise the
     * shown flag is set first. A missing or different saved id then shows the switch-account tip,
     * while an equal id resets the current one to "0". For example, saved A with current B shows
     * the tip; saved A with current A just stores "0".
     */
    private void checkOpenId() {
        String oldOpenId = applicationEx.getAppConfig("openid");

        String newOpenId = applicationEx.getOpenId();

        if(mAllowQQDialogShow &&
                !applicationEx.getDialogShow() &&
                !newOpenId.equals("0")) {
            applicationEx.setDialogShow(true);
            if (!StringUtils.isEmpty(oldOpenId)) {
                if (!oldOpenId.equals(newOpenId)) {
                    showQQLoginTipAlert();
                } else {
                    applicationEx.setOpenId("0");
                }
            } else {
                showQQLoginTipAlert();
            }
        }
    }

    private void showQQLoginTipAlert() {
        // Confirm opens account binding only when Utils.isLogin passes. Cancel writes "0" as the
        // current open id, which makes checkOpenId stop prompting.
        commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "您需要切换至当前的QQ号码登录轻+，才能在QQ健康中看到数据哦！", "去切换", "取消", new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.confirm_btn:
                        commonTipsDialog.dismiss();
                        if (Utils.isLogin(getApplicationContext(), true)) {
                            Utils.jumpUI(BaseFragmentActivity.this, AccountBindingActivity.class, false, false);
                        }
                        break;
                    case R.id.cancle_btn:
                        commonTipsDialog.dismiss();
                        applicationEx.setOpenId("0");
                        break;
                    default:
                        break;
                }
            }
        });
        commonTipsDialog.show();
    }

    /**
     * The two checks exclude each other. With no server id the user is asked to log in; with a
     * server id but a login way other than "byqq" the user is asked to bind QQ. A user who logged
     * in by QQ sees neither.
     */
    private void showQQLoginDialog() {
        String serverId = ApplicationEx.getInstance().getCurrentUser().getServerId();

        if (TextUtils.isEmpty(serverId)) {
            commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "您需要使用QQ登录轻+，才能在QQ健康中看到数据哦！", "去登录", "取消", view -> {
                switch (view.getId()) {
                    case R.id.confirm_btn:
                        commonTipsDialog.dismiss();
                        Utils.jumpUI(BaseFragmentActivity.this, LoginDialogActivity.class, false, false);
                        break;
                    case R.id.cancle_btn:
                        commonTipsDialog.dismiss();
                        break;
                    default:
                        break;
                }
            });
            commonTipsDialog.show();

        }

        if(!TextUtils.isEmpty(serverId) &&
                !"byqq".equals(com.callelia.fitness.util.AppConfig.getUserLoginWay(applicationEx))){
            commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "您需要去绑定QQ，才能在QQ健康中看到数据哦！", "去绑定", "取消", view -> {
                switch (view.getId()) {
                    case R.id.confirm_btn:
                        commonTipsDialog.dismiss();
                        Utils.jumpUI(BaseFragmentActivity.this, AccountBindingActivity.class, false, false);
                        break;
                    case R.id.cancle_btn:
                        commonTipsDialog.dismiss();
                    default:
                        break;
                }
            });
            commonTipsDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so its share and login flows receive their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.i(TAG,"activity onStart===>" + TAG);
    }

    @Override

    public void onResume() {
        super.onResume();
        // SplashActivity is excluded by name. When ApplicationEx requests the login tips, they are
        // shown once, the request is cleared and the dialog flag is set. That flag also makes
        // checkOpenId skip on later resumes while it stays set.
        TAG = this.getClass().getSimpleName();
        if (!TAG.equals("SplashActivity")) {
            if (applicationEx.isShowQQLoginTips()) {
                showQQLoginDialog();
                applicationEx.setShowQQLoginTips(false);
                applicationEx.setDialogShow(true);
            } else {
                checkOpenId();
            }
        }
        LogUtils.i(TAG,"activity onResume===>" + TAG);
    }

    @Override

    public void onPause() {
        super.onPause();
        LogUtils.i(TAG,"activity onPause===>" + TAG);
    }

    @Override

    protected void onStop() {
        super.onStop();
        LogUtils.i(TAG,"activity onStop===>" + TAG);
    }

    private static final float BEEP_VOLUME = 0.70f;
}
