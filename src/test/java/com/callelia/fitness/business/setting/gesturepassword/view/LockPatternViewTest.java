/*
 * Drives a LockPatternView, laid out as a 300 by 300 pixel square, with synthetic touch events and
 * checks what its OnPatternListener reports. Before each test, setUp measures and lays out a fresh
 * view so that touch coordinates can land on cells. The listener stores each detected pattern in
 * detected and counts clears in cleared. stroke turns row and column pairs into one down, moves
 * and up sequence at cell centres, and the tests read the result back through patternToString.
 */
package com.callelia.fitness.business.setting.gesturepassword.view;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The gesture grid: a stroke's cells in order, each once, and their text form. */
@RunWith(RobolectricTestRunner.class)
public class LockPatternViewTest {

    private LockPatternView view;
    /**
     * Gets one entry per finished stroke from onPatternDetected; JUnit builds a new test instance
     * per test method, so the list starts empty in each test.
     */
    private final List<List<LockPatternView.Cell>> detected = new ArrayList<>();
    private int cleared;

    @Before
    public void setUp() {
        view = new LockPatternView(RuntimeEnvironment.getApplication());
        // Exact 300-pixel specs give the view a fixed size to hit-test against; stroke's
        // arithmetic takes each of the three rows and columns as 100 pixels wide.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        view.setOnPatternListener(new LockPatternView.OnPatternListener() {
            public void onPatternStart() { }
            public void onPatternCleared() { cleared++; }
            public void onPatternCellAdded(List<LockPatternView.Cell> pattern) { }
            public void onPatternDetected(List<LockPatternView.Cell> pattern) { detected.add(pattern); }
        });
    }

    /** Touches the centres of the given cells (row, column pairs) in one stroke. */
    private void stroke(int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i += 2) {
            // Only the first pair starts the stroke; every later pair continues it as a move, so
            // all pairs belong to one gesture.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // MotionEvent.obtain takes x before y, so the column sets x and the row sets y: row 2,
            // column 1 touches x 150, y 250.
            view.onTouchEvent(MotionEvent.obtain(t, t, action, cells[i + 1] * 100 + 50, cells[i] * 100 + 50, 0));
        }
        // The up ends the gesture, and only then does the listener get onPatternDetected.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void aStrokeReportsItsCellsInOrderEachOnce() {
        // The pairs are cells (0,0), (1,0), (2,0), (2,1), (2,2), (2,1), numbered row times three
        // plus column as 0, 3, 6, 7, 8, 7; the second 7 is already in the pattern and is dropped,
        // leaving "03678".
        stroke(0, 0, 1, 0, 2, 0, 2, 1, 2, 2, 2, 1);
        assertEquals(1, detected.size());
        assertEquals("03678", LockPatternView.patternToString(detected.get(0)));
    }

    @Test
    public void aTouchBetweenCellsAddsNothingAndADisabledGridIgnoresStrokes() {
        long t = SystemClock.uptimeMillis();
        // With 100-pixel cells, (100,100) is the corner where four cells meet, so the down hits
        // none of them and the up ends a stroke with no cells.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(detected.isEmpty());
        // A stroke with no cells reports no pattern but still counts one clear.
        assertEquals(1, cleared);

        // Once disabled, the view must ignore the whole four-cell stroke that follows, so nothing
        // more is detected.
        view.setEnabled(false);
        stroke(0, 0, 0, 1, 0, 2, 1, 2);
        assertTrue(detected.isEmpty());
    }
}
