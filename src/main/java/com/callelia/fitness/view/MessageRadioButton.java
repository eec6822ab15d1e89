/*
 * A RadioButton that can paint a small filled dot in the main colour near its top-right corner.
 * The dot appears after setIsRed(true); its position is fixed on the first layout that has a
 * width, and onDraw paints it over the normal button.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.callelia.fitness.R;

public class MessageRadioButton extends RadioButton {
	private Paint mPaint;
	private float radius;
	private float mX;
	private float mY;
	boolean isRead = false;
	public MessageRadioButton(Context context) {
		super(context);
		init();
	}

	public MessageRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MessageRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// The radius is 3 dp in pixels, e.g. 6 px at density 2.
		radius = 3 * (getContext().getResources().getDisplayMetrics().density);
		setWillNotDraw(false);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(getResources().getColor(R.color.v4_main_color));
		
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		calculateXY();
		super.onLayout(changed, left, top, right, bottom);
	}
	
	private final void calculateXY() {
		// The position is computed once: after mX is set it is never recomputed, and a layout with
		// zero width leaves it unset.
		if (mX > 0 || getWidth() <= 0) {
			return;
		}
		// E.g. a 200 by 100 px button puts the dot centre at (150, 20).
		mX = ((float)getWidth())*0.75f;
		mY = ((float)getHeight())* 0.2f;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(isRead){
			canvas.drawCircle(mX, mY, radius, mPaint);
		}
	}

	public void setIsRed(boolean isRed){
		isRead = isRed;
		invalidate();
	}
	
}
