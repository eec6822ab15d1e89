package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My courses and the course market list the courses the server holds. */
@RunWith(RobolectricTestRunner.class)
public class MyChoosingCourseActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        write(data, "task/v7/course/mylist", "[{\"id\":\"c1\",\"name\":\"腹部燃脂\",\"subName\":\"12分钟\",\"progress\":30}]");
        write(data, "task/v7/course/courselib", "{\"filters\":[],\"thinList\":[{\"title\":\"瑜伽\",\"array\":[{\"id\":\"y1\"}]}],"
                + "\"itemMap\":{\"y1\":{\"id\":\"y1\",\"name\":\"晨间瑜伽\",\"sort\":1},\"r1\":{\"id\":\"r1\",\"name\":\"慢跑入门\",\"sort\":2}}}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    public static void write(File data, String path, String json) throws Exception {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the screen until it shows the text, and returns all it shows. */
    public static String waitFor(Activity activity, String text) throws Exception {
        View root = activity.getWindow().getDecorView();
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            shown = texts(root);
        }
        return shown;
    }

    private static String texts(View v) {
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void myCoursesListTheUsersCourses() throws Exception {
        ActivityController<MyChoosingCourseActivity> c = Robolectric.buildActivity(MyChoosingCourseActivity.class).setup();
        String shown = waitFor(c.get(), "腹部燃脂");
        c.destroy();
        assertTrue(shown, shown.contains("腹部燃脂") && shown.contains("12分钟"));
    }

    @Test
    public void theCourseMarketShowsAllCoursesInItsFirstTab() throws Exception {
        ActivityController<CourseMarketActivity> c = Robolectric.buildActivity(CourseMarketActivity.class).setup();
        String shown = waitFor(c.get(), "慢跑入门");
        c.destroy();
        assertTrue(shown, shown.contains("全部") && shown.contains("瑜伽") && shown.contains("慢跑入门"));
    }
}
