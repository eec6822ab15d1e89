/*
 * Stand-in for haibin CalendarView (not served): a month grid (weeks from Sunday) showing the month of the
 * selected range, with the days of the range marked.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

/**
 * Draws one fixed month with no touch handling and weeks always starting on Sunday, unlike
 * haibin's CalendarView, whose month pages can be swiped, whose days can be tapped and whose first
 * weekday can be set.
 */
public class CalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar mMonth = Calendar.getInstance();
    private Calendar mRangeStart;
    private Calendar mRangeEnd;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mRangePaint.setColor(Color.parseColor("#A96500"));
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
    }

    /** Marks the days from start to end (months 1-12) and shows the start's month. */
    public void setSelectCalendarRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        mRangeStart = day(startYear, startMonth, startDay);
        mRangeEnd = day(endYear, endMonth, endDay);
        mMonth.setTimeInMillis(mRangeStart.getTimeInMillis());
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        invalidate();
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        return c;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = width / 7;
        setMeasuredDimension(width, resolveSize(rowHeight * 8, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float rowHeight = getHeight() / 8f;
        float baseline = (rowHeight - mTextPaint.ascent() - mTextPaint.descent()) / 2;
        mTextPaint.setColor(Color.BLACK);
        canvas.drawText(String.format(Locale.US, "%d-%02d", mMonth.get(Calendar.YEAR), mMonth.get(Calendar.MONTH) + 1),
                getWidth() / 2f, baseline, mTextPaint);
        mTextPaint.setColor(Color.rgb(0x71, 0x71, 0x71));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * i + cell / 2, rowHeight + baseline, mTextPaint);
        }
        Calendar day = (Calendar) mMonth.clone();
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            int index = offset + d - 1;
            float left = cell * (index % 7);
            float top = rowHeight * (2 + index / 7);
            boolean inRange = mRangeStart != null && !day.before(mRangeStart) && !day.after(mRangeEnd);
            if (inRange) {
                canvas.drawCircle(left + cell / 2, top + rowHeight / 2, Math.min(cell, rowHeight) * 0.4f, mRangePaint);
            }
            mTextPaint.setColor(inRange ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(d), left + cell / 2, top + baseline, mTextPaint);
        }
    }
}
