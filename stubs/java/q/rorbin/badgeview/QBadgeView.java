/*
 * Stand-in for BadgeView's QBadgeView (not served): draws a count in a coloured round badge over its target
 * view, in the overlay of the target's parent, following the target's position and size.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws in the ViewGroupOverlay of the target's parent, laid out over the target's bounds, whereas
 * the library's bindTarget takes the target out of its parent and puts it into a new container
 * layout that also holds the badge.
 */
public class QBadgeView extends View implements Badge {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBadgeRect = new Rect();
    private final RectF mBadgeRectF = new RectF();
    private View mTarget;
    private int mBadgeNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mGravityOffset;
    private float mPadding;

    private final OnLayoutChangeListener mFollowTarget = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            layout(left, top, right, bottom);
            invalidate();
        }
    };

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        mPadding = dp(4);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public Badge bindTarget(final View targetView) {
        if (mTarget != null) {
            mTarget.removeOnLayoutChangeListener(mFollowTarget);
            if (mTarget.getParent() instanceof ViewGroup) {
                ((ViewGroup) mTarget.getParent()).getOverlay().remove(this);
            }
        }
        mTarget = targetView;
        if (targetView.getParent() instanceof ViewGroup) {
            attach();
        } else {
            targetView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (mTarget == v) {
                        attach();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return this;
    }

    private void attach() {
        ((ViewGroup) mTarget.getParent()).getOverlay().add(this);
        mTarget.addOnLayoutChangeListener(mFollowTarget);
        layout(mTarget.getLeft(), mTarget.getTop(), mTarget.getRight(), mTarget.getBottom());
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        mGravityOffset = isDpValue ? dp(offset) : offset;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A negative count hides the badge here, as 0 does, while the library draws a plain dot
        // with no number for a negative count and hides the badge only at 0.
        if (mBadgeNumber <= 0) {
            return;
        }
        String text = mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int height = (int) (fm.descent - fm.ascent + mPadding * 2);
        int width = (int) Math.max(height, mTextPaint.measureText(text) + mPadding * 2);
        Rect container = new Rect(0, 0, getWidth(), getHeight());
        Gravity.apply(mGravity, width, height, container, (int) mGravityOffset, (int) mGravityOffset,
                mBadgeRect, getLayoutDirection());
        mBadgeRectF.set(mBadgeRect);
        canvas.drawRoundRect(mBadgeRectF, height / 2f, height / 2f, mBackgroundPaint);
        canvas.drawText(text, mBadgeRectF.centerX(), mBadgeRectF.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
