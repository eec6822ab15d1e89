/*
 * Opens a camp's main screen and switches to its course tab against stub course replies, then taps
 * the booked class. It checks that the class opens its detail screen, and that the screen shows
 * the date with its weekday, the time, and the coach with the coach's profile.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.MyCampListDto;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** A camp's courses: a booked class of the course tab opens its detail (time, coach). */
@RunWith(RobolectricTestRunner.class)
public class CourseClassDetailActivityTest {
    /**
     * Shared by the class and started once.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The list has one class with status 0 and teaching id T1; the detail reply for it carries
        // date, time, coach and profile.
        server = StubServer.start(Shown.data(
                "qm/course/getcourselist", "{\"totalClassHour\":8,\"finishClassHour\":1,\"validityPeriod\":30,"
                        + "\"courseStatusDto\":[{\"status\":0,\"teachingId\":\"T1\",\"coachName\":\"Wang\",\"showConetnt\":\"Mon 9:00\"}]}",
                "qm/course/getcourseinfo", "{\"teachingId\":\"T1\",\"coachName\":\"Wang\",\"courseDate\":\"2026-03-05\","
                        + "\"courseTime\":\"09:00\",\"profile\":\"Yoga coach\",\"canCancel\":true}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void bookedClassOpensItsDetail() throws Exception {
        // Holds the camp's id and types, passed in the intent the main screen reads.
        MyCampListDto camp = new MyCampListDto();
        camp.setId("5");
        camp.setCourseType(1);
        camp.setCampType(1); // a camp with private classes (type 0 has none)
        ActivityController<MyCampMainActivity> main = Robolectric.buildActivity(MyCampMainActivity.class,
                new Intent().putExtra("myCampListDto", camp)).setup(); // what the camp list hands on
        ((RadioButton) main.get().findViewById(R.id.qm_camp_main_course_radiobtn)).setChecked(true);
        String shown = Shown.waitFor(main.get(), "Mon 9:00");
        // Status 0 is expected to read as 已预约 beside the class's shown time.
        assertTrue(shown, shown.contains("Mon 9:00") && shown.contains("已预约"));
        ((ListView) main.get().findViewById(R.id.listview)).getChildAt(0).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CourseClassDetailActivity.class.getName(), next.getComponent().getClassName());

        // The detail screen is built from the intent the row started and waited on until the
        // profile shows.
        shown = Shown.waitFor(Robolectric.buildActivity(CourseClassDetailActivity.class, next).setup().get(), "Yoga coach");
        // The date is followed by its weekday after 周, and the coach's name sits on the line above
        // the profile.
        assertTrue(shown, shown.contains("2026-03-05 周") && shown.contains("09:00") && shown.contains("Wang\nYoga coach"));
        // Only the main screen is torn down here; the detail screen is left to the runner.
        main.pause().stop().destroy();
    }
}
