/*
 * Presents a full-screen popup for choosing between two payment options and posting the choice as
 * an event. The selected option lives in a static payType shared by all instances:
 * showPayPopWindow sets it before construction, initView() mirrors it into the two check boxes,
 * and taps on either option row change it. Confirming posts event 264 or 265 through ClassConcrete
 * and then dismisses. The window registers on the default RxBus while binding its views and
 * unregisters in close(), which runs only after the slide-out animation ends. mClosing keeps that
 * teardown from starting twice.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseGUIInterface;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

public class PaySelectPopWindow extends PopupWindow implements BaseGUIInterface {
    private View mMenuView;

    @BindView(R.id.sure_text)
    TextView sureText;
    @BindView(R.id.aly_checkbox)
    CheckBox alyCheckBox;
    @BindView(R.id.weixin_checkbox)
    CheckBox weixinCheckBox;
    @BindView(R.id.aly_pay_layout)
    RelativeLayout alyPayLayout;
    @BindView(R.id.weixin_pay_layout)
    RelativeLayout weixinPayLayout;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;

    /**
     * Static, so the last choice carries over between instances. A window built with the plain
     * constructor starts from whatever the previous window or showPayPopWindow left, or 1
     * initially.
     */
    private static int payType = 1;

    private Unbinder mUnBind;

    /**
     * Set when dismiss() begins and never reset. From then on, dismiss() and surePay() both return
     * immediately, so each instance closes at most once.
     */
    private boolean mClosing;

    /**
     * @param payType 1:支付宝 2:微信
     */
    public static PaySelectPopWindow showPayPopWindow(Context context, View view, int payType) {
        // This must be assigned before construction, because initView() reads it while the
        // constructor runs. For example, 2 checks the second box and unchecks the first.
        PaySelectPopWindow.payType = payType;
        PaySelectPopWindow popWindow = new PaySelectPopWindow(context);
        popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        return popWindow;
    }


    public PaySelectPopWindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_pay_select_alert_, null);
        setContentView(mMenuView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xff000000);
        // Alpha 150 of 255 dims the screen behind with black at about 59% opacity.
        dw.setAlpha(150);
        setBackgroundDrawable(dw);
        initView();
        setListener();
        initData();
    }

    @Override
    public void initView() {
        // The matching unregister happens in close(), so every window that finishes its exit
        // animation leaves the bus.
        RxBus.getDefault().register(this);
        mUnBind = ButterKnife.bind(this, mMenuView);
        switch (payType){
            case   1:
                alyCheckBox.setChecked(true);
                weixinCheckBox.setChecked(false);
                break;
            case 2:
                alyCheckBox.setChecked(false);
                weixinCheckBox.setChecked(true);
                break;
            // A value other than 1 or 2 leaves both boxes as the layout defines them.
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        sureText.setOnClickListener(v -> surePay());
        alyPayLayout.setOnClickListener(v -> {
            // Tapping a row rewrites the shared static as well as the boxes, so the next window
            // opens with this choice.
            payType = 1;
            alyCheckBox.setChecked(true);
            weixinCheckBox.setChecked(false);
        });
        weixinPayLayout.setOnClickListener(v -> {
            payType = 2;
            alyCheckBox.setChecked(false);
            weixinCheckBox.setChecked(true);
        });
    }

    private void surePay() {
        if (mClosing) {
            return;
        }
        // For a payType other than 1 or 2, no event is posted, but the window still dismisses.
        if(payType == 1){
            ClassConcrete.getInstance().postDataUpdate(new EventBean(264, 0, null));
        }else if(payType == 2){
            ClassConcrete.getInstance().postDataUpdate(new EventBean(265, 0, null));
        }
        dismiss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void dismiss() {
        if (mClosing) {
            return;
        }
        mClosing = true;
        // getContext() here is the content view's context.
        Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
        out.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The post lets close() run after the animation callback returns, on the current
                // thread's looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                });
            }
        });
        contentLayout.startAnimation(out);
    }

    @Override
    public void showAsDropDown(View parent) {
        // unbind() in close() nulls contentLayout, so after teardown this and the other show
        // methods do nothing.
        if (contentLayout != null) {
            super.showAsDropDown(parent);
            Animation rightInAnimation = AnimationUtils.loadAnimation(parent.getContext(), R.anim.push_bottom_in);
            contentLayout.startAnimation(rightInAnimation);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (contentLayout != null) {
            // Unlike the two drop-down variants, the animation starts before the window is shown.
            Animation rightInAnimation = AnimationUtils.loadAnimation(parent.getContext(), R.anim.push_bottom_in);
            contentLayout.startAnimation(rightInAnimation);
            super.showAtLocation(parent, gravity, x, y);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (contentLayout != null) {
            super.showAsDropDown(anchor, xoff, yoff);
            Animation rightInAnimation = AnimationUtils.loadAnimation(anchor.getContext(), R.anim.push_bottom_in);
            contentLayout.startAnimation(rightInAnimation);
        }
    }

    /**
     * Order is dismiss, leave the bus, then clear the bindings. dismiss() starts it only once.
     */
    private void close() {
        super.dismiss();
        RxBus.getDefault().unregister(this);
        mUnBind.unbind();
    }

    /**
     * Returns the inflated view's context, or null if nothing was inflated. dismiss() uses it to
     * load the exit animation.
     */
    public Context getContext() {
        Context context = null;
        if (mMenuView != null) {
            context = mMenuView.getContext();
        }
        return context;
    }


}
