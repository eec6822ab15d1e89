/*
 * A LinearLayout built from XML attributes that holds fields for a title layout, title text and a
 * back button, and acts as its own click listener.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomActionBar extends LinearLayout  implements View.OnClickListener {

	
	private LinearLayout mTitleLayout;
	
	private TextView mTitleTextView;
	
	
	
	private Button mBackButton;
	
	
	public CustomActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void onClick(View v) {
		
	}

	
	
	
}
