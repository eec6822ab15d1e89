/*
 * Checks the record screen of eaten courses against the local user database. Rows written through
 * the intake DAO appear in one day group, and the test reads that group's calorie total and its
 * bowl comparison text. The first test seeds two intakes and deletes the later one with a long
 * press and a confirmed dialog. It then checks the total, the stored rows, and that the search
 * button starts CourseSearchActivity. The second test seeds a single intake to check the
 * comparison when the calories make a whole number of bowls.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.CaloricIntake;
import com.callelia.fitness.db.UserDBOpenHelper;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The eaten courses, a day a group: a long press deletes one and the totals drop; a course is added from the search. */
@RunWith(RobolectricTestRunner.class)
public class CaloricIntakesRecordActivityTest {

    @Test
    public void deletesAnIntakeAndOpensTheCourseSearch() throws Exception {
        ApplicationEx app = ApplicationEx.getInstance();
        app.getDBService().getAllLevels(); // opens the first schema's file
        UserDBOpenHelper db = UserDBOpenHelper.getHelper(app, null);
        // Each entry is name, time and calories as text. All rows share one date and eaten flag 1,
        // so they form one group and are read back by getAllCaloricIntakesByEaten(1).
        for (String[] eaten : new String[][]{{"番茄炒蛋", "08:10", "200"}, {"米饭", "12:30", "116"}}) {
            CaloricIntake intake = new CaloricIntake();
            intake.setCourseName(eaten[0]);
            intake.setRecordTime(eaten[1]);
            intake.setCal(Integer.parseInt(eaten[2]));
            intake.setAmount(100);
            intake.setEaten(1);
            intake.setRecordDate("2026-03-02");
            db.getCalIntakeDao().create(intake);
        }
        // setup() runs create, start and resume, but the list is filled later, so the test waits
        // for the second course's name before reading any totals.
        ActivityController<CaloricIntakesRecordActivity> c = Robolectric.buildActivity(CaloricIntakesRecordActivity.class).setup();
        CaloricIntakesRecordActivity page = c.get();
        Shown.waitFor(page, "米饭");
        // 200 + 116 = 316, the sum of both seeded intakes.
        assertEquals("316", ((TextView) page.findViewById(R.id.record_cal_textView)).getText().toString());
        // With 174 kcal a bowl, as the second test uses, 316 is about 1.8 bowls, and the text
        // asserted is 2 bowls.
        assertEquals("2碗米饭", ((TextView) page.findViewById(R.id.cal_like_text)).getText().toString());
        ExpandableListView days = page.findViewById(R.id.pedometer_record_expandableListView);
        View latest = days.getChildAt(1); // the day's latest intake, 米饭, under its group row
        // Child 0 is the group row. A long press on a child row opens the delete confirmation, and
        // the next line accepts it.
        latest.performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the delete, so the total is refreshed
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // With 米饭 removed, only 番茄炒蛋's 200 is left.
        assertEquals("200", ((TextView) page.findViewById(R.id.record_cal_textView)).getText().toString());
        // One group is still stored for eaten flag 1, and it now holds a single intake.
        assertEquals(1, app.getDBService().getAllCaloricIntakesByEaten(1).get(0).getCaloricIntakes().size());
        page.findViewById(R.id.record_search).performClick();
        assertEquals(CourseSearchActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Pausing, stopping and destroying releases the screen before another test builds its own.
        c.pause().stop().destroy();
    }

    @Test
    public void aWholeNumberOfBowlsIsComparedWithoutAHalf() throws Exception {
        ApplicationEx app = ApplicationEx.getInstance();
        app.getDBService().getAllLevels(); // opens the first schema's file
        CaloricIntake intake = new CaloricIntake();
        intake.setCourseName("米饭");
        intake.setRecordTime("12:30");
        intake.setCal(348); // two bowls of 174
        intake.setAmount(100);
        intake.setEaten(1);
        intake.setRecordDate("2026-03-02");
        UserDBOpenHelper.getHelper(app, null).getCalIntakeDao().create(intake);
        ActivityController<CaloricIntakesRecordActivity> c = Robolectric.buildActivity(CaloricIntakesRecordActivity.class).setup();
        Shown.waitFor(c.get(), "米饭");
        // 348 / 174 = 2 exactly, so the text has no half part.
        assertEquals("2碗米饭", ((TextView) c.get().findViewById(R.id.cal_like_text)).getText().toString());
        c.pause().stop().destroy();
    }
}
