/*
 * Checks that the diet plan route resolves to DietPlanActivity and that the opened activity titles
 * itself with the planName the server returns. Before the class runs, a plan in JSON is written
 * into a new directory and the server is started on it. The server is stopped after the tests. The
 * test gives the current user a server id and resolves the route to an Intent. It then sets up the
 * activity and runs the main looper until the centre title has text.
 */
package com.callelia.fitness.business.dietmanage.dietplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.aries.ui.view.title.TitleBarView;

import stubserver.StubServer;

/** The diet plan route (ARouter path /diet/DietPlanActivity) opens the plan of a signed-in user, titled with the plan's name from the server. */
@RunWith(RobolectricTestRunner.class)
public class DietPlanActivityTest {
    /**
     * Shared by the class's test; started once in startServer and stopped in stopServer.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The nanoTime suffix gives each run its own directory under target, so files left by an
        // earlier run are not picked up.
        File data = new File("target/stub-data-" + System.nanoTime());
        File plan = new File(data, "diet/plan/getdietplan.json");
        // Files.write does not create folders, so diet/plan is made first.
        plan.getParentFile().mkdirs();
        Files.write(plan.toPath(), "{\"baseData\":{\"planId\":\"5\",\"planName\":\"Light week\",\"calorie\":1400}}"
                .getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void dietPlanRouteShowsThePlanName() throws Exception {
        // The user gets a server id and is saved through the DB service before the activity
        // starts, so the activity finds a signed-in user when it loads the plan.
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        user.setServerId("10001");
        ApplicationEx.getInstance().getDBService().updateUser(user);
        Postcard route = ARouter.getInstance().build("/diet/DietPlanActivity"); // as QJRouter.launch builds it
        // completion looks the path up in ARouter's route table and fills in the destination
        // class; the assert and the Intent both read that class.
        LogisticsCenter.completion(route);
        assertEquals(DietPlanActivity.class, route.getDestination());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), route.getDestination());

        ActivityController<DietPlanActivity> controller = Robolectric.buildActivity(DietPlanActivity.class, intent).setup();
        // The plan name is expected in the title bar's centre text view.
        TextView title = ((TitleBarView) controller.get().findViewById(R.id.titleBar)).getTextView(Gravity.CENTER);
        // Each pass sleeps and then runs the main looper's queued tasks, so a reply handed over
        // from another thread reaches the view; the loop stops as soon as the title has any text.
        for (int i = 0; i < 6000 && title.getText().length() == 0; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Compared only after the loop, so a timeout still fails here with the empty title.
        assertEquals("Light week", title.getText().toString());
        controller.pause().stop().destroy();
    }
}
