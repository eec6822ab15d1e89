/*
 * Drives the course search screen under Robolectric against a stub server holding two hot
 * keywords, a sport search answer with one matching and one recommended course, and a suggestion
 * list. The class setup writes those answers once into a fresh directory and starts the server,
 * which both tests share until it is stopped after them. Each test builds the activity, waits for
 * known text to appear, clicks, and checks the text shown afterwards.
 */
package com.callelia.fitness.business.coursemarket;

import android.app.Activity;
import android.widget.EditText;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.until;
import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course search offers the hot keywords; tapping one searches it and lists the matching and recommended courses. */
@RunWith(RobolectricTestRunner.class)
public class CourseMarketSearchActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The nanoTime suffix gives each run its own data directory, so files left by an earlier
        // run are not read again.
        File data = new File("target/stub-data-" + System.nanoTime());
        write(data, "task/v7/courselib/gettopsearch", "[\"瑜伽\",\"跑步\"]");
        write(data, "ws/task/v7/search/sport", "[{\"searchType\":5,\"items\":[{\"title\":\"瑜伽入门\",\"content\":\"十分钟\","
                + "\"contentType\":1}],\"recommItems\":[{\"title\":\"普拉提\",\"content\":\"核心\",\"contentType\":1}]}]");
        write(data, "ws/task/v7/search/suggest", "{\"result\":[\"瑜伽\"]}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aHotKeywordFindsItsCourses() throws Exception {
        // A bare Activity plays the caller, so the test can take the intent that launchActivity
        // starts and build the search screen from it, extras included.
        ActivityController<Activity> square = Robolectric.buildActivity(Activity.class).setup();
        CourseMarketSearchActivity.launchActivity(square.get()); // as the course square's search opens it
        ActivityController<CourseMarketSearchActivity> c = Robolectric.buildActivity(CourseMarketSearchActivity.class,
                shadowOf(square.get()).getNextStartedActivity()).setup();
        // Waiting for the second hot keyword means the hot list has been bound, so the 瑜伽 entry
        // clicked next is on screen.
        waitFor(c.get(), "跑步");
        OnScreen.text(c.get().getWindow().getDecorView(), "瑜伽").performClick();
        // 普拉提 appears only in recommItems, so this waits until the whole search result,
        // recommendations included, has been drawn.
        String shown = waitFor(c.get(), "普拉提");
        c.destroy();
        square.destroy();
        // The heading with the quoted keyword shows that the clicked word, not other text, is what
        // was searched.
        assertTrue(shown, shown.contains("瑜伽入门") && shown.contains("与\"瑜伽\"相关的课程") && shown.contains("普拉提"));
    }

    /** A suggestion tapped under a half-typed word searches the suggestion, not the typed part. */
    @Test
    public void aTappedSuggestionIsWhatIsSearched() throws Exception {
        ActivityController<CourseMarketSearchActivity> c = Robolectric.buildActivity(CourseMarketSearchActivity.class).setup();
        ((EditText) c.get().findViewById(R.id.edit_search)).setText("瑜");
        // The suggestion row exists only once the suggest answer has been bound, so it is polled
        // for rather than looked up at once.
        until(() -> c.get().findViewById(R.id.search_related_word_layout) != null);
        c.get().findViewById(R.id.search_related_word_layout).performClick();
        String shown = waitFor(c.get(), "相关的课程");
        c.destroy();
        // Only the full word in the heading proves the suggestion, and not the typed 瑜, was
        // searched.
        assertTrue(shown, shown.contains("与\"瑜伽\"相关的课程"));
    }
}
