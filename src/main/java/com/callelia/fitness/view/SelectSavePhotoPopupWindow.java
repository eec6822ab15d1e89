/*
 * Builds a bottom popup whose save and share buttons both forward clicks to the caller's listener.
 * Its cancel button closes the popup. A tap released above the button bar also closes it.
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

public class SelectSavePhotoPopupWindow extends PopupWindow{
	
	//弹出窗口需要显示的界面
	private View mMenuView;
	
	private Button view_select_photo_share_button;
	
	private Button view_select_photo_save_button;
	
	private Button view_select_photo_cancel_button;
	
	public static final String TAG = "SelectSavePhotoPopupWindow";
	
	/**
	 * The same itemsOnClick listener is attached to both the save and share buttons, so the caller
	 * tells them apart by the clicked view's id.
	 */
	public SelectSavePhotoPopupWindow(Activity context, View.OnClickListener itemsOnClick){
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.view_select_save_photo_pop_window, null);
		//初始化控件
		view_select_photo_save_button = (Button)mMenuView.findViewById(R.id.view_select_photo_save_button);
		view_select_photo_save_button.setOnClickListener(itemsOnClick);
		
		view_select_photo_share_button = (Button)mMenuView.findViewById(R.id.view_select_photo_share_button);
		view_select_photo_share_button.setOnClickListener(itemsOnClick);
		
		view_select_photo_cancel_button = (Button)mMenuView.findViewById(R.id.view_select_photo_cancel_button);
		view_select_photo_cancel_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		//设置弹出窗口的View
		this.setContentView(mMenuView);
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
		//mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框 
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The popup closes only on ACTION_UP, and only when the touch's y in mMenuView is
				// above the top of select_pop_bar_layout. Returning true consumes every touch
				// event, including those on the bar itself.
				int height = mMenuView.findViewById(R.id.select_pop_bar_layout).getTop();
				int y=(int) event.getY();
				if(event.getAction()==MotionEvent.ACTION_UP){
					if(y<height){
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
