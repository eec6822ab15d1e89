package com.callelia.fitness.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;

/**
 * Floating message icon with an unread-count badge. It is forced to GONE whenever the user is not
 * logged in.
 */
public class MessageFloatView extends FrameLayout {
	private View mView;
	private TextView message_count_text;
	private ImageView message_img;
	
	private OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
	/**
	 * Set true only when the shake actually starts, not when it is scheduled. Each call made
	 * during the 500 ms delay therefore posts its own shake.
	 */
	boolean isPlayingAnim = false;
	
    public MessageFloatView(Context context) {
        super(context);
        initView(context);
    }
    
    public MessageFloatView(Context context,AttributeSet attrs) {
    	super(context, attrs);
    	initView(context);
	}
    
    public MessageFloatView(Context context,AttributeSet attrs,int defStle) {
    	super(context, attrs,defStle);
    	initView(context);
	}
    
	@SuppressLint("InflateParams")
	private void initView(Context ctx)
    {
		// Inflated with no parent, so the layout root's own params are dropped. The next line sets
		// wrap_content explicitly.
		mView = LayoutInflater.from(ctx).inflate(R.layout.view_message_window, null);
		mView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		message_count_text = (TextView) mView.findViewById(R.id.message_count_text);
		message_img = (ImageView) mView.findViewById(R.id.message_img);
        addView(mView);
        mView.setOnTouchListener(onToucDarkListenerWithAnimation);
    }
    
    /**
     * A count over 99 shows "99+" at text size 10 so it fits; 1 to 99 show at size 12. Zero or
     * negative hides the badge and dims the icon to 0.75 alpha.
     */
    public void setMsgCount(int count){
    	if(count > 0){
    		if(count > 99){
    			message_count_text.setTextSize(10f);
    			message_count_text.setText("99+");
    		}else{
    			message_count_text.setTextSize(12f);
    			message_count_text.setText(""+count);
    		}
    		message_count_text.setVisibility(View.VISIBLE);
    		
    		message_img.setBackgroundResource(R.drawable.icon_has_message);  
    		message_img.setAlpha(1.0f);
    		if(!isPlayingAnim){
    			// The shake runs on this whole frame, starting 500 ms after the call.
    			postDelayed(new Runnable() {
					@Override
					public void run() {
						Animation shakeAnim = AnimationUtils.loadAnimation(getContext(),R.anim.shake_y);
						shakeAnim.setAnimationListener(new Animation.AnimationListener() {
							
							@Override
							public void onAnimationStart(Animation animation) {
								isPlayingAnim = true;
							}
							
							@Override
							public void onAnimationRepeat(Animation animation) {}
							
							@Override
							public void onAnimationEnd(Animation animation) {
								isPlayingAnim = false;
							}
						});
						startAnimation(shakeAnim);
					}
				}, 500);
    		}
    	}else{
    		message_count_text.setVisibility(View.GONE);
    		message_img.setBackgroundResource(R.drawable.icon_no_message);  
    		message_img.setAlpha(0.75f);
    	}
    }
    
    @Override
    public void setVisibility(int visibility) {
    	// Any visibility request becomes GONE when Utils.isLogin() is false.
    	if(!Utils.isLogin()){
    		visibility = View.GONE;
    	}
    	super.setVisibility(visibility);
    }

}
