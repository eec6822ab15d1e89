/*
 * A ScrollView that lets its single child be dragged past the top or bottom edge at half the
 * finger's speed. On release the child slides back and the header image and hint are changed.
 * normal holds the child's resting bounds and is non-empty only while the child is displaced.
 * animationFinish suspends bounce handling during the return slide. The bounce is enabled only
 * when the view was inflated with a child; setHeaderView is optional.
 */
package com.callelia.fitness.ui.slim.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.util.Utils;

public class SlimScrollView extends ScrollView {

	private View inner;
	private float y;
	
	private Rect normal = new Rect();
	
	private boolean animationFinish = true;
	
	/**
	 * updateHeader indexes mHeaderImgs and mHintText with one value, so both arrays must keep the
	 * same order and length.
	 */
	public int[] mHeaderImgs = new int[]{
			R.drawable.icon_slim_header_wyyd,
			R.drawable.icon_slim_header_wztc,
			R.drawable.icon_slim_header_xtll,
			R.drawable.icon_slim_header_xxyc,
	};

	public String[] mHintText = new String[]{
			"我要瘦成一道闪电~",
			"你怎么知道我在偷吃？",
			"再不减肥，夏天就过完啦~",
			"就想休息一下~~"
	};

	private ImageView headerImage;
	private TextView hintTextView;
	
	public SlimScrollView(Context context) {
		super(context);
	}

	public SlimScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		// inner is captured only here, so a child added later in code leaves the view acting as a
		// plain ScrollView.
		if(getChildCount()>0) {
			inner = getChildAt(0);
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(inner==null) {
			return super.onTouchEvent(ev);
		}else {
			// With a child present, every event is reported as consumed, whatever commOnTouchEvent
			// did with it.
			commOnTouchEvent(ev);
		}
		return true;
	}
	
	public void commOnTouchEvent(MotionEvent ev)
	{
		// Bounce handling is skipped while the return animation runs. The event is still passed
		// to ScrollView.
		if(!animationFinish) {
			super.onTouchEvent(ev);
			return;
		}
		
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		{
			y = ev.getY();
			super.onTouchEvent(ev);
		}
		break;
		case MotionEvent.ACTION_UP:
		{
			// Zero marks "no previous position", so the first move of the next drag has a delta of
			// zero.
			y = 0;
			if(isNeedAnimation()) {
				animation();
			}
			super.onTouchEvent(ev);
		}
		break;
		case MotionEvent.ACTION_MOVE:
		{
			float preY = y == 0 ? ev.getY(): y;
			float nowY = ev.getY();
			// e.g. a finger going from 300 to 260 gives deltaY 40, and the child moves up 20px.
			int deltaY = (int) (preY - nowY);
			y = nowY;
			
			if(isNeedMove()) {
				// Resting bounds are captured once per drag so the return target is the position
				// before any displacement.
				if(normal.isEmpty()) {
					normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
				}
				
				// Moves the child directly rather than by scrolling, which is why it must be
				// restored by layout afterwards.
				inner.layout(inner.getLeft(), inner.getTop()-deltaY/2, inner.getRight(), inner.getBottom()-deltaY/2);
			}
			// ScrollView still scrolls, so a drag can leave the edge.
			super.onTouchEvent(ev);
		}
		break;
		default:
			super.onTouchEvent(ev);
			break;
		}
	}
	
	public void setHeaderView(ImageView headerImg,TextView textView) {
		headerImage = headerImg;
		hintTextView = textView;
	}

	private void updateHeader() {
		if(headerImage != null && hintTextView != null) {
			int index = Utils.getRandom(4);
			headerImage.setBackgroundResource(mHeaderImgs[index]);
			hintTextView.setText(mHintText[index]);
		}
	}
	
	public void animation() {
		// Slides from the displaced spot back by normal.top minus the current top; e.g. a top of
		// -20 with normal.top 0 slides down 20px over 200 ms.
		TranslateAnimation ta = new TranslateAnimation(0, 0, 0, normal.top-inner.getTop());
		ta.setDuration(200);
		ta.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				animationFinish = false;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				inner.clearAnimation();
				// The animation only moves the drawing, so the real bounds are reset at the end.
				// normal is cleared, which makes isNeedAnimation false again.
				inner.layout(normal.left, normal.top, normal.right, normal.bottom);
				normal.setEmpty();
				animationFinish = true;
				//update header
				updateHeader();
			}
		});
		inner.startAnimation(ta);
	}

	public boolean isNeedAnimation() {
		return !normal.isEmpty();
	}

	public boolean isNeedMove() {
		// offset is the largest scrollY; e.g. a 1500px child in a 1000px view gives 500, so edge
		// dragging applies at 0 or 500.
		int offset = inner.getMeasuredHeight() - getHeight();
		int scrollY = getScrollY();
		return scrollY == 0 || scrollY == offset;
	}
}
