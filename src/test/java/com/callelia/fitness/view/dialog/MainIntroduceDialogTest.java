/*
 * Starts MainActivity against a StubServer serving Shown.data(). The server is shared by the
 * class, started once before the tests and stopped after the last one. The test builds two
 * MainIntroduceListDto items and gets the dialog from AlertDialogUtil with a listener that
 * dismisses it. It checks the page and dot counts before pressing the close button.
 */
package com.callelia.fitness.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.ui.slim.vo.MainIntroduceListDto;
import com.callelia.fitness.util.AlertDialogUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The home's introduction dialog pages its items (two are shown as four pages with two dots) and its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class MainIntroduceDialogTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void twoItemsPageAsFourAndTheButtonCloses() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        List<MainIntroduceListDto> items = new ArrayList<>();
        for (String name : new String[] {"瘦身", "商城"}) {
            MainIntroduceListDto dto = new MainIntroduceListDto();
            dto.setName(name);
            items.add(dto);
        }
        MainIntroduceDialog[] dialog = new MainIntroduceDialog[1];
        // The one-element array lets the lambda reach the dialog, and it reads dialog[0] only at
        // click time, after the assignment.
        dialog[0] = AlertDialogUtil.getMainIntroduceDialog(home.get(), items, v -> dialog[0].dismiss());
        dialog[0].show();
        // Two items give four pages but only two dots, one for each item.
        assertEquals(4, ((ViewPager) dialog[0].findViewById(R.id.activity_viewpager)).getAdapter().getCount());
        assertEquals(2, ((LinearLayout) dialog[0].findViewById(R.id.activity_page_tab_layout)).getChildCount());
        assertTrue(dialog[0].isShowing());
        dialog[0].findViewById(R.id.dismiss_btn).performClick();
        // isShowing is checked only after the looper has run a second of scheduled work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the closing animation
        assertFalse(dialog[0].isShowing());
        // Taking the home activity through the rest of its lifecycle keeps it from outliving the
        // test.
        home.pause().stop().destroy();
    }
}
