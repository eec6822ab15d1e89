/*
 * Shows a generic bottom picker in a focusable, full-width popup that slides with AnimBottom over
 * a semi-transparent background. The caller supplies the content view, which is placed inside the
 * content layout, along with the title and the confirm listener. Cancel, or a release above the
 * button bar, closes the popup.
 */
package com.callelia.fitness.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.util.LogUtil;

/**
 * 选择的弹框
 */
public class SelectPopupWindow extends PopupWindow {

	private View mMenuView;
	private Button select_pop_cancel_button;
	private Button select_pop_confirm_button;
	private LinearLayout select_pop_content_layout;
	private TextView select_pop_title_textView;

	public SelectPopupWindow(Activity context,View view,String title,
			View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.view_select_pop_window, null);
		
		select_pop_content_layout=(LinearLayout) mMenuView.findViewById(R.id.select_pop_content_layout);
		// addView throws IllegalStateException if the caller's view already has a parent, so each
		// view can be used in only one popup at a time.
		select_pop_content_layout.addView(view);
		
		select_pop_title_textView=(TextView) mMenuView.findViewById(R.id.select_pop_title_textView);
		select_pop_title_textView.setText(title);
		select_pop_confirm_button = (Button) mMenuView
				.findViewById(R.id.select_pop_confirm_button);
		select_pop_cancel_button = (Button) mMenuView
				.findViewById(R.id.select_pop_cancel_button);
		
		select_pop_cancel_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dismiss();
			}
		});
		
		// The view is not yet attached or measured here, so the logged height and width are 0.
		LogUtil.i("tag","lp="+mMenuView.getHeight()+","+mMenuView.getWidth());
		// 设置按钮监听
		select_pop_confirm_button.setOnClickListener(itemsOnClick);  
		// 设置弹出窗体的View  
		setContentView(mMenuView);  
		// 设置弹出窗体的宽  
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  
		// 设置弹出窗体的高  
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  
		// 设置弹出窗体可点击  
		setFocusable(true);  
		// 设置弹出窗体动画效果  
		setAnimationStyle(R.style.AnimBottom);  
		// 实例化一个ColorDrawable颜色为半透明  
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景  
		setBackgroundDrawable(dw);  
		// 点击操作栏上方区域时关闭  
		mMenuView.setOnTouchListener(new View.OnTouchListener() {  

            @Override  
            public boolean onTouch(View v, MotionEvent event) {  
                  
                // Threshold is the bar's top in mMenuView coordinates. Releases above it close the
                // popup; releases on the bar or below do not.
                int height = mMenuView.findViewById(R.id.select_pop_bar_layout).getTop();  
                int y=(int) event.getY();  
                if(event.getAction()==MotionEvent.ACTION_UP){  
                    if(y<height){  
                    	dismiss();  
                    }  
                }                 
                // Consumes every touch on the root view.
                return true;  
            }  
        });  
  
    }  
	
	public void dismiss() {

         super.dismiss();

	}
	
	/**
	 * Updates the title TextView in the inflated layout, so the popup can be reused with a new
	 * title.
	 */
	public void setTitle(String title){
		
		select_pop_title_textView.setText(title);
	}

}
