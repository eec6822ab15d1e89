package com.callelia.fitness.business.datacenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.callelia.fitness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** The data centre opened on its diet page shows the days recorded and the daily calories from the server. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        File curve = new File(data, "ws/fit/v7/dataprofile/diet/dietcurve.json");
        curve.getParentFile().mkdirs();
        Files.write(curve.toPath(), ("{\"totalDay\":12,\"perKcal\":1650,\"curveDataList\":["
                + "{\"dateCode\":\"2026-12-15\",\"index\":1,\"kcal\":1500},{\"dateCode\":\"2026-12-14\",\"index\":2,\"kcal\":1800}]}")
                .getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void dietPageShowsTheCurveSummary() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataCenterActivity.class)
                .putExtra("type", DataCenterActivity.EXTRA_DIET);
        DataCenterActivity activity = Robolectric.buildActivity(DataCenterActivity.class, intent).setup().get();
        TextView kcal = null;
        for (int i = 0; i < 100 && (kcal == null || kcal.getText().length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            kcal = activity.findViewById(R.id.day_cals_textview);
        }
        assertEquals("1650", kcal.getText().toString());
        assertEquals("12", ((TextView) activity.findViewById(R.id.diet_day_textview)).getText().toString());
    }
}
