/*
 * Stubs the body record endpoint with a weight and opens BodyFileActivity for a user given a
 * server id. The first test polls the main looper until the weight text shows, then taps the
 * weight card and checks the started activity. The second taps the how-to-measure text and checks
 * that the dialog's title view is not shown. Each test saves the user through the database service
 * before building the activity, and destroys the activity at the end.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The body file of a signed-in user shows the weight from the server, and its weight card opens the weight record. */
@RunWith(RobolectricTestRunner.class)
public class BodyFileActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A fresh folder named with nanoTime means the served file is the one written here.
        File data = new File("target/stub-data-" + System.nanoTime());
        File file = new File(data, "ws/fit/bodyrecord/getbodyrecorddata.json");
        file.getParentFile().mkdirs();
        // The test expects 62.5 on screen for this 62.46, a value rounded to one decimal place.
        Files.write(file.toPath(), "{\"weight\":62.46}".getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void bodyFileShowsTheWeight() throws Exception {
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        // A non-empty server id is saved so the activity, which reads the saved user, treats it as
        // signed in.
        user.setServerId("10001");
        ApplicationEx.getInstance().getDBService().updateUser(user);
        ActivityController<BodyFileActivity> controller = Robolectric.buildActivity(BodyFileActivity.class).setup();
        BodyFileActivity activity = controller.get();
        TextView weight = null;
        // The loop stops as soon as the view shows 62.5. Each pass sleeps, runs the main looper's
        // queued tasks so a server reply can reach the view, then looks the view up again.
        for (int i = 0; i < 6000 && (weight == null || !"62.5".contentEquals(weight.getText())); i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            weight = activity.findViewById(R.id.bodydegree_weight_data_tv);
        }
        assertEquals("62.5", weight.getText().toString());
        // getNextStartedActivity removes the intent it returns, so it is read only once.
        activity.findViewById(R.id.bodydegree_weight_record_layout).performClick();
        assertEquals(BodyWeightRecordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /** 如何测量身体围度 opens the base dialog with no title: no empty title line above its picture. */
    @Test
    public void howToMeasureHasNoEmptyTitleLine() throws Exception {
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        user.setServerId("10001");
        user.setGender("女");
        ApplicationEx.getInstance().getDBService().updateUser(user);
        ActivityController<BodyFileActivity> controller = Robolectric.buildActivity(BodyFileActivity.class).setup();
        // Waits until the how-to-measure view exists before clicking it.
        com.callelia.fitness.business.feed.Shown.until(() -> controller.get().findViewById(R.id.bodydegree_how_measure_tv) != null);
        controller.get().findViewById(R.id.bodydegree_how_measure_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isShown is false when the view or any of its parents is not visible, so this passes
        // whether the title itself or its container is hidden.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.qjbase_dialog_title_text).isShown());
        controller.pause().stop().destroy();
    }
}
