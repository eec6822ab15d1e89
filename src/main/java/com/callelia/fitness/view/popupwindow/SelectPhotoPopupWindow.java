/*
 * Shows a full-screen, dimmed photo picker with camera and album buttons, both sent to the
 * caller's listener, and a cancel button. The constructor first requires mounted external storage.
 * If storage is missing, it shows a toast and returns before any view is looked up or set as
 * content, and the show methods then do nothing because they check the bar layout for null.
 * Showing slides the bar in and rotates cancel one way. Cancel rotates it the other way, and the
 * end of that rotation calls dismiss(). dismiss() slides the bar out and, when that ends, posts
 * close(), which really closes the popup.
 */
package com.callelia.fitness.view.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.callelia.fitness.R;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;

import java.io.File;

public class SelectPhotoPopupWindow extends PopupWindow {

	public static final String TAG = "SelectPhotoPopupWindow";
	private View mMenuView;
	private Button view_select_photo_album_button, view_select_photo_camera_button,
			view_select_photo_cancle_button;
	private RelativeLayout view_select_photo_layout;

	/**
	 * Both rotations are loaded fresh on each use: left on a cancel click, right on each
	 * showAtLocation.
	 */
	private Animation mainRotateLeft;
	private Animation mainRotateRight;
	
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

	@SuppressLint("InflateParams")
	public SelectPhotoPopupWindow(final Activity context,
			View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.view_select_photo_pop_window, null);
		
		String status = Environment.getExternalStorageState();                            
        // Only MEDIA_MOUNTED passes; every other storage state ends construction at this point.
        if (!status.equals(Environment.MEDIA_MOUNTED)) {                              
            Toast.makeText(context, "无法保存上传的照片，请检查SD卡是否挂载", 
                    Toast.LENGTH_SHORT).show();
            // Leaves the button and layout fields null and sets no content view.
            return ;
        }
        
        File savedir = new File(ImageUtils.IMAGE_SAVEPATH);
      //判断文件夹是否存在,如果不存在则创建文件夹
        if (!savedir.exists()) {
            // mkdirs also creates any missing parent directories of the save path.
            savedir.mkdirs();
        }
		
		view_select_photo_cancle_button = (Button) mMenuView.findViewById(R.id.view_select_photo_cancle_button);
		
		view_select_photo_cancle_button.setOnTouchListener(onToucDarkListenerWithAnimation);
		//取消按钮旋转动画
		view_select_photo_cancle_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The click does not close anything itself. plusAnimationListener calls dismiss()
				// once this rotation ends.
				mainRotateLeft = AnimationUtils.loadAnimation(context, R.anim.sat_main_rotate_left);
				mainRotateLeft.setAnimationListener(plusAnimationListener);

				view_select_photo_cancle_button.startAnimation(mainRotateLeft);
			}
		});
		
		view_select_photo_camera_button = (Button) mMenuView.findViewById(R.id.view_select_photo_camera_button);
		// 设置按钮监听
		view_select_photo_camera_button.setOnClickListener(itemsOnClick);
		view_select_photo_camera_button.setOnTouchListener(onToucDarkListenerWithAnimation);
		
		
		view_select_photo_album_button = (Button) mMenuView.findViewById(R.id.view_select_photo_album_button);
		// 设置按钮监听
		view_select_photo_album_button.setOnClickListener(itemsOnClick);
		view_select_photo_album_button.setOnTouchListener(onToucDarkListenerWithAnimation);
		
		
		view_select_photo_layout=(RelativeLayout) mMenuView
				.findViewById(R.id.select_pop_bar_layout);
		// A click on the bar layout itself, outside its buttons, closes the popup through the
		// animated dismiss().
		view_select_photo_layout.setVisibility(View.VISIBLE);
		view_select_photo_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dismiss();		
			}
		});
	
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(Color.BLACK);
		// Black at alpha 150 of 255 dims the whole screen behind the popup.
		dw.setAlpha(150);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);

		// 点击操作栏以外区域时关闭
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int height = mMenuView.findViewById(R.id.select_pop_bar_layout)
						.getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Dismisses on a release above the bar's top or below its bottom. If the bar
					// spans 800 to 1200, releases at 300 or 1300 close the popup and one at 1000
					// does not.
					if (y < height || y > mMenuView.findViewById(R.id.select_pop_bar_layout)
							.getBottom()) {
						dismiss();
					}
				}
				return true;
			}
		});

	}

	public void dismiss() {
			   // The slide-out plays on the bar layout, and its context comes from that view.
			   Animation dismissAnimation= AnimationUtils.loadAnimation(view_select_photo_layout.getContext(), R.anim.push_bottom_out);

	           // 退出动画结束后再真正关闭
	           dismissAnimation.setAnimationListener(new Animation.AnimationListener() {  
	               @Override  
	               public void onAnimationStart(Animation animation) {  
	                       
	               }  
	  
	               @Override  
	               public void onAnimationRepeat(Animation animation) {  
	                       
	               }  
	  
	               @SuppressLint("NewApi")
				@Override  
	               public void onAnimationEnd(Animation animation) {  
	                       
	            	   Handler handler = new Handler();
	            	   
                       // Posting runs close() after the animation callback has returned.
                       handler.post(new Runnable() {  
                           
                          @Override 
                          public void run() {  
                            	 close();
                             
                           } 
               });
	                       
	                       
	              }

	 });
	     view_select_photo_layout.startAnimation(dismissAnimation);

	}
	
	private void close()
	{
		// Reaches PopupWindow.dismiss directly, bypassing the overridden animated dismiss() that
		// would otherwise loop.
		super.dismiss();
	}
	
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		
		// Null only when the constructor returned early for unmounted storage; the popup then
		// never shows.
		if(view_select_photo_layout!=null){
			
			// Here the animations start before super.showAtLocation. The showAsDropDown overrides
			// start theirs after showing.
			view_select_photo_layout.startAnimation(AnimationUtils.loadAnimation(parent.getContext(), R.anim.push_bottom_in));
			
			//取消按钮旋转动画
			mainRotateRight = AnimationUtils.loadAnimation(parent.getContext(), R.anim.sat_main_rotate_right);
			view_select_photo_cancle_button.startAnimation(mainRotateRight);
			
			super.showAtLocation(parent, gravity, x, y);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void showAsDropDown(View anchor) {
		if (view_select_photo_layout != null) {
			super.showAsDropDown(anchor);
			view_select_photo_layout.startAnimation(AnimationUtils
					.loadAnimation(anchor.getContext(), R.anim.push_bottom_in));
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		if (view_select_photo_layout != null) {
			super.showAsDropDown(anchor, xoff, yoff);
			view_select_photo_layout.startAnimation(AnimationUtils
					.loadAnimation(anchor.getContext(), R.anim.push_bottom_in));
		}
	}
	
	/**
	 * Attached to the cancel button's left rotation. Its end starts the animated dismiss().
	 */
	Animation.AnimationListener plusAnimationListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			dismiss();
		}
	};

}
