package com.callelia.fitness.view.wheel.widget;

import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.view.wheel.widget.adapters.NumericWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The picker wheel keeps its item within range, reports real changes and shows the range. */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void currentItemStaysInRangeAndChangesAreReported() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        NumericWheelAdapter days = new NumericWheelAdapter(RuntimeEnvironment.getApplication(), 1, 31);
        wheel.setViewAdapter(days);
        List<int[]> changes = new ArrayList<>();
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(new int[]{oldValue, newValue}));

        wheel.setCurrentItem(40);
        assertEquals(30, wheel.getCurrentItem());
        wheel.setCurrentItem(30);
        assertEquals(1, changes.size());
        assertEquals(0, changes.get(0)[0]);

        days.setMinAndMaxValue(1, 28);
        wheel.setCurrentItem(27);
        assertEquals("28", ((TextView) wheel.getChildAt(2)).getText().toString());
    }

    /** In a wheel lower than its rows (a picker's 160 dp with 7 rows), the current item shows whole in the middle. */
    @Test
    public void currentItemShowsWholeInTheMiddle() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setViewAdapter(new NumericWheelAdapter(RuntimeEnvironment.getApplication(), 1, 31));
        wheel.setVisibleItems(7);
        View row = wheel.getChildAt(3);
        row.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int rowHeight = row.getMeasuredHeight();
        int height = rowHeight * 3;

        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, height);
        assertEquals(height, wheel.getHeight());
        assertEquals(rowHeight, row.getHeight());
        assertEquals(height / 2, (row.getTop() + row.getBottom()) / 2, 1);
    }
}
