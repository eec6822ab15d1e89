/*
 * Adds step records straight into the app's database: three of the pedometer type across two
 * months and one of another type. It then opens the history screen and checks the header total and
 * the month groups. The header is compared as an increase over whatever the database already held,
 * and each group is read from the adapter as a PedometerRecordVO.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.R;
import com.callelia.fitness.business.outdoor.pedometer.vo.PedometerRecordVO;
import com.callelia.fitness.db.SportRecordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Pedometer history: the kept step records are summed in the header and grouped by month. */
@RunWith(RobolectricTestRunner.class)
public class PedometerRecordActivityTest {

    @Test
    public void keptRecordsAreSummedAndGroupedByMonth() {
        String[] kept = ApplicationEx.getInstance().getDBService().getPedometerNumRecord(); // today's count of other tests
        // A null first entry means no steps are kept yet, so it counts as 0.
        int before = kept[0] == null ? 0 : Integer.parseInt(kept[0]);
        add("2020-01", 3000, 1.2f);
        add("2020-02", 2000, 2.0f);
        add("2020-02", 500, 0.5f);
        add(null, 9999, 9f); // not a pedometer record
        PedometerRecordActivity activity = Robolectric.buildActivity(PedometerRecordActivity.class).setup().get();
        // 3000 + 2000 + 500 = 5500; the 9999 steps of the other type must not be added.
        assertEquals(String.valueOf(before + 5500), ((TextView) activity.findViewById(R.id.pedometer_record_step_textView)).getText().toString());
        ExpandableListView list = activity.findViewById(R.id.pedometer_record_expandableListView);
        assertEquals(View.VISIBLE, list.getVisibility());
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> months = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            months.add(((PedometerRecordVO) adapter.getGroup(i)).getSportMonthDate());
        }
        int february = months.indexOf("2020-02");
        // February must sit directly before January, so no other group may come between them.
        assertTrue(months.toString(), february >= 0 && february + 1 == months.indexOf("2020-01")); // newest month first
        // Only the two type-7 February records are children; the type-1 record dated in February
        // is left out.
        assertEquals(2, adapter.getChildrenCount(february));
    }

    /**
     * Writes one record. A null month makes a type-1 record that is still dated in February, so
     * only its type can keep it out of February's group.
     */
    private static void add(String month, int steps, float km) {
        SportRecordModel model = new SportRecordModel();
        model.setSportType(month == null ? 1 : 7);
        model.setSportMonthDate(month == null ? "2020-02" : month);
        // The day is the month's first, so "2020-02" becomes "2020-02-01".
        model.setSportDate(model.getSportMonthDate() + "-01");
        model.setSteps(steps);
        model.setDistances(km);
        ApplicationEx.getInstance().getDBService().addSportRecord(model);
    }
}
