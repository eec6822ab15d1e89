/*
 * Tracks one touch stroke across a 3x3 grid of circles and draws the circles and their connecting
 * lines. The line color is green or red, depending on the display mode. onTouchEvent drives the
 * stroke: a down clears the old pattern and starts a new one, moves add cells through addCellAt,
 * and up or cancel end the stroke and notify the OnPatternListener. mPattern keeps the touched
 * cells in order and mDrawn marks them by row and column; clearPattern resets both together.
 * onDraw reads this state, plus the last touch point, to draw the live line trailing the finger.
 */
package com.callelia.fitness.business.setting.gesturepassword.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 grid on which the gesture password is drawn. A stroke touches cells one after another
 * (each cell once); when the finger lifts, the stroke's cells are reported to the
 * {@link OnPatternListener}. The owner then shows the stroke as correct or wrong.
 */
public class LockPatternView extends View {

    /**
     * Chooses the color of the lines and touched circles in onDraw: red for Wrong, green
     * otherwise; clearPattern sets it back to Correct.
     */
    public enum DisplayMode {
        Correct,
        Wrong
    }

    /** One cell of the grid, by row and column (0..2). */
    public static final class Cell {
        /**
         * Each cell is created once here, so Cell.of returns the same instance for the same row
         * and column and cells can be compared by reference.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * Row or column outside 0..2 throws ArrayIndexOutOfBoundsException.
         */
        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    /**
     * The lists passed to onPatternCellAdded and onPatternDetected are fresh copies, so a receiver
     * may keep or change them without touching the view's stroke.
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private final List<Cell> mPattern = new ArrayList<>();
    /**
     * mDrawn[row][column] is true exactly when that cell is in mPattern; addCellAt checks it to
     * skip repeats and onDraw uses it to color circles.
     */
    private final boolean[][] mDrawn = new boolean[3][3];
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener mListener;
    private DisplayMode mDisplayMode = DisplayMode.Correct;
    private boolean mTactileFeedback;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; onDraw draws the line to the finger
     * only while it is set.
     */
    private boolean mInProgress;
    /**
     * Last touch position, the loose end of the in-progress line.
     */
    private float mX;
    private float mY;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Path width is 8 dp in pixels, e.g. 24 px at density 3; round caps let line ends blend
        // into the circles.
        mPathPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** A pattern as text: each cell as the digit row * 3 + column, e.g. an L is "03678". */
    public static String patternToString(List<Cell> pattern) {
        // A null or empty pattern gives an empty result; each cell maps to a single digit 0..8, so
        // the text length equals the cell count.
        StringBuilder sb = new StringBuilder();
        if (pattern != null) {
            for (Cell cell : pattern) {
                sb.append(cell.getRow() * 3 + cell.getColumn());
            }
        }
        return sb.toString();
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        mTactileFeedback = enabled;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        mDisplayMode = displayMode;
        invalidate();
    }

    /**
     * Leaves mInProgress as it is, which is why ACTION_DOWN sets it after calling this.
     */
    public void clearPattern() {
        mPattern.clear();
        for (boolean[] row : mDrawn) {
            java.util.Arrays.fill(row, false);
        }
        mDisplayMode = DisplayMode.Correct;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is square, with the smaller offered side, e.g. 1080 by 1400 gives 1080 by 1080;
        // with an unspecified height, as in a scroll view, or a zero minimum, the width alone is
        // used.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size == 0) {
            size = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        // One third of the shorter side, e.g. 900 px gives cells of 300.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerOf(int index) {
        // Center coordinate of a row or column index along either axis: index 1 with 300 px cells
        // gives 450.
        return cellSize() * index + cellSize() / 2;
    }

    /** The cell under a point, if the point is within the inner part of a cell. */
    private Cell cellAt(float x, float y) {
        // Integer division picks the slot, then the point counts only within 0.35 of a cell of its
        // center, so the finger can pass between circles. E.g. size 300, point (460, 140): column
        // 1, row 0, center (450, 150), squared distance 200 is at most 105 squared, 11025, so cell
        // (0, 1).
        float size = cellSize();
        // Before layout the size is 0; returning here avoids dividing by zero.
        if (size <= 0) {
            return null;
        }
        int column = (int) (x / size);
        int row = (int) (y / size);
        // Points past the third cell give index 3 and are rejected; small negative coordinates
        // truncate to 0 but fail the radius test below.
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return null;
        }
        float dx = x - centerOf(column);
        float dy = y - centerOf(row);
        return dx * dx + dy * dy <= (size * 0.35f) * (size * 0.35f) ? Cell.of(row, column) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view does not consume the touch, so the event can reach views beneath it.
        if (!isEnabled()) {
            return false;
        }
        // Stored for every action so the trailing line in onDraw follows the finger.
        mX = event.getX();
        mY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down always starts afresh, wiping a pattern still shown as wrong; the touched
                // point may then add the first cell.
                clearPattern();
                mInProgress = true;
                if (mListener != null) {
                    mListener.onPatternStart();
                }
                addCellAt(mX, mY);
                return true;
            case MotionEvent.ACTION_MOVE:
                addCellAt(mX, mY);
                // Redraws the trailing line even when no cell was added.
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                mInProgress = false;
                // A stroke that hit no cell reports cleared instead of detected. The detected
                // pattern stays on screen until the next down or clearPattern, so the owner can
                // set the display mode on it.
                if (mPattern.isEmpty()) {
                    if (mListener != null) {
                        mListener.onPatternCleared();
                    }
                } else if (mListener != null) {
                    mListener.onPatternDetected(new ArrayList<>(mPattern));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Unlike up, cancel discards the stroke before telling the listener.
                mInProgress = false;
                clearPattern();
                if (mListener != null) {
                    mListener.onPatternCleared();
                }
                return true;
            default:
                // Other actions, such as extra pointers, are not consumed.
                return false;
        }
    }

    /**
     * Only the sampled touch point is tested, so a cell crossed entirely between two move events
     * is not added. A cell already in the stroke or no cell near the point adds nothing and sends
     * no callback.
     */
    private void addCellAt(float x, float y) {
        Cell cell = cellAt(x, y);
        if (cell == null || mDrawn[cell.getRow()][cell.getColumn()]) {
            return;
        }
        mDrawn[cell.getRow()][cell.getColumn()] = true;
        mPattern.add(cell);
        if (mTactileFeedback) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (mListener != null) {
            mListener.onPatternCellAdded(new ArrayList<>(mPattern));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The lines and the touched circles share one color, so a wrong pattern turns red as a
        // whole.
        int color = mDisplayMode == DisplayMode.Wrong ? Color.RED : Color.parseColor("#22B573");
        mPathPaint.setColor(color);
        // Circles are drawn with 0.3 of a cell, just inside the 0.35 hit radius of cellAt.
        float radius = cellSize() * 0.3f;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                mCirclePaint.setColor(mDrawn[i][j] ? color : Color.LTGRAY);
                canvas.drawCircle(centerOf(j), centerOf(i), radius, mCirclePaint);
            }
        }
        // Segments join the centers of consecutive cells; with fewer than two cells nothing is
        // drawn here.
        for (int k = 1; k < mPattern.size(); k++) {
            Cell a = mPattern.get(k - 1);
            Cell b = mPattern.get(k);
            canvas.drawLine(centerOf(a.getColumn()), centerOf(a.getRow()), centerOf(b.getColumn()), centerOf(b.getRow()), mPathPaint);
        }
        // While the finger is down, a last segment runs from the final cell to the touch point.
        if (mInProgress && !mPattern.isEmpty()) {
            Cell last = mPattern.get(mPattern.size() - 1);
            canvas.drawLine(centerOf(last.getColumn()), centerOf(last.getRow()), mX, mY, mPathPaint);
        }
    }
}
