/*
 * Draws a horizontal scale whose position is kept as a float scale value, currentScale, not as a
 * view scroll offset. Every change, whether from a drag, a fling frame, a snap or a setter, goes
 * through moveTo, which clamps to minScale..maxScale, redraws and reports to the callback. onDraw
 * draws only the marks that fit around the middle line, markSpacing pixels apart. On release, a
 * fast swipe starts the OverScroller in pixels (scale x markSpacing) and computeScroll turns its
 * position back into a scale each frame, snapping to the nearest whole mark when it stops; a slow
 * release snaps at once.
 */
package com.callelia.fitness.qingplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.callelia.fitness.R;

import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

/**
 * A horizontal ruler: marks from the min to the max scale slide under a fixed middle line, a long
 * mark with its value every ten marks. Dragging or flinging moves it, it comes to rest on a whole
 * mark, and each change of the scale goes to the callback. The value of a scale is scale x factor
 * (attribute rulerFactor, 0.1 unless set; rulerMinScale and rulerMaxScale give the range).
 */
public class QJRuler extends View {

    private float factor;
    private int minScale;
    private int maxScale;
    /**
     * Fractional while dragging or flinging, whole after a snap; moveTo keeps it inside the range,
     * but the range setters alone do not move it.
     */
    private float currentScale;
    private RulerCallback callback;

    /**
     * Pixels between neighbouring marks (10 dp); every conversion between scales and pixels, in
     * dragging, flinging and drawing, divides or multiplies by it.
     */
    private final float markSpacing;
    private final float markWidth;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel, so null means no
     * gesture is being tracked.
     */
    private VelocityTracker velocityTracker;
    /**
     * Touch x of the previous event; each move shifts the scale by the distance travelled since
     * then.
     */
    private float lastX;

    public QJRuler(Context context) {
        this(context, null);
    }

    public QJRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QJRuler);
        factor = a.getFloat(R.styleable.QJRuler_rulerFactor, 0.1f);
        minScale = a.getInt(R.styleable.QJRuler_rulerMinScale, 0);
        maxScale = a.getInt(R.styleable.QJRuler_rulerMaxScale, 2000);
        a.recycle();
        currentScale = minScale;
        float density = getResources().getDisplayMetrics().density;
        markSpacing = 10 * density;
        markWidth = density;
        markPaint.setColor(0xFF999999);
        markPaint.setStrokeWidth(markWidth);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFF2DC36A);
        linePaint.setStrokeWidth(3 * density);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setCallback(RulerCallback callback) {
        this.callback = callback;
    }

    public float getFactor() {
        return factor;
    }

    /**
     * Does not clamp currentScale by itself; refreshRuler does.
     */
    public void setMinScale(int minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(int maxScale) {
        this.maxScale = maxScale;
    }

    /** Applies a changed range: the scale is brought back inside it. */
    public void refreshRuler() {
        // Stops a running fling first, so the next computeScroll does not carry the scale on along
        // a fling set up for the old range.
        scroller.forceFinished(true);
        moveTo(currentScale);
        // Redraws even when the scale is unchanged, since moveTo invalidates only on a change and
        // the range alone decides which marks are drawn.
        invalidate();
    }

    public void setCurrentScale(float scale) {
        // Without this, the next fling frame would overwrite the scale just set.
        scroller.forceFinished(true);
        moveTo(scale);
    }

    /**
     * Clamps first, e.g. range 0..2000 and scale 2003.4 give 2000; if the clamped value equals the
     * current one nothing happens, so pushing at an end does not fire the callback again. The
     * callback gets the raw scale, not scale x factor.
     */
    private void moveTo(float scale) {
        float clamped = Math.max(minScale, Math.min(maxScale, scale));
        if (clamped != currentScale) {
            currentScale = clamped;
            invalidate();
            if (callback != null) {
                callback.onScaleChanging(currentScale);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 60 dp is the wanted height; resolveSize gives way to an exact or at-most height from the
        // parent, while the width takes the size offered.
        int height = (int) (60 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getWidth() / 2f;
        int height = getHeight();
        // Marks from the middle to either edge, plus one so a partly visible edge mark is drawn
        // too, e.g. width 1080 px at density 3: middle 540, spacing 30, half = 18 + 1 = 19.
        int half = (int) Math.ceil(middle / markSpacing) + 1;
        // Only the marks near currentScale are drawn, cut to the range, so drawing cost does not
        // grow with the size of the range.
        int first = Math.max(minScale, (int) Math.floor(currentScale) - half);
        int last = Math.min(maxScale, (int) Math.ceil(currentScale) + half);
        for (int scale = first; scale <= last; scale++) {
            // At currentScale 25.5 and spacing 30, mark 25 lands 15 px left of the middle line.
            float x = middle + (scale - currentScale) * markSpacing;
            // Every tenth mark is longest, every fifth is middling, the rest are shortest, each as
            // a fraction of the view height.
            float length = scale % 10 == 0 ? height * 0.45f : scale % 5 == 0 ? height * 0.3f : height * 0.2f;
            canvas.drawLine(x, 0, x, length, markPaint);
            if (scale % 10 == 0) {
                // The baseline is lifted by the descent so the label's lowest strokes stay inside
                // the view.
                canvas.drawText(RulerStringUtil.resultValueOf(scale, factor), x, height - textPaint.descent(), textPaint);
            }
        }
        // Drawn last so the middle line lies over the marks.
        canvas.drawLine(middle, 0, middle, height * 0.55f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                // Stops parents from taking the gesture over once the finger moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises the scale: a 45 px drag left at spacing 30 adds 1.5
                // marks.
                moveTo(currentScale + (lastX - event.getX()) / markSpacing);
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second, capped at the system's maximum fling velocity; cancel is
                // handled like up.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // Runs in pixels, e.g. scale 25.5 at spacing 30 starts at 765; the velocity is
                    // negated for the same reason as in a move, and the bounds are the range in
                    // pixels, so the fling stops at either end.
                    scroller.fling((int) (currentScale * markSpacing), 0, -velocity, 0,
                            (int) (minScale * markSpacing), (int) (maxScale * markSpacing), 0, 0);
                    // Starts the frame loop; each redraw calls computeScroll, which keeps it
                    // going.
                    postInvalidateOnAnimation();
                } else {
                    // Rounds to the nearest whole mark, halves up: 25.5 gives 26.
                    moveTo(Math.round(currentScale));
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Pixel position back to a scale: 765 / 30 = 25.5.
            moveTo(scroller.getCurrX() / markSpacing);
            if (scroller.isFinished()) {
                // The fling has ended, so the scale is snapped to a whole mark as on a slow
                // release.
                moveTo(Math.round(currentScale));
            } else {
                postInvalidateOnAnimation();
            }
        }
    }
}
