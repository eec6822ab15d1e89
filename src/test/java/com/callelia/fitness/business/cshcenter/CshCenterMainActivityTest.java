package com.callelia.fitness.business.cshcenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** The help centre shows the server's notice and its question categories. */
@RunWith(RobolectricTestRunner.class)
public class CshCenterMainActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        File file = new File(data, "csh/v1/center/getmain.json");
        file.getParentFile().mkdirs();
        // This answer is the page itself, not wrapped in "data"; the stand-in passes on what holds a "head".
        Files.write(file.toPath(), ("{\"head\":{\"ret\":0},\"notice\":\"国庆客服安排\",\"workTime\":\"9:00-18:00\","
                + "\"questionCategoryRsDTOS\":[{\"name\":\"账号问题\"}]}").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheNoticeFromTheServer() throws Exception {
        ActivityController<CshCenterMainActivity> controller = Robolectric.buildActivity(CshCenterMainActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains("国庆客服安排"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            shown = texts(root);
        }
        assertTrue(shown, shown.contains("国庆客服安排"));
        controller.pause().stop().destroy();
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
}
