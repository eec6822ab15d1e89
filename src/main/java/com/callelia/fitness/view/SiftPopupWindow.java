/*
 * Shows a view built and wired by the caller in a full-width, content-height, focusable popup with
 * the AnimBottom animation and the semi-transparent background.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.callelia.fitness.R;

/**
 * 选择筛选条件的弹出框
 */
public class SiftPopupWindow extends PopupWindow{

 public SiftPopupWindow(Context context, View v){
   super(context);
   //设置弹出窗口的View
   this.setContentView(v);
   //设置弹出窗口的宽度
   this.setWidth(LayoutParams.FILL_PARENT);
   //设置弹出窗口的高度
   this.setHeight(LayoutParams.WRAP_CONTENT);
   //设置弹出窗口可获取焦点
   this.setFocusable(true);
   //设置弹出窗口动画效果
   this.setAnimationStyle(R.style.AnimBottom);
   //实例化一个ColorDrawable颜色为半透明
   ColorDrawable dw = new ColorDrawable(0xb0000000);
   //设置弹出窗口的背景
   this.setBackgroundDrawable(dw);
 }
}
