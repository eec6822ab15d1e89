/*
 * Wraps a supplied view in a popup window that spans the screen width, takes only the height its
 * content needs, takes focus, slides with the AnimBottom animation style and draws a
 * half-transparent background behind the content. All of these settings are applied once, in the
 * constructor.
 */
package com.callelia.fitness.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.callelia.fitness.R;

public class CustemPopupWindow extends PopupWindow {
    /**
     * 生成自定义的popupwindow
     *
     * @param context
     * @param view
     */
    public CustemPopupWindow(Activity context, View view) {
        super(context);


        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        this.setContentView(view);

    }
}
