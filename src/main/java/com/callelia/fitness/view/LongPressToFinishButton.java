/*
 * Holds back the finish callback until the finger has been down for HOLD_MILLIS. A delayed
 * Runnable is posted on press and removed on release or cancel, so only a hold of at least 1.5
 * seconds reaches the listener.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * A stop button that must be held: the finish listener fires once the finger has stayed down for
 * {@link #HOLD_MILLIS}; lifting earlier cancels it.
 */
public class LongPressToFinishButton extends Button {
    public static final long HOLD_MILLIS = 1500;

    public interface OnFinishListener {
        void onFinish();
    }

    private OnFinishListener onFinishListener;
    private final Runnable finish = () -> {
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    };

    public LongPressToFinishButton(Context context) {
        super(context);
    }

    public LongPressToFinishButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                postDelayed(finish, HOLD_MILLIS);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Moves, even off the button, leave the timer running; only lifting or a cancel
                // stops it, and once it has fired, removing does nothing.
                removeCallbacks(finish);
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        // Returning true claims the gesture, so the later UP or CANCEL arrives here to remove the
        // pending Runnable; super still runs so pressed state and clicks work as on a plain
        // button.
        return true;
    }
}
