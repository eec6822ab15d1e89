/*
 * Walks the older course search flow against a StubServer that answers the app's web service paths
 * from data given to Shown.data. The first test lists courses by condition and picks the first
 * one. It then follows each started intent through the course info and record screens, rebuilding
 * every screen from a parcelled copy of its intent, and finally checks the new eaten row on the
 * record list. The second test types a keyword and checks that only the matching course is shown.
 * Each test sets a token valid for ten minutes before building a screen and stops its server in a
 * finally block.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The old course search lists the server's courses and opens the one picked; recorded with an amount, it is listed as eaten. */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchActivityTest {

    @Test
    public void listsTheCoursesAndRecordsThePickedOneAsEaten() throws Exception {
        ApplicationEx app = ApplicationEx.getInstance();
        Shown.signIn("10001");
        app.setToken("t1");
        app.setTokenExpirationTime(System.currentTimeMillis() + 600000);
        // The bycondition answer holds two courses, and only the first has items. The byid answer
        // gives 86.4 calories for c1, the id of the course picked below.
        StubServer server = StubServer.start(Shown.data(
                "ws/fit/course/bycondition", "[{\"id\":\"c1\",\"name\":\"番茄炒蛋\",\"calories\":86,\"items\":[{\"food\":{\"name\":\"番茄\"},\"quantity\":2}]},"
                        + "{\"id\":\"c2\",\"name\":\"米饭\",\"calories\":116}]",
                "ws/fit/course/byid", "{\"id\":\"c1\",\"name\":\"番茄炒蛋\",\"calories\":86.4}"));
        try {
            ActivityController<CourseSearchActivity> c = Robolectric.buildActivity(CourseSearchActivity.class).setup();
            String shown = Shown.waitFor(c.get(), "米饭");
            // A list row shows a course's calories per 100 g, so c1's 86 appears as 86千卡/100克.
            assertTrue(shown, shown.contains("番茄炒蛋") && shown.contains("86千卡/100克"));
            ListView courses = c.get().findViewById(R.id.act_courseSearch_data_lv);
            // Position 0 is 番茄炒蛋, the first course in the server answer.
            courses.performItemClick(courses.getChildAt(0), 0, 0);
            // The next screen is not started within this call, so the test polls until an intent
            // is queued. It peeks so that the intent stays for the next line.
            Shown.until(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(CourseInfoActivity.class.getName(), next.getComponent().getClassName());
            // The info screen is built from the parcelled copy, so it reads its extras as a
            // started screen would.
            ActivityController<CourseInfoActivity> info = Robolectric.buildActivity(CourseInfoActivity.class, sent(next)).setup();
            assertEquals("番茄炒蛋", ((TextView) info.get().findViewById(R.id.act_courseinfo_title_tv)).getText().toString());
            info.get().findViewById(R.id.act_courseInfo_recordCal_btn).performClick();
            ActivityController<RecordCalActivity> record = Robolectric.buildActivity(RecordCalActivity.class,
                    sent(shadowOf(info.get()).getNextStartedActivity())).setup();
            ((EditText) record.get().findViewById(R.id.act_recordCal_amount_et)).setText("150");
            // Committing records 150 g of the course.
            record.get().findViewById(R.id.act_recordCal_commit_btn).performClick();
            ActivityController<CaloricIntakesRecordActivity> list = Robolectric.buildActivity(CaloricIntakesRecordActivity.class).setup();
            // 150 g at 86 kcal per 100 g is 86 × 1.5 = 129, the value this waits for.
            shown = Shown.waitFor(list.get(), "129千卡");
            assertTrue(shown, shown.contains("番茄炒蛋") && shown.contains("150克") && shown.contains("129千卡")
                    && shown.matches("(?s).*\\b\\d\\d:\\d\\d\\b.*"));
            // The screens are destroyed in the reverse of the order they were built.
            list.pause().stop().destroy();
            record.pause().stop().destroy();
            info.pause().stop().destroy();
            c.pause().stop().destroy();
        } finally {
            // Stopping in finally frees the server even when an assert fails, so a later test can
            // start its own.
            server.stop();
        }
    }

    @Test
    public void aKeywordSearchListsOnlyTheCoursesNamedByIt() throws Exception {
        ApplicationEx app = ApplicationEx.getInstance();
        app.setToken("t1");
        app.setTokenExpirationTime(System.currentTimeMillis() + 600000);
        // The bykeyname answer holds both courses, yet after searching for 鱼 the test expects only
        // 清蒸鱼 on screen.
        StubServer server = StubServer.start(Shown.data("ws/fit/course/v3/bykeyname",
                "[{\"id\":\"c1\",\"name\":\"番茄炒蛋\",\"calories\":86},{\"id\":\"c3\",\"name\":\"清蒸鱼\",\"calories\":105}]"));
        try {
            ActivityController<CourseSearchActivity> c = Robolectric.buildActivity(CourseSearchActivity.class).setup();
            ((EditText) c.get().findViewById(R.id.act_coursekeysearch_key_et)).setText("鱼");
            // On this screen, the view with the id act_recordCal_commit_btn starts the keyword
            // search.
            c.get().findViewById(R.id.act_recordCal_commit_btn).performClick();
            String shown = Shown.waitFor(c.get(), "清蒸鱼");
            // Destroying the screen before the assert releases it even when the assert then fails.
            c.pause().stop().destroy();
            assertTrue(shown, shown.contains("清蒸鱼") && !shown.contains("番茄炒蛋"));
        } finally {
            server.stop();
        }
    }

    /** The intent as the started screen gets it on a phone: written to a parcel and read back. */
    private static Intent sent(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinding to the start lets createFromParcel read from the first written byte.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // Bundle extras are unparcelled on first access with this loader, so the app's own classes
        // in them can be resolved.
        received.setExtrasClassLoader(CourseSearchActivityTest.class.getClassLoader());
        // The parcel goes back to the pool once the copy is built, and the returned intent no
        // longer reads from it.
        parcel.recycle();
        return received;
    }
}
