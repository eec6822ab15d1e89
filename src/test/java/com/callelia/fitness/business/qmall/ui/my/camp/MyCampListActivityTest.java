/*
 * Seeds a stub server's data directory with one camp in the file the camp list reads, then drives
 * the camp list screen under Robolectric. It waits for the first row and for the list fragment to
 * finish loading, taps the row, and checks that the recorded intent targets MyCampMainActivity. It
 * then builds that screen from the same intent and reads its coach name and entry-form button
 * text. The server is started once for the class and stopped after it, so the seeded camp is
 * shared by the class's test.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.business.feed.Shown;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** My camps: a camp's row tapped opens its main screen, which names its coach and the entry form's state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class MyCampListActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The nanoTime suffix gives each run a fresh directory under target, so files written by
        // an earlier run or by another test class are not read here.
        File data = new File("target/stub-data-" + System.nanoTime());
        File camps = new File(data, "qm/customer/camplist.json");
        // The write below fails unless qm/customer exists, so the parent directories are created
        // first.
        camps.getParentFile().mkdirs();
        // One camp with isFillIn true and a single instructor named Wang; the two assertions at
        // the end expect "教练:Wang" and "查看入营资料" from this record.
        Files.write(camps.toPath(), ("[{\"id\":\"5\",\"name\":\"Spring camp\",\"phase\":\"Phase 2\",\"courseType\":0,"
                + "\"isFillIn\":true,\"instructorDtoList\":[{\"name\":\"Wang\",\"type\":2}]}]").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void campOpensItsMainScreen() throws Exception {
        // visible() attaches the window so the RecyclerView lays out rows; without layout,
        // findViewHolderForAdapterPosition would stay null and the wait below would never end.
        MyCampListActivity list = Robolectric.buildActivity(MyCampListActivity.class).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        BaseListFragment<?> camps = (BaseListFragment<?>) list.getSupportFragmentManager().findFragmentByTag("MyCampListFragment");
        // the list asks for its next page once the first shows: a tap while that comes in is lost as the list redraws
        Shown.until(() -> rows.findViewHolderForAdapterPosition(0) != null && !camps.isLoading());
        OnScreen.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout));
        // The tap only records the intent on the list's shadow; the test builds the next screen
        // itself from that intent.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MyCampMainActivity.class.getName(), next.getComponent().getClassName());

        MyCampMainActivity main = Robolectric.buildActivity(MyCampMainActivity.class, next).setup().get();
        // Idling the main looper runs the posted work of the new screen, such as handling its
        // data, before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("教练:Wang", ((TextView) main.findViewById(R.id.camp_coach_name_textview)).getText().toString());
        assertEquals("查看入营资料", ((TextView) main.findViewById(R.id.see_my_camp_data_btn)).getText().toString());
    }
}
