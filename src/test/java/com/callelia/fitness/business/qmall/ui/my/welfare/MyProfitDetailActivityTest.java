/*
 * Opens the assets screen on its profit tab against a stub server holding one profit record, and
 * waits until the record's source line shows. It then taps that record's row and captures the
 * started intent. The detail screen is built from that intent, and the test checks it shows the
 * amount and the name from the same record. The server is started once for the class and stopped
 * after it.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.fragment.MyProfitFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** My assets, profit tab: the server's profit records; a record opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyProfitDetailActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // profitNum and the record's price are both 8.5, the amount the detail screen is expected
        // to show.
        server = StubServer.start(Shown.data("qm/customer/profitlist", "{\"profitNum\":8.5,\"list\":[{\"type\":1,"
                + "\"price\":8.5,\"name\":\"Zhang\",\"buyTime\":\"2026-03-05 10:00:00\",\"profitLogList\":[]}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void profitRecordOpensItsDetail() throws Exception {
        ActivityController<PropertyActivity> assets = Robolectric.buildActivity(PropertyActivity.class,
                new Intent().putExtra("currentIndex", PropertyActivity.INDEX_PROFIT)).setup();
        // waitFor returns the text it found, which then doubles as the failure message.
        String shown = Shown.waitFor(assets.get(), "来自Zhang");
        assertTrue(shown, shown.contains("来自Zhang"));
        RecyclerView rows = null;
        // Takes the list of the last MyProfitFragment found. The profit tab is assumed to have
        // created its view by now, since its text was just seen.
        for (Fragment f : assets.get().getSupportFragmentManager().getFragments()) {
            rows = f instanceof MyProfitFragment ? f.getView().findViewById(R.id.recycler_view) : rows;
        }
        rows.findViewHolderForAdapterPosition(1).itemView.performClick(); // 0 is the total's header
        // The tap's intent is recorded but not launched; it is checked here and then used to build
        // the detail screen by hand.
        Intent next = shadowOf(assets.get()).getNextStartedActivity();
        assertEquals(MyProfitDetailActivity.class.getName(), next.getComponent().getClassName());

        // Waits for any text with the currency unit, which appears once the detail is filled in.
        shown = Shown.waitFor(Robolectric.buildActivity(MyProfitDetailActivity.class, next).setup().get(), "元");
        // The newline means the shown text must hold the amount label and "8.5元" on consecutive
        // lines.
        assertTrue(shown, shown.contains("分红金额\n8.5元") && shown.contains("Zhang"));
        // Tears down only the assets screen; the detail activity is left to the test runner.
        assets.pause().stop().destroy();
    }
}
