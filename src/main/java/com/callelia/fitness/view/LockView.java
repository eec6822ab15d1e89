/*
 * Custom Android view that draws a 3x3 grid of circles for a gesture pattern lock and records the
 * order in which a finger passes through them. Circles are laid out once in onLayout from the view
 * width. Down and move events mark each circle they hit and append its index, and onDraw paints
 * the circles plus a path through them that ends at the finger. On finger up, the index sequence
 * becomes a digit string: in check mode it is compared with mKey, and in set mode it is stored as
 * the new key when at least four circles were joined. A listener is told the outcome, and a timer
 * clears the pattern after 500 ms and re-enables input.
 */
package com.callelia.fitness.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.callelia.fitness.json.Cycle;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LockView extends View {
    private Paint mPaintNormal;
    private Paint mPaintOnTouch;
    private Paint mPaintInnerCycleTouch;
    private Paint mPaintInnerCycleNormal;
    private Paint mPaintLines;
    private Paint mPaintKeyError;
    private Cycle[] mCycles;
    
    private Path mLinePath = new Path();
    
    private int mEventX;
    private int mEventY;
    
    /**
     * Grid indices 0 to 8 in the order they were joined, with no duplicates; both the drawn path
     * and the key string follow this order.
     */
    private List<Integer> mLinedCycles = new ArrayList<Integer>();
    
    private Timer mTimer;
    
    /**
     * False from finger up until the timer reset; while false, touches are ignored, and a failed
     * result is drawn in the error colour.
     */
    private boolean mCanContinue = true;
    
    private int OUT_CYCLE_NORMAL = Color.rgb(175, 239, 236);
    private int INNER_CYCLE_ONTOUCH = Color.rgb(36, 205, 216);
    private int LINE_COLOR = Color.argb(127, 36, 205, 216);
    private int ERROR_COLOR = Color.argb(127, 255, 0, 0);
    /**
     * True compares each gesture with mKey; false records a new key instead.
     */
    private boolean mNeedCheck;
    /**
     * Match result in check mode, or true once a new key has been accepted; when it is false while
     * mCanContinue is false, onDraw paints in red.
     */
    private boolean mResult;
    
    private String mKey;
    private onCheckFinishListener mOnCheckFinishListener;
    private onRepeatListener mOnRepeatListener;
    public LockView(Context context) {
	super(context);
	init();
    }

    public LockView(Context context, AttributeSet attrs) {
	super(context, attrs);
	init();
    }

    public LockView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
	init();
    }

    public void setOnCheckFinishListener(onCheckFinishListener onGestureFinishListener) {
	this.mOnCheckFinishListener = onGestureFinishListener;
    }
    
    public void setOnRepeatListener(onRepeatListener onRepeatListener) {
    	this.mOnRepeatListener = onRepeatListener;
    }

    public void setKey(String key) {
	this.mKey = key;
    }
    
    public String getKey() {
    	return mKey;
    }

    public void isNeedCheck(boolean needCheck) {
	this.mNeedCheck = needCheck;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	// Passing the width spec as the height spec makes the view square, which the layout needs
	// because both axes are placed from getWidth.
	super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
	super.onLayout(changed, left, top, right, bottom);

	if (mCycles == null) {
	    // R is one sixth of the width, centres sit at R*1.3, R*3.0 and R*4.7 on each axis, and the
	    // radius is R/2; for example, width 600 gives centres 130, 300 and 470 with radius 50.
	    int R = getWidth() / 6;
	    if (R > 0) {
		// The grid is built only once, after the view has a nonzero width; later size changes keep
		// the first positions.
		mCycles = new Cycle[9];
		for (int i = 0; i < 3; i++) {
		    for (int j = 0; j < 3; j++) {
			Cycle cycle = new Cycle();
			// Row-major numbering: the top row is 0 to 2 and the bottom row is 6 to 8.
			cycle.setNum(i * 3 + j);
			cycle.setOx((float) (R * (j * 1.7 + 1.3)));
			cycle.setOy((float) (R * (i * 1.7 + 1.3)));
			cycle.setR(0.5f * R);
			mCycles[i * 3 + j] = cycle;
		    }
		}
	    }
	}
    }

    private void init() {
	mPaintNormal = new Paint();
	mPaintNormal.setAntiAlias(true);
	mPaintNormal.setStrokeWidth(9f);
	mPaintNormal.setStyle(Style.STROKE);

	mPaintOnTouch = new Paint();
	mPaintOnTouch.setAntiAlias(true);
	mPaintOnTouch.setStrokeWidth(9f);
	mPaintOnTouch.setStyle(Style.STROKE);

	mPaintInnerCycleTouch = new Paint();
	mPaintInnerCycleTouch.setAntiAlias(true);
	mPaintInnerCycleTouch.setStyle(Style.FILL);
	
	mPaintInnerCycleNormal = new Paint();
	mPaintInnerCycleNormal.setAntiAlias(true);
	mPaintInnerCycleNormal.setStyle(Style.FILL);
	
	mPaintLines = new Paint();
	mPaintLines.setAntiAlias(true);
	mPaintLines.setStyle(Style.STROKE);
	mPaintLines.setStrokeWidth(8);
	
	mPaintKeyError = new Paint();
	mPaintKeyError.setAntiAlias(true);
	mPaintKeyError.setStyle(Style.STROKE);
	mPaintKeyError.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
	super.onDraw(canvas);

	for (int i = 0; i < mCycles.length; i++) {
	    // Paint colours are chosen again for each circle, because the error state overrides both
	    // the touched and normal colours.
	    if (mCanContinue == false && mResult == false) {
		mPaintOnTouch.setColor(ERROR_COLOR);
		mPaintInnerCycleTouch.setColor(ERROR_COLOR);
		mPaintLines.setColor(ERROR_COLOR);
	    } else {
		if (mCycles[i].isOnTouch() == true) {
		    mPaintOnTouch.setColor(INNER_CYCLE_ONTOUCH);
		    mPaintInnerCycleTouch.setColor(INNER_CYCLE_ONTOUCH);
		    mPaintLines.setColor(LINE_COLOR);
		} else {
		    mPaintNormal.setColor(OUT_CYCLE_NORMAL);
		    mPaintInnerCycleTouch.setColor(INNER_CYCLE_ONTOUCH);
		    mPaintInnerCycleNormal.setColor(OUT_CYCLE_NORMAL);
		    mPaintLines.setColor(LINE_COLOR);
		}
	    }
	    
	    if (mCycles[i].isOnTouch() == true) {
		// A touched circle gets an outer ring at 1.2 times its radius plus the inner dot; an
		// untouched circle gets only the dot.
		canvas.drawCircle(mCycles[i].getOx(), mCycles[i].getOy(), (float) (mCycles[i].getR() * 1.2), mPaintOnTouch);
		drawInnerBlueCycle(mCycles[i], canvas, mPaintInnerCycleTouch);
	    } else {
		drawInnerBlueCycle(mCycles[i], canvas, mPaintInnerCycleNormal);
	    }
	}
	drawLine(canvas);
    }

    private void drawLine(Canvas canvas) {
	mLinePath.reset();
	if (mLinedCycles.size() > 0) {
	    int j = 0;
	    for (int i = 0; i < mLinedCycles.size(); i++) {
		j = mLinedCycles.get(i);
		if (i == 0) {
		    mLinePath.moveTo(mCycles[j].getOx(), mCycles[j].getOy());
		} else {
		    mLinePath.lineTo(mCycles[j].getOx(), mCycles[j].getOy());
		}
	    }
	    // The path ends at the last touch point, so during a drag the line trails from the last
	    // joined circle to the finger.
	    mLinePath.lineTo(mEventX, mEventY);
	    canvas.drawPath(mLinePath, mPaintLines);
	}
    }

    private void drawInnerBlueCycle(Cycle myCycle, Canvas canvas, Paint mPaint) {
	// The inner dot's radius is one sixth of the circle's radius.
	canvas.drawCircle(myCycle.getOx(), myCycle.getOy(), myCycle.getR() / 6f, mPaint);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
	if (mCanContinue == true) {
	    switch (event.getAction()) {
	    case MotionEvent.ACTION_DOWN:
	    case MotionEvent.ACTION_MOVE:
		// Every down or move event may add several circles if the point lies inside more than one,
		// but each index is added only once.
		mEventX = (int) event.getX();
		mEventY = (int) event.getY();
		for (int i = 0; i < mCycles.length; i++) {
		    if (mCycles[i].isPointIn(mEventX, mEventY)) {
			mCycles[i].setOnTouch(true);
			if (!mLinedCycles.contains(mCycles[i].getNum())) {
			    mLinedCycles.add(mCycles[i].getNum());
			}
		    }
		}
		break;
	    case MotionEvent.ACTION_UP:
		mCanContinue = false;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < mLinedCycles.size(); i++) {
		    // Indices are appended as digits with no separator; for example, top-left, centre,
		    // then bottom-right gives "048".
		    sb.append(mLinedCycles.get(i));
		}
		
		if (mNeedCheck == true) { 
		    // In check mode setKey must have been called first, since the comparison calls equals
		    // on mKey; the match must be exact, order included.
		    mResult = mKey.equals(sb.toString());
		    
		    if(mOnCheckFinishListener != null) {
		    	mOnCheckFinishListener.OnCheckFinish(mResult);
		    }
		} else {
			// Each index is one digit, so the length equals the number of circles joined; fewer
			// than four reports an invalid key and leaves mKey unchanged.
			if (sb.toString().length() < 4) {
				if (mOnRepeatListener != null) {
			    	mOnRepeatListener.OnRepeat(false);
			    }
			} else {
				mKey = sb.toString();
				mResult = true;
				
				if (mOnRepeatListener != null) {
			    	mOnRepeatListener.OnRepeat(true);
			    }
			}
		}
		
		// The task runs on the timer's own thread, hence postInvalidate rather than invalidate; a
		// new Timer is created for each gesture.
		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
			    mEventX = mEventY = 0;
			    for (int i = 0; i < mCycles.length; i++) {
			    	mCycles[i].setOnTouch(false);
			    }
			    mLinedCycles.clear();
			    mLinePath.reset();
			    mCanContinue = true;
			    postInvalidate();
			}
		}, 500);
		break;
	    }
	    invalidate();
	}
	// Returning true claims the gesture so that move and up events keep arriving, even while input
	// is paused.
	return true;
    }
    
    public interface onCheckFinishListener {
    	void OnCheckFinish(boolean isChecked);
    }
    
    public interface onRepeatListener {
    	void OnRepeat(boolean isKeyValid);
    }
}
