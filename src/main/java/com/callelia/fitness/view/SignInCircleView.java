/*
 * A sign-in reward cell that inflates its layout into itself, shows a coin count as text and can
 * reveal a reward flag image.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;

public class SignInCircleView extends RelativeLayout {
	private View					convertView;
	private RelativeLayout			normalLayout;
	private TextView 				sBeanNumTextView;
	private ImageView 				flagImageview;
	
	public SignInCircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SignInCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	private void init(){
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attached to this view, so the returned view is this layout itself and the children are
		// found through it.
		convertView = inflater.inflate(R.layout.layout_sign_in_circle, this, true);
		normalLayout = (RelativeLayout)convertView.findViewById(R.id.normal_layout);
		sBeanNumTextView = (TextView)convertView.findViewById(R.id.s_bean_num_textview);
		flagImageview = (ImageView)convertView.findViewById(R.id.got_imageview);
	}
	
	public void setSBeanCoins(int coins){
		// Shown with an x prefix, e.g. 5 becomes x5.
		sBeanNumTextView.setText("x" + coins);
	}
	
	
	public void showRewardFlag(){
		// Only shows the flag; nothing here hides it again.
		flagImageview.setVisibility(View.VISIBLE);
	}
	
}
