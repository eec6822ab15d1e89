/*
 * Checks the my-courses list and the course market against stub answers, and holds the write and
 * click helpers that the other test classes of the package import. The market test reads the
 * default "全部" tab first. It then opens the filter popup from the title bar's right text, checks
 * "跑步", and confirms. Checking "跑步" again and confirming clears the filter. After each step the
 * shown text is compared against which course carries which tag.
 */
package com.callelia.fitness.business.plan;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.R;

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

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My courses and the course market (all courses, by sort value, a tab per kind, filtered by the checked tags) list the courses the server holds. */
@RunWith(RobolectricTestRunner.class)
public class MyChoosingCourseActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        write(data, "task/v7/course/mylist", "[{\"id\":\"c1\",\"name\":\"腹部燃脂\",\"subName\":\"12分钟\",\"progress\":30}]");
        // Only r1 carries the tag "跑步", and y1 alone is listed under the "瑜伽" kind. The "力量" kind
        // has an empty array.
        write(data, "task/v7/course/courselib", "{\"filters\":[{\"name\":\"类型\",\"children\":[{\"name\":\"跑步\"}]}],\"thinList\":[{\"title\":\"瑜伽\",\"array\":[{\"id\":\"y1\"}]},{\"title\":\"力量\",\"array\":[]}],"
                + "\"itemMap\":{\"y1\":{\"id\":\"y1\",\"name\":\"晨间瑜伽\",\"sort\":1,\"tags\":[\"瑜伽\"]},\"r1\":{\"id\":\"r1\",\"name\":\"慢跑入门\",\"sort\":2,\"tags\":[\"跑步\"]}}}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Writes one stub answer as a file named by the request path plus ".json" under data. Slashes
     * in the path become subdirectories. The text is encoded as UTF-8, so the Chinese answers keep
     * their characters.
     */
    public static void write(File data, String path, String json) throws Exception {
        File file = new File(data, path + ".json");
        // mkdirs creates every missing directory that the slashes of the path imply. Without it,
        // Files.write fails on a fresh data directory.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals the given
     * string. contentEquals also matches styled CharSequence text. The walk still continues into
     * children after a click, so several matching views would all be clicked.
     */
    private static void click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            click(((ViewGroup) v).getChildAt(i), text);
        }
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
        assertTrue(shown, shown.contains("全部") && shown.contains("瑜伽") && shown.contains("晨间瑜伽"));
        // 慢跑入门 has sort 2 and 晨间瑜伽 has sort 1, so 慢跑入门 must come first in the shown text.
        assertTrue(shown, shown.indexOf("慢跑入门") < shown.indexOf("晨间瑜伽")); // higher sort value first

        ((TitleBarView) c.get().findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT).performClick(); // "筛选"
        // The filter opens as a PopupWindow that is not part of the activity's view tree, so its
        // content is taken from the application shadow's latest popup.
        View filter = shadowOf(c.get().getApplication()).getLatestPopupWindow().getContentView();
        click(filter, "跑步");
        click(filter, "确定");
        // Once the filter applies, the wait ends on the empty-result text. The screen must still
        // show 慢跑入门, the one course tagged "跑步", and no longer 晨间瑜伽.
        shown = waitFor(c.get(), "没有符合条件的数据");
        assertTrue(shown, shown.contains("慢跑入门") && !shown.contains("晨间瑜伽"));

        ((TitleBarView) c.get().findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT).performClick(); // the 力量 tab not made yet
        filter = shadowOf(c.get().getApplication()).getLatestPopupWindow().getContentView();
        click(filter, "跑步"); // cleared: every course again
        click(filter, "确定");
        // 晨间瑜伽 showing again proves that the second confirm dropped the tag filter.
        shown = waitFor(c.get(), "晨间瑜伽");
        c.destroy();
        assertTrue(shown, shown.contains("晨间瑜伽"));
    }
}
