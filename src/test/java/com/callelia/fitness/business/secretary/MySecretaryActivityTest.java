/*
 * Signs in a user and opens the assistant screen against a stub server whose home answer holds one
 * feed entry. The first test waits for the entry's title and checks its icon label is shown as
 * well. The second turns notifications off and waits for the first load. It then delivers a
 * refresh intent, waits for the refresh to end and counts the push dialog fragments, expecting
 * exactly one.
 */
package com.callelia.fitness.business.secretary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.qingplus.widget.dialog.SecretaryOpenPushDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The assistant lists the messages the server's assistant sent to the user. */
@RunWith(RobolectricTestRunner.class)
public class MySecretaryActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Both tests look for the entry's title, and the first also for its iconName.
        server = StubServer.start(Shown.data("secretary/v1/secretary/home", "{\"inService\":0,\"feedList\":[{\"title\":"
                + "\"今天的饮食建议已送达\",\"iconName\":\"饮食\",\"time\":\"2026-12-15 10:00:00\",\"type\":\"1\"}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theAssistantListsItsMessages() throws Exception {
        // Sign-in comes before the screen is built, because the screen loads during setup.
        Shown.signIn("10001");
        ActivityController<MySecretaryActivity> c = Robolectric.buildActivity(MySecretaryActivity.class).setup();
        String shown = Shown.waitFor(c.get(), "今天的饮食建议已送达");
        // Torn down before asserting, so a failing assertion still leaves no open screen behind.
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("今天的饮食建议已送达") && shown.contains("饮食"));
    }

    @Test
    public void withNotificationsOffAReloadAddsNoSecondPushDialog() throws Exception {
        Shown.signIn("10001");
        // Notifications are switched off through the shadow NotificationManager; this is the state
        // in which the test expects a push dialog.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ActivityController<MySecretaryActivity> c = Robolectric.buildActivity(MySecretaryActivity.class).setup();
        Shown.waitFor(c.get(), "今天的饮食建议已送达");
        // Delivers isRefresh to the running screen through onNewIntent, as a second launch
        // reaching it would.
        c.newIntent(new Intent().putExtra("isRefresh", true));
        SwipeRefreshLayout pull = c.get().findViewById(R.id.pull_refresh_layout);
        // The spinner stopping marks the reload as done.
        Shown.until(() -> !pull.isRefreshing());
        // Commits any dialog show still queued, so the count below sees it.
        c.get().getSupportFragmentManager().executePendingTransactions();
        long dialogs = c.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SecretaryOpenPushDialog).count();
        c.pause().stop().destroy();
        // One dialog in total: the first load may add one, the reload must not add another.
        assertEquals(1, dialogs);
    }
}
