/*
 * Stand-in for jaygoo WaveLineView (not served): a few sine lines that move while the animation runs,
 * drawn in the line colour; onPause/onResume hold and restart a running animation, release stops it.
 */
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws on a plain View from the UI thread, redrawing each frame with postInvalidateOnAnimation,
 * whereas the library's WaveLineView renders its lines on a SurfaceView from its own drawing
 * thread.
 */
public class WaveLineView extends View {

    private static final int LINES = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mRunning;
    private boolean mPaused;
    private long mStartTime;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        mPaint.setColor(Color.WHITE);
    }

    public void setLineColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void startAnim() {
        if (!mRunning) {
            mRunning = true;
            mStartTime = SystemClock.uptimeMillis();
        }
        mPaused = false;
        postInvalidateOnAnimation();
    }

    public void stopAnim() {
        mRunning = false;
        invalidate();
    }

    public void onPause() {
        mPaused = true;
    }

    public void onResume() {
        if (mPaused) {
            mPaused = false;
            if (mRunning) {
                postInvalidateOnAnimation();
            }
        }
    }

    public void release() {
        mRunning = false;
        mPaused = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float middle = getHeight() / 2f;
        float phase = mRunning ? (SystemClock.uptimeMillis() - mStartTime) / 300f : 0;
        float amplitude = mRunning ? getHeight() * 0.35f : 0;
        for (int line = 0; line < LINES; line++) {
            mPath.reset();
            float scale = 1f - line * 0.3f;
            for (int x = 0; x <= width; x += 4) {
                double envelope = Math.sin(Math.PI * x / Math.max(1, width));
                float y = (float) (middle + amplitude * scale * envelope * Math.sin(x * 0.02 + phase + line));
                if (x == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPaint.setAlpha(255 - line * 70);
            canvas.drawPath(mPath, mPaint);
        }
        if (mRunning && !mPaused) {
            postInvalidateOnAnimation();
        }
    }
}
