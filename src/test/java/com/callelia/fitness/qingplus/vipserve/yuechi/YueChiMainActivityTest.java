/*
 * Tests YueChiMainActivity against one stub started for the class, whose home response each test
 * rewrites through serve before building the screen. The first test unlocks a menu by tapping it
 * and confirming, then looks for the menu id in the stub's kept request file. The second spends
 * the last chance on the first menu and expects the second menu to open an explanation dialog
 * instead. The third goes through the check-in screen and swaps the home response while the
 * questions are showing. It expects the home screen to reload with the new chance count and menus.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
    /**
     * The stub's data directory; each response lives at its request path plus .json.
     */
    private static File data;
    private static StubServer server;
    private static final String HOME = "sytactivities/api/open/yuechi/home";
    /**
     * A lunch menu with id m1, shared by all three tests.
     */
    private static final String SALAD = "{\"id\":\"m1\",\"menuName\":\"Salad\",\"tagName\":\"Lunch\",\"isLocked\":0}";

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts with an empty home body; each test serves its own.
        data = Shown.data(HOME, "{}");
        server = StubServer.start(data);
    }

    private static void serve(String home) throws Exception {
        // Overwrites the home response in place; the third test depends on a later request seeing
        // the new body.
        Files.write(new File(data, HOME + ".json").toPath(), home.getBytes("UTF-8"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void lockedMenuIsUnlockedWithAChance() throws Exception {
        // A chance count of 2 appears as 解锁2个 in the asserted text.
        serve("{\"chance\":2,\"isRecord\":1,\"dietMenuDTOS\":[" + SALAD + "]}");
        Shown.signIn("10001");
        ActivityController<YueChiMainActivity> screen = Robolectric.buildActivity(YueChiMainActivity.class).setup();
        String shown = Shown.waitFor(screen.get(), "Salad");
        assertTrue(shown, shown.contains("解锁2个") && shown.contains("饮食打卡") && shown.contains("Lunch") && shown.contains("Salad"));

        RecyclerView menus = screen.get().findViewById(R.id.epoxy_recycler);
        // Position 0 is the Salad card; tapping it opens the confirm dialog used next.
        menus.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.model_yuechi_menu_cardview).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.confirm_btn).performClick();
        // The stub is expected to record the unlock request here, under kept/, named by the
        // URL-encoded request path.
        File kept = new File(data, "kept/" + URLEncoder.encode("/sytactivities/api/yq/unlock/project", "UTF-8") + ".json");
        Shown.until(kept::isFile);
        // The recorded unlock request must name m1.
        assertTrue(new String(Files.readAllBytes(kept.toPath()), "UTF-8").contains("m1"));
        screen.pause().stop().destroy();
    }

    @Test
    public void theLastChanceSpentTheNextLockedMenuExplainsHowToEarnOne() throws Exception {
        // With a chance count of 1, unlocking Salad spends it and leaves none for Soup.
        serve("{\"chance\":1,\"isRecord\":1,\"dietMenuDTOS\":[" + SALAD + ","
                + "{\"id\":\"m2\",\"menuName\":\"Soup\",\"tagName\":\"Lunch\",\"isLocked\":0}]}");
        Shown.signIn("10001");
        ActivityController<YueChiMainActivity> screen = Robolectric.buildActivity(YueChiMainActivity.class).setup();
        Shown.waitFor(screen.get(), "Soup");
        RecyclerView menus = screen.get().findViewById(R.id.epoxy_recycler);
        menus.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.model_yuechi_menu_cardview).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // Salad's lock icon must disappear once the unlock has gone through.
        View saladLock = menus.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.model_yuechi_menu_status_iv);
        Shown.until(() -> saladLock.getVisibility() == View.GONE);
        assertEquals(View.GONE, saladLock.getVisibility());

        // Position 1 is Soup; with no chance left, the tap must show the explanation dialog rather
        // than a confirm.
        menus.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.model_yuechi_menu_cardview).performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.title_text);
        assertEquals("餐单解锁说明", title.getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    public void aCheckInShowsTheMenusReloadedAfterIt() throws Exception {
        serve("{\"chance\":2,\"isRecord\":1,\"dietMenuDTOS\":[" + SALAD + "]}");
        Shown.signIn("10001");
        ActivityController<YueChiMainActivity> screen = Robolectric.buildActivity(YueChiMainActivity.class).setup();
        Shown.waitFor(screen.get(), "Salad");
        // One page with one question and two options; answer.json then accepts the reply with an
        // empty body.
        File questions = new File(data, "sytactivities/api/yuechi/questions.json");
        questions.getParentFile().mkdirs();
        Files.write(questions.toPath(), ("{\"pages\":[[{\"question\":\"Breakfast?\","
                + "\"options\":[{\"id\":\"a\",\"content\":\"Yes\"},{\"id\":\"b\",\"content\":\"No\"}]}]]}").getBytes("UTF-8"));
        Files.write(new File(data, "sytactivities/api/yuechi/answer.json").toPath(), "{}".getBytes("UTF-8"));
        screen.get().findViewById(R.id.yuezhi_main_diet_clock_layout).performClick();
        // The click's start is read from the application's shadow and built into the clock screen.
        ActivityController<YueChiClockActivity> clock = Robolectric.buildActivity(YueChiClockActivity.class,
                shadowOf(screen.get().getApplication()).getNextStartedActivity()).setup();
        Shown.waitFor(clock.get(), "Breakfast?");
        // Served after the questions have loaded but before the answer is sent, so only a reload
        // after the check-in can show chance 3 and Soup without Salad.
        serve("{\"chance\":3,\"isRecord\":0,\"dietMenuDTOS\":["
                + "{\"id\":\"m2\",\"menuName\":\"Soup\",\"tagName\":\"Lunch\",\"isLocked\":0}]}");
        clock.get().findViewById(R.id.model_yuechi_answer_a_radio).performClick();
        clock.get().findViewById(R.id.yuechi_clock_btn).performClick();
        // The clock screen finishes once the answer has been sent.
        Shown.until(clock.get()::isFinishing);
        clock.pause().stop().destroy();
        String shown = Shown.waitFor(screen.get(), "Soup");
        assertTrue(shown, shown.contains("解锁3个") && shown.contains("Soup") && !shown.contains("Salad"));
        screen.pause().stop().destroy();
    }
}
