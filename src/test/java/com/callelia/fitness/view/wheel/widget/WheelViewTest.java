package com.callelia.fitness.view.wheel.widget;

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
}
