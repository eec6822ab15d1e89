/*
 * Compound view that inflates its own layout, which holds two spinning progress images and a
 * status text line. All three constructors run initView, which adds the inflated layout as a
 * full-width child and loads the rotation animations. startAnima shows the view and spins the two
 * images in opposite directions. clearAnima stops them without hiding anything. The message
 * setters update the text, and setMessageWithColor also decides visibility from the text.
 */
package com.callelia.fitness.ui.find.mydevice.doov.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;

public class VwatchProgressLayout extends RelativeLayout {

    private ImageView big_progress;
    private ImageView small_progress;
    private TextView connection_status_text;

    private Animation clockwiseAnimation;
    private Animation counterclockwiseAnimation;

    public VwatchProgressLayout(Context context) {
        super(context);
        initView();
    }

    public VwatchProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VwatchProgressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_vwatch_progress_layout, null);
        big_progress = (ImageView) mView.findViewById(R.id.big_progress);
        small_progress = (ImageView) mView.findViewById(R.id.small_progress);
        connection_status_text = (TextView) mView.findViewById(R.id.connection_status_text);

        // The inflated root has no params from a parent, so a width of match_parent and a height
        // of wrap_content are supplied here.
        this.addView(mView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));


        initAnimation();
    }

    private void initAnimation() {
        clockwiseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.clockwise_rotate);
        counterclockwiseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.counterclockwise_rotate);
    }

    /**
     * The big image turns counterclockwise and the small one clockwise; calling again restarts
     * both.
     */
    public void startAnima() {
        this.setVisibility(View.VISIBLE);
        big_progress.startAnimation(counterclockwiseAnimation);
        small_progress.startAnimation(clockwiseAnimation);
    }
    /**
     * Visibility is left unchanged, so the view must be hidden separately.
     */
    public void clearAnima() {
        big_progress.clearAnimation();
        small_progress.clearAnimation();
    }

    public void setMessage(String msg) {
        connection_status_text.setText(msg);
    }
    
    /**
     * A null or empty msg changes nothing. A color above 0 is treated as a color resource id and
     * resolved through getResources; 0 or less keeps the current color. Text containing 连接成功 hides
     * the whole layout and any other text makes it visible.
     */
    public void setMessageWithColor(String msg, int color) {
    	if(!TextUtils.isEmpty(msg)) {
    		connection_status_text.setText(msg);
    		if(color > 0) {
    			connection_status_text.setTextColor(getResources().getColor(color));
    		}
    		if(msg.contains("连接成功")) {
    			setVisibility(View.GONE);
    		}else {
    			setVisibility(View.VISIBLE);
    		}
    	}
    }
}
