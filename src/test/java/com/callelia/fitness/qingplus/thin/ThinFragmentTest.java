package com.callelia.fitness.qingplus.thin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.callelia.fitness.R;
import com.callelia.fitness.business.thin.HandBookActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;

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

/** The slimming tab of a signed-in user shows the weight change from the server and opens the handbook. */
@RunWith(RobolectricTestRunner.class)
public class ThinFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        File index = new File(data, "plan/v1/scheme/thinindex.json");
        index.getParentFile().mkdirs();
        Files.write(index.toPath(), "{\"top\":{\"weightChange\":-3.5,\"weightExplain\":\"Lost since start\",\"undoneChallenge\":2},\"planList\":[],\"serviceList\":[]}"
                .getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void thinTabShowsWeightChangeAndOpensHandbook() throws Exception {
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        user.setServerId("10001");
        ApplicationEx.getInstance().getDBService().updateUser(user);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.KEY_TAB_POS, 1)).setup();
        ThinFragment thin = controller.get().findFragment(MainFragment.class).findChildFragment(ThinFragment.class);
        for (int i = 0; i < 100 && thin.thin_lose_weight_textview.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("-3.5", thin.thin_lose_weight_textview.getText().toString());
        assertEquals("Lost since start", thin.thin_edit_weight_textview.getText().toString());

        thin.onClick(thin.getView().findViewById(R.id.thin_show_handbook_layout)); // what the entry's binding calls
        assertEquals(HandBookActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
