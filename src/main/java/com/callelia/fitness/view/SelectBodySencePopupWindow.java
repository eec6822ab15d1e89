/*
 * Bottom popup with two buttons, both wired to the caller's click listener, shown over a
 * translucent dark background. The constructor inflates the layout, sets full width and content
 * height, and makes the window focusable with a bottom animation. It also installs a touch
 * listener that dismisses the popup when a finger is lifted above the top of the bar layout.
 */
package com.callelia.fitness.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.callelia.fitness.R;

public class SelectBodySencePopupWindow extends PopupWindow {

	public final static String TAG = "SelectBodySencePopupWindow";
	
	private Button view_select_bodysence_popup_record_button;

	private Button view_select_bodysence_popup_end_button;

	private Button view_select_bodysence_popup_cancel_button;

	private View mMenuView;

	public SelectBodySencePopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.view_select_bodysence_pop_window, null);
		view_select_bodysence_popup_record_button = (Button) mMenuView.findViewById(R.id.view_select_bodysence_popup_record_button);
		view_select_bodysence_popup_end_button = (Button) mMenuView.findViewById(R.id.view_select_bodysence_popup_end_button);
		// 设置按钮监听
		view_select_bodysence_popup_record_button
				.setOnClickListener(itemsOnClick);
		view_select_bodysence_popup_end_button
				.setOnClickListener(itemsOnClick);

		setContentView(mMenuView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		// 0xb0000000 is black with alpha 0xb0, which is 176 of 255, or about 69% opacity.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				int height = mMenuView.findViewById(R.id.select_pop_bar_layout)
						.getTop();
				int y = (int) event.getY();
				// Only a finger lift above the bar's top edge dismisses; returning true consumes
				// every touch on the menu view, including those over the bar area.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});

	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

}
