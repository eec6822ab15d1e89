package com.callelia.fitness;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

/** What a person sees in a window: the texts of views that are shown with a size inside it, and a tap. */
public final class OnScreen {

    /** Runs the app until the window shows the text (or 5 minutes of this machine's time passed, a busy machine being slow), and returns what it shows. */
    public static String waitFor(View window, String text) throws Exception {
        String seen = "";
        for (long end = System.nanoTime() + 300_000_000_000L; !seen.contains(text) && System.nanoTime() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            StringBuilder out = new StringBuilder();
            collect(window, out);
            seen = out.toString();
        }
        return seen;
    }

    /** A finger put down and lifted at the middle of the view, as the window receives it. */
    public static void tap(View view) {
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view in the window whose text holds the text. */
    public static TextView shown(View window, String text) {
        ArrayList<View> found = new ArrayList<>();
        window.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    /** The first text view under v (v too) whose text is the text, depth first; else null. */
    public static TextView text(View v, String text) {
        TextView found = v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? (TextView) v : null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = text(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    /** The views' texts read left to right, when they stand side by side in one row (their middles level) in that order; else null. */
    public static String row(TextView... views) {
        StringBuilder out = new StringBuilder();
        int[] at = new int[2];
        int middle = -1, right = -1;
        for (TextView v : views) {
            v.getLocationInWindow(at);
            if (right >= 0 && (Math.abs(at[1] + v.getHeight() / 2 - middle) > 1 || at[0] < right)) return null;
            middle = at[1] + v.getHeight() / 2;
            right = at[0] + v.getWidth();
            out.append(v.getText());
        }
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect())) {
            out.append(((TextView) v).getText()).append('\n');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
