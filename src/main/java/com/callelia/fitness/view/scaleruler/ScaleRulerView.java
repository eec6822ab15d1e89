/*
 * Draws a horizontal ruler whose selected value is the tick under the view's centre, and lets the
 * user drag or fling it. All ticks are placed from one shift, mOffset, kept between mMaxOffset and
 * 0. Touch moves and Scroller steps are stored in mMove, then applied by changeMoveAndValue, which
 * clamps the offset and rounds it to a value. When a gesture or fling ends, countMoveEnd also
 * snaps the offset onto that tick. Geometry comes from init, then from setRulerParam or setParam;
 * initViewParam or setRulerParam must set the range, since mTotalLine starts at 0 and nothing
 * draws before that.
 */
package com.callelia.fitness.view.scaleruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.callelia.fitness.util.DisplayUtils;

public class ScaleRulerView extends View {
    /**
     * 当前值
     */
    private float mValue = 50;
    /**
     * 最大值
     */
    private float mMaxValue = 100;

    private float mMinValue = 0;
    /**
     * 每相邻两项值之间的差=间隔数
     */
    private int mPerSpanValue = 1;
    /**
     * 所有项目数=总条目数+总间隔数
     */
    private int mTotalLine;
    /**
     * 两项刻度之间的间隔(px表示)
     */
    private int mItemSpacing;

    /**
     * Most negative allowed offset, where the last line sits at the centre.
     */
    private float mMaxOffset;

    private float mOffset;

    /**
     * Pending shift in pixels; positive moves the ticks left and raises the value.
     */
    private float mMove;

    private Paint mSelectPaint = new Paint();

    private float mLastX;

    private int mHeight;

    private int mWidth;
    /**
     * 文本到刻度的距离
     */
    private int mTextMarginTop;

    private int mLineWidth;

    private int mMaxLineHeight;

    private int mMiddleLineHeight;

    private int mMinLineHeight;

    /**
     * 文本高度
     */
    private float mTextHeight;

    private Paint mTextPaint;

    private Paint mLinePaint;

    private DecimalScaleRulerView.OnValueChangeListener mListener;

    private VelocityTracker mVelocityTracker;

    private Scroller mScroller;

    private int mMinVelocity;

    private IRulerParam rulerParam;
    /**
     * Scale from internal values to shown ones, used for labels and the listener.
     */
    private float valueMultiple = 1;
    /**
     * Lines per mPerSpanValue; every spacingCount-th line is long and labelled.
     */
    private int spacingCount = 10;

    public ScaleRulerView(Context context) {
        super(context);
        init();
    }

    public ScaleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScaleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets defaults in pixels for the current density; setRulerParam and setParam overwrite them.
     */
    protected void init() {
        mScroller = new Scroller(getContext());
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mMinVelocity = configuration.getScaledMinimumFlingVelocity();
        mItemSpacing = DisplayUtils.dip2px(getContext(), 14);
        mLineWidth = DisplayUtils.dip2px(getContext(), 0.5f);
        mMaxLineHeight = DisplayUtils.dip2px(getContext(), 42);
        mMiddleLineHeight = DisplayUtils.dip2px(getContext(), 31);
        mMinLineHeight = DisplayUtils.dip2px(getContext(), 17);
        mTextMarginTop = DisplayUtils.dip2px(getContext(), 11);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(DisplayUtils.dip2px(getContext(), 16));
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setColor(Color.parseColor("#c8c8c8"));
        mTextHeight = TextUtil.getFontHeight(mTextPaint);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeWidth(mLineWidth);
        mLinePaint.setColor(Color.parseColor("#c8c8c8"));
    }

    public void setRulerParam(IRulerParam rulerParam) {
        this.rulerParam = rulerParam;
        // A null parameter is stored, but the current fields are left as they were.
        if (rulerParam == null) {
            return;
        }
        mItemSpacing = rulerParam.itemSpacing();
        mMaxLineHeight = rulerParam.maxLineHeight();
        mMiddleLineHeight = rulerParam.middleLineHeight();
        mMinLineHeight = rulerParam.minLineHeight();
        mTextMarginTop = rulerParam.textMarginTop();

        mTextPaint = rulerParam.textPaint();
        mLinePaint = rulerParam.linePaint();
        mTextHeight = TextUtil.getFontHeight(mTextPaint);

        mValue = rulerParam.defaultValue();
        mMaxValue = rulerParam.maxValue();
        mMinValue = rulerParam.minValue();
        mPerSpanValue = rulerParam.perSpanValue();
        mTotalLine = rulerParam.totalLine();
        mMaxOffset = rulerParam.maxOffset();
        mOffset = rulerParam.offset();

        spacingCount = rulerParam.spacingCount();
        valueMultiple = rulerParam.valueMultiple();

        // Clamps the new offset and derives mValue from it, notifying the listener; e.g.
        // WeightRulerParam's -100 * spacing gives round(100) * 10 / 10 = 100.
        changeMoveAndValue();
        invalidate();
        setVisibility(View.VISIBLE);
    }

    public void setDefaultValue(float value) {
        if (rulerParam != null) {
            // Takes a shown value; e.g. 2.5 on NumberRulerParam becomes 25, giving offset (0 - 25)
            // / 10 * spacing * 2 = -5 * spacing.
            mValue = value / rulerParam.valueMultiple();
        } else {
            mValue = value;
        }
        mOffset = (mMinValue - mValue) / mPerSpanValue * mItemSpacing * spacingCount;
        changeMoveAndValue();
        invalidate();
    }

    public void setParam(int mItemSpacing, int mMaxLineHeight,
                         int mMiddleLineHeight, int mMinLineHeight,
                         int mTextMarginTop, int textSize) {
        this.mItemSpacing = mItemSpacing;
        this.mMaxLineHeight = mMaxLineHeight;
        this.mMiddleLineHeight = mMiddleLineHeight;
        this.mMinLineHeight = mMinLineHeight;
        this.mTextMarginTop = mTextMarginTop;
        // mTextHeight, mTotalLine and mMaxOffset are kept as they are, so range values derived
        // from mItemSpacing need initViewParam called after this.
        mTextPaint.setTextSize(textSize);
    }

    /**
     *
     * @param value 当前值
     * @param minValue 起始值
     * @param maxValue 结束值
     * @param perSpanValue 间隔值
     */
    public void initViewParam(float value, float minValue, float maxValue, int perSpanValue) {
        mValue = value;
        mMaxValue = maxValue;
        mMinValue = minValue;
        mPerSpanValue = perSpanValue;
        // Assumes ten lines per span; e.g. 0 to 100 with span 1 gives 1000 / 1 + 1 = 1001 lines.
        mTotalLine = (int) (mMaxValue * 10 - mMinValue * 10) / mPerSpanValue + 1;
        mMaxOffset = -(mTotalLine - 1) * mItemSpacing;
        // The listener is not called here, unlike setRulerParam and setDefaultValue.
        mOffset = (minValue - value) / mPerSpanValue * mItemSpacing * 10;
        invalidate();
        setVisibility(View.VISIBLE);
    }

    public void setValueChangeListener(DecimalScaleRulerView.OnValueChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are ignored so the last real size stays in use.
        if (w > 0 && h > 0) {
            mWidth = w;
            mHeight = h;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = mWidth / 2;
        for (int i = 0; i < mTotalLine; i++) {
            float startX = centerX + mOffset + mItemSpacing * i;
            // Lines outside the view are skipped, but the loop still visits every line.
            if (startX < 0 || startX > mWidth) {
                continue;
            }
            float lineHeight;
            if (i % spacingCount == 0) {
                lineHeight = mMaxLineHeight;
            } else if (i % (spacingCount / 2) == 0) {
                lineHeight = mMiddleLineHeight;
            } else {
                lineHeight = mMinLineHeight;
            }

            float distance = Math.abs(startX - centerX);
            canvas.drawLine(startX, 0, startX, lineHeight, mLinePaint);
            if (i % spacingCount == 0) {
                String text = String.valueOf((int) ((mMinValue + mPerSpanValue * i / spacingCount) * valueMultiple));
                float textWidth = mTextPaint.measureText(text);
                float startTextX = startX - textWidth / 2;
                // Baseline is below the tick end by the margin and font height, raised by 3 dp.
                float startTextY = lineHeight + mTextMarginTop + mTextHeight - DisplayUtils.dip2px(getContext(), 3);
                canvas.drawText(text, startTextX, startTextY, mTextPaint);
            }
        }
        drawMiddleLine(canvas);
    }

    private void drawMiddleLine(Canvas canvas) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        int x = (int) event.getX();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
                countMoveEnd();
                countVelocityTracker();
                return false;
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling at its current position.
                mScroller.forceFinished(true);
                mLastX = x;
                mMove = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                // Finger moving right gives a negative move, raising mOffset and lowering the
                // value.
                mMove = (mLastX - x);
                changeMoveAndValue();
                break;
            case MotionEvent.ACTION_UP:
                countMoveEnd();
                countVelocityTracker();
                // Returns false after lifting, after the snap and any fling have started.
                return false;
        }
        // Keeps each move relative to the last event, not to the touch-down point.
        mLastX = x;
        return true;
    }

    private void countVelocityTracker() {
        // Velocity in pixels per second, compared with the platform's minimum fling speed.
        mVelocityTracker.computeCurrentVelocity(1000);//初始化速率的单位
        float xVelocity = mVelocityTracker.getXVelocity();//当前的速率
        if (Math.abs(xVelocity) > mMinVelocity) {
            // The fling starts at 0, matching mLastX, which countMoveEnd just reset to 0, so
            // computeScroll's first step is the fling's own distance.
            mScroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
        releaseVelocityTracker();
    }

    private void releaseVelocityTracker() {
        if (null != mVelocityTracker) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Applies the last move, clamps it, then snaps to the nearest line and notifies the listener.
     */
    private void countMoveEnd() {
        mOffset -= mMove;
        if (mOffset <= mMaxOffset) {
            mOffset = mMaxOffset;
        } else if (mOffset >= 0) {
            mOffset = 0;
        }
        mLastX = 0;
        mMove = 0;
        // The step is mPerSpanValue * index / spacingCount computed in float, so fractions are
        // kept. For example, 1 * 3 / 10 = 0.3.
        float value = mMinValue + Math.round(Math.abs(mOffset) * (1.0f) / mItemSpacing) * mPerSpanValue * 1.0f / spacingCount;

        mValue = value;
        // Re-derives the offset from the rounded value so the tick lines up with the centre; e.g.
        // on WeightRulerParam -37.4 * spacing becomes value 37 and offset -37 * spacing.
        mOffset = (mMinValue - mValue) * spacingCount / mPerSpanValue * mItemSpacing;
        notifyValueChange();
        postInvalidate();
    }

    private void changeMoveAndValue() {
        mOffset -= mMove;
        mMove = 0;
        if (mOffset <= mMaxOffset) {
            mOffset = mMaxOffset;
            // Hitting either end also stops a running fling.
            mScroller.forceFinished(true);
        } else if (mOffset >= 0) {
            mOffset = 0;
            mScroller.forceFinished(true);
        }
        // The value is rounded to the nearest line, but the offset is left unrounded so dragging
        // stays smooth.
        float value = mMinValue + Math.round(Math.abs(mOffset) * (1.0f) / mItemSpacing) * mPerSpanValue * 1.0f / spacingCount;
        mValue = value;
        notifyValueChange();
        postInvalidate();
    }

    private void notifyValueChange() {
        if (null != mListener) {
            // The listener receives shown units, e.g. internal 25 times 0.1 gives 2.5.
            mListener.onValueChange(mValue * valueMultiple);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            // The final frame snaps the ruler instead of applying one more step.
            if (mScroller.getCurrX() == mScroller.getFinalX()) { // over
                countMoveEnd();
            } else {
                int px = mScroller.getCurrX();
                // Each frame applies only the distance since the previous Scroller position.
                mMove = (mLastX - px);
                changeMoveAndValue();
                mLastX = px;
            }
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    public IRulerParam getRulerParam() {
        return rulerParam;
    }
}
