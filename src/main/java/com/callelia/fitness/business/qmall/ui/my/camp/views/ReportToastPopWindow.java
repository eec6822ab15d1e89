/*
 * Shows a full-width message banner below an anchor view; it slides in from the top and slides out
 * before it is removed. The window listens to its own slide-out animation, and its onAnimationEnd
 * dismisses the popup. Every way of hiding it (close image, closePopWinow, timed hide) therefore
 * only starts that animation. showMsgWithColor renders the text as HTML with inline images loaded
 * by resource id and sets the banner colour, while showMsg shows plain text, opens the course
 * report list when tapped and hides itself after three seconds.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.views;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.camp.MyOldCourseReportListActivity;
import com.callelia.fitness.util.Utils;

public class ReportToastPopWindow extends PopupWindow implements
        OnClickListener, AnimationListener {

    private Activity activity;
    RelativeLayout mReportLayout;
    View mMenuView;
    TextView mReportTv;
    View mDropDownView;
    private View background_view;
    private Animation showAnimation;
    private Animation dismissAnimation;
    private static int green = Color.parseColor("#19D972");
    private static int red = Color.parseColor("#ff5b7e");

    public ReportToastPopWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
        setListener();
    }

    private void initView() {
        dismissAnimation = AnimationUtils.loadAnimation(activity,
                R.anim.slide_out_to_top);
        showAnimation = AnimationUtils.loadAnimation(activity,
                R.anim.slide_in_from_top);
        // The window itself listens to the slide-out, so the end of that animation dismisses it;
        // showAnimation gets a separate listener in setListener.
        dismissAnimation.setAnimationListener(this);

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.qm_view_report_toast, null);
        mReportLayout = (RelativeLayout) mMenuView
                .findViewById(R.id.report_layout);
        mReportTv = (TextView) mMenuView.findViewById(R.id.report_tv);
        background_view = mMenuView.findViewById(R.id.background_view);
        this.setContentView(mMenuView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // Not focusable, so key input keeps going to the activity behind the banner.
        this.setFocusable(false);

        // 透明背景
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Resolves each img tag's src for Html.fromHtml. The src must be a resource id written in
     * decimal, because Integer.parseInt throws NumberFormatException for anything else.
     */
    Html.ImageGetter imageGetter = new Html.ImageGetter() {

        public Drawable getDrawable(String source) {
            int id = Integer.parseInt(source);

            // 根据id从资源文件中获取图片对象
            Drawable d = activity.getResources().getDrawable(id);
            // A drawable's default bounds are empty, so without these intrinsic-size bounds the
            // image would be drawn with no size.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }
    };

    private void setListener() {
        showAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
    }

    public void onClick(View v) {
        if (v.getId() == R.id.close_img) {
            // Only the close image starts the slide-out; clicks on other views are ignored.
            mMenuView.startAnimation(dismissAnimation);
        }
    }

    public void closePopWinow() {
        // The slide-out starts only while the popup is showing, so calling this on a hidden banner
        // does nothing.
        if (isShowing() == true)
            mMenuView.startAnimation(dismissAnimation);
    }

    /**
     * 显示popupWindow
     *
     * @param dropDownView
     */
    @Override
    public void showAsDropDown(View dropDownView) {
        this.mDropDownView = dropDownView;
        super.showAsDropDown(dropDownView);
        // The slide-in starts after super.showAsDropDown has put the content view into the window.
        mMenuView.startAnimation(showAnimation);
    }

    /**
     * 自定义背景色样式
     * @param msg 提示信息
     * @param mDropDownView  dropDownView
     * @param color 背景色
     */
    public void showMsgWithColor(String msg, View mDropDownView, int color){
        // An empty message or a null anchor returns without showing anything.
        if (TextUtils.isEmpty(msg) || mDropDownView == null) {
            return;
        }
        // The message is parsed as HTML, so its tags are rendered and img sources go through
        // imageGetter.
        mReportTv.setText(Html.fromHtml(msg, imageGetter, null));
        background_view.setBackgroundColor(color);
        showAsDropDown(mDropDownView);
    }

    public void showMsg(String msg, final String customerCourseId, final View mDropDownView) {
        if (TextUtils.isEmpty(msg) || mDropDownView == null) {
            return;
        }
        mReportTv.setText(msg);
        // Each call sets a new click handler. Tapping the banner therefore opens the report list
        // for the course id from the latest call, passed under the key customercourseid.
        background_view.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("customercourseid", customerCourseId);
            Utils.jumpUI(activity, MyOldCourseReportListActivity.class, false, false, bundle);
        });
        showAsDropDown(mDropDownView);
        // The hide is posted on the anchor 3000 ms after showing. It starts the slide-out, and the
        // window is dismissed when that ends.
        mDropDownView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMenuView.startAnimation(dismissAnimation);
            }
        }, 3000);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This listener is attached only to the slide-out, so it runs only then and removes the
        // window once the banner has left the screen.
        super.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
