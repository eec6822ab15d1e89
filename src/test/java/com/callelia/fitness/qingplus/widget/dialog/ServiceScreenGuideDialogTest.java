/*
 * Signs in, turns the screen-guide flag on, and opens the main activity on tab 0, whose service
 * fragment loads a home response from StubServer. The test waits for the guide fragment to appear
 * by tag in that fragment's child manager. After each tap on the guide's root layout it reads the
 * window text, checking that the new panel's marker appears and the previous one is gone. After
 * the third tap the dialog must be gone or hidden.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.vipserve.VipServeFragment;
import com.callelia.fitness.util.AppConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The service tab's first load shows its guide one panel at a time; each tap on it shows the next, the third closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class ServiceScreenGuideDialogTest {
    /**
     * One server for the class, started before and stopped after all tests.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Only the service home path is answered, with an empty item array.
        server = StubServer.start(Shown.data("sytyou/api/specialty-serve/home",
                "{\"serviceItem\":{\"title\":\"私人定制\",\"viewName\":\"全部服务\",\"array\":[]}}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theGuideLeadsThroughItsPanelsAndCloses() throws Exception {
        // Points utilcode at this test's application before any screen is built.
        Utils.init(RuntimeEnvironment.getApplication());
        Shown.signIn("10001");
        AppConfig.getAppConfig(RuntimeEnvironment.getApplication()).setShowScreenGuide(true); // as a new account's sign-in sets it
        // Opens the main activity on tab position 0.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.KEY_TAB_POS, 0)).setup();
        VipServeFragment serve = home.get().findFragment(MainFragment.class).findChildFragment(VipServeFragment.class);
        // The guide appears only after the fragment's first load, so it is polled for rather than
        // expected right after setup.
        Shown.until(() -> serve.getChildFragmentManager().findFragmentByTag("ServiceScreenGuideDialog") != null);
        DialogFragment guide = (DialogFragment) serve.getChildFragmentManager().findFragmentByTag("ServiceScreenGuideDialog");
        // Text is read from the dialog's own decor view, because the guide window is not in the
        // activity's view tree.
        View window = guide.getDialog().getWindow().getDecorView();
        String seen = OnScreen.waitFor(window, "健康监测");
        // First panel: its marker and the 知道了 button are shown, and the second panel's marker is
        // not.
        assertTrue(seen, seen.contains("健康监测") && seen.contains("知道了") && !seen.contains("老师"));

        // Each tap on the root layout moves the guide on by one panel.
        OnScreen.tap(window.findViewById(R.id.guide_root_layout));
        seen = OnScreen.waitFor(window, "老师");
        assertTrue(seen, seen.contains("老师") && !seen.contains("健康监测"));
        OnScreen.tap(window.findViewById(R.id.guide_root_layout));
        seen = OnScreen.waitFor(window, "运动");
        assertTrue(seen, seen.contains("运动") && !seen.contains("老师"));
        OnScreen.tap(window.findViewById(R.id.guide_root_layout));
        // getDialog may be null once the fragment is dismissed, so both null and not showing count
        // as closed.
        Shown.until(() -> guide.getDialog() == null || !guide.getDialog().isShowing());
        assertFalse(guide.getDialog() != null && guide.getDialog().isShowing());
        home.pause().stop().destroy();
    }
}
