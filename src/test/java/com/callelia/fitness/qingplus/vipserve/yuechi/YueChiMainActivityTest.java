package com.callelia.fitness.qingplus.vipserve.yuechi;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import stubserver.StubServer;

/** Diet service: the server's menus by tag; a locked menu is unlocked with a chance through the server. */
@RunWith(RobolectricTestRunner.class)
public class YueChiMainActivityTest {
    private static File data;
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        data = Shown.data("sytactivities/api/open/yuechi/home", "{\"chance\":2,\"isRecord\":1,\"dietMenuDTOS\":["
                + "{\"id\":\"m1\",\"menuName\":\"Salad\",\"tagName\":\"Lunch\",\"isLocked\":0}]}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void lockedMenuIsUnlockedWithAChance() throws Exception {
        Shown.signIn("10001");
        ActivityController<YueChiMainActivity> screen = Robolectric.buildActivity(YueChiMainActivity.class).setup();
        String shown = Shown.waitFor(screen.get(), "Salad");
        assertTrue(shown, shown.contains("解锁2个") && shown.contains("饮食打卡") && shown.contains("Lunch") && shown.contains("Salad"));

        RecyclerView menus = screen.get().findViewById(R.id.epoxy_recycler);
        menus.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.model_yuechi_menu_cardview).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.confirm_btn).performClick();
        File kept = new File(data, "kept/" + URLEncoder.encode("/sytactivities/api/yq/unlock/project", "UTF-8") + ".json");
        Shown.until(kept::isFile);
        assertTrue(new String(Files.readAllBytes(kept.toPath()), "UTF-8").contains("m1"));
        screen.pause().stop().destroy();
    }
}
