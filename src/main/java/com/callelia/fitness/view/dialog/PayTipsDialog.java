/*
 * Shows a payment prompt whose root view is sized from the screen, with an optional title, image
 * and scrollable message, and two payment buttons plus a dismiss button. All three buttons get the
 * same press-darkening touch listener and, through setListener, one shared click listener. Showing
 * plays an in-animation from onStart; dismiss plays an out-animation and only closes the window
 * once it ends. Only the one-argument constructor inflates the layout and runs initView, so the
 * setters and the animations need that constructor.
 */
package com.callelia.fitness.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.TouchedAnimationUtil;

public class PayTipsDialog extends Dialog {

	private TextView                title_text;
	private TextView                tips_content_text;
	
	private RelativeLayout          weixin_pay_btn;
	private RelativeLayout          ali_pay_btn;
	private Button                  dismiss_btn;
	private ImageView               tip_img;
	
	private View                    alertView;

    private AnimationSet            mModalInAnim;
    private AnimationSet            mModalOutAnim;
	
	/**
	 * One listener instance is shared by all three buttons.
	 */
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
	    
	@SuppressLint("InflateParams")
	public PayTipsDialog(Context context) {
		super(context, R.style.Login_Dialog_Alert_Theme);
		alertView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_pay_tips, null);
		// setContentView must come first: initView reads alertView's layout params and looks the
		// views up in the dialog.
		this.setContentView(alertView);
		initView();
	}

	protected PayTipsDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	public PayTipsDialog(Context context, int theme) {
		super(context, theme);
	}

	private void initView(){
		// Width is 83% of the screen: 1080 px wide gives (int) 896.4 = 896.
		alertView.getLayoutParams().width = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.83);
		title_text          = (TextView)findViewById(R.id.title_text);
		tips_content_text   = (TextView)findViewById(R.id.tips_content_text);
		// Long text scrolls inside the view once it passes 45% of screen height, e.g. 864 px on a
		// 1920 px screen.
		tips_content_text.setMaxHeight((int) (ApplicationEx.getInstance().getHeightPixels() * 0.45));
		tips_content_text.setMovementMethod(ScrollingMovementMethod.getInstance());
		weixin_pay_btn      = (RelativeLayout)findViewById(R.id.weixin_pay_btn);
		ali_pay_btn         = (RelativeLayout)findViewById(R.id.ali_pay_btn);
		dismiss_btn         = (Button)findViewById(R.id.dismiss_btn);
		weixin_pay_btn.setOnTouchListener(onToucDarkListenerWithAnimation);
		ali_pay_btn.setOnTouchListener(onToucDarkListenerWithAnimation);
		dismiss_btn.setOnTouchListener(onToucDarkListenerWithAnimation);
		initAnimation();
	}
	
	private void initAnimation(){
        // The casts require both animation resources to have a set as their root.
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);

        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            	// Posting runs the real dismiss after the animation callback returns; calling
            	// super skips the overridden dismiss, which would start the out-animation again.
            	alertView.post(new Runnable() {
                    public void run() {
                    	PayTipsDialog.super.dismiss();
                    }
                });                
            }
        });
	}
	
	public void setTipImage(int resId){
		// Looked up lazily on first use and cached.
		if(tip_img == null){
		    tip_img = (ImageView) alertView.findViewById(R.id.tip_img);
		}
		
		// A resource id of 0 hides the image.
		if(resId == 0){
		    tip_img.setVisibility(View.GONE);
		}else{
		    tip_img.setImageResource(resId);
		    tip_img.setVisibility(View.VISIBLE);
		}
	} 
	public void setTitleMsg(String msg){
		// Null or empty text hides the title.
		if(!TextUtils.isEmpty(msg)){
			title_text.setVisibility(View.VISIBLE);
			title_text.setText(msg);
		}else{
			title_text.setVisibility(View.GONE);
		}
	}
	public void setTipsContent(String content){
		if(!TextUtils.isEmpty(content)){
			tips_content_text.setVisibility(View.VISIBLE);
			tips_content_text.setText(content);
		}else{
			tips_content_text.setVisibility(View.GONE);
		}
	}
	/**
	 * Returns the stored text even when the view is hidden.
	 */
	public String getTipsContent(){
		return tips_content_text.getText().toString();
	}
	
	/**
	 * A null listener leaves existing click listeners in place; the same listener receives clicks
	 * from all three buttons and must tell them apart by view.
	 */
	public void setListener(android.view.View.OnClickListener listener){
		if(listener != null){
			weixin_pay_btn.setOnClickListener(listener);
			ali_pay_btn.setOnClickListener(listener);
			dismiss_btn.setOnClickListener(listener);
		}
	}
	
    @Override
    protected void onStart() {
        // Runs each time the dialog starts showing.
        alertView.startAnimation(mModalInAnim);
    }
    
    @Override
    public void show() {
    	alertView.setVisibility(View.VISIBLE);
        super.show();
    }
    
    @Override
    public void dismiss() {
        // 退出动画结束后才真正关闭
        alertView.startAnimation(mModalOutAnim);
    }
}
