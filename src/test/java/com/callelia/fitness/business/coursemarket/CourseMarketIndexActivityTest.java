/*
 * Writes the course answers into a fresh data directory and starts a stub server on it. The index
 * answer holds two filter rows, type and difficulty. The search answer holds the same filters and
 * two courses, each tagged with one type and the beginner level. Each test opens the course square
 * from a plain Activity, clicks an option, and builds the course list from the intent that click
 * started. It then expects only the course tagged with the chosen option to be listed, even after
 * an option of the other row is added.
 */
package com.callelia.fitness.business.coursemarket;

import android.app.Activity;
import android.content.Intent;

import com.callelia.fitness.OnScreen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course square shows its filter rows; an option opens the full course list with that option chosen,
 * listing only the courses it tags. */
@RunWith(RobolectricTestRunner.class)
public class CourseMarketIndexActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The nanoTime suffix gives each run its own directory, so answers written by earlier runs
        // are not served.
        File data = new File("target/stub-data-" + System.nanoTime());
        String filters = "\"filters\":[{\"name\":\"类型\",\"children\":[{\"name\":\"跑步\"},{\"name\":\"瑜伽\"}]},"
                + "{\"name\":\"难度\",\"children\":[{\"name\":\"初级\"}]}]";
        write(data, "task/v7/courselib/courselibindex", "{" + filters + "}");
        // The search answer carries both courses, and only the one whose tags include the chosen
        // options is expected on screen.
        write(data, "task/v7/courselib/courselibsearch", "{" + filters + ",\"itemMap\":{\"r1\":{\"id\":\"r1\","
                + "\"name\":\"慢跑入门\",\"tags\":[\"跑步\",\"初级\"]},\"y1\":{\"id\":\"y1\",\"name\":\"晨间拉伸\",\"tags\":[\"瑜伽\",\"初级\"]}}}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void anOptionOpensTheCourseList() throws Exception {
        ActivityController<Activity> serve = Robolectric.buildActivity(Activity.class).setup();
        // launchActivity only starts an intent from the plain activity, and the square is built
        // from it below.
        CourseMarketIndexActivity.launchActivity(serve.get()); // as the service page's sport block opens it
        ActivityController<CourseMarketIndexActivity> c = Robolectric.buildActivity(CourseMarketIndexActivity.class,
                shadowOf(serve.get()).getNextStartedActivity()).setup();
        // Waiting for an option of the filter rows ensures the index answer has been shown before
        // the asserts and the click.
        String shown = waitFor(c.get(), "瑜伽");
        assertTrue(shown, shown.contains("课程广场") && shown.contains("类型："));
        OnScreen.text(c.get().getWindow().getDecorView(), "跑步").performClick();
        // The intent the option's click started, which carries the chosen option into the list
        // screen.
        Intent all = shadowOf(c.get()).getNextStartedActivity();
        ActivityController<CourseMarketAllActivity> list = Robolectric.buildActivity(CourseMarketAllActivity.class, all).setup();
        shown = waitFor(list.get(), "慢跑入门");
        // Closed child first, before the assert, so a failing assert leaves no activity running.
        list.destroy();
        c.destroy();
        serve.destroy();
        // 慢跑入门 is tagged 跑步, while 晨间拉伸 is tagged only 瑜伽, so choosing 跑步 must hide it.
        assertTrue(shown, shown.contains("慢跑入门") && !shown.contains("晨间拉伸"));
    }

    /** An option of another row narrows the list further; the option the list was opened with still counts. */
    @Test
    public void anotherRowsOptionKeepsTheOpeningOption() throws Exception {
        ActivityController<Activity> serve = Robolectric.buildActivity(Activity.class).setup();
        CourseMarketIndexActivity.launchActivity(serve.get());
        ActivityController<CourseMarketIndexActivity> c = Robolectric.buildActivity(CourseMarketIndexActivity.class,
                shadowOf(serve.get()).getNextStartedActivity()).setup();
        waitFor(c.get(), "瑜伽");
        OnScreen.text(c.get().getWindow().getDecorView(), "跑步").performClick();
        ActivityController<CourseMarketAllActivity> list = Robolectric.buildActivity(CourseMarketAllActivity.class,
                shadowOf(c.get()).getNextStartedActivity()).setup();
        waitFor(list.get(), "慢跑入门");
        // 初级 tags both courses. If it replaced the opening option, 晨间拉伸 would show; its staying
        // absent proves 跑步 is still applied.
        OnScreen.text(list.get().getWindow().getDecorView(), "初级").performClick();
        String shown = waitFor(list.get(), "慢跑入门");
        list.destroy();
        c.destroy();
        serve.destroy();
        assertTrue(shown, shown.contains("慢跑入门") && !shown.contains("晨间拉伸"));
    }
}
