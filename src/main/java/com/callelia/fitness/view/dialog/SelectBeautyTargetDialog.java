/*
 * Shows a bottom selector with a three-row wheel of PackagesTypeVO items. The confirm button
 * carries the currently selected item as a tag under tag_select_popup_beauty_target, seeded at
 * construction and refreshed on every wheel change; the caller's click listener reads it from
 * there. Cancel, or releasing a touch above the button bar, plays a slide-out animation and closes
 * the dialog 400 ms later. The isShowing flag and cancelability are switched off during that delay
 * and restored when the real dismiss runs.
 */
package com.callelia.fitness.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.main.vo.PackagesTypeVO;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.OnWheelChangedListener;
import com.callelia.fitness.view.wheel.widget.WheelView;
import com.callelia.fitness.view.wheel.widget.adapters.ArrayWheelAdapter;

public class SelectBeautyTargetDialog extends Dialog {

	public static final String TAG = "SelectBeautyTargetDialog";

	private View           mMenuView;
	private TextView       select_pop_title_textView;
	private Button         select_pop_confirm_button;
	private Button         select_pop_cancel_button;
	private WheelView      select_beauty_target_wheel;
	/**
	 * True while the dialog accepts outside taps; false from dismiss until the window has closed.
	 */
	private boolean        isShowing;
	private PackagesTypeVO[] packgeTypeArray;
	
	private ArrayWheelAdapter<PackagesTypeVO> packgeTypeAdapter;
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
	
	@SuppressLint("InflateParams")
	public SelectBeautyTargetDialog(Activity context,String title,
			PackagesTypeVO[] mPackgeTypeArray,
			View.OnClickListener itemsOnClick) {
		super(context, R.style.Login_Dialog_Alert_Theme);
		this.isShowing = true;
		//布局装载器对象
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.view_select_beauty_target_pop_window, null);
		select_pop_title_textView = (TextView) mMenuView.findViewById(R.id.select_pop_title_textView);
		select_pop_title_textView.setText(title);
		select_pop_confirm_button = (Button) mMenuView.findViewById(R.id.select_pop_confirm_button);
		select_pop_cancel_button  = (Button) mMenuView.findViewById(R.id.select_pop_cancel_button);
		//实现动画效果
		select_pop_confirm_button.setOnTouchListener(onToucDarkListenerWithAnimation);
		select_pop_cancel_button.setOnTouchListener(onToucDarkListenerWithAnimation);
		//取消按钮
		select_pop_cancel_button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		// The array must not be empty: the initial lookup below indexes it with the wheel's
		// current item.
		packgeTypeArray = mPackgeTypeArray;
		select_beauty_target_wheel = (WheelView) mMenuView
				.findViewById(R.id.select_beauty_target_wheel);
		select_beauty_target_wheel.setVisibleItems(3);
		packgeTypeAdapter = new ArrayWheelAdapter<PackagesTypeVO>(context, packgeTypeArray);
		select_beauty_target_wheel.setViewAdapter(packgeTypeAdapter);
		OnWheelChangedListener listener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// The selected item comes from getCurrentItem, while newValue is handed to the
				// adapter.
				PackagesTypeVO packagesTypeVO = packgeTypeArray[select_beauty_target_wheel
						.getCurrentItem()];
				LogUtil.i(TAG, "OnWheelChangedListener packagesTypeVO--"+packagesTypeVO);
				select_pop_confirm_button.setTag(R.id.tag_select_popup_beauty_target, packagesTypeVO);
				packgeTypeAdapter.setCurrentItem(newValue);
			}
		};
		select_beauty_target_wheel.addChangingListener(listener);
		// Seeding the tag here means confirming without scrolling still delivers the item first
		// shown.
		PackagesTypeVO packagesTypeVO = packgeTypeArray[select_beauty_target_wheel.getCurrentItem()];
		LogUtil.i(TAG, "OnWheelChangedListener packagesTypeVO--"+packagesTypeVO);
		select_pop_confirm_button.setTag(R.id.tag_select_popup_beauty_target, packagesTypeVO);
		
		// 设置按钮监听
		select_pop_confirm_button.setOnClickListener(itemsOnClick);
		// 设置对话框的View
		this.setContentView(mMenuView);
		//设置弹出窗体的宽
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// The dialog window spans the full screen width.
		p.width  = Utils.getScreenWidth(context);
		dialogWindow.setAttributes(p);
		setCancelable(true);
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Ignored while the slide-out is running, so a second tap cannot start another
				// dismiss.
				if(isShowing){
				int height = mMenuView.findViewById(R.id.select_pop_bar_layout)
						.getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Only releases above the bar's top close the dialog: with the bar top at 900,
					// a release at y = 400 dismisses, one at 950 does not.
					if (y < height) {
						dismiss();
					}
				}
				}
				// Every touch on the root is consumed, whatever the flag.
				return true;
			}
		});
	}
	
	/**
	 * An overload taking String: it sets the in-layout title text, not the window title.
	 */
	public void setTitle(String title){
		select_pop_title_textView.setText(title);
	}
	
	public void show() {
		isShowing = true;
		mMenuView.startAnimation(AnimationUtils.loadAnimation(getContext(),
						R.anim.slide_in_from_bottom));
		super.show();
	}
	
	public void dismiss() {
		Animation animation = AnimationUtils.loadAnimation(getContext(),
				R.anim.slide_out_to_bottom);
		mMenuView.startAnimation(animation);
		// Turning off cancelability keeps the back key from dismissing again during the animation.
		setCancelable(false);
		isShowing = false;
		// The Handler uses the looper of the calling thread, so dismiss must be called on a thread
		// that has one.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				dismissPopWindow();
			}
		}, 400);
	}
	
	private void dismissPopWindow(){
		setCancelable(true);
		// Calling super bypasses the animated override and actually closes the window.
		super.dismiss();
	}

}
