/*
 * A GridView that measures to the full height of all its rows so it can sit inside a scrolling
 * parent. It draws divider lines between cells after the children are drawn, and reports touches
 * that land outside any cell to an optional listener. The column count used for the lines is
 * estimated from the grid width and the first child's width.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.callelia.fitness.R;

/**
 * 重写GridView,使得适用于在ScrollView中，另外绘制分割线
 * 
 *
 */
public class ScrollLineGridView extends GridView {

    private OnTouchInvalidPositionListener mTouchInvalidPosListener;

    private boolean haveScrollbar = true;

    public ScrollLineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollLineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollLineGridView(Context context) {
        super(context);
    }

    public void setHaveScrollbar(boolean haveScrollbar) {
        this.haveScrollbar = haveScrollbar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 lets the grid take as much height as its rows need;
        // the shift keeps the size within the bits a MeasureSpec reserves for size.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        mTouchInvalidPosListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchInvalidPosListener == null) {
            return super.onTouchEvent(event);
        }

        if (!isEnabled()) {
            // A disabled view that is clickable still consumes the touch
            // events, it just doesn't respond to them.
            return isClickable() || isLongClickable();
        }

        // pointToPosition returns INVALID_POSITION when the point hits no cell, such as blank
        // space after the last item.
        final int motionPosition = pointToPosition((int) event.getX(), (int) event.getY());
        if (motionPosition == INVALID_POSITION) {
            // The base class still processes the event, but its return value is discarded and the
            // listener's answer is returned instead.
            super.onTouchEvent(event);
            return mTouchInvalidPosListener.onTouchInvalidPosition(event.getActionMasked());
        }
        return super.onTouchEvent(event);
    }

    public static interface OnTouchInvalidPositionListener {
        /**
         * 监听在空白位置触发的touch事件
         * 
         * @param motionEvent
         *            参考 {@link MotionEvent#getActionMasked}.
         * @return 假如 OnTouch 事件已被消费，返回true
         */
        boolean onTouchInvalidPosition(int motionEvent);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        View lastView = getChildAt(0);
        if(lastView == null) {
            return;
        }

        int viewWidth = lastView.getWidth();

        int width = getWidth();
        // Estimated columns: a 300 px grid with 100 px cells gives 3.
        int num = width / viewWidth;

        int count = getChildCount();
        View v;
        int left, right, top, bottom;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getContext().getResources().getColor(R.color.grid_line));

        for (int i = 0; i < count; i++) {
            v = getChildAt(i);
            // The last cell of a full row gets only a bottom line, cells in an incomplete final
            // row get only a right line, and all others get both. With 7 cells in 3 columns, cells
            // 3 and 6 (1-based) get bottom lines only and cell 7 gets a right line only.
            if ((i + 1) % num == 0) {
                left = v.getLeft();
                bottom = v.getBottom();
                right = v.getRight();
                top = v.getTop();
                canvas.drawLine(left, bottom, right, bottom, paint);
            } else if ((i + 1) > count - (count % num)) {
                left = v.getLeft();
                top = v.getTop();
                right = v.getRight();
                bottom = v.getBottom();
                canvas.drawLine(right, top, right, bottom, paint);
            } else {
                left = v.getLeft();
                top = v.getTop();
                right = v.getRight();
                bottom = v.getBottom();
                canvas.drawLine(right, top, right, bottom, paint);
                canvas.drawLine(left, bottom, right, bottom, paint);
            }
        }

        // When the last row is short, draws num - count % num vertical lines, starting at the last
        // cell's right edge and stepping one cell width right each time; for 7 cells in 3 columns
        // that is 2 lines.
        if(count%num!=0){
            //说明布局不能整除
            for(int j=0;j<num-(count%num);j++) {
                lastView = getChildAt(count-1);

                top = lastView.getTop();
                bottom = lastView.getBottom();
                right = lastView.getRight()+(j*lastView.getWidth());
                canvas.drawLine(right, top, right, bottom, paint);
            }
        }
    }
}
