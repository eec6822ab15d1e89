/*
 * Shows a full-width dialog with a wheel of ages from R.array.age and a title, confirm and cancel
 * buttons. The chosen age is kept as an Integer tag on the confirm button under
 * R.id.tag_select_popup_age. The tag is set once at construction and again on every wheel change,
 * so the caller's confirm listener can read it from the clicked view. Cancel, or a release above
 * the button bar, calls dismiss(). dismiss() slides the view out, blocks cancelling, then closes
 * after 400 ms through dismissPopWindow. isShowing stops outside taps during that slide-out.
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
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.OnWheelChangedListener;
import com.callelia.fitness.view.wheel.widget.WheelView;
import com.callelia.fitness.view.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * 选择年龄的弹框
 */
public class SelectAgeDialog extends Dialog {

	public static final String TAG="SelectAgeDialog";

	private View mMenuView;
	/**
	 * True from construction and after show(). Set false in dismiss() so touches during the
	 * slide-out do not start a second dismiss.
	 */
	private boolean isShowing=true;

	private TextView select_pop_title_textView;
	private Button select_pop_confirm_button;
	private Button select_pop_cancel_button;
	
	private WheelView select_age_integer_wheel;

	/**
	 * Every entry must parse with Integer.parseInt. A non-numeric entry would throw
	 * NumberFormatException when read.
	 */
	private String[] ageIntegerArray;
	
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

	@SuppressLint("InflateParams")
	public SelectAgeDialog(Activity context, String title,
			View.OnClickListener itemsOnClick) {
		super(context,R.style.Login_Dialog_Alert_Theme);
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.view_select_age_pop_window, null);
		
		select_pop_title_textView=(TextView) mMenuView.findViewById(R.id.select_pop_title_textView);
		select_pop_title_textView.setText(title);
		select_pop_confirm_button = (Button) mMenuView
				.findViewById(R.id.select_pop_confirm_button);
		select_pop_cancel_button = (Button) mMenuView
				.findViewById(R.id.select_pop_cancel_button);
		
		select_pop_confirm_button.setOnTouchListener(onToucDarkListenerWithAnimation);
		select_pop_cancel_button.setOnTouchListener(onToucDarkListenerWithAnimation);
		select_pop_cancel_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dismiss();
			}
		});
		
		ageIntegerArray=context.getResources().getStringArray(R.array.age);
		select_age_integer_wheel=(WheelView) mMenuView.findViewById(R.id.select_age_integer_wheel);
		// Seven rows of the wheel are visible at once.
		select_age_integer_wheel.setVisibleItems(7); 
		select_age_integer_wheel.setViewAdapter(new ArrayWheelAdapter<String>(context,ageIntegerArray));
		
		OnWheelChangedListener onWheelChangedListener=new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// 滚轮变换时调用  
				
				String ageInteger=ageIntegerArray[select_age_integer_wheel.getCurrentItem()];
				// The age is read back through getCurrentItem() rather than newValue. For example,
				// current item 5 reads ageIntegerArray[5] and parses it.
				int age=Integer.parseInt(ageInteger);
				
				LogUtil.i(TAG,"OnWheelChangedListener age--"+age);
				// Stored as a boxed Integer; the confirm click listener passed in by the caller
				// reads it from the button.
				select_pop_confirm_button.setTag(R.id.tag_select_popup_age, age);
			}
		};
		// 添加change事件  
		select_age_integer_wheel.addChangingListener(onWheelChangedListener);
		
		//滚轮未变动时不会触发OnWheelChangedListener，所以在这里直接设置初始值
		String ageInteger=ageIntegerArray[select_age_integer_wheel.getCurrentItem()];
		// The tag is written here, before any scroll, so confirm always finds an age even if the
		// wheel is never moved.
		int age=Integer.parseInt(ageInteger);
		
		LogUtil.i(TAG,"OnWheelChangedListener age--"+age);
		select_pop_confirm_button.setTag(R.id.tag_select_popup_age, age);
		
		// 设置按钮监听
		select_pop_confirm_button.setOnClickListener(itemsOnClick);  
		// 设置弹框的View  
		setContentView(mMenuView);  
		// 设置弹框的宽  
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); 
		// The dialog window takes the full screen width reported by Utils.getScreenWidth.
		p.width = Utils.getScreenWidth(context); 
		dialogWindow.setAttributes(p); 
		// Lets the back key close the dialog while it is shown.
		setCancelable(true);
		mMenuView.setOnTouchListener(new View.OnTouchListener() {  
			  
            @SuppressLint("ClickableViewAccessibility")
			@Override  
            public boolean onTouch(View v, MotionEvent event) {  
                  
                //显示状态下，点击操作栏上方区域时关闭
                if(isShowing){ 
                	  // Threshold is the top of the button bar within mMenuView, in the same
                	  // coordinates as event.getY(). With the bar top at 600, a release at y=350
                	  // dismisses and one at y=700 does not.
                	  int height = mMenuView.findViewById(R.id.select_pop_bar_layout).getTop();  
                	  int y=(int) event.getY();
                	  if(event.getAction()==MotionEvent.ACTION_UP){  
                          if(y<height){
                          	dismiss();  
                          }  
                      }
                
                }

                // Returning true consumes every touch on the root view, including those below the
                // bar threshold.
                return true;  
            }  
        });  
  
    }  
	
	/**
	 * Changes the custom title TextView, not the window title that Dialog.setTitle(CharSequence)
	 * would set.
	 */
	public void setTitle(String title){
		
		select_pop_title_textView.setText(title);
	}

	public void show() {
	 isShowing=true;
	 // The slide-in starts on mMenuView just before the dialog window appears.
	 mMenuView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom));
	 super.show();
	}
	
	 public void dismiss() {
         Animation animation=AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_bottom);
         mMenuView.startAnimation(animation);
         // Blocks the back key from closing the window before the slide-out has played.
         // dismissPopWindow restores it.
         setCancelable(false);
         isShowing=false;
         // 等退出动画播放完再关闭
         Handler handler = new Handler();
         // The 400 ms delay lets the slide-out play before the real close. new Handler() binds to
         // the calling thread's Looper, so dismiss() must run on a thread that has one.
         handler.postDelayed(new Runnable() {  
             
             @Override  
             public void run() {  
            	 dismissPopWindow();  
                 
             }  
         }, 400);

	 }
	 
	 private void dismissPopWindow()
	 {
		 setCancelable(true);
         // Dialog.dismiss is reached only here, after the delay; the overridden dismiss() never
         // closes the window itself.
         super.dismiss();
	 }
}
