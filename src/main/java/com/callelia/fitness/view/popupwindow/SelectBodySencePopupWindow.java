/*
 * Shows a focusable, full-width popup for body-feeling analysis, with a record button and an end
 * button. It slides with the AnimBottom style over a semi-transparent background. Both buttons
 * share the caller's listener. A release above the button bar closes the popup.
 */
package com.callelia.fitness.view.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.callelia.fitness.R;

/**
 * 体感分析的弹框
 */
public class SelectBodySencePopupWindow extends PopupWindow {

	public static final String TAG = "SelectBodySencePopupWindow";

	private View mMenuView;

	private Button view_select_bodysence_popup_record_button;
	private Button view_select_bodysence_popup_end_button;

	public SelectBodySencePopupWindow(Activity context,
			View.OnClickListener itemsOnClick) {
		super(context);
		mMenuView = LayoutInflater.from(context).inflate(R.layout.view_select_bodysence_pop_window, null);
		view_select_bodysence_popup_record_button = (Button) mMenuView.findViewById(R.id.view_select_bodysence_popup_record_button);
		view_select_bodysence_popup_end_button = (Button) mMenuView.findViewById(R.id.view_select_bodysence_popup_end_button);

		view_select_bodysence_popup_record_button
				.setOnClickListener(itemsOnClick);
		// Both buttons route to the same itemsOnClick, so the caller must tell them apart by view
		// id.
		view_select_bodysence_popup_end_button.setOnClickListener(itemsOnClick);
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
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
		// 点击操作栏上方区域时关闭
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Threshold is the bar's top in mMenuView coordinates. A release at a y above it
				// closes the popup; releases on or below the bar do not.
				int height = mMenuView.findViewById(R.id.select_pop_bar_layout)
						.getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Consumes every touch on the root view, whether or not it dismissed.
				return true;
			}
		});

	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

}
