package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside a city or country list: "#" and A to Z from top to bottom. Touching or
 * sliding over it tells the listener each letter under the finger, once a letter.
 */
public class LetterListView extends View {

    /** Told the letter that the finger has reached. */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private String[] mLetters = LETTERS;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;
    private int mChoose = -1;
    private final float mTextSize;

    public LetterListView(Context context) {
        this(context, null);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mTextSize = 12 * getResources().getDisplayMetrics().scaledDensity;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    /** Shows these letters instead of "#" and A to Z (the initials that the list holds). */
    public void setLetterData(String[] letters) {
        mLetters = letters;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() / (float) mLetters.length;
        mPaint.setTextSize(Math.min(mTextSize, itemHeight * 0.9f)); // each letter within its own row
        for (int i = 0; i < mLetters.length; i++) {
            canvas.drawText(mLetters[i], getWidth() / 2f, itemHeight * (i + 1) - (itemHeight - mPaint.getTextSize()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            return true;
        }
        int index = (int) (event.getY() / getHeight() * mLetters.length);
        if (index != mChoose && index >= 0 && index < mLetters.length) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(mLetters[index]);
            }
        }
        return true;
    }
}
