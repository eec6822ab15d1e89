package com.callelia.fitness.ui.slim.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.main.ApplicationEx;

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

/** The extra training plans: the list from the server, and a plan's detail with its first day's exercises. */
@RunWith(RobolectricTestRunner.class)
public class TrainingSportScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/v45/training/gettraininglist",
                "[{\"sportId\":\"p1\",\"name\":\"腹肌训练\",\"sportType\":\"P\",\"totalDay\":7,\"apparatusDesc\":\"无器械\","
                        + "\"partake\":12,\"ossUrl\":\"http://file.example/p1.json\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aListedPlanOpensOnItsFirstDay() throws Exception {
        Shown.signIn("10001");
        ApplicationEx app = ApplicationEx.getInstance();
        UserSchemaStageModel stage = new UserSchemaStageModel();
        stage.setStageCode(1);
        stage.setCurrentStage(1);
        app.getUserDaoHelper().getSlimDao().saveCurrentSchemaStage(stage);
        // the plan's package, as its download leaves it
        Files.write(new File(app.getFilesDir(), "p1.json").toPath(), ("[{\"stage\":0,\"day\":1,\"order\":1,\"actionname\":\"卷腹\",\"measurebynext\":20},"
                + "{\"stage\":0,\"day\":1,\"order\":2,\"actionname\":\"平板支撑\",\"measurebysecond\":30000,\"computetype\":1},"
                + "{\"stage\":0,\"day\":2,\"order\":1,\"actionname\":\"俯卧撑\",\"measurebynext\":10}]").getBytes(StandardCharsets.UTF_8));

        ActivityController<TrainingSportListActivity> list = Robolectric.buildActivity(TrainingSportListActivity.class).setup();
        String shown = Shown.waitFor(list.get(), "腹肌训练");
        assertTrue(shown, shown.contains("腹肌训练") && shown.contains("12人加入"));
        RecyclerView rows = list.get().findViewById(R.id.training_sport_listview);
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(TrainingSportDetailActivity.class.getName(), detail.getComponent().getClassName());

        ActivityController<TrainingSportDetailActivity> c = Robolectric.buildActivity(TrainingSportDetailActivity.class, detail).setup();
        shown = Shown.waitFor(c.get(), "平板支撑");
        assertTrue(shown, shown.contains("01  卷腹") && shown.contains("02  平板支撑") && shown.contains("30秒"));
        assertTrue(shown, !shown.contains("俯卧撑"));
        c.pause().stop().destroy();
        list.pause().stop().destroy();
    }
}
