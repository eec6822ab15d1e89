package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A grid as tall as all its rows (it sits inside list items) that reports a tap on its blank
 * area, where no cell lies, to an OnTouchBlankPositionListener; taps on cells go to the cells.
 */
public class EmptyClickGridView extends GridView {

    public interface OnTouchBlankPositionListener {
        void onTouchBlankPosition(MotionEvent event);
    }

    private OnTouchBlankPositionListener mOnTouchBlankPositionListener;

    public EmptyClickGridView(Context context) {
        super(context);
    }

    public EmptyClickGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchBlankPositionListener(OnTouchBlankPositionListener listener) {
        mOnTouchBlankPositionListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOnTouchBlankPositionListener != null
                && pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                mOnTouchBlankPositionListener.onTouchBlankPosition(event);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
