/*
 * Base dialog for smaller pop-up windows. It inflates a subclass layout with the
 * Login_Dialog_Alert_Theme style, binds views with ButterKnife and animates entry and exit. show
 * registers on the RxBus default instance, and both branches of dismiss unregister it and release
 * the bindings. Unlike the full-screen base, it does not resize a background view and has no hook
 * after the enter animation. Its initView and initData are private and empty, so subclasses
 * customise it only through getLayoutRes and the boolean flags.
 */
package com.callelia.fitness.business.m7exercise.view.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;

/**
 * 非全屏Dialog的基类(类似于popwindow),除非有特殊要求,不要重写该类,应该去继承该类
 */
public abstract class BasePopWindow extends Dialog {

    private Unbinder mUnBind;

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private Context context;
    private View convertView;

    /**
     * getLayoutRes is called from here, before subclass field initializers have run, so it must
     * not depend on subclass instance fields.
     */
    public BasePopWindow(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        this.context = context;
        LayoutInflater lf = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = lf.inflate(getLayoutRes(), null);

        mUnBind = ButterKnife.bind(this, convertView);

        setContentView(convertView);

        this.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        this.setCancelable(isCancelable());
        initAnimation();
        initView();
        initData();
    }

    /**
     * add start anim
     */
    @Override
    protected void onStart() {
        // Only the enter animation is played; nothing listens for its end.
        if (showStartAnim() && mModalInAnim != null) {
            convertView.startAnimation(mModalInAnim);
        }
    }

    @Override
    public void show() {
        RxBus.getDefault().register(this);
        super.show();
    }

    /**
     * add dismiss anim and unregister event
     */
    @Override
    public void dismiss() {
        if (showDismissAnim() && mModalOutAnim != null) {
            convertView.startAnimation(mModalOutAnim);
        } else {
            RxBus.getDefault().unregister(this);
            super.dismiss();
            mUnBind.unbind();
        }
    }


    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once unregistered, further dismiss events are not delivered to this dialog while
                // the closing is pending.
                RxBus.getDefault().unregister(BasePopWindow.this);
                // Deferred to the view's message queue so the dialog closes after the animation
                // callback returns.
                convertView.post(() -> BasePopWindow.super.dismiss());
                mUnBind.unbind();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void initView() {

    }

    private void initData() {

    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    protected boolean isCancelable() {
        return true;
    }

    protected boolean showStartAnim() {
        return true;
    }

    protected boolean showDismissAnim() {
        return true;
    }


    public abstract int getLayoutRes();

    /**
     * Uses the full-screen class's tag, so a single Boolean event on that tag closes every showing
     * dialog of either base type.
     */
    @RxBusReact(clazz = Boolean.class, tag = BaseFullScreenPopWindow.RXBUS_EVENT_TAG_DISMISS)
    public void dismissDialog(Boolean status, String tag) {
        if (isShowing()) {
            dismiss();
        }
    }


}
