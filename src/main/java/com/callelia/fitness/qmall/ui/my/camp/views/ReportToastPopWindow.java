/*
 * Shows a non-focusable, full-width popup that slides down below an anchor view with a short
 * report message, then slides back up and closes. showMsgWithColor renders HTML text, with inline
 * images given by resource id, over a caller-chosen background color. showMsg shows plain text,
 * makes the background open the report list for one course, and starts closing after three
 * seconds. Both go through showAsDropDown, which starts the slide-in. Each close path starts
 * dismissAnimation, and this class, as that animation's listener, does the real dismissal when it
 * ends.
 */
package com.callelia.fitness.qmall.ui.my.camp.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.qmall.ui.my.camp.MyOldCourseReportListActivity;
import com.callelia.fitness.util.Utils;

public class ReportToastPopWindow extends PopupWindow implements View.OnClickListener, Animation.AnimationListener {

    View mMenuView;
    RelativeLayout mReportLayout;
    private Activity activity;
    private Animation dismissAnimation;
    private Animation showAnimation;
    View mDropDownView;
    TextView mReportTv;
    private View background_view;

    public ReportToastPopWindow(Activity context) {
        super(context);
        this.activity = context;
        initView();
        setListener();

    }

    @SuppressLint("InflateParams")
    private void initView() {
        dismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_to_top);
        showAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_top);
        // Registers this class as the listener, so onAnimationEnd closes the window after the
        // slide-out.
        dismissAnimation.setAnimationListener(this);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the popup's own width and height settings below size it.
        mMenuView = inflater.inflate(R.layout.qm_view_report_toast, null);
        mReportLayout = (RelativeLayout) mMenuView.findViewById(R.id.report_layout);
        mReportTv = (TextView) mMenuView.findViewById(R.id.report_tv);
        background_view = mMenuView.findViewById(R.id.background_view);
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);

        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    private void setListener() {
        // The callbacks are all empty, so the slide-in triggers nothing when it starts or ends.
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });
    }

    // 为弹出窗口实现监听类
    @Override
    public void onClick(View v) {
        // Only the close_img id is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.close_img:
                mMenuView.startAnimation(dismissAnimation);
                break;
        }
    }

    public void closePopWinow() {
        // Skips the slide-out when the popup is not showing.
        if (isShowing()) {
            mMenuView.startAnimation(dismissAnimation);
        }
    }

    @Override
    public void showAsDropDown(View parent) {
        mDropDownView = parent;
        super.showAsDropDown(mDropDownView);
        // Started after super.showAsDropDown so the content view is already attached when it
        // animates.
        mMenuView.startAnimation(showAnimation);
    }

    Html.ImageGetter imageGetter = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(String source) {

            // The img src must be a decimal integer resource id; anything else makes parseInt
            // throw NumberFormatException.
            int id = Integer.parseInt(source);

            Drawable d = activity.getResources().getDrawable(id);

            // Sizes the drawable to its intrinsic size; without bounds it would draw at zero size
            // inside the text.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

            return d;
        }
    };


    /**
     * 红色或者绿色背景
     */
    private static int green = Color.parseColor("#19D972");
    /**
     * Parsed once when the class loads and shared by all instances.
     */
    private static int red = Color.parseColor("#ff5b7e");

    /**
     * 使用html显示文字
     */
    public void showMsgWithColor(String msg, View view, int color) {
        // An empty message or a null anchor shows nothing.
        if (!TextUtils.isEmpty(msg) && view != null) {
            // The null tag handler means HTML tags that Html does not support are not handled.
            mReportTv.setText(Html.fromHtml(msg, imageGetter, null));
            background_view.setBackgroundColor(color);
            showAsDropDown(view);
        }
    }

    /**
     * 显示提醒的弹窗
     */
    public void showMsg(String msg, final String customercourseid, View view) {
        if (!TextUtils.isEmpty(msg) && view != null) {
            mReportTv.setText(msg);
            // Replaced on every call, so the click always opens the report list for the latest
            // customercourseid.
            background_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("customercourseid", customercourseid);
                    Utils.jumpUI(activity, MyOldCourseReportListActivity.class, false, false, bundle);
                }
            });
            showAsDropDown(view);
            // Starts the slide-out 3000 ms after showing, so the popup hides itself without a tap.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMenuView.startAnimation(dismissAnimation);
                }
            }, 3000);
        }
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // Used by every dismissAnimation run, whether from the close click, closePopWinow or the
        // timed close.
        ReportToastPopWindow.super.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }
}
