/*
 * Base full-screen dialog that inflates a subclass layout, binds its views with ButterKnife,
 * stretches its bg_view to the screen size, and plays enter and exit animations. The constructor
 * runs getLayoutRes, then the two cancel-flag hooks, initAnimation, initView and initData, in that
 * order. show registers the dialog on the RxBus default instance. Both branches of dismiss
 * unregister it and release the view bindings. While showing, a Boolean event tagged
 * RXBUS_EVENT_TAG_DISMISS closes it. Subclasses override getLayoutRes and the boolean and init
 * hooks rather than the lifecycle methods.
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
import com.callelia.fitness.util.DisplayUtils;

import org.lasque.tusdk.core.listener.AnimationListenerAdapter;

/**
 * 全屏Dialog的基类,除非有特殊要求,不要重写该类,应该去继承该类
 */
public abstract class BaseFullScreenPopWindow extends Dialog {

    public static final String RXBUS_EVENT_TAG_DISMISS = "RXBUS_EVENT_TAG_DISMISS_WINDON";

    private Unbinder mUnBind;

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private Context context;
    private View convertView;


    /**
     * This runs inside each subclass's constructor chain, so getLayoutRes and the init hooks
     * execute before the subclass's own field initializers. They must not rely on subclass
     * instance fields.
     */
    public BaseFullScreenPopWindow(Context context) {
        super(context, R.style.dialog_fullscreen);
        this.context = context;
        LayoutInflater lf = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = lf.inflate(getLayoutRes(), null);

        mUnBind = ButterKnife.bind(this, convertView);

        // The layout must contain a view with id bg_view, otherwise this line throws; that view's
        // size is forced to the full screen width and height.
        View bgView = convertView.findViewById(R.id.bg_view);
        bgView.getLayoutParams().height = DisplayUtils.getScreenHeight(context);
        bgView.getLayoutParams().width = DisplayUtils.getScreenWidth(context);

        setContentView(convertView);

        this.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        this.setCancelable(isCancelable());
        initAnimation();
        initView();
        initData();
    }

    @Override
    public void show() {
        // Registration happens on every show, matching the unregister done in both branches of
        // dismiss.
        RxBus.getDefault().register(this);
        super.show();
    }

    @Override
    protected void onStart() {
        // With no enter animation the post-animation hook runs immediately, so subclasses get
        // doAfterModalInAnim either way.
        if (showStartAnim() && mModalInAnim != null) {
            convertView.startAnimation(mModalInAnim);
        } else {
            doAfterModalInAnim();
        }
    }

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

    protected void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        mModalInAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                doAfterModalInAnim();
            }
        });
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RxBus.getDefault().unregister(BaseFullScreenPopWindow.this);
                // The real dismissal is posted to the view's message queue so it runs after this
                // animation callback returns.
                convertView.post(() -> BaseFullScreenPopWindow.super.dismiss());
                // After unbinding, the subclass's bound view fields are null, so its setters must
                // not be called once dismissal completes.
                mUnBind.unbind();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    protected void initView() {

    }

    protected void initData() {

    }


    protected void doAfterModalInAnim() {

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

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_EVENT_TAG_DISMISS)
    public void dismissDialog(Boolean status, String tag) {
        if (isShowing()) {
            dismiss();
        }
    }

}
