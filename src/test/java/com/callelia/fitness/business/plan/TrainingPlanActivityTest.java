package com.callelia.fitness.business.plan;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The training plan screen asks the server for the user's plan and lists the lessons of the day. */
@RunWith(RobolectricTestRunner.class)
public class TrainingPlanActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        write(data, "ws/task/v7/userplan/getuserplandetail", "{\"id\":\"p1\",\"name\":\"21天燃脂\",\"currentDay\":2,"
                + "\"totalDay\":21,\"stageName\":\"第一阶段\",\"tips\":\"今天练腹部\","
                + "\"courseDtos\":[{\"id\":\"c1\",\"name\":\"腹部燃脂\",\"desc\":\"12分钟\"}]}");
        write(data, "ws/task/v7/physiological/getstate", "{\"state\":\"1\",\"courses\":[]}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void write(File data, String path, String json) throws Exception {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void thePlanListsTheLessonsOfTheDayWithItsTip() throws Exception {
        View root = Robolectric.buildActivity(TrainingPlanActivity.class).setup().get().getWindow().getDecorView();
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains("腹部燃脂"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            shown = texts(root);
        }
        assertTrue(shown, shown.contains("腹部燃脂"));
        assertTrue(shown, shown.contains("今天练腹部"));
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
