/*
 * Robolectric tests of WheelView fed by NumericWheelAdapter. The first checks that the current
 * item is clamped to the adapter's range and that the change listener fires only on a real change,
 * and that a narrowed range shows up in the rows. The second lays the wheel out at less than its
 * rows' height and checks the middle row is centred and whole. The third opens the district picker
 * and checks the text colours of the chosen row and its neighbour before any scrolling.
 */
package com.callelia.fitness.view.wheel.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.view.dialog.SelectDistrictDialog;
import com.callelia.fitness.view.wheel.widget.adapters.NumericWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The picker wheel keeps its item within range, reports real changes and shows the range. */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void currentItemStaysInRangeAndChangesAreReported() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        // Values 1..31 give 31 items, at indices 0..30.
        NumericWheelAdapter days = new NumericWheelAdapter(RuntimeEnvironment.getApplication(), 1, 31);
        wheel.setViewAdapter(days);
        List<int[]> changes = new ArrayList<>();
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(new int[]{oldValue, newValue}));

        // Index 40 is past the last index, so it is clamped to 30.
        wheel.setCurrentItem(40);
        assertEquals(30, wheel.getCurrentItem());
        // Setting the same index again is not a change, so the listener has still been called
        // once, from the initial 0 to 30.
        wheel.setCurrentItem(30);
        assertEquals(1, changes.size());
        assertEquals(0, changes.get(0)[0]);

        // The range 1..28 leaves indices 0..27, and index 27 shows "28".
        days.setMinAndMaxValue(1, 28);
        wheel.setCurrentItem(27);
        // With the default visible count, the test expects the current item's row at child index
        // 2.
        assertEquals("28", ((TextView) wheel.getChildAt(2)).getText().toString());
    }

    /** In a wheel lower than its rows (a picker's 160 dp with 7 rows), the current item shows whole in the middle. */
    @Test
    public void currentItemShowsWholeInTheMiddle() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setViewAdapter(new NumericWheelAdapter(RuntimeEnvironment.getApplication(), 1, 31));
        // With 7 visible rows at child indices 0..6, child 3 is the middle row.
        wheel.setVisibleItems(7);
        View row = wheel.getChildAt(3);
        // UNSPECIFIED specs let the row take its natural height.
        row.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int rowHeight = row.getMeasuredHeight();
        // The wheel gets only three rows' height while seven rows are visible. For example,
        // 40-pixel rows give a 120-pixel wheel.
        int height = rowHeight * 3;

        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, height);
        assertEquals(height, wheel.getHeight());
        assertEquals(rowHeight, row.getHeight());
        // The row's centre must lie within 1 pixel of half the wheel's height, for example 60 in a
        // 120-pixel wheel.
        assertEquals(height / 2, (row.getTop() + row.getBottom()) / 2, 1);
    }

    /** A picker marks its chosen row from its opening, before any wheel moves: the district picker's first district. */
    @Test
    public void pickerMarksItsChosenRowOnOpening() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String[]> cities = new HashMap<>();
        cities.put("北京市", new String[]{"北京市"});
        Map<String, String[]> districts = new HashMap<>();
        districts.put("北京市", new String[]{"东城区", "西城区"});
        // One province, one city and two districts, with index 0 chosen on each wheel.
        SelectDistrictDialog picker = new SelectDistrictDialog(activity, "城市选择", new String[]{"北京市"}, cities, districts, 0, 0, 0, v -> { });

        WheelView wheel = picker.findViewById(R.id.select_district_wheel);
        TextView chosen = (TextView) wheel.getChildAt(3);
        assertEquals("东城区", chosen.getText().toString());
        // The chosen middle row is drawn in 0xFF333333 and the row below it in 0xFF717171, with no
        // wheel having moved.
        assertEquals(0xFF333333, chosen.getCurrentTextColor());
        assertEquals(0xFF717171, ((TextView) wheel.getChildAt(4)).getCurrentTextColor());
    }
}
